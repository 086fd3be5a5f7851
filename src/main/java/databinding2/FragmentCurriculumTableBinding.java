/*
 * Wraps the fragment_curriculum_table layout, a LinearLayout root holding an included week_header
 * layout and a ViewFlipper exposed as curriculumFlipper. There are three variables: time slots,
 * current week and a show-header flag. Each sets its own dirty bit and requests a rebind.
 * executeBindings then forwards only the changed values into the included WeekHeaderBinding and
 * flushes it in the same pass. invalidateAll and hasPendingBindings also reach into the included
 * binding.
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

public class FragmentCurriculumTableBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0, the week_header include at 1 and the flipper at 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"week_header"},
            new int[] {1},
            new int[] {R.layout.week_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vf_curriculum_table, 2);
    }
    // views
    public final android.widget.ViewFlipper curriculumFlipper;
    private final WeekHeaderBinding weekHeader;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private long[] mTimeSlots;
    private int mCurrentWeek;
    private boolean mShowHeader;
    /**
     * Bits: 0x1 for time slots, 0x2 for current week, 0x4 for show-header, 0x8 for a full rebind
     * from invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FragmentCurriculumTableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.weekHeader = (WeekHeaderBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.curriculumFlipper = (android.widget.ViewFlipper) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because every mask in executeBindings includes it, so a full
                // rebind pushes all three values to the header.
                mDirtyFlags = 0x8L;
        }
        weekHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (weekHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 95, 94 and 43 route to the typed setters. A wrong type throws ClassCastException,
        // and a null for 94 or 43 throws NullPointerException when unboxed.
        switch(variableId) {
            case 95 :
                setTimeSlots((long[]) variable);
                return true;
            case 94 :
                setCurrentWeek((Integer) variable);
                return true;
            case 43 :
                setShowHeader((Boolean) variable);
                return true;
        }
        return false;
    }

    public void setTimeSlots(@Nullable long[] TimeSlots) {
        // Stores the array reference as given. The header receives it in executeBindings when bit
        // 0x1 or 0x8 is set.
        this.mTimeSlots = TimeSlots;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs callbacks registered on this binding for id 95.
        // requestRebind schedules the pass that applies the value.
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Nullable
    public long[] getTimeSlots() {
        return mTimeSlots;
    }
    public void setCurrentWeek(int CurrentWeek) {
        this.mCurrentWeek = CurrentWeek;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    public int getCurrentWeek() {
        return mCurrentWeek;
    }
    public void setShowHeader(boolean ShowHeader) {
        this.mShowHeader = ShowHeader;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public boolean isShowHeader() {
        return mShowHeader;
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
            mDirtyFlags = 0;
        }
        long[] timeSlots = mTimeSlots;
        int currentWeek = mCurrentWeek;
        boolean showHeader = mShowHeader;

        // The show-header value goes to the header's setToday. It runs when bit 0x4 or 0x8 is set,
        // which is mask 0xc.
        if ((dirtyFlags & 0xcL) != 0) {
                weekHeader.setToday(showHeader);
        }
        // Mask 0x9 means the time slots changed or a full rebind is due.
        if ((dirtyFlags & 0x9L) != 0) {
                weekHeader.setTimestamps(timeSlots);
        }
        // Example: after only setCurrentWeek(3), the flags are 0x2. 0x2 & 0xa is nonzero, so
        // setCurrentIndex(3) runs. 0x2 & 0xc and 0x2 & 0x9 are zero, so the other two setters are
        // skipped.
        if ((dirtyFlags & 0xaL) != 0) {
                weekHeader.setCurrentIndex(currentWeek);
        }
        // Flushes the header now, so its views reflect the values just set within this same pass
        // instead of waiting for its own scheduled rebind.
        weekHeader.executePendingBindings();
    }

    @NonNull
    public static FragmentCurriculumTableBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCurriculumTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_curriculum_table, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCurriculumTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCurriculumTableBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentCurriculumTableBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_curriculum_table, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static FragmentCurriculumTableBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCurriculumTableBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's root tag.
        if (!"layout/fragment_curriculum_table_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCurriculumTableBinding(bindingComponent, view);
    }
}
