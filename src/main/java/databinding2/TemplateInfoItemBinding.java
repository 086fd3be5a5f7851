/*
 * Binds one question-template entry to a card showing its question type, count and score, and
 * keeps the card in step with the observed template. setTemplateInfo registers the template in
 * slot 0 and sets the whole-object bit, while change notifications from the template can set a
 * narrower bit for just the count or the score. executeBindings turns the bits into three masks
 * and rewrites only the views whose source changed, formatting the numbers as text. The score is
 * written into an EditText, so each rebind of the score replaces whatever text the field holds;
 * the score description view is mapped but not bound.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.edu369.teacher.R;

public class TemplateInfoItemBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the score description is found by id, at slot 4; slots 0 to 3 are the card and
        // three bound views, found by tag.
        sViewsWithIds.put(R.id.tv_score_desc, 4);
    }
    // views
    public final CardView cardView;
    public final EditText etScore;
    public final TextView tvCount;
    public final TextView tvQuestionType;
    public final TextView tvScoreDesc;
    private TemplateInfo templateInfo;
    // runtime
    private long mDirtyFlags = -1L;

    public TemplateInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        // One observation slot, filled with the template by setTemplateInfo.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.etScore = (EditText) bindings[3];
        this.etScore.setTag(null);
        this.tvCount = (TextView) bindings[2];
        this.tvCount.setTag(null);
        this.tvQuestionType = (TextView) bindings[1];
        this.tvQuestionType.setTag(null);
        this.tvScoreDesc = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; the others are 0x1 whole template, 0x2 count and 0x4
                // score.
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
            // Variable id 84 is the template; every other id returns false.
            case 84 :
                setTemplateInfo((TemplateInfo) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
            }

    public void setTemplateInfo(TemplateInfo templateInfo) {
        // Switches observation to the new template before storing it, so only the current object's
        // notifications arrive here.
        updateRegistration(0, templateInfo);
        this.templateInfo = templateInfo;
        synchronized(this) {
            // 0x1 appears in every mask below (0xd, 0xb, 0x9), so a new template refreshes all
            // three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }
    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTemplateInfoChanged((TemplateInfo) object, fieldId);
        }
        return false;
    }
    private boolean onTemplateInfoChanged(TemplateInfo templateInfo, int fieldId) {
        switch (fieldId) {
            // Field id 0 sets the whole-template bit, the same one the setter uses.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // count changed
            case 20: {
                synchronized(this) {
                        // Only mask 0xb includes 0x2, so this rewrites the count text alone.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // score changed
            case 71: {
                synchronized(this) {
                        // Only mask 0xd includes 0x4, so this rewrites the score field alone.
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
            mDirtyFlags = 0;
        }
        String templateInfoQuestionType = null;
        String templateInfoCountEt = null;
        String templateInfoScoreEt = null;
        final TemplateInfo templateInfo = this.templateInfo;
        double templateInfoScore = 0.0;
        int templateInfoCount = 0;

        // 0xf covers all four bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


                // A score change (0x4 & 0xd) reaches this branch but not the count or type
                // branches.
                if ((dirtyFlags & 0xdL) != 0) {
                        if(templateInfo != null) {
                            // read templateInfo.score
                            templateInfoScore = templateInfo.score;
                        }
                    // read ("") + (templateInfo.score)
                    templateInfoScoreEt = ("") + (templateInfoScore);
                }
                if ((dirtyFlags & 0xbL) != 0) {
                        if(templateInfo != null) {
                            // read templateInfo.count
                            templateInfoCount = templateInfo.count;
                        }
                    // read ("") + (templateInfo.count)
                    templateInfoCountEt = ("") + (templateInfoCount);
                }
                // Question type has no bit of its own; it changes only with the whole template
                // (0x1) or a full rebind (0x8).
                if ((dirtyFlags & 0x9L) != 0) {
                        if(templateInfo != null) {
                            // read templateInfo.questionType
                            templateInfoQuestionType = templateInfo.questionType;
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Writing back into the EditText replaces its current contents whenever the score or
            // the template changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etScore, templateInfoScoreEt);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, templateInfoCountEt);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionType, templateInfoQuestionType);
        }
    }
    public static TemplateInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateInfoItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TemplateInfoItemBinding)android.databinding.DataBindingUtil
        .inflate(inflater, R.layout.adapter_template_info_item, root, attachToRoot, bindingComponent);
    }
    public static TemplateInfoItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateInfoItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without attaching to a parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.adapter_template_info_item, null, false), bindingComponent);
    }
    public static TemplateInfoItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static TemplateInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's variant 0 tag throws, and the message shows the tag it
        // actually had.
        if (!"layout/adapter_template_info_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateInfoItemBinding(bindingComponent, view);
    }
}
