/*
 * Wraps a layout made of a LinearLayout root holding one LineChart, and exposes both views as
 * final fields. There are no bound variables. The constructor resolves the two views and schedules
 * a bind pass that only clears the dirty flag, so configuring and filling the chart is left to the
 * caller.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class ViewAttendanceChartBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings is given null.
     */
    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The chart takes slot 1 and the root takes slot 0, so the bindings array has 2 entries.
        viewIdMap.put(R.id.chart_attendance, 1);
    }
    /**
     * Only bit 0x1, set by invalidateAll, is used. The -1 start is overwritten in the constructor.
     */
    private long dirtyFlags = -1L;
    // views
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    public final android.widget.LinearLayout llChart;

    public ViewAttendanceChartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The chart is found by ID; the root is found by its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewIdMap);
        this.lineChart = (com.github.mikephil.charting.charts.LineChart) bindings[1];
        this.llChart = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag once the view has been collected.
        this.llChart.setTag(null);
        setRootTag(root);
        // Schedules a bind pass, which has nothing to write here.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is rejected with false.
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
            dirtyFlags = this.dirtyFlags;
            // Resets the flag; there are no view updates to perform.
            this.dirtyFlags = 0;
        }
    }

    public static ViewAttendanceChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot) {
        return inflate(inflater, root, atRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewAttendanceChartBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_attendance_chart and returns it typed as this binding.
        return (ViewAttendanceChartBinding)DataBindingUtil.inflate(inflater, R.layout.view_attendance_chart, root, atRoot, bindingComponent);
    }
    public static ViewAttendanceChartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewAttendanceChartBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, so the root tag check in bind runs before construction.
        return bind(inflater.inflate(R.layout.view_attendance_chart, null, false), bindingComponent);
    }
    public static ViewAttendanceChartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewAttendanceChartBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that names the tag when the view is not the root of
        // view_attendance_chart.
        if (!"layout/view_attendance_chart_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewAttendanceChartBinding(bindingComponent, view);
    }
}
