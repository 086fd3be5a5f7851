/*
 * Keeps a module header row in step with a ModuleInfoBean: the icon shows the bean's drawable and
 * the name text shows its name. Setting the module, or a change reported by the bean, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later reads and clears those bits and
 * refreshes only the views whose mask they hit. Bit 0x1 marks a new module or all of its
 * properties, 0x2 marks bean field 37, and 0x4 marks a full invalidation.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.ModuleInfoBean;

public class ClassModuleHeaderItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the state text's view id to slot 3 of the view array, so that view is found by id and
     * receives no bound value.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_state, 3);
    }
    // views
    public final ImageView icon;
    public final LinearLayout container;
    private final TextView nameText;
    public final TextView stateText;
    // variables
    private ModuleInfoBean module;

    // runtime flags
    private long mDirtyFlags = -1L;
    
    
    public ClassModuleHeaderItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves one observed-field slot, which setModule fills through
        // updateRegistration(0, module).
        super(bindingComponent, root, 1);
        // Collects four views: slot 0 is the container, 1 the icon, 2 the name, and 3 the state
        // text taken from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.stateText = (TextView) bindings[3];
        setRootTag(root);
        // Queues the first pass so both bound views are filled even if setModule is never called.
        // With module still null, the icon gets a null drawable and the name gets null text.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both masks, 0x5 and 0x7, so the next pass refreshes every bound
            // view.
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
        switch(variableId) {
            case 54 :
                setModule((ModuleInfoBean) variable);
                return true;
        }
        return false;
    }

    public void setModule(ModuleInfoBean module) {
        // Moves the property listener to this module in slot 0, so later changes inside the bean
        // arrive through onFieldChange.
        updateRegistration(0, module);
        this.module = module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    public ModuleInfoBean getModule() {
        return module;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModule((ModuleInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModule(ModuleInfoBean module, int fieldId) {
        switch (fieldId) {
            // Field id 0 stands for every property, so it is treated like a new module: bit 0x1
            // refreshes both the name and the icon.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        
            // Bit 0x2 lies in the icon mask 0x7 but not in the name mask 0x5. After this change
            // alone, only getIconDrawable() is read again and the name stays as it is.
            case 37: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock. A change that lands while the views are being
        // updated then sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable moduleIconDrawable = null;
        java.lang.String moduleName = null;
        ModuleInfoBean module = this.module;

        // Example: after setModule the flags are 0x1. Since 0x1 & 0x5 is 1, the name is read, and
        // since 0x1 & 0x7 is 1, the icon is read too.
        if ((dirtyFlags & 0x5L) != 0) {
            if (module != null) {
                // read module.name
                moduleName = module.name;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                if (module != null) {
                    // read module.getIconDrawable()
                    moduleIconDrawable = module.getIconDrawable();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null module leaves moduleIconDrawable null, so the old image is cleared rather
            // than kept.
            ImageViewBindingAdapter.setImageDrawable(this.icon, moduleIconDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, moduleName);
        }
    }
    public static ClassModuleHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ClassModuleHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ClassModuleHeaderItemBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_class_module_header_item, root, attachToRoot, bindingComponent);
    }
    public static ClassModuleHeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ClassModuleHeaderItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the root's tag before wrapping it.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_class_module_header_item, null, false), bindingComponent);
    }
    public static ClassModuleHeaderItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ClassModuleHeaderItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of this layout carries this tag. Any other view is refused with a
        // RuntimeException that names the tag it has.
        if (!"layout/adapter_class_module_header_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassModuleHeaderItemBinding(bindingComponent, view);
    }
}
