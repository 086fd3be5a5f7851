/*
 * Binds the scan screen's layout to typed view fields, so callers reach the scanner view, the
 * Wi-Fi state row with its icon and text, and the guide text without lookups. The static factories
 * either inflate the layout through DataBindingUtil or wrap a view that is already inflated. Both
 * routes end in the constructor, which maps the view tree into a six-slot array and casts each
 * slot into its field. The layout declares no binding variables, so the dirty-flag cycle of
 * invalidateAll, hasPendingBindings and executeBindings only raises and clears a flag.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;
import com.zaltano.school369.teacher.ui.screenSync.MyDecoratedBarcodeView;

public class ActivityScanBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. The indices here must
     * match the casts in the constructor, or a view lands in the wrong field and its cast fails.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivWifiState;
    public final LinearLayout llWifiState;
    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll stores 1.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final TextView tvScannerGuide;
    public final TextView tvWifiState;
    public final MyDecoratedBarcodeView viewScanner;

    public ActivityScanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: index 0 is the root, found by its layout tag, and indices 1 to 5 come from
        // the id table in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivWifiState = (ImageView) bindings[3];
        this.llWifiState = (LinearLayout) bindings[2];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's binding tag once mapping is done; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        this.tvScannerGuide = (TextView) bindings[5];
        this.tvWifiState = (TextView) bindings[4];
        this.viewScanner = (MyDecoratedBarcodeView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single flag bit stands for a full rebind; requestRebind asks the base class to
            // run executeBindings later.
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
        // No binding variables exist here, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reading and zeroing the flags under the lock makes hasPendingBindings report false
            // afterwards; no view is updated.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(R.id.view_scanner, 1);
        sViewsWithIds.put(R.id.ll_wifi_state, 2);
        sViewsWithIds.put(R.id.iv_wifi_state, 3);
        sViewsWithIds.put(R.id.tv_wifi_state, 4);
        sViewsWithIds.put(R.id.tv_scanner_guide, 5);
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityScanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_scan, root, attachToRoot, bindingComponent);
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the tag in bind, unlike the overload above,
        // which lets DataBindingUtil build the binding.
        return bind(inflater.inflate(R.layout.activity_scan, null, false), bindingComponent);
    }

    public static ActivityScanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScanBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. A view from another layout, or one with
        // no tag, reaches the exception, for example "view tag isn't correct on view:null".
        if ("layout/activity_scan_0".equals(view.getTag())) {
            return new ActivityScanBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
