/*
 * Binds one list row that shows a teacher resource: a name text, a profile text and a round head
 * image looked up by id only. setTeacherResource stores the item, sets bit 0x1 and requests a
 * rebind, and executeBindings then copies the item's name and profile into the two text views. The
 * item's fields are read as plain values and are not observed. Later edits to the same object
 * therefore appear only after the resource is set again or the binding is invalidated.
 */
package databinding2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.model.bean.ResultVideoInfoList.TeacherResource;
import com.zaltano.edu369.teacher.R;

public class TeacherResourceListItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only iv_head is found by id (slot 3); tvName and tvProfile come from binding tags as slots 1
     * and 2.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_head, 3);
    }
    // views
    @NonNull
    public final com.zaltano.framework.view.customview.RoundImageView ivHead;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvProfile;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private TeacherResource mTeacherResource;

    /**
     * Bits: 0x1 the resource and 0x2 full invalidation. Both are tested through the same 0x3 mask.
     */
    private long mDirtyFlags = -1L;

    public TeacherResourceListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // ivHead is exposed as a field, but executeBindings never writes to it.
        this.ivHead = (com.zaltano.framework.view.customview.RoundImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvProfile = (android.widget.TextView) bindings[2];
        this.tvProfile.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Id 83 is the id setTeacherResource reports through notifyPropertyChanged; any other id
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 83 :
                setTeacherResource((TeacherResource) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Every call requests a rebind, even when the same object is passed again, so it also
     * refreshes the row after that object's fields change.
     */
    public void setTeacherResource(@Nullable TeacherResource TeacherResource) {
        this.mTeacherResource = TeacherResource;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Nullable
    public TeacherResource getTeacherResource() {
        return mTeacherResource;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String teacherResourceName = null;
        java.lang.String teacherResourceProfile = null;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local before the checks, so both text views are filled from one object.
        com.zaltano.acc369common.model.bean.ResultVideoInfoList.TeacherResource teacherResource = mTeacherResource;
        if ((dirtyFlags & 0x3L) != 0) {



                // With no resource set, name and profile stay null and both text views receive
                // null.
                if (teacherResource != null) {
                    // read teacherResource.name
                    teacherResourceName = teacherResource.name;
                    // read teacherResource.profile
                    teacherResourceProfile = teacherResource.profile;
                }
        }
        // Uses the same 0x3 mask as the block above, so values are computed and applied in exactly
        // the same cases.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfile, teacherResourceProfile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, teacherResourceName);
        }
    }
    @NonNull
    public static TeacherResourceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeacherResourceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<TeacherResourceListItemBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.radapter_teacher_resource_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static TeacherResourceListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeacherResourceListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent means no parent's layout parameters are applied during
        // inflation.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.radapter_teacher_resource_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static TeacherResourceListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static TeacherResourceListItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from a different layout throws here.
        if (!"layout/radapter_teacher_resource_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TeacherResourceListItemBinding(bindingComponent, view);
    }
}
