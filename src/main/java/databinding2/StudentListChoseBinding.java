/*
 * Binds a student's nickname and user number into a selectable row and keeps them in step with the
 * student object. setStudentInfo registers the object in observation slot 0, so a later change
 * notification from it reaches onFieldChange. onStudentInfoChanged then marks the same dirty bit
 * the setter uses, and the next executeBindings pass copies both strings into their text views.
 * The checkbox is public and found by id but is not driven by the binding, and the two text views
 * are private, so callers reach them only through the bound data.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.AppCompatCheckBox;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.StudentInfo;
import com.zaltano.edu369.teacher.R;

public class StudentListChoseBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the checkbox is located by id, at slot 3; slots 0 to 2 are the root and the two
        // text views, located by tag.
        sViewsWithIds.put(R.id.cb_chosed, 3);
    }
    // views
    public final AppCompatCheckBox cbChosen;
    private final TextView tvNickname;
    private final TextView tvUserSno;
    public final LinearLayout rootLayout;
    private StudentInfo studentInfo;
    // runtime
    private long mDirtyFlags = -1L;

    public StudentListChoseBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 reserves a single observation slot, the one setStudentInfo fills at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cbChosen = (AppCompatCheckBox) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNickname = (TextView) bindings[1];
        this.tvNickname.setTag(null);
        this.tvUserSno = (TextView) bindings[2];
        this.tvUserSno.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so both texts are written on the first pass even while
        // no student is set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 forces a full pass; 0x1 marks a new or changed student, and executeBindings
                // covers both with mask 0x3.
                mDirtyFlags = 0x2L;
        }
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 40 maps to the student; any other id returns false.
            case 40 :
                setStudentInfo((StudentInfo) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
            }

    public void setStudentInfo(StudentInfo studentInfo) {
        // Registering before storing the field ties change notifications to the new object and
        // replaces the listener on any previous one, so only the current student can mark this row
        // dirty.
        updateRegistration(0, studentInfo);
        this.studentInfo = studentInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public StudentInfo getStudentInfo() {
        return studentInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registration this binding makes, so every other slot returns
                // false.
                return onStudentInfoChanged((StudentInfo) object, fieldId);
        }
        return false;
    }
    private boolean onStudentInfoChanged(StudentInfo studentInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty; any other field id returns false and triggers
            // no rebind.
            case 0: {
                synchronized(this) {
                        // Uses the same bit as setStudentInfo, since both texts come from the one
                        // object.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, so a change arriving mid-pass
            // sets its bit again and is picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String studentInfoNickname = null;
        final StudentInfo studentInfo = this.studentInfo;
        String studentInfoUserSno = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null student leaves both strings null, which blanks the two text views.
                if(studentInfo != null) {
                    // read studentInfo.nickname
                    studentInfoNickname = studentInfo.nickname;
                    // read studentInfo.userSno
                    studentInfoUserSno = studentInfo.userSno;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, studentInfoNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserSno, studentInfoUserSno);
        }
    }
    public static StudentListChoseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StudentListChoseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StudentListChoseBinding)android.databinding.DataBindingUtil
        .inflate(inflater, R.layout.adapter_student_list_chose, root, attachToRoot, bindingComponent);
    }
    public static StudentListChoseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StudentListChoseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the root to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.adapter_student_list_chose, null, false), bindingComponent);
    }
    public static StudentListChoseBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StudentListChoseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root not tagged for this layout's variant 0 throws, with the actual tag in the
        // message.
        if (!"layout/adapter_student_list_chose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentListChoseBinding(bindingComponent, view);
    }
}
