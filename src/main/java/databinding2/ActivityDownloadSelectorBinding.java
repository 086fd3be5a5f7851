/*
 * Binds the activity_download_selector layout: a button, a RecyclerView and a nested
 * ViewBaseBinding built from the include. The only variable, a click listener, is stored by
 * setClickListener, which marks bit 0x2 and schedules a rebind; executeBindings then sets that
 * listener on the button. The nested binding follows the same cycle, because invalidateAll,
 * hasPendingBindings and executeBindings each pass the call on to it. One rebind of this binding
 * therefore also flushes the include.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

/**
 * Binding for the download-selector layout; it includes view_base (whose empty layout the screen
 * hides) as a nested binding and wires the selector button's click listener.
 */
public class ActivityDownloadSelectorBinding extends android.databinding.ViewDataBinding {
    /**
     * Sized 4 to match the slot count that mapBindings is given below.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    new android.databinding.ViewDataBinding.IncludedLayouts(4);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include sits in the root (index 0), takes binding slot 2 and uses layout view_base.
        sIncludes.setIncludes(0, new String[] {"view_base"}, new int[] {2}, new int[] {R.layout.view_base});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
        // The selector button also keeps its id, by which the click listener tells it.
        sViewsWithIds.put(R.id.btn_confirm, 1);
    }
    // views
    public final android.widget.Button selectorButton;
    private final android.widget.RelativeLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    /**
     * Built by mapBindings for slot 2 from the include, not looked up by id.
     */
    public final ViewBaseBinding adapterBinding;
    // variables
    private android.view.View.OnClickListener clickListener;

    public ActivityDownloadSelectorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Slots: 0 is the root, 1 the button, 2 the included binding and 3 the RecyclerView.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.selectorButton = (android.widget.Button) bindings[1];
        // Clears the tag that mapBindings used to find the button.
        this.selectorButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
        this.adapterBinding = (ViewBaseBinding) bindings[2];
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit and replaces the -1 set by the field initializer. Because
            // executeBindings tests the mask 0x6, a full rebind sets the listener again, just as
            // setClickListener does.
            dirtyFlags = 0x4L;
        }
        // The include is invalidated too, so its own views are rebuilt in the same pass.
        adapterBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, so a caller does not see this
        // binding as settled while the include still has changes.
        if (adapterBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 14 is the click listener. Any other id returns false, which tells the
            // caller this layout has no such variable.
            case 14 :
                setClickListener((android.view.View.OnClickListener) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers of property 14 are told first; the button itself changes only once the
        // scheduled executeBindings runs.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return this.clickListener;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdapter((ViewBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapter(ViewBaseBinding Adapter, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The field is read once into a local, after the flags are taken. A setter that runs later
        // sets its bit again and gets a pass of its own.
        android.view.View.OnClickListener clickListener = this.clickListener;

        // Example: after setClickListener only 0x2 is set, and 0x2 & 0x6 is nonzero, so the button
        // gets the listener. A null listener clears the button's click listener.
        if ((dirtyFlags & 0x6L) != 0) {

                this.selectorButton.setOnClickListener(clickListener);
        }
        // Runs on every pass whatever the flags, so pending changes in the include are flushed
        // along with this binding.
        adapterBinding.executePendingBindings();
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static ActivityDownloadSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadSelectorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDownloadSelectorBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_download_selector, root, attachToRoot, bindingComponent);
    }
    public static ActivityDownloadSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadSelectorBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_download_selector, null, false), bindingComponent);
    }
    public static ActivityDownloadSelectorBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadSelectorBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the untouched root of activity_download_selector carries this tag; an already bound
        // root or any other view throws.
        if (!"layout/activity_download_selector_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadSelectorBinding(bindingComponent, view);
    }
}
