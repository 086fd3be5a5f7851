/*
 * setMessage and setClickListener each store a value, set their own dirty bit and request a
 * rebind. executeBindings later takes and clears the bits under the lock and updates only the view
 * groups those bits reach. invalidateAll sets bit 4, which reaches both groups. The WebView, both
 * line views and tvClassName are only exposed and get no bound value.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.framework.util.DateUtils;

import android.databinding.adapters.TextViewBindingAdapter;
import jameson.io.mylibrary.R;

/**
 * Binding for activity_notification_detail. It shows a MessageInfo's text, formatted time, sender
 * and class name, and attaches one click listener to imageView and clickLayout.
 */
public class NotificationDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Besides the ids below, slots 0 to 3 and 6 hold views found by their layout tags, giving
     * slots 0 through 10 in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * mClickListener and mMessage hold the latest values; executeBindings alone reads them, so a
     * change shows only after the next rebind pass.
     */
    private View.OnClickListener mClickListener;
    private MessageInfo mMessage;
    private long mDirtyFlags;
    public final ImageView imageView;
    public final View line1View;
    public final View line2View;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    public final RelativeLayout clickLayout;
    public final TextView tvClassName;
    public final TextView classNameText;
    public final WebView contentWebView;

    static {
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_class_key, 8);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.line2, 9);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.wv_content, 10);
        // The arrow and the class row also keep their ids, by which the click listener tells them.
        sViewsWithIds.put(R.id.rl_class, 4);
        sViewsWithIds.put(R.id.iv_arrow, 5);
    }

    public NotificationDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 11 slots, indexes 0 through 10, so the largest mapped slot, 10, still fits.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[5];
        this.imageView.setTag(null);
        this.line1View = (View) bindings[7];
        this.line2View = (View) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.clickLayout = (RelativeLayout) bindings[4];
        this.clickLayout.setTag(null);
        this.tvClassName = (TextView) bindings[8];
        // classNameText (slot 6, tagged) is the bound class-name field. tvClassName (slot 8, from
        // tv_class_key) is a separate view that is never bound.
        this.classNameText = (TextView) bindings[6];
        this.classNameText.setTag(null);
        this.contentWebView = (WebView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside both masks, 5 and 6, used in executeBindings, so the first pass
            // sets the listeners and all four texts.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids match those the setters pass to notifyPropertyChanged, 14 for the listener and
        // 52 for the message; any other id returns false to tell the caller it was not taken.
        boolean flag;
        switch (variableId) {
            case 14:
                setClickListener((View.OnClickListener) variable);
                flag = true;
                break;
            case 52:
                setMessage((MessageInfo) variable);
                flag = true;
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // The field is written before the bit is set, and executeBindings reads it only after
        // taking the bits, so a pass that sees bit 1 also sees this listener.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public void setMessage(MessageInfo message) {
        this.mMessage = message;
        synchronized (this) {
            // Bit 2 falls inside mask 6 only, so a new message refreshes the four texts and leaves
            // the click listeners alone.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public MessageInfo getMessage() {
        return this.mMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Defaults for a null message: the strings stay null, so the texts are cleared, and
        // formatTime is still called with 0 and its result shown.
        long messageCreateTime = 0;
        String messageClassNameString = null;
        String messageSender = null;
        View.OnClickListener clickListener = this.mClickListener;
        MessageInfo message = this.mMessage;
        String messageText = null;
        String messageTime;
        // Mask 6 is bit 2 or bit 4. After setMessage alone the flags are 2 and 6 & 2 = 2, so
        // values are read here; after setClickListener alone they are 1 and 6 & 1 = 0, so the else
        // branch runs.
        if ((6 & dirtyFlags) != 0) {
            if (message != null) {
                messageCreateTime = message.createTime;
                messageClassNameString = message.getClassNameString();
                messageSender = message.sender;
                messageText = message.text;
            }
            messageTime = DateUtils.formatTime(messageCreateTime);
        } else {
            messageClassNameString = null;
            messageTime = null;
        }
        // Mask 5 is bit 1 or bit 4; both click targets get the same listener, and a null listener
        // removes the one they had.
        if ((5 & dirtyFlags) != 0) {
            this.imageView.setOnClickListener(clickListener);
            this.clickLayout.setOnClickListener(clickListener);
        }
        if ((6 & dirtyFlags) != 0) {
            // TextViewBindingAdapter.setText returns early when the contents are unchanged, so
            // rebinding the same message does not reset the text views.
            TextViewBindingAdapter.setText(this.mboundView1, messageText);
            TextViewBindingAdapter.setText(this.mboundView2, messageTime);
            TextViewBindingAdapter.setText(this.mboundView3, messageSender);
            TextViewBindingAdapter.setText(this.classNameText, messageClassNameString);
        }
    }

    public static NotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (NotificationDetailBinding) DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_notification_detail, root, attachToRoot, bindingComponent);
    }

    public static NotificationDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_notification_detail, null, false), bindingComponent);
    }

    public static NotificationDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NotificationDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag passes; otherwise RuntimeException shows the
        // tag found.
        if ("layout/activity_notification_detail_0".equals(view.getTag())) {
            return new NotificationDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
