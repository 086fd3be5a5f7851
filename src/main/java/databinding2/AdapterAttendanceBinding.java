/*
 * Binds one AttendanceTeacherInfoBean and one click listener onto a RelativeLayout row that holds
 * three TextViews: a name, a rate text, and a state text that also takes a state background. Each
 * setter records what changed as a bit in dirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock, then writes only the views whose bits are set. The
 * bean is the single observed field (slot 0), so its property notifications come back through
 * onFieldChange and mark only the bits for the property that changed. Instances come from the
 * static inflate and bind factories, which require the layout's root tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.AttendanceTeacherInfoBean;

public class AdapterAttendanceBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout has no included layouts to map.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null because no view here is located only by its id; every mapped view carries a binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit meanings: 0x1 means teacherInfo was replaced or all its properties changed, 0x2 the
     * click listener, 0x4 teacher property 4, 0x8 teacher property 6, and 0x10 a full
     * invalidation. The initial -1 is overwritten by the constructor's call to invalidateAll.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;
    private final TextView nameView;
    private final TextView rateView;
    public final TextView stateView;

    private AttendanceTeacherInfoBean teacherInfo;
    private View.OnClickListener clickListener;

    public AdapterAttendanceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots, and setTeacherInfo fills slot 0 through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Collects the 4 tagged views into an array ordered by their binding tags; indices 0 to 3
        // must agree with the casts below, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that was used to locate the view, so the view's tag is free for other
        // use.
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.rateView = (TextView) bindings[2];
        this.rateView.setTag(null);
        this.stateView = (TextView) bindings[3];
        this.stateView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing, because 0x10 appears in every mask tested in
            // executeBindings and so on its own forces every view to be rewritten.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one that only records a listener change.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for an unknown id so the caller can tell the variable belongs to another
        // layout; a value of the wrong type for a known id throws ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            case 40 :
                setTeacherInfo((AttendanceTeacherInfoBean) variable);
                break;
            case 58 :
                setClickListener((View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setTeacherInfo(AttendanceTeacherInfoBean teacherInfo) {
        // Moves the observer in slot 0 from the previous bean to this one; passing null leaves
        // nothing observed, and the bound texts become null.
        updateRegistration(0, teacherInfo);
        this.teacherInfo = teacherInfo;
        synchronized(this) {
            // Bit 0x1 dirties every teacher-derived view, because it is contained in masks 0x1d,
            // 0x11, 0x15 and 0x19.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public AttendanceTeacherInfoBean getTeacherInfo() {
        return teacherInfo;
    }
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is not registered for observation, so this setter is the only way its bit
        // gets set.
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTeacherInfo((AttendanceTeacherInfoBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeacherInfo(AttendanceTeacherInfoBean TeacherInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the data binding notification for all properties at once, so it
            // dirties the same bit as swapping the bean.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 4 reaches only rateView, because bit 0x4 falls inside mask 0x15 and outside
            // masks 0x11 and 0x19.
            case 4: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            // Property 6 reaches only stateView's text through mask 0x19; the background under
            // mask 0x11 is left alone.
            case 6: {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        // Unhandled property ids return false, so no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during binding sets
        // fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String atName = null;
        java.lang.String atStateDesc = null;
        com.zaltano.acc369common.model.bean.AttendanceTeacherInfoBean TeacherInfo = this.teacherInfo;
        java.lang.String atRateDesc = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        android.graphics.drawable.Drawable attStateDrawble = null;

        // 0x1d is the union of the three bean-reading masks, so the bean is not read at all when
        // only the listener changed (0x2).
        if ((dirtyFlags & 0x1dL) != 0) {


            // Name and drawable share mask 0x11 and are reread only for a new bean or a full
            // invalidation. Example: after a property-6 notification the flags are 0x8, and 0x8 &
            // 0x11 is 0, so only the state text is reread.
            if ((dirtyFlags & 0x11L) != 0) {

                // With a null bean these values stay null, so the views are cleared instead of
                // keeping the previous row's data.
                if (TeacherInfo != null) {
                    // read TeacherInfo.atName
                    atName = TeacherInfo.getAtName();
                    // read TeacherInfo.attStateDrawble
                    attStateDrawble = TeacherInfo.getAttStateDrawble();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {


                    if (TeacherInfo != null) {
                        // read TeacherInfo.attStateDesc
                        atStateDesc = TeacherInfo.getAttStateDesc();
                    }
            }
            if ((dirtyFlags & 0x15L) != 0) {


                    if (TeacherInfo != null) {
                        // read TeacherInfo.atRateDesc
                        atRateDesc = TeacherInfo.getAtRateDesc();
                    }
            }
        }
        // Mask 0x12 matches a new listener or a full invalidation; a null listener is passed
        // through unchanged.
        if ((dirtyFlags & 0x12L) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, atName);
            // stateView takes its background from this block but its text from the separate 0x19
            // block below, so the two update independently.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.stateView, attStateDrawble);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rateView, atRateDesc);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateView, atStateDesc);
        }
    }
    public static AdapterAttendanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates with the default DataBindingComponent; DataBindingUtil inflates
        // adapter_attendance and returns this binding for it.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAttendanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterAttendanceBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_attendance, root, attachToRoot, bindingComponent);
    }
    public static AdapterAttendanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAttendanceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching; bind then checks the root tag before
        // constructing.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_attendance, null, false), bindingComponent);
    }
    public static AdapterAttendanceBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAttendanceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; any other view throws a RuntimeException
        // instead of producing a mismatched binding.
        if (!"layout/adapter_attendance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAttendanceBinding(bindingComponent, view);
    }
}
