/*
 * Binds the activity_job_type layout, whose only exposed view is its root FrameLayout. The
 * constructor maps a single slot from the view tree, and the static inflate and bind methods
 * create instances. With no variables, the dirty flag only records whether the first bind pass is
 * still pending.
 */
package databinding2;

import android.view.View;

import com.zaltano.edu369.teacher.R;

public class JobTypeBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has its own ID entry; only the root in slot 0 is mapped.
        sViewsWithIds = null;
    }
    public final android.widget.FrameLayout frameLayout;
    /**
     * All bits are set so a pending bind is reported before invalidateAll narrows the flags to bit
     * 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public JobTypeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot holds the root, which must be a FrameLayout or the cast below fails.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.frameLayout = ((android.widget.FrameLayout) bindings[0]);
        // Clears the layout tag string that bind() checks; setRootTag then attaches this binding
        // to the root.
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to tell apart.
                dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // This layout has no variables, so every ID is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the monitor. Nothing else needs updating, so the copy
        // goes unused.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static JobTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static JobTypeBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (JobTypeBinding)android.databinding.DataBindingUtil.<JobTypeBinding>inflate(inflater, R.layout.activity_job_type, root, attachToRoot, bindingComponent);
    }

    public static JobTypeBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static JobTypeBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then applies the tag check in bind().
        return bind(inflater.inflate(R.layout.activity_job_type, null, false), bindingComponent);
    }

    public static JobTypeBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static JobTypeBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A tag that is null or belongs to another layout raises a RuntimeException naming the tag
        // found.
        if (!"layout/activity_job_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new JobTypeBinding(bindingComponent, view);
    }
}
