/*
 * Binds one String variable, the title, into the title TextView of a base screen layout. The
 * layout also holds a title frame and empty, network-error and content containers that callers
 * reach through public fields. setTitle or setVariable with id 33 stores the title, sets a dirty
 * bit and requests a rebind. executeBindings then clears the bits under the object's lock and
 * writes the stored title into titleText.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.R;

/**
 * Seven views in total. The root is in slot 0 and titleText in slot 1, both found by binding tag;
 * the rest are found by ID in slots 2 to 6.
 */
public class ViewBaseBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The ID slots start at 2 because slot 1 belongs to the bound title text.
        viewIdMap.put(R.id.fl_title, 2);
        viewIdMap.put(com.zaltano.edu369.teacher.R.id.rl_empty, 3);
        viewIdMap.put(com.zaltano.edu369.teacher.R.id.rl_net_error, 4);
        viewIdMap.put(com.zaltano.edu369.teacher.R.id.iv_net_error, 5);
        viewIdMap.put(com.zaltano.edu369.teacher.R.id.rl_container, 6);
    }
    // views
    public final android.widget.FrameLayout titleLayout;
    public final android.widget.ImageView netErrorIcon;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout containerLayout;
    public final android.widget.RelativeLayout emptyLayout;
    public final android.widget.RelativeLayout netErrorLayout;
    public final android.widget.TextView titleText;
    // variables
    private String title;
    /**
     * Bit 0x1 marks a new title and bit 0x2 an invalidation. The initial -1 is replaced by the
     * constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ViewBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below must match the slot numbers in viewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewIdMap);
        this.titleLayout = (android.widget.FrameLayout) bindings[2];
        this.netErrorIcon = (android.widget.ImageView) bindings[5];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[6];
        this.emptyLayout = (android.widget.RelativeLayout) bindings[3];
        this.netErrorLayout = (android.widget.RelativeLayout) bindings[4];
        this.titleText = (android.widget.TextView) bindings[1];
        // Only the root and titleText had binding tags, so only their tags are cleared.
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x2. Any pending 0x1 is dropped, but the 0x3 mask in
            // executeBindings still triggers the write.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 33 is handled. A non-String value throws ClassCastException, and other ids
        // return false.
        switch (variableId) {
            case 33 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Property 33 is notified and the rebind requested. The rebind reads the field later, so
        // the most recent title set before binding runs is the one shown.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one locked step lets a setter called during binding set new
            // bits and a new rebind instead of being lost.
            this.dirtyFlags = 0;
        }
        // split vars
            final String title = this.title;
        // split vars end
        if ((0x3L & dirtyFlags) != 0) {

            // Runs on the first bind and after every setTitle. A null title is passed through
            // unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    public static ViewBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot) {
        return inflate(inflater, root, atRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean atRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates view_base from the resource class imported by full name and
        // returns this binding.
        return (ViewBaseBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.view_base, root, atRoot, bindingComponent);
    }
    public static ViewBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBaseBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root tag through bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.view_base, null, false), bindingComponent);
    }
    public static ViewBaseBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ViewBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag when the view is not the root of view_base.
        if (!"layout/view_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewBaseBinding(bindingComponent, view);
    }
}
