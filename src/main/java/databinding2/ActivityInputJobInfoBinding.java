/*
 * Gives typed access to the fourteen views of the activity_input_job_info layout: the root plus
 * thirteen views found by id when the binding is built. The layout binds no variables and observes
 * nothing. setVariable rejects every id, onFieldChange ignores every change and executeBindings
 * only clears the dirty flags. The inflate and bind factories all end in the constructor, which
 * maps the views and schedules one rebind that writes nothing.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class ActivityInputJobInfoBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Ids take slots 1 to 13, and slot 0 is the root ScrollView.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_subject, 1);
        sViewsWithIds.put(R.id.tv_subject_name, 2);
        sViewsWithIds.put(R.id.rl_job, 3);
        sViewsWithIds.put(R.id.tv_job, 4);
        sViewsWithIds.put(R.id.et_job_name, 5);
        sViewsWithIds.put(R.id.rl_begin_time, 6);
        sViewsWithIds.put(R.id.tv_begin_time, 7);
        sViewsWithIds.put(R.id.line_begin_time, 8);
        sViewsWithIds.put(R.id.rl_end_time, 9);
        sViewsWithIds.put(R.id.tv_end_time, 10);
        sViewsWithIds.put(R.id.ll_classes, 11);
        // This id is read from the acc369common module's R class, unlike the others in this table.
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_add, 12);
        sViewsWithIds.put(R.id.et_tips, 13);
    }
    // views
    public final com.zaltano.framework.view.customview.ClearEditText jobNameInput;
    public final android.widget.EditText tipsInput;
    public final android.view.View beginTimeDivider;
    public final android.widget.LinearLayout classesLayout;
    private final android.widget.ScrollView rootScroll;
    public final android.widget.RelativeLayout beginTimeLayout;
    public final android.widget.RelativeLayout endTimeLayout;
    public final android.widget.RelativeLayout jobLayout;
    public final android.widget.RelativeLayout subjectLayout;
    public final android.widget.TextView addText;
    public final android.widget.TextView beginTimeText;
    public final android.widget.TextView endTimeText;
    public final android.widget.TextView jobText;
    public final android.widget.TextView subjectNameText;

    public ActivityInputJobInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since no updateRegistration call is made here.
        super(bindingComponent, root, 0);
        // Returns 14 slots; a layout view whose type differs from its cast below makes
        // construction throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.jobNameInput = (com.zaltano.framework.view.customview.ClearEditText) bindings[5];
        this.tipsInput = (android.widget.EditText) bindings[13];
        this.beginTimeDivider = (android.view.View) bindings[8];
        this.classesLayout = (android.widget.LinearLayout) bindings[11];
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        // Clearing the root's layout tag means a later bind on the same view fails the tag check
        // and throws.
        this.rootScroll.setTag(null);
        this.beginTimeLayout = (android.widget.RelativeLayout) bindings[6];
        this.endTimeLayout = (android.widget.RelativeLayout) bindings[9];
        this.jobLayout = (android.widget.RelativeLayout) bindings[3];
        this.subjectLayout = (android.widget.RelativeLayout) bindings[1];
        this.addText = (android.widget.TextView) bindings[12];
        this.beginTimeText = (android.widget.TextView) bindings[7];
        this.endTimeText = (android.widget.TextView) bindings[10];
        this.jobText = (android.widget.TextView) bindings[4];
        this.subjectNameText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 replaces the -1 set by the field initializer and is the only bit used; it keeps
            // hasPendingBindings true until the first executeBindings.
            dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
            // Returns false for every id, telling the caller that this layout declares no
            // variables.
            return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Still takes and zeroes the flags under the lock, so the pending state resets after each
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    /**
     * With a parent, inflation goes through DataBindingUtil; without one, the layout is inflated
     * detached and passed to bind.
     */
    public static ActivityInputJobInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInputJobInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityInputJobInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_input_job_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityInputJobInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInputJobInfoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_input_job_info, null, false), bindingComponent);
    }
    public static ActivityInputJobInfoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInputJobInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the untouched root of activity_input_job_info carries this tag; any other view
        // throws here.
        if (!"layout/activity_input_job_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInputJobInfoBinding(bindingComponent, view);
    }
}
