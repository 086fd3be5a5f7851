/*
 * Fills one question row from a QaQuestionInfo, an expanded flag and one shared click listener.
 * Setters store a value, set their dirty bit and request a rebind; executeBindings takes and
 * clears the bits under the lock and updates only the views behind each set bit. questionInfo
 * supplies the nickname, the formatted creation time, the content and an answer-count line.
 * expanded decides whether the view in slot 2 is shown, and the listener goes on that view and on
 * the root row. The static factories inflate adapter_qa_question_list_item or bind a root whose
 * tag names it.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.util.DateUtils;

public class QaQuestionListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 6 is kept by id and becomes imageView; executeBindings never touches it.
        sViewsWithIds.put(R.id.iv_image, 6);
        // The row and the menu icon keep their ids, by which the click listener tells them apart.
        sViewsWithIds.put(R.id.ll_item, 0);
        sViewsWithIds.put(R.id.iv_more, 2);
    }
    // views
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView avatarView;
    public final android.widget.LinearLayout containerLayout;
    private final android.widget.TextView nicknameView;
    private final android.widget.TextView timeView;
    private final android.widget.TextView contentView;
    public final android.widget.TextView answerCountView;
    // variables
    private boolean expanded;
    private com.zaltano.acc369common.model.bean.QaQuestionInfo questionInfo;
    private android.view.View.OnClickListener clickListener;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public QaQuestionListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 7 slots, indexes 0 to 6; slot 0 is the root row (ll_item) and slot 2
        // is the iv_more view that the avatarView field holds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imageView = (android.widget.ImageView) bindings[6];
        this.avatarView = (android.widget.ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        this.answerCountView = (android.widget.TextView) bindings[5];
        this.answerCountView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three masks executeBindings checks (0xa, 0xc, 0x9), so the first
                // pass after construction fills every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // For id 46 the Object is unboxed, so null or a non-Boolean throws; ids 14 and 67 throw
        // ClassCastException on a wrong type, and other ids return false.
        switch (variableId) {
            case 14 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 46 :
                setExpanded((boolean) variable);
                break;
            case 67 :
                setQuestionInfo((com.zaltano.acc369common.model.bean.QaQuestionInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            // expanded owns bit 0x2 here but 0x4 in QaAnswerListItemBinding; bit positions are
            // local to each binding and unrelated to the variable id.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public boolean isExpanded() {
        return expanded;
    }
    public void setQuestionInfo(com.zaltano.acc369common.model.bean.QaQuestionInfo questionInfo) {
        this.questionInfo = questionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    public com.zaltano.acc369common.model.bean.QaQuestionInfo getQuestionInfo() {
        return questionInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field change, so a changed answerSum or content inside the same
        // questionInfo shows only after setQuestionInfo or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together means a setter that runs during the updates
            // below sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean expanded = this.expanded;
        com.zaltano.acc369common.model.bean.QaQuestionInfo questionInfo = this.questionInfo;
        int expandedViewVISIBLEViewGONE = 0;
        int questionInfoAnswerSum = 0;
        long questionInfoCreateTime = 0;
        java.lang.String questionInfoCreateUserNickname = null;
        java.lang.String questionInfoContent = null;

        // Mask 0xa is expanded or all. For example, setExpanded(false) alone gives 0x2: 0x2 & 0xa
        // is nonzero so slot 2 is set GONE, while 0x2 & 0xc and 0x2 & 0x9 are zero so the texts
        // and listeners stay as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(expanded) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                if (expanded) {
                    expandedViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                    expandedViewVISIBLEViewGONE = android.view.View.GONE;
                }
        }

        // Mask 0xc is questionInfo or all; with questionInfo null the texts get null, and
        // answerSum and createTime stay 0.
        if ((dirtyFlags & 0xcL) != 0) {

                if (questionInfo != null) {
                    // read questionInfo.answerSum
                    questionInfoAnswerSum = questionInfo.answerSum;
                    // read questionInfo.createTime
                    questionInfoCreateTime = questionInfo.createTime;
                    // read questionInfo.createUserNickname
                    questionInfoCreateUserNickname = questionInfo.createUserNickname;
                    // read questionInfo.content
                    questionInfoContent = questionInfo.content;
                }
        }
        // 0x9 is clickListener or all; the same listener lands on slot 2 and the root row, and
        // null removes it from both.
        if ((dirtyFlags & 0x9L) != 0) {

                this.avatarView.setOnClickListener(clickListener);
                this.containerLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // GONE removes the slot 2 view from the layout, not just from sight.
            this.avatarView.setVisibility(expandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, questionInfoCreateUserNickname);
            // createTime is a long handed to DateUtils.format, so a null questionInfo formats 0.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, DateUtils.format(questionInfoCreateTime));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, questionInfoContent);
            // The count line is the reply_num string followed by the number through string
            // concatenation; for example answerSum 5 gives that string with "5" appended, and a
            // null questionInfo gives it with "0".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.answerCountView, (answerCountView.getResources().getString(com.zaltano.acc369common.R.string.reply_num)) + (questionInfoAnswerSum));
        }
    }
    public static QaQuestionListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QaQuestionListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (QaQuestionListItemBinding)DataBindingUtil.<QaQuestionListItemBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_qa_question_list_item, root, attachToRoot, bindingComponent);
    }
    public static QaQuestionListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QaQuestionListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and goes through bind, so the tag check applies here
        // too.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_qa_question_list_item, null, false), bindingComponent);
    }
    public static QaQuestionListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QaQuestionListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, null included, throws
        // RuntimeException.
        if (!"layout/adapter_qa_question_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaQuestionListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): expanded
        flag 2 (0x4L): questionInfo
        flag 3 (0x8L): null
        flag 4 (0x10L): expanded ? View.VISIBLE : View.GONE
        flag 5 (0x20L): expanded ? View.VISIBLE : View.GONE
    flag mapping end*/
}
