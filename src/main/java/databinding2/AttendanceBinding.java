/*
 * Binds the attendance screen layout, a swipe-refresh root holding a recycler view, with no
 * variables to observe. Callers get an instance through inflate or bind, and both paths end in the
 * constructor. The constructor maps the layout's views into an array, keeps the two views as
 * fields and calls invalidateAll. The dirty-flag cycle still runs, but there is nothing to write,
 * so executeBindings only clears the pending bit.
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

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

public class AttendanceBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps a view id to its slot in the bindings array: the recycler view is found by id and lands
     * in slot 1, while slot 0 holds the tagged root.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.recyclerview, 1);
    }
    // views
    public final XRecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to the single bit 0x1.
     */
    private long dirtyFlags = -1;

    public AttendanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots cover the root (0) and the recycler view (1); the casts below rely on that
        // slot order.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.recyclerView = (XRecyclerView) bindings[1];
        this.refreshLayout = (SwipeRefreshLayout) bindings[0];
        // Clears the layout tag that marked the root for binding; setRootTag then attaches this
        // binding to the root so DataBindingUtil can look it up from the view.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: 0x1 is the only bit this class uses, so any
            // pending state collapses to it.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear happen under the lock, so a request arriving during the pass sets
            // fresh bits for the next pass; no view is written afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
	public static AttendanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	public static AttendanceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AttendanceBinding)DataBindingUtil
            .inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_attendance, root, attachToRoot, bindingComponent);
    }
	public static AttendanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	public static AttendanceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root's tag before constructing the
        // binding.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_attendance, null, false), bindingComponent);
    }
	public static AttendanceBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	public static AttendanceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; any other tag, or no tag at all, throws a
        // RuntimeException.
        if (!"layout/activity_attendance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttendanceBinding(bindingComponent, view);
    }

}
