/*
 * Binds the attendance-detail layout to typed view fields and gives one click listener to the five
 * filter items. The static table gives each view with an id a slot in the array that mapBindings
 * fills, and the constructor copies those slots into final fields and then marks everything dirty.
 * setClickListener, or setVariable with id 58, stores the listener and sets a dirty bit.
 * requestRebind defers the work until executeBindings takes and clears the bits under the lock and
 * sets the listener on the items. Static inflate and bind helpers build an instance, and bind
 * accepts only a root that carries this layout's tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.edu369.teacher.R;

public class AttendanceDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps a view id to its slot in the bindings array. Slot 0 belongs to the root, so the indexes
     * start at 1. Lookups go by id, so the order of the puts does not matter.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_attendance, 6);
        sViewsWithIds.put(R.id.ll_attendance_rate, 7);
        sViewsWithIds.put(R.id.tv_rate, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.rl_statistic, 10);
        sViewsWithIds.put(R.id.tv_all_desc, 11);
        sViewsWithIds.put(R.id.tv_all, 12);
        sViewsWithIds.put(R.id.line_all, 13);
        sViewsWithIds.put(R.id.tv_at_desc, 14);
        sViewsWithIds.put(R.id.tv_at, 15);
        sViewsWithIds.put(R.id.line_at, 16);
        sViewsWithIds.put(R.id.tv_ab_desc, 17);
        sViewsWithIds.put(R.id.tv_ab, 18);
        sViewsWithIds.put(R.id.line_ab, 19);
        sViewsWithIds.put(R.id.tv_la_desc, 20);
        sViewsWithIds.put(R.id.tv_la, 21);
        sViewsWithIds.put(R.id.line_la, 22);
        sViewsWithIds.put(R.id.tv_le_desc, 23);
        sViewsWithIds.put(R.id.tv_le, 24);
        sViewsWithIds.put(R.id.line_le, 25);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.swipe_refresh_layout, 26);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.recyclerview, 27);
        // The five filter items also keep their ids, by which the activity tells them apart.
        sViewsWithIds.put(R.id.ll_at, 1);
        sViewsWithIds.put(R.id.ll_ab, 2);
        sViewsWithIds.put(R.id.ll_all, 3);
        sViewsWithIds.put(R.id.ll_la, 4);
        sViewsWithIds.put(R.id.ll_le, 5);
    }
    // views
    public final android.view.View lineAb;
    public final android.view.View lineAll;
    public final android.view.View lineAt;
    public final android.view.View lineLa;
    public final android.view.View lineLe;
    public final android.widget.LinearLayout allItem;
    public final android.widget.LinearLayout atItem;
    public final android.widget.LinearLayout abItem;
    public final android.widget.LinearLayout attendanceRateLayout;
    public final android.widget.LinearLayout laItem;
    public final android.widget.LinearLayout leItem;
    private final android.widget.RelativeLayout rootLayout;
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerView;
    public final android.widget.RelativeLayout attendanceLayout;
    public final android.widget.RelativeLayout statisticLayout;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView abCount;
    public final android.widget.TextView abDesc;
    public final android.widget.TextView allCount;
    public final android.widget.TextView allDesc;
    public final android.widget.TextView atCount;
    public final android.widget.TextView atDesc;
    public final android.widget.TextView laCount;
    public final android.widget.TextView laDesc;
    public final android.widget.TextView leCount;
    public final android.widget.TextView leDesc;
    public final android.widget.TextView nameText;
    public final android.widget.TextView rateText;
    // variables
    private android.view.View.OnClickListener mClickListener;
    /**
     * Pending-work bits: 0x1 means the listener changed, and 0x2 comes from invalidateAll and
     * forces a full pass. The value starts at -1 (all bits set), but the constructor's
     * invalidateAll overwrites it with 0x2.
     */
    private long dirtyFlags = -1L;

    public AttendanceDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fills 28 slots, indexes 0 to 27, where 27 is the largest value in sViewsWithIds. For
        // example, tv_at maps to 15, so atCount below reads bindings[15].
        final Object[] bindings = mapBindings(bindingComponent, root, 28, includedLayouts, sViewsWithIds);
        this.lineAb = (android.view.View) bindings[19];
        this.lineAll = (android.view.View) bindings[13];
        this.lineAt = (android.view.View) bindings[16];
        this.lineLa = (android.view.View) bindings[22];
        this.lineLe = (android.view.View) bindings[25];
        this.allItem = (android.widget.LinearLayout) bindings[3];
        // Tags are cleared only on the views that take part in binding, which are the five items
        // and the root. Views that only need a typed field keep theirs.
        this.allItem.setTag(null);
        this.atItem = (android.widget.LinearLayout) bindings[1];
        this.atItem.setTag(null);
        this.abItem = (android.widget.LinearLayout) bindings[2];
        this.abItem.setTag(null);
        this.attendanceRateLayout = (android.widget.LinearLayout) bindings[7];
        this.laItem = (android.widget.LinearLayout) bindings[4];
        this.laItem.setTag(null);
        this.leItem = (android.widget.LinearLayout) bindings[5];
        this.leItem.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 is the root. Clearing its tag removes the layout tag that bind checks, so calling
        // bind again on the same view throws.
        this.rootLayout.setTag(null);
        this.recyclerView = (com.zaltano.framework.view.recyclerview.XRecyclerView) bindings[27];
        this.attendanceLayout = (android.widget.RelativeLayout) bindings[6];
        this.statisticLayout = (android.widget.RelativeLayout) bindings[10];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[26];
        this.abCount = (android.widget.TextView) bindings[18];
        this.abDesc = (android.widget.TextView) bindings[17];
        this.allCount = (android.widget.TextView) bindings[12];
        this.allDesc = (android.widget.TextView) bindings[11];
        this.atCount = (android.widget.TextView) bindings[15];
        this.atDesc = (android.widget.TextView) bindings[14];
        this.laCount = (android.widget.TextView) bindings[21];
        this.laDesc = (android.widget.TextView) bindings[20];
        this.leCount = (android.widget.TextView) bindings[24];
        this.leDesc = (android.widget.TextView) bindings[23];
        this.nameText = (android.widget.TextView) bindings[9];
        this.rateText = (android.widget.TextView) bindings[8];
        // Stores this binding on the root so it can be found from the view. invalidateAll then
        // schedules the first pass, which applies whatever listener is set by then, possibly null.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // executeBindings tests 0x3 and rebinds the listener for either bit.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setter or
            // invalidateAll until the next pass clears the bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 58 is handled. A non-listener object makes the cast throw ClassCastException,
        // while null is accepted and clears the items' listener on the next pass.
        switch (variableId) {
            case 58 : // id of the click listener variable
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The field is written outside the lock, and only the bit is guarded. Several calls before the
     * pending pass runs collapse into one pass that uses the last listener.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A setter that races with this pass sets
        // fresh bits and gets its own later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so all five items get the same listener even if the field changes during the
        // pass.
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after the constructor the bits are 0x2, and 0x2 & 0x3 is nonzero, so the
        // listener is applied. Once the bits are back to 0, a later pass skips this block.
        if ((dirtyFlags & 0x3L) != 0) {

            this.allItem.setOnClickListener(clickListener);
            this.atItem.setOnClickListener(clickListener);
            this.abItem.setOnClickListener(clickListener);
            this.laItem.setOnClickListener(clickListener);
            this.leItem.setOnClickListener(clickListener);
        }
    }
    public static AttendanceDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AttendanceDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AttendanceDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_attendance_detail, root, attachToRoot, bindingComponent);
    }
    public static AttendanceDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AttendanceDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes from the XML go unused. It
        // then validates and wraps the root through bind.
        return bind(inflater.inflate(R.layout.activity_attendance_detail, null, false), bindingComponent);
    }
    public static AttendanceDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AttendanceDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag is rejected, including a root that is
        // already bound. The message shows the tag, or null.
        if (!"layout/activity_attendance_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttendanceDetailBinding(bindingComponent, view);
    }
}
