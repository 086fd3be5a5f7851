/*
 * Binds an expandable knowledge-point row to a KnowledgeBean and a click listener. setKnowledge
 * registers the bean as an observable at slot 0. A whole-bean change sets bit 0x1, field id 60
 * sets 0x4, the listener sets 0x2 and invalidateAll sets 0x8. executeBindings clears the bits
 * under the lock, derives the title, an answered-over-total count, the expand icon, the background
 * and the row's click listener from the bean, and writes each view only when its mask matches.
 */
package databinding2;

import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.universalvideoview.R;
import com.zaltano.acc369common.model.bean.KnowledgeBean;

public class KnowledgeListItemBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_right, 6);
        // The row, the check box and the questions button also keep their ids, by which the click
        // listener tells them apart.
        sViewsWithIds.put(R.id.rl_content, 0);
        sViewsWithIds.put(R.id.cb_chosed, 2);
        sViewsWithIds.put(R.id.tv_confirm, 3);
    }

    private long mDirtyFlags = -1;
    private KnowledgeBean mKnowledge;
    private View.OnClickListener mClickListener;
    public final CheckBox checkBox;
    public final ImageView ivIcon;
    public final LinearLayout llRight;
    public final RelativeLayout rootLayout;
    public final TextView questionView;
    public final TextView tvTitle;
    public final TextView statisticsView;

    public KnowledgeListItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the knowledge bean, at slot 0.
        super(bindingComponent, root, 1);
        // Seven slots, 0 to 6. Each cast below relies on the layout placing that view type at that
        // index.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[2];
        this.checkBox.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.ivIcon.setTag(null);
        this.llRight = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionView = (TextView) bindings[3];
        this.questionView.setTag(null);
        this.tvTitle = (TextView) bindings[5];
        this.tvTitle.setTag(null);
        this.statisticsView = (TextView) bindings[4];
        this.statisticsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in every mask executeBindings tests (0xf, 0x9, 0xd, 0xb and 0xa), so the
                // next pass recomputes and writes all views.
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
        switch(variableId) {
            // Ids 41 and 13 map to the bean and the listener. Other ids return false without
            // touching state.
            case 41 :
                setKnowledge((KnowledgeBean) variable);
                break;
            case 13 :
                setClickListener((View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setKnowledge(KnowledgeBean knowledge) {
        // Registering first moves observation off any previous bean, so later changes to an old
        // bean stop dirtying this row.
        updateRegistration(0, knowledge);
        this.mKnowledge = knowledge;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public KnowledgeBean getKnowledge() {
        return mKnowledge;
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized(this) {
            // Bit 0x2 falls only in the 0xa and 0xb masks. A new listener therefore reaches the
            // check box and the questions button, and reaches the row itself only if it has
            // children.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKnowledge((KnowledgeBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKnowledge(KnowledgeBean Knowledge, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole bean changed, so bit 0x1 reruns every bean-driven part.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 60: {
                synchronized(this) {
                        // Bit 0x4 is read only by the 0xd mask. Field id 60 therefore swaps the
                        // expand icon without rewriting title, count, background or listeners.
                        mDirtyFlags |= 0x4L;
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
            dirtyFlags = mDirtyFlags;
            // Copy-and-clear under the lock keeps bits set by setters or bean changes during this
            // pass for the next one.
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable ivIconJavaKnowledgeOpenKnowledgeIvIconCollapseKnowledgeIvIconExpand = null;
        com.zaltano.acc369common.model.bean.KnowledgeBean knowledgeJavaTvTitle = mKnowledge;
        android.view.View.OnClickListener clickListenerJavaClickListener = mClickListener;
        boolean knowledgeJavaHasChild = false;
        java.lang.String knowledgeJavaTvTitlePStringCQuestionColor;
        boolean knowledgeQuestionSumQuestionSum0;
        android.graphics.drawable.Drawable knowledgeHasChildTvTitleBackgroundTvTitleBackgroundR2130837958;
        int knowledgeQuestionSum;
        int knowledgeJavaTvIconVisibilityAndTvTitleTextColor;

        // 0xf covers every input bit. When none is set, all derived values take their defaults and
        // no view is written below.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {

                // Runs for bit 0x1 or 0x8. A null bean gives a null title and a question sum of 0.
                if (knowledgeJavaTvTitle != null) {
                    // read knowledge.name
                    knowledgeJavaTvTitlePStringCQuestionColor = knowledgeJavaTvTitle.name;
                    // read knowledge.questionSum
                    knowledgeQuestionSum = knowledgeJavaTvTitle.questionSum;
                }
                else {
                    knowledgeJavaTvTitlePStringCQuestionColor = null;
                    knowledgeQuestionSum = 0;
                }


                // read knowledge.questionSum > 0
                knowledgeQuestionSumQuestionSum0 = (knowledgeQuestionSum) > (0);
                if((dirtyFlags & 0x9L) != 0) {
                    if(knowledgeQuestionSumQuestionSum0) {
                            // 0x80 marks questionSum > 0 in this local copy of the flags. The
                            // count string below is built only when it is set.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
            }
            else {
                knowledgeJavaTvTitlePStringCQuestionColor = null;
                knowledgeQuestionSum = 0;
                knowledgeQuestionSumQuestionSum0 = false;
            }
            // Runs for bit 0x1, 0x4 or 0x8. An open bean picks icon_expand, and a closed or null
            // bean picks icon_collapse.
            if ((dirtyFlags & 0xdL) != 0) {
                boolean knowledgeJavaOpen = false;

                if (knowledgeJavaTvTitle != null) {
                    // read knowledge.open
                    knowledgeJavaOpen = knowledgeJavaTvTitle.getOpen();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(knowledgeJavaOpen) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read knowledge.open ? icon_expand : icon_collapse
                ivIconJavaKnowledgeOpenKnowledgeIvIconCollapseKnowledgeIvIconExpand = (knowledgeJavaOpen) ? (getDrawableFromResource(this.ivIcon, com.zaltano.edu369.teacher.R.drawable.icon_expand)) : (getDrawableFromResource(this.ivIcon, com.zaltano.edu369.teacher.R.drawable.icon_collapse));
            }
            // Runs for bit 0x1, 0x2 or 0x8, because both the row styling and the row listener
            // depend on hasChild. A null bean counts as having no children.
            if ((dirtyFlags & 0xbL) != 0) {

                if (knowledgeJavaTvTitle != null) {
                    // read knowledge.hasChild
                    knowledgeJavaHasChild = knowledgeJavaTvTitle.hasChild();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(knowledgeJavaHasChild) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xbL) != 0) {
                    if(knowledgeJavaHasChild) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Visibility and background are needed only for the bean or refresh bit. A
                // listener-only change leaves them at defaults, which the skipped 0x9 write block
                // never applies.
                if ((dirtyFlags & 0x9L) != 0) {
                    // read knowledge.hasChild ? View.VISIBLE : View.INVISIBLE
                    knowledgeJavaTvIconVisibilityAndTvTitleTextColor = (knowledgeJavaHasChild) ? (View.VISIBLE) : (View.INVISIBLE);
                    // read knowledge.hasChild ? selector_item : selector_item_white
                    knowledgeHasChildTvTitleBackgroundTvTitleBackgroundR2130837958 = (knowledgeJavaHasChild) ? (getDrawableFromResource(this.rootLayout, com.zaltano.acc369common.R.drawable.selector_item)) : (getDrawableFromResource(this.rootLayout, com.zaltano.edu369.teacher.R.drawable.selector_item_white));
                }
                else {
                    knowledgeHasChildTvTitleBackgroundTvTitleBackgroundR2130837958 = null;
                    knowledgeJavaTvIconVisibilityAndTvTitleTextColor = 0;
                }
            }
            else {
                knowledgeHasChildTvTitleBackgroundTvTitleBackgroundR2130837958 = null;
                knowledgeJavaTvIconVisibilityAndTvTitleTextColor = 0;
            }
        }
        else {
            knowledgeJavaTvTitlePStringCQuestionColor = null;
            knowledgeQuestionSum = 0;
            knowledgeQuestionSumQuestionSum0 = false;
            knowledgeHasChildTvTitleBackgroundTvTitleBackgroundR2130837958 = null;
            knowledgeJavaTvIconVisibilityAndTvTitleTextColor = 0;
        }
        java.lang.String knowledgeTvTitleCQuestionColorString;
        // Example: answerNum 3 and questionSum 5 build the string "3/5".
        if ((dirtyFlags & 0x80L) != 0) {
            // read ("" + (knowledge.answerNum)) + ("/")
            java.lang.String knowledgeJavaTvTitleCQuestionColorStringKnowledgeAnswerNum = "" + (knowledgeJavaTvTitle != null ? knowledgeJavaTvTitle.answerNum : 0);
            java.lang.String knowledgeTvTitlePStringCQuestionColorStringQuestionColor = knowledgeJavaTvTitleCQuestionColorStringKnowledgeAnswerNum + "/";
            knowledgeTvTitleCQuestionColorString = knowledgeTvTitlePStringCQuestionColorStringQuestionColor + knowledgeQuestionSum;
        }
        else {
            knowledgeTvTitleCQuestionColorString = null;
        }
        // With the bean or refresh bit set and questionSum 0 or less, the count becomes an empty
        // string. Without those bits it is null and is not written.
        if ((dirtyFlags & 0x9L) != 0) {
            // no answer count is shown when the point has no questions
            if (!knowledgeQuestionSumQuestionSum0) {
                knowledgeTvTitleCQuestionColorString = "";
            }
        }
        else {
            knowledgeTvTitleCQuestionColorString = null;
        }
        // read knowledge.hasChild ? clickListener : null
        android.view.View.OnClickListener knowledgeJavaHasChildClickListenerJava = ((dirtyFlags & 0xbL) != 0) ? ((knowledgeJavaHasChild) ? (clickListenerJavaClickListener) : (null)) : (null);
        if ((dirtyFlags & 0xaL) != 0) {

            // The check box and the questions button get the listener whether or not the row has
            // children.
            this.checkBox.setOnClickListener(clickListenerJavaClickListener);
            this.questionView.setOnClickListener(clickListenerJavaClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for bit 0x1, 0x4 or 0x8 and applies the icon chosen from the open flag.
            ImageViewBindingAdapter.setImageDrawable(this.ivIcon, ivIconJavaKnowledgeOpenKnowledgeIvIconCollapseKnowledgeIvIconExpand);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Example: hasChild true shows the icon over selector_item. False makes the icon
            // INVISIBLE, which keeps its space, over selector_item_white.
            this.ivIcon.setVisibility(knowledgeJavaTvIconVisibilityAndTvTitleTextColor);
            ViewBindingAdapter.setBackground(this.rootLayout, knowledgeHasChildTvTitleBackgroundTvTitleBackgroundR2130837958);
            TextViewBindingAdapter.setText(this.tvTitle, knowledgeJavaTvTitlePStringCQuestionColor);
            TextViewBindingAdapter.setText(this.statisticsView, knowledgeTvTitleCQuestionColorString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Rows with children get the click listener, and rows without get null, which removes
            // any listener. This is reapplied whenever the bean, the listener or the refresh bit
            // changes.
            this.rootLayout.setOnClickListener(knowledgeJavaHasChildClickListenerJava);
        }
    }
    public static KnowledgeListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static KnowledgeListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (KnowledgeListItemBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_knowledge_list_item, root, attachToRoot, bindingComponent);
    }
    public static KnowledgeListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static KnowledgeListItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout parameters from the XML root are not applied until
        // the view is added to a parent.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_knowledge_list_item, null, false), bindingComponent);
    }
    public static KnowledgeListItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static KnowledgeListItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Any view not inflated from adapter_knowledge_list_item, or with no tag, throws
        // RuntimeException here.
        if (!"layout/adapter_knowledge_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KnowledgeListItemBinding(bindingComponent, view);
    }
}
