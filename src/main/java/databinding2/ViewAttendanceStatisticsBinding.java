/*
 * Wraps a two-part attendance statistics layout: a rate row and a count row, each a LinearLayout
 * containing a TextView. All five views, including the root, are exposed as public final fields.
 * No variables are bound, so executeBindings only clears the flag, and callers set the texts
 * themselves.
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
 * Slots 1 and 2 form the rate row and slots 3 and 4 the count row, with the root in slot 0.
 */
public class ViewAttendanceStatisticsBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // IDs ll_attendance_rate and tv_attendance_rate map to slots 1 and 2; the count IDs map to
        // slots 3 and 4.
        viewIdMap.put(R.id.ll_attendance_rate, 1);
        viewIdMap.put(R.id.tv_attendance_rate, 2);
        viewIdMap.put(R.id.ll_attendance_count, 3);
        viewIdMap.put(R.id.tv_attendance_count, 4);
    }
    /**
     * Holds only bit 0x1 from invalidateAll. The initial -1 is replaced by the constructor.
     */
    private long dirtyFlags = -1L;
    // views
    public final android.widget.LinearLayout attendanceCountLayout;
    public final android.widget.LinearLayout attendanceRateLayout;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvEndLabel;
    public final android.widget.TextView tvStartLabel;

    public ViewAttendanceStatisticsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 5 views; each cast below must use the slot given in viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewIdMap);
        this.attendanceCountLayout = (android.widget.LinearLayout) bindings[3];
        this.attendanceRateLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's binding tag is cleared after lookup; the ID-found views keep their tags.
        this.rootLayout.setTag(null);
        // tvEndLabel holds the view with ID tv_attendance_count, slot 4.
        this.tvEndLabel = (android.widget.TextView) bindings[4];
        // tvStartLabel holds the view with ID tv_attendance_rate, slot 2.
        this.tvStartLabel = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Schedules one bind pass, which only resets the flag.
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
        // Accepts no variables, so any id returns false.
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
            // Resetting the flag is all there is to do, because the layout has no expressions.
            this.dirtyFlags = 0;
        }
    }

    public static ViewAttendanceStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot) {
        return inflate(inflater, root, atRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewAttendanceStatisticsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_attendance_statistics, attaching it to root if atRoot is
        // true.
        return (ViewAttendanceStatisticsBinding)DataBindingUtil.inflate(inflater, R.layout.view_attendance_statistics, root, atRoot, bindingComponent);
    }
    public static ViewAttendanceStatisticsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewAttendanceStatisticsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached and hands the result to bind, so the tag is checked.
        return bind(inflater.inflate(R.layout.view_attendance_statistics, null, false), bindingComponent);
    }
    public static ViewAttendanceStatisticsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewAttendanceStatisticsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view not inflated from view_attendance_statistics makes this throw a RuntimeException
        // with the tag in its message.
        if (!"layout/view_attendance_statistics_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewAttendanceStatisticsBinding(bindingComponent, view);
    }
}
