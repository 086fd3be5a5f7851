/*
 * Binds the popup_window_recycler_view_match_parent layout: a root LinearLayout with a
 * TriangleView in slot 1 and a RecyclerView in slot 2, exposed as the public fields triangleView
 * and rvChoices. Construction maps the tree once, clears the root's marker tag, attaches the
 * binding to the root and marks everything dirty. Because nothing is bound to data, setVariable
 * always refuses and executeBindings only resets the dirty flag. Callers either inflate through
 * the static methods or pass an already inflated view to bind.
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

public class PopupWindowRecyclerViewMatchParentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Shared by every instance and filled once in the static block before any constructor can run.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.triv_triangleview, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.rv_choices, 2);
    }

    /**
     * Private, because the root is reached through getRoot rather than through a field.
     */
    private final LinearLayout mboundView0;
    public final RecyclerView rvChoices;
    public final TriangleView triangleView;
    /**
     * Before the constructor runs, -1 marks every binding as pending.
     */
    private long mDirtyFlags = -1L;

    public PopupWindowRecyclerViewMatchParentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Builds a three-element array in which slot 0 is the tagged root and slots 1 and 2 are
        // found through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker, so the same view cannot pass bind twice.
        this.mboundView0.setTag(null);
        this.rvChoices = (RecyclerView) bindings[2];
        this.triangleView = (TriangleView) bindings[1];
        // Attaches this binding to the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit this binding uses to mean that everything must be rebound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Any non-zero flag means a rebind is still pending.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Returns false for every id, so a caller can tell that the variable was not applied.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so there is never a field change to
        // handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the pending state atomically; no view is touched in the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupWindowRecyclerViewMatchParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowRecyclerViewMatchParentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Looks the layout up by resource id, and the cast succeeds only when the inflated layout
        // maps to this binding class.
        return (PopupWindowRecyclerViewMatchParentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.popup_window_recycler_view_match_parent, root, attachToRoot, bindingComponent);
    }
    public static PopupWindowRecyclerViewMatchParentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowRecyclerViewMatchParentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then runs the same tag check as bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.popup_window_recycler_view_match_parent, null, false), bindingComponent);
    }
    public static PopupWindowRecyclerViewMatchParentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowRecyclerViewMatchParentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The expected tag ends in _0, matching the marker on the root view.
        if (!"layout/popup_window_recycler_view_match_parent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowRecyclerViewMatchParentBinding(bindingComponent, view);
    }
}
