/*
 * Wraps a choice popup layout: a private linear root holding a triangle view and a recycler view
 * of choices, both exposed publicly. The binding holds no variables. Its dirty flag only keeps
 * hasPendingBindings true until executeBindings runs and clears it. Views are looked up once, in
 * the constructor, which bind reaches only after confirming the root's layout tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.customview.TriangleView;

public class PopupWindowChoiceBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Overwritten with 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public final RecyclerView choicesRecyclerView;
    public final TriangleView triangleView;
    /**
     * Not public; the root is reachable through getRoot() on the base class.
     */
    private final LinearLayout rootLayout;

    public PopupWindowChoiceBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, matching onFieldChange returning false.
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is the root, slot 1 the triangle view and slot 2 the choices list.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag after mapping.
        this.rootLayout.setTag(null);
        this.choicesRecyclerView = (RecyclerView) bindings[2];
        this.triangleView = (TriangleView) bindings[1];
        // Saves this binding on the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value marks the binding as needing a rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings resets the flag to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clears the flag atomically; no view reads it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupWindowChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowChoiceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout parameters, and attachToRoot controls attachment.
        return DataBindingUtil.<PopupWindowChoiceBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.popup_window_choice, root, attachToRoot, bindingComponent);
    }
    public static PopupWindowChoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowChoiceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind for validation.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.popup_window_choice, null, false), bindingComponent);
    }
    public static PopupWindowChoiceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowChoiceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag when it is null or belongs to another layout.
        if (!"layout/popup_window_choice_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowChoiceBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // The two ids come from different R classes; their slots 1 and 2 must match the
        // constructor's casts.
        sViewsWithIds.put(R.id.triv_triangleview, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.rv_choices, 2);
    }
}
