/*
 * Wraps the empty-state layout: a root LinearLayout and one text view found by id, exposed as
 * emptyText for callers to set directly. There are no bound variables, so setVariable and
 * onFieldChange always return false and executeBindings only clears the pending flag. The static
 * inflate and bind methods create the binding, and bind rejects any view whose root tag does not
 * match this layout.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class EmptyViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the text view found by this id into slot 1 of the array read in the constructor.
        sViewsWithIds.put(R.id.tv_empty, 1);
    }

    public final TextView emptyText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public EmptyViewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the id-found text view at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This bit only marks that a pass is pending; executeBindings has no views to update.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false.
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
            dirtyFlags = this.dirtyFlags;
            // Clearing the field is what makes hasPendingBindings return false after a pass.
            this.dirtyFlags = 0;
        }
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (EmptyViewBinding) DataBindingUtil.inflate(inflater, R.layout.view_empty, root, attachToRoot, bindingComponent);
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_empty, null, false), bindingComponent);
    }

    public static EmptyViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static EmptyViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose root tag is not this layout's marker, throwing a RuntimeException
        // instead of binding wrong views.
        if (!"layout/view_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyViewBinding(bindingComponent, view);
    }
}
