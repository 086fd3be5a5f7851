/*
 * Binds one inflated layout whose root holds an included header layout, a swipe-refresh container
 * and a list view, and forwards every step of the rebind cycle to the included header binding. A
 * change reported for local field 0 is treated as a header change and sets bit 0x1 through
 * onFieldChange and onChangeHeader. invalidateAll, hasPendingBindings and executeBindings act
 * first on this binding's own flags and then on the header binding, so both stay in step. The
 * static inflate and bind methods build an instance from the layout resource or from a view with
 * the expected root tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.edu369.teacher.R;

public class ActivityClassMemberListBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized 4 to match the slot count passed to mapBindings; only slot 0, the root, holds an
     * include.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include sits under the root at index 0 and fills slot 1 with the header's own
        // binding object instead of a plain view.
        sIncludes.setIncludes(0, new String[] {"view_class_member_header"},
            new int[] {1}, new int[] {R.layout.view_class_member_header});
        // Both ids come from another package's R class; slots 2 and 3 follow the include in slot
        // 1.
        sViewsWithIds.put(com.zaltano.acc369common.R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.recyclerview, 3);
    }
    /**
     * Bit 0x1 marks a header change and bit 0x2 a full invalidation; all bits stay set until the
     * constructor resets them.
     */
    private long dirtyFlags = -1L;
    // views
    public final ViewClassMemberHeaderBinding header;
    private final android.widget.LinearLayout rootView;
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    public ActivityClassMemberListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One local field is declared, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Slot 1 holds a binding, not a View, because the include table says so.
        this.header = (ViewClassMemberHeaderBinding) bindings[1];
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.recyclerview = (com.zaltano.framework.view.recyclerview.XRecyclerView) bindings[3];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // Invalidating the header too keeps a full refresh of this layout from leaving the header
        // stale.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this object's lock; the header binding guards its own flags.
        if (header.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast assumes local field 0 holds the header binding.
                return onChangeHeader((ViewClassMemberHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(ViewClassMemberHeaderBinding HeaderBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id returns false, so no rebind
        // follows.
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs the header's pending bindings in the same pass, so the included layout is refreshed
        // whenever this one is.
        header.executePendingBindings();
    }
    public static ActivityClassMemberListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassMemberListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityClassMemberListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_class_member_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityClassMemberListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassMemberListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_class_member_list, null, false), bindingComponent);
    }
    public static ActivityClassMemberListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassMemberListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's exact tag string, so a view from another
        // layout cannot be bound.
        if (!"layout/activity_class_member_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassMemberListBinding(bindingComponent, view);
    }

}
