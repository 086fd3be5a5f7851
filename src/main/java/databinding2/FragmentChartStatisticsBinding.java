/*
 * Wraps the fragment_chart_statistics layout, a ScrollView root with eight views looked up by id:
 * two LinearLayouts, four TextViews and two LineCharts, split by id name into a job set and an
 * exam set. Every view except the root is exposed publicly, so the fragment sets texts and chart
 * data on them directly. The binding declares no variables. Its cycle only raises and clears one
 * dirty bit, and executeBindings writes nothing to the views.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class FragmentChartStatisticsBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each set follows one pattern: group layout, subject name, description, then chart. The
        // job set takes slots 1 to 4 and the exam set slots 5 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_chart_job, 1);
        sViewsWithIds.put(R.id.tv_job_subject_name, 2);
        sViewsWithIds.put(R.id.tv_job_chart_desc, 3);
        sViewsWithIds.put(R.id.chart_job, 4);
        sViewsWithIds.put(R.id.ll_chart_exam, 5);
        sViewsWithIds.put(R.id.tv_exam_subject_name, 6);
        sViewsWithIds.put(R.id.tv_exam_chart_desc, 7);
        sViewsWithIds.put(R.id.chart_exam, 8);
    }
    // views
    public final com.github.mikephil.charting.charts.LineChart examChart;
    public final com.github.mikephil.charting.charts.LineChart jobChart;
    public final android.widget.LinearLayout llChartExam;
    public final android.widget.LinearLayout llChartJob;
    /**
     * The ScrollView root is private. Callers get it through getRoot.
     */
    private final android.widget.ScrollView scrollRoot;
    public final android.widget.TextView tvExamChartDesc;
    public final android.widget.TextView tvExamSubjectName;
    public final android.widget.TextView tvJobChartDesc;
    public final android.widget.TextView tvJobSubjectName;
    private long mDirtyFlags = -1L;

    public FragmentChartStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight id-mapped views. The array must reach slot 8,
        // the highest one read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Each cast must match the view type at that slot in the layout, or construction throws
        // ClassCastException.
        this.examChart = (com.github.mikephil.charting.charts.LineChart) bindings[8];
        this.jobChart = (com.github.mikephil.charting.charts.LineChart) bindings[4];
        this.llChartExam = (android.widget.LinearLayout) bindings[5];
        this.llChartJob = (android.widget.LinearLayout) bindings[1];
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.tvExamChartDesc = (android.widget.TextView) bindings[7];
        this.tvExamSubjectName = (android.widget.TextView) bindings[6];
        this.tvJobChartDesc = (android.widget.TextView) bindings[3];
        this.tvJobSubjectName = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Called last, so the pending rebind is recorded once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // No id is accepted. Setting a variable on this binding has no effect and reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass only consumes the flag. Chart data and texts stay whatever the fragment
            // last set.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentChartStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the ScrollView's layout_ attributes are ignored at inflation.
        return bind(inflater.inflate(R.layout.fragment_chart_statistics, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChartStatisticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentChartStatisticsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_chart_statistics, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static FragmentChartStatisticsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChartStatisticsBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view not inflated from fragment_chart_statistics, or one already bound and so missing
        // its tag, throws RuntimeException.
        if (!"layout/fragment_chart_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChartStatisticsBinding(bindingComponent, view);
    }
}
