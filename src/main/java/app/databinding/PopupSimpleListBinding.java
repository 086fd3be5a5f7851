/*
 * Wraps a simple list popup layout: a relative root holding a recycler view, a line view and a
 * holder view, all exposed as public fields. There are no binding variables. The dirty flag only
 * marks a rebind as pending, and executeBindings clears it without updating any view. Every
 * inflate path ends in bind, which requires the root's layout tag before building the binding.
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

public class PopupSimpleListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll call resets this starting value to 1.
     */
    private long mDirtyFlags = -1L;
    public final View holderView;
    public final View lineView;
    public final RelativeLayout rootLayout;
    public final RecyclerView recyclerView;

    public PopupSimpleListBinding(DataBindingComponent bindingComponent, View root) {
        // The zero count of observable fields is why onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        // Four slots: slot 0 is the root, slot 1 the recycler view, slot 2 the line and slot 3 the
        // holder, per sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Only the root's binding tag is cleared; the id-mapped children are left as they are.
        this.rootLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.holderView = (View) bindings[3];
        this.lineView = (View) bindings[2];
        // Links this binding to the root so it can be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set to 1 to flag a pending rebind, then requestRebind schedules it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings resets the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroes the flag under the lock; there is nothing to bind afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupSimpleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupSimpleListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates against a parent, adding the view to it only when attachToRoot is true.
        return DataBindingUtil.<PopupSimpleListBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.popup_simple_list, root, attachToRoot, bindingComponent);
    }
    public static PopupSimpleListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupSimpleListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent and then passed to bind for the tag check.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.popup_simple_list, null, false), bindingComponent);
    }
    public static PopupSimpleListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupSimpleListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, throws a RuntimeException.
        if (!"layout/popup_simple_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupSimpleListBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must stay in step with the indexes the constructor casts.
        sViewsWithIds.put(R.id.rv_list, 1);
        sViewsWithIds.put(R.id.view_line, 2);
        sViewsWithIds.put(R.id.view_holder, 3);
    }
}
