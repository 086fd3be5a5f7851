/*
 * Gives direct access to a strip of three filter entries, each a LinearLayout holding a label
 * TextView and an icon ImageView, all found by id under a root LinearLayout. Nothing is bound from
 * data: setVariable and onFieldChange always return false, and executeBindings only clears
 * dirtyFlags. Callers set text, icons and listeners on the public fields themselves. The static
 * inflate overloads either inflate through DataBindingUtil or inflate detached and call bind,
 * which checks the root tag before constructing.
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
import android.widget.TextView;

import com.zaltano.acc369common.R;

public class FilterViewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry takes three consecutive slots in the order layout, text, icon: the first at 1
        // to 3, the second at 4 to 6 and the third at 7 to 9.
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

    /**
     * Fields are declared in a different order from their slots; the constructor pairs each field
     * with its slot explicitly.
     */
    public final ImageView filterIconOne;
    public final ImageView filterIconThree;
    public final ImageView filterIconTwo;
    public final LinearLayout rootLayout;
    public final LinearLayout filterLayoutOne;
    public final LinearLayout filterLayoutThree;
    public final LinearLayout filterLayoutTwo;
    public final TextView filterTextOne;
    public final TextView filterTextThree;
    public final TextView filterTextTwo;
    private long dirtyFlags = -1L;

    public FilterViewBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, as no variable is bound.
        super(bindingComponent, root, 0);
        // Ten slots: the root at 0 plus the nine id-found views.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.filterIconOne = (ImageView) bindings[3];
        this.filterIconThree = (ImageView) bindings[9];
        this.filterIconTwo = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the other nine views are found through their ids.
        this.rootLayout.setTag(null);
        this.filterLayoutOne = (LinearLayout) bindings[1];
        this.filterLayoutThree = (LinearLayout) bindings[7];
        this.filterLayoutTwo = (LinearLayout) bindings[4];
        this.filterTextOne = (TextView) bindings[2];
        this.filterTextThree = (TextView) bindings[8];
        this.filterTextTwo = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks one pending pass, which executeBindings clears without touching any view.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are accepted, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing the flags makes hasPendingBindings false again.
            this.dirtyFlags = 0;
        }
    }

    public static FilterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FilterViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FilterViewBinding) DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.view_filter, root, attachToRoot, bindingComponent);
    }

    public static FilterViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FilterViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.view_filter, null, false), bindingComponent);
    }

    public static FilterViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FilterViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag other than this layout's marker raises a RuntimeException instead of mapping
        // the wrong views.
        if (!"layout/view_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterViewBinding(bindingComponent, view);
    }
}
