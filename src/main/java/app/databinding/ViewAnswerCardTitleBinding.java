/*
 * Binds the view_answer_card_title layout, a root LinearLayout holding a paper-name TextView and a
 * summary LinearLayout with spend-time and correct-rate texts, and exposes each as a public field.
 * Callers set the three texts directly through those fields, because no data is bound. The static
 * methods inflate the layout, or accept an already inflated root, check its marker tag and
 * construct the binding. Rebind passes only clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class ViewAnswerCardTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four child ids to slots 1 through 4, so the array mapBindings returns needs at
     * least five elements.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_paper_name, 1);
        sViewsWithIds.put(R.id.ll_answer_card_summary, 2);
        sViewsWithIds.put(R.id.tv_spend_time, 3);
        sViewsWithIds.put(R.id.tv_correct_rate, 4);
    }

    public final LinearLayout llAnswerCardSummary;
    /**
     * Public root field; the same LinearLayout is also returned by getRoot.
     */
    public final LinearLayout mboundView0;
    public final TextView tvCorrectRate;
    public final TextView tvPaperName;
    public final TextView tvSpendTime;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public ViewAnswerCardTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, and the summary LinearLayout lands in slot 2 between the paper name
        // in slot 1 and the two summary texts in slots 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llAnswerCardSummary = (LinearLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the marker tag means bind cannot be called on this root again without throwing.
        this.mboundView0.setTag(null);
        this.tvCorrectRate = (TextView) bindings[4];
        this.tvPaperName = (TextView) bindings[1];
        this.tvSpendTime = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the rebind-all bit, and requestRebind schedules the pass that clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // No variable ids exist for this layout, so every call returns false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clears the pending flag in the same locked step as the read, and no text is set
            // here.
            mDirtyFlags = 0;
        }
    }

    public static ViewAnswerCardTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewAnswerCardTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout resource comes from a different R class than the ids in sViewsWithIds.
        return (ViewAnswerCardTitleBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.acc369common.R.layout.view_answer_card_title, root, attachToRoot, bindingComponent);
    }
    public static ViewAnswerCardTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewAnswerCardTitleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A detached inflate, so the root has no layout parameters from a parent.
        return bind(inflater.inflate(com.zaltano.acc369common.R.layout.view_answer_card_title, null, false), bindingComponent);
    }
    public static ViewAnswerCardTitleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ViewAnswerCardTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root still tagged "layout/view_answer_card_title_0" gets a binding, and anything
        // else throws with the tag it found.
        if (!"layout/view_answer_card_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewAnswerCardTitleBinding(bindingComponent, view);
    }
}
