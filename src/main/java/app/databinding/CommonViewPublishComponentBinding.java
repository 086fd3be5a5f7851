/*
 * Exposes the views of a layout with an edit text of a custom type, a text view, and image views
 * inside a frame layout, all as typed fields over a linear layout root. Both inflate paths and the
 * tag-checked bind end in the constructor. The constructor resolves every view in one mapBindings
 * pass before marking the binding dirty. There are no variables or expressions, so the only state
 * is the dirty flag, guarded by this object's lock.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class CommonViewPublishComponentBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids to array slots. The slot numbers must match the casts in the constructor; for example,
     * fl_publish_image goes to slot 4, which the constructor casts to FrameLayout.
     */
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_add_image, 1);
        sViewsWithIds.put(R.id.et_publish_content, 2);
        sViewsWithIds.put(R.id.tv_send, 3);
        sViewsWithIds.put(R.id.fl_publish_image, 4);
        sViewsWithIds.put(R.id.iv_publish_image, 5);
        sViewsWithIds.put(R.id.iv_delete_image, 6);
    }
    // views
    public final com.zaltano.framework.view.customview.FilterEmojiEditText contentEdit;
    public final android.widget.FrameLayout imageLayout;
    public final android.widget.ImageView addImage;
    public final android.widget.ImageView deleteImage;
    public final android.widget.ImageView publishImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView sendText;

    /**
     * All bits are set at the start, so hasPendingBindings is already true before invalidateAll
     * assigns 0x1.
     */
    private long mDirtyFlags = -1;

    public CommonViewPublishComponentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the six ids above plus the root at 0. An id missing from the layout leaves
        // its slot, and so its field, null.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // If the view at slot 2 is not this custom edit text type, the cast throws
        // ClassCastException while the binding is being built.
        this.contentEdit = (com.zaltano.framework.view.customview.FilterEmojiEditText) bindings[2];
        this.imageLayout = (android.widget.FrameLayout) bindings[4];
        this.addImage = (android.widget.ImageView) bindings[1];
        this.deleteImage = (android.widget.ImageView) bindings[6];
        this.publishImage = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag from the root now that slot 0 is filled. setRootTag then ties this
        // binding to the view.
        this.rootLayout.setTag(null);
        this.sendText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because nothing here tests single bits, only whether the
                // value is nonzero.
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
     * Always false: the layout has no variables, so every id is unknown here.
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
            // Swapping to zero under the lock means a later invalidateAll on another thread leaves
            // the flag set for the next pass.
            mDirtyFlags = 0;
        }
    }
    public static CommonViewPublishComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Lets DataBindingUtil inflate the layout and, when attachToRoot is true, add the view to
     * root.
     */
    public static CommonViewPublishComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CommonViewPublishComponentBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.common_view_publish_component, root, attachToRoot, bindingComponent);
    }
    public static CommonViewPublishComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonViewPublishComponentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.common_view_publish_component, null, false), bindingComponent);
    }
    public static CommonViewPublishComponentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonViewPublishComponentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, such as a root inflated from another
        // resource, with a RuntimeException naming the tag it found.
        if (!"layout/common_view_publish_component_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonViewPublishComponentBinding(bindingComponent, view);
    }
}
