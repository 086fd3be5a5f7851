/*
 * Binds one video entry to a swipeable row with name and time labels and a download icon chosen
 * from the entry's download state. One click listener serves both the row and the icon, and the
 * icon is clickable only while the state is not 3. The entry is observed for property changes,
 * while the click handler is a plain reference that takes effect only through setClickHandler.
 * Dirty bits set by the setters and callbacks are consumed in executeBindings, which reapplies
 * only the affected views.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

public class VideoListChildNoCbBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Slots 5 and 6 are found only by id. Slots 1 and 4 also appear here and in the tag scan.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_delete, 5);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.iv_tag, 6);
        // The row and the download icon keep their ids, by which the click handler tells them
        // apart.
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.ll_item, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.iv_download, 4);
    }
    // views
    public final android.widget.ImageView ivDownloadState;
    public final android.widget.ImageView ivTag;
    public final android.widget.RelativeLayout rlRoot;
    public final com.zaltano.framework.view.customview.MySwipeLayout swipeLayout;
    public final android.widget.TextView tvDelete;
    public final android.widget.TextView tvTimeDesc;
    public final android.widget.TextView tvVideoName;
    // variables
    private com.zaltano.acc369common.model.bean.VideoBean mVideoBean;
    /**
     * Not observed: replacing the listener takes effect only through setClickHandler.
     */
    private android.view.View.OnClickListener mClickHandler;
    private long mDirtyFlags = -1L;

    public com.zaltano.acc369common.model.bean.VideoBean getVideoBean() {
        return mVideoBean;
    }
    public android.view.View.OnClickListener getClickHandler() {
        return mClickHandler;
    }

    public VideoListChildNoCbBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, for the entry; the click handler never uses one.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivDownloadState = (android.widget.ImageView) bindings[4];
        this.ivDownloadState.setTag(null);
        this.ivTag = (android.widget.ImageView) bindings[6];
        this.rlRoot = (android.widget.RelativeLayout) bindings[1];
        this.rlRoot.setTag(null);
        this.swipeLayout = (com.zaltano.framework.view.customview.MySwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.tvDelete = (android.widget.TextView) bindings[5];
        this.tvTimeDesc = (android.widget.TextView) bindings[3];
        this.tvTimeDesc.setTag(null);
        this.tvVideoName = (android.widget.TextView) bindings[2];
        this.tvVideoName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the rebind-all bit, included in every mask below.
                mDirtyFlags = 0x8L;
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
        switch(variableId) {
            case 8 : // videoBean
                setVideoBean((com.zaltano.acc369common.model.bean.VideoBean) variable);
                break;
            // 13 stores the listener used for both the row and the download icon.
            case 13 : // clickHandler
                setClickHandler((android.view.View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
            }
            return variableSet;
    }

    public void setVideoBean(com.zaltano.acc369common.model.bean.VideoBean VideoBean) {
        updateRegistration(0, VideoBean);
        this.mVideoBean = VideoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
        // No updateRegistration here, since a listener has no properties to observe.
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideoBean((com.zaltano.acc369common.model.bean.VideoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoBean(com.zaltano.acc369common.model.bean.VideoBean VideoBean, int fieldId) {
        // Only downloadState (32) is tracked. Name and time change only through id 0 or
        // setVideoBean. Example: a state change sets 0x4, which matches 0xd and 0xf, so the icon
        // and the icon's clickability update while the texts stay as they are.
        switch (fieldId) {
            case 0: { // all properties
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 32: { // downloadState
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change made while binding sets fresh
            // bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltano.acc369common.model.bean.VideoBean videoBean = mVideoBean;
        boolean videoBeanDownloadStateInteger3 = false;
        int videoBeanDownloadState = 0;
        int ivDownloadStateAndroidSrcVideoBeanGetDownloadIconVideoBeanDownloadState = 0;
        java.lang.String tvTimeDescGetTextContentet = null;
        android.view.View.OnClickListener clickHandler = mClickHandler;
        java.lang.String tvVideoNameGetTextContentet = null;

        // 0xf covers every bit, so downloadState is read even on a handler-only change; the click
        // flag below needs it. A null entry leaves the state at 0, and since 3 differs from 0, the
        // icon stays clickable.
        if ((dirtyFlags & 0xfL) != 0) {

                    if (videoBean != null) {
                        // read videoBean.downloadState
                        videoBeanDownloadState = videoBean.getDownloadState();
                    }

                    // read (3) != (videoBean.downloadState)
                    videoBeanDownloadStateInteger3 = (3) != (videoBeanDownloadState);
                // 0xd: the icon depends only on the entry and its state, not on the handler.
                if ((dirtyFlags & 0xdL) != 0) {

                    // read ClassResourceUtil.getDownloadIcon(videoBean.downloadState)
                    ivDownloadStateAndroidSrcVideoBeanGetDownloadIconVideoBeanDownloadState = ClassResourceUtil.getDownloadIcon(videoBeanDownloadState);
                }
                // 0x9: name and time refresh only on whole-entry or full changes.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (videoBean != null) {
                        // read videoBean.timeDesc
                        tvTimeDescGetTextContentet = videoBean.getTimeDesc();
                        // read videoBean.videoName
                        tvVideoNameGetTextContentet = videoBean.videoName;
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Applies the icon resource chosen from the state.
            com.zaltano.acc369common.model.bean.ClassResourceBean.setImageViewResource(this.ivDownloadState, ivDownloadStateAndroidSrcVideoBeanGetDownloadIconVideoBeanDownloadState);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // ViewBindingAdapter.setOnClick sets the listener and then calls setClickable with the
            // flag. Both are reapplied together on any change, because setting a listener makes a
            // view clickable again. Example: state 3 keeps the listener but leaves the icon not
            // clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.ivDownloadState, clickHandler, videoBeanDownloadStateInteger3);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa: the row gets the listener on handler changes or a full rebind.
            this.rlRoot.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both texts share the 0x9 mask and always refresh together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeDesc, tvTimeDescGetTextContentet);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoName, tvVideoNameGetTextContentet);
        }
    }
    /**
     * Factory methods
     */
    public static VideoListChildNoCbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VideoListChildNoCbBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds this binding, and attaches the view to root
        // when asked.
        return (VideoListChildNoCbBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_video_list_child_no_cb, root, attachToRoot, bindingComponent);
    }
    public static VideoListChildNoCbBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VideoListChildNoCbBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_video_list_child_no_cb, null, false), bindingComponent);
    }
    public static VideoListChildNoCbBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VideoListChildNoCbBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag is refused with a RuntimeException.
        if (!"layout/adapter_video_list_child_no_cb_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoListChildNoCbBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): videoBean
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): videoBean.downloadState
        flag 3 (0x8L): null
    flag mapping end*/
}
