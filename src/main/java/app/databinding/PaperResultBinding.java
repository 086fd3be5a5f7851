/*
 * Exposes the views of the view_paper_result layout, a root LinearLayout holding a report section
 * and four text views, as typed public fields. The views are found once by id through mapBindings
 * in the constructor, and callers then set text on them directly. The layout has no variables, so
 * the dirty flag only tracks whether the first pass has run. The static inflate overloads all end
 * in bind or DataBindingUtil.inflate, which check the root's layout tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.R;

public class PaperResultBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The ids come from two resource classes and fill slots 1 to 5. Slot 0 is reserved for the
     * root, giving the count of 6 used in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_report, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_score_info, 2);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_right_num, 3);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_score_desc, 4);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_total_num, 5);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout reportLayout;
    public final android.widget.TextView rightNumText;
    public final android.widget.TextView scoreDescText;
    public final android.widget.TextView scoreInfoText;
    public final android.widget.TextView totalNumText;
    /**
     * Starts with all bits set, meaning a pass is pending. It is only touched under this
     * instance's lock.
     */
    private long mDirtyFlags = -1L;

    public PaperResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root's tag is cleared, because it held the layout marker. Views found by id
        // keep their tags untouched.
        this.reportLayout = (android.widget.LinearLayout) bindings[1];
        this.rightNumText = (android.widget.TextView) bindings[3];
        this.scoreDescText = (android.widget.TextView) bindings[4];
        // Slots follow the put order in the static block, not field order: scoreInfoText is slot 2
        // and rightNumText is slot 3.
        this.scoreInfoText = (android.widget.TextView) bindings[2];
        this.totalNumText = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single bit 0x1 and schedules a pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until the first executeBindings, and again after each
                // invalidateAll.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the lock; nothing else is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static PaperResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PaperResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PaperResultBinding>inflate(inflater, R.layout.view_paper_result, root, attachToRoot, bindingComponent);
    }
    public static PaperResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PaperResultBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container.
        return bind(inflater.inflate(R.layout.view_paper_result, null, false), bindingComponent);
    }
    public static PaperResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PaperResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view_paper_result root passes. A null or different tag throws a RuntimeException.
        if (!"layout/view_paper_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaperResultBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
