/*
 * Binds one row of a list of teaching classes: the class name, a people count, an invite code
 * line, and a check icon with a highlighted name colour when the row is selected. The class bean
 * and the selected flag are set separately, and each records its own dirty bit. The bean's change
 * notices with field id 79 set bit 0x4, which refreshes only the people count. executeBindings
 * reads and clears the bits, works out each value under the mask of the bits it depends on, and
 * applies it under the same mask.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.TeachingClassBean;

public class TeachingClassItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id lookups: every view here is found through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayout rootLayout;
    private final ImageView checkIcon;
    public final TextView nameText;
    public final TextView inviteCodeText;
    public final TextView peopleCountText;
    // variables
    private TeachingClassBean teachingClass;
    private boolean selected;

    // 0x1: teaching class, 0x2: selected, 0x4: one of the class properties, 0x8: full rebind
    private long dirtyFlags = -1;

    public TeachingClassItemBinding(DataBindingComponent bindingComponent, View root) {
        // One watched slot for the class bean; the selected flag is a plain value and is not
        // watched.
        super(bindingComponent, root, 1);
        // Five slots; each cast below relies on the layout placing that view at the index used.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkIcon = (ImageView) bindings[4];
        this.checkIcon.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.inviteCodeText = (TextView) bindings[2];
        this.inviteCodeText.setTag(null);
        this.peopleCountText = (TextView) bindings[3];
        this.peopleCountText.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit 0x8, which every mask in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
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
            // Id 42 is unboxed to boolean, so a null or non-Boolean value throws instead of
            // returning false.
            case 12 :
                setTeachingClass((TeachingClassBean) variable);
                break;
            case 42 :
                setSelected((boolean) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setTeachingClass(TeachingClassBean teachingClass) {
        // Moves the change subscription to the new bean, so notices from the old one stop dirtying
        // this row.
        updateRegistration(0, teachingClass);
        this.teachingClass = teachingClass;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public TeachingClassBean getTeachingClass() {
        return teachingClass;
    }

    /**
     * Only this setter marks bit 0x2; nothing else reports a change in selection.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public boolean isSelected() {
        return selected;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTeachingClassChanged((TeachingClassBean) object, fieldId);
        }
        return false;
    }
    private boolean onTeachingClassChanged(TeachingClassBean teachingClass, int fieldId) {
        switch (fieldId) {
            // Field id 0 means all properties changed, treated like a new bean.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // Field 79 sets 0x4, which only the people count's mask 0xd includes.
            case 79: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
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
        TeachingClassBean teachingClass = this.teachingClass;
        boolean teachingClassSelected = this.selected;
        boolean teachingClassInviteCodeNotEmpty;
        String teachingClassTeachingClassName;
        String peopleCountTextValue;
        String inviteCodeTextValue;
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: getStudentSum() of 25 gives "25" followed by the people string; a null bean
            // gives "0" followed by it.
            String teachingClassStudentSum = "" + (teachingClass != null ? teachingClass.getStudentSum() : 0);
            peopleCountTextValue = teachingClassStudentSum + this.peopleCountText.getResources().getString(R.string.people);
            // Name and invite code depend on the bean or a full rebind (0x9), not on field 79.
            if ((dirtyFlags & 0x9L) != 0) {
                String teachingClassInviteCode;
                if (teachingClass != null) {
                    teachingClassInviteCode = teachingClass.inviteCode;
                    teachingClassTeachingClassName = teachingClass.teachingClassName;
                } else {
                    teachingClassTeachingClassName = null;
                    teachingClassInviteCode = null;
                }
                boolean teachingClassInviteCodeEmpty = TextUtils.isEmpty(teachingClassInviteCode);
                // The label is built whatever the code is; whether the line shows is decided
                // separately below.
                inviteCodeTextValue = this.inviteCodeText.getResources().getString(R.string.invite_code)
                        + this.inviteCodeText.getResources().getString(R.string.colon) + teachingClassInviteCode;
                teachingClassInviteCodeNotEmpty = !teachingClassInviteCodeEmpty;
                if ((dirtyFlags & 0x9L) != 0) {
                    // Bit 0x20 marks a non-empty code and 0x10 an empty one; these local bits only
                    // steer the state check below.
                    if (teachingClassInviteCodeNotEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            } else {
                inviteCodeTextValue = null;
                teachingClassInviteCodeNotEmpty = false;
                teachingClassTeachingClassName = null;
            }
        } else {
            inviteCodeTextValue = null;
            teachingClassInviteCodeNotEmpty = false;
            teachingClassTeachingClassName = null;
            peopleCountTextValue = null;
        }
        int nameTextColor;
        int checkIconVisibility;
        // Selection (0x2) or a full rebind decides these. Example: selected true gives the blue
        // colour and a visible check; false gives the main colour and GONE.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if (teachingClassSelected) {
                    dirtyFlags |= 0x200L | 0x800L;
                } else {
                    dirtyFlags |= 0x100L | 0x400L;
                }
            }
            nameTextColor = teachingClassSelected
                    ? getColorFromResource(nameText, com.zaltano.edu369.teacher.R.color.text_color_blue)
                    : getColorFromResource(nameText, com.zaltano.edu369.teacher.R.color.text_color_main);
            checkIconVisibility = teachingClassSelected ? View.VISIBLE : View.GONE;
        } else {
            nameTextColor = 0;
            checkIconVisibility = 0;
        }
        boolean teachingClassStateV;
        // The state is read only when the code is non-empty (0x20), so a class without a code
        // never needs it.
        if ((dirtyFlags & 0x20L) != 0) {
            teachingClassStateV = "v".equals(teachingClass != null ? teachingClass.state : null);
        } else {
            teachingClassStateV = false;
        }
        // the invite code is shown only when it is set and the state is "v"
        int inviteCodeVisibility;
        if ((dirtyFlags & 0x9L) != 0) {
            // An empty code forces false, whatever the state check gave.
            if (!teachingClassInviteCodeNotEmpty) {
                teachingClassStateV = false;
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (teachingClassStateV) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // Example: a non-empty code with state "v" gives VISIBLE; the same code with any other
            // state, or a null bean, gives GONE.
            inviteCodeVisibility = teachingClassStateV ? View.VISIBLE : View.GONE;
        } else {
            inviteCodeVisibility = 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Applied under 0xa, the same mask that computed them, so the 0 placeholders never
            // reach the views.
            this.checkIcon.setVisibility(checkIconVisibility);
            this.nameText.setTextColor(nameTextColor);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Text and visibility are applied together under 0x9, the only mask under which they
            // were computed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, teachingClassTeachingClassName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.inviteCodeText, inviteCodeTextValue);
            this.inviteCodeText.setVisibility(inviteCodeVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Under 0xd, so both a new bean and a field 79 notice refresh the count.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.peopleCountText, peopleCountTextValue);
        }
    }
    public static TeachingClassItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TeachingClassItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TeachingClassItemBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_classes, root, attachToRoot, bindingComponent);
    }
    public static TeachingClassItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TeachingClassItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_classes, null, false), bindingComponent);
    }
    public static TeachingClassItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TeachingClassItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other view throws.
        if (!"layout/adapter_classes_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeachingClassItemBinding(bindingComponent, view);
    }
}
