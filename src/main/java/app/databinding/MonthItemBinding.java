/*
 * Binds the month item layout, a FrameLayout root holding one TextView exposed as monthText, with
 * no variables. inflate and bind build it after checking the root tag. The constructor places
 * views in slots and calls invalidateAll. executeBindings clears the dirty flag without writing
 * any text, so the binding itself never changes monthText.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;

public class MonthItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The text view is found by its id tv_month and stored in slot 1; slot 0 is the root, found by
     * its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    /**
     * Private, so callers reach the root through getRoot() rather than this field.
     */
    private final FrameLayout mboundView0;
    public final TextView monthText;
    static {
        sViewsWithIds.put(R.id.tv_month, 1);
    }

    public MonthItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A count of 2 must cover the highest slot used, 1; moving an id to a higher slot would
        // need a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only dirty bit here, and it stands for a full rebind.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
        synchronized (this) {
            // The flags are read and zeroed under the lock, so a bit set by invalidateAll on
            // another thread lands either before the read or after the reset, never in between.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MonthItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MonthItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MonthItemBinding) DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.view_item_month, root, attachToRoot, bindingComponent);
    }

    public static MonthItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MonthItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.view_item_month, null, false), bindingComponent);
    }

    public static MonthItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MonthItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout; a mismatch throws RuntimeException
        // naming the tag found.
        if ("layout/view_item_month_0".equals(view.getTag())) {
            return new MonthItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
