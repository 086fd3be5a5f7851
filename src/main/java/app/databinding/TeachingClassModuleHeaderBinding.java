/*
 * Shows or hides the flipper in a module header depending on whether the items list is empty. The
 * list itself is not handed to the flipper or the recycler view here. setItems sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings resets the flags and, when either bit is set, asks
 * CollectionUtil.isEmpty about the list: empty sets the flipper to GONE, otherwise VISIBLE. The
 * recycler view is found by id and exposed for callers to fill.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.components.GestureViewFliper;
import com.zaltano.framework.util.CollectionUtil;

import java.util.List;

public class TeachingClassModuleHeaderBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view is located by id into slot 2 and gets no bound value.
        sViewsWithIds.put(R.id.module_recycler_view, 2);
    }
    // views
    public final GestureViewFliper flipper;
    private final RelativeLayout root;
    public final RecyclerView recyclerView;
    // variables
    private List items;

    // runtime flags
    private long mDirtyFlags = -1L;
    
    
    public TeachingClassModuleHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the flipper, and 2 the recycler view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.flipper = (GestureViewFliper) bindings[1];
        this.flipper.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        // The first pass runs the emptiness check before any setItems, with the list still null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the mask 0x3, so an invalidation always rechecks visibility.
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
        switch(variableId) {
            // 7 is the items id. The list is raw, so any element type is accepted.
            case 7 :
                setItems((List) variable);
                return true;
        }
        return false;
    }

    public void setItems(List items) {
        // Only the reference is kept and the list is not observed. Edits inside the list trigger
        // no recheck until setItems is called again.
        this.items = items;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public List getItems() {
        return items;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List items = this.items;
        boolean argCollectionIsEmptyItems0 = false;
        int flipperVISIBLEGONE = 0;

        // Both a new list (0x1) and an invalidation (0x2) fall in 0x3. Without either bit, the
        // flipper keeps its current visibility.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read CollectionUtil.isEmpty(items)
                    argCollectionIsEmptyItems0 = CollectionUtil.isEmpty(items);
            if((dirtyFlags & 0x3L) != 0) {
                if(argCollectionIsEmptyItems0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: an empty list gives GONE, so the flipper also takes no layout space; a list
            // with one item gives VISIBLE.
            if(argCollectionIsEmptyItems0) {
                    flipperVISIBLEGONE = View.GONE;
            }
            else {
                    flipperVISIBLEGONE = View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Applied only under the same mask, so visibility changes only when the list or an
            // invalidation asks for it.
            this.flipper.setVisibility(flipperVISIBLEGONE);
        }
    }
    public static TeachingClassModuleHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TeachingClassModuleHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeachingClassModuleHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_teaching_class_module_header, root, attachToRoot, bindingComponent);
    }
    public static TeachingClassModuleHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TeachingClassModuleHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_teaching_class_module_header, null, false), bindingComponent);
    }
    public static TeachingClassModuleHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TeachingClassModuleHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root tag, throwing a RuntimeException.
        if (!"layout/adapter_teaching_class_module_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachingClassModuleHeaderBinding(bindingComponent, view);
    }
}
