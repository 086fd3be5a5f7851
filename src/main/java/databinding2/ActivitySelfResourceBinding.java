/*
 * Binds the self-resource layout and exposes a tip text, a swipe-refresh container, a recycler
 * list and a save button as public final fields. Either factory route, DataBindingUtil.inflate or
 * bind on an existing view, reaches the constructor, which maps the tree into five slots and casts
 * each one. No binding variables exist, so after construction executeBindings simply clears the
 * pending flag that invalidateAll raised.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

public class ActivitySelfResourceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The id-to-slot table consulted by mapBindings: the tip at 1, the refresh container at 2, the
     * list at 3 and the button at 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btSave;
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final XRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvTip;

    public ActivitySelfResourceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots with the root at 0. The save button's index 4 is the highest, so the count is
        // 5.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btSave = (Button) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's layout tag is cleared after mapping, and setRootTag then links the root back
        // to this binding.
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        this.tvTip = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 stands for a full rebind. With no variables, no other bit is in use.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings has run once, since the flags start at
            // -1 and invalidateAll sets them to 1.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, because the layout defines no variable to set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.recyclerview, 3);
        sViewsWithIds.put(R.id.bt_save, 4);
    }

    public static ActivitySelfResourceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelfResourceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Hands both inflation and binding creation to DataBindingUtil, which attaches the view to
        // root when attachToRoot is true.
        return (ActivitySelfResourceBinding) DataBindingUtil.inflate(inflater, R.layout.activity_self_resource, root, attachToRoot, bindingComponent);
    }

    public static ActivitySelfResourceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelfResourceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_self_resource, null, false), bindingComponent);
    }

    public static ActivitySelfResourceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySelfResourceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this layout's root tag ends in the exception; a null tag, for example,
        // gives "view tag isn't correct on view:null".
        if ("layout/activity_self_resource_0".equals(view.getTag())) {
            return new ActivitySelfResourceBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
