/*
 * Binds the chapter-list layout and exposes a description text, a swipe-refresh container, a
 * recycler view and a button as typed fields. There are no variables or expressions, so nothing is
 * pushed to the views. The dirty bit set by the constructor's invalidateAll is only cleared by
 * executeBindings. Static inflate and bind helpers create an instance, and bind requires the
 * root's layout tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.edu369.teacher.R;

public class ChooseChapterListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_desc comes from this module's ids and the last three from another package's ids, yet
        // all share one lookup table. Slots 1 to 4 follow the root at 0.
        sViewsWithIds.put(R.id.tv_desc, 1);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.recyclerview, 3);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.btn_chosed, 4);
    }
    private long dirtyFlags = -1L;
    // views
    public final android.widget.Button chosenButton;
    private final android.widget.RelativeLayout rootLayout;
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    public final android.widget.TextView descText;

    public ChooseChapterListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, with the root at 0. btn_chosed maps to slot 4, so chosenButton reads
        // bindings[4].
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.chosenButton = (android.widget.Button) bindings[4];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared, since no other view here takes part in binding. This
        // also strips the layout tag that bind tests.
        this.rootLayout.setTag(null);
        this.recyclerView = (com.zaltano.framework.view.recyclerview.XRecyclerView) bindings[3];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.descText = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit this binding uses. hasPendingBindings stays true until
                // executeBindings clears it.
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
        // There are no variables, so any id is refused and setting one through the generic path
        // has no effect.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given zero observed fields, so there is nothing to watch.
        // false reports that no rebind is needed.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bit under the lock. Clearing is the only effect of the pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ChooseChapterListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseChapterListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ChooseChapterListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_choose_chapter_list, root, attachToRoot, bindingComponent);
    }
    public static ChooseChapterListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseChapterListBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root is detached, then validates and wraps it through
        // bind.
        return bind(inflater.inflate(R.layout.activity_choose_chapter_list, null, false), bindingComponent);
    }
    public static ChooseChapterListBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseChapterListBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or one already bound, throws. The message includes the
        // tag it found.
        if (!"layout/activity_choose_chapter_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseChapterListBinding(bindingComponent, view);
    }
}
