/*
 * Binds the topbar_menu layout: a root LinearLayout holding a RelativeLayout bar with left, middle
 * and right groups, plus a separate line view, fourteen views in all, each exposed as a public
 * field. The left and right groups each carry an ImageButton, an ImageView and a TextView, and the
 * middle holds a title TextView and a Chronometer. The constructor resolves all of them once
 * through the id-to-slot map. No variables are bound, so setVariable refuses every id and
 * executeBindings only resets the dirty flag. Callers drive the bar by setting text, images,
 * listeners or chronometer state on the fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class TopbarMenuBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds thirteen entries for slots 1 through 13, with the root in slot 0; ids such as
     * ll_middle, chronometer, ll_right and topbar_line come from other R classes, but the slot
     * alone decides which field gets the view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_topbar, 1);
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.ibtn_left, 3);
        sViewsWithIds.put(R.id.iv_left, 4);
        sViewsWithIds.put(R.id.tv_left, 5);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.ll_middle, 6);
        sViewsWithIds.put(R.id.tv_menu_title, 7);
        sViewsWithIds.put(jameson.io.mylibrary.R.id.chronometer, 8);
        sViewsWithIds.put(com.universalvideoview.R.id.ll_right, 9);
        sViewsWithIds.put(R.id.ibtn_right, 10);
        sViewsWithIds.put(R.id.iv_right, 11);
        sViewsWithIds.put(R.id.tv_right, 12);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.topbar_line, 13);
    }

    public final Chronometer chronometer;
    public final ImageButton ibtnLeft;
    public final ImageButton ibtnRight;
    public final ImageView ivLeft;
    public final ImageView ivRight;
    public final LinearLayout llLeft;
    public final LinearLayout llMiddle;
    public final LinearLayout llRight;
    /**
     * Public here, unlike the popup bindings, so callers can reach the root LinearLayout directly
     * as well as through getRoot.
     */
    public final LinearLayout mboundView0;
    /**
     * Filled from the view with id fl_topbar in slot 1, so the field name does not match the id.
     */
    public final RelativeLayout topbarLayout;
    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    public final View topbarLine;
    public final TextView tvLeft;
    public final TextView tvMenuTitle;
    public final TextView tvRight;
    /**
     * Starts at -1, meaning everything is pending until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public TopbarMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Fourteen slots cover the root plus the thirteen mapped ids, indexes 0 to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.chronometer = (Chronometer) bindings[8];
        this.topbarLayout = (RelativeLayout) bindings[1];
        this.ibtnLeft = (ImageButton) bindings[3];
        this.ibtnRight = (ImageButton) bindings[10];
        this.ivLeft = (ImageView) bindings[4];
        this.ivRight = (ImageView) bindings[11];
        this.llLeft = (LinearLayout) bindings[2];
        this.llMiddle = (LinearLayout) bindings[6];
        this.llRight = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root marker once the tree is mapped, which makes a repeat bind on this view
        // throw.
        this.mboundView0.setTag(null);
        this.topbarLine = (View) bindings[13];
        this.tvLeft = (TextView) bindings[5];
        this.tvMenuTitle = (TextView) bindings[7];
        this.tvRight = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Replaces whatever was pending with the single rebind-all bit, and requestRebind
                // then queues the pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            // Rejects every variable id by returning false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor registered 0 observed fields, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock; the snapshot is not used, and no view changes during the pass.
            mDirtyFlags = 0;
        }
    }

    public static TopbarMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TopbarMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes topbar_menu maps to this class in DataBindingUtil.
        return (TopbarMenuBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.topbar_menu, root, attachToRoot, bindingComponent);
    }
    public static TopbarMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TopbarMenuBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then runs the same marker check as
        // bind.
        return bind(inflater.inflate(R.layout.topbar_menu, null, false), bindingComponent);
    }
    public static TopbarMenuBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TopbarMenuBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/topbar_menu_0" passes; any other tag, null included, throws.
        if (!"layout/topbar_menu_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TopbarMenuBinding(bindingComponent, view);
    }
}
