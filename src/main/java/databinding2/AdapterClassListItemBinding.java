/*
 * Binds one TeachingClassBean onto a RelativeLayout row whose TextView shows the class name,
 * coloured according to the bean's isChecked flag; the row's CheckBox is exposed but never bound.
 * The bean is observed in slot 0, but onChangeClassInfo reacts only to the all-properties
 * notification. Every accepted change sets the same bit, so executeBindings reruns one block that
 * rewrites both the text and the colour.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.TeachingClassBean;

public class AdapterClassListItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * cb_class carries no binding expression, so it is mapped by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Index 2 places the CheckBox after the root (0) and the name view (1).
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.cb_class, 2);
    }

    /**
     * 0x1 means classInfo was replaced or fully changed, and 0x2 means a full invalidation; the
     * constructor replaces the initial -1 with 0x2.
     */
    private long dirtyFlags = -1;
    public final RelativeLayout rootLayout;
    public final TextView nameView;

    public final CheckBox checkBox;

    private TeachingClassBean classInfo;

    public AdapterClassListItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, filled by setClassInfo.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The CheckBox is not tag-cleared because it was found by id, and its checked state is
        // left to the code that uses it.
        this.checkBox = (CheckBox) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is inside mask 0x3, so the next pass rewrites the name and colour.
            dirtyFlags = 0x2L;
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
        // Only id 11 is accepted; other ids return false.
        switch(variableId) {
            case 11 :
                setClassInfo((TeachingClassBean) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setClassInfo(TeachingClassBean classInfo) {
        // Registers the new bean in slot 0 and drops the observer on the previous one.
        updateRegistration(0, classInfo);
        this.classInfo = classInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    public TeachingClassBean getClassInfo() {
        return classInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeClassInfo((TeachingClassBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClassInfo(TeachingClassBean ClassInfo, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. A notification for a single property returns false and
            // schedules nothing, so a changed isChecked shows only after a full notification,
            // setClassInfo or invalidateAll.
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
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
            dirtyFlags = this.dirtyFlags;
            // Snapshotting and clearing under the lock keeps bits raised during binding for the
            // next pass.
            this.dirtyFlags = 0;
        }
        int ClassInfoTeacherColorResource = 0;
        int ClassInfoTeacherColor = 0;
        boolean ClassInfoIsChecked = false;
        java.lang.String ClassInfoTeachingClassName = null;
        com.zaltano.acc369common.model.bean.TeachingClassBean ClassInfo = this.classInfo;

        // Both bits run the same full recompute.
        if ((dirtyFlags & 0x3L) != 0) {



                // Reads public fields; a null bean leaves isChecked false and the name null,
                // giving empty text in the main colour.
                if (ClassInfo != null) {
                    // read ClassInfo.isChecked
                    ClassInfoIsChecked = ClassInfo.isChecked;
                    // read ClassInfo.teachingClassName
                    ClassInfoTeachingClassName = ClassInfo.teachingClassName;
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(ClassInfoIsChecked) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read ClassInfo.isChecked ? R.color.text_color_blue : R.color.text_color_main
                ClassInfoTeacherColorResource = ClassInfoIsChecked ? com.zaltano.edu369.teacher.R.color.text_color_blue : com.zaltano.edu369.teacher.R.color.text_color_main;
                // getColorFromResource resolves the resource id through nameView's context into a
                // colour value for setTextColor. Example: isChecked true picks text_color_blue,
                // and false picks text_color_main.
                ClassInfoTeacherColor = getColorFromResource(nameView, ClassInfoTeacherColorResource);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, ClassInfoTeachingClassName);
            // The colour is set on every pass, so a recycled row always loses the previous bean's
            // highlight.
            this.nameView.setTextColor(ClassInfoTeacherColor);
        }
    }
    public static AdapterClassListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterClassListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates adapter_class_list_item and returns this binding with the given
        // component.
        return (AdapterClassListItemBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_class_list_item, root, attachToRoot, bindingComponent);
    }
    public static AdapterClassListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterClassListItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag in bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_class_list_item, null, false), bindingComponent);
    }
    public static AdapterClassListItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static AdapterClassListItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this exact tag; anything else throws a RuntimeException.
        if (!"layout/adapter_class_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterClassListItemBinding(bindingComponent, view);
    }
}
