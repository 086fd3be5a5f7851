/*
 * Binds the bottom-tab layout and gives typed access to a FragmentTabHost, its content frame and
 * its tab widget. There are no variables or expressions, so nothing is pushed to the views. The
 * constructor maps the views by id and marks the binding dirty, so hasPendingBindings reports work
 * until the first executeBindings clears the bit. Static inflate and bind helpers create
 * instances, and bind first checks the root's layout tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.edu369.teacher.R;

public class BottomTabFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tabcontent and tabs use the platform ids that a tab host looks up for its content frame
        // and tab strip. Slots 1 to 3 follow the root at slot 0.
        sViewsWithIds.put(R.id.tab_host, 1);
        sViewsWithIds.put(android.R.id.tabcontent, 2);
        sViewsWithIds.put(android.R.id.tabs, 3);
    }
    /**
     * Only bit 0x1 is ever used, set by invalidateAll. No setter adds any other bit.
     */
    private long dirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v4.app.FragmentTabHost tabHost;
    public final android.widget.FrameLayout tabContent;
    public final android.widget.TabWidget tabWidget;

    public BottomTabFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 and the three views mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag also removes the layout tag that bind tests, so the same view
        // cannot be bound twice.
        this.rootLayout.setTag(null);
        this.tabHost = (android.support.v4.app.FragmentTabHost) bindings[1];
        this.tabContent = (android.widget.FrameLayout) bindings[2];
        this.tabWidget = (android.widget.TabWidget) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is declined with false and nothing changes.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so there is nothing to react to.
        // false means no rebind is needed.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the pending bit. With nothing to apply, the clear is what turns
        // hasPendingBindings false.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static BottomTabFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BottomTabFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (BottomTabFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_bottom_tab_fragment, root, attachToRoot, bindingComponent);
    }
    public static BottomTabFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BottomTabFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_bottom_tab_fragment, null, false), bindingComponent);
    }
    public static BottomTabFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static BottomTabFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view that lacks this layout's root tag, including one already bound, since
        // the constructor clears that tag.
        if (!"layout/activity_bottom_tab_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BottomTabFragmentBinding(bindingComponent, view);
    }
}
