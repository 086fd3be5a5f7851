/*
 * Binds a layout whose root LinearLayout holds a title frame, a container and two included
 * sub-layouts: an empty-content view and a network-error view. The one String variable, text, is
 * stored here and passed on rebind to the empty-content binding; nothing else is pushed into
 * views. Setters and invalidateAll set bits in mDirtyFlags and call requestRebind. executeBindings
 * then takes and clears those bits under the lock, forwards text if needed and flushes both child
 * bindings. Instances come from the inflate overloads or bind, which both end in the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class BaseViewBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five binding slots: 0 is the root, 1 and 2 are the included layouts declared on slot 0,
        // and 3 and 4 are views looked up by resource id; mapBindings uses these two tables to
        // fill the array the constructor reads.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"binding_view_empty_content", "binding_view_network_error"},
                new int[] {1, 2},
                new int[] {com.zaltano.acc369common.R.layout.binding_view_empty_content, com.zaltano.acc369common.R.layout.binding_view_network_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zaltano.acc369common.R.id.fl_title, 3);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.rl_container, 4);
    }
    // views
    public final android.widget.FrameLayout flTitle;
    public final BindingViewEmptyContentBinding viewEmptyContent;
    public final BindingViewNetworkErrorBinding viewNetworkError;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout rlContainer;
    // variables
    private String mText;

    public BaseViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of local observed fields; onFieldChange uses ids 0 and 1 for the two
        // included bindings.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.flTitle = (android.widget.FrameLayout) bindings[3];
        this.viewEmptyContent = (BindingViewEmptyContentBinding) bindings[1];
        this.viewNetworkError = (BindingViewNetworkErrorBinding) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is only needed while mapBindings runs, so it is cleared before
        // setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        this.rlContainer = (android.widget.RelativeLayout) bindings[4];
        setRootTag(root);
        // Marking everything dirty makes the first rebind push text to the empty-content view,
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-refresh bit 0x8 replaces any pending bits, and
                // the children are invalidated separately because they keep their own flags.
                mDirtyFlags = 0x8L;
        }
        viewEmptyContent.invalidateAll();
        viewNetworkError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True if this binding or either included binding has work queued; the lock is held only
        // while this object's own flags are read.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewEmptyContent.hasPendingBindings()) {
            return true;
        }
        if (viewNetworkError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 33 is the text variable; any other id returns false so callers can tell the
            // variable is not in this layout, and a non-String value for 33 fails the cast with
            // ClassCastException.
            case 33 :
                setText((String) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setText(String Text) {
        // The value is stored before bit 0x4 is set, so a rebind that sees the bit also reads the
        // new text.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public String getText() {
        return mText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the empty-content binding and 1 the network-error binding; any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmptyContent((BindingViewEmptyContentBinding) object, fieldId);
            case 1 :
                return onChangeViewNetworkError((BindingViewNetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmptyContent(BindingViewEmptyContentBinding ViewEmptyContent, int fieldId) {
        switch (fieldId) {
            // Only field id 0 of the child sets bit 0x1 and returns true, which asks for a rebind;
            // other field ids are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewNetworkError(BindingViewNetworkErrorBinding ViewNetworkError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step, so a setter that runs during this pass
        // keeps its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        // 0xc covers the text bit 0x4 and the full-refresh bit 0x8. Example: after setText the
        // flags are 0x4 and 0x4 & 0xc = 4, so text is pushed; if only the child bit 0x1 is set,
        // 0x1 & 0xc = 0 and text is left as it is.
        if ((dirtyFlags & 0xcL) != 0) {
            this.viewEmptyContent.setText(text);
        }
        // Both children are flushed on every pass, so their own queued work runs now even when
        // none of this binding's bits matched.
        this.viewEmptyContent.executePendingBindings();
        this.viewNetworkError.executePendingBindings();
    }

    public static BaseViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return (BaseViewBinding) android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.base_view, parent, attachToParent, bindingComponent);
    }

    public static BaseViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With no parent the view is inflated detached and sent through bind, which checks its
        // tag.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.base_view, null, false), bindingComponent);
    }

    public static BaseViewBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BaseViewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root tag names the layout this class maps. Any other view, or one with no tag,
        // throws with the tag in the message before the constructor can cast slots from a
        // different layout.
        if (!"layout/base_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseViewBinding(bindingComponent, view);
    }
    /**
     * dirty flag
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEmptyContent
        flag 1 (0x2L): viewNetworkError
        flag 2 (0x4L): text
        flag 3 (0x8L): null
    flag mapping end*/
}
