/*
 * Holds typed references to the six views of a template-choosing screen, found once at
 * construction: a button, a swipe-refresh container, a recycler view and two text views. No
 * variables or observables are bound, so the dirty-flag methods only record whether a rebind was
 * requested. Callers get an instance through an inflate overload or bind, and bind rejects any
 * root whose tag does not name this layout.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.R;

public class PublishJobChooseTemplateTwoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to the slot numbers 1–5 that the constructor reads back from the array
     * mapBindings returns. Ids come from two resource classes, the imported R and a fully
     * qualified one.
     */
    private static final SparseIntArray sViewsWithIds;
    public final android.widget.Button nextButton;
    private final android.widget.LinearLayout rootLayout;
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView questionSumView;
    public final android.widget.TextView totalScoreView;

    /**
     * Starts at -1, with every bit set, but the constructor's invalidateAll replaces it with 0x1,
     * the only bit this class uses.
     */
    private long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
        sViewsWithIds.put(R.id.recyclerview, 2);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_total_score, 3);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_question_sum, 4);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.bt_next, 5);
    }

    public PublishJobChooseTemplateTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: slot 0 is the root LinearLayout and slots 1–5 follow sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.nextButton = (android.widget.Button) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag once the views have been mapped.
        this.rootLayout.setTag(null);
        this.recyclerView = (com.zaltano.framework.view.recyclerview.XRecyclerView) bindings[2];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.questionSumView = (android.widget.TextView) bindings[4];
        this.totalScoreView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings clears the flags; nothing else
        // sets them here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only swaps the flags to zero under the lock; with nothing bound there is no view to
        // update.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static PublishJobChooseTemplateTwoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishJobChooseTemplateTwoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check still runs.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_publish_job_choose_template_two, null, false), bindingComponent);
    }
    public static PublishJobChooseTemplateTwoBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishJobChooseTemplateTwoBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PublishJobChooseTemplateTwoBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_publish_job_choose_template_two, root, attachToRoot, bindingComponent);
    }
    public static PublishJobChooseTemplateTwoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishJobChooseTemplateTwoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag fails equals, so binding any view not inflated from
        // this layout throws.
        if (!"layout/activity_publish_job_choose_template_two_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishJobChooseTemplateTwoBinding(bindingComponent, view);
    }
}
