/*
 * Binds a seven-column week header layout to three inputs: an array of day timestamps, a selected
 * column index and a today flag. Each setter stores its value, sets one bit in mDirtyFlags and
 * asks for a rebind. A later pass of executeBindings snapshots and clears those bits, then formats
 * each timestamp into its column's time text. When the today flag is set, it also gives the column
 * at the selected index a highlighted background, text colors and sizes, while the other columns
 * get the plain ones. The static inflate and bind methods build the binding from the week_header
 * layout, and the constructor maps its views and schedules a full first pass.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.framework.util.DateUtils;

/**
 * Exposes 22 public views (seven column containers, seven time texts, seven weekday texts and the
 * month text) plus the three bound values. Every view update happens inside executeBindings, never
 * directly in a setter.
 */
public class WeekHeaderBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry no binding tag are found by id instead. Only the month text is looked
        // up this way, and it lands in slot 22 of the 23-slot array the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_month, 22);
    }

    /**
     * Column containers for days 0 to 6; each gets either the highlight background or a
     * transparent one.
     */
    public final LinearLayout day5Layout;
    public final LinearLayout day1Layout;
    public final LinearLayout day6Layout;
    public final LinearLayout day0Layout;
    public final LinearLayout day4Layout;
    public final LinearLayout day2Layout;
    public final LinearLayout day3Layout;
    /**
     * Per-column text that shows the formatted timestamp; its color and size also follow the
     * highlight.
     */
    public final TextView day5TimeText;
    public final TextView day1TimeText;
    public final TextView day6TimeText;
    public final TextView day0TimeText;
    public final TextView day4TimeText;
    public final TextView day2TimeText;
    public final TextView day3TimeText;
    /**
     * No expression in executeBindings touches this view; it is only held as a reference for
     * callers.
     */
    public final TextView monthText;
    /**
     * Per-column weekday label; this class sets only its text color and size, never its text.
     */
    public final TextView day5WeekText;
    public final TextView day1WeekText;
    public final TextView day6WeekText;
    public final TextView day0WeekText;
    public final TextView day4WeekText;
    public final TextView day2WeekText;
    public final TextView day3WeekText;
    /**
     * Pending-change bits: 0x1 is the current index, 0x2 the timestamps, 0x4 the today flag and
     * 0x8 a full invalidation. Starting at -1 makes everything look pending until the
     * constructor's invalidateAll resets it to 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * Second word of dirty bits. No setter writes it and invalidateAll clears it, so in
     * executeBindings only its local copy receives branch bits.
     */
    private long mDirtyFlags1 = -1L;
    /**
     * Zero-based column to highlight; a value outside 0 to 6 matches no column, so nothing is
     * highlighted.
     */
    private int currentIndex;
    /**
     * Per-column timestamps read at indices 0 to 6; it may be null.
     */
    private long[] timestamps;
    /**
     * While false, no column is highlighted, whatever currentIndex holds.
     */
    private boolean today;
    /**
     * Root of the inflated layout, taken from slot 0 of the mapped views.
     */
    private final LinearLayout rootLayout;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
            mDirtyFlags1 = 0x0L;
        }
        // Asks the base class to schedule a pass of executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags1 != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Slot numbers follow the layout's tag order. For day k from 1 to 6, the container is at 3k-2,
     * the weekday text at 3k-1 and the time text at 3k. For example, day 4 uses slots 10, 11 and
     * 12. Day 0 comes last at 19, 20 and 21, after day 6 at 16 to 18.
     */
    public WeekHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the root's view tree once and fills 23 slots: 22 tagged views plus the month text
        // found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.day5Layout = (LinearLayout) bindings[13];
        // Each view located through its binding tag has that tag cleared once it is captured.
        this.day5Layout.setTag(null);
        this.day1Layout = (LinearLayout) bindings[1];
        this.day1Layout.setTag(null);
        this.day6Layout = (LinearLayout) bindings[16];
        this.day6Layout.setTag(null);
        this.day0Layout = (LinearLayout) bindings[19];
        this.day0Layout.setTag(null);
        this.day4Layout = (LinearLayout) bindings[10];
        this.day4Layout.setTag(null);
        this.day2Layout = (LinearLayout) bindings[4];
        this.day2Layout.setTag(null);
        this.day3Layout = (LinearLayout) bindings[7];
        this.day3Layout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.day5TimeText = (TextView) bindings[15];
        this.day5TimeText.setTag(null);
        this.day1TimeText = (TextView) bindings[3];
        this.day1TimeText.setTag(null);
        this.day6TimeText = (TextView) bindings[18];
        this.day6TimeText.setTag(null);
        this.day0TimeText = (TextView) bindings[21];
        this.day0TimeText.setTag(null);
        this.day4TimeText = (TextView) bindings[12];
        this.day4TimeText.setTag(null);
        this.day2TimeText = (TextView) bindings[6];
        this.day2TimeText.setTag(null);
        this.day3TimeText = (TextView) bindings[9];
        this.day3TimeText.setTag(null);
        // Found by id through sViewsWithIds rather than by tag, so its tag is left as it is.
        this.monthText = (TextView) bindings[22];
        this.day5WeekText = (TextView) bindings[14];
        this.day5WeekText.setTag(null);
        this.day1WeekText = (TextView) bindings[2];
        this.day1WeekText.setTag(null);
        this.day6WeekText = (TextView) bindings[17];
        this.day6WeekText.setTag(null);
        this.day0WeekText = (TextView) bindings[20];
        this.day0WeekText.setTag(null);
        this.day4WeekText = (TextView) bindings[11];
        this.day4WeekText.setTag(null);
        this.day2WeekText = (TextView) bindings[5];
        this.day2WeekText.setTag(null);
        this.day3WeekText = (TextView) bindings[8];
        this.day3WeekText.setTag(null);
        // Attaches this binding to the root view.
        setRootTag(root);
        // Schedules the first full pass. Before any setter runs, timestamps is null, so every
        // column formats the value 0; today is false, so all columns are drawn unhighlighted.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 43:
                setToday((boolean) variable);
                break;
            case 93:
                setTimestamps((long[]) variable);
                break;
            case 94:
                setCurrentIndex((int) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written before the lock is taken, while the bit is set under the lock, so
     * executeBindings picks up the change either on this pass or the next. Bit 0x1 belongs only to
     * the 0xd style mask, so the highlight is recomputed but the time texts are not reformatted.
     */
    public void setCurrentIndex(int CurrentIndex) {
        this.currentIndex = CurrentIndex;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    public int getCurrentIndex() {
        return this.currentIndex;
    }

    /**
     * Bit 0x2 belongs only to the 0xa mask, so this reformats the seven time texts without
     * touching colors or sizes. The array reference itself is kept, and later in-place writes to
     * it raise no bit of their own.
     */
    public void setTimestamps(long[] Timestamps) {
        this.timestamps = Timestamps;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    public long[] getTimestamps() {
        return this.timestamps;
    }

    /**
     * Bit 0x4 is in the 0xd mask, and every column's highlight depends on it, so toggling it
     * re-styles all seven columns.
     */
    public void setToday(boolean Today) {
        this.today = Today;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    public boolean isToday() {
        return this.today;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        long dirtyFlags1 = 0;
        // Copies and zeroes both words under the lock. A setter that runs while the views are
        // being updated sets a fresh bit and causes another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            dirtyFlags1 = mDirtyFlags1;
            mDirtyFlags1 = 0;
        }
        java.lang.String day0DateText = null;
        java.lang.String day1DateText = null;
        java.lang.String day2DateText = null;
        java.lang.String day3DateText = null;
        java.lang.String day4DateText = null;
        java.lang.String day5DateText = null;
        java.lang.String day6DateText = null;
        long timestampsGet0 = 0;
        long timestampsGet1 = 0;
        long timestampsGet2 = 0;
        long timestampsGet3 = 0;
        long timestampsGet4 = 0;
        long timestampsGet5 = 0;
        long timestampsGet6 = 0;
        boolean day5Current = false;
        boolean day6Current = false;
        boolean day0Current = false;
        boolean day4Current = false;
        boolean day1Current = false;
        boolean day2Current = false;
        boolean day3Current = false;
        int day5WeekTextColor = 0;
        float day5WeekTextSize = 0;
        int day5LayoutBackgroundColor = 0;
        int day5TimeTextColor = 0;
        float day5TimeTextSize = 0;
        int day6LayoutBackgroundColor = 0;
        int day6WeekTextColor = 0;
        int day6TimeTextColor = 0;
        float day6WeekTextSize = 0;
        float day6TimeTextSize = 0;
        int day4LayoutBackgroundColor = 0;
        float day4WeekTextSize = 0;
        float day4TimeTextSize = 0;
        int day4WeekTextColor = 0;
        int day4TimeTextColor = 0;
        float day1WeekTextSize = 0;
        float day1TimeTextSize = 0;
        int day1TimeTextColor = 0;
        int day1LayoutBackgroundColor = 0;
        int day1WeekTextColor = 0;
        int day0TimeTextColor = 0;
        float day0TimeTextSize = 0;
        int day0LayoutBackgroundColor = 0;
        int day0WeekTextColor = 0;
        float day0WeekTextSize = 0;
        int day2TimeTextColor = 0;
        float day2TimeTextSize = 0;
        int day2WeekTextColor = 0;
        float day2WeekTextSize = 0;
        int day2LayoutBackgroundColor = 0;
        int day3LayoutBackgroundColor = 0;
        float day3TimeTextSize = 0;
        float day3WeekTextSize = 0;
        int day3TimeTextColor = 0;
        int day3WeekTextColor = 0;
        // Reads the three fields once into locals, so the whole pass works from one set of values.
        int currentIndexJava = this.currentIndex;
        long[] timestampsGet = this.timestamps;
        boolean todayJava = this.today;
        boolean day5 = false;
        boolean day6 = false;
        boolean day0 = false;
        boolean day4 = false;
        boolean day1 = false;
        boolean day2 = false;
        boolean day3 = false;
        // The mask 0xa is 0x2 (timestamps) plus 0x8 (full pass). A null array leaves all seven
        // values at 0, but they are still formatted. The base class's getFromArray returns 0 for
        // an index past the end, so a five-element array yields 0 for columns 5 and 6.
        if ((dirtyFlags & 0xaL) != 0) {
            if (timestampsGet != null) {
                timestampsGet6 = getFromArray(timestampsGet, 6);
                timestampsGet5 = getFromArray(timestampsGet, 5);
                timestampsGet4 = getFromArray(timestampsGet, 4);
                timestampsGet3 = getFromArray(timestampsGet, 3);
                timestampsGet2 = getFromArray(timestampsGet, 2);
                timestampsGet1 = getFromArray(timestampsGet, 1);
                timestampsGet0 = getFromArray(timestampsGet, 0);
            }
            // Column N's time text comes from timestamps[N], passed to DateUtils.formatDate with
            // the pattern MM-dd.
            day6DateText = DateUtils.formatDate(timestampsGet6, "MM-dd");
            day5DateText = DateUtils.formatDate(timestampsGet5, "MM-dd");
            day4DateText = DateUtils.formatDate(timestampsGet4, "MM-dd");
            day3DateText = DateUtils.formatDate(timestampsGet3, "MM-dd");
            day2DateText = DateUtils.formatDate(timestampsGet2, "MM-dd");
            day1DateText = DateUtils.formatDate(timestampsGet1, "MM-dd");
            day0DateText = DateUtils.formatDate(timestampsGet0, "MM-dd");
        }
        // The mask 0xd is 0x1 (index) plus 0x4 (today) plus 0x8 (full pass). The today branch sets
        // exactly the bits the next block tests. The else-branch bits are not among those tests,
        // so with today false the comparisons are skipped.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                if (todayJava) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                    dirtyFlags |= 0x20000000000L;
                    dirtyFlags1 |= 0x8L;
                    dirtyFlags1 |= 0x20L;
                    dirtyFlags1 |= 0x20000L;
                } else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                    dirtyFlags |= 0x10000000000L;
                    dirtyFlags1 |= 0x4L;
                    dirtyFlags1 |= 0x10L;
                    dirtyFlags1 |= 0x10000L;
                }
            }
        }
        // These masks are the OR of the today-branch bits: 0x800|0x20000|0x80000|0x20000000000 =
        // 0x200000a0800, and 0x8|0x20|0x20000 = 0x20028. The block therefore runs only when today
        // is true. Each dayN is true only for the column equal to currentIndex, so an index such
        // as 7 or -1 leaves all of them false.
        if ((dirtyFlags & 0x200000a0800L) != 0 || (dirtyFlags1 & 0x20028L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                day5 = currentIndexJava == 5;
            }
            if ((dirtyFlags & 0x20000L) != 0) {
                day6 = currentIndexJava == 6;
            }
            if ((dirtyFlags1 & 0x8L) != 0) {
                day0 = currentIndexJava == 0;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                day4 = currentIndexJava == 4;
            }
            if ((dirtyFlags & 0x20000000000L) != 0) {
                day1 = currentIndexJava == 1;
            }
            if ((dirtyFlags1 & 0x20L) != 0) {
                day2 = currentIndexJava == 2;
            }
            if ((dirtyFlags1 & 0x20000L) != 0) {
                day3 = currentIndexJava == 3;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The column at currentIndex is highlighted only while today is set.
            if (todayJava) {
                // For example, with today true and currentIndex 3, only day3 is true, so only
                // day3Current becomes true. With today false, every dayNCurrent keeps its false
                // default.
                day5Current = day5 ? true : false;
                day6Current = day6 ? true : false;
                day0Current = day0 ? true : false;
                day4Current = day4 ? true : false;
                day1Current = day1 ? true : false;
                day2Current = day2 ? true : false;
                day3Current = day3 ? true : false;
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (day5Current) {
                    dirtyFlags |= 0x200000L;
                    dirtyFlags |= 0x200000000L;
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags1 |= 0x2L;
                } else {
                    dirtyFlags |= 0x100000L;
                    dirtyFlags |= 0x100000000L;
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags1 |= 0x1L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (day6Current) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x2000000000L;
                    dirtyFlags |= 0x2000000000000000L;
                    dirtyFlags1 |= 0x80L;
                    dirtyFlags1 |= 0x200L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x1000000000L;
                    dirtyFlags |= 0x1000000000000000L;
                    dirtyFlags1 |= 0x40L;
                    dirtyFlags1 |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (day4Current) {
                    dirtyFlags |= 0x800000L;
                    dirtyFlags |= 0x80000000000L;
                    dirtyFlags |= 0x200000000000000L;
                    dirtyFlags1 |= 0x8000L;
                    dirtyFlags1 |= 0x80000L;
                } else {
                    dirtyFlags |= 0x400000L;
                    dirtyFlags |= 0x40000000000L;
                    dirtyFlags |= 0x100000000000000L;
                    dirtyFlags1 |= 0x4000L;
                    dirtyFlags1 |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (day1Current) {
                    dirtyFlags |= 0x20000000L;
                    dirtyFlags |= 0x80000000L;
                    dirtyFlags |= 0x200000000000L;
                    dirtyFlags |= 0x800000000000000L;
                    dirtyFlags1 |= 0x2000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                    dirtyFlags |= 0x40000000L;
                    dirtyFlags |= 0x100000000000L;
                    dirtyFlags |= 0x400000000000000L;
                    dirtyFlags1 |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (day0Current) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000000L;
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x800000000L;
                    dirtyFlags |= 0x80000000000000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000000L;
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x400000000L;
                    dirtyFlags |= 0x40000000000000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (day2Current) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000000000000L;
                    dirtyFlags |= 0x8000000000000000L;
                    dirtyFlags1 |= 0x800000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000000000000L;
                    dirtyFlags |= 0x4000000000000000L;
                    dirtyFlags1 |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (day3Current) {
                    dirtyFlags |= 0x800000000000L;
                    dirtyFlags |= 0x2000000000000L;
                    dirtyFlags |= 0x8000000000000L;
                    dirtyFlags1 |= 0x800L;
                    dirtyFlags1 |= 0x200000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                    dirtyFlags |= 0x1000000000000L;
                    dirtyFlags |= 0x4000000000000L;
                    dirtyFlags1 |= 0x400L;
                    dirtyFlags1 |= 0x100000L;
                }
            }
            // Each column chooses between two resource sets by its dayNCurrent flag. Highlighted
            // means white text, the chosen-header background and the current_week or current_time
            // dimensions. Otherwise the column gets main-color weekday text, grey time text, a
            // transparent background and the plain dimensions. Colors are resolved through a
            // separately qualified R class, and dimensions through the imported R.
            day5WeekTextColor = day5Current ? getColorFromResource(this.day5WeekText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day5WeekText, com.zaltano.edu369.teacher.R.color.text_color_main);
            // getDimension yields a pixel value, and TextViewBindingAdapter.setTextSize applies it
            // as a pixel size.
            day5WeekTextSize = day5Current ? this.day5WeekText.getResources().getDimension(R.dimen.week_header_text_current_week) : this.day5WeekText.getResources().getDimension(R.dimen.week_header_text_week);
            day5LayoutBackgroundColor = day5Current ? getColorFromResource(this.day5Layout, com.zaltano.edu369.teacher.R.color.bg_color_curriculum_table_header_chosed) : getColorFromResource(this.day5Layout, com.zaltano.edu369.teacher.R.color.transparent);
            day5TimeTextColor = day5Current ? getColorFromResource(this.day5TimeText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day5TimeText, com.zaltano.edu369.teacher.R.color.text_color_grey);
            day5TimeTextSize = day5Current ? this.day5TimeText.getResources().getDimension(R.dimen.week_header_text_current_time) : this.day5TimeText.getResources().getDimension(R.dimen.week_header_text_time);
            day6LayoutBackgroundColor = day6Current ? getColorFromResource(this.day6Layout, com.zaltano.edu369.teacher.R.color.bg_color_curriculum_table_header_chosed) : getColorFromResource(this.day6Layout, com.zaltano.edu369.teacher.R.color.transparent);
            day6WeekTextColor = day6Current ? getColorFromResource(this.day6WeekText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day6WeekText, com.zaltano.edu369.teacher.R.color.text_color_main);
            day6TimeTextColor = day6Current ? getColorFromResource(this.day6TimeText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day6TimeText, com.zaltano.edu369.teacher.R.color.text_color_grey);
            day6WeekTextSize = day6Current ? this.day6WeekText.getResources().getDimension(R.dimen.week_header_text_current_week) : this.day6WeekText.getResources().getDimension(R.dimen.week_header_text_week);
            day6TimeTextSize = day6Current ? this.day6TimeText.getResources().getDimension(R.dimen.week_header_text_current_time) : this.day6TimeText.getResources().getDimension(R.dimen.week_header_text_time);
            day4LayoutBackgroundColor = day4Current ? getColorFromResource(this.day4Layout, com.zaltano.edu369.teacher.R.color.bg_color_curriculum_table_header_chosed) : getColorFromResource(this.day4Layout, com.zaltano.edu369.teacher.R.color.transparent);
            day4WeekTextSize = day4Current ? this.day4WeekText.getResources().getDimension(R.dimen.week_header_text_current_week) : this.day4WeekText.getResources().getDimension(R.dimen.week_header_text_week);
            day4TimeTextSize = day4Current ? this.day4TimeText.getResources().getDimension(R.dimen.week_header_text_current_time) : this.day4TimeText.getResources().getDimension(R.dimen.week_header_text_time);
            day4WeekTextColor = day4Current ? getColorFromResource(this.day4WeekText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day4WeekText, com.zaltano.edu369.teacher.R.color.text_color_main);
            day4TimeTextColor = day4Current ? getColorFromResource(this.day4TimeText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day4TimeText, com.zaltano.edu369.teacher.R.color.text_color_grey);
            day1WeekTextSize = day1Current ? this.day1WeekText.getResources().getDimension(R.dimen.week_header_text_current_week) : this.day1WeekText.getResources().getDimension(R.dimen.week_header_text_week);
            day1TimeTextSize = day1Current ? this.day1TimeText.getResources().getDimension(R.dimen.week_header_text_current_time) : this.day1TimeText.getResources().getDimension(R.dimen.week_header_text_time);
            day1TimeTextColor = day1Current ? getColorFromResource(this.day1TimeText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day1TimeText, com.zaltano.edu369.teacher.R.color.text_color_grey);
            day1LayoutBackgroundColor = day1Current ? getColorFromResource(this.day1Layout, com.zaltano.edu369.teacher.R.color.bg_color_curriculum_table_header_chosed) : getColorFromResource(this.day1Layout, com.zaltano.edu369.teacher.R.color.transparent);
            day1WeekTextColor = day1Current ? getColorFromResource(this.day1WeekText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day1WeekText, com.zaltano.edu369.teacher.R.color.text_color_main);
            day0TimeTextColor = day0Current ? getColorFromResource(this.day0TimeText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day0TimeText, com.zaltano.edu369.teacher.R.color.text_color_grey);
            day0TimeTextSize = day0Current ? this.day0TimeText.getResources().getDimension(R.dimen.week_header_text_current_time) : this.day0TimeText.getResources().getDimension(R.dimen.week_header_text_time);
            day0LayoutBackgroundColor = day0Current ? getColorFromResource(this.day0Layout, com.zaltano.edu369.teacher.R.color.bg_color_curriculum_table_header_chosed) : getColorFromResource(this.day0Layout, com.zaltano.edu369.teacher.R.color.transparent);
            day0WeekTextColor = day0Current ? getColorFromResource(this.day0WeekText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day0WeekText, com.zaltano.edu369.teacher.R.color.text_color_main);
            day0WeekTextSize = day0Current ? this.day0WeekText.getResources().getDimension(R.dimen.week_header_text_current_week) : this.day0WeekText.getResources().getDimension(R.dimen.week_header_text_week);
            day2TimeTextColor = day2Current ? getColorFromResource(this.day2TimeText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day2TimeText, com.zaltano.edu369.teacher.R.color.text_color_grey);
            day2TimeTextSize = day2Current ? this.day2TimeText.getResources().getDimension(R.dimen.week_header_text_current_time) : this.day2TimeText.getResources().getDimension(R.dimen.week_header_text_time);
            day2WeekTextColor = day2Current ? getColorFromResource(this.day2WeekText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day2WeekText, com.zaltano.edu369.teacher.R.color.text_color_main);
            day2WeekTextSize = day2Current ? this.day2WeekText.getResources().getDimension(R.dimen.week_header_text_current_week) : this.day2WeekText.getResources().getDimension(R.dimen.week_header_text_week);
            day2LayoutBackgroundColor = day2Current ? getColorFromResource(this.day2Layout, com.zaltano.edu369.teacher.R.color.bg_color_curriculum_table_header_chosed) : getColorFromResource(this.day2Layout, com.zaltano.edu369.teacher.R.color.transparent);
            day3LayoutBackgroundColor = day3Current ? getColorFromResource(this.day3Layout, com.zaltano.edu369.teacher.R.color.bg_color_curriculum_table_header_chosed) : getColorFromResource(this.day3Layout, com.zaltano.edu369.teacher.R.color.transparent);
            day3TimeTextSize = day3Current ? this.day3TimeText.getResources().getDimension(R.dimen.week_header_text_current_time) : this.day3TimeText.getResources().getDimension(R.dimen.week_header_text_time);
            day3WeekTextSize = day3Current ? this.day3WeekText.getResources().getDimension(R.dimen.week_header_text_current_week) : this.day3WeekText.getResources().getDimension(R.dimen.week_header_text_week);
            day3TimeTextColor = day3Current ? getColorFromResource(this.day3TimeText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day3TimeText, com.zaltano.edu369.teacher.R.color.text_color_grey);
            day3WeekTextColor = day3Current ? getColorFromResource(this.day3WeekText, com.zaltano.edu369.teacher.R.color.text_color_white) : getColorFromResource(this.day3WeekText, com.zaltano.edu369.teacher.R.color.text_color_main);
        }
        // Applied only on a timestamps change or a full pass, so changing only the index or the
        // today flag leaves the time texts as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.day5TimeText, day5DateText);
            TextViewBindingAdapter.setText(this.day1TimeText, day1DateText);
            TextViewBindingAdapter.setText(this.day6TimeText, day6DateText);
            TextViewBindingAdapter.setText(this.day0TimeText, day0DateText);
            TextViewBindingAdapter.setText(this.day4TimeText, day4DateText);
            TextViewBindingAdapter.setText(this.day2TimeText, day2DateText);
            TextViewBindingAdapter.setText(this.day3TimeText, day3DateText);
        }
        // All seven columns are re-styled together whenever the index, the today flag or a full
        // pass is pending. Moving the highlight must also return the previously highlighted column
        // to its plain look.
        if ((dirtyFlags & 0xdL) != 0) {
            // Converters.convertColorToDrawable wraps each int color in a ColorDrawable, which
            // then becomes the container's background.
            ViewBindingAdapter.setBackground(this.day5Layout, Converters.convertColorToDrawable(day5LayoutBackgroundColor));
            ViewBindingAdapter.setBackground(this.day1Layout, Converters.convertColorToDrawable(day1LayoutBackgroundColor));
            ViewBindingAdapter.setBackground(this.day6Layout, Converters.convertColorToDrawable(day6LayoutBackgroundColor));
            ViewBindingAdapter.setBackground(this.day0Layout, Converters.convertColorToDrawable(day0LayoutBackgroundColor));
            ViewBindingAdapter.setBackground(this.day4Layout, Converters.convertColorToDrawable(day4LayoutBackgroundColor));
            ViewBindingAdapter.setBackground(this.day2Layout, Converters.convertColorToDrawable(day2LayoutBackgroundColor));
            ViewBindingAdapter.setBackground(this.day3Layout, Converters.convertColorToDrawable(day3LayoutBackgroundColor));
            // Colors are set directly on the view, while sizes go through the adapter so they are
            // applied as pixels.
            this.day5TimeText.setTextColor(day5TimeTextColor);
            TextViewBindingAdapter.setTextSize(this.day5TimeText, day5TimeTextSize);
            this.day1TimeText.setTextColor(day1TimeTextColor);
            TextViewBindingAdapter.setTextSize(this.day1TimeText, day1TimeTextSize);
            this.day6TimeText.setTextColor(day6TimeTextColor);
            TextViewBindingAdapter.setTextSize(this.day6TimeText, day6TimeTextSize);
            this.day0TimeText.setTextColor(day0TimeTextColor);
            TextViewBindingAdapter.setTextSize(this.day0TimeText, day0TimeTextSize);
            this.day4TimeText.setTextColor(day4TimeTextColor);
            TextViewBindingAdapter.setTextSize(this.day4TimeText, day4TimeTextSize);
            this.day2TimeText.setTextColor(day2TimeTextColor);
            TextViewBindingAdapter.setTextSize(this.day2TimeText, day2TimeTextSize);
            this.day3TimeText.setTextColor(day3TimeTextColor);
            TextViewBindingAdapter.setTextSize(this.day3TimeText, day3TimeTextSize);
            this.day5WeekText.setTextColor(day5WeekTextColor);
            TextViewBindingAdapter.setTextSize(this.day5WeekText, day5WeekTextSize);
            this.day1WeekText.setTextColor(day1WeekTextColor);
            TextViewBindingAdapter.setTextSize(this.day1WeekText, day1WeekTextSize);
            this.day6WeekText.setTextColor(day6WeekTextColor);
            TextViewBindingAdapter.setTextSize(this.day6WeekText, day6WeekTextSize);
            this.day0WeekText.setTextColor(day0WeekTextColor);
            TextViewBindingAdapter.setTextSize(this.day0WeekText, day0WeekTextSize);
            this.day4WeekText.setTextColor(day4WeekTextColor);
            TextViewBindingAdapter.setTextSize(this.day4WeekText, day4WeekTextSize);
            this.day2WeekText.setTextColor(day2WeekTextColor);
            TextViewBindingAdapter.setTextSize(this.day2WeekText, day2WeekTextSize);
            this.day3WeekText.setTextColor(day3WeekTextColor);
            TextViewBindingAdapter.setTextSize(this.day3WeekText, day3WeekTextSize);
        }
    }

    /**
     * Uses the default binding component; otherwise it behaves the same as the four-argument
     * overload.
     */
    public static WeekHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil.inflate inflates week_header under root, attaching it only if attachToRoot
     * is true, and returns the binding created for it. The cast relies on that layout producing
     * this class.
     */
    public static WeekHeaderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WeekHeaderBinding) DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.week_header,
                root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent, using the default binding component.
     */
    public static WeekHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates week_header without a parent or attachment, then goes through bind, so the tag
     * check there applies.
     */
    public static WeekHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.week_header, null, false), bindingComponent);
    }

    /**
     * Uses the default binding component; see the two-argument bind.
     */
    public static WeekHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root of week_header carries the tag layout/week_header_0. Any other view is rejected
     * with a RuntimeException before mapping, because the slot casts in the constructor assume
     * this layout's view tree.
     */
    public static WeekHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/week_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WeekHeaderBinding(bindingComponent, view);
    }

}
