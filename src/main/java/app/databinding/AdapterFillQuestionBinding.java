/*
 * Binds one blank of a fill-in question: the caller passes the answer string and the blank's
 * number, and the next binding pass copies them into the edit field and the number label. Setters
 * OR their bit into mDirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock and updates only what changed. Binding runs one way only: nothing here copies
 * typed text back into mItem, so getItem returns the last value set, not what the user has
 * entered.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.R;

/**
 * Binding for adapter_fill_question: one blank of a fill-in question, with its number, the answer
 * text and a remove icon that the adapter shows or hides.
 */
public class AdapterFillQuestionBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The remove icon has no binding expression, so it is found by id at slot 3.
        sViewsWithIds.put(R.id.iv_remove, 3);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView indexText;
    /**
     * Public, so callers can reach the edit field directly; this class only writes to it and never
     * reads it.
     */
    public final EditText answerEdit;
    /**
     * Public and bound to nothing here; its listener and visibility are left entirely to the
     * caller.
     */
    public final ImageView removeView;
    // variables
    private String mItem;
    private String mIndex;
    // 0x1 item, 0x2 index, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public AdapterFillQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots, 0 to 3, matching the reads just below and the id mapping for slot 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.indexText = (TextView) bindings[1];
        this.indexText.setTag(null);
        this.answerEdit = (EditText) bindings[2];
        this.answerEdit.setTag(null);
        this.removeView = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is enough: it passes both masks in executeBindings, so both views are
            // rewritten.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The answer string comes in under fillQuestionBrId and the number under id 39; other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (AppConstants.fillQuestionBrId == variableId) {
            // A non-String value throws ClassCastException here instead of returning false, while
            // null is accepted.
            setItem((String) variable);
        } else if (39 == variableId) {
            setIndex((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(String item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppConstants.fillQuestionBrId);
        super.requestRebind();
    }

    public String getItem() {
        return mItem;
    }

    /**
     * A pass after only this setter sees flags 0x2: 0x2 & 0x5 is 0, so the answer being edited is
     * left untouched, and 0x2 & 0x6 is 2, so only the number changes.
     */
    public void setIndex(String index) {
        this.mIndex = index;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public String getIndex() {
        return mIndex;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base was built with no observed fields, so no change can come in.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the same lock lets a setter that runs mid-pass set a new bit for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String item = mItem;
        String index = mIndex;
        // 0x5 is the answer or a full rebind; setText skips text equal to what is shown, so the
        // text being typed is not reset.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.answerEdit, item);
        }
        // 0x6 is the number or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.indexText, index);
        }
    }

    public static AdapterFillQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterFillQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterFillQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_fill_question, root, attachToRoot, bindingComponent);
    }

    public static AdapterFillQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterFillQuestionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // No parent and no attach; the tree still goes through bind() and its tag check.
        return bind(inflater.inflate(R.layout.adapter_fill_question, null, false), bindingComponent);
    }

    public static AdapterFillQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterFillQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout is rejected before any cast.
        if (!"layout/adapter_fill_question_0".equals(view.getTag())) {
            // Also thrown for a view with no tag at all; the message then shows null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterFillQuestionBinding(bindingComponent, view);
    }
}
