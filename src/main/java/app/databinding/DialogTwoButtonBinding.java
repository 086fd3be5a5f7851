/*
 * Wraps a dialog layout that has a title, content text and two text-view buttons, and exposes
 * those views as public fields. One click listener, held in mListener, is applied to both buttons.
 * setListener or setVariable mark bit 0 of mDirtyFlags and request a rebind, and invalidateAll
 * sets bit 1. executeBindings swaps the flags to zero under the object lock and reassigns the
 * listener when either bit was set. Construction ends with invalidateAll, so the first rebind
 * always applies the current listener.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

/**
 * 两个按钮的dialog binding
 */
public class DialogTwoButtonBinding extends ViewDataBinding {

    /**
     * This layout has no included sub-layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Holds resource id to slot mappings for views found by id; it is filled in the static block.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds bit 0 for a listener change and bit 2 for a full invalidation. Every access is under
     * synchronized(this).
     */
    private long mDirtyFlags;
    /**
     * Applied to both buttons at once; null clears their click handlers on the next rebind.
     */
    private View.OnClickListener mListener;
    public final View line1View;
    public final View line2View;
    public final LinearLayout rootLayout;
    public final TextView contentText;
    /**
     * The buttons are TextView instances, and clicks reach them through setOnClickListener.
     */
    public final TextView firstButton;
    public final TextView secondButton;
    public final TextView titleText;
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The copy-and-clear happens under the lock, so a listener set mid-pass re-raises bit 0
        // and is applied on a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener myVar;
        myVar = mListener;
        // listener changed (bit 0) or everything invalidated (bit 1)
        if ((dirtyFlags & 3L) != 0L) {
            // Example: after the constructor the flags are 2, and 2 & 3 ≠ 0, so both buttons are
            // wired. After setListener from 0 the flags are 1, which also passes. A second call
            // with the flags at 0 does nothing.
            firstButton.setOnClickListener(myVar);
            secondButton.setOnClickListener(myVar);
        }
    }
    public DialogTwoButtonBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Overwritten to 2 by the invalidateAll call at the end of the constructor.
        this.mDirtyFlags = -1L;
        // The array has seven slots. Slot 0 is the root, slots 1 and 2 are the buttons found by
        // binding tags, and slots 3 to 6 come from the id map below.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.line1View = (View) bindings[5];
        this.line2View = (View) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[4];
        this.firstButton = (TextView) bindings[1];
        // Drops the binding tag after mapping so the button's tag is free.
        this.firstButton.setTag(null);
        this.secondButton = (TextView) bindings[2];
        this.secondButton.setTag(null);
        this.titleText = (TextView) bindings[3];
        // Attaches this binding to the root view for later lookup through DataBindingUtil.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment of 2; any pending bit 0 is replaced, but the 3L mask still
            // passes.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true until executeBindings zeroes the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 14, casting the value to OnClickListener. Any other id returns false so
        // the caller knows nothing was set.
        switch (variableId) {
            case 14:
                setListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    public void setListener(View.OnClickListener Listener) {
        // The new value is stored before the dirty bit, so the scheduled rebind sees it.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        // Id 14 is reported to property observers, the same id setVariable routes here.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Returns the most recent listener, or null if none has been set.
     */
    public View.OnClickListener getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered.
        return false;
    }

    public static DialogTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTwoButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses the parent for layout parameters; attachToRoot controls whether the view is added
        // to it.
        return DataBindingUtil.<DialogTwoButtonBinding>inflate(inflater, R.layout.dialog_two_button, root, attachToRoot, bindingComponent);
    }
    public static DialogTwoButtonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTwoButtonBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and validates the result in bind.
        return bind(inflater.inflate(R.layout.dialog_two_button, null, false), bindingComponent);
    }
    public static DialogTwoButtonBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogTwoButtonBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root's tag is null or belongs to a different layout.
        if (!"layout/dialog_two_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogTwoButtonBinding(bindingComponent, view);
    }
    static {
        // Slots 3 to 6 here must match the indexes the constructor reads for the title, content
        // and line views. These ids come from three different R classes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_content, 4);
        sViewsWithIds.put(jameson.io.mylibrary.R.id.line1, 5);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.line2, 6);
    }

}
