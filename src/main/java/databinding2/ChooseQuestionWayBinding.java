/*
 * Binds the question-way chooser layout and routes one click listener to its three option rows.
 * The constructor maps five slots, clears the tags of the rows and the root, and calls
 * invalidateAll to set bit 0x2. Setting the listener, directly or through setVariable with id 14,
 * sets bit 0x1 and requests a rebind. executeBindings later takes and clears the bits under the
 * lock and, when either bit was set, gives all three rows the listener read at that moment. Static
 * inflate and bind helpers build an instance after the root-tag check.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.edu369.teacher.R;

public class ChooseQuestionWayBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // textView4 only needs a typed field, in slot 4.
        sViewsWithIds.put(R.id.textView4, 4);
        // The three ways also keep their ids, by which the click listener tells them apart.
        sViewsWithIds.put(R.id.ll_one, 1);
        sViewsWithIds.put(R.id.ll_two, 2);
        sViewsWithIds.put(R.id.ll_three, 3);
    }
    // views
    public final android.widget.LinearLayout itemOneLayout;
    public final android.widget.LinearLayout itemThreeLayout;
    public final android.widget.LinearLayout itemTwoLayout;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView titleText;

    public ChooseQuestionWayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, with the root at 0. textView4 maps to 4 and becomes titleText.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds);
        this.itemOneLayout = (android.widget.LinearLayout) bindings[1];
        this.itemOneLayout.setTag(null);
        // Fields are assigned by slot number, not by name, so itemThreeLayout reads slot 3. Each
        // row's binding tag is cleared after mapping.
        this.itemThreeLayout = (android.widget.LinearLayout) bindings[3];
        this.itemThreeLayout.setTag(null);
        this.itemTwoLayout = (android.widget.LinearLayout) bindings[2];
        this.itemTwoLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2, which executeBindings treats the same as a
                // listener change.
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
        // Only id 14 sets the listener. Other ids return false, and a wrong object type throws
        // ClassCastException at the cast.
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
        // Several calls before the pending pass runs leave only the last listener, which is
        // applied once.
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // One read of the field, so all three rows share the same listener even if it changes
        // mid-pass.
        android.view.View.OnClickListener clickListener = mClickListener;

        // Example: the constructor leaves 0x2, and 0x2 & 0x3 is nonzero, so the rows get the
        // listener, or null if none was set yet.
        if ((dirtyFlags & 0x3L) != 0) {

            this.itemOneLayout.setOnClickListener(clickListener);
            this.itemThreeLayout.setOnClickListener(clickListener);
            this.itemTwoLayout.setOnClickListener(clickListener);
        }
    }
    private android.view.View.OnClickListener mClickListener;
    /**
     * Starts at -1 (every bit set) until the constructor's invalidateAll, which runs after the
     * field initializers, sets it to 0x2.
     */
    private long dirtyFlags = -1L;
    public static ChooseQuestionWayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseQuestionWayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ChooseQuestionWayBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_choose_question_way, root, attachToRoot, bindingComponent);
    }
    public static ChooseQuestionWayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseQuestionWayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then checks the tag and binds through bind.
        return bind(inflater.inflate(R.layout.activity_choose_question_way, null, false), bindingComponent);
    }
    public static ChooseQuestionWayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChooseQuestionWayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view that lacks this layout's root tag, which includes one this class has
        // already bound.
        if (!"layout/activity_choose_question_way_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChooseQuestionWayBinding(bindingComponent, view);
    }
}
