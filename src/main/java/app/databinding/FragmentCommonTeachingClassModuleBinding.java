/*
 * Wraps a fragment layout with a pull-to-refresh container and a recycler view. Both are exposed
 * publicly, while the root relative layout stays private and is reached only through the base
 * class. There are no variables, so the dirty flag exists only to make hasPendingBindings report a
 * pending rebind until executeBindings clears it. bind and the inflate methods all end in the
 * constructor after the root's layout tag has been checked.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

public class FragmentCommonTeachingClassModuleBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor's invalidateAll overwrites this starting value with 1.
     */
    private long mDirtyFlags = -1L;
    /**
     * Private, so outside code reaches the root through getRoot() rather than this field.
     */
    private final RelativeLayout rootLayout;
    public final XRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public FragmentCommonTeachingClassModuleBinding(DataBindingComponent bindingComponent, View root) {
        // Passes zero observable fields to the base class, in line with onFieldChange always
        // returning false.
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is the root, slot 1 the swipe layout and slot 2 the recycler view,
        // as set by sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag now that mapping is done.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[2];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        // Associates this binding with the root view for later lookup.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the single pending state; the value is assigned, not OR-ed in.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work until executeBindings resets the flag to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Resets the flag atomically; no view properties are bound, so nothing else happens.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCommonTeachingClassModuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCommonTeachingClassModuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates against the given parent and attaches only when attachToRoot is true.
        return DataBindingUtil.<FragmentCommonTeachingClassModuleBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.fragment_common_teaching_class_module, root, attachToRoot, bindingComponent);
    }
    public static FragmentCommonTeachingClassModuleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCommonTeachingClassModuleBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Uses a null parent and then validates the root's tag in bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.fragment_common_teaching_class_module, null, false), bindingComponent);
    }
    public static FragmentCommonTeachingClassModuleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCommonTeachingClassModuleBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException if the tag is null or names another layout.
        if (!"layout/fragment_common_teaching_class_module_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCommonTeachingClassModuleBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // The swipe layout uses slot 1 and the recycler view slot 2, matching the constructor's
        // casts.
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
}
