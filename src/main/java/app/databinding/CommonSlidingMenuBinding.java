/*
 * Binds the sliding-menu layout: a DrawerLayout root holding a content FrameLayout and a menu
 * RecyclerView, both found by resource id. There are no variables or expressions, so the binding
 * only gives typed references to the three views, and each rebind just clears the dirty flags. The
 * static factories inflate the layout or bind an existing view, first checking that the root's tag
 * names this layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CommonSlidingMenuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The content frame maps to slot 1 and the menu list to slot 2; slot 0 is the root drawer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.fl_content, 1);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.recycler_view_menu, 2);
    }
    // views
    public final android.support.v4.widget.DrawerLayout drawerLayout;
    public final android.widget.FrameLayout flContent;
    public final android.support.v7.widget.RecyclerView recyclerViewMenu;

    public CommonSlidingMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots; with no includes, mapBindings finds the root by its tag and the rest by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.drawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        // Only the root has a layout tag to clear, and it is cleared before setRootTag stores the
        // binding on it.
        this.drawerLayout.setTag(null);
        this.flContent = (android.widget.FrameLayout) bindings[1];
        // The casts require the layout to use these exact view types at these ids; a different
        // type throws ClassCastException.
        this.recyclerViewMenu = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Queues the first pass so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it marks a full refresh.
                mDirtyFlags = 0x1L;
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
            // The layout declares no variables, so every id is refused.
            variableSet= false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so a pass only clears the flags under the lock.
            mDirtyFlags = 0;
        }
    }

    public static CommonSlidingMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonSlidingMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and returns the binding; attachToParent decides
        // whether the drawer joins parent now.
        return (CommonSlidingMenuBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.acc369common.R.layout.common_sliding_menu, parent,
                attachToParent, bindingComponent);
    }

    public static CommonSlidingMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonSlidingMenuBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and sent to bind for the tag check.
        return bind(inflater.inflate(com.zaltano.acc369common.R.layout.common_sliding_menu, null, false), bindingComponent);
    }

    public static CommonSlidingMenuBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonSlidingMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root not tagged as this layout, or one with no tag, throws with its tag in the message
        // before any slot is cast.
        if (!"layout/common_sliding_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonSlidingMenuBinding(bindingComponent, view);
    }
    /**
     * dirty flag
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
