/*
 * Binds the search-paper list layout and gives typed access to a content row, a search icon, a
 * clearable text field, a description text, a swipe-refresh container and a recycler list. The
 * layout has no binding variables, so the binding does its work at construction: mapBindings fills
 * a seven-slot array and each slot is cast into its field. After that, invalidateAll and
 * executeBindings only set and clear the pending flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.ClearEditText;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

public class ActivitySearchPaperListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClearEditText etJobName;
    public final ImageView ivSearch;
    public final LinearLayout llContent;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public final XRecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TextView tvDesc;

    public ActivitySearchPaperListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 and indices 1 to 6 from the id table. The count must stay one
        // above the highest index.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etJobName = (ClearEditText) bindings[3];
        this.ivSearch = (ImageView) bindings[2];
        this.llContent = (LinearLayout) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (XRecyclerView) bindings[6];
        // Slots 5 and 6 are filled through ids from the separately imported R class, not from the
        // app's own R.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[5];
        this.tvDesc = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a full rebind; requestRebind then schedules executeBindings.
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
        // This layout declares no variable, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, which matches the 0 passed to the super constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroed under the same lock that hasPendingBindings reads, so the two never see a
            // half-written long value.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.et_job_name, 3);
        sViewsWithIds.put(R.id.tv_desc, 4);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.swipe_refresh_layout, 5);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.recyclerview, 6);
    }

    public static ActivitySearchPaperListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchPaperListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySearchPaperListBinding) DataBindingUtil.inflate(inflater, R.layout.activity_search_paper_list, root, attachToRoot, bindingComponent);
    }

    public static ActivitySearchPaperListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchPaperListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false means the root gets no layout params from a
        // parent; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_search_paper_list, null, false), bindingComponent);
    }

    public static ActivitySearchPaperListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchPaperListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the tag this layout puts on its root passes; any other tag raises the exception.
        if ("layout/activity_search_paper_list_0".equals(view.getTag())) {
            return new ActivitySearchPaperListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
