/*
 * Binds the network-error layout, whose only bound view is a LinearLayout root exposed as
 * rootLayout. It has no variables and no expressions, so a rebind only clears its dirty flags.
 * BaseViewBinding includes it and calls invalidateAll, hasPendingBindings and
 * executePendingBindings on it along with its own. It can also be inflated or bound alone through
 * the static factories, which check the root's layout tag first.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BindingViewNetworkErrorBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout rootLayout;

    public BindingViewNetworkErrorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields; onFieldChange has nothing to map and returns false.
        super(bindingComponent, root, 0);
        // One slot, the root, found through its layout tag since there are no include or id
        // tables.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Puts the binding in the pending state, so hasPendingBindings stays true until the first
        // rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it marks a full refresh.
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
        boolean variableSet = true;
            // No variable id belongs to this layout, so every call returns false.
            variableSet= false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is bound, so a pass only clears the flags; that is what makes
            // hasPendingBindings return false after the first rebind.
            mDirtyFlags = 0;
        }
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (BindingViewNetworkErrorBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.acc369common.R.layout.binding_view_network_error, parent, attachToParent, bindingComponent);
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewNetworkErrorBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind so the tag check runs.
        return bind(inflater.inflate(com.zaltano.acc369common.R.layout.binding_view_network_error, null, false), bindingComponent);
    }

    public static BindingViewNetworkErrorBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingViewNetworkErrorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws here with its tag in the
        // message.
        if (!"layout/binding_view_network_error_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingViewNetworkErrorBinding(bindingComponent, view);
    }
    /**
     * dirty flag
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
