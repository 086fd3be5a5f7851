/*
 * Shows a course's category in a list header row. The course is held as a plain reference with no
 * change registration, so onFieldChange always returns false. The label refreshes only when
 * setVideoCourse or invalidateAll sets a dirty bit and executeBindings then runs. Assigning a new
 * category on the same object leaves the label unchanged until one of those calls.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

public class VideoListParentBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * No view is located by id; both views are found through binding tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.RelativeLayout rlRoot;
    public final android.widget.TextView tvCategory;
    // variables
    private com.zaltano.acc369common.model.bean.ResultVideoInfoList.VideoCourse mVideoCourse;
    private long mDirtyFlags = -1L;

    public com.zaltano.acc369common.model.bean.ResultVideoInfoList.VideoCourse getVideoCourse() {
        return mVideoCourse;
    }

    public VideoListParentBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since the course is never registered for callbacks.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvCategory = (android.widget.TextView) bindings[1];
        this.tvCategory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-all bit; together with 0x1 it makes up the 0x3 mask used
                // below.
                mDirtyFlags = 0x2L;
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
            // 8 is this layout's id for the course; other ids return false.
            case 8 : // videoCourse
                setVideoCourse((com.zaltano.acc369common.model.bean.ResultVideoInfoList.VideoCourse) variable);
                break;
            default :
                variableSet = false;
            }
            return variableSet;
    }

    public void setVideoCourse(com.zaltano.acc369common.model.bean.ResultVideoInfoList.VideoCourse VideoCourse) {
        // Stored without updateRegistration, so later changes inside the object send no callback.
        this.mVideoCourse = VideoCourse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are observed, so every field change is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a setVideoCourse made during
            // binding triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaltano.acc369common.model.bean.ResultVideoInfoList.VideoCourse videoCourse = mVideoCourse;
        java.lang.String videoCourseCategory = null;
        // Either bit refreshes the label. A null course leaves the text null, which clears the
        // label.
        if ((dirtyFlags & 0x3L) != 0) {
                if (videoCourse != null) {
                    // read videoCourse.category
                    videoCourseCategory = videoCourse.category;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCategory, videoCourseCategory);
        }
    }
    /**
     * Factory methods
     */
    public static VideoListParentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VideoListParentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VideoListParentBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_video_list_parent, root, attachToRoot, bindingComponent);
    }
    public static VideoListParentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VideoListParentBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_video_list_parent, null, false), bindingComponent);
    }
    public static VideoListParentBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VideoListParentBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Refuses a view that lacks this layout's root tag, with a RuntimeException.
        if (!"layout/adapter_video_list_parent_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VideoListParentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): videoCourse
        flag 1 (0x2L): null
    flag mapping end*/
}
