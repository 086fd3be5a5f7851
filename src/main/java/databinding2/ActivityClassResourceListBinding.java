/*
 * Binds one inflated layout with an included empty-content layout, a swipe-refresh container, a
 * list view and a button, and passes the rebind cycle on to the included binding. Changes reported
 * for local field 0 are treated as changes of that included binding and set bit 0x1.
 * invalidateAll, hasPendingBindings and executeBindings each handle this object's flags first and
 * the included binding second. No variable feeds any view; the static inflate and bind methods
 * create instances from the layout resource or a correctly tagged view.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.acc369common.R;

public class ActivityClassResourceListBinding extends android.databinding.ViewDataBinding {

    /**
     * Five entries, one per slot passed to mapBindings; only the root's entry is filled.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Under the root at index 0, the empty_content include becomes slot 1 and receives its own
        // binding object.
        sIncludes.setIncludes(0, new String[] {"empty_content"},
            new int[] {1}, new int[] {R.layout.empty_content});
        // These two ids use the imported R class, while the button id below and the layout id in
        // inflate come from another R class.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.bt_add, 4);
    }
    /**
     * Bit 0x1 records a change of the included binding, 0x2 a full invalidation; every bit is set
     * until the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    // views
    public final android.widget.Button btAdd;
    public final app.databinding.EmptyContentBinding emptyContent;
    private final android.widget.RelativeLayout rootView;
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    public ActivityClassResourceListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable local field, the included binding, handled in onFieldChange.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btAdd = (android.widget.Button) bindings[4];
        // Cast to a binding class, not a View, because slot 1 is an include.
        this.emptyContent = (app.databinding.EmptyContentBinding) bindings[1];
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag is removed once matched, and setRootTag then puts this binding
        // there.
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
        // Propagates the full invalidation so the included layout is rebuilt together with this
        // one.
        emptyContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included binding has any, even if this object's own flags
        // are clear.
        if (emptyContent.hasPendingBindings()) return true;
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
                // Assumes local field 0 is the included binding; the cast fails for any other
                // type.
                return onChangeEmptyContent((app.databinding.EmptyContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyContent(app.databinding.EmptyContentBinding EmptyContentBinding, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks bit 0x1; other ids return false so the base class skips the
            // rebind.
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
            // Flags are swapped out under the lock; no view of this layout is written from them.
            this.dirtyFlags = 0;
        }
        // The included binding runs its own pending bindings within this pass.
        emptyContent.executePendingBindings();
    }
    public static ActivityClassResourceListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassResourceListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityClassResourceListBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_class_resource_list, root, attachToRoot, bindingComponent);
    }
    public static ActivityClassResourceListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassResourceListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view is inflated detached and handed to
        // bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_class_resource_list, null, false), bindingComponent);
    }
    public static ActivityClassResourceListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassResourceListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's exact marker string, with a
        // RuntimeException naming the tag found.
        if (!"layout/activity_class_resource_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassResourceListBinding(bindingComponent, view);
    }

}
