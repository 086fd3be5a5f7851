/*
 * Binds the join-person chooser layout and gives a single click listener to its two choice rows.
 * The constructor maps the views into eight slots, clears the tags of the root and both rows, and
 * marks everything dirty with 0x2. setClickListener, or setVariable with id 14, stores the
 * listener, sets bit 0x1, notifies observers and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and, if either bit was set, sets the listener on both rows.
 * Static inflate and bind helpers create an instance after checking the root's layout tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.edu369.teacher.R;

public class ChooseJoinPersonBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are views that only need typed fields.
        sViewsWithIds.put(R.id.iv_choose_one, 3);
        sViewsWithIds.put(R.id.iv_choose_two, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.tv_part, 6);
        sViewsWithIds.put(R.id.iv_arrow_right, 7);
        // The two choices also keep their ids, by which the click listener tells them apart.
        sViewsWithIds.put(R.id.rl_one, 1);
        sViewsWithIds.put(R.id.rl_two, 2);
    }
    // views
    public final android.widget.ImageView arrowRightImage;
    public final android.widget.ImageView chooseOneImage;
    public final android.widget.ImageView chooseTwoImage;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.RelativeLayout itemOneLayout;
    public final android.widget.RelativeLayout itemTwoLayout;
    public final android.widget.TextView titleText;
    public final android.widget.TextView partText;

    public ChooseJoinPersonBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eight slots, 0 to 7, with slot 0 as the root. For example, iv_arrow_right maps to 7, so
        // arrowRightImage reads bindings[7].
        final Object[] bindings = mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds);
        this.arrowRightImage = (android.widget.ImageView) bindings[7];
        this.chooseOneImage = (android.widget.ImageView) bindings[3];
        this.chooseTwoImage = (android.widget.ImageView) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemOneLayout = (android.widget.RelativeLayout) bindings[1];
        // Both rows receive the listener, so their binding tags are cleared after mapping, as the
        // root's is.
        this.itemOneLayout.setTag(null);
        this.itemTwoLayout = (android.widget.RelativeLayout) bindings[2];
        this.itemTwoLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[5];
        this.partText = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass. It replaces any pending 0x1, which is harmless
                // because the listener check tests both bits.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 14 is handled, and any other id returns false without touching state. A
        // non-listener object throws ClassCastException, while null is accepted and is later
        // applied to both rows.
        switch (variableId) {
            case 14 : // id of the click listener variable
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // The field is written outside the lock, and only the bit is guarded. The 14 given to
        // notifyPropertyChanged matches the setVariable case.
        this.mClickListener = ClickListener;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and clear happen in one locked step, so a setter that arrives during the pass
        // sets fresh bits for a later pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;

        // Both rows get the same listener. Example: after setClickListener the bits are 0x1, and
        // 0x1 & 0x3 is nonzero, so both rows are rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemOneLayout.setOnClickListener(clickListener);
            this.itemTwoLayout.setOnClickListener(clickListener);
        }
    }
    private android.view.View.OnClickListener mClickListener;
    /**
     * Declared after the methods, but field initializers still run right after the super
     * constructor and before invalidateAll sets the bits to 0x2.
     */
    private long dirtyFlags = -1L;
    public static ChooseJoinPersonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseJoinPersonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ChooseJoinPersonBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_choose_join_person, root, attachToRoot, bindingComponent);
    }
    public static ChooseJoinPersonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseJoinPersonBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root through bind.
        return bind(inflater.inflate(R.layout.activity_choose_join_person, null, false), bindingComponent);
    }
    public static ChooseJoinPersonBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseJoinPersonBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root that still carries this layout's tag is accepted. An already bound view has
        // had that tag cleared and throws.
        if (!"layout/activity_choose_join_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseJoinPersonBinding(bindingComponent, view);
    }
}
