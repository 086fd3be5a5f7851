/*
 * Binds the advert layout to typed fields: a RelativeLayout root, a ViewFlipper and a
 * LinearLayout, with no variables. The static inflate and bind methods build the object. The
 * constructor maps views into slots and calls invalidateAll, which sets a dirty bit and asks for a
 * rebind. executeBindings then only clears that bit, because no view takes a value.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import com.zaltano.edu369.teacher.R;

public class AdvertBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array: the flipper goes to slot 1 and the dot row to
     * slot 2, while slot 0 is the root, found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    public final LinearLayout dotLayout;
    public final RelativeLayout mboundView0;
    public final ViewFlipper newsFlipper;
    static {
        sViewsWithIds.put(R.id.vf_op_advert, 1);
        sViewsWithIds.put(R.id.ll_dot, 2);
    }

    public AdvertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Marks every bit dirty until invalidateAll below narrows the flags to the single
        // full-rebind bit 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dotLayout = (LinearLayout) bindings[2];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the marker tag once the root is found, so getTag() on it returns null to other
        // code.
        this.mboundView0.setTag(null);
        this.newsFlipper = (ViewFlipper) bindings[1];
        // Stores this binding on the root, so DataBindingUtil.getBinding can return it from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

    public static AdvertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdvertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdvertBinding) DataBindingUtil.inflate(inflater, R.layout.view_op_advert, root, attachToRoot, bindingComponent);
    }

    public static AdvertBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container; bind then checks the tag.
     */
    public static AdvertBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_op_advert, null, false), bindingComponent);
    }

    public static AdvertBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdvertBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from view_op_advert carries this root tag; any other view,
        // including one with a null tag, reaches the exception, whose message shows the tag found.
        if ("layout/view_op_advert_0".equals(view.getTag())) {
            return new AdvertBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
