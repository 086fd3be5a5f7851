/*
 * Holds typed references to a swipe-refresh container and a list view inside one inflated layout,
 * with no variables and no observed fields. mapBindings fills three slots from the id table, and
 * the constructor casts them into fields and starts one rebind. invalidateAll sets the single flag
 * bit, hasPendingBindings reports it, and executeBindings clears it without touching any view. The
 * static inflate and bind methods create an instance from the layout resource or from a view with
 * the matching root tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.acc369common.R;

public class ActivityClassStudentListBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because no other bound layout is included.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the two ids take slots 1 and 2 of the three requested.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    /**
     * Nonzero means a rebind is pending; invalidateAll replaces the starting all-ones value with
     * 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout rootView;
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    public ActivityClassStudentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots: root, swipe-refresh container and list view; an id missing from the layout
        // leaves its field null.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Drops the layout marker tag from the root before setRootTag stores this binding there.
        this.rootView.setTag(null);
        this.recyclerview = (com.zaltano.framework.view.recyclerview.XRecyclerView) bindings[2];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Schedules the initial rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag bit this class uses.
            dirtyFlags = 0x1L;
        }
        // Defers executeBindings until the rebind request is served.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps a concurrent invalidateAll from being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityClassStudentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassStudentListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; the cast holds because the
        // layout id is this class's own.
        return (ActivityClassStudentListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_class_student_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityClassStudentListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassStudentListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, with no parent, then checks the tag in bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_class_student_list, null, false), bindingComponent);
    }
    public static ActivityClassStudentListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassStudentListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact string is accepted; anything else throws.
        if (!"layout/activity_class_student_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassStudentListBinding(bindingComponent, view);
    }

}
