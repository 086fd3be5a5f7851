/*
 * Binds a class-resource row: a relative layout whose single text view shows the resource's
 * content name. The resource is observed in local slot 0, so both setResource and a change
 * notification with field id 0 set bit 0x1, while invalidateAll sets 0x2. Either bit makes
 * executeBindings read the name and write it to the text view. A null resource writes a null name.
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

import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.edu369.teacher.R;

public class ResourceItemBinding2 extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because both views are found by binding tags: the root in slot 0 and the name text in
     * slot 1.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    private final RelativeLayout root;
    private final TextView tvName;
    // variables
    private ClassResourceBean resource;
    /**
     * Bits are 0x1 for a resource set or changed and 0x2 for a full refresh; the initial -1 is
     * replaced by 0x2 in the constructor.
     */
    private long dirtyFlags = -1;

    public ResourceItemBinding2(DataBindingComponent bindingComponent, View root) {
        // One observed local field, the resource, which setResource registers in slot 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies in mask 0x3, so a full refresh rewrites the name even when no resource
            // has been set.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                // A value that is not a ClassResourceBean throws ClassCastException; null is
                // accepted and clears the name on the next pass.
                setResource((ClassResourceBean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setResource(ClassResourceBean resource) {
        // Moves observation from the previous resource to this one, so later notifications on it
        // reach onFieldChange as local field 0.
        updateRegistration(0, resource);
        this.resource = resource;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public ClassResourceBean getResource() {
        return this.resource;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field; any other local id falls through to false.
                return updateResource((ClassResourceBean) object, fieldId);
        }
        return false;
    }
    private boolean updateResource(ClassResourceBean resource, int fieldId) {
        // Only field id 0 marks the name dirty. A notification for any other field id sets no bit
        // and returns false, so the text is not rewritten for it.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Reads and clears under the lock; a setResource call during the pass leaves bit 0x1
            // set for the next pass.
            this.dirtyFlags = 0;
        }
        java.lang.String resourcecontentName = null;
        ClassResourceBean resource = this.resource;


        // For example, setResource(r) gives flags 0x1, and 0x1 & 0x3 is non-zero, so r.contentName
        // is read and written. With r null, the name stays null and the text is set to null.
        if ((dirtyFlags & 0x3L) != 0) {


                if (resource != null) {
                    resourcecontentName = resource.contentName;
                }


        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, resourcecontentName);
        }
    }
	public static ResourceItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	public static ResourceItemBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding; the cast assumes that
        // layout maps to this class.
        return (ResourceItemBinding2)DataBindingUtil
            .inflate(inflater, R.layout.adapter_resource, root, attachToRoot, bindingComponent);
    }
	public static ResourceItemBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	public static ResourceItemBinding2 inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the root's layout tag is checked
        // before the binding is built.
        return bind(inflater.inflate(R.layout.adapter_resource, null, false), bindingComponent);
    }
	public static ResourceItemBinding2 bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	public static ResourceItemBinding2 bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this exact layout string is accepted; any other tag throws a
        // RuntimeException that names the tag found.
        if (!"layout/adapter_resource_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResourceItemBinding2(bindingComponent, view);
    }

}
