/*
 * Binds the answer-card dialog layout: four nested LinearLayouts, three of which each hold one
 * included sub-layout (the answer-card title, the paper result and the weak result), plus a
 * content frame, a scroll view and buttons found by id. There are no variables, so this binding
 * mainly gives typed view references and keeps the three child bindings in step. invalidateAll and
 * hasPendingBindings cover this binding and every child. executeBindings clears this binding's
 * flags and flushes each child in turn. The static factories inflate or bind the layout after
 * checking its root tag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class CommonDialogAnswerCardBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Fourteen slots: 0 to 3 are the tagged LinearLayouts, 4 to 6 the included bindings, and 7
        // to 13 views looked up by resource id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(14);
        // The title include sits inside slot 1 and fills slot 4.
        sIncludes.setIncludes(1, new String[] {"view_answer_card_title"},
                new int[] {4},
                new int[] {com.zaltano.acc369common.R.layout.view_answer_card_title});
        // The paper-result include sits inside slot 2 and fills slot 5.
        sIncludes.setIncludes(2, new String[] {"view_paper_result"},
                new int[] {5},
                new int[] {com.zaltano.acc369common.R.layout.view_paper_result});
        // The weak-result include sits inside slot 3 and fills slot 6.
        sIncludes.setIncludes(3, new String[] {"view_weak_result"},
                new int[] {6},
                new int[] {com.zaltano.acc369common.R.layout.view_weak_result});
        // Views with ids map to slots 7 to 13, which the constructor casts to their widget types;
        // a layout whose view has another type would fail there with ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.fl_content, 7);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.sv_answer_card, 8);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.ll_question_button, 9);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.btn_answers_submit, 10);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.ll_chapter_buttons, 11);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.btn_left, 12);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.btn_right, 13);
    }
    // views
    public final android.widget.Button btnAnswersSubmit;
    public final android.widget.Button btnLeft;
    public final android.widget.Button btnRight;
    public final android.widget.FrameLayout flContent;
    public final android.widget.LinearLayout llChapterButtons;
    public final android.widget.LinearLayout llQuestionButton;
    private final android.widget.LinearLayout llTopSlot;
    private final android.widget.LinearLayout llMidSlot;
    private final ViewAnswerCardTitleBinding includedAnswerCardTitle;
    private final android.widget.LinearLayout llBottomSlot;
    private final PaperResultBinding includedPaperResult;
    private final android.widget.LinearLayout llExtraSlot;
    private final WeakResultBinding includedWeakResult;
    public final android.widget.ScrollView svAnswerCard;

    public CommonDialogAnswerCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since the layout binds no expressions.
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree once and returns every slot, including the child
        // bindings it builds for the includes.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnAnswersSubmit = (android.widget.Button) bindings[10];
        this.btnLeft = (android.widget.Button) bindings[12];
        this.btnRight = (android.widget.Button) bindings[13];
        this.flContent = (android.widget.FrameLayout) bindings[7];
        this.llChapterButtons = (android.widget.LinearLayout) bindings[11];
        this.llQuestionButton = (android.widget.LinearLayout) bindings[9];
        this.llTopSlot = (android.widget.LinearLayout) bindings[0];
        // Only slots 0 to 3 have their layout tags cleared; the views found by id and the included
        // bindings are left as they are.
        this.llTopSlot.setTag(null);
        this.llMidSlot = (android.widget.LinearLayout) bindings[1];
        this.llMidSlot.setTag(null);
        // The included bindings are private, so callers reach the sub-layouts only through the
        // views this class exposes.
        this.includedAnswerCardTitle = (ViewAnswerCardTitleBinding) bindings[4];
        this.llBottomSlot = (android.widget.LinearLayout) bindings[2];
        this.llBottomSlot.setTag(null);
        this.includedPaperResult = (PaperResultBinding) bindings[5];
        this.llExtraSlot = (android.widget.LinearLayout) bindings[3];
        this.llExtraSlot.setTag(null);
        this.includedWeakResult = (WeakResultBinding) bindings[6];
        this.svAnswerCard = (android.widget.ScrollView) bindings[8];
        // setRootTag stores this binding on the root, and invalidateAll then queues the first pass
        // for this binding and all three children.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this binding uses; it marks a full refresh.
                mDirtyFlags = 0x1L;
        }
        // Each child is invalidated as well, because its flags are separate and would not be reset
        // by this binding's bit.
        includedAnswerCardTitle.invalidateAll();
        includedPaperResult.invalidateAll();
        includedWeakResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order after this binding's own flags; the first one with work
        // returns true.
        if (includedAnswerCardTitle.hasPendingBindings()) {
            return true;
        }
        if (includedPaperResult.hasPendingBindings()) {
            return true;
        }
        if (includedWeakResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // The layout declares no variables, so every id is refused.
            variableSet= false;
        return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are cleared under the lock; with no expressions bound, clearing them is all
            // this binding itself does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each child is flushed right away, so the title, paper result and weak result all show
        // their latest state in this same pass.
        this.includedAnswerCardTitle.executePendingBindings();
        this.includedPaperResult.executePendingBindings();
        this.includedWeakResult.executePendingBindings();
    }

    public static CommonDialogAnswerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonDialogAnswerCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and returns the binding; attachToParent decides
        // whether the view joins parent now.
        return (CommonDialogAnswerCardBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.common_dialog_answer_card,
                parent, attachToParent, bindingComponent);
    }

    public static CommonDialogAnswerCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonDialogAnswerCardBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.common_dialog_answer_card, null, false), bindingComponent);
    }

    public static CommonDialogAnswerCardBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static CommonDialogAnswerCardBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a root not tagged as this layout, including an untagged one, before any of the
        // fourteen slots is cast.
        if (!"layout/common_dialog_answer_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonDialogAnswerCardBinding(bindingComponent, view);
    }
    /**
     * dirty flag
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
