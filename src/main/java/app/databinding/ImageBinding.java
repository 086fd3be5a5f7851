/*
 * Wraps a layout made of a single PaletteImageView at its root, exposed as imageView, with no
 * variables or expressions. Creation goes through inflate or bind, and bind checks the root tag.
 * The constructor maps the view and calls invalidateAll, and executeBindings only resets the dirty
 * flag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.palette.PaletteImageView;

public class ImageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    public final PaletteImageView imageView;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // With no id map and a count of 1, mapBindings returns one slot, holding the tagged root
        // view.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.imageView = (PaletteImageView) bindings[0];
        this.imageView.setTag(null);
        // Links this binding to the root view, so it can later be fetched from the view through
        // DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Goes through DataBindingUtil.inflate with the default component, so the view can be attached
     * to root at once when attachToRoot is true.
     */
    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ImageBinding) DataBindingUtil.inflate(inflater, R.layout.view_image, root, attachToRoot, bindingComponent);
    }

    public static ImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind verifies the tag; a view from a different layout
        // would throw there.
        return bind(inflater.inflate(R.layout.view_image, null, false), bindingComponent);
    }

    public static ImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ImageBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/view_image_0".equals(view.getTag())) {
            return new ImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
