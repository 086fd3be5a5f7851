/*
 * Shows one timetable entry from three variables: a CurriculumTableBean, a preformatted date range
 * string and a click listener for the attendance row. Each setter stores its value, sets its own
 * bit in mDirtyFlags under the lock and requests a rebind. executeBindings then takes and clears
 * the bits and updates only the views fed by the changed variables. The constructor maps seven
 * views through mapBindings and queues a full rebind, and the static inflate and bind methods are
 * the ways to get an instance for this layout.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.CurriculumTableBean;
import com.zaltano.edu369.teacher.R;

/**
 * Binding for activity_lesson_info: one timetable entry (class, time of day, place and date
 * range), a "new" mark, and the attendance row whose click goes to the click listener.
 */
public class ActivityLessonInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 0 to 4 hold the views with binding expressions, whose tags the constructor clears; the
     * two ids here add slots 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The listener tells the attendance row by its id rl_attendance, so the row is found by id
        // (slot 6) and given the listener in executeBindings; the mark is slot 5.
        sViewsWithIds.put(R.id.iv_new_mark, 5);
        sViewsWithIds.put(R.id.rl_attendance, 6);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView classNameText;
    private final TextView lessonTimeText;
    private final TextView locationText;
    private final TextView dateRangeText;
    /**
     * Only outside code can change newMark, because executeBindings never touches it.
     */
    public final ImageView newMark;
    public final RelativeLayout attendanceLayout;
    // variables
    private CurriculumTableBean mTableBean;
    private String mDateRange;
    private View.OnClickListener mClickListener;
    // 0x1 table bean, 0x2 date range, 0x4 click listener, 0x8 full rebind
    private long mDirtyFlags = -1L;

    public ActivityLessonInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the slot count, covering indices 0 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.classNameText = (TextView) bindings[1];
        this.classNameText.setTag(null);
        this.lessonTimeText = (TextView) bindings[2];
        this.lessonTimeText.setTag(null);
        this.locationText = (TextView) bindings[3];
        this.locationText.setTag(null);
        this.dateRangeText = (TextView) bindings[4];
        this.dateRangeText.setTag(null);
        this.newMark = (ImageView) bindings[5];
        this.attendanceLayout = (RelativeLayout) bindings[6];
        setRootTag(root);
        // The first pass uses 0x8, which matches all three masks in executeBindings (0x9, 0xa and
        // 0xc), so every bound view is written.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns 0x8 instead of ORing, so any bits set earlier are dropped; that is
            // harmless because 0x8 already redoes every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 49 is the table bean, 25 the date range and 14 the click listener; other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // A value of the wrong type, such as a non-String for id 25, throws ClassCastException at
        // the cast.
        if (49 == variableId) {
            setTableBean((CurriculumTableBean) variable);
        } else if (25 == variableId) {
            setDateRange((String) variable);
        } else if (14 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTableBean(CurriculumTableBean tableBean) {
        // Each setter marks its variable dirty even when the value is unchanged, so setting it
        // again still rebinds.
        this.mTableBean = tableBean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public CurriculumTableBean getTableBean() {
        return mTableBean;
    }

    public void setDateRange(String dateRange) {
        // A null date range is allowed and blanks dateRangeText on the next pass.
        this.mDateRange = dateRange;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    public String getDateRange() {
        return mDateRange;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        // Rebind requests are batched, so several setters called in a row lead to one
        // executeBindings with all their bits set, for example 0x1 | 0x4 = 0x5.
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means a setter that runs mid-pass is not lost;
            // it only schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals fix one value of each variable for the whole pass.
        CurriculumTableBean tableBean = mTableBean;
        String dateRange = mDateRange;
        View.OnClickListener clickListener = mClickListener;
        String teachingClassName = null;
        String lessonTime = null;
        String location = null;
        // 0x9 is the table bean or a full rebind; a null bean clears the texts.
        if ((dirtyFlags & 0x9L) != 0) {
            if (tableBean != null) {
                // The texts come from the bean's getters except the lesson time, which joins the
                // public fields beginTime and endTime; with 8:00 and 8:45 it reads "8:00 - 8:45",
                // and a null field prints as "null" through string concatenation.
                teachingClassName = tableBean.getTeachingClassName();
                location = tableBean.getLocation();
                // tableBean.beginTime + " - " + tableBean.endTime
                lessonTime = tableBean.beginTime + " - " + tableBean.endTime;
            }
        }
        // The 0x9 test is repeated so the three texts are written only on a pass that read them; a
        // listener-only pass with flags 0x4 skips both blocks.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.classNameText, teachingClassName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lessonTimeText, lessonTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, location);
        }
        // 0xa is the date range or a full rebind.
        if ((dirtyFlags & 0xaL) != 0) {
            // Only the date range bit and the full-rebind bit reach this view, so a new table bean
            // leaves the date text as it was.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dateRangeText, dateRange);
        }
        // 0xc is the listener or a full rebind.
        if ((dirtyFlags & 0xcL) != 0) {
            // Only the attendance row gets the listener; a null listener leaves the row with no
            // click listener.
            this.attendanceLayout.setOnClickListener(clickListener);
        }
    }

    public static ActivityLessonInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout id decides which binding class DataBindingUtil makes, which is why the cast to
     * this class holds.
     */
    public static ActivityLessonInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLessonInfoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_lesson_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityLessonInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLessonInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and never attaches the view, then hands it to bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.activity_lesson_info, null, false), bindingComponent);
    }

    public static ActivityLessonInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLessonInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout is rejected before any cast.
        if (!"layout/activity_lesson_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // The constructor maps the views and schedules the first full rebind.
        return new ActivityLessonInfoBinding(bindingComponent, view);
    }
}
