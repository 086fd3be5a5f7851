/*
 * Binds one paper-list row to a PaperInfo and one shared click listener. Each setter stores its
 * value, sets its own bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits under the object lock and touches only the views whose bits are set. The
 * static inflate and bind methods build the binding from the adapter_publish_paper_list_item
 * layout, and bind refuses any root whose tag does not name that layout.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.framework.view.customview.MySwipeLayout;

public class PublishPaperListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that must keep their id to their slot in the array mapBindings
     * returns; slot 1 becomes titleView and slot 2 rootLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The row and the collect action keep their ids, by which the click listener tells them
        // apart.
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_collect, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.rl_item, 2);
    }
    // views
    public final MySwipeLayout swipeLayout;
    public final TextView titleView;
    public final RelativeLayout rootLayout;
    public final TextView nameView;
    // variables
    private com.zaltano.acc369common.model.bean.PaperInfo paperInfo;
    private android.view.View.OnClickListener clickListener;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public PublishPaperListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 4-slot array, indexes 0 to 3, from the view ids above and the
        // layout's binding tags; each cast below must match the view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[2];
        // Each bound view's tag is set to null once the view sits in its slot, so the tag is free
        // for other use.
        this.rootLayout.setTag(null);
        this.swipeLayout = (com.zaltano.framework.view.customview.MySwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[1];
        this.titleView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        setRootTag(root);
        // Replaces the -1 initial flags with the single all bit 0x4 and schedules the first bind,
        // so a fresh binding fills every view once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Ids this layout does not declare return false, so a caller setting variables by id can
        // tell which ones applied; a value of the wrong type throws ClassCastException from the
        // cast.
        switch (variableId) {
            case 63 :
                setPaperInfo((com.zaltano.acc369common.model.bean.PaperInfo) variable);
                break;
            case 14 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPaperInfo(com.zaltano.acc369common.model.bean.PaperInfo paperInfo) {
        this.paperInfo = paperInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    public com.zaltano.acc369common.model.bean.PaperInfo getPaperInfo() {
        return paperInfo;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so nothing observed inside paperInfo marks the row
        // dirty; a changed paperName shows only after setPaperInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so setter calls made while the views
            // are updated set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paperInfoPaperName = null;
        com.zaltano.acc369common.model.bean.PaperInfo paperInfo = this.paperInfo;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Mask 0x5 is paperInfo or all. For example, setPaperInfo alone leaves 0x1: 0x1 & 0x5 is
        // nonzero so the name is rebound, while 0x1 & 0x6 is zero so the listeners are left as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null paperInfo leaves paperInfoPaperName null, which clears the name text.
                if (paperInfo != null) {
                    // read paperInfo.paperName
                    paperInfoPaperName = paperInfo.paperName;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // Both views share one listener; passing null removes the listeners already set.
                this.rootLayout.setOnClickListener(clickListener);
                this.titleView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, paperInfoPaperName);
        }
    }
    public static PublishPaperListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPaperListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PublishPaperListItemBinding)DataBindingUtil.<PublishPaperListItemBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_publish_paper_list_item, root, attachToRoot, bindingComponent);
    }
    public static PublishPaperListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPaperListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_publish_paper_list_item, null, false), bindingComponent);
    }
    public static PublishPaperListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishPaperListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // bind accepts only a root carrying this layout's tag; any other view, including one with
        // a null tag, throws RuntimeException.
        if (!"layout/adapter_publish_paper_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishPaperListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): paperInfo
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
