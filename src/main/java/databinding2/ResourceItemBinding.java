/*
 * Binds one row of a swipeable list of class resources. It shows the resource name, an icon chosen
 * from the file and content types, and a download status icon, and it shares one click listener
 * among the row, the delete action and the status icon. Setters and bean change notices only
 * record dirty bits and ask for a rebind. executeBindings later reads and clears them and
 * refreshes only the views those bits feed. A change notice with field id 32 sets bit 0x4, which
 * refreshes the status icon and its clickability without touching the name or type icon.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.universalvideoview.R;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

public class ResourceItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The right-hand layout is found only by its id, so its tag is not cleared in the
        // constructor.
        sViewsWithIds.put(R.id.ll_right, 6);
        // The row, the delete action and the download icon keep their ids, by which the click
        // listener tells them apart.
        sViewsWithIds.put(R.id.tv_delete, 1);
        sViewsWithIds.put(R.id.rl_item, 2);
        sViewsWithIds.put(R.id.iv_download, 5);
    }
    // views
    public final ImageView statusIcon;
    public final ImageView typeIcon;
    public final LinearLayout rightLayout;
    private final TextView nameText;
    public final RelativeLayout rootLayout;
    public final MySwipeLayout swipeLayout;
    public final TextView actionText;
    // variables
    private ClassResourceBean resourceBean;
    private View.OnClickListener clickListener;

    // 0x1: resource bean, 0x2: click listener, 0x4: one of the bean properties, 0x8: full rebind
    private long dirtyFlags = -1;

    public ResourceItemBinding(DataBindingComponent bindingComponent, View root) {
        // One watched slot: the resource bean, registered in setResourceBean.
        super(bindingComponent, root, 1);
        // Seven slots; each cast below relies on the layout putting that view at the index used.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.statusIcon = (ImageView) bindings[5];
        this.statusIcon.setTag(null);
        this.typeIcon = (ImageView) bindings[3];
        this.typeIcon.setTag(null);
        this.rightLayout = (LinearLayout) bindings[6];
        this.nameText = (TextView) bindings[4];
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.swipeLayout = (MySwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.actionText = (TextView) bindings[1];
        this.actionText.setTag(null);
        setRootTag(root);
        // The first pass runs with the full-rebind bit 0x8, which every mask in executeBindings
        // includes, so all views are filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The two ids match those the setters give to notifyPropertyChanged; any other id returns
        // false.
        switch(variableId) {
            case 18 :
                setResourceBean((ClassResourceBean) variable);
                break;
            case 13 :
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setResourceBean(ClassResourceBean resourceBean) {
        // Moves the change subscription to the new bean, so later notices from the old one no
        // longer dirty this row.
        updateRegistration(0, resourceBean);
        this.resourceBean = resourceBean;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public ClassResourceBean getResourceBean() {
        return resourceBean;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onResourceBeanChanged((ClassResourceBean) object, fieldId);
        }
        return false;
    }
    private boolean onResourceBeanChanged(ClassResourceBean resourceBean, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, so the bean is treated as if it were
            // replaced.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 32 dirties only what depends on the download state: the status icon image and
            // its clickability.
            case 32: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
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
            // Taken and cleared under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String resourceBeanContentName = null;
        java.lang.String resourceBeanGetfType = null;
        java.lang.String resourceBeanGetContentType = null;
        ClassResourceBean resourceBean = this.resourceBean;
        View.OnClickListener clickListener = this.clickListener;
        int typeIconRes;
        int statusIconRes;
        boolean statusIconClickable;
        // 0xf covers every bit, so values are worked out on any change; each is then applied only
        // under its own mask.
        if ((dirtyFlags & 0xfL) != 0) {
            // Name and type icon depend only on the bean or a full rebind (0x9); with a null bean
            // both types stay null and getFileIcon is still called with them.
            if ((dirtyFlags & 0x9L) != 0) {
                if (resourceBean != null) {
                    resourceBeanContentName = resourceBean.contentName;
                    resourceBeanGetfType = resourceBean.getfType();
                    resourceBeanGetContentType = resourceBean.getContentType();
                }
                typeIconRes = ClassResourceUtil.getFileIcon(resourceBeanGetfType, resourceBeanGetContentType);
            } else {
                typeIconRes = 0;
            }
            int resourceBeanDownloadState;
            // The download state is read for any change, even a listener-only one, because the
            // click binding below needs the clickable value.
            if (resourceBean != null) {
                resourceBeanDownloadState = resourceBean.getDownloadState();
            } else {
                resourceBeanDownloadState = 0;
            }
            // the status icon is clickable in every download state but 3
            statusIconClickable = 3 != resourceBeanDownloadState;
            // 0xd is bean, bean property or full rebind; a listener-only change (0x2) leaves
            // statusIconRes at 0, and it is not applied then either.
            if ((dirtyFlags & 0xdL) != 0) {
                statusIconRes = ClassResourceUtil.getDownloadIcon(resourceBeanDownloadState);
            } else {
                statusIconRes = 0;
            }
        } else {
            statusIconRes = 0;
            typeIconRes = 0;
            statusIconClickable = false;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Applied under the same 0xd mask that computed statusIconRes, so the 0 placeholder
            // never reaches the view.
            ClassResourceBean.setImageViewResource(this.statusIcon, statusIconRes);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs under 0xf so both a new listener and a new download state reach the status
            // icon; the adapter sets the listener and then the clickable flag, so state 3 gives a
            // listener on a view that is not clickable.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.statusIcon, clickListener, statusIconClickable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ClassResourceBean.setImageViewResource(this.typeIcon, typeIconRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, resourceBeanContentName);
        }
        // 0xa is a new listener or a full rebind; bean changes alone leave these listeners as they
        // are.
        if ((dirtyFlags & 0xaL) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
            this.actionText.setOnClickListener(clickListener);
        }
    }
    public static ResourceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ResourceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the layout constant of com.zaltano.edu369.teacher.R; the imported R supplies only
        // the view ids above.
        return (ResourceItemBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_content_resource_item, root, attachToRoot, bindingComponent);
    }
    public static ResourceItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ResourceItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_content_resource_item, null, false), bindingComponent);
    }
    public static ResourceItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ResourceItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view, including one with
        // no tag, throws.
        if (!"layout/adapter_content_resource_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResourceItemBinding(bindingComponent, view);
    }
}
