/*
 * Binds the toolbar_top layout: a Toolbar root holding left, middle and right LinearLayout groups,
 * each with image and text children, for eleven exposed views in all. The constructor resolves
 * every child once through mapBindings and stores it in a public final field, and callers then set
 * icons, texts and visibility directly on those fields. setVariable recognises one variable id,
 * yet executeBindings writes to no view, so a rebind pass only resets the dirty flag. Inflating
 * without a parent, or calling bind on an existing view, checks the root's marker tag before
 * construction.
 */
package app.databinding;

import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.CircleImageView;

public class ToolbarTopBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds ten entries for slots 1 through 10, with the Toolbar root taking slot 0; the ids come
     * from three different R classes, and only the slot numbers decide the fields.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_left, 1);
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.civ_left, 3);
        sViewsWithIds.put(R.id.tv_left, 4);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.ll_middle, 5);
        sViewsWithIds.put(R.id.tv_middle, 6);
        sViewsWithIds.put(R.id.iv_middle, 7);
        sViewsWithIds.put(com.universalvideoview.R.id.ll_right, 8);
        sViewsWithIds.put(R.id.iv_right, 9);
        sViewsWithIds.put(R.id.tv_right, 10);
    }

    /**
     * A CircleImageView sits beside ivLeft in the left group, in slot 3.
     */
    public final CircleImageView civLeft;
    public final ImageView ivLeft;
    public final ImageView ivMiddle;
    public final ImageView ivRight;
    public final LinearLayout llLeft;
    public final LinearLayout llMiddle;
    public final LinearLayout llRight;
    public final Toolbar toolbar;
    public final TextView tvLeft;
    public final TextView tvMiddle;
    public final TextView tvRight;
    /**
     * Starts with all bits set and is later overwritten with 0x2 by invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ToolbarTopBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots cover indexes 0 through 10, the root plus the ten mapped ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.civLeft = (CircleImageView) bindings[3];
        this.ivLeft = (ImageView) bindings[2];
        this.ivMiddle = (ImageView) bindings[7];
        this.ivRight = (ImageView) bindings[9];
        this.llLeft = (LinearLayout) bindings[1];
        this.llMiddle = (LinearLayout) bindings[5];
        this.llRight = (LinearLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[0];
        // Clearing the Toolbar's marker tag stops the same view from being bound again.
        this.toolbar.setTag(null);
        this.tvLeft = (TextView) bindings[4];
        this.tvMiddle = (TextView) bindings[6];
        this.tvRight = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Here the invalidate-all bit is 0x2 rather than 0x1, and hasPendingBindings only
                // tests for a non-zero value, so either bit counts as pending.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Before the first pass this is true because the flag holds 0x2 or -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true so that the one recognised id returns true, while the default branch turns
        // it false; for example, id 14 returns false here.
        boolean variableSet = true;
        switch (variableId) {
        case 86 :
            // the title variable is accepted but never bound
            break;
        default:
            variableSet = false;
            break;
        }
            return variableSet;
    }

    public void setTitle(String title) {

    }
    public String getTitle() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The snapshot is taken only to clear the flag under the lock, and none of the eleven
        // views is written.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ToolbarTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Builds the toolbar_top layout with the given parent for layout parameters, attaching it
        // only if attachToRoot is true.
        return (ToolbarTopBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.toolbar_top, root, attachToRoot, bindingComponent);
    }
    public static ToolbarTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarTopBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // A detached inflate, so the Toolbar gets no layout parameters from a container.
        return bind(inflater.inflate(R.layout.toolbar_top, null, false), bindingComponent);
    }
    public static ToolbarTopBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ToolbarTopBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for any view not inflated from toolbar_top, and for a Toolbar already bound,
        // whose tag is now null.
        if (!"layout/toolbar_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ToolbarTopBinding(bindingComponent, view);
    }
}
