/*
 * Exposes the palette container of an inflated activity_palette_webview tree to callers without
 * binding any data into its views. Having no variables, the class keeps its dirty flags only so
 * hasPendingBindings and executeBindings behave as the base class expects: all set at creation,
 * 0x1 after invalidateAll, 0 after a pass. The constructor maps the root and the container into
 * two slots and requests the first pass.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.palette.PaletteContainer;

/**
 * Binding for activity_palette_webview: the palette container whose content holds the web view
 * wv_content.
 */
public class PaletteWebviewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot 1, the container, is the only view found by id; the root fills slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The container is slot 1, found by id; it has no binding expression.
        sViewsWithIds.put(R.id.palette_container, 1);
    }
    // views
    private final RelativeLayout rootLayout;
    public final PaletteContainer paletteContainer;
    // rebind flags
    private long mDirtyFlags = -1L;

    public PaletteWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the container at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // No tag is cleared on the container, unlike the root, because it is found by id.
        this.paletteContainer = (PaletteContainer) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag and means a full rebind.
            mDirtyFlags = 0x1L;
        }
        // Requests a pass that only resets mDirtyFlags to 0.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * No variables are declared, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since super was given 0 observed fields and none can change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the flags are only cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static PaletteWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PaletteWebviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PaletteWebviewBinding) DataBindingUtil.inflate(inflater, R.layout.activity_palette_webview, root, attachToRoot, bindingComponent);
    }

    public static PaletteWebviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PaletteWebviewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent or attach, then passed through bind() so the tag is checked.
        return bind(inflater.inflate(R.layout.activity_palette_webview, null, false), bindingComponent);
    }

    public static PaletteWebviewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PaletteWebviewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout is rejected before any cast.
        if (!"layout/activity_palette_webview_0".equals(view.getTag())) {
            // Thrown as well for a view with a null tag; the message then ends in null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaletteWebviewBinding(bindingComponent, view);
    }
}
