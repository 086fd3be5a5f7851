/*
 * Binds one row of a swipeable class member list: the student's number, nickname and a gender icon
 * picked from the sex value. There is no click listener variable; the delete button and content
 * layout are only exposed as fields for outside code. setStudentInfo and the bean's change notices
 * record dirty bits and ask for a rebind. executeBindings reads and clears the bits and sets only
 * the views they feed. A notice with field id 57 sets bit 0x2, which refreshes only the number
 * text.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.StudentInfo;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.MySwipeLayout;

public class StudentItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The delete button and content layout are found by id; they get no bound values and their
        // tags are left as they are.
        sViewsWithIds.put(R.id.bt_delete, 4);
        sViewsWithIds.put(R.id.ll_content, 5);
    }
    // views
    public final Button deleteButton;
    public final LinearLayout contentLayout;
    private final ImageView genderIcon;
    public final MySwipeLayout swipeLayout;
    public final TextView nicknameText;
    public final TextView numberText;
    // variables
    private StudentInfo studentInfo;

    // 0x1: student info, 0x2: one of its properties, 0x4: full rebind
    private long dirtyFlags = -1;

    public StudentItemBinding(DataBindingComponent bindingComponent, View root) {
        // One watched slot: the student info registered in setStudentInfo.
        super(bindingComponent, root, 1);
        // Six slots; each cast below relies on the layout placing that view at the index used.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.deleteButton = (Button) bindings[4];
        this.contentLayout = (LinearLayout) bindings[5];
        this.genderIcon = (ImageView) bindings[3];
        this.genderIcon.setTag(null);
        this.swipeLayout = (MySwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.nicknameText = (TextView) bindings[2];
        this.nicknameText.setTag(null);
        this.numberText = (TextView) bindings[1];
        this.numberText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit so the first pass fills the number, nickname and icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only one variable id is known here; any other returns false.
            case 78 :
                setStudentInfo((StudentInfo) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setStudentInfo(StudentInfo studentInfo) {
        // Moves the change subscription to the new bean, so notices from the old one stop dirtying
        // this row.
        updateRegistration(0, studentInfo);
        this.studentInfo = studentInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public StudentInfo getStudentInfo() {
        return studentInfo;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStudentInfoChanged((StudentInfo) object, fieldId);
        }
        return false;
    }
    private boolean onStudentInfoChanged(StudentInfo studentInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, treated like a new bean.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 57 sets a bit that only the number text's mask 0x7 includes.
            case 57: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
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
            // Taken and cleared under the lock, so changes during this pass set bits for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String studentInfoSex = null;
        String studentInfoNickname = null;
        StudentInfo studentInfo = this.studentInfo;
        boolean studentInfoMale;
        String studentInfoNoText;
        if ((dirtyFlags & 0x7L) != 0) {
            // Sex and nickname depend on the bean itself or a full rebind (0x5), not on field 57.
            if ((dirtyFlags & 0x5L) != 0) {
                if (studentInfo != null) {
                    studentInfoSex = studentInfo.getSex();
                    studentInfoNickname = studentInfo.nickname;
                }
                // Example: sex "m" gives male and marks 0x40; any other value, null included,
                // marks 0x20 so the female check below runs. These high bits exist only in the
                // local copy.
                studentInfoMale = "m".equals(studentInfoSex);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (studentInfoMale) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
            } else {
                studentInfoMale = false;
                studentInfoSex = null;
                studentInfoNickname = null;
            }
            // Example: getNo() returning 12 gives "12"; a null bean gives "0". Computed for any of
            // 0x7, so a field 57 notice alone still refreshes it.
            studentInfoNoText = "" + (studentInfo != null ? studentInfo.getNo() : 0);
        } else {
            studentInfoNickname = null;
            studentInfoMale = false;
            studentInfoNoText = null;
            studentInfoSex = null;
        }
        Drawable genderDrawable;
        // not male: female icon for "f", otherwise no icon
        if ((dirtyFlags & 0x20L) != 0) {
            // Reached only when sex is not "m"; "f" loads the female drawable, which the male step
            // below keeps.
            boolean studentInfoFemale = "f".equals(studentInfoSex);
            if ((dirtyFlags & 0x20L) != 0) {
                if (studentInfoFemale) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            genderDrawable = studentInfoFemale ? getDrawableFromResource(genderIcon, R.drawable.icon_female) : null;
        } else {
            genderDrawable = null;
        }

        // Male replaces it with the male drawable; not male keeps the female result or null.
        // Without 0x5 the drawable is nulled, but it is then not applied.
        if ((dirtyFlags & 0x5L) != 0) {
            if (studentInfoMale) {
                genderDrawable = getDrawableFromResource(genderIcon, R.drawable.icon_male);
            }
        } else {
            genderDrawable = null;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null bean or a sex other than "m" or "f", the drawable is null and the icon
            // shown before is cleared.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.genderIcon, genderDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, studentInfoNickname);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numberText, studentInfoNoText);
        }
    }
    public static StudentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static StudentItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StudentItemBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_class_member, root, attachToRoot, bindingComponent);
    }
    public static StudentItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static StudentItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_class_member, null, false), bindingComponent);
    }
    public static StudentItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static StudentItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws.
        if (!"layout/adapter_class_member_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentItemBinding(bindingComponent, view);
    }
}
