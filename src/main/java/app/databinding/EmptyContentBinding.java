/*
 * Wraps the empty-content layout: a root linear layout holding a tip text view, both exposed as
 * fields. The binding has no variables or observed fields. Its dirty flag only tracks whether a
 * rebind is still pending, and executeBindings clears it without touching any view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;

public class EmptyContentBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll replaces this initial value with 1.
     */
    private long mDirtyFlags = -1L;
    public final TextView emptyTipText;
    public final LinearLayout rootLayout;

    public EmptyContentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: slot 0 is the root and slot 1 is the tip text view, taken from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the binding tag from the root after mapping.
        this.rootLayout.setTag(null);
        this.emptyTipText = (TextView) bindings[1];
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 to mark that a rebind is needed; requestRebind then schedules it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between construction or invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so no id is ever accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock; with nothing bound there is no further work.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static EmptyContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout parameters, and attachToRoot controls whether the view is
        // added to it.
        return DataBindingUtil.<EmptyContentBinding>inflate(inflater, R.layout.empty_content, root, attachToRoot, bindingComponent);
    }
    public static EmptyContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyContentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with no parent and then checked by bind.
        return bind(inflater.inflate(R.layout.empty_content, null, false), bindingComponent);
    }
    public static EmptyContentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static EmptyContentBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException before any binding is built.
        if (!"layout/empty_content_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyContentBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 must match the index the constructor reads for emptyTipText.
        sViewsWithIds.put(R.id.tv_empty_tip, 1);
    }
}
