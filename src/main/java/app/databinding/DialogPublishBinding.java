/*
 * Binds a layout of a custom edit text and a text view under a frame layout root, the same two ids
 * that the simple publish binding maps. inflate or a tag-checked bind reaches the constructor,
 * which fills three slots with mapBindings. With no variables or expressions, the class keeps only
 * a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class DialogPublishBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and the two ids take slots 1 and 2, which gives 3 slots.
     */
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_publish_content, 1);
        sViewsWithIds.put(R.id.tv_send, 2);
    }
    // views
    public final com.zaltano.framework.view.customview.ClearEditText contentEdit;
    /**
     * A FrameLayout here, so a layout with a different root type would fail this cast.
     */
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.TextView sendText;

    /**
     * -1 keeps the binding pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public DialogPublishBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Views whose ids are missing from the layout leave their slots, and so their fields,
        // null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentEdit = (com.zaltano.framework.view.customview.ClearEditText) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the root's layout tag once slot 0 is filled; setRootTag then links this binding to
        // it.
        this.rootLayout.setTag(null);
        this.sendText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero is all that matters to hasPendingBindings.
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
     * No variables exist, so every id gives false.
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
            // Zeroing marks the rebind as done until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    public static DialogPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (DialogPublishBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.dialog_publish, root, attachToRoot, bindingComponent);
    }
    public static DialogPublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogPublishBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.dialog_publish, null, false), bindingComponent);
    }
    public static DialogPublishBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DialogPublishBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag other than this layout's, or a null one, throws a RuntimeException.
        if (!"layout/dialog_publish_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPublishBinding(bindingComponent, view);
    }
}
