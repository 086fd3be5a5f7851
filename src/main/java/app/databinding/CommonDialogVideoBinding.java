/*
 * Binds the video dialog layout: a FrameLayout root holding a video view and a media controller,
 * both found by resource id. It has no variables or expressions, so the binding only gives typed
 * references to these three views, and a rebind just clears the dirty flags. The static factories
 * inflate the layout or bind an existing view after checking its root's layout tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CommonDialogVideoBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The video view maps to slot 1 and the media controller to slot 2; slot 0 is the root,
        // found through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.uvv_video_explain, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.umc_media_controller, 2);
    }
    // views
    public final android.widget.FrameLayout flRoot;
    public final com.zaltano.acc369common.ui.paper.UniversalMediaController mediaController;
    public final com.universalvideoview.UniversalVideoView videoView;

    public CommonDialogVideoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots in all; there are no includes, so that table stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flRoot = (android.widget.FrameLayout) bindings[0];
        // Only the root carries a layout tag to clear; the two views were found by id.
        this.flRoot.setTag(null);
        // The casts require the layout to declare exactly these view types at those ids; any other
        // type throws ClassCastException.
        this.mediaController = (com.zaltano.acc369common.ui.paper.UniversalMediaController) bindings[2];
        this.videoView = (com.universalvideoview.UniversalVideoView) bindings[1];
        setRootTag(root);
        // Queues the first pass, which here only clears the dirty bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it marks a full refresh.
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
            // No variables are declared, so every id returns false.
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
            // Nothing is bound, so the pass only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }

    public static CommonDialogVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonDialogVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and returns the binding; attachToParent decides
        // whether the view joins parent.
        return (CommonDialogVideoBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.common_dialog_video, parent, attachToParent, bindingComponent);
    }

    public static CommonDialogVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonDialogVideoBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Without a parent the layout is inflated detached and checked by bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.common_dialog_video, null, false), bindingComponent);
    }

    public static CommonDialogVideoBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonDialogVideoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, throws here with the tag in the
        // message.
        if (!"layout/common_dialog_video_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonDialogVideoBinding(bindingComponent, view);
    }
    /**
     * dirty flag
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
