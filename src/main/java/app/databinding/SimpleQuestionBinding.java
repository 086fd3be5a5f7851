/*
 * Binds view_simple_question, a scrolled question card with add, delete and replace buttons, type
 * and difficulty labels, and a children section. The views in slots 1 and 2 each embed an included
 * layout that gets its own binding object: title and container. Invalidation, the pending check
 * and execution cascade from this binding into those two child bindings, so one
 * executePendingBindings on the parent also refreshes the included views. The static inflate and
 * bind paths check the root tag, then construct the binding, which maps all 13 slots at once.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.Question;

public class SimpleQuestionBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 13 matches the total slot count. setIncludes(1, ...) says the layout included
        // inside the slot-1 view becomes a binding in slot 3. Likewise, slot 2 holds the container
        // layout's binding in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, new String[]{"common_view_question_title"}, new int[]{3}, new int[]{R.layout.common_view_question_title});
        sIncludes.setIncludes(2, new String[]{"common_view_question_container"}, new int[]{4}, new int[]{R.layout.common_view_question_container});
        // The id-mapped views fill slots 5 to 12, after the root, the two tagged layouts and the
        // two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view_main, 5);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_question_type, 6);
        sViewsWithIds.put(R.id.tv_question_difficulty, 7);
        sViewsWithIds.put(R.id.ll_button, 8);
        sViewsWithIds.put(R.id.tv_add, 9);
        sViewsWithIds.put(R.id.tv_delete, 10);
        sViewsWithIds.put(R.id.tv_replace, 11);
        sViewsWithIds.put(R.id.ll_children, 12);
    }
    // views
    public final LinearLayout buttonLayout;
    public final LinearLayout childrenLayout;
    public final LinearLayout questionLayout;
    public final LinearLayout bodyLayout;
    private final FrameLayout rootLayout;
    /**
     * The child bindings are private. This class forwards invalidation and execution to them.
     */
    private final CommonViewQuestionTitleBinding titleBinding;
    private final CommonViewQuestionContainerBinding containerBinding;
    public final ScrollView scrollView;
    public final TextView addButton;
    public final TextView deleteButton;
    public final TextView difficultyText;
    public final TextView typeText;
    public final TextView replaceButton;
    /**
     * Bit 0x2 is this class's only flag, per the mapping at the end. The initial -1 marks a
     * pending pass.
     */
    private long mDirtyFlags = -1L;

    public SimpleQuestionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the root, the two tagged layouts, the two included bindings and the eight id
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.buttonLayout = (LinearLayout) bindings[8];
        this.childrenLayout = (LinearLayout) bindings[12];
        this.questionLayout = (LinearLayout) bindings[1];
        // The slot 1 and slot 2 layouts carried binding tags, which are cleared here after
        // mapping, just like the root's.
        this.questionLayout.setTag(null);
        this.bodyLayout = (LinearLayout) bindings[2];
        this.bodyLayout.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slots 3 and 4 hold binding objects rather than views, because mapBindings creates
        // bindings for the included layouts.
        this.titleBinding = (CommonViewQuestionTitleBinding) bindings[3];
        this.containerBinding = (CommonViewQuestionContainerBinding) bindings[4];
        this.scrollView = (ScrollView) bindings[5];
        this.addButton = (TextView) bindings[9];
        this.deleteButton = (TextView) bindings[10];
        this.difficultyText = (TextView) bindings[7];
        this.typeText = (TextView) bindings[6];
        this.replaceButton = (TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Each child is marked fully dirty as well, so a full refresh of this binding also covers
        // the included views.
        titleBinding.invalidateAll();
        containerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child makes the whole binding report pending, even when this
        // binding's own flags are clear.
        if (titleBinding.hasPendingBindings()) {
            return true;
        }
        if (containerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // question
            case 68:
                return true;
            default:
                return false;
        }
    }

    public void setQuestion(Question question) {

    }
    public Question getQuestion() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock, and only then are the children executed,
        // title first and then container.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        titleBinding.executePendingBindings();
        containerBinding.executePendingBindings();
    }

    public static SimpleQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleQuestionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                DataBindingComponent bindingComponent) {
        // When attachToRoot is false, the given parent only supplies layout params.
        return DataBindingUtil.<SimpleQuestionBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.view_simple_question, root, attachToRoot, bindingComponent);
    }

    public static SimpleQuestionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleQuestionBinding inflate(LayoutInflater inflater,
                                                DataBindingComponent bindingComponent) {
        // Inflates with no parent, then routes through bind, so the same tag check applies.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.view_simple_question, null, false), bindingComponent);
    }

    public static SimpleQuestionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SimpleQuestionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view_simple_question root passes. Any other tag, including null, throws a
        // RuntimeException before the slots are cast.
        if (!"layout/view_simple_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleQuestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
