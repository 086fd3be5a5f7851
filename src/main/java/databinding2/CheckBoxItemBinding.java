/*
 * Binds a checkable list row: a title text and a check box inside a relative layout, driven by two
 * variables, title and checked. Each setter stores its value, sets a dirty bit under the lock and
 * requests a rebind. executeBindings later reads and clears the bits and writes only the views
 * whose bits are set. Bit 0x1 marks title, 0x2 marks checked, and 0x4 marks invalidateAll, which
 * covers both. The checked value also picks the title's text color, so the check box and the title
 * color are always written together.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class CheckBoxItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because no view is looked up by id; all three views are found by their binding tags in
     * slots 0 to 2.
     */
    private static final SparseIntArray viewsWithIds = null;
    // views
    public final CheckBox checkBox;
    private final RelativeLayout root;
    public final TextView tvTitle;
    // variables
    private String title;
    private boolean checked;
    private long dirtyFlags = -1;

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 alone falls in both masks used by executeBindings (0x6 and 0x5), so a full
            // refresh rewrites the text, the color and the check state.
            dirtyFlags = 0x4L;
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
            case 55 :
                setTitle((String) variable);
                break;
            case 42 :
                // Unboxes the argument, so a null or non-Boolean value throws instead of returning
                // false.
                setChecked((boolean) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String title) {
        this.title = title;
        synchronized(this) {
            // Only the title bit is set, so the next pass touches just the text (mask 0x5) and
            // leaves the color and check box alone.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public String getTitle() {
        return this.title;
    }
    public void setChecked(boolean checked) {
        this.checked = checked;
        synchronized(this) {
            // Bit 0x2 matches mask 0x6 only, so the check box and title color update while the
            // text does not.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public boolean isChecked() {
        return this.checked;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variables are registered, so field-change callbacks are never handled
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock; a setter called during the pass re-dirties its bit
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String title = this.title;
        int tvTitleTextColor = 0;
        boolean checked = this.checked;


        // For example, after setChecked(true) the flags are 0x2. Since 0x2 & 0x6 is non-zero, the
        // blue color is chosen and applied, while 0x2 & 0x5 is zero, so setText is skipped.
        if ((dirtyFlags & 0x6L) != 0) {



                if((dirtyFlags & 0x6L) != 0) {
                    if(checked) {
                            // Bits 0x8 and 0x10 record which color branch applies; they exist only
                            // on the local copy and are never stored back into the field.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // blue title when checked, main text color otherwise
                tvTitleTextColor = checked ? getColorFromResource(tvTitle, R.color.text_color_blue) : getColorFromResource(tvTitle, R.color.text_color_main);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The check state and the text color are written under one mask because both come from
            // the same checked value.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, checked);
            this.tvTitle.setTextColor(tvTitleTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null title is passed on as well, so the view's text is replaced rather than kept.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
	public static CheckBoxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	public static CheckBoxItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (CheckBoxItemBinding)DataBindingUtil
            .inflate(inflater, R.layout.adapter_simple_list_checkbox_item, root, attachToRoot, bindingComponent);
    }
	public static CheckBoxItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	public static CheckBoxItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the layout tag is checked before
        // construction.
        return bind(inflater.inflate(R.layout.adapter_simple_list_checkbox_item, null, false), bindingComponent);
    }
	public static CheckBoxItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	public static CheckBoxItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this exact layout tag, including one with no tag, throws a
        // RuntimeException.
        if (!"layout/adapter_simple_list_checkbox_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CheckBoxItemBinding(bindingComponent, view);
    }

}
