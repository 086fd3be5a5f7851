/*
 * Binds the school list layout, exposing the search field, the swipe-refresh container and the
 * recycler list, and lets a caller attach one click listener to the root layout. The listener is
 * the only binding variable. setClickListener, or setVariable with id 58, stores it, sets dirty
 * bit 1 and schedules a rebind, and executeBindings later applies it to the root. invalidateAll
 * sets bit 2 instead, so a full rebind also reapplies whatever listener is stored, including null.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

public class ActivitySchoolListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final AppCompatEditText etSearch;
    /**
     * Held until executeBindings copies it onto the root layout. getClickListener returns this
     * value even before that happens.
     */
    private OnClickListener mClickListener;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final XRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    public ActivitySchoolListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then the search field, the refresh container and the list at
        // the indices the static block gives them.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSearch = (AppCompatEditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[3];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything. Bit 1 is kept for the listener, so the two causes
            // stay distinct.
            this.mDirtyFlags = 2;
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
        boolean z = true;
        switch (variableId) {
            case 58: // binding variable id of the click listener
                setClickListener((OnClickListener) variable);
                break;
            default:
                z = false;
                break;
        }
        // True only for id 58, telling the caller the variable was taken; any other id yields
        // false and changes nothing.
        return z;
    }

    public void setClickListener(OnClickListener clickListener) {
        // The field is written before the flag, so the scheduled executeBindings reads the new
        // listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Lets observers of this binding know that the listener property changed.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public OnClickListener getClickListener() {
        return this.mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener clickListener = this.mClickListener;
        // A mask of 3 covers both bits. After setClickListener the flags hold at least 1, and
        // after invalidateAll they hold 2. Since 1&3 and 2&3 are both nonzero, either path sets
        // the listener.
        if ((dirtyFlags & 3) != 0) {
            this.rootLayout.setOnClickListener(clickListener);
        }
    }

    static {
        sViewsWithIds.put(R.id.et_search, 1);
        // These two ids come from the other R class, which is imported by its full name, not from
        // the app's own R.
        sViewsWithIds.put(com.zaltano.acc369common.R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.recyclerview, 3);
    }

    public static ActivitySchoolListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchoolListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySchoolListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_school_list, root, attachToRoot, bindingComponent);
    }

    public static ActivitySchoolListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchoolListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_school_list, null, false), bindingComponent);
    }

    public static ActivitySchoolListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySchoolListBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/activity_school_list_0".equals(view.getTag())) {
            return new ActivitySchoolListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
