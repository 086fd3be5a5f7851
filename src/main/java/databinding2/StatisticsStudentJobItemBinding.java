/*
 * Binds one job-statistics bean to a list-row layout, and only the job name text is driven by the
 * bean. Callers get an instance through inflate or bind, then pass a bean through
 * setStatisticsBean or the generic setVariable. Each setter sets a dirty bit and asks for a
 * rebind, and executeBindings later takes and clears the bits and copies jobName into tvJobName.
 * The bean is never registered for change notifications, so later edits to its fields appear only
 * after the bean is set again or invalidateAll runs. The rank, time and score views are public
 * fields for callers to fill themselves.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.JobStudentStatisticsBean;
import com.zaltano.edu369.teacher.R;

public class StatisticsStudentJobItemBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array (2 to 5); slots 0 and 1, the root and the job
     * name view, are not listed and are located by mapBindings through their tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rank, 2);
        sViewsWithIds.put(R.id.tv_start_time, 3);
        sViewsWithIds.put(R.id.tv_end_time, 4);
        sViewsWithIds.put(R.id.tv_score, 5);
    }
    // views
    public final TextView tvEndTime;
    public final TextView tvJobName;
    public final TextView tvRank;
    public final TextView tvScore;
    public final TextView tvStartTime;
    public final LinearLayout rootLayout;
    private JobStudentStatisticsBean statisticsBean;
    // runtime
    private long mDirtyFlags = -1L;

    public StatisticsStudentJobItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 6 is the array size, one slot for each indexed view from 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag is cleared once the view is mapped, since it was only needed to find the view.
        this.rootLayout.setTag(null);
        this.tvEndTime = (TextView) bindings[4];
        this.tvJobName = (TextView) bindings[1];
        this.tvJobName.setTag(null);
        this.tvRank = (TextView) bindings[2];
        this.tvScore = (TextView) bindings[5];
        this.tvStartTime = (TextView) bindings[3];
        setRootTag(root);
        // Sets the full-rebind bit so the first binding pass writes the job name even if no bean
        // is ever set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything"; executeBindings tests mask 0x3, so either
                // this bit or the bean bit 0x1 refreshes tvJobName.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones value the field starts with.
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
            // Only variable id 40 is accepted; any other id returns false so the caller can tell
            // the variable does not belong to this layout, and a value of the wrong type fails the
            // cast.
            case 40 :
                setStatisticsBean((JobStudentStatisticsBean) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
            }

    public void setStatisticsBean(JobStudentStatisticsBean statisticsBean) {
        this.statisticsBean = statisticsBean;
        synchronized(this) {
            // The OR is done under the lock because executeBindings reads and clears the flags
            // under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public JobStudentStatisticsBean getStatisticsBean() {
        return statisticsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter that runs during
            // this pass sets its bit afresh and schedules another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final JobStudentStatisticsBean statisticsBean = this.statisticsBean;
        String statisticsBeanJobName = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null bean the name stays null and tvJobName is given null text.
                if(statisticsBean != null) {
                    // read statisticsBean.jobName
                    statisticsBeanJobName = statisticsBean.jobName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJobName, statisticsBeanJobName);
        }
    }
    public static StatisticsStudentJobItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StatisticsStudentJobItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StatisticsStudentJobItemBinding)android.databinding.DataBindingUtil
        .inflate(inflater, R.layout.adapter_statistics_student_job_item, root, attachToRoot, bindingComponent);
    }
    public static StatisticsStudentJobItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StatisticsStudentJobItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the root tag is
        // checked.
        return bind(inflater.inflate(R.layout.adapter_statistics_student_job_item, null, false), bindingComponent);
    }
    public static StatisticsStudentJobItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StatisticsStudentJobItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout, variant 0, is accepted; any other view, or one with
        // no tag, throws with the tag it found in the message.
        if (!"layout/adapter_statistics_student_job_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StatisticsStudentJobItemBinding(bindingComponent, view);
    }
}
