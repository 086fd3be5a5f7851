/*
 * Binds the screen-assist layout and routes one click listener to four item rows and an action
 * text, so a single handler serves all five views. A sync text is also exposed but gets no
 * listener. The setter stores the listener, sets bit 1 and schedules a rebind, while invalidateAll
 * sets bit 2. executeBindings applies the stored listener to all five views when either bit is
 * set.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class ActivityScreenAssistBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private OnClickListener mClickListener;
    private long mDirtyFlags = -1L;
    public final LinearLayout llItemFour;
    public final LinearLayout llItemOne;
    public final LinearLayout llItemThree;
    public final LinearLayout llItemTwo;
    private final LinearLayout rootLayout;
    public final TextView tvAction;
    public final TextView tvSync;

    static {
        // Only the sync text is placed by id. Slots 1 to 5 are not in this table, so mapBindings
        // finds those views by their binding tags instead.
        sViewsWithIds.put(R.id.tv_sync, 6);
    }

    public ActivityScreenAssistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0, the action text at 1, the item rows at 2 to 5 in the order
        // three, one, two, four, and the sync text at 6.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llItemOne = (LinearLayout) bindings[3];
        // Each view found by tag has its binding tag cleared here, which leaves the tag free for
        // other use. The sync text, found by id, is left as it is.
        this.llItemOne.setTag(null);
        this.llItemTwo = (LinearLayout) bindings[4];
        this.llItemTwo.setTag(null);
        this.llItemThree = (LinearLayout) bindings[2];
        this.llItemThree.setTag(null);
        this.llItemFour = (LinearLayout) bindings[5];
        this.llItemFour.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvAction = (TextView) bindings[1];
        this.tvAction.setTag(null);
        this.tvSync = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is the full-rebind bit, kept apart from the listener bit 1 that
            // setClickListener ORs in.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 58: // binding variable id of the click listener
                setClickListener((OnClickListener) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    public void setClickListener(OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Fires the change for property id 58 before the rebind is scheduled.
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public OnClickListener getClickListener() {
        return this.mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener clickListener = this.mClickListener;
        // Either bit passes the mask 3. So a full rebind with no listener stored applies null to
        // all five views, which replaces any listener that was set on them directly.
        if ((dirtyFlags & 3) != 0) {
            this.llItemOne.setOnClickListener(clickListener);
            this.llItemTwo.setOnClickListener(clickListener);
            this.llItemThree.setOnClickListener(clickListener);
            this.llItemFour.setOnClickListener(clickListener);
            // The action text gets the same listener as the rows. The listener receives the
            // clicked view, which is how one handler can tell the five apart.
            this.tvAction.setOnClickListener(clickListener);
        }
    }

    public static ActivityScreenAssistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScreenAssistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityScreenAssistBinding) DataBindingUtil.inflate(inflater, R.layout.activity_screen_assist, root, attachToRoot, bindingComponent);
    }

    public static ActivityScreenAssistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScreenAssistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_screen_assist, null, false), bindingComponent);
    }

    public static ActivityScreenAssistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScreenAssistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, so bind cannot wrap a view inflated
        // from a different layout.
        if ("layout/activity_screen_assist_0".equals(view.getTag())) {
            return new ActivityScreenAssistBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
