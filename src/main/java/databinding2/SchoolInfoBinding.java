/*
 * Shows a SchoolInfo's name in a text view under a root LinearLayout. setSchoolInfo stores the
 * object, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * copies the name into the text view when either bit is set. The object is not registered for
 * observation, so changes to its fields appear only after setSchoolInfo or invalidateAll is called
 * again.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.SchoolInfo;
import com.zaltano.edu369.teacher.R;

public class SchoolInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. Both slots are filled from the layout's tagged views, whose tags
     * the constructor then clears.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final LinearLayout rootLayout;
    private final TextView schoolNameText;
    private SchoolInfo schoolInfo;
    private long dirtyFlags = -1L;

    public SchoolInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields: the SchoolInfo is stored but not observed.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the name text at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.schoolNameText = (TextView) bindings[1];
        this.schoolNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full refresh and 0x1 a new SchoolInfo. executeBindings reacts to
            // either through mask 0x3.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 40 is accepted. A value of another type for that id throws ClassCastException at
        // the cast.
        switch (variableId) {
            case 40:
                setSchoolInfo((SchoolInfo) variable);
                return true;
        }
        return false;
    }

    public void setSchoolInfo(SchoolInfo schoolInfo) {
        // Null is accepted and clears the name text on the next pass.
        this.schoolInfo = schoolInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public SchoolInfo getSchoolInfo() {
        return schoolInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no local field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String schoolInfoName = null;
        SchoolInfo schoolInfo = this.schoolInfo;
        // With a null schoolInfo the name stays null, so setText below clears the view.
        if ((dirtyFlags & 0x3L) != 0) {
            if (schoolInfo != null) {
                schoolInfoName = schoolInfo.name;
            }
        }
        // The same mask is tested twice: the first block only reads the value, the second writes
        // it to the view.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolNameText, schoolInfoName);
        }
    }

    public static SchoolInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static SchoolInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SchoolInfoBinding) DataBindingUtil.inflate(inflater, R.layout.view_school_info, root, attachToRoot, bindingComponent);
    }

    public static SchoolInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static SchoolInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_school_info, null, false), bindingComponent);
    }

    public static SchoolInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static SchoolInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag other than this layout's marker raises a RuntimeException.
        if (!"layout/view_school_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SchoolInfoBinding(bindingComponent, view);
    }
}
