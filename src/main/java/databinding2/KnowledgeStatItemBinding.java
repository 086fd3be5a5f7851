/*
 * Binds one row of a knowledge-statistics list to a KnowledgeStatBean. The bean supplies the name,
 * answer count and right rate shown as text. Its open state picks the arrow icon, and hasChild
 * decides the arrow's visibility, the row background and whether the row passes clicks to the
 * listener. Setters and bean change callbacks only set bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits and updates only the views whose inputs
 * changed. Bit 0x1 stands for the bean, 0x4 for the listener, 0x8 for the bean's field 60 and 0x10
 * for a full refresh.
 */
package databinding2;

import com.zaltano.edu369.teacher.R;

public class KnowledgeStatItemBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views found by id rather than by binding tag to their slots in the array
     * returned by mapBindings; the two key labels at slots 5 and 6 are reached this way.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_answer_num_key, 5);
        sViewsWithIds.put(R.id.tv_right_rate_key, 6);
        // The row keeps its id rl_content, by which the click listener tells it.
        sViewsWithIds.put(R.id.rl_content, 0);
    }
    // views
    public final android.widget.ImageView ivArrow;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvAnswerNum;
    public final android.widget.TextView tvAnswerNumKey;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvRightRate;
    public final android.widget.TextView tvRightRateKey;
    // variables
    private com.zaltano.acc369common.model.bean.KnowledgeStatBean mKnowledgeStat;
    private android.view.View.OnClickListener mListener;

    /**
     * Starts with every bit set, but the constructor replaces it through invalidateAll, so the
     * first pass works from 0x10 alone.
     */
    private long mDirtyFlags = -1L;
    /**
     * The 1 passed to super is the number of observable slots; slot 0 holds the bean registered in
     * setKnowledgeStat.
     */
    public KnowledgeStatItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Collects the seven views of the layout into an array indexed by slot number; each cast
        // below relies on the view at that slot having the expected type.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivArrow = (android.widget.ImageView) bindings[1];
        // Binding tags are cleared once a view is picked up; tvAnswerNumKey and tvRightRateKey
        // keep theirs because they were found by id.
        this.ivArrow.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAnswerNum = (android.widget.TextView) bindings[3];
        this.tvAnswerNum.setTag(null);
        this.tvAnswerNumKey = (android.widget.TextView) bindings[5];
        this.tvName = (android.widget.TextView) bindings[2];
        this.tvName.setTag(null);
        this.tvRightRate = (android.widget.TextView) bindings[4];
        this.tvRightRate.setTag(null);
        this.tvRightRateKey = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // Schedules the first pass even before any variable is set; with no bean that pass shows "
        // 0" and "0.0%", an invisible collapse arrow, the white background and no click listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here, because 0x10 is part of every mask
                // that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // True whenever any bit is still waiting for executeBindings, including right after
        // construction.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Routes a variable by numeric id: 41 goes to setKnowledgeStat and 13 to setListener; any
     * other unlisted id returns false. An object of the wrong type for 41 or 13 fails the cast
     * with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId , Object variable) {
        boolean variableSet = true;
            if (41 == variableId) {
                setKnowledgeStat((com.zaltano.acc369common.model.bean.KnowledgeStatBean) variable);
            }
            else if (44 == variableId) {
                // accepted, but not bound in this layout
            }
            else if (13 == variableId) {
                setListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setKnowledgeStat(com.zaltano.acc369common.model.bean.KnowledgeStatBean KnowledgeStat) {
        // Moves observation slot 0 to the new bean, so property changes of this bean, not of the
        // one it replaces, arrive through onFieldChange.
        updateRegistration(0, KnowledgeStat);
        this.mKnowledgeStat = KnowledgeStat;
        synchronized(this) {
            // The bean bit makes the next pass redo the texts, arrow icon, arrow visibility,
            // background and click listener.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that variable 41 changed, then asks for
        // the rebind.
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public com.zaltano.acc369common.model.bean.KnowledgeStatBean getKnowledgeStat() {
        return mKnowledgeStat;
    }
    public void setOpen(boolean Open) {
        // not bound in this layout
    }
    public boolean isOpen() {
        return false;
    }
    public void setListener(android.view.View.OnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Only the listener bit is set, so the next pass re-reads hasChild and reassigns the
            // click listener but leaves texts and icons alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getListener() {
        return mListener;
    }

    /**
     * Slot 0 is the only observed slot; returning true is what makes the base class request a
     * rebind, and any other slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeKnowledgeStat((com.zaltano.acc369common.model.bean.KnowledgeStatBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeKnowledgeStat(com.zaltano.acc369common.model.bean.KnowledgeStatBean KnowledgeStat, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole bean reported a change, handled like a fresh
            // setKnowledgeStat.
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
            // A change to field 60 sets only 0x8, so the next pass re-reads the open state and
            // swaps the arrow icon without touching texts, background or listener.
            case 60:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock means a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once, so the whole pass works from a single bean and listener.
        com.zaltano.acc369common.model.bean.KnowledgeStatBean knowledgeStat = mKnowledgeStat;
        int answerSum = 0;
        java.lang.String name = null;
        double rightRate = 0;
        android.view.View.OnClickListener listener = mListener;
        android.graphics.drawable.Drawable arrowDrawable;
        int arrowVisibility;
        java.lang.String rightRateText;
        android.graphics.drawable.Drawable rootBackground;
        boolean hasChild;
        java.lang.String answerSumText;

        // 0x1d covers every input bit; when none is set, all results keep their defaults and none
        // of the apply blocks below runs.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Texts depend only on the bean or a full refresh; a null bean leaves answerSum 0,
            // name null and rightRate 0.0.
            if ((dirtyFlags & 0x11L) != 0) {
                if (knowledgeStat != null) {
                    // read knowledgeStat.answerSum, name and rightRate
                    answerSum = knowledgeStat.answerSum;
                    name = knowledgeStat.name;
                    rightRate = knowledgeStat.rightRate;
                }
                // The leading space is part of the text: an answerSum of 12 is shown as " 12".
                answerSumText = " " + answerSum;
                // Double concatenation uses Java's decimal form: 87.5 becomes "87.5%" and a whole
                // 90 becomes "90.0%".
                rightRateText = "" + rightRate + "%";
            }
            else {
                rightRateText = null;
                name = null;
                answerSumText = null;
            }
            // The open state is read on a bean change, a field-60 change or a full refresh; a null
            // bean counts as closed and gets icon_collapse.
            if ((dirtyFlags & 0x19L) != 0) {
                boolean open;
                if (knowledgeStat != null) {
                    // read knowledgeStat.open
                    open = knowledgeStat.getOpen();
                }
                else {
                    open = false;
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (open) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                arrowDrawable = open ? getDrawableFromResource(ivArrow, R.drawable.icon_expand) : getDrawableFromResource(ivArrow, R.drawable.icon_collapse);
            }
            else {
                arrowDrawable = null;
            }
            // hasChild feeds both the visual state under 0x11 and the click listener under 0x15,
            // so a listener change alone also re-reads it; a null bean counts as having no
            // children.
            if ((dirtyFlags & 0x15L) != 0) {
                if (knowledgeStat != null) {
                    // read knowledgeStat.hasChild()
                    hasChild = knowledgeStat.hasChild();
                }
                else {
                    hasChild = false;
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(hasChild) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x15L) != 0) {
                    if(hasChild) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x11L) != 0) {
                    // INVISIBLE rather than GONE keeps the arrow's space reserved in the layout
                    // for childless rows.
                    arrowVisibility = hasChild ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                    // Rows with children take selector_item from the common module's resources,
                    // while childless rows take selector_item_white from this app's resources.
                    rootBackground = hasChild ? getDrawableFromResource(rootLayout, com.zaltano.acc369common.R.drawable.selector_item) : getDrawableFromResource(rootLayout, R.drawable.selector_item_white);
                }
                else {
                    arrowVisibility = 0;
                    rootBackground = null;
                }
            }
            else {
                hasChild = false;
                arrowVisibility = 0;
                rootBackground = null;
            }
        }
        else {
            hasChild = false;
            answerSumText = null;
            rootBackground = null;
            arrowVisibility = 0;
            name = null;
            rightRateText = null;
            arrowDrawable = null;
        }
        // only rows with children react to clicks
        android.view.View.OnClickListener rootClickListener = ((dirtyFlags & 0x15L) != 0) ? (hasChild ? listener : null) : null;
        // The icon is replaced only when the open state may have changed, that is on bit 0x1, 0x8
        // or 0x10.
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivArrow, arrowDrawable);
        }
        // These five updates share the 0x11 condition, so a listener change or field-60 change
        // never rewrites them.
        if ((dirtyFlags & 0x11L) != 0) {
            this.ivArrow.setVisibility(arrowVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAnswerNum, answerSumText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, name);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRightRate, rightRateText);
        }
        // Runs on a bean, listener or full refresh; the listener computed above is null for a null
        // or childless bean, so those rows get no click handler.
        if (((dirtyFlags & 0x15L) != 0)) {
            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }
    public static KnowledgeStatItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static KnowledgeStatItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.adapter_knowledge_stat_list_item, root, attachToRoot, bindingComponent);
    }
    public static KnowledgeStatItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static KnowledgeStatItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks and wraps the view through
        // bind.
        return bind(inflater.inflate(R.layout.adapter_knowledge_stat_list_item, null, false), bindingComponent);
    }
    public static KnowledgeStatItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static KnowledgeStatItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the layout tag layout/adapter_knowledge_stat_list_item_0; any other
        // view throws RuntimeException before a binding is built.
        if (!"layout/adapter_knowledge_stat_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new KnowledgeStatItemBinding(bindingComponent, view);
    }
}
