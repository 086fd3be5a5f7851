/*
 * Holds typed references to a fragment tab host, its tab strip, its content frame and a text view
 * inside one inflated layout, with no variables and no observed fields. mapBindings fills five
 * slots from the id table, and the constructor casts each into a field and requests one rebind.
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear a single flag
 * bit. The static inflate and bind methods build an instance from the layout resource or from a
 * view carrying the expected root tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.edu369.teacher.R;

public class ActivityDownloadResourceBinding extends android.databinding.ViewDataBinding {

    /**
     * Null: the layout has no included bound layouts.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 4 follow the root in slot 0; the last two ids are the platform's own
        // android.R ids.
        sViewsWithIds.put(R.id.tv_available_size, 1);
        sViewsWithIds.put(R.id.tabhost, 2);
        // A TabHost locates its tab strip and content frame by these platform ids, so the layout
        // must use them rather than app-defined ids.
        sViewsWithIds.put(android.R.id.tabs, 3);
        sViewsWithIds.put(android.R.id.tabcontent, 4);
    }
    /**
     * Nonzero means a rebind is pending; the constructor's invalidateAll turns the initial
     * all-ones value into 0x1.
     */
    private long dirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootView;
    public final android.widget.FrameLayout tabContent;
    public final android.support.v4.app.FragmentTabHost tabHost;
    public final android.widget.TabWidget tabs;
    public final android.widget.TextView tvAvailableSize;

    public ActivityDownloadResourceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable local fields, matching the onFieldChange that always returns false.
        super(bindingComponent, root, 0);
        // Five slots are requested; a listed id missing from the layout leaves its field null.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker from the root; setRootTag below stores this binding in its
        // place.
        this.rootView.setTag(null);
        this.tabContent = (android.widget.FrameLayout) bindings[4];
        this.tabHost = (android.support.v4.app.FragmentTabHost) bindings[2];
        this.tabs = (android.widget.TabWidget) bindings[3];
        this.tvAvailableSize = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Starts the initial rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and zeroed under the lock, and nothing else happens in the pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ActivityDownloadResourceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadResourceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil for this class's own layout id, which makes
        // the cast hold.
        return (ActivityDownloadResourceBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_download_resource, root, attachToRoot, bindingComponent);
    }
    public static ActivityDownloadResourceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadResourceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then validates the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_download_resource, null, false), bindingComponent);
    }
    public static ActivityDownloadResourceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadResourceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag string makes bind throw a RuntimeException that names the
        // tag found.
        if (!"layout/activity_download_resource_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadResourceBinding(bindingComponent, view);
    }

}
