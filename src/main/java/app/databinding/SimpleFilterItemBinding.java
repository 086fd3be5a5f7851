/*
 * Binds a filter item: a text string goes to the label, and a selected flag picks the label's
 * background and text colour. setText sets bit 0x1, setSelected sets bit 0x2, and invalidateAll
 * sets bit 0x4. executeBindings resets the flags, restyles the label when any bit in 0x6 is set,
 * and sets its text when any bit in 0x5 is set. Neither variable is observable, so changes arrive
 * only through the setters or setVariable.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;

public class SimpleFilterItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout container;
    public final TextView label;
    // variables
    private String text;
    /**
     * Starts false, so until setSelected is called the first pass draws the unselected look.
     */
    private boolean selected;

    // runtime flags
    private long mDirtyFlags = -1L;


    public SimpleFilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, because text and selected are plain values.
        super(bindingComponent, root, 0);
        // Slot 0 is the container and slot 1 is the label.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls in both 0x5 and 0x6, so the first pass sets text, background and colour
            // together.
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
            // 40 is the text variable and 42 is the selected flag, whose Boolean value is unboxed
            // for setSelected.
            case 40 :
                setText((String) variable);
                return true;
            case 42 :
                setSelected((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setText(String text) {
        this.text = text;
        synchronized(this) {
            // A text change alone skips the styling work, since 0x1 & 0x6 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public String getText() {
        return text;
    }
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            // A selection change alone restyles the label but leaves its text, since 0x2 & 0x5 is
            // 0.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public boolean isSelected() {
        return selected;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock keeps changes made during this pass for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.text;
        Drawable selectedBackground = null;
        boolean selected = this.selected;
        int selectedTextColor = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            if ((dirtyFlags & 0x6L) != 0) {
                if (selected) {
                    dirtyFlags |= 0x40L | 0x10L;
                }
                else {
                    dirtyFlags |= 0x20L | 0x8L;
                }
            }

            // selected: white rounded background with blue text; otherwise transparent background with white text
            selectedBackground = selected ? getDrawableFromResource(this.label, R.drawable.shape_rectangle_round_corner_white) : getDrawableFromResource(this.label, R.drawable.shape_rectangle_round_corner_transparent);
            // Example: selected true gives the white rounded background and the blue text colour;
            // false gives the transparent background and white text. Both are resolved from
            // resources on every pass.
            selectedTextColor = selected ? getColorFromResource(this.label, com.zaltano.edu369.teacher.R.color.text_color_blue) : getColorFromResource(this.label, com.zaltano.edu369.teacher.R.color.text_color_white);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Background and colour are applied under the same mask, so they always change
            // together.
            ViewBindingAdapter.setBackground(this.label, selectedBackground);
            this.label.setTextColor(selectedTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null text is passed through as it is and sets the label to null.
            TextViewBindingAdapter.setText(this.label, text);
        }
    }
    public static SimpleFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SimpleFilterItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SimpleFilterItemBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_simple_filter_item, root, attachToRoot, bindingComponent);
    }
    public static SimpleFilterItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SimpleFilterItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_simple_filter_item, null, false), bindingComponent);
    }
    public static SimpleFilterItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SimpleFilterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view whose tag is not this layout's root tag, throwing a RuntimeException.
        if (!"layout/adapter_simple_filter_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleFilterItemBinding(bindingComponent, view);
    }
}
