/*
 * Binds the activity_main layout, whose mapped views are a DrawerLayout, a content FrameLayout, a
 * menu RecyclerView and a FrameLayout root, with no variables and no observed fields. The
 * constructor only maps the four views into fields. executeBindings has nothing to push and just
 * clears the dirty bits.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zaltano.acc369common.R;

public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // drawerLayout and recycler_view_menu use the imported R, while fl_content is looked up in
        // the app's own R.
        sViewsWithIds.put(R.id.drawerLayout, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.fl_content, 2);
        sViewsWithIds.put(R.id.recycler_view_menu, 3);
    }

    public final DrawerLayout drawerLayout;
    public final FrameLayout contentFrame;
    public final RecyclerView menuRecyclerView;
    public final FrameLayout rootFrame;

    /**
     * Starts with every bit set, then becomes 0x1 in invalidateAll. Only hasPendingBindings and
     * executeBindings read it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root (0) plus the three ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.drawerLayout = (DrawerLayout) bindings[1];
        this.contentFrame = (FrameLayout) bindings[2];
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the root's layout tag now that the views are mapped.
        this.rootFrame.setTag(null);
        this.menuRecyclerView = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until the next executeBindings.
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
        // There are no variables, so every id is rejected.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags is the whole pass, because no view depends on data.
            mDirtyFlags = 0;
        }
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding)DataBindingUtil.<ActivityMainBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without this exact layout tag, including one with no tag, throws.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
