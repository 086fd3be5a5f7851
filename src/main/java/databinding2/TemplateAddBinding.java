/*
 * Wraps a layout holding one "add" text view, found by id and exposed as addText, inside a root
 * LinearLayout. No variables are bound: setVariable and onFieldChange always return false, and
 * executeBindings only clears the pending flag, so callers configure the text view directly. The
 * static inflate overloads end in DataBindingUtil or in bind, which checks the root tag first.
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

import com.zaltano.acc369common.R;

public class TemplateAddBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the text view with this id into slot 1 of the bindings array.
        sViewsWithIds.put(R.id.tv_add, 1);
    }

    public final TextView addText;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public TemplateAddBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, as nothing is bound from data.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the id-found text at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.addText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Records one pending pass; executeBindings has nothing to update.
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
        // No variable ids exist here, so every call returns false.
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
            // Clearing the flags lets hasPendingBindings report false.
            this.dirtyFlags = 0;
        }
    }

    public static TemplateAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateAddBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TemplateAddBinding) DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.view_template_add, root, attachToRoot, bindingComponent);
    }

    public static TemplateAddBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateAddBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, then binds so the root tag is verified.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.view_template_add, null, false), bindingComponent);
    }

    public static TemplateAddBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TemplateAddBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects, with a RuntimeException, any view whose root tag is not this layout's marker.
        if (!"layout/view_template_add_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateAddBinding(bindingComponent, view);
    }
}
