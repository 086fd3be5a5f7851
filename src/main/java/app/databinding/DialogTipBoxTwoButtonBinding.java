/*
 * Wraps a tip dialog layout that has two buttons. It maps the layout's child views into public
 * fields and gives both buttons one shared click listener. Callers set that listener through
 * setListener or setVariable, which marks bit 0 of mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears the flags under the object lock, and sets the listener on
 * both buttons when bit 0 or bit 1 is set. The constructor invalidates everything, so the first
 * rebind always applies the listener, even a null one.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;

/**
 * 提示两个按钮的dialog binding
 */
public class DialogTipBoxTwoButtonBinding extends ViewDataBinding {

    /**
     * No included sub-layouts are passed to mapBindings for this layout.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slot numbers in the array that mapBindings returns; the static
     * block at the end fills it.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0 means the listener changed and bit 1 means a full invalidation. It is read and written
     * only inside synchronized(this), so a concurrent set and rebind cannot lose a bit.
     */
    private long mDirtyFlags;
    /**
     * One listener is shared by both buttons. A null value is allowed, and the next rebind then
     * passes null to setOnClickListener, which removes any earlier handler.
     */
    private View.OnClickListener mListener;
    public final Button firstButton;
    public final Button secondButton;
    public final View line1View;
    public final View line2View;
    public final LinearLayout rootLayout;
    public final TextView contentText;

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setListener call made during this
        // pass sets bit 0 again and causes another pass instead of being wiped out.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener myVar;
        myVar = mListener;
        // listener changed (bit 0) or everything invalidated (bit 1)
        if ((dirtyFlags & 3L) != 0L) {
            // Example: after the constructor the flags are 2, and 2 & 3 = 2, so both buttons get
            // the listener. After setListener from a clean state the flags are 1, and 1 & 3 = 1,
            // so they get it again. With flags at 0 the buttons are left untouched.
            firstButton.setOnClickListener(myVar);
            secondButton.setOnClickListener(myVar);
        }
    }
    public DialogTipBoxTwoButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields are registered, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0);
        // This sets every bit, but invalidateAll below overwrites the value with 2.
        this.mDirtyFlags = -1L;
        // The array has six slots. Slot 0 is the root, slots 1 and 2 are the buttons found by
        // their binding tags, and slots 3 to 5 come from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.firstButton = (Button) bindings[1];
        // Clears the binding tag used during mapping, so the view's tag is free for other use.
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[2];
        this.secondButton.setTag(null);
        this.line1View = (View) bindings[4];
        this.line2View = (View) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[3];
        // Stores this binding on the root view so DataBindingUtil can look it up from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns exactly 2 rather than OR-ing it in; bit 1 alone is enough to pass the
            // 3L mask in executeBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or any setListener until the next executeBindings
            // clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 14 is handled. A value that is not an OnClickListener throws
        // ClassCastException, and any other id returns false to say it was not consumed.
        switch (variableId) {
            case 14:
                setListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setListener(View.OnClickListener Listener) {
        // The field is stored before the flag is raised, so the rebind that the flag triggers
        // reads the new value.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Notifies property-change observers of this binding under id 14, the same id that
        // setVariable accepts.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Returns the last value passed to setListener, or null if none was set.
     */
    public View.OnClickListener getListener() {
        return mListener;
    }
    public static DialogTipBoxTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTipBoxTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with a parent; attachToRoot decides whether the
        // inflated view is added to that parent.
        return DataBindingUtil.<DialogTipBoxTwoButtonBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.dialog_tip_box_two_button, root, attachToRoot, bindingComponent);
    }
    public static DialogTipBoxTwoButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTipBoxTwoButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so layout attributes on the XML root are not resolved against a
        // container. bind then checks the root's tag.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.dialog_tip_box_two_button, null, false), bindingComponent);
    }
    public static DialogTipBoxTwoButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTipBoxTwoButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or the tag of another layout fails this equals check and throws, with the tag
        // shown in the message.
        if (!"layout/dialog_tip_box_two_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTipBoxTwoButtonBinding(bindingComponent, view);
    }
    static {
        // The slot numbers 3, 4 and 5 must match the indexes that the constructor reads for
        // contentText and the two line views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(jameson.io.mylibrary.R.id.line1, 4);
        sViewsWithIds.put(R.id.line2, 5);
    }
}
