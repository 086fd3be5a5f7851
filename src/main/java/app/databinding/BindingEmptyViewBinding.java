/*
 * Binds a small layout: a LinearLayout root holding one TextView, with one String variable, text,
 * shown in that TextView. setText stores the value, sets dirty bit 0x1 and asks for a rebind.
 * invalidateAll instead sets the full-refresh bit 0x2. executeBindings reads and clears the flags
 * under the lock, then writes text to the TextView when either bit is set. Instances come from the
 * inflate overloads or from bind, which rejects a view whose root tag is not this layout's.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BindingEmptyViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final android.widget.LinearLayout emptyView;
    public final android.widget.TextView textView;
    // variables
    private String mText;

    public BindingEmptyViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so nothing can call onFieldChange with a real id and it
        // returns false.
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root and 1 the TextView; with no include or id tables, mapBindings
        // finds both through the tags in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.emptyView = (android.widget.LinearLayout) bindings[0];
        this.emptyView.setTag(null);
        this.textView = (android.widget.TextView) bindings[1];
        // Both layout tags are cleared once the views are mapped, leaving only the binding that
        // setRootTag stores on the root.
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the full-refresh bit, so the next pass rewrites
                // the TextView even if text never changed.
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
        boolean variableSet = true;
        switch (variableId) {
            // Id 33 is text; other ids return false, and a non-String value for 33 throws
            // ClassCastException.
            case 33 :
                setText((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x1 records a text change; it is ORed so a pending full refresh is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock keeps a concurrent setText from being lost: its
            // bit lands either in this copy or in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textJavaLangStringNull = null;

        textJavaLangStringNull = mText;
        // 0x3 joins the text bit and the full-refresh bit. Example: a fresh binding holds 0x2, so
        // the first pass writes mText, which is null if setText was never called.
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips the write when the shown text already matches, so repeated rebinds
            // with an unchanged string leave the view alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textJavaLangStringNull);
        }
    }

    public static BindingEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingEmptyViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (BindingEmptyViewBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.acc369common.R.layout.binding_empty_view, parent, attachToParent, bindingComponent);
    }

    public static BindingEmptyViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingEmptyViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.acc369common.R.layout.binding_empty_view, null, false), bindingComponent);
    }

    public static BindingEmptyViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BindingEmptyViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or with no tag, throws here with its tag in the message
        // before any slot is cast.
        if (!"layout/binding_empty_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BindingEmptyViewBinding(bindingComponent, view);
    }
    /**
     * dirty flag
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
    flag mapping end*/
}
