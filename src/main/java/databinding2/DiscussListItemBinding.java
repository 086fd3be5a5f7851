/*
 * Binds one discussion list row from three inputs: a DiscussInfo, a click listener and the current
 * user's id. Each setter stores its value, ORs a bit into mDirtyFlags and asks for a rebind.
 * executeBindings later copies and clears those bits under the lock and writes only the views
 * whose bits are set. The DiscussInfo is also registered as observable slot 0, so its property
 * notifications come back through onFieldChange and set narrower bits for the state text, state
 * color or reply count. The delete icon shows only when the current user id equals the
 * discussion's creator id.
 */
package databinding2;

import android.view.View;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.AvatarInfo;
import com.zaltano.acc369common.model.bean.DiscussInfo;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;

import java.util.List;

public class DiscussListItemBinding extends android.databinding.ViewDataBinding {
    /**
     * No included layouts, so mapBindings walks only this row's own views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps resource ids to slots in the array that mapBindings fills, so views found by id land at
     * the fixed index the constructor casts.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The row and the menu icon keep their ids, by which the click listener tells them apart.
        sViewsWithIds.put(R.id.ll_item, 0);
        sViewsWithIds.put(R.id.iv_more, 2);
    }
    /**
     * Slot 2. It is visible only when the current user created the discussion, and it shares the
     * row's click listener.
     */
    public final android.widget.ImageView deleteIcon;
    public final android.widget.LinearLayout itemLayout;
    /**
     * Slot 5. It is GONE when the discussion has no multimedia entries.
     */
    public final android.widget.ImageView mediaIcon;
    private final android.widget.TextView nicknameView;
    private final android.widget.TextView replyCountView;
    /**
     * Slot 6. Its text and its color are written by separate blocks, each on its own dirty bit.
     */
    private final android.widget.TextView stateView;
    private final android.widget.TextView timeView;
    private final android.widget.TextView contentView;
    // variables
    private DiscussInfo discussInfo;
    private android.view.View.OnClickListener clickListener;
    /**
     * Compared with discussInfo.createUserId to decide the delete icon. Being a primitive, it
     * reads 0 until setCurrentUserId is called.
     */
    private long currentUserId;
    // dirty flag
    private long mDirtyFlags = -1L;
    public DiscussListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The 1 reserves one observable slot, which updateRegistration(0, ...) uses for the
        // DiscussInfo.
        super(bindingComponent, root, 1);
        // Eight views are collected: tagged bound views land by their tag index, and the ids in
        // sViewsWithIds place the rest.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mediaIcon = (android.widget.ImageView) bindings[5];
        // Each bound view's layout tag is cleared once it is captured, while the root instead gets
        // the binding stored on it through setRootTag.
        this.mediaIcon.setTag(null);
        this.deleteIcon = (android.widget.ImageView) bindings[2];
        this.deleteIcon.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.replyCountView = (android.widget.TextView) bindings[7];
        this.replyCountView.setTag(null);
        this.stateView = (android.widget.TextView) bindings[6];
        this.stateView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        // setRootTag lets DataBindingUtil find this binding from the root view later, and the
        // invalidateAll after it schedules the first full pass.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x40, so this one bit makes the next pass
                // write every view. Replacing rather than ORing pending bits loses nothing,
                // because 0x40 covers them all.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit, including the full-rebind bit, means executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (38 == variableId) {
            setCurrentUserId((long) variable);
        }
        else if (40 == variableId) {
            setDiscussInfo((DiscussInfo) variable);
        }
        else if (58 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDiscussInfo(DiscussInfo DiscussInfo) {
        // Registers the new object in observable slot 0 so that its later property changes reach
        // onFieldChange.
        updateRegistration(0, DiscussInfo);
        this.discussInfo = DiscussInfo;
        synchronized(this) {
            // Bit 0x1 is in every data mask, so a new discussion refreshes its text, color, count
            // and delete visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        // requestRebind schedules executeBindings rather than running it, so several setter calls
        // in a row collapse into one pass.
        super.requestRebind();
    }
    public DiscussInfo getDiscussInfo() {
        return discussInfo;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Only mask 0x42 holds 0x2, so a new listener rewires clicks without touching any
            // text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    public void setCurrentUserId(long currentUserId) {
        this.currentUserId = currentUserId;
        synchronized(this) {
            // 0x4 appears only in mask 0x45 and the 0x7d gate, so only the delete icon's
            // visibility is recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public long getCurrentUserId() {
        return currentUserId;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, and notifications from any other slot are
        // dropped by returning false.
        switch (localFieldId) {
            case 0 :
                return onDiscussInfoChanged((DiscussInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the whole object as changed and sets the same bit as setDiscussInfo, while
     * the three named fields set one narrow bit each. Returning true asks for a rebind, and false
     * drops the notification.
     */
    private boolean onDiscussInfoChanged(DiscussInfo discussInfo, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // state text
            case 77:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
            // state color
            case 76:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
            // reply count
            case 70:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock, so a change arriving while views are
        // being written sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long discussInfoCreateTime = 0L;
        DiscussInfo discussInfo = this.discussInfo;
        java.lang.String discussInfoContent = null;
        java.lang.String discussInfoMuserNickname = null;
        List<AvatarInfo> discussInfoMultimedia = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        long currentUserId = this.currentUserId;
        int mediaVisibility;
        java.lang.String timeText;
        int stateColor;
        java.lang.String discussInfoGetStateDesc;
        long discussInfoCreateUserId;
        java.lang.String replyCountText;

        // 0x7d covers every bit except the listener's 0x2. For example, after only
        // setClickListener the flags are 0x2, this test fails, all values keep their defaults and
        // only the listener block below runs.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                // With no DiscussInfo the locals stay at 0 and null, so nickname and content are
                // set to null and the time is formatted from 0.
                if (discussInfo != null) {
                    // read discussInfo.createTime
                    discussInfoCreateTime = discussInfo.createTime;
                    // read discussInfo.content
                    discussInfoContent = discussInfo.content;
                    // read discussInfo.createUserNickname
                    discussInfoMuserNickname = discussInfo.createUserNickname;
                    // read discussInfo.multimedia
                    discussInfoMultimedia = discussInfo.multimedia;
                }
                timeText = DateUtils.formatTime(discussInfoCreateTime);
                // The list is passed as read, which is null when there is no discussion.
                boolean noMultimedia = CollectionUtil.isEmpty(discussInfoMultimedia);
                if ((dirtyFlags & 0x41L) != 0) {
                    if (noMultimedia) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                // An empty list hides the media icon completely rather than keeping its space.
                mediaVisibility = noMultimedia ? View.GONE : View.VISIBLE;
            }
            else {
                mediaVisibility = 0;
                discussInfoContent = null;
                timeText = null;
                discussInfoMuserNickname = null;
            }
            // The color is read only when the color bit or a wider bit is set; otherwise 0 is
            // carried and the color block below does not run.
            stateColor = (dirtyFlags & 0x51L) != 0 && discussInfo != null ? discussInfo.getStateColor() : 0;
            if ((dirtyFlags & 0x61L) != 0) {
                int discussInfoGetReplySum = discussInfo != null ? discussInfo.getReplySum() : 0;
                // The reply text is the reply_num string with the count appended; for five replies
                // it is that text followed by 5. With no discussion the count is 0.
                replyCountText = this.replyCountView.getResources().getString(R.string.reply_num) + discussInfoGetReplySum;
            }
            else {
                replyCountText = null;
            }
            discussInfoGetStateDesc = (dirtyFlags & 0x49L) != 0 && discussInfo != null ? discussInfo.getStateDesc() : null;
            if ((dirtyFlags & 0x45L) != 0 && discussInfo != null) {
                discussInfoCreateUserId = discussInfo.createUserId;
            }
            else {
                discussInfoCreateUserId = 0L;
            }
        }
        else {
            discussInfoGetStateDesc = null;
            mediaVisibility = 0;
            stateColor = 0;
            discussInfoMuserNickname = null;
            discussInfoContent = null;
            discussInfoCreateUserId = 0L;
            timeText = null;
            replyCountText = null;
        }
        int deleteVisibility;
        // For example, a currentUserId of 1001 against a createUserId of 1001 gives VISIBLE, and
        // 1002 gives GONE. With no discussion the creator id compared is 0.
        if ((dirtyFlags & 0x45L) != 0) {
                // read currentUserId == discussInfo.createUserId
                boolean isOwnDiscuss = (currentUserId == discussInfoCreateUserId);
            if ((dirtyFlags & 0x45L) != 0) {
                if(isOwnDiscuss) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                deleteVisibility = isOwnDiscuss ? View.VISIBLE : View.GONE;
        }
        else {
            deleteVisibility = 0;
        }

        // Each block below writes its views only when one of its source bits or the full-rebind
        // bit is set, so defaults computed for skipped parts are never written.
        if ((dirtyFlags & 0x41L) != 0) {
            this.mediaIcon.setVisibility(mediaVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, discussInfoMuserNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, timeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, discussInfoContent);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // The same listener serves the delete icon and the whole row.
            this.deleteIcon.setOnClickListener(clickListener);
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.deleteIcon.setVisibility(deleteVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateView, discussInfoGetStateDesc);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.stateView.setTextColor(stateColor);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountView, replyCountText);
        }
    }

    // Static methods
    public static DiscussListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscussListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil using the teacher app's layout, while the view ids used
        // above come from the common R.
        return android.databinding.DataBindingUtil.<DiscussListItemBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_discuss_list, root, attachToRoot, bindingComponent);
    }
    public static DiscussListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscussListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag and wraps the view.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_discuss_list, null, false), bindingComponent);
    }
    public static DiscussListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DiscussListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, so a view from another layout fails here with a
        // RuntimeException instead of a bad cast in the constructor.
        if (!"layout/adapter_discuss_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscussListItemBinding(bindingComponent, view);
    }
}
