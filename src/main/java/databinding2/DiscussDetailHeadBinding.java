/*
 * Binds one DiscussInfo and one click listener to a discussion header: nickname, formatted
 * creation time, content, reply count and subject text. Setters and property-change callbacks only
 * OR bits into dirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the instance lock, then updates only the views whose bits are set. Bit 0x1 marks a new
 * DiscussInfo, 0x2 a new listener, 0x4 and 0x8 changes to the DiscussInfo fields reported as 70
 * and 81, and 0x10 a full refresh. The image and the subject row share the listener, but the row
 * is clickable only while a subject is present.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.DiscussInfo;
import com.zaltano.framework.util.DateUtils;

public class DiscussDetailHeadBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * mapBindings puts each view found by one of these ids into the slot given here, so 4 and 6
     * must match the indexes read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The image and the subject row keep their ids, by which the click listener tells them
        // apart.
        sViewsWithIds.put(R.id.iv_image, 4);
        sViewsWithIds.put(R.id.ll_subject, 6);
    }
    public final ImageView imageView;
    public final LinearLayout containerLayout;
    private final LinearLayout headerLayout;
    private final TextView nicknameText;
    private final TextView timeText;
    private final TextView contentText;
    private final TextView replyCountText;
    public final TextView subjectText;
    /**
     * Observed as local field 0 through updateRegistration, so its property changes arrive in
     * onFieldChange.
     */
    private DiscussInfo discussInfo;
    private View.OnClickListener clickListener;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x10, which
     * every mask in executeBindings includes, so the first pass fills every view.
     */
    private long dirtyFlags = -1L;

    public DiscussDetailHeadBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument 1 is the number of observed local fields, matching the single
        // DiscussInfo slot used in setDiscussInfo.
        super(bindingComponent, root, 1);
        // Eight slots: the root at 0, tagged views at 1, 2, 3, 5 and 7, and the two id-found views
        // at 4 and 6.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.imageView = (ImageView) bindings[4];
        this.imageView.setTag(null);
        this.containerLayout = (LinearLayout) bindings[6];
        this.containerLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.nicknameText = (TextView) bindings[1];
        this.nicknameText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.contentText = (TextView) bindings[3];
        this.contentText.setTag(null);
        this.replyCountText = (TextView) bindings[5];
        this.replyCountText.setTag(null);
        this.subjectText = (TextView) bindings[7];
        this.subjectText.setTag(null);
        // Ties this binding to the root, so DataBindingUtil can find it again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit from a setter, a field change or invalidateAll is still waiting
            // for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false. A value of the wrong type for id 40 or 58 throws
        // ClassCastException at the cast.
        switch (variableId) {
            case 40:
                setDiscussInfo((DiscussInfo) variable);
                return true;
            case 58:
                setClickListener((View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setDiscussInfo(DiscussInfo discussInfo) {
        // Replaces any earlier observation at slot 0 with the new object, so its later property
        // changes reach onDiscussInfoChanged. A null argument leaves nothing observed.
        updateRegistration(0, discussInfo);
        this.discussInfo = discussInfo;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public DiscussInfo getDiscussInfo() {
        return discussInfo;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed. Returning true asks the base class to schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onDiscussInfoChanged((DiscussInfo) object, fieldId);
        }
        return false;
    }

    private boolean onDiscussInfoChanged(DiscussInfo discussInfo, int fieldId) {
        // Field id 0 means the whole object changed and reuses bit 0x1. Id 70 sets 0x4, which
        // refreshes only the reply count. Id 81 sets 0x8, which refreshes only the subject text
        // and the row's clickability. Any other id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 70: {
                synchronized (this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 81: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step keeps a concurrent setter's bits from being
            // lost. They land in the cleared field and cause another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        long createTime = 0;
        DiscussInfo discussInfo = this.discussInfo;
        String content = null;
        String subjectDesc = null;
        String createUserNickname = null;
        View.OnClickListener clickListener = this.clickListener;
        boolean subjectDescNotEmpty;
        boolean subjectDescEmpty;
        String replyNumText;
        String createTimeText;

        // Each mask combines the bits a view depends on: 0x11 for nickname, time and content, 0x1b
        // for the subject, and 0x15 for the reply count. For example, a field 81 change leaves
        // only 0x8, which passes 0x1b but not 0x11 or 0x15, so only the subject is recomputed.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x11L) != 0) {
                // With no DiscussInfo, createTime stays 0 and is still formatted, while nickname
                // and content stay null and clear their views.
                if (discussInfo != null) {
                    createTime = discussInfo.createTime;
                    content = discussInfo.content;
                    createUserNickname = discussInfo.createUserNickname;
                }
                createTimeText = DateUtils.formatTime(createTime);
            } else {
                createTimeText = null;
                createUserNickname = null;
                content = null;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                if (discussInfo != null) {
                    subjectDesc = discussInfo.getSubjectDesc();
                } else {
                    subjectDesc = null;
                }
                // isEmpty is true for both null and "", so a missing DiscussInfo also counts as
                // having no subject.
                subjectDescEmpty = TextUtils.isEmpty(subjectDesc);
                if ((dirtyFlags & 0x19L) != 0) {
                    if (subjectDescEmpty) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                subjectDescNotEmpty = !subjectDescEmpty;
            } else {
                subjectDescEmpty = false;
                subjectDescNotEmpty = false;
            }
            if ((dirtyFlags & 0x15L) != 0) {
                // A null DiscussInfo gives a count of 0. The number is appended right after the
                // resource string, so a count of 3 shows that string followed by "3".
                int replySum = discussInfo != null ? discussInfo.getReplySum() : 0;
                replyNumText = this.replyCountText.getResources().getString(R.string.reply_num) + replySum;
            } else {
                replyNumText = null;
            }
        } else {
            subjectDescEmpty = false;
            createUserNickname = null;
            content = null;
            replyNumText = null;
            createTimeText = null;
            subjectDescNotEmpty = false;
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // an empty subject shows the placeholder text instead
            if (subjectDescEmpty) {
                subjectDesc = this.subjectText.getResources().getString(R.string.text_null);
            }
        } else {
            // This null is never displayed, because the subject text is only written under the
            // same 0x19 mask.
            subjectDesc = null;
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            // Sets the listener and makes the row clickable only for a non-empty subject. Mask
            // 0x1b includes the listener bit 0x2, which is why the subject is looked up even when
            // only the listener changed.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.containerLayout, clickListener, subjectDescNotEmpty);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameText, createUserNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, createTimeText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, content);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountText, replyNumText);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, subjectDesc);
        }
    }

    public static DiscussDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DiscussDetailHeadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DiscussDetailHeadBinding) DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.view_discuss_detail_head, root, attachToRoot, bindingComponent);
    }

    public static DiscussDetailHeadBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DiscussDetailHeadBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then goes through bind so the root tag is checked.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.view_discuss_detail_head, null, false), bindingComponent);
    }

    public static DiscussDetailHeadBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DiscussDetailHeadBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag. A view from another layout, or one whose
        // tag was changed, is rejected with a RuntimeException.
        if (!"layout/view_discuss_detail_head_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DiscussDetailHeadBinding(bindingComponent, view);
    }
}
