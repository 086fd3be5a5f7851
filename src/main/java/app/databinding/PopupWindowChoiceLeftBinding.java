/*
 * Binds a popup layout whose root LinearLayout holds a TriangleView and a RecyclerView, and
 * exposes the two children as fields so callers can fill the list and position the pointer
 * themselves. The static inflate and bind methods either build the view tree or accept one, check
 * its layout marker tag, and pass it to the constructor, which looks up the children once. No
 * variables or observed fields are bound, so each rebind pass only clears the dirty flag.
 */
package app.databinding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.customview.TriangleView;

public class PopupWindowChoiceLeftBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array mapBindings returns: the triangle goes to slot 1 and
     * the list to slot 2, while slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.triv_triangleview, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.rv_choices, 2);
    }

    private final LinearLayout mboundView0;
    public final RecyclerView rvChoices;
    public final TriangleView triangleView;
    /**
     * All bits start set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll replaces the value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public PopupWindowChoiceLeftBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root once, and the array length 3 must exceed the highest slot in
        // sViewsWithIds, which is 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout marker that bind checked, so calling bind a second time on the
        // same view finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.rvChoices = (RecyclerView) bindings[2];
        this.triangleView = (TriangleView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs, and requestRebind then schedules executeBindings, which
                // resets the flag to 0.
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
            // No variable id is recognised, so every call returns false and nothing is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes a snapshot and clears the flag under the lock, so a flag set by another thread
            // after this point stays for the next pass; no view is written here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupWindowChoiceLeftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowChoiceLeftBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses root for the layout parameters and attaches the result only when attachToRoot is
        // true.
        return (PopupWindowChoiceLeftBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.popup_window_choice_left, root, attachToRoot, bindingComponent);
    }
    public static PopupWindowChoiceLeftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowChoiceLeftBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout parameters from a container.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.popup_window_choice_left, null, false), bindingComponent);
    }
    public static PopupWindowChoiceLeftBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static PopupWindowChoiceLeftBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from any other layout, or one already bound, fails this check, and the message
        // shows the tag that was actually found.
        if (!"layout/popup_window_choice_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupWindowChoiceLeftBinding(bindingComponent, view);
    }
}
