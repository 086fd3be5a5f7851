/*
 * Binds the resource chooser layout and passes one click listener to its two option texts. No view
 * is looked up by id: mapBindings finds the root and both options through the tags the layout gave
 * them, and the constructor then clears those tags. Setting the listener, directly or through
 * setVariable with id 58, sets bit 0x1 and requests a rebind. executeBindings then clears the bits
 * under the lock and applies the listener to both options. Static inflate and bind helpers create
 * an instance, and bind checks the root's layout tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.edu369.teacher.R;

public class ChooseResourceBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Null because no view needs id lookup, so slots 1 and 2 are filled only from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView optionOneText;
    public final android.widget.TextView optionTwoText;

    public ChooseResourceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0 and the two options at 1 and 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.optionOneText = (android.widget.TextView) bindings[1];
        this.optionOneText.setTag(null);
        this.optionTwoText = (android.widget.TextView) bindings[2];
        this.optionTwoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 and drops any pending 0x1. The listener check covers both bits, so
                // nothing is lost.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 58 is accepted. A non-listener throws ClassCastException, and null clears both
        // options' listener on the next pass.
        switch (variableId) {
            case 58 : // id of the click listener variable
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is written outside the lock, and only the bit is guarded. Notifies under 58,
        // the same id setVariable accepts.
        this.mClickListener = ClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together means a setter that runs during the pass sets
        // fresh bits for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: after setClickListener the bits are 0x1, and 0x1 & 0x3 is nonzero, so both
        // options are rebound to the current listener.
        if ((dirtyFlags & 0x3L) != 0) {

            this.optionOneText.setOnClickListener(clickListener);
            this.optionTwoText.setOnClickListener(clickListener);
        }
    }
    private android.view.View.OnClickListener mClickListener;
    /**
     * Begins at -1, then the constructor's invalidateAll overwrites it with 0x2, since field
     * initializers run before the constructor body.
     */
    private long dirtyFlags = -1L;
    public static ChooseResourceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseResourceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ChooseResourceBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_choose_resource, root, attachToRoot, bindingComponent);
    }
    public static ChooseResourceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseResourceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates and wraps the root through bind.
        return bind(inflater.inflate(R.layout.activity_choose_resource, null, false), bindingComponent);
    }
    public static ChooseResourceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseResourceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root that still has this layout's tag. A second bind of the same view
        // throws, because the constructor cleared that tag.
        if (!"layout/activity_choose_resource_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseResourceBinding(bindingComponent, view);
    }
}
