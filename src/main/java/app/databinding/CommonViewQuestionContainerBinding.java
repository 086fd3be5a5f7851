/*
 * Holds typed references to a layout with a RecyclerView section and a second section of an edit
 * text, a text view and image views in a frame layout, each section under its own linear layout
 * inside a linear layout root. Creation goes through inflate or bind into the constructor. There,
 * one mapBindings pass fills ten slots, which are cast to the fields. With no variables or
 * expressions, the binding's only state is the dirty flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class CommonViewQuestionContainerBinding extends android.databinding.ViewDataBinding {

    private final static android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine ids map to slots 1 to 9, and slot 0 belongs to the root, which makes the array length
     * 10 passed to mapBindings.
     */
    private final static android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_choice, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.ll_subjective, 3);
        sViewsWithIds.put(R.id.et_answer, 4);
        sViewsWithIds.put(R.id.tv_word_count, 5);
        // This id comes from a different package's R class than its neighbours, the same class the
        // layout resource is loaded from. A mismatch leaves answerImageLayout null.
        sViewsWithIds.put(com.zaltano.acc369common.R.id.fl_answer_image, 6);
        sViewsWithIds.put(R.id.iv_answer_img, 7);
        sViewsWithIds.put(R.id.iv_delete_answer_image, 8);
        sViewsWithIds.put(R.id.iv_upload_answer_image, 9);
    }
    // views
    public final android.widget.EditText answerEdit;
    public final android.widget.FrameLayout answerImageLayout;
    public final android.widget.ImageView answerImage;
    public final android.widget.ImageView deleteAnswerImage;
    public final android.widget.ImageView uploadAnswerImage;
    public final android.widget.LinearLayout choiceLayout;
    /**
     * Public here, so callers can reach the root through this field as well as through getRoot().
     */
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout subjectiveLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView wordCountText;

    /**
     * -1 marks the binding as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public CommonViewQuestionContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots that match no view stay null, so any field below can be null if the layout and the
        // id table disagree.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.answerEdit = (android.widget.EditText) bindings[4];
        this.answerImageLayout = (android.widget.FrameLayout) bindings[6];
        this.answerImage = (android.widget.ImageView) bindings[7];
        this.deleteAnswerImage = (android.widget.ImageView) bindings[8];
        this.uploadAnswerImage = (android.widget.ImageView) bindings[9];
        this.choiceLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout tag that bind checked; setRootTag below then ties the binding to the
        // root.
        this.rootLayout.setTag(null);
        this.subjectiveLayout = (android.widget.LinearLayout) bindings[3];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        this.wordCountText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Placed after all assignments so that a rebind triggered from here never sees an unset
        // field.
        invalidateAll();
    }
    // marks every binding dirty and requests a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 and -1 are both nonzero, and nonzero is all that hasPendingBindings looks
                // at.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    // whether bindings are still pending
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock. For example, a new binding gives true, the result is false
            // after executeBindings, and true again after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    /**
     * No fields are observed (the constructor passes 0), so no change can ask for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // clears the dirty flags; this layout has no bound expressions
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static CommonViewQuestionContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The layout resource is taken from the other package's R class, the same class that supplies
     * fl_answer_image.
     */
    public static CommonViewQuestionContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CommonViewQuestionContainerBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.acc369common.R.layout.common_view_question_container, root, attachToRoot, bindingComponent);
    }
    public static CommonViewQuestionContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, then checks the tag in bind.
     */
    public static CommonViewQuestionContainerBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.acc369common.R.layout.common_view_question_container, null, false), bindingComponent);
    }
    public static CommonViewQuestionContainerBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CommonViewQuestionContainerBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag differs or is null throws a RuntimeException here.
        if (!"layout/common_view_question_container_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonViewQuestionContainerBinding(bindingComponent, view);
    }
}
