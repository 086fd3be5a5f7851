/*
 * Binds a ModuleInfoBean to a module list row: the bean's icon drawable goes to the image view and
 * its name to the name text. setModule, and property changes reported by the registered bean, set
 * bits in mDirtyFlags and request a rebind. executeBindings then reads and clears the bits and
 * updates each view only when its mask matches. Bit 0x1 means a new module or all properties
 * changed, 0x2 means bean field 37 changed, and 0x4 means everything was invalidated.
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

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.ModuleInfoBean;

public class ClassModuleItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The state text is looked up by id into slot 3 and is never given a bound value here.
        sViewsWithIds.put(R.id.tv_state, 3);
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
    
    
    public ClassModuleItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, used by updateRegistration(0, module) in setModule.
        super(bindingComponent, root, 1);
        // Slot 0 is the container, 1 the icon, 2 the name text, and 3 the state text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.stateText = (TextView) bindings[3];
        setRootTag(root);
        // Ensures a first pass runs. With no module set, the icon and name are both cleared to
        // null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits with 0x4, which both view masks include, so nothing
            // pending is skipped.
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
        // Registers this binding as listener on the new bean in slot 0, so that bean's own change
        // notices reach onChangeModule.
        updateRegistration(0, module);
        this.module = module;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 54 is the id that setVariable also uses for this module.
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
            // Field 0 means all properties of the bean changed, so it is handled like a new module
            // through bit 0x1.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        
            // Bit 0x2 only matches the icon mask 0x7. A change to field 37 alone reloads the
            // drawable and skips the name.
            case 37: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Unknown field ids report no change, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes the flags atomically. Bits set during the view updates below then
        // survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable moduleIconDrawable = null;
        java.lang.String moduleName = null;
        // Uses a single read of the field, so both views come from the same module object.
        ModuleInfoBean module = this.module;

        // Example: flags of 0x2 give 0x2 & 0x5 = 0, so the name is skipped, but 0x2 & 0x7 = 2, so
        // the icon is reloaded.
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
            // With module null, the drawable stays null and the icon is emptied.
            ImageViewBindingAdapter.setImageDrawable(this.icon, moduleIconDrawable);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, moduleName);
        }
    }
    public static ClassModuleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ClassModuleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ClassModuleItemBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_class_module_item, root, attachToRoot, bindingComponent);
    }
    public static ClassModuleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ClassModuleItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_class_module_item, null, false), bindingComponent);
    }
    public static ClassModuleItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ClassModuleItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag marks the root of this layout. Any other view makes bind throw a
        // RuntimeException.
        if (!"layout/adapter_class_module_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ClassModuleItemBinding(bindingComponent, view);
    }
}
