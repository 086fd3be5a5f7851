/*
 * Binds one StudentAttendanceInfo and a click listener onto a RelativeLayout row that shows a
 * student name, an optional student number and an attendance state, plus a state container located
 * only by its id. The info object is observed in slot 0. Its notifications mark everything derived
 * from it, or just the state when property 75 changes. executeBindings takes and clears the stored
 * bits, calls only the getters the set bits require, and hands the state string to
 * BindingAdapters.bindAttendanceState to render stateView.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.AttendanceDetailInfo;

public class AdapterAttendanceStudentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * rl_state has no binding expression, so it is mapped by id and lands at index 4 of the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.rl_state, 4);
    }

    /**
     * Bit meanings: 0x1 means studentInfo was replaced or all its properties changed, 0x2 the
     * click listener, 0x4 property 75, and 0x8 a full invalidation.
     */
    private long dirtyFlags = -1;
    private final TextView nameView;
    private final TextView snoView;
    public final RelativeLayout rootLayout;
    public final RelativeLayout stateLayout;
    public final TextView stateView;

    private AttendanceDetailInfo.StudentAttendanceInfo studentInfo;
    private View.OnClickListener clickListener;

    public AdapterAttendanceStudentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by setStudentInfo.
        super(bindingComponent, root, 1);
        // Five views: the four tagged ones at indices 0 to 3, plus rl_state at index 4 from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        this.snoView = (TextView) bindings[2];
        this.snoView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // No setTag(null) here, because this view was found by id rather than by a binding tag.
        this.stateLayout = (RelativeLayout) bindings[4];
        this.stateView = (TextView) bindings[3];
        this.stateView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is in masks 0xd, 0x9 and 0xa, so a full invalidation rewrites every bound view.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a wrong-typed value for a known id throws ClassCastException.
        switch(variableId) {
            case 40 :
                setStudentInfo((AttendanceDetailInfo.StudentAttendanceInfo) variable);
                break;
            case 13 :
                setClickListener((View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setStudentInfo(AttendanceDetailInfo.StudentAttendanceInfo studentInfo) {
        // Moves the observer in slot 0 to the new object; after that, notifications from the old
        // object no longer mark this row.
        updateRegistration(0, studentInfo);
        this.studentInfo = studentInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public AttendanceDetailInfo.StudentAttendanceInfo getStudentInfo() {
        return studentInfo;
    }
    public void setClickListener(View.OnClickListener clickListener) {
        // The listener is stored but not observed, so only this setter dirties bit 0x2.
        this.clickListener = clickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so other slots never mark anything.
        switch (localFieldId) {
            case 0 :
                return onChangeStudentInfo((AttendanceDetailInfo.StudentAttendanceInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStudentInfo(AttendanceDetailInfo.StudentAttendanceInfo StudentInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 signals that all properties changed, so it is treated like swapping the
            // object.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 75 reaches only the state view, because bit 0x4 is in mask 0xd but not in
            // 0x9.
            case 75: {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Any other property id is ignored and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps bits set during this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String studentName = null;
        int snoVisibility = 0;
        java.lang.String state = null;
        java.lang.String userSno = null;
        com.zaltano.acc369common.model.bean.AttendanceDetailInfo.StudentAttendanceInfo studentInfo = this.studentInfo;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0xd covers a new object, property 75 or a full invalidation. Example: after a
        // property-75 notification the flags are 0x4; 0x4 & 0xd is non-zero, so state is reread,
        // while 0x4 & 0x9 is 0, so name and number are not.
        if ((dirtyFlags & 0xdL) != 0) {



                // A null object leaves state null, and that null is passed on to
                // bindAttendanceState.
                if (studentInfo != null) {
                    // read studentInfo.state
                    state = studentInfo.getState();
                }
            // Name and number are reread only for a new object or a full invalidation.
            if ((dirtyFlags & 0x9L) != 0) {


                    if (studentInfo != null) {
                        // read studentInfo.studentName
                        studentName = studentInfo.getStudentName();
                        // read studentInfo.userSno
                        userSno = studentInfo.getUserSno();
                    }

                // read !TextUtils.isEmpty(studentInfo.userSno)
                boolean isSnoVisible = !android.text.TextUtils.isEmpty(userSno);
                if((dirtyFlags & 0x9L) != 0) {
                    if(isSnoVisible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read isSnoVisible ? View.VISIBLE : View.GONE
                snoVisibility = isSnoVisible ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        // The number's text and visibility are written together, so they always come from the same
        // read.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, studentName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.snoView, userSno);
            // An empty or null userSno gives GONE; any other value gives VISIBLE.
            this.snoView.setVisibility(snoVisibility);
        }
        // 0xa matches a listener change or a full invalidation.
        if ((dirtyFlags & 0xaL) != 0) {

            this.rootLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // State display is delegated to BindingAdapters.bindAttendanceState, which receives
            // null when there is no info object.
            app.binding.BindingAdapters.bindAttendanceState(this.stateView, state);
        }
    }
    public static AdapterAttendanceStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAttendanceStudentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (AdapterAttendanceStudentBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_attendance_student, root, attachToRoot, bindingComponent);
    }
    public static AdapterAttendanceStudentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAttendanceStudentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates adapter_attendance_student without a parent, then checks the tag in bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_attendance_student, null, false), bindingComponent);
    }
    public static AdapterAttendanceStudentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterAttendanceStudentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root without this exact tag by throwing a RuntimeException.
        if (!"layout/adapter_attendance_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterAttendanceStudentBinding(bindingComponent, view);
    }
}
