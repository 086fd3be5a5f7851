/*
 * Holds typed references to the views of the view_palette_container layout, so callers need no
 * findViewById lookups. Every static inflate and bind path ends in either DataBindingUtil.inflate
 * or bind(View, DataBindingComponent), and both construct this class on the inflated root. The
 * layout declares no variables, so the dirty flag only records that a first pass is pending, and
 * executeBindings clears it without touching any view.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.photo.MyControlContainer;

public class PaletteContainerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array returned by mapBindings. Slot 0 is always
     * the root, so the ids take slots 1 to 3, and the count 4 passed in the constructor is one
     * past the highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_container, 1);
        sViewsWithIds.put(R.id.palette_view, 2);
        sViewsWithIds.put(R.id.control_bar, 3);
    }
    // views
    public final com.zaltano.framework.view.palette.PaletteControlBar controlBar;
    private final android.widget.RelativeLayout rootLayout;
    public final com.zaltano.framework.view.palette.PaletteView paletteView;
    public final MyControlContainer controlContainer;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings. It is read and written only under this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public PaletteContainerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.controlBar = (com.zaltano.framework.view.palette.PaletteControlBar) bindings[3];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag drops the layout marker string that bind checked.
        // setRootTag then attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.paletteView = (com.zaltano.framework.view.palette.PaletteView) bindings[2];
        this.controlContainer = (MyControlContainer) bindings[1];
        setRootTag(root);
        // Sets the single flag bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the flags and resets them under the lock, so hasPendingBindings
        // turns false. The layout has no expressions, so nothing else runs.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PaletteContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PaletteContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PaletteContainerBinding>inflate(inflater, R.layout.view_palette_container, root, attachToRoot, bindingComponent);
    }
    public static PaletteContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PaletteContainerBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so no parent layout params are applied
        // to the root.
        return bind(inflater.inflate(R.layout.view_palette_container, null, false), bindingComponent);
    }
    public static PaletteContainerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PaletteContainerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the root of an inflated view_palette_container carries this exact tag string. Any
        // other view, including one whose tag is null, throws a RuntimeException before the
        // constructor can cast the wrong views.
        if (!"layout/view_palette_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaletteContainerBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
