/*
 * Binds a one-label row layout to a text string and a highlighted flag. Each setter stores its
 * value, sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits
 * under the lock and pushes only the changed values into the label: text for bit 0x1 and color for
 * bit 0x2. Bit 0x4 stands for a full refresh. The static inflate and bind methods build the
 * binding from adapter_filter_sort and reject views whose tag does not match that layout.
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

public class FilterSortItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call narrows it to 0x4 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1;
    private String mText;
    private boolean mHighlighted;
    private final LinearLayout root;
    public final TextView label;

    public FilterSortItemBinding(DataBindingComponent bindingComponent, View root) {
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
                // Replaces the flags rather than ORing into them. Bit 0x4 alone falls in both the
                // 0x5 and 0x6 masks, so the next pass rewrites both text and color from whatever
                // mText and mHighlighted hold.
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
        switch(variableId) {
            // Ids 40 and 42 route to the two setters. Any other id returns false, so a caller can
            // tell that this layout does not use the variable.
            case 40 :
                setText((String) variable);
                break;
            case 42 :
                // The cast unboxes the value, so passing null for id 42 throws
                // NullPointerException.
                setHighlighted((boolean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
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
    public void setHighlighted(boolean highlighted) {
        this.mHighlighted = highlighted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public boolean getHighlighted() {
        return mHighlighted;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared together under the lock. A setter that runs during this
            // pass therefore leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textjava = (java.lang.String) mText;
        int highlightedTextLabelColor = 0;
        boolean javaHighlightedBoolean = mHighlighted;

        if ((dirtyFlags & 0x6L) != 0) {





                if (((dirtyFlags & 0x6L) != 0)) {
                    if(javaHighlightedBoolean) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // Example: highlighted true gives text_color_blue and false gives text_color_main.
                // The color is resolved against the label's resources at bind time.
                highlightedTextLabelColor = javaHighlightedBoolean ? getColorFromResource(label, R.color.text_color_blue) : getColorFromResource(label, R.color.text_color_main);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs for bit 0x1 or 0x4. A null mText is passed to the adapter unchanged.
            TextViewBindingAdapter.setText(this.label, textjava);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs for bit 0x2 or 0x4, so changing only the text keeps the color already on the
            // label.
            this.label.setTextColor(highlightedTextLabelColor);
        }
    }
    public static FilterSortItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FilterSortItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FilterSortItemBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_filter_sort, root, attachToRoot, bindingComponent);
    }
    public static FilterSortItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FilterSortItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_filter_sort, null, false), bindingComponent);
    }
    public static FilterSortItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FilterSortItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from adapter_filter_sort fails this tag check and throws
        // RuntimeException, and so does a view with a null tag.
        if (!"layout/adapter_filter_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterSortItemBinding(bindingComponent, view);
    }
}
