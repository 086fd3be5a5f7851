/*
 * Wraps the view_palette_webview layout, whose root is itself a PaletteWebView, and exposes it as
 * the typed webView field. There are no id lookups and no variables. Construction maps the single
 * root view, clears its marker tag and schedules one pass, and that pass only resets the dirty
 * flag. The inflate and bind overloads check the layout tag before constructing the binding.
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
import com.zaltano.framework.view.palette.PaletteWebView;

public class PaletteWebViewBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because the only view needed is the root, which mapBindings always puts in slot 0. That
     * is why the count passed below is 1.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final PaletteWebView webView;
    private long mDirtyFlags = -1L;

    public PaletteWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.webView = (PaletteWebView) bindings[0];
        // The root's tag held the layout marker checked in bind. It is cleared before setRootTag
        // attaches this binding to the view.
        this.webView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 keeps hasPendingBindings true until executeBindings resets it.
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
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Resetting the flags is the whole pass; there are no expressions to evaluate.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PaletteWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PaletteWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PaletteWebViewBinding>inflate(inflater, R.layout.view_palette_webview, root, attachToRoot, bindingComponent);
    }
    public static PaletteWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PaletteWebViewBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_palette_webview, null, false), bindingComponent);
    }
    public static PaletteWebViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PaletteWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException rather than binding an
        // unrelated view.
        if (!"layout/view_palette_webview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaletteWebViewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
