/*
 * Binds one video-list row by showing a VideoBean's videoName in tvVideoName. setVideo and
 * whole-bean change events set bit 0x1, and invalidateAll sets 0x4. executeBindings copies the
 * name when either bit is set. setTitle stores nothing and getTitle returns null.
 */
package databinding2;

import com.zaltano.edu369.teacher.R;

public class LiveVideoListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView tvVideoName;
    // variables
    private com.zaltano.acc369common.model.bean.VideoBean mVideo;

    private long mDirtyFlags = -1L;
    public LiveVideoListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot, for the VideoBean.
        super(bindingComponent, root, 1);
        // Two bound views: the root layout at slot 0 and the name text at slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvVideoName = (android.widget.TextView) bindings[1];
        this.tvVideoName.setTag(null);
        setRootTag(root);
        // The first pass runs before any video is set and passes a null name to setText.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit that the 0x5 mask in executeBindings picks up.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable) {
        // Id 92 is the only one that changes state; any id other than 92 or 85 returns false.
        boolean variableSet = true;
            if (92 == variableId) {
                setVideo((com.zaltano.acc369common.model.bean.VideoBean) variable);
            }
            else if (85 == variableId) {
                // accepted, but not bound in this layout
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setTitle(java.lang.String Title) {
        // not bound in this layout
    }
    public java.lang.String getTitle() {
        return null;
    }
    public void setVideo(com.zaltano.acc369common.model.bean.VideoBean Video) {
        // Moves observation slot 0 to the new video so its change events reach onFieldChange.
        updateRegistration(0, Video);
        this.mVideo = Video;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    public com.zaltano.acc369common.model.bean.VideoBean getVideo() {
        return mVideo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.zaltano.acc369common.model.bean.VideoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-bean change, field id 0, marks the binding dirty; other field ids return false.
     */
    private boolean onChangeVideo(com.zaltano.acc369common.model.bean.VideoBean Video, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under one lock, so bits set during the pass schedule a later
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String videoName = null;
        com.zaltano.acc369common.model.bean.VideoBean video = mVideo;

        // 0x5 combines the video bit and the full-refresh bit.
        if ((dirtyFlags & 0x5L) != 0) {


            // With a null video, videoName stays null and that null is what setText receives.
            if (video != null) {
                // read video.videoName
                videoName = video.videoName;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoName, videoName);
        }
    }
    public static LiveVideoListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LiveVideoListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_live_video_list_item, root, attachToRoot, bindingComponent);
    }
    public static LiveVideoListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LiveVideoListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then wraps the view through bind.
        return bind(inflater.inflate(R.layout.adapter_live_video_list_item, null, false), bindingComponent);
    }
    public static LiveVideoListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LiveVideoListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/adapter_live_video_list_item_0 is accepted; any other throws
        // RuntimeException.
        if (!"layout/adapter_live_video_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveVideoListItemBinding(bindingComponent, view);
    }
}
