/*
 * Holds typed references to the views of the analysis layout and binds nothing to them. No
 * variable is accepted and no field is observed, so executeBindings only takes and clears the
 * dirty bits. An instance comes from a static inflate or bind method, which inflates the layout if
 * needed and checks the root's tag. The constructor then walks the tree once with mapBindings and
 * casts each slot to its view type. Shared state is the final view fields plus dirtyFlags, which
 * invalidateAll and executeBindings change only under the instance lock.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zaltano.acc369common.R;

public class AnalysisBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The constructor reads
     * the same slot numbers back, so a key and its cast must change together. Slot 0 is left for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before any
     * rebind runs.
     */
    private long dirtyFlags = -1;
    public final HorizontalBarChart barChart;
    public final ImageView ivQuestionNo;
    public final ImageView ivRightRate;
    public final LinearLayout llQuestionNo;
    public final LinearLayout llRightRate;
    private final LinearLayout rootLayout;
    public final RecyclerView rvQuestions;
    public final TextView tvChartTitle;
    public final TextView tvQuestionNo;
    public final TextView tvRightRate;
    public final View dividerLine;
    public final View viewEmpty;

    static {
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.bar_char, 2);
        sViewsWithIds.put(R.id.view_line, 3);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.ll_question_no, 4);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_question_no, 5);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.iv_question_no, 6);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.ll_right_rate, 7);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_right_rate, 8);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.iv_right_rate, 9);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.rl_students, 10);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.view_empty, 11);
    }

    public AnalysisBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable fields are registered, so onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0);
        // 12 equals the highest index, 11, plus one. The casts below fail if the layout's view
        // types differ.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.barChart = (HorizontalBarChart) bindings[2];
        this.ivQuestionNo = (ImageView) bindings[6];
        this.ivRightRate = (ImageView) bindings[9];
        this.llQuestionNo = (LinearLayout) bindings[4];
        this.llRightRate = (LinearLayout) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, after bind() has already checked it against the layout
        // tag; views reached by id keep their tags.
        this.rootLayout.setTag(null);
        this.rvQuestions = (RecyclerView) bindings[10];
        this.tvChartTitle = (TextView) bindings[1];
        this.tvQuestionNo = (TextView) bindings[5];
        this.tvRightRate = (TextView) bindings[8];
        this.dividerLine = (View) bindings[3];
        this.viewEmpty = (View) bindings[11];
        setRootTag(root);
        // Leaves bit 0x1 set, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings copies and zeroes the bits; no other
            // method here sets them.
            return dirtyFlags != 0;

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused: nothing is stored and the result is always false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            // The copy and the reset are done under the same lock, so an invalidateAll arriving
            // after this point counts as new pending work.
            this.dirtyFlags = 0;

        }

    }

    public static AnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AnalysisBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AnalysisBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_analysis, root, attachToRoot, bindingComponent);
    }

    public static AnalysisBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AnalysisBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind, so the root tag check runs here as
        // well.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_analysis, null, false), bindingComponent);
    }

    public static AnalysisBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AnalysisBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or with a null tag, throws here before the casts in the
        // constructor can run.
        if (!"layout/activity_analysis_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AnalysisBinding(bindingComponent, view);
    }
}
