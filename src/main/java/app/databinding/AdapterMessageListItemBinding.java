/*
 * Turns a MessageInfo and a click listener into one list row: the message text, its creation time
 * formatted as hours and minutes, and an unread mark driven by its state. Setters store the value,
 * OR a bit into mDirtyFlags and request a rebind. executeBindings snapshots and clears the bits,
 * then derives the display values from the message only when its bit or the full-rebind bit is
 * set, and writes them to the views. The click listener goes only on the root row.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.framework.util.DateUtils;

/**
 * Binding for adapter_message_list_item: one message under its date header, with an unread mark,
 * the message text and its time of day. The whole row takes the click listener.
 */
public class AdapterMessageListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by id; all four slots are filled by mapBindings, and each
     * has its tag cleared below.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RelativeLayout rootLayout;
    private final ImageView unreadIcon;
    private final TextView contentText;
    private final TextView timeText;
    // variables
    private MessageInfo mMessage;
    private View.OnClickListener mOnClickListener;
    // 0x1 message, 0x2 click listener, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public AdapterMessageListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.unreadIcon = (ImageView) bindings[1];
        this.unreadIcon.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR'd; 0x4 passes both masks, so the message views and the listener are
            // all rewritten on the next pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 52 is the message and 58 the click listener; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (52 == variableId) {
            // Null is accepted and handled in executeBindings; any object that is not a
            // MessageInfo throws ClassCastException.
            setMessage((MessageInfo) variable);
        } else if (58 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMessage(MessageInfo message) {
        this.mMessage = message;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 52 here must match the id that setVariable routes to setMessage.
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public MessageInfo getMessage() {
        return mMessage;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the same lock as the read means a setter racing this pass keeps its
            // bit for the next one.
            mDirtyFlags = 0;
        }
        MessageInfo message = mMessage;
        View.OnClickListener onClickListener = mOnClickListener;
        String messageText = null;
        String timeOfDay = null;
        // 0 equals View.VISIBLE, but this default never reaches the view: it is applied only under
        // the same 0x5 mask that recomputes it.
        int unreadIconVisibility = 0;
        // 0x5 is the message or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            long messageCreateTime = 0;
            String messageState = null;
            // A null message leaves the text null and formats time 0.
            if (message != null) {
                messageText = message.text;
                messageCreateTime = message.createTime;
                // A null state is fine: the check below calls equals on the constant, so null
                // counts as not unread and hides the mark.
                messageState = message.state;
            }
            // the rows sit under a date header, so only the time of day is shown
            timeOfDay = DateUtils.format(messageCreateTime, "HH:mm");
            // the unread mark shows only for state "u"
            unreadIconVisibility = MessageInfo.STATE_UNREAD.equals(messageState)
                    ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: setMessage with a state other than the unread value gives flags 0x1; 0x1 &
            // 0x5 is 1, so the icon turns INVISIBLE and both texts refresh, while 0x1 & 0x6 is 0
            // and leaves the listener alone. INVISIBLE rather than GONE keeps the icon's space, so
            // the text does not shift between rows.
            this.unreadIcon.setVisibility(unreadIconVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, messageText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeOfDay);
        }
        // 0x6 is the listener or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listener here removes the row's listener.
            this.rootLayout.setOnClickListener(onClickListener);
        }
    }

    public static AdapterMessageListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterMessageListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AdapterMessageListItemBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_message_list_item, root, attachToRoot, bindingComponent);
    }

    public static AdapterMessageListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterMessageListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked and bound through bind().
        return bind(inflater.inflate(R.layout.adapter_message_list_item, null, false), bindingComponent);
    }

    public static AdapterMessageListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterMessageListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout is rejected before any cast.
        if (!"layout/adapter_message_list_item_0".equals(view.getTag())) {
            // The tag printed may be null for a view that carries none.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMessageListItemBinding(bindingComponent, view);
    }
}
