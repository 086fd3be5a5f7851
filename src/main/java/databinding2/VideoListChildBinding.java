/*
 * Binds one video entry to a list row showing name and time labels, a download description, and a
 * checkbox. The description's colour and visibility follow the download state. The checkbox is
 * shown only while that state is zero or below, and it writes its checked state back into the
 * entry. setVideoBean and the property callbacks only set bits in mDirtyFlags; executeBindings
 * takes and clears them under the lock and updates the matching views. A click handler id is
 * accepted but its value is not kept. Instances come from inflate or bind, which check the root
 * view's layout tag.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.zaltano.edu369.teacher.R;

public class VideoListChildBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Only iv_tag is located by id, at slot 5. Slots 0 to 4 are located through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_tag, 5);
    }
    // views
    public final android.support.v7.widget.AppCompatCheckBox cbChecked;
    public final android.widget.ImageView ivTag;
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView tvTimeDesc;
    public final android.widget.TextView tvDownloadDesc;
    public final android.widget.TextView tvVideoName;
    // variables
    private com.zaltano.acc369common.model.bean.VideoBean mVideoBean;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener checkedListener = new android.databinding.InverseBindingListener() {
        // Runs when cbChecked changes, once setListeners in executeBindings has attached it. It
        // pushes isChecked into the current entry and skips the write while no entry is set.
        @Override
        public void onChange() {
            // Inverse of videoBean.isChecked
            //         is videoBean.setChecked((boolean) callbackArg_0)
            boolean callbackArg_0 = cbChecked.isChecked();
            // localize variables for thread safety
            // videoBean
            com.zaltano.acc369common.model.bean.VideoBean videoBean = mVideoBean;
            // videoBean != null
            boolean videoBeanJavaLangObjectNull = false;

            videoBeanJavaLangObjectNull = (videoBean) != (null);
            if (videoBeanJavaLangObjectNull) {
                videoBean.setChecked(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Every bit set at first, so hasPendingBindings is true before the constructor's invalidateAll
     * narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    /**
     * Always returns null, because setClickHandler keeps nothing.
     */
    public android.view.View.OnClickListener getClickHandler() {
        return null;
    }
    public com.zaltano.acc369common.model.bean.VideoBean getVideoBean() {
        return mVideoBean;
    }

    public VideoListChildBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, slot 0, for the video entry.
        super(bindingComponent, root, 1);
        // Six views in total: the five tagged ones and ivTag.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cbChecked = (android.support.v7.widget.AppCompatCheckBox) bindings[3];
        this.cbChecked.setTag(null);
        this.ivTag = (android.widget.ImageView) bindings[5];
        // Slot 0 is the layout's root.
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.tvTimeDesc = (android.widget.TextView) bindings[2];
        this.tvTimeDesc.setTag(null);
        this.tvDownloadDesc = (android.widget.TextView) bindings[4];
        this.tvDownloadDesc.setTag(null);
        this.tvVideoName = (android.widget.TextView) bindings[1];
        this.tvVideoName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the rebind-all bit. Each mask in executeBindings includes it, and it
                // alone attaches the checkbox listener.
                mDirtyFlags = 0x20L;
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
            // 8 is videoBean. 13 (clickHandler) reports true so a caller sees it accepted, but the
            // value is discarded.
            case 8 : // videoBean
                setVideoBean((com.zaltano.acc369common.model.bean.VideoBean) variable);
                break;
            case 13 : // clickHandler, not used by this layout
                break;
            default :
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Accepts and drops the listener; executeBindings reads no click handler.
     */
    public void setClickHandler(android.view.View.OnClickListener ClickHandler) {
    }

    public void setVideoBean(com.zaltano.acc369common.model.bean.VideoBean VideoBean) {
        // Registers the entry in observable slot 0 so its property changes reach onFieldChange.
        updateRegistration(0, VideoBean);
        this.mVideoBean = VideoBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        // Maps property ids to dirty bits. timeDesc and videoName have no case, so they refresh
        // only through id 0 or setVideoBean. Example: a downloadState change (32) sets 0x8. That
        // matches 0x29, so the description's colour and visibility are recomputed, but not 0x25,
        // so the checkbox's checked state is left alone.
        switch (fieldId) {
            case 0: { // all properties
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 9: { // checked
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 32: { // downloadState
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 30: { // downloadDesc
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Unknown property ids return false and request no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a change made during this method
            // triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no entry the locals keep their defaults: unchecked, state 0, null texts. The row
        // then shows a grey, invisible description and a visible checkbox.
        com.zaltano.acc369common.model.bean.VideoBean videoBean = mVideoBean;
        int videoBeanDownloadState = 0;
        java.lang.String videoBeanTimeDesc = null;
        boolean videoBeanIsChecked = false;
        boolean videoBeanDownloadStateInteger = false;
        int cbCheckedAndroidVisibility0CbCheckedAndroidVisibility4 = 0;
        int tvDownloadDescAndroidVisibility0TvDownloadDescAndroidVisibility4 = 0;
        int tvDownloadDescAndroidColorGreenTvDownloadDescAndroidColorGrey = 0;
        java.lang.String videoBeanVideoName = null;
        boolean videoBeanJavaLangObjectNullDownloadStateIntegerRef1Ref2 = false;
        java.lang.String videoBeanDownloadDesc = null;

        // 0x3d covers bits 0, 2, 3, 4 and 5, every input bit this binding sets.
        if ((dirtyFlags & 0x3dL) != 0) {

                // 0x25: checked state, from the isChecked bit 0x4.
                if ((dirtyFlags & 0x25L) != 0) {
                    if (videoBean != null) {
                        // read videoBean.isChecked
                        videoBeanIsChecked = videoBean.isChecked();
                    }
                }

                // 0x21: time and name refresh only on whole-entry or full changes.
                if ((dirtyFlags & 0x21L) != 0) {
                    if (videoBean != null) {
                        // read videoBean.timeDesc
                        videoBeanTimeDesc = videoBean.getTimeDesc();
                        // read videoBean.videoName
                        videoBeanVideoName = videoBean.videoName;
                    }
                }
                // 0x29: download state. Example: state 3 gives green text, a visible description
                // and a hidden checkbox. State 1 gives grey text with the same visibility. State 0
                // or any negative value gives grey text, a hidden description and a visible
                // checkbox.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (videoBean != null) {
                            // read videoBean.downloadState
                            videoBeanDownloadState = videoBean.getDownloadState();
                        }

                        // read (videoBean.downloadState) == (3)
                        videoBeanDownloadStateInteger = (videoBeanDownloadState) == (3);
                        // read (videoBean.downloadState) > (0)
                        videoBeanJavaLangObjectNullDownloadStateIntegerRef1Ref2 = (videoBeanDownloadState) > (0);

                    // The branch bits set here and below go into the local copy only and never
                    // reach mDirtyFlags.
                    if((dirtyFlags & 0x29L) != 0) {
                        if(videoBeanDownloadStateInteger) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x29L) != 0) {
                        if(videoBeanJavaLangObjectNullDownloadStateIntegerRef1Ref2) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }

                    // read ((videoBean.downloadState) == (3)) ? (@color/text_color_green) : (@color/text_color_grey)
                    tvDownloadDescAndroidColorGreenTvDownloadDescAndroidColorGrey = getColorFromResource(tvDownloadDesc, videoBeanDownloadStateInteger ? com.zaltano.edu369.teacher.R.color.text_color_green : com.zaltano.edu369.teacher.R.color.text_color_grey);
                    // read ((videoBean.downloadState) > (0)) ? (VISIBLE) : (INVISIBLE)
                    tvDownloadDescAndroidVisibility0TvDownloadDescAndroidVisibility4 = videoBeanJavaLangObjectNullDownloadStateIntegerRef1Ref2 ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // read ((videoBean.downloadState) > (0)) ? (INVISIBLE) : (VISIBLE)
                    cbCheckedAndroidVisibility0CbCheckedAndroidVisibility4 = videoBeanJavaLangObjectNullDownloadStateIntegerRef1Ref2 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
                }
                // 0x31: description text, from the downloadDesc bit 0x10.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (videoBean != null) {
                            // read videoBean.downloadDesc
                            videoBeanDownloadDesc = videoBean.getDownloadDesc();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {
            // Pushes the entry's checked value into the checkbox on checked, whole-entry or full
            // changes.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbChecked, videoBeanIsChecked);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeDesc, videoBeanTimeDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvVideoName, videoBeanVideoName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDownloadDesc, videoBeanDownloadDesc);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The checkbox and description use opposite visibilities, and INVISIBLE keeps the
            // hidden view's space in the layout.
            this.cbChecked.setVisibility(cbCheckedAndroidVisibility0CbCheckedAndroidVisibility4);
            this.tvDownloadDesc.setTextColor(tvDownloadDescAndroidColorGreenTvDownloadDescAndroidColorGrey);
            this.tvDownloadDesc.setVisibility(tvDownloadDescAndroidVisibility0TvDownloadDescAndroidVisibility4);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a full rebind. The null OnCheckedChangeListener leaves
            // checkedListener as the only reaction to user taps.
            android.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.cbChecked, (android.widget.CompoundButton.OnCheckedChangeListener)null, this.checkedListener);
        }
    }
    /**
     * Factory methods
     */
    public static VideoListChildBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VideoListChildBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, builds this binding, and attaches the view to root
        // when asked.
        return (VideoListChildBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_video_list_child, root, attachToRoot, bindingComponent);
    }
    public static VideoListChildBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VideoListChildBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check applies.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_video_list_child, null, false), bindingComponent);
    }
    public static VideoListChildBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VideoListChildBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root tag, with a RuntimeException.
        if (!"layout/adapter_video_list_child_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoListChildBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): videoBean
        flag 2 (0x4L): videoBean.isChecked
        flag 3 (0x8L): videoBean.downloadState
        flag 4 (0x10L): videoBean.downloadDesc
        flag 5 (0x20L): null
        flag 6 (0x40L): videoBean.downloadState == 3 is false
        flag 7 (0x80L): videoBean.downloadState == 3 is true
        flag 8 (0x100L): videoBean.downloadState > 0 is false
        flag 9 (0x200L): videoBean.downloadState > 0 is true
        flag 10 (0x400L): videoBean.downloadState > 0 is false
        flag 11 (0x800L): videoBean.downloadState > 0 is true
    flag mapping end*/
}
