/*
 * Wraps a layout whose only view is a FrameLayout root and which binds no variables. Its binding
 * work only tracks and clears one dirty bit. The constructor maps the root, clears its marker tag
 * and queues a first pass. setVariable and onFieldChange always report false, and executeBindings
 * just resets the flags. Instances come from the inflate and bind factories, which check the root
 * tag.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltano.edu369.teacher.R;

public class NewsTypeNoneBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final FrameLayout frame;

    // runtime flags
    private long mDirtyFlags = -1L;
    
    
    public NewsTypeNoneBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots, since nothing here watches an observable.
        super(bindingComponent, root, 0);
        // A single slot: index 0 is the root frame.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.frame = (FrameLayout) bindings[0];
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The only flag bit. Once executeBindings clears it, hasPendingBindings returns false.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // There is nothing to refresh, so clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }
    public static NewsTypeNoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static NewsTypeNoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NewsTypeNoneBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_news_type_none, root, attachToRoot, bindingComponent);
    }
    public static NewsTypeNoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static NewsTypeNoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_news_type_none, null, false), bindingComponent);
    }
    public static NewsTypeNoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NewsTypeNoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view without this layout's root tag is refused with a RuntimeException.
        if (!"layout/adapter_news_type_none_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewsTypeNoneBinding(bindingComponent, view);
    }
}
