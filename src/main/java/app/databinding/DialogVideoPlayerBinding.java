/*
 * Wraps a video player dialog layout and exposes its root frame, its video view and its media
 * controller as fields. It has no binding variables, so setVariable rejects every id and
 * executeBindings only clears the dirty flag. The dirty flag's one role is to make
 * hasPendingBindings report true from construction until the first rebind runs.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zaltano.acc369common.R;
import com.zaltano.framework.view.mediaview.YsMediaController;

public class DialogVideoPlayerBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts as -1, but the constructor's invalidateAll call replaces it with 1.
     */
    private long mDirtyFlags = -1L;
    public final FrameLayout rootLayout;
    public final YsMediaController mediaController;
    public final TXCloudVideoView videoView;

    public DialogVideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // The zero means no observable fields are registered, so onFieldChange has nothing to
        // track.
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is the root, and slots 1 and 2 are the video view and the
        // controller, found through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (FrameLayout) bindings[0];
        // Only the root's binding tag is cleared; the two id-mapped views keep their tags.
        this.rootLayout.setTag(null);
        this.mediaController = (YsMediaController) bindings[2];
        this.videoView = (TXCloudVideoView) bindings[1];
        // Saves this binding on the root view so it can be looked up later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks pending work; there is only one bit because there is only
            // one thing to refresh.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings resets the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock; there are no views to update, so the copied value
        // is not used.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static DialogVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with a parent for layout parameters, optionally attaching to it.
        return DataBindingUtil.<DialogVideoPlayerBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.dialog_video_player, root, attachToRoot, bindingComponent);
    }
    public static DialogVideoPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogVideoPlayerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent, then verifies the tag in bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.dialog_video_player, null, false), bindingComponent);
    }
    public static DialogVideoPlayerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogVideoPlayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException naming the tag found.
        if (!"layout/dialog_video_player_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogVideoPlayerBinding(bindingComponent, view);
    }
    static {
        // The slot numbers 1 and 2 match the indexes the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.media_controller, 2);
    }
}
