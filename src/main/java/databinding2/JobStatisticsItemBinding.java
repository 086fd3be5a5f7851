/*
 * Binds a job statistics row: a linear layout root holding six text views, none of them driven by
 * a variable. The constructor maps the layout into a seven-slot array, taking the root from slot 0
 * and the text views from the id table. Callers fill the text views themselves through the public
 * fields. The dirty flag only tracks whether a pass is pending, and executeBindings clears it
 * without writing anything.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class JobStatisticsItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Each id maps to a fixed slot, and the constructor casts slots 1 to 6 to specific text views,
     * so this table and those casts must agree.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_paper_name, 1);
        viewsWithIds.put(R.id.tv_publish_to, 2);
        viewsWithIds.put(R.id.tv_begin_time, 3);
        viewsWithIds.put(R.id.tv_end_time, 4);
        viewsWithIds.put(R.id.tv_avg_score, 5);
        viewsWithIds.put(com.zaltano.acc369common.R.id.tv_state, 6);
    }
    // views
    public final android.widget.LinearLayout root;
    public final android.widget.TextView tvAvgScore;
    public final android.widget.TextView tvBeginTime;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView tvPaperName;
    public final android.widget.TextView tvPublishTo;
    public final android.widget.TextView tvState;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1.
     */
    private long dirtyFlags = -1;

    public JobStatisticsItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots hold the root plus the six id-mapped text views.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.root = (android.widget.LinearLayout) bindings[0];
        // Only the root's binding tag is cleared; the text views are found by id and their tags
        // are left untouched.
        this.root.setTag(null);
        this.tvAvgScore = (android.widget.TextView) bindings[5];
        this.tvBeginTime = (android.widget.TextView) bindings[3];
        this.tvEndTime = (android.widget.TextView) bindings[4];
        this.tvPaperName = (android.widget.TextView) bindings[1];
        this.tvPublishTo = (android.widget.TextView) bindings[2];
        this.tvState = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since the class has no variables whose changes need their
            // own bits.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until the first executeBindings pass, and again after
            // each later invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag under the lock is the whole pass; no view is written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
	public static JobStatisticsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	public static JobStatisticsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding; the cast assumes that
        // layout maps to this class.
        return (JobStatisticsItemBinding)DataBindingUtil
            .inflate(inflater, R.layout.adapter_statistics_job_list_item, root, attachToRoot, bindingComponent);
    }
	public static JobStatisticsItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	public static JobStatisticsItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.adapter_statistics_job_list_item, null, false), bindingComponent);
    }
	public static JobStatisticsItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	public static JobStatisticsItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root that lacks this exact layout tag by throwing a RuntimeException.
        if (!"layout/adapter_statistics_job_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobStatisticsItemBinding(bindingComponent, view);
    }

}
