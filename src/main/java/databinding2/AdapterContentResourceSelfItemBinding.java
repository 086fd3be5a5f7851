/*
 * Binds one row of a resource list. A ClassResourceBean supplies the name and, through
 * ClassResourceUtil.getFileIcon, the icon resource, and a click listener goes on the whole row.
 * Setters mark their bit in mDirtyFlags and request a rebind. executeBindings takes the bits,
 * refreshes the icon and name when the bean changed, and refreshes the row listener when the
 * listener changed. The check box is only exposed as a field; nothing here reads or sets its
 * state.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.edu369.teacher.R;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

/**
 * Binding for adapter_content_resource_self_item: one of the teacher's own resources with its
 * type icon and name, and a check box that the adapter sets from the selection. The whole row
 * takes the click listener.
 */
public class AdapterContentResourceSelfItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Only the check box is found by id; slots 0 to 2 are the bound root, icon and name.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The check box has no binding expression, so it is found by id at slot 3.
        sViewsWithIds.put(R.id.check_box, 3);
    }
    // views
    public final RelativeLayout rootLayout;
    private final ImageView typeIcon;
    private final TextView nameText;
    /**
     * checkBox is never bound here, so its checked state is whatever outside code gives it.
     */
    public final CheckBox checkBox;
    // variables
    private ClassResourceBean mResourceBean;
    private View.OnClickListener mClickListener;
    // 0x1 resource bean, 0x2 click listener, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public AdapterContentResourceSelfItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots, indices 0 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeIcon = (ImageView) bindings[1];
        this.typeIcon.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.checkBox = (CheckBox) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is in both masks used later (0x5 and 0x6), so this redoes the icon, the
            // name and the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 18 is the resource bean (the adapter's item id) and 13 the click listener; other
     * ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type for either id throws ClassCastException at the cast.
        if (18 == variableId) {
            setResourceBean((ClassResourceBean) variable);
        } else if (13 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setResourceBean(ClassResourceBean resourceBean) {
        // When a recycled row gets a new bean, bit 0x1 is set, so the next pass redoes only the
        // icon and name and keeps the listener.
        this.mResourceBean = resourceBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public ClassResourceBean getResourceBean() {
        return mResourceBean;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Setting a listener sets bit 0x2; with flags 0x2 alone, only the listener block runs.
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass schedules another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClassResourceBean resourceBean = mResourceBean;
        View.OnClickListener clickListener = mClickListener;
        String resourceBeanContentName = null;
        // The icon resource stays 0 when the bean bit is not set; it is never used then, since the
        // icon is written under the same mask.
        int typeIconRes = 0;
        // 0x5 is the resource bean or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null bean, both type strings stay null and getFileIcon is still called with
            // null and null; whatever it returns becomes the icon.
            String resourceBeanGetfType = null;
            String resourceBeanGetContentType = null;
            if (resourceBean != null) {
                resourceBeanContentName = resourceBean.contentName;
                resourceBeanGetfType = resourceBean.getfType();
                resourceBeanGetContentType = resourceBean.getContentType();
            }
            typeIconRes = ClassResourceUtil.getFileIcon(resourceBeanGetfType, resourceBeanGetContentType);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The icon goes through the static helper ClassResourceBean.setImageViewResource
            // rather than the ImageView directly, and the name comes from the public field
            // contentName, not a getter.
            ClassResourceBean.setImageViewResource(this.typeIcon, typeIconRes);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, resourceBeanContentName);
        }
        // 0x6 is the listener or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            // The listener goes on the whole row, not on the check box; a null listener leaves the
            // row without one.
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    public static AdapterContentResourceSelfItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterContentResourceSelfItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterContentResourceSelfItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_content_resource_self_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterContentResourceSelfItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterContentResourceSelfItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's layout tag.
        return bind(inflater.inflate(R.layout.adapter_content_resource_self_item, null, false), bindingComponent);
    }

    public static AdapterContentResourceSelfItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterContentResourceSelfItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout is rejected before any cast.
        if (!"layout/adapter_content_resource_self_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Builds a fresh binding on each call.
        return new AdapterContentResourceSelfItemBinding(bindingComponent, view);
    }
}
