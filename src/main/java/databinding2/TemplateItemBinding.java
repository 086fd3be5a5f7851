/*
 * Binds one template object to an editable list row. The question type name and total count fill
 * two labels, and the count and score descriptions fill two edit fields that also write back into
 * the object; each edit field turns red while its numeric value is exactly zero. setTemplate and
 * the property callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the lock and refreshes only the views whose masks match.
 * Instances come from the static inflate and bind methods, which accept only a root view carrying
 * this layout's tag.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.View;

import com.universalvideoview.R;

public class TemplateItemBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =null;
    /**
     * Views listed here, in slots 5 to 9, are located by id. Slots 0 to 4 are located through
     * their binding tags, which the constructor clears afterwards.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_right, 5);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_delete, 6);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.rl_item, 7);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.ll_score, 8);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.ll_question_sum, 9);
    }
    // views
    public final android.widget.EditText etCount;
    public final android.widget.EditText etScore;
    public final android.widget.LinearLayout llQuestionSum;
    public final android.widget.LinearLayout llRight;
    public final android.widget.LinearLayout llScore;
    public final android.widget.RelativeLayout rlItem;
    public final com.zaltano.framework.view.customview.MySwipeLayout swipeLayout;
    public final android.widget.TextView tvDelete;
    public final android.widget.TextView tvQuestionType;
    public final android.widget.TextView tvTotalCount;
    // variables
    private com.zaltano.acc369common.model.bean.TemplateInfo mTemplate;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener countDescListener = new android.databinding.InverseBindingListener() {
        // Runs each time etCount's text changes, once executeBindings has attached this listener.
        // It copies the text into the current object and does nothing while no object is set.
        @Override
        public void onChange() {
            // Inverse of template.countDesc
            //         is template.setCountDesc((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etCount);
            // localize variables for thread safety
            // template
            com.zaltano.acc369common.model.bean.TemplateInfo template = mTemplate;
            // template != null
            boolean templateJavaLangObjectNull = false;

            templateJavaLangObjectNull = (template) != (null);
            if (templateJavaLangObjectNull) {
                template.setCountDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Follows the same path as countDescListener, but reads etScore and writes through
     * setScoreDesc.
     */
    private android.databinding.InverseBindingListener scoreDescListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of template.scoreDesc
            //         is template.setScoreDesc((String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etScore);
            // localize variables for thread safety
            // template
            com.zaltano.acc369common.model.bean.TemplateInfo template = mTemplate;
            // template != null
            boolean templateJavaLangObjectNull = false;

            templateJavaLangObjectNull = (template) != (null);
            if (templateJavaLangObjectNull) {
                template.setScoreDesc(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first bind. The
     * constructor's invalidateAll then replaces this with 0x20.
     */
    private long mDirtyFlags = -1L;

    public com.zaltano.acc369common.model.bean.TemplateInfo getTemplate() {
        return mTemplate;
    }

    public TemplateItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; only slot 0, the template, is ever registered,
        // in setTemplate.
        super(bindingComponent, root, 1);
        // Walks the inflated tree once and returns its 10 views in an array indexed by slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etCount = (android.widget.EditText) bindings[2];
        // Clears the binding tag once the view has been located. Views reached by id, such as
        // llQuestionSum, are left untouched.
        this.etCount.setTag(null);
        this.etScore = (android.widget.EditText) bindings[1];
        this.etScore.setTag(null);
        this.llQuestionSum = (android.widget.LinearLayout) bindings[9];
        this.llRight = (android.widget.LinearLayout) bindings[5];
        this.llScore = (android.widget.LinearLayout) bindings[8];
        this.rlItem = (android.widget.RelativeLayout) bindings[7];
        this.swipeLayout = (com.zaltano.framework.view.customview.MySwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.tvDelete = (android.widget.TextView) bindings[6];
        this.tvQuestionType = (android.widget.TextView) bindings[4];
        this.tvQuestionType.setTag(null);
        this.tvTotalCount = (android.widget.TextView) bindings[3];
        this.tvTotalCount.setTag(null);
        // Links the root view back to this binding so the library can look the binding up from the
        // view.
        setRootTag(root);
        // Schedules the first full bind; the views show no data until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the rebind-all bit. Every mask in executeBindings includes it, and only
                // this bit attaches the text watchers. Assigning instead of OR-ing drops narrower
                // bits, which this bit already covers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means executeBindings still has work to do.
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
            // 40 is this layout's id for the template variable. Any other id returns false, so a
            // caller can tell the variable does not belong to this layout.
            case 40 : // template
                setTemplate((com.zaltano.acc369common.model.bean.TemplateInfo) variable);
                break;
            default :
                variableSet = false;
            }
            return variableSet;
    }

    public void setTemplate(com.zaltano.acc369common.model.bean.TemplateInfo Template) {
        // Registers the object in observable slot 0, replacing any earlier registration there, so
        // that its property changes arrive through onFieldChange.
        updateRegistration(0, Template);
        this.mTemplate = Template;
        synchronized(this) {
            // 0x1 means the whole object changed; every mask in executeBindings includes it.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that variable 40 changed.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed slot, so any other slot id returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeTemplate((com.zaltano.acc369common.model.bean.TemplateInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTemplate(com.zaltano.acc369common.model.bean.TemplateInfo Template, int fieldId) {
        // Maps a property id to its dirty bit; returning true makes the library request a rebind.
        // Example: a score change (71) sets 0x4. That matches the 0x25 mask for etScore's colour
        // but not the 0x23 mask for its text, so only the colour is recomputed.
        switch (fieldId) {
            case 0: { // all properties
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 72: { // scoreDesc
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 21: { // countDesc
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 71: { // score
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 20: { // count
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        // Unknown property ids leave the flags unchanged and return false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change made while this method runs
            // sets fresh bits and triggers another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int templateTotalCount = 0;
        // Read once into a local. When it is null the locals keep their defaults, so the row shows
        // "0" as the total, empty texts, and red on both edit fields.
        com.zaltano.acc369common.model.bean.TemplateInfo template = mTemplate;
        double templateScore = 0.0;
        java.lang.String templateTotalCountString = null;
        boolean templateScoreDoubleRef0;
        int templateCount = 0;
        java.lang.String templateScoreDesc = null;
        int etScoreAndroidColorBlackEtScoreAndroidColorRed = 0;
        boolean templateCountInteger = false;
        java.lang.String templateCountDesc = null;
        int etCountAndroidColorBlackEtCountAndroidColorRed = 0;
        java.lang.String templateQuestionTypeName = null;

        // 0x3f covers the six input bits. Each nested mask pairs one property bit with 0x1 (whole
        // object) and 0x20 (rebind all).
        if ((dirtyFlags & 0x3fL) != 0) {

                // Totals and type name have no property bit of their own, so they refresh only
                // when the whole object changes or everything is rebound. Example: a totalCount of
                // 12 becomes the text "12".
                if ((dirtyFlags & 0x21L) != 0) {
                        if (template != null) {
                            // read template.totalCount
                            templateTotalCount = template.getTotalCount();
                            // read template.questionTypeName
                            templateQuestionTypeName = template.getQuestionTypeName();
                    }

                        // read "" + (template.totalCount)
                        templateTotalCountString = "" + (templateTotalCount);
                }
                // 0x29: the count text follows the countDesc bit 0x8.
                if ((dirtyFlags & 0x29L) != 0) {

                        if (template != null) {
                            // read template.countDesc
                            templateCountDesc = template.getCountDesc();
                        }
                }
                // 0x31: the count colour follows the count bit 0x10. A count of 0 selects
                // text_color_red, and any other value, negative included, selects text_color_main.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (template != null) {
                            // read template.count
                            templateCount = template.count;
                        }

                    // read (template.count) == (0)
                    templateCountInteger = (templateCount) == (0);
                    // Records which branch was taken in the local copy only; mDirtyFlags is not
                    // touched here.
                    if((dirtyFlags & 0x31L) != 0) {
                        if(templateCountInteger) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // read ((template.count) == (0)) ? (@color/text_color_red) : (@color/text_color_main)
                    etCountAndroidColorBlackEtCountAndroidColorRed = getColorFromResource(etCount, templateCountInteger ? com.zaltano.edu369.teacher.R.color.text_color_red : com.zaltano.edu369.teacher.R.color.text_color_main);

                }
                // 0x23: the score text follows the scoreDesc bit 0x2.
                if ((dirtyFlags & 0x23L) != 0) {

                        if (template != null) {
                            // read template.scoreDesc
                            templateScoreDesc = template.getScoreDesc();
                        }
                }
                // 0x25: the score colour follows the score bit 0x4. The comparison is exact, so
                // 0.0 gives red while 0.5, or any other non-zero value however small, gives the
                // main text colour.
                if ((dirtyFlags & 0x25L) != 0) {

                        if (template != null) {
                            // read template.score
                            templateScore = template.score;
                        }

                    // read (template.score) == (0.0)
                    templateScoreDoubleRef0 = (templateScore) == (0.0);
                    if((dirtyFlags & 0x25L) != 0) {
                        if(templateScoreDoubleRef0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read ((template.score) == (0.0)) ? (@color/text_color_red) : (@color/text_color_main)
                    etScoreAndroidColorBlackEtScoreAndroidColorRed = getColorFromResource(etScore, templateScoreDoubleRef0 ? com.zaltano.edu369.teacher.R.color.text_color_red : com.zaltano.edu369.teacher.R.color.text_color_main);

                }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {
            // Rewritten on a countDesc, whole-object or full change. The same text typed by the
            // user comes back through countDescListener.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etCount, templateCountDesc);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // The colour updates independently of the text, so editing countDesc alone leaves the
            // colour as it was.
            this.etCount.setTextColor(etCountAndroidColorBlackEtCountAndroidColorRed);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Runs only on the rebind-all bit, so both inverse listeners are attached after
            // construction or invalidateAll, not on every data change.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etCount, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.countDescListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etScore, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, this.scoreDescListener);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // Rewritten when scoreDesc, the whole object, or everything changes.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etScore, templateScoreDesc);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // Applies the red or main colour chosen from the exact comparison with 0.0.
            this.etScore.setTextColor(etScoreAndroidColorBlackEtScoreAndroidColorRed);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Both labels share the 0x21 mask, so they always refresh together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalCount, templateTotalCountString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvQuestionType, templateQuestionTypeName);
        }
    }
    /**
     * Factory methods
     */
    public static TemplateItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, creates its binding and attaches it to root when
        // attachToRoot is true.
        return (TemplateItemBinding)DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_template_item, root, attachToRoot, bindingComponent);
    }
    public static TemplateItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemBinding inflate(android.view.LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_template_item, null, false), bindingComponent);
    }
    public static TemplateItemBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static TemplateItemBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root view of this layout carries this tag. Any other view is refused with a
        // RuntimeException rather than mapped with the wrong slot layout.
        if (!"layout/adapter_template_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TemplateItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): template
        flag 1 (0x2L): template.scoreDesc
        flag 2 (0x4L): template.score
        flag 3 (0x8L): template.countDesc
        flag 4 (0x10L): template.count
        flag 5 (0x20L): null
        flag 6 (0x40L): template.count == 0 is false
        flag 7 (0x80L): template.count == 0 is true
        flag 8 (0x100L): template.score == 0.0 is false
        flag 9 (0x200L): template.score == 0.0 is true
    flag mapping end*/
}
