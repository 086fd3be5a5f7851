/*
 * Binds one lesson card by joining a CurriculumTableBean's teaching class name and location into
 * the single TextView tvLesson. Setting the bean or getting a whole-bean change from it marks bit
 * 0x1, and invalidateAll marks 0x2. executeBindings rebuilds and applies the text whenever either
 * bit is set.
 */
package databinding2;

import com.zaltano.edu369.teacher.R;

public class LessonSelectorItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is looked up by id; both views are reached through their binding tags.
        sViewsWithIds = null;
    }
    // views
    private final android.support.v7.widget.CardView cardView;
    public final android.widget.TextView tvLesson;
    // variables
    private com.zaltano.acc369common.model.bean.CurriculumTableBean mCurriculumTable;

    /**
     * Starts with every bit set, but the constructor replaces it with 0x2 through invalidateAll
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;
    public LessonSelectorItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot, used for the bean passed to setCurriculumTable.
        super(bindingComponent, root, 1);
        // Two bound views: the card at slot 0 and the lesson text at slot 1, and the casts below
        // rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.tvLesson = (android.widget.TextView) bindings[1];
        this.tvLesson.setTag(null);
        this.cardView = (android.support.v7.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Requests the first pass; without a bean it joins two null parts.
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
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable) {
        // Only variable id 8 is known here; any other id returns false and changes nothing.
        boolean variableSet = true;
            if (8 == variableId) {
                setCurriculumTable((com.zaltano.acc369common.model.bean.CurriculumTableBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setCurriculumTable(com.zaltano.acc369common.model.bean.CurriculumTableBean CurriculumTable) {
        // Re-points observation slot 0 to the new bean so its change events reach onFieldChange.
        updateRegistration(0, CurriculumTable);
        this.mCurriculumTable = CurriculumTable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.zaltano.acc369common.model.bean.CurriculumTableBean getCurriculumTable() {
        return mCurriculumTable;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurriculumTable((com.zaltano.acc369common.model.bean.CurriculumTableBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-bean change, field id 0, leads to a rebind; any other field id returns false.
     */
    private boolean onChangeCurriculumTable(com.zaltano.acc369common.model.bean.CurriculumTableBean CurriculumTable, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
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
        // Flags are read and cleared under one lock, so bits set during the pass trigger a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teachingClassName = null;
        java.lang.String location = null;
        java.lang.String lessonText = null;
        com.zaltano.acc369common.model.bean.CurriculumTableBean curriculumTable = mCurriculumTable;

        // 0x3 is the bean bit or the full refresh; without either, lessonText stays null and is
        // not applied.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean both parts stay null, and string concatenation writes each as the
            // word null.
            if (curriculumTable != null) {
                // read curriculumTable.teachingClassName
                teachingClassName = curriculumTable.getTeachingClassName();
                // read curriculumTable.location
                location = curriculumTable.getLocation();
            }
            // teachingClassName + "\n@" + location
            lessonText = (teachingClassName) + ("\n@") + (location);
        }
        // Applied under the same 0x3 condition it was built under: "Class 2" and "Room 5" give
        // "Class 2" on one line and "@Room 5" on the next.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvLesson, lessonText);
        }
    }
    public static LessonSelectorItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LessonSelectorItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_lesson_selector_item, root, attachToRoot, bindingComponent);
    }
    public static LessonSelectorItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LessonSelectorItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.adapter_lesson_selector_item, null, false), bindingComponent);
    }
    public static LessonSelectorItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LessonSelectorItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/adapter_lesson_selector_item_0 is accepted; any other throws
        // RuntimeException.
        if (!"layout/adapter_lesson_selector_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LessonSelectorItemBinding(bindingComponent, view);
    }
}
