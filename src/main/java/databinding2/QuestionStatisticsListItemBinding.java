/*
 * Fills one row of question statistics from a QuestionStatisticsViewModel and the row's position.
 * Both setters set a dirty bit and request a rebind, and executeBindings takes and clears the bits
 * under the lock. Three texts depend on the view model alone, while percentView's text comes from
 * getQuestionTypeName(position), so it also reloads when only the position changes. The static
 * factories inflate adapter_question_statistics_list_item or bind a root whose tag names it.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.localbean.QuestionStatisticsViewModel;

public class QuestionStatisticsListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is kept by id, so every bound view is found through its layout binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout container;
    public final android.widget.TextView labelView;
    public final android.widget.TextView valueView;
    public final android.widget.TextView percentView;
    public final android.widget.TextView rateView;
    // variables
    private int position;
    private QuestionStatisticsViewModel statistics;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public QuestionStatisticsListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 5 slots: the root container at 0, then percentView at 1, valueView
        // at 2, labelView at 3 and rateView at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.labelView = (android.widget.TextView) bindings[3];
        this.labelView.setTag(null);
        this.valueView = (android.widget.TextView) bindings[2];
        this.valueView.setTag(null);
        this.percentView = (android.widget.TextView) bindings[1];
        this.percentView.setTag(null);
        this.rateView = (android.widget.TextView) bindings[4];
        this.rateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both masks executeBindings checks (0x6 and 0x7), so the first pass
                // fills all four texts.
                mDirtyFlags = 0x4L;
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
        // Id 82 is unboxed to int, so null or a non-Integer throws; id 8 throws ClassCastException
        // on a wrong type; other ids return false.
        switch (variableId) {
            case 82 :
                setPosition((int) variable);
                break;
            case 8 :
                setStatistics((QuestionStatisticsViewModel) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPosition(int position) {
        // position stays 0 until this is called, so a row bound without it asks
        // getQuestionTypeName(0).
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    public int getPosition() {
        return position;
    }
    public void setStatistics(QuestionStatisticsViewModel statistics) {
        this.statistics = statistics;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public QuestionStatisticsViewModel getStatistics() {
        return statistics;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so edits inside statistics appear only after
        // setStatistics or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed in one locked step, so a setter that runs while the
            // texts are updated leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        int position = this.position;
        QuestionStatisticsViewModel statistics = this.statistics;
        java.lang.String statisticsLabel = null;
        java.lang.String statisticsValue = null;
        java.lang.String statisticsRate = null;
        java.lang.String statisticsPercent = null;

        // Mask 0x6 is statistics or all; a position change alone (0x1) skips these three reads and
        // their views.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null statistics leaves every text null, which clears the views it feeds.
                if (statistics != null) {
                    // read statistics.getRightRateText()
                    statisticsRate = statistics.getRightRateText();
                    // read statistics.getTitle()
                    statisticsLabel = statistics.getTitle();
                    // read statistics.getCompletionRateText()
                    statisticsValue = statistics.getCompletionRateText();
                }
        }
        // 0x7 adds position to the mask, because getQuestionTypeName takes it. For example,
        // calling setPosition(2) alone recomputes getQuestionTypeName(2) without touching the
        // other three texts.
        if ((dirtyFlags & 0x7L) != 0) {

                if (statistics != null) {
                    // read statistics.getQuestionTypeName(position)
                    statisticsPercent = statistics.getQuestionTypeName(position);
                }
        }
        // These three views update together under 0x6, so setting statistics always rewrites all
        // of them even when only one value changed.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, statisticsLabel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, statisticsValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateView, statisticsRate);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // percentView is the only view under 0x7, so it is the one view rewritten on every
            // setter call.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.percentView, statisticsPercent);
        }
    }
    public static QuestionStatisticsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionStatisticsListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QuestionStatisticsListItemBinding)DataBindingUtil.<QuestionStatisticsListItemBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_question_statistics_list_item, root, attachToRoot, bindingComponent);
    }
    public static QuestionStatisticsListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionStatisticsListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind, so the root tag check runs.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_question_statistics_list_item, null, false), bindingComponent);
    }
    public static QuestionStatisticsListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionStatisticsListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, null included, throws RuntimeException and no binding
        // is made.
        if (!"layout/adapter_question_statistics_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionStatisticsListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): position
        flag 1 (0x2L): statistics
        flag 2 (0x4L): null
    flag mapping end*/
}
