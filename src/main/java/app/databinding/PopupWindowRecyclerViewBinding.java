/*
 * Binds the popup_window_recycler_view layout, whose root LinearLayout holds a TriangleView in
 * slot 1 and a RecyclerView in slot 2, the same children and slots as
 * PopupWindowChoiceLeftBinding. Callers reach the children through the public fields. The inflate
 * and bind entry points differ only in the layout resource and in the marker tag they expect. No
 * variables are bound, so setVariable, onFieldChange and executeBindings do no view work.
 */
package app.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.customview.TriangleView;

public class PopupWindowRecyclerViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the triangle slot 1 and the list slot 2; the ids come from two different R classes,
     * but only the slot numbers decide where each view lands.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.triv_triangleview, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.rv_choices, 2);
    }

    private final LinearLayout mboundView0;
    public final RecyclerView rvChoices;
    public final TriangleView triangleView;
    /**
     * Starts at -1 with every bit set, so a pending rebind is reported right from construction.
     */
    private long mDirtyFlags = -1L;

    public PopupWindowRecyclerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The length of 3 covers slots 0 through 2, and a slot at or beyond the length would not
        // fit in the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag on the root, so a later bind on this view throws instead of
        // building a second binding.
        this.mboundView0.setTag(null);
        this.rvChoices = (RecyclerView) bindings[2];
        this.triangleView = (TriangleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the single dirty bit, and requestRebind schedules a pass that clears it
                // again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any non-zero value, whether it is the initial -1 or the 0x1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Always false, because this layout accepts no variables.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flag happen in one locked step, so a concurrent
            // invalidateAll is not lost; no views are updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil choosing this class for this layout resource.
        return (PopupWindowRecyclerViewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.popup_window_recycler_view, root, attachToRoot, bindingComponent);
    }
    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowRecyclerViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the tree is built detached, and bind then checks its marker.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.popup_window_recycler_view, null, false), bindingComponent);
    }
    public static PopupWindowRecyclerViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowRecyclerViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not "layout/popup_window_recycler_view_0", including a view
        // whose marker was already cleared by an earlier binding.
        if (!"layout/popup_window_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowRecyclerViewBinding(bindingComponent, view);
    }
}
