/*
 * Binds one row of a swipeable list of job items: the job's name goes into the title text, and one
 * click listener is put on both the row layout and the collect action. Setters record what changed
 * as bits in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits
 * and touches only the views they cover. Setting the job info also subscribes to its change
 * notices, so onFieldChange can mark the title stale when the bean reports a change. Instances
 * come from the inflate and bind factories, which end in the constructor.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.MySwipeLayout;

public class CollectPaperItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs view ids with slots in the array mapBindings returns, so those views can be found by
     * id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The row and the collect action keep their ids, by which the click listener tells them
        // apart.
        sViewsWithIds.put(R.id.tv_collect, 1);
        sViewsWithIds.put(R.id.rl_item, 2);
    }
    // views
    public final RelativeLayout rootLayout;
    public final MySwipeLayout swipeLayout;
    public final TextView actionText;
    public final TextView titleText;
    // variables
    private JobInfoBean jobInfo;
    private View.OnClickListener clickListener;

    // 0x1: job info, 0x2: click listener, 0x4: full rebind
    private long dirtyFlags = -1;

    public CollectPaperItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable objects this binding can watch; the job info is
        // watched in slot 0.
        super(bindingComponent, root, 1);
        // Finds the four views of the inflated tree and returns them by index; each cast below
        // depends on the layout putting that view at the slot used.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[2];
        // Clearing the tag drops the marker used to locate the view, leaving the tag free for
        // other code.
        this.rootLayout.setTag(null);
        this.swipeLayout = (MySwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier bits, since the full-rebind bit 0x4 is already in every mask
            // executeBindings checks.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The ids are the same ones the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller can tell the variable is not declared here.
        switch(variableId) {
            case 47 :
                setJobInfo((JobInfoBean) variable);
                break;
            case 14 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setJobInfo(JobInfoBean jobInfo) {
        // Moves the change subscription from the old bean to the new one before storing it, so
        // notices from a bean no longer shown stop dirtying this row.
        updateRegistration(0, jobInfo);
        this.jobInfo = jobInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(47);
        // The rebind is scheduled rather than run here, so several setter calls in a row lead to
        // one executeBindings pass.
        super.requestRebind();
    }
    public JobInfoBean getJobInfo() {
        return jobInfo;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the job info registered in setJobInfo.
                return onJobInfoChanged((JobInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onJobInfoChanged(JobInfoBean jobInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the bean reported all its properties changed, so the title is
            // rebuilt from it.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                // Returning true tells the base class a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are taken and cleared under the lock, so a setter called while the views are
            // being set adds fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        JobInfoBean jobInfo = this.jobInfo;
        java.lang.String jobInfoJobName = null;
        View.OnClickListener clickListener = this.clickListener;
        // Bits 0x1 and 0x4 both feed the title; with a null bean the name stays null and the title
        // is cleared.
        if ((dirtyFlags & 0x5L) != 0 && jobInfo != null) {
            jobInfoJobName = jobInfo.jobName;
        }
        // Example: a new listener alone sets 0x2, so 0x2 & 0x6 is nonzero and both views get it
        // while the title is left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            this.actionText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, jobInfoJobName);
        }
    }
    public static CollectPaperItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static CollectPaperItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CollectPaperItemBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_collect_paper_list_item, root, attachToRoot, bindingComponent);
    }
    public static CollectPaperItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static CollectPaperItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_collect_paper_list_item, null, false), bindingComponent);
    }
    public static CollectPaperItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static CollectPaperItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, throws.
        if (!"layout/adapter_collect_paper_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectPaperItemBinding(bindingComponent, view);
    }
}
