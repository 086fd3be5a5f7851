/*
 * Wraps the subject module fragment layout, whose root linear layout holds one expandable list,
 * and exposes that list as elvList. The constructor fills a two-slot array through mapBindings,
 * with the list found by id in slot 1, and then marks the binding dirty. executeBindings later
 * only clears that flag, because the layout binds no variables and observes no fields.
 */
package databinding2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class FragmentSubjectModuleBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The single entry puts elv_list in slot 1, after the root in slot 0, which matches the count
     * of 2 given to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.elv_list, 1);
    }
    // views
    @NonNull
    public final android.widget.ExpandableListView elvList;
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * With all bits set at construction, hasPendingBindings stays true until executeBindings has
     * run once.
     */
    private long mDirtyFlags = -1L;

    public FragmentSubjectModuleBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.elvList = (android.widget.ExpandableListView) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the layout marker tag from the root once it has been read; bind tests for that
        // tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout uses.
                mDirtyFlags = 0x1L;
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
     * Returns false for every id, because the layout declares no variables.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) 
    {
            return false;
    }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only swaps the flags for zero under the lock; no view is changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSubjectModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSubjectModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentSubjectModuleBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.fragment_subject_module, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSubjectModuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSubjectModuleBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This parentless inflate-then-bind path differs from the attach-capable overload above,
        // which hands the work to DataBindingUtil.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.fragment_subject_module, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSubjectModuleBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSubjectModuleBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not this layout's marker, for example a view inflated from
        // another layout.
        if (!"layout/fragment_subject_module_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSubjectModuleBinding(bindingComponent, view);
    }
}
