/*
 * Exposes the view_question_type layout as typed fields: a root LinearLayout with a type label, a
 * number label and a grid of question buttons. The constructor finds the three inner views by id
 * once through mapBindings, and callers then fill them directly. No variables are declared, so the
 * dirty flag only signals that the initial pass is pending. All inflate and bind overloads end in
 * a tag check on the root before construction.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class QuestionTypeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids come from two resource classes and fill slots 1 to 3. The root is slot 0, giving
        // the count of 4 used in the constructor.
        sViewsWithIds.put(R.id.tv_question_type, 1);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_question_num, 2);
        sViewsWithIds.put(R.id.gv_question_button, 3);
    }
    // views
    public final com.zaltano.framework.view.customview.WrapContentGridView questionButtonGrid;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView questionNumText;
    public final android.widget.TextView questionTypeText;
    /**
     * Starts with all bits set, so the binding reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    public QuestionTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The constructor reads by slot, so questionButtonGrid comes from slot 3 and
        // questionTypeText from slot 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.questionButtonGrid = (com.zaltano.framework.view.customview.WrapContentGridView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's marker tag is cleared; views found by id keep theirs.
        this.rootLayout.setTag(null);
        this.questionNumText = (android.widget.TextView) bindings[2];
        this.questionTypeText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag; setting it schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True until executeBindings resets the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; no view changes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static QuestionTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the root is added to the given parent during inflation.
        return DataBindingUtil.<QuestionTypeBinding>inflate(inflater, R.layout.view_question_type, root, attachToRoot, bindingComponent);
    }
    public static QuestionTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionTypeBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_question_type, null, false), bindingComponent);
    }
    public static QuestionTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException before any cast happens.
        if (!"layout/view_question_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionTypeBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
