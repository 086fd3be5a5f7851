/*
 * Exposes the views of one question-type row: a type name, a divider, a count group (label,
 * EditText and total text) and a score group (label and EditText). Nothing is bound from data:
 * setVariable and onFieldChange always return false, and executeBindings just clears the pending
 * flag. Callers read and write the EditTexts and TextViews through the public fields. Creation
 * goes through the static inflate and bind methods, and bind refuses any view whose root tag is
 * not this layout's.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class QuestionTypeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 1 is the name and 2 the divider; slots 3 to 6 hold the count group and 7 to 9 the
        // score group.
        sViewsWithIds.put(R.id.tv_question_type_name, 1);
        sViewsWithIds.put(R.id.view_line_vertical, 2);
        sViewsWithIds.put(R.id.rl_num, 3);
        sViewsWithIds.put(R.id.tv_num, 4);
        sViewsWithIds.put(R.id.et_num, 5);
        sViewsWithIds.put(R.id.tv_total_num, 6);
        sViewsWithIds.put(R.id.rl_score, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.et_score, 9);
    }

    public final EditText numEdit;
    public final EditText scoreEdit;
    public final LinearLayout numLayout;
    public final LinearLayout scoreLayout;
    public final TextView numLabel;
    public final TextView questionTypeNameText;
    public final TextView scoreLabel;
    public final TextView totalNumText;
    public final View verticalLine;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public QuestionTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, as this binding has no variables.
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine id-found views.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.numEdit = (EditText) bindings[5];
        this.scoreEdit = (EditText) bindings[9];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other views are found by id.
        this.rootLayout.setTag(null);
        this.numLayout = (LinearLayout) bindings[3];
        this.scoreLayout = (LinearLayout) bindings[7];
        this.numLabel = (TextView) bindings[4];
        this.questionTypeNameText = (TextView) bindings[1];
        this.scoreLabel = (TextView) bindings[8];
        this.totalNumText = (TextView) bindings[6];
        this.verticalLine = (View) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit only records a pending pass, since no view depends on data.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the field returns hasPendingBindings to false.
            this.dirtyFlags = 0;
        }
    }

    public static QuestionTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QuestionTypeBinding) DataBindingUtil.inflate(inflater, R.layout.view_template_question_type, root, attachToRoot, bindingComponent);
    }

    public static QuestionTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds so the root tag is verified.
        return bind(inflater.inflate(R.layout.view_template_question_type, null, false), bindingComponent);
    }

    public static QuestionTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static QuestionTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException when the root tag does not match this layout's marker.
        if (!"layout/view_template_question_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionTypeBinding(bindingComponent, view);
    }
}
