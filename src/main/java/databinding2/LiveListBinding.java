/*
 * Binds the activity_live_list layout, exposing its swipe-to-refresh container and the list inside
 * it. The IDs for those two views come from the common library's R, which is imported here, while
 * the layout resource is named through the app's R. The constructor fills a three-slot array
 * through mapBindings and casts each slot. The static inflate and bind methods create instances,
 * and the dirty flag only marks a pending first bind.
 */
package databinding2;

import android.view.View;

import com.zaltano.acc369common.R;

public class LiveListBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 1 holds the refresh container and slot 2 the list; slot 0 is reserved for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
    }
    /**
     * The root in slot 0 must be a LinearLayout for the constructor's cast to succeed.
     */
    private final android.widget.LinearLayout rootLayout;
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set to all ones so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public LiveListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root plus the two IDs above. Slot 2, from the recyclerview ID, becomes
        // recyclerView and must be an XRecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = ((android.widget.LinearLayout) bindings[0]);
        // Clears the layout tag that bind() checks before setRootTag attaches this binding.
        this.rootLayout.setTag(null);
        this.recyclerView = ((com.zaltano.framework.view.recyclerview.XRecyclerView) bindings[2]);
        this.swipeRefreshLayout = ((android.support.v4.widget.SwipeRefreshLayout) bindings[1]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 1 is needed since no variables are tracked.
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
        // No variables exist, so every ID is refused.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static LiveListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LiveListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout ID is qualified with the app's R because the imported R is the common
        // library's.
        return (LiveListBinding)android.databinding.DataBindingUtil.<LiveListBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_live_list, root, attachToRoot, bindingComponent);
    }

    public static LiveListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LiveListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The parentless path goes through bind(), so the tag check applies here too.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_live_list, null, false), bindingComponent);
    }

    public static LiveListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static LiveListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or foreign tag throws a RuntimeException that shows the tag found.
        if (!"layout/activity_live_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveListBinding(bindingComponent, view);
    }
}
