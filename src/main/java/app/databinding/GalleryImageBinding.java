/*
 * Wraps a layout whose only view is a MyScaleViewPager at the root, exposed as viewPager, with
 * nothing to bind. inflate and bind create the object. The constructor maps the single view and
 * calls invalidateAll, and executeBindings only clears the dirty bit set there.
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
import com.zaltano.framework.view.customview.MyScaleViewPager;

public class GalleryImageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id: the pager is the root, taken from slot 0 by its
     * tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    public final MyScaleViewPager viewPager;

    public GalleryImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // A count of 1 gives a one-slot array; the pager in slot 0 is the whole layout.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.viewPager = (MyScaleViewPager) bindings[0];
        // Drops the marker tag used to find the pager, leaving its tag null for other code.
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind schedules executeBindings for a later pass instead of running it now, so
        // hasPendingBindings reports true until then.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Synchronized with the flag writes in invalidateAll and executeBindings, so a caller on
        // another thread sees either the set bit or the cleared one, never a partial state.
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

    public static GalleryImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryImageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (GalleryImageBinding) DataBindingUtil.inflate(inflater, R.layout.view_gallery_image, root, attachToRoot, bindingComponent);
    }

    public static GalleryImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryImageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_gallery_image, null, false), bindingComponent);
    }

    public static GalleryImageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GalleryImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view whose tag matches this layout's root tag; anything else throws, with
        // the found tag in the message.
        if ("layout/view_gallery_image_0".equals(view.getTag())) {
            return new GalleryImageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
