/*
 * Binds a one-label row layout from adapter_filter_string_item to a text string. setText stores
 * the string, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and updates the label when bit 0x1 or the full-refresh bit 0x4 is set. The
 * class accepts the same variable ids and offers the same highlighted accessors as
 * FilterSortItemBinding, but it neither stores nor shows a highlighted value.
 */
package databinding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class FilterStringItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1;
    private String mText;
    private final LinearLayout root;
    public final TextView label;

    public FilterStringItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the only refresh bit. It falls in the 0x5 mask, so the next pass
                // rewrites the label from mText.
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
        // Id 40 is the only variable that changes state here. An unknown id returns false so the
        // caller knows it was not applied.
        switch(variableId) {
            case 40 :
                setText((String) variable);
                break;
            // Id 42 is accepted and reported as set without changing any field or flag.
            case 42 :
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setHighlighted(boolean highlighted) {
    }
    public boolean getHighlighted() {
        // Returns false whatever value was passed to setHighlighted.
        return false;
    }
    public void setText(String text) {
        this.mText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock keeps the bit from a concurrent setText for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textjava = (java.lang.String) mText;

        // Example: after setText("A") the flags are 0x1, and 0x1 & 0x5 is nonzero, so the label
        // shows A. With no pending bits, the label is not touched.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.label, textjava);
        }
    }
    public static FilterStringItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FilterStringItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FilterStringItemBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_filter_string_item, root, attachToRoot, bindingComponent);
    }
    public static FilterStringItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FilterStringItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_filter_string_item, null, false), bindingComponent);
    }
    public static FilterStringItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FilterStringItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from adapter_filter_string_item by throwing
        // RuntimeException.
        if (!"layout/adapter_filter_string_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterStringItemBinding(bindingComponent, view);
    }
}
