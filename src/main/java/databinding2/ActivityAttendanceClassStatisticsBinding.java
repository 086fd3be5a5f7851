/*
 * Wraps the attendance class statistics screen: a chart container above a SwipeRefreshLayout that
 * holds an XRecyclerView. No variables are bound, so the class only resolves the views once in the
 * constructor and exposes them. Refresh handling, list content and the chart are left to callers.
 * inflate and bind both end in the constructor, and bind first checks the root tag.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

/**
 * The root RelativeLayout is kept private; callers work with the three public views.
 */
public class ActivityAttendanceClassStatisticsBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // IDs come from two resource classes, and each maps to its own slot, 1 to 3. Slot 0 is the
        // root, so the array size is 4.
        viewIdMap.put(R.id.ll_attendance_chart, 1);
        viewIdMap.put(com.zaltano.acc369common.R.id.swipe_refresh_layout, 2);
        viewIdMap.put(com.zaltano.acc369common.R.id.recyclerview, 3);
    }
    /**
     * Bit 0x1 is the only one used, set by invalidateAll. -1 is just the value before the
     * constructor runs.
     */
    private long dirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout chartLayout;
    private final android.widget.RelativeLayout rootLayout;
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;

    public ActivityAttendanceClassStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The swipe layout sits in slot 2 and the list in slot 3. The casts below depend on this
        // order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includes, viewIdMap);
        this.chartLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root was found by its binding tag, which is cleared here. The ID-found views keep
        // theirs.
        this.rootLayout.setTag(null);
        this.recyclerView = (com.zaltano.framework.view.recyclerview.XRecyclerView) bindings[3];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        // Schedules a bind pass that only resets the dirty flag.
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
            // Remains true between invalidateAll and the next executeBindings.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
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
            // Only resets the flag, because nothing in the layout is bound to data.
            this.dirtyFlags = 0;
        }
    }

    public static ActivityAttendanceClassStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot) {
        return inflate(inflater, root, atRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAttendanceClassStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot, DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil yields this class when the layout is
        // activity_attendance_class_statistics.
        return (ActivityAttendanceClassStatisticsBinding)DataBindingUtil.inflate(inflater, R.layout.activity_attendance_class_statistics, root, atRoot, bindingComponent);
    }
    public static ActivityAttendanceClassStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAttendanceClassStatisticsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.activity_attendance_class_statistics, null, false), bindingComponent);
    }
    public static ActivityAttendanceClassStatisticsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAttendanceClassStatisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from any other layout, or with no tag, makes this throw a RuntimeException that
        // includes the tag.
        if (!"layout/activity_attendance_class_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAttendanceClassStatisticsBinding(bindingComponent, view);
    }
}
