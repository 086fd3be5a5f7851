/*
 * Wraps a layout of a SwipeRefreshLayout holding a custom recycler view, under a linear layout
 * root, as typed fields. inflate or bind leads to the constructor, which resolves three slots with
 * one mapBindings pass. No variables or expressions exist, so the binding only tracks whether a
 * rebind is pending through a dirty flag guarded by its own lock.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.R;

public class CommonXrecyclerviewBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids come from the imported R class, while the layout resource below is named through a
     * different R class. Both must refer to the same layout, or slots stay null.
     */
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    /**
     * All bits set, so pending from creation on.
     */
    private long mDirtyFlags = -1;

    public CommonXrecyclerviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two ids plus the root at slot 0 give 3 slots; the casts below follow the table's
        // numbering.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after mapBindings has used it.
        this.rootLayout.setTag(null);
        this.recyclerView = (com.zaltano.framework.view.recyclerview.XRecyclerView) bindings[2];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        setRootTag(root);
        // Runs after the fields are set, so a scheduled rebind sees a complete binding.
        invalidateAll();
    }
    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single nonzero bit marks the binding as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Returns false for any id, because the layout has no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // clears the dirty flags; this layout has no bound expressions
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock, so hasPendingBindings and invalidateAll see a consistent
            // value.
            mDirtyFlags = 0;
        }
    }
    public static CommonXrecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonXrecyclerviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id comes from a different R class than the ids in the table above.
        return (CommonXrecyclerviewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.common_xrecyclerview, root, attachToRoot, bindingComponent);
    }
    public static CommonXrecyclerviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonXrecyclerviewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes through bind for the tag check.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.common_xrecyclerview, null, false), bindingComponent);
    }
    public static CommonXrecyclerviewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonXrecyclerviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one without a tag, throws a RuntimeException.
        if (!"layout/common_xrecyclerview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonXrecyclerviewBinding(bindingComponent, view);
    }
}
