/*
 * Binds a swipeable job list row to a JobInfoBean and one click listener. setJobInfo also
 * registers the bean as an observable at slot 0, so its property changes arrive through
 * onFieldChange and set dirty bits just as the setters do. executeBindings clears the bits under
 * the lock and updates only the view groups whose mask matches: the listener wiring, the job name
 * and state, and the collect label. The static inflate and bind methods build the binding from
 * adapter_job_list_item and reject views whose tag does not match.
 */
package databinding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.universalvideoview.R;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.framework.view.customview.MySwipeLayout;

/**
 * Binding for adapter_job_list_item, driven by a JobInfoBean and a click listener. Dirty bits are
 * 0x1 job info, 0x2 listener, 0x4 invalidate-all and 0x20 the job's collectState.
 */
public class JobListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions get fixed slots 7 to 10, after the six bound views at 0 to
     * 6; the collect action, bound to the collect state, is slot 11.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_right, 7);
        // The row and its two actions also keep their ids, by which the click listener tells
        // them apart (ll_item opens the job, tv_editor edits it, tv_delete deletes it).
        sViewsWithIds.put(R.id.tv_editor, 1);
        sViewsWithIds.put(R.id.tv_delete, 2);
        sViewsWithIds.put(R.id.ll_item, 3);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_annotation_state, 8);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.iv_time, 9);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_time, 10);
    }

    private long mDirtyFlags = -1;
    private JobInfoBean mJobInfo;
    private View.OnClickListener mClickListener;
    public final ImageView timeIcon;
    public final RelativeLayout contentLayout;
    public final LinearLayout llRight;
    public final MySwipeLayout swipeLayout;
    public final TextView actionText;
    public final TextView annotationState;
    public final TextView tvGoActionIcon;
    public final TextView actionView;
    public final TextView tvJobAction;
    public final TextView tvJobContent;
    public final TextView timeText;
    public final TextView tvCollect;

    public JobListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Only the job bean uses one, at slot 0.
        super(bindingComponent, root, 1);
        // mapBindings fills twelve slots, 0 to 11. Each field below is read from a fixed index, so
        // an index that does not match the layout fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.timeIcon = (ImageView) bindings[9];
        this.contentLayout = (RelativeLayout) bindings[3];
        this.contentLayout.setTag(null);
        this.llRight = (LinearLayout) bindings[7];
        this.swipeLayout = (MySwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.annotationState = (TextView) bindings[8];
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        this.tvGoActionIcon = (TextView) bindings[6];
        this.tvGoActionIcon.setTag(null);
        this.actionView = (TextView) bindings[1];
        this.actionView.setTag(null);
        this.tvJobAction = (TextView) bindings[4];
        this.tvJobAction.setTag(null);
        this.tvJobContent = (TextView) bindings[5];
        this.tvJobContent.setTag(null);
        this.timeText = (TextView) bindings[10];
        this.tvCollect = (TextView) bindings[11];
        this.tvCollect.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the flags to 0x4, a bit found in the 0x5, 0x6 and 0x25 masks, so the next
                // pass rebinds every bound view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Ids 47 and 13 map to the bean and the listener. A value of the wrong type for either
            // fails at the cast.
            case 47 :
                setJobInfo((JobInfoBean) variable);
                break;
            case 13 :
                setClickListener((View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setJobInfo(JobInfoBean jobInfo) {
        // Registering before storing moves observation from any previous bean to this one. After
        // that, changes to an old bean no longer mark this row dirty.
        updateRegistration(0, jobInfo);
        this.mJobInfo = jobInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    public JobInfoBean getJobInfo() {
        return mJobInfo;
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 is read only by the 0x6 block, so a new listener rewires clicks without
            // rebinding any text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the job bean registered in setJobInfo. Changes reported for any other
                // slot are ignored.
                return onChangeJobInfo((JobInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeJobInfo(JobInfoBean JobInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole bean as changed, so every job-info view is rebound;
            // collectState rebinds the collect action. Other field ids are ignored here.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case com.zaltano.acc369common.AppConstants.COLLECT_STATE: {
                synchronized(this) {
                        // Bit 0x20 is read only by the 0x25 mask, so this change rewrites the
                        // collect label and leaves name, state and listeners alone.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock lets setters or bean changes made during this pass
            // queue their bits for the next one.
            mDirtyFlags = 0;
        }
        com.zaltano.acc369common.model.bean.JobInfoBean jobInfoJavaJobInfo = mJobInfo;
        java.lang.String jobInfoJobName = null;
        int jobInfoStateContent = 0;
        int tvGoActionIconVisibilityAndTextColor = 0;
        int jobInfoCollectStateText = 0;
        android.view.View.OnClickListener clickListenerJavaClickListener = mClickListener;

        if ((dirtyFlags & 0x5L) != 0) {


                // A null bean leaves the name null and the state 0, so the content text is cleared
                // and bindJobState receives 0.
                if (jobInfoJavaJobInfo != null) {
                    // read jobInfo.jobName
                    jobInfoJobName = jobInfoJavaJobInfo.jobName;
                    // read jobInfo.stateContent
                    jobInfoStateContent = jobInfoJavaJobInfo.stateContent;
                }


                // read jobInfo.stateContent == job_state_doing
                boolean jobInfoStateContentTvGoActionIconTvActionTextAndroidStringJobStateDoing = (jobInfoStateContent) == (com.zaltano.acc369common.R.string.job_state_doing);
            if((dirtyFlags & 0x5L) != 0) {
                if(jobInfoStateContentTvGoActionIconTvActionTextAndroidStringJobStateDoing) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read jobInfo.stateContent == job_state_doing ? View.GONE : View.VISIBLE
                tvGoActionIconVisibilityAndTextColor = (jobInfoStateContentTvGoActionIconTvActionTextAndroidStringJobStateDoing) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for bit 0x2 or 0x4. The content area and both action texts get the same
            // listener, and a null listener clears all three.
            this.contentLayout.setOnClickListener(clickListenerJavaClickListener);
            this.actionText.setOnClickListener(clickListenerJavaClickListener);
            this.actionView.setOnClickListener(clickListenerJavaClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The visibility derived from stateContent is applied to actionText. A job whose
            // stateContent equals job_state_doing hides it with GONE, and any other state shows
            // it.
            this.actionText.setVisibility(tvGoActionIconVisibilityAndTextColor);
            // bindJobDesc receives the whole bean, which may be null, while bindJobState receives
            // only the state value.
            com.zaltano.school369.teacher.ui.DataBindingAdapters.bindJobDesc(this.tvGoActionIcon, jobInfoJavaJobInfo);
            com.zaltano.school369.teacher.ui.DataBindingAdapters.bindJobState(this.tvJobAction, jobInfoStateContent);
            TextViewBindingAdapter.setText(this.tvJobContent, jobInfoJobName);
        }
        // Runs for the bean bit, the refresh bit or collect bit 0x20. Example: getCollectState()
        // returning 1 selects cancel_collect, while 0, 2 or a null bean selects collect.
        if ((dirtyFlags & 0x25L) != 0) {

                // read jobInfo.collectState == 1 ? @string/cancel_collect : @string/collect
                jobInfoCollectStateText = (jobInfoJavaJobInfo != null && jobInfoJavaJobInfo.getCollectState() == 1) ? (com.zaltano.school369.teacher.R.string.cancel_collect) : (com.zaltano.school369.teacher.R.string.collect);
            // setText(int) resolves the string resource id against the view's own resources.
            this.tvCollect.setText(jobInfoCollectStateText);
        }
    }
    public static JobListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static JobListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (JobListItemBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_job_list_item, root, attachToRoot, bindingComponent);
    }
    public static JobListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static JobListItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters from the XML root are not applied until
        // the view is added to a parent.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_job_list_item, null, false), bindingComponent);
    }
    public static JobListItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static JobListItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from adapter_job_list_item, or with no tag, throws
        // RuntimeException here.
        if (!"layout/adapter_job_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobListItemBinding(bindingComponent, view);
    }
}
