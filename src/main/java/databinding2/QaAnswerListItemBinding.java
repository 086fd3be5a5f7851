/*
 * Fills one answer row from a QaAnswerInfo, an expanded flag and one shared click listener. Each
 * setter stores its value, sets one dirty bit and requests a rebind. executeBindings then takes
 * and clears the bits under the lock and updates only the views each set bit covers, so changing
 * one variable never rewrites views that depend only on the others. The static factories inflate
 * adapter_qa_answer_list_item or bind an existing root whose tag names that layout.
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

/**
 * Binds a Q&A answer row. The nickname, time and content come from answerInfo, the more button's
 * visibility follows expanded, and the answer image area is hidden when there is no large image
 * URL.
 */
public class QaAnswerListItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 7 is kept by id and becomes lookPictureBox; executeBindings never sets anything on
        // it, so it is reached only through the public field.
        sViewsWithIds.put(R.id.cb_look_picture, 7);
        // The menu icon (slot 2, shown on the user's own answers) and the image (slot 6, in the
        // answer image area) keep their ids, by which the click listener tells them apart.
        sViewsWithIds.put(R.id.iv_more, 2);
        sViewsWithIds.put(R.id.iv_answer_image, 6);
    }
    // views
    public final android.widget.CheckBox lookPictureBox;
    private final android.widget.LinearLayout headerLayout;
    private final android.widget.TextView nicknameView;
    public final android.widget.ImageView answerImageView;
    public final android.widget.LinearLayout answerLayout;
    public final android.widget.ImageView moreView;
    private final android.widget.TextView timeView;
    private final android.widget.TextView contentView;
    // variables
    private android.view.View.OnClickListener clickListener;
    private com.zaltano.acc369common.model.bean.QaAnswerInfo answerInfo;
    private boolean expanded;
    // pending rebind flags
    private long mDirtyFlags = -1L;

    public QaAnswerListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 8 slots, indexes 0 to 7: slot 0 is the root headerLayout, 1, 3 and 4
        // are the text views, 5 is answerLayout, and 2, 6 and 7 are the id views listed above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.lookPictureBox = (android.widget.CheckBox) bindings[7];
        this.answerImageView = (android.widget.ImageView) bindings[6];
        this.answerImageView.setTag(null);
        this.moreView = (android.widget.ImageView) bindings[2];
        this.moreView.setTag(null);
        this.answerLayout = (android.widget.LinearLayout) bindings[5];
        this.answerLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.nicknameView = (android.widget.TextView) bindings[1];
        this.nicknameView.setTag(null);
        this.timeView = (android.widget.TextView) bindings[3];
        this.timeView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[4];
        this.contentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in all three masks executeBindings checks (0xc, 0xa, 0x9), so this one
                // bit makes the next pass rebind every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any bit, the all bit included, is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids leave every field alone and return false; a wrong type for ids 14 or 66
        // throws ClassCastException.
        switch (variableId) {
            case 14 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            case 66 :
                setAnswerInfo((com.zaltano.acc369common.model.bean.QaAnswerInfo) variable);
                break;
            case 46 :
                // The Object is unboxed to boolean, so a null or non-Boolean value for id 46
                // throws instead of returning false.
                setExpanded((boolean) variable);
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
    public void setAnswerInfo(com.zaltano.acc369common.model.bean.QaAnswerInfo answerInfo) {
        this.answerInfo = answerInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public com.zaltano.acc369common.model.bean.QaAnswerInfo getAnswerInfo() {
        return answerInfo;
    }
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field change, so edits inside answerInfo stay invisible until
        // setAnswerInfo is called again or invalidateAll runs.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a setter running during the view updates
            // below leaves its bit for a later pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        long answerInfoAnswerTime = 0;
        java.lang.String answerInfoLargeUrl = null;
        android.view.View.OnClickListener clickListener = this.clickListener;
        com.zaltano.acc369common.model.bean.QaAnswerInfo answerInfo = this.answerInfo;
        boolean expanded = this.expanded;
        int answerLayoutVisibility = 0;
        java.lang.String answerInfoAnswerUserNickname = null;
        java.lang.String answerInfoContent = null;
        int expandedViewVISIBLEViewGONE = 0;

        // Mask 0xc is expanded or all. For example, setExpanded(true) alone gives 0x4: 0x4 & 0xc
        // is nonzero so the more button becomes VISIBLE, while 0x4 & 0xa and 0x4 & 0x9 are zero so
        // the texts, the image area and the listeners are untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            if((dirtyFlags & 0xcL) != 0) {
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

        // Mask 0xa is answerInfo or all; every value read here keeps its default when answerInfo
        // is null.
        if ((dirtyFlags & 0xaL) != 0) {

                // With answerInfo null the texts become null, answerTime stays 0 and that 0 is
                // what DateUtils.format receives, and the null URL hides answerLayout.
                if (answerInfo != null) {
                    // read answerInfo.answerUserNickname
                    answerInfoAnswerUserNickname = answerInfo.answerUserNickname;
                    // read answerInfo.content
                    answerInfoContent = answerInfo.content;
                    // read answerInfo.answerTime
                    answerInfoAnswerTime = answerInfo.answerTime;
                    // read answerInfo.getLargeUrl()
                    answerInfoLargeUrl = answerInfo.getLargeUrl();
                }


                // read TextUtils.isEmpty(answerInfoLargeUrl)
                boolean answerInfoLargeUrlIsEmptyJavaLangObjectNull = false;
                // TextUtils.isEmpty is true for a null or zero-length URL, so either yields GONE
                // and any other URL yields VISIBLE.
                answerInfoLargeUrlIsEmptyJavaLangObjectNull = android.text.TextUtils.isEmpty(answerInfoLargeUrl);
            if((dirtyFlags & 0xaL) != 0) {
                if(answerInfoLargeUrlIsEmptyJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read TextUtils.isEmpty(answerInfoLargeUrl) ? View.GONE : View.VISIBLE
                answerLayoutVisibility = answerInfoLargeUrlIsEmptyJavaLangObjectNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // 0x9 is clickListener or "all". The picture and the more button share one listener, so the
        // listener must tell them apart by view.
        if ((dirtyFlags & 0x9L) != 0) {

                // Setting null removes any listener these two views had.
                this.answerImageView.setOnClickListener(clickListener);
                this.moreView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The more button is VISIBLE only when expanded is true and GONE otherwise. GONE also
            // removes its space from the layout.
            this.moreView.setVisibility(expandedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // answerLayout visibility is set with the texts under the same 0xa mask, so a new
            // answerInfo updates the image area and the text together.
            this.answerLayout.setVisibility(answerLayoutVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nicknameView, answerInfoAnswerUserNickname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, DateUtils.format(answerInfoAnswerTime));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, answerInfoContent);
        }
    }
    public static QaAnswerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static QaAnswerListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which returns this binding type for the layout;
        // attachToRoot controls whether the row is added to root.
        return (QaAnswerListItemBinding)DataBindingUtil.<QaAnswerListItemBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_qa_answer_list_item, root, attachToRoot, bindingComponent);
    }
    public static QaAnswerListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static QaAnswerListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still runs.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_qa_answer_list_item, null, false), bindingComponent);
    }
    public static QaAnswerListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static QaAnswerListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; any other tag, null included, throws
        // RuntimeException before a binding is made.
        if (!"layout/adapter_qa_answer_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new QaAnswerListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): answerInfo
        flag 2 (0x4L): expanded
        flag 3 (0x8L): null
        flag 4 (0x10L): expanded ? View.VISIBLE : View.GONE
        flag 5 (0x20L): expanded ? View.VISIBLE : View.GONE
        flag 6 (0x40L): TextUtils.isEmpty(answerInfo.largeUrl) ? View.GONE : View.VISIBLE
        flag 7 (0x80L): TextUtils.isEmpty(answerInfo.largeUrl) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
