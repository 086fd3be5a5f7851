/*
 * Binds the scan-guide layout and exposes its ViewPager and the LinearLayout of dots as public
 * final fields for the screen code to fill. Construction maps the view tree into a three-slot
 * array, with the root at slot 0 and the pager and dot row placed by the id table in the static
 * block. With no variables declared, setVariable refuses every id and executeBindings just clears
 * the pending flag that invalidateAll set.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaltano.edu369.teacher.R;

public class ActivityScanGuidBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout llDot;
    /**
     * The value -1 keeps hasPendingBindings true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final ViewPager viewPager;

    public ActivityScanGuidBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, 1 for the pager and 2 for the dot row. A larger index in
        // the id table would need this count raised.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llDot = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.viewPager = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks a full rebind and schedules it. Since executeBindings updates no view, the
            // only effect is on hasPendingBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passed 0 observable fields, so no field change can arrive that needs
        // handling.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        // The slot numbers here and the casts in the constructor must agree.
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.ll_dot, 2);
    }

    public static ActivityScanGuidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanGuidBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityScanGuidBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scan_guid, root, attachToRoot, bindingComponent);
    }

    public static ActivityScanGuidBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanGuidBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_scan_guid, null, false), bindingComponent);
    }

    public static ActivityScanGuidBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanGuidBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view that was not inflated from this layout; the exception text
        // carries the tag that was actually found.
        if ("layout/activity_scan_guid_0".equals(view.getTag())) {
            return new ActivityScanGuidBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
