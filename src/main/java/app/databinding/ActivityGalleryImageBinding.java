/*
 * Gives typed fields for the views of one layout: three image views, a linear layout, a text view
 * and a ViewPager, all under a relative layout root. inflate loads the layout resource and bind
 * checks the root's layout tag, and both paths end in the constructor. The constructor walks the
 * view tree once with mapBindings, casts each slot to its field and then marks the binding dirty.
 * The layout has no variables or expressions, so the only state is a dirty flag that goes from set
 * to cleared when executeBindings runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class ActivityGalleryImageBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * which is found by its layout tag, so six ids plus the root give the 7 slots used below.
     */
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        // This id comes from a different package's R class than the others. If it does not match
        // the inflated layout, tvPageIndicator stays null.
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_page_num, 3);
        sViewsWithIds.put(R.id.vp_content, 4);
        sViewsWithIds.put(R.id.iv_left, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
    }
    // views
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivLeft;
    public final android.widget.ImageView ivRight;
    public final android.widget.LinearLayout titleLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvPageIndicator;
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Starts at -1 with all bits set, so the binding counts as pending from the moment it exists.
     * Any nonzero value means a rebind is owed.
     */
    private long mDirtyFlags = -1;

    public ActivityGalleryImageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 says that no fields are observed, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivBack = (android.widget.ImageView) bindings[2];
        this.ivLeft = (android.widget.ImageView) bindings[5];
        this.ivRight = (android.widget.ImageView) bindings[6];
        this.titleLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind checked, after mapBindings has used it to place the root
        // in slot 0.
        this.rootLayout.setTag(null);
        this.tvPageIndicator = (android.widget.TextView) bindings[3];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        // Comes last so that every field is set before a scheduled rebind can call
        // executeBindings.
        invalidateAll();
    }
    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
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
     * Returns false for every id, because the layout declares no variables to set.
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
            // Zeroing here makes hasPendingBindings report false until invalidateAll sets the flag
            // again.
            mDirtyFlags = 0;
        }
    }
    public static ActivityGalleryImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGalleryImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityGalleryImageBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_gallery_image, root, attachToRoot, bindingComponent);
    }
    public static ActivityGalleryImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached from any parent, then goes through bind so the tag check still runs.
     */
    public static ActivityGalleryImageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_gallery_image, null, false), bindingComponent);
    }
    public static ActivityGalleryImageBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGalleryImageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag ends in _0 for this layout's one variant. A view from another layout throws
        // here, and a null view fails earlier, on getTag.
        if (!"layout/activity_gallery_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGalleryImageBinding(bindingComponent, view);
    }
}
