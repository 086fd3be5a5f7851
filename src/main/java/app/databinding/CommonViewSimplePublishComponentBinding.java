/*
 * Binds a small layout of a custom edit text and a text view under a relative layout root,
 * exposing both as fields. Views arrive through inflate or a tag-checked bind. The constructor
 * fills three slots with mapBindings and casts them. There are no variables or expressions, so
 * each rebind only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class CommonViewSimplePublishComponentBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two ids at slots 1 and 2; slot 0 is the root, so the constructor asks for 3 slots.
     */
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_publish_content, 1);
        sViewsWithIds.put(R.id.tv_send, 2);
    }
    // views
    public final com.zaltano.framework.view.customview.ClearEditText contentEdit;
    /**
     * Kept private; the same view is available from getRoot().
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView sendText;

    /**
     * -1 means pending from creation until the first executeBindings clears it.
     */
    private long mDirtyFlags = -1;

    public CommonViewSimplePublishComponentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The view at slot 1 must be this custom edit text type, or the cast throws when the
        // binding is built.
        this.contentEdit = (com.zaltano.framework.view.customview.ClearEditText) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag that bind matched, after mapBindings has placed the root in slot
        // 0.
        this.rootLayout.setTag(null);
        this.sendText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Last step, so every field is set before a rebind can run.
        invalidateAll();
    }
    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works, since hasPendingBindings only compares against 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * There are no layout variables, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // clears the dirty flags; this layout has no bound expressions
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    public static CommonViewSimplePublishComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the resource and adds it to root only when attachToRoot is true.
     */
    public static CommonViewSimplePublishComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CommonViewSimplePublishComponentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.common_view_simple_publish_component, root, attachToRoot, bindingComponent);
    }
    public static CommonViewSimplePublishComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonViewSimplePublishComponentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent, then relies on bind to check the tag.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.common_view_simple_publish_component, null, false), bindingComponent);
    }
    public static CommonViewSimplePublishComponentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonViewSimplePublishComponentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, or none at all, throws a RuntimeException that shows the tag found.
        if (!"layout/common_view_simple_publish_component_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonViewSimplePublishComponentBinding(bindingComponent, view);
    }
}
