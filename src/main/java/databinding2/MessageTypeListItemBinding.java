/*
 * Binds one message-type row whose only bound value is the click listener on the root layout. The
 * icon, name, arrow and unread views are found by id and exposed as fields; this binding writes
 * nothing to them. setListener sets bit 0x2, and invalidateAll sets 0x4. executeBindings reassigns
 * the listener when either bit is set. setUnReadInfo stores nothing.
 */
package databinding2;

import com.zaltano.edu369.teacher.R;

public class MessageTypeListItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four child views are located by id at slots 1 to 4; only the root comes from its binding
        // tag, at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_message, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.iv_arrow_right, 3);
        sViewsWithIds.put(R.id.tv_unread, 4);
    }
    // views
    public final android.widget.ImageView ivArrowRight;
    public final android.widget.ImageView ivMessage;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvUnread;
    // variables
    private android.view.View.OnClickListener mListener;

    private long mDirtyFlags = -1L;
    public MessageTypeListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 0 registers no observable slot, so no change event can reach onFieldChange.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivArrowRight = (android.widget.ImageView) bindings[3];
        this.ivMessage = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared, since the other four views were found by id.
        this.rootLayout.setTag(null);
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvUnread = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable) {
        // Id 14 goes to setListener and id 40 is accepted without effect; any other id returns
        // false.
        boolean variableSet = true;
            if (40 == variableId) {
                // accepted, but not bound in this layout
            }
            else if (14 == variableId) {
                setListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setUnReadInfo(com.zaltano.acc369common.model.bean.UnReadInfo UnReadInfo) {
        // not bound in this layout
    }
    public com.zaltano.acc369common.model.bean.UnReadInfo getUnReadInfo() {
        return null;
    }
    public void setListener(android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit alone is enough for executeBindings to reassign the root's click
            // listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable slot was registered in the constructor.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under one lock, so a listener set during the pass schedules
        // another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener listener = mListener;
        // 0x6 is the listener bit or the full refresh; the listener, possibly null, is passed to
        // setOnClickListener as it stands.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(listener);
        }
    }
    public static MessageTypeListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MessageTypeListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_message_type_list_item, root, attachToRoot, bindingComponent);
    }
    public static MessageTypeListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MessageTypeListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then wraps the view through bind.
        return bind(inflater.inflate(R.layout.adapter_message_type_list_item, null, false), bindingComponent);
    }
    public static MessageTypeListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MessageTypeListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/adapter_message_type_list_item_0 is accepted; any other throws
        // RuntimeException.
        if (!"layout/adapter_message_type_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageTypeListItemBinding(bindingComponent, view);
    }
}
