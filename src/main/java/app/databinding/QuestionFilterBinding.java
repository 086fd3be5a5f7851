/*
 * Gives typed access to a filter bar of three entries, each a LinearLayout holding a TextView and
 * an ImageView, from the view_question_filter layout. The constructor locates all nine entry views
 * by id in one mapBindings call, and callers work with the public fields directly. With no
 * variables, invalidation and executeBindings only set and clear the one dirty bit. The static
 * inflate and bind entry points validate the root's layout tag before constructing the binding.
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

public class QuestionFilterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots are grouped per entry as layout, text, icon: 1 to 3 for the first entry, 4 to 6 for
     * the second and 7 to 9 for the third. The constructor reads by these slots, so ivFilterThree
     * comes from slot 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_filter_one, 1);
        sViewsWithIds.put(R.id.tv_filter_one, 2);
        sViewsWithIds.put(R.id.iv_filter_one, 3);
        sViewsWithIds.put(R.id.ll_filter_two, 4);
        sViewsWithIds.put(R.id.tv_filter_two, 5);
        sViewsWithIds.put(R.id.iv_filter_two, 6);
        sViewsWithIds.put(R.id.ll_filter_three, 7);
        sViewsWithIds.put(R.id.tv_filter_three, 8);
        sViewsWithIds.put(R.id.iv_filter_three, 9);
    }
    // views
    public final android.widget.ImageView ivFilterOne;
    public final android.widget.ImageView ivFilterThree;
    public final android.widget.ImageView ivFilterTwo;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout llFilterOne;
    public final android.widget.LinearLayout llFilterThree;
    public final android.widget.LinearLayout llFilterTwo;
    public final android.widget.TextView tvFilterOne;
    public final android.widget.TextView tvFilterThree;
    public final android.widget.TextView tvFilterTwo;
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public QuestionFilterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 10 is the root plus the nine id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivFilterOne = (android.widget.ImageView) bindings[3];
        this.ivFilterThree = (android.widget.ImageView) bindings[9];
        this.ivFilterTwo = (android.widget.ImageView) bindings[6];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's tag held the layout marker checked in bind; it is cleared before setRootTag
        // stores this binding.
        this.rootLayout.setTag(null);
        this.llFilterOne = (android.widget.LinearLayout) bindings[1];
        this.llFilterThree = (android.widget.LinearLayout) bindings[7];
        this.llFilterTwo = (android.widget.LinearLayout) bindings[4];
        this.tvFilterOne = (android.widget.TextView) bindings[2];
        this.tvFilterThree = (android.widget.TextView) bindings[8];
        this.tvFilterTwo = (android.widget.TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag this class uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check and read happen under the lock, in step with executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags; no view is updated here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static QuestionFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionFilterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // With a non-null parent and attachToRoot false, the parent only supplies layout params
        // and the root is not added to it.
        return DataBindingUtil.<QuestionFilterBinding>inflate(inflater, R.layout.view_question_filter, root, attachToRoot, bindingComponent);
    }
    public static QuestionFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionFilterBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        // Passes no parent, so the root gets no layout params from one.
        return bind(inflater.inflate(R.layout.view_question_filter, null, false), bindingComponent);
    }
    public static QuestionFilterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QuestionFilterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker, including a null tag, throws a
        // RuntimeException.
        if (!"layout/view_question_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QuestionFilterBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
