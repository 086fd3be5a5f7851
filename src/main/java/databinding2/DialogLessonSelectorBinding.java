/*
 * Wraps the dialog_lesson_selector layout, a RelativeLayout root holding one SpeedRecyclerView
 * that callers reach as lessonRecyclerView. The factories inflate or accept a root view, check its
 * layout tag and build the binding. The binding maps two slots, clears the root tag and schedules
 * a rebind. With no variables, each binding pass only takes and clears the dirty bit.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class DialogLessonSelectorBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The list is found by R.id.recycler_view, the same id CommonRecyclerviewBinding uses, but
        // here it is cast to SpeedRecyclerView. Slot 1 is what the constructor reads.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final com.view.jameson.library.SpeedRecyclerView lessonRecyclerView;
    private long mDirtyFlags = -1L;

    public DialogLessonSelectorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Dropping the root's layout tag after mapping means a later bind on this same view fails
        // its tag check and throws.
        this.rootLayout.setTag(null);
        this.lessonRecyclerView = (com.view.jameson.library.SpeedRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding has. Any nonzero value means a pass is
                // pending.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the constructor passes 0 to super, so there is
        // never a change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogLessonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLessonSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_lesson_selector, null, false), bindingComponent);
    }

    @NonNull
    public static DialogLessonSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLessonSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // Attaches to root only when attachToRoot is true. root may be null, in which case no
        // parent layout parameters apply.
        return ((DialogLessonSelectorBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_lesson_selector, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static DialogLessonSelectorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLessonSelectorBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this layout's marker tag passes. Anything else throws
        // RuntimeException with the tag it found.
        if (!"layout/dialog_lesson_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLessonSelectorBinding(bindingComponent, view);
    }
}
