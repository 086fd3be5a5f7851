/*
 * Holds direct references to the views of the student statistics fragment layout, looked up once
 * when the binding is built. Every factory call (inflate or bind) ends in the constructor, which
 * asks mapBindings to fill a seven-slot array, casts each slot into a field and then marks the
 * binding dirty. The layout has no variables or observed fields, so setVariable and onFieldChange
 * always return false and executeBindings only clears the dirty flags. The binding therefore works
 * as a typed view holder.
 */
package databinding2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class FragmentStatisticsStudentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots for views found by id. Slot 0 is the root, so the six ids here
     * fill slots 1 to 6, which is why mapBindings is asked for 7 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_chart, 1);
        sViewsWithIds.put(R.id.tv_subject_name, 2);
        sViewsWithIds.put(R.id.tv_chart_desc, 3);
        sViewsWithIds.put(R.id.chart, 4);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.recyclerview, 6);
    }
    // views
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final android.widget.LinearLayout llChart;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerView;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView tvChartDesc;
    @NonNull
    public final android.widget.TextView tvSubjectName;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings; invalidateAll narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentStatisticsStudentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed on is the number of observed local fields; this layout tracks none.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.chart = (com.github.mikephil.charting.charts.LineChart) bindings[4];
        this.llChart = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked, so handing this same root to bind again
        // fails that check.
        this.rootLayout.setTag(null);
        this.recyclerView = (com.zaltano.framework.view.recyclerview.XRecyclerView) bindings[6];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[5];
        this.tvChartDesc = (android.widget.TextView) bindings[3];
        this.tvSubjectName = (android.widget.TextView) bindings[2];
        // Stores this binding on the root view so the library can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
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

    public boolean setVariable(int variableId, @Nullable Object variable) 
    {
            return false;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the dirty flags under the lock. With no bound values there is nothing to
     * apply, so the only effect is to end the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentStatisticsStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component when the caller gives none.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStatisticsStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentStatisticsStudentBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.fragment_statistics_student, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentStatisticsStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStatisticsStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent's layout parameters are applied during inflation,
        // and then goes through bind for the tag check.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.fragment_statistics_student, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentStatisticsStudentBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentStatisticsStudentBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one whose tag a previous binding already cleared, fails
        // here with a RuntimeException that shows the tag it found.
        if (!"layout/fragment_statistics_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentStatisticsStudentBinding(bindingComponent, view);
    }
}
