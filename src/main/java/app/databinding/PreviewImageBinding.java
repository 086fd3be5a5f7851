/*
 * Connects an inflated activity_preview_image tree to typed fields. The inflate and bind methods
 * lead to bind, which checks the root's layout tag; the constructor then pulls the two views out
 * of the tree with mapBindings and queues a first rebind. The layout declares no variables, so
 * executeBindings has nothing to write and only clears the flag that invalidateAll set.
 * hasPendingBindings reads that same flag under the object's lock.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bm.library.PhotoView;
import com.zaltano.acc369common.R;

/**
 * Binding for activity_preview_image: a full-screen layout (ll_main) holding the zoomable image
 * (iv_image); both close the screen when tapped.
 */
public class PreviewImageBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root keeps its id ll_main (callers find it by id); the image is slot 1, found by id.
        sViewsWithIds.put(R.id.ll_main, 0);
        // The slot numbers here must match the indexes that the constructor casts from the
        // bindings array.
        sViewsWithIds.put(R.id.iv_image, 1);
    }
    // views
    public final LinearLayout llMain;
    public final PhotoView ivImage;
    // rebind flags
    private long mDirtyFlags = -1L;

    public PreviewImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 2 is the highest slot plus one. Slot 0 is the root, and its id entry also
        // makes it reachable as llMain.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llMain = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked. setRootTag then stores this binding on the root
        // for DataBindingUtil to find later.
        this.llMain.setTag(null);
        this.ivImage = (PhotoView) bindings[1];
        setRootTag(root);
        // Marks everything dirty, so the first scheduled pass runs executeBindings and clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag and means a full rebind.
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so the flag stays set
        // until that pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so the flags are only cleared.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static PreviewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component for the binding it builds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PreviewImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding for this layout id; root supplies layout params even
        // when attachToRoot is false.
        return (PreviewImageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_preview_image, root, attachToRoot, bindingComponent);
    }

    public static PreviewImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PreviewImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container. It then
        // goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_preview_image, null, false), bindingComponent);
    }

    public static PreviewImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PreviewImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout is rejected before any cast.
        if (!"layout/activity_preview_image_0".equals(view.getTag())) {
            // A view with no tag fails here as well, and the message then shows null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PreviewImageBinding(bindingComponent, view);
    }
}
