/*
 * Holds typed references to the nine views of the activity_download_select layout and runs a
 * rebind cycle that writes nothing to them. The constructor finds every view once, tags the root
 * and calls invalidateAll, which sets a flag and schedules a rebind. executeBindings later takes
 * and clears those flags under the object lock, so hasPendingBindings turns false after the first
 * pass. The inflate and bind factories all end in the constructor.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class ActivityDownloadSelectBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the root takes slot 0, so
     * these ids fill slots 1 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_item, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_desc, 3);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_state, 4);
        sViewsWithIds.put(R.id.cb_download, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.fl_container, 7);
        sViewsWithIds.put(R.id.bt_commit, 8);
    }
    // views
    public final android.widget.Button commitButton;
    public final android.support.v7.widget.AppCompatCheckBox downloadCheckBox;
    public final android.widget.FrameLayout containerLayout;
    public final android.view.View divider;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView descText;
    public final android.widget.TextView stateText;
    public final android.widget.TextView titleText;
    // dirty flag
    private long dirtyFlags = -1L;

    public ActivityDownloadSelectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable slots the base class tracks;
        // onFieldChange receives that slot index as localFieldId, here only 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns 9 entries, one per slot; each cast below must match
        // the view type in the layout, or construction fails with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.commitButton = (android.widget.Button) bindings[8];
        this.downloadCheckBox = (android.support.v7.widget.AppCompatCheckBox) bindings[5];
        this.containerLayout = (android.widget.FrameLayout) bindings[7];
        this.divider = (android.view.View) bindings[6];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain layout tag. setRootTag then stores this binding under the
        // library's own tag key, so a second bind on the same view finds no layout tag and throws.
        this.rootLayout.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[1];
        this.descText = (android.widget.TextView) bindings[3];
        this.stateText = (android.widget.TextView) bindings[4];
        this.titleText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. It replaces the -1 that the field initializer set before
            // the constructor body ran, and any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            dirtyFlags = 0x2L;
        }
        // Only schedules executeBindings; executePendingBindings runs it at once.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers hold, so a flag set on another thread is seen
        // here.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setVideo(com.zaltano.acc369common.model.bean.VideoBean Video) {
    }
    public com.zaltano.acc369common.model.bean.VideoBean getVideo() {
        return null;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVideo((com.zaltano.acc369common.model.bean.VideoBean) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true for field id 0 makes the base class schedule a rebind; any other field id
     * returns false and nothing is scheduled.
     */
    private boolean onChangeVideo(com.zaltano.acc369common.model.bean.VideoBean Video, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags in one locked step, so a change that arrives during the pass
        // is kept for the next one. No view is written because no expression is bound here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    /**
     * With a parent, inflation goes through DataBindingUtil, which builds the binding for this
     * layout. Without one, the layout is inflated detached and passed to bind.
     */
    public static ActivityDownloadSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDownloadSelectBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_download_select, root, attachToRoot, bindingComponent);
    }
    public static ActivityDownloadSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadSelectBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_download_select, null, false), bindingComponent);
    }
    public static ActivityDownloadSelectBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadSelectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the untouched root of this layout carries the tag
        // "layout/activity_download_select_0"; any other view, or a root that is already bound,
        // throws here.
        if (!"layout/activity_download_select_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadSelectBinding(bindingComponent, view);
    }
}
