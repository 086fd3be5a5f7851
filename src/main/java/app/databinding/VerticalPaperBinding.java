/*
 * Connects the activity_vertical_paper tree to typed fields, including two included layouts that
 * get their own binding objects. The one variable is filter. setFilter or setVariable with id 33
 * sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears these bits
 * under the lock and copies filter into the included empty-view binding when either bit is set.
 * Invalidation, pending checks and execution are always passed on to both includes, so callers
 * drive only this outer binding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

/**
 * Binding for activity_vertical_paper: the chapter bar, the question filter bar (included as
 * emptyView), the refreshable question list and the empty-list view (included as filterView),
 * whose text is the filter variable.
 */
public class VerticalPaperBinding extends ViewDataBinding {

    /**
     * Unlike the single-view bindings, this one has includes, so the table is built in the static
     * block.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root, 1 and 2 the two includes, 3 to 8 the id-only views.
        sIncludes = new IncludedLayouts(9);
        // Both includes sit directly under the root and fill slots 1 and 2 in the order of the
        // name array.
        sIncludes.setIncludes(0, new String[] {"view_question_filter", "binding_empty_view"},
                new int[] {1, 2},
                new int[] {R.layout.view_question_filter, R.layout.binding_empty_view});
        // Slots 3 to 8 are found by id, and the constructor casts them in this same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_chapter_section, 3);
        sViewsWithIds.put(R.id.tv_chapter_section, 4);
        sViewsWithIds.put(R.id.tv_choose_chapter_section, 5);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.btn_chosed, 8);
    }
    // views
    private final LinearLayout rootLayout;
    /**
     * Binding of the included view_question_filter layout, slot 1.
     */
    public final QuestionFilterBinding emptyView;
    /**
     * Binding of the included binding_empty_view layout, slot 2. It is the one that receives the
     * filter text.
     */
    public final BindingEmptyViewBinding filterView;
    public final RelativeLayout chapterSectionLayout;
    public final TextView chapterSectionText;
    public final TextView chooseChapterSectionText;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final XRecyclerView recyclerView;
    public final Button chosenButton;
    // variables
    private String mFilter;
    // 0x1 filter, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public VerticalPaperBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 9 must equal the IncludedLayouts size. Slots 1 and 2 come back as binding
        // objects, which is why they are cast to binding classes.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (QuestionFilterBinding) bindings[1];
        this.filterView = (BindingEmptyViewBinding) bindings[2];
        this.chapterSectionLayout = (RelativeLayout) bindings[3];
        this.chapterSectionText = (TextView) bindings[4];
        this.chooseChapterSectionText = (TextView) bindings[5];
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.recyclerView = (XRecyclerView) bindings[7];
        this.chosenButton = (Button) bindings[8];
        setRootTag(root);
        // Starts with flag 0x2, so the first executeBindings writes filter, still null at that
        // point, into the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A pending 0x1 is dropped, because the full rebind bit
            // covers the filter anyway.
            mDirtyFlags = 0x2L;
        }
        // The included bindings are reset too, so a full rebind also covers them.
        emptyView.invalidateAll();
        filterView.invalidateAll();
        // The includes were invalidated first, so one scheduled pass on this binding refreshes all
        // three.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This binding's own flags are read under its lock, and the includes are asked only
            // after the lock is released.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding.
        return emptyView.hasPendingBindings() || filterView.hasPendingBindings();
    }

    /**
     * Variable id 33 is the filter text (the tip shown when the list is empty); other ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id leaves the binding unchanged and returns false, so the caller knows the
        // value was not taken.
        if (33 == variableId) {
            // A non-String value throws ClassCastException here, while null passes through as a
            // null filter.
            setFilter((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFilter(String filter) {
        // The value is stored outside the lock; only the flag bit is set under it.
        this.mFilter = filter;
        synchronized (this) {
            // OR keeps a pending full rebind. For example, flags of 0x2 right after construction
            // become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property observers that id 33 changed.
        notifyPropertyChanged(33);
        // Calls the base class requestRebind directly.
        super.requestRebind();
    }

    public String getFilter() {
        return mFilter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // filter is a plain String and not observable, so no field changes are tracked.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together. A setFilter that lands during this pass sets
            // a fresh bit and schedules its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are taken, so a later change is picked up on the next pass.
        String filter = mFilter;
        // 0x3 is the filter or a full rebind; the text goes to the included empty view.
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: flags 0x1 give 0x1 & 0x3 = 0x1, so the text is written. A pass with flags
            // 0, started only because an include was pending, skips it.
            this.filterView.setText(filter);
        }
        // The includes run every time, even when no bit was set here.
        this.emptyView.executePendingBindings();
        // Each include runs only if it has pending work of its own.
        this.filterView.executePendingBindings();
    }

    public static VerticalPaperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VerticalPaperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VerticalPaperBinding) DataBindingUtil.inflate(inflater, R.layout.activity_vertical_paper, root, attachToRoot, bindingComponent);
    }

    public static VerticalPaperBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static VerticalPaperBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_vertical_paper, null, false), bindingComponent);
    }

    public static VerticalPaperBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static VerticalPaperBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout is rejected before any cast.
        if (!"layout/activity_vertical_paper_0".equals(view.getTag())) {
            // An untagged view is rejected too, and the message then shows null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerticalPaperBinding(bindingComponent, view);
    }
}
