/*
 * Binds one reply row in a discussion: avatar, nickname, time, content, media container and an
 * action icon. It is driven by a reply, a discussion, the current user's id and a click listener.
 * The reply and discussion are observed in local slots 0 and 1, so a property change on either
 * reaches onFieldChange, which sets a dirty bit just as a setter does. executeBindings reads and
 * clears the bits, derives only the values whose inputs changed, and writes only the affected
 * views. The action icon's visibility combines the user id, the reply's author and the discussion
 * state.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.AvatarInfo;
import com.zaltano.acc369common.model.bean.DiscussInfo;
import com.zaltano.acc369common.model.bean.DiscussReplyInfo;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;

import java.util.List;


public class ReplyListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // The action icon keeps its id iv_more, by which the click listener tells it.
        viewsWithIds.put(R.id.iv_more, 2);
    }
    // views
    public final ImageView ivAvatar;
    public final ImageView ivAction;
    public final LinearLayout root;
    private final TextView tvNickname;
    private final TextView tvTime;
    private final TextView tvContent;
    private final LinearLayout layoutMedia;
    // variables
    private DiscussReplyInfo reply;
    private android.view.View.OnClickListener clickListener;
    private long userId;
    private DiscussInfo discuss;
    /**
     * Bit meanings: 0x1 reply set or wholly changed, 0x2 discussion set or wholly changed, 0x4
     * listener, 0x8 user id, 0x10 reply field 17, 0x20 discussion field 75, 0x40 full refresh.
     * Bits from 0x80 upward are set only on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    public ReplyListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Two observed local fields: slot 0 for the reply and slot 1 for the discussion, matching
        // the updateRegistration calls and onFieldChange.
        super(bindingComponent, root, 2);
        // Seven slots; slot 2 comes from the id table and the rest from binding tags, and the slot
        // order must match the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.ivAvatar = (ImageView) bindings[6];
        this.ivAvatar.setTag(null);
        this.ivAction = (ImageView) bindings[2];
        this.ivAction.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvNickname = (TextView) bindings[1];
        this.tvNickname.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvContent = (TextView) bindings[4];
        this.tvContent.setTag(null);
        this.layoutMedia = (LinearLayout) bindings[5];
        this.layoutMedia.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so a full refresh rewrites every
            // view.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 40 :
                setReply((DiscussReplyInfo) variable);
                break;
            case 58 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 38 :
                // The cast unboxes through Long, so a null or an Integer argument throws instead
                // of returning false.
                setUserId((long) variable);
                break;
            case 29 :
                setDiscuss((DiscussInfo) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setReply(DiscussReplyInfo reply) {
        // Moves the change listener from the previous reply to this one, so later property changes
        // on it reach onFieldChange as local field 0.
        updateRegistration(0, reply);
        this.reply = reply;
        synchronized(this) {
            // Bit 0x1 lies in masks 0x41, 0x51 and 0x6b, so replacing the reply refreshes
            // nickname, time, media, content and action visibility.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public DiscussReplyInfo getReply() {
        return this.reply;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Bit 0x4 matches only mask 0x44, so just the two click listeners are reassigned.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return this.clickListener;
    }
    public void setUserId(long userId) {
        this.userId = userId;
        synchronized(this) {
            // Bit 0x8 feeds only the ownership test (mask 0x6b), so a new user id re-evaluates the
            // action icon and nothing else.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public long getUserId() {
        return this.userId;
    }
    public void setDiscuss(DiscussInfo discuss) {
        // Observing the discussion lets a change to its state re-evaluate the action icon without
        // another setter call.
        updateRegistration(1, discuss);
        this.discuss = discuss;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public DiscussInfo getDiscuss() {
        return this.discuss;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateReply((DiscussReplyInfo) object, fieldId);
            case 1 :
                return updateDiscuss((DiscussInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Field 0 is handled like replacing the reply (bit 0x1). Field 17 sets 0x10, which falls only
     * in masks 0x51 and 0x7b, so only the content text is redone. Any other field id sets no bit
     * and returns false.
     */
    private boolean updateReply(DiscussReplyInfo reply, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 17: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Field 0 is handled like setDiscuss (bit 0x2). Field 75 sets 0x20, which reaches only the
     * action-icon masks 0x6b and 0x7b. Any other id sets nothing and returns false.
     */
    private boolean updateDiscuss(DiscussInfo discuss, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 75: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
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
            // Snapshots and clears under the lock; bits set during the pass remain for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long replyTime = 0L;
        DiscussReplyInfo reply = this.reply;
        java.util.List<com.zaltano.acc369common.model.bean.AvatarInfo> replyMultimedia = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        long userId = this.userId;
        java.lang.String replyUserNickName = null;
        DiscussInfo discuss = this.discuss;
        java.lang.String replyTimeString;
        int layoutMediaVisibility;
        long replyUserId;
        java.lang.String replyContent;

        // Mask 0x7b gathers every bit that feeds reply-derived values. A pass caused only by the
        // listener (0x4) skips this block and keeps the fallback nulls and zeros, which no write
        // uses because each write has its own narrower mask.
        if ((dirtyFlags & 0x7bL) != 0) {
            if ((dirtyFlags & 0x41L) != 0) {
                // With a null reply, the time stays 0, the media list stays null and the nickname
                // stays null; time 0 is still passed to DateUtils.formatTime.
                if (reply != null) {
                    replyTime = reply.replyTime;
                    replyMultimedia = reply.multimedia;
                    replyUserNickName = reply.replyUserNickname;
                }
                replyTimeString = DateUtils.formatTime(replyTime);
                boolean isMultimediaEmpty = CollectionUtil.isEmpty(replyMultimedia);
                if ((dirtyFlags & 0x41L) != 0) {
                    if (isMultimediaEmpty) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                layoutMediaVisibility = isMultimediaEmpty ? View.GONE : View.VISIBLE;
            } else {
                replyUserNickName = null;
                replyTimeString = null;
                // These are placeholders only: the media container and the two texts are written
                // under mask 0x41, which is clear in this branch.
                layoutMediaVisibility = 0;
            }
            // The author id is read whenever the ownership test runs. A null reply yields 0, so
            // with user id 0 and no reply, isMyReply comes out true.
            replyUserId = (dirtyFlags & 0x6bL) != 0 && reply != null ? reply.replyUserId : 0L;
            // Content is read through getContent only when the reply changed as a whole, its field
            // 17 changed, or a full refresh is pending.
            if ((dirtyFlags & 0x51L) != 0 && reply != null) {
                replyContent = reply.getContent();
            } else {
                replyContent = null;
            }
        } else {
            replyUserNickName = null;
            replyTimeString = null;
            replyContent = null;
            layoutMediaVisibility = 0;
            replyUserId = 0L;
        }

        boolean isMyReply;
        // For example, setUserId(7) gives flags 0x8. With reply.replyUserId equal to 7, isMyReply
        // is true and local bit 0x100 is set, while nickname, time and content are neither read
        // nor written because 0x41 and 0x51 are clear.
        if ((dirtyFlags & 0x6bL) != 0) {
            isMyReply = userId == replyUserId;
            if ((dirtyFlags & 0x6bL) != 0) {
                if (isMyReply) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        } else {
            isMyReply = false;
        }

        // the action icon shows only on the user's own replies while the discussion state isn't "e"
        boolean isShowAction;
        // Bit 0x100 was set just above only when isMyReply, so the state is checked only for the
        // user's own reply. A null discussion gives a null state, which does not equal "e", so the
        // icon shows.
        if ((dirtyFlags & 0x100L) != 0) {
            isShowAction = !"e".equals(discuss != null ? discuss.getState() : null);
        } else {
            isShowAction = false;
        }
        int actionVisibility;
        if ((dirtyFlags & 0x6bL) != 0) {
            // Another user's reply forces the icon hidden, whatever the discussion state.
            if (!isMyReply) {
                isShowAction = false;
            }
            if ((dirtyFlags & 0x6bL) != 0) {
                if (isShowAction) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            actionVisibility = isShowAction ? View.VISIBLE : View.GONE;
        } else {
            actionVisibility = 0;
        }

        if ((dirtyFlags & 0x44L) != 0) {
            // The avatar and the action icon share one listener, and each click hands it the
            // clicked view.
            this.ivAvatar.setOnClickListener(clickListener);
            this.ivAction.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            this.ivAction.setVisibility(actionVisibility);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Nickname, time and media visibility share mask 0x41 because all three come only from
            // the reply object.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, replyUserNickName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, replyTimeString);
            this.layoutMedia.setVisibility(layoutMediaVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, replyContent);
        }
    }
	public static ReplyListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	public static ReplyListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ReplyListItemBinding)DataBindingUtil
            .inflate(inflater, R.layout.adapter_reply_list, root, attachToRoot, bindingComponent);
    }
	public static ReplyListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
	public static ReplyListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_reply_list, null, false), bindingComponent);
    }
	public static ReplyListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	public static ReplyListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this exact layout tag is rejected with a RuntimeException naming the
        // tag it found.
        if (!"layout/adapter_reply_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ReplyListItemBinding(bindingComponent, view);
    }

}
