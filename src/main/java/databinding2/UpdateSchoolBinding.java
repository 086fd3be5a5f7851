/*
 * Holds the views of the update-school form and gives one click listener to the submit button and
 * the four clickable rows. The listener arrives through setClickListener or through setVariable
 * with id 58. Either way it only sets bit 0x1 and requests a rebind; executeBindings then installs
 * the stored listener on all five views. There are no observable fields, so apart from
 * invalidateAll nothing else marks the binding dirty.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.ClearEditText;
import com.zaltano.framework.view.customview.ConditionButton;

public class UpdateSchoolBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Every view of interest is reached by id. Slots 1 to 5 hold the listener targets and slots 6
     * to 13 hold the labels and edits; the constructor's casts use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private View.OnClickListener clickListener;
    /**
     * Bits: 0x1 for a new listener and 0x2 for a full rebind. Both lead to the same single step in
     * executeBindings.
     */
    private long dirtyFlags = -1;
    public final ConditionButton submitButton;
    public final ClearEditText collegeEdit;
    public final ClearEditText nameEdit;
    public final ClearEditText schoolEdit;
    public final LinearLayout addressLayout;
    public final LinearLayout schoolLayout;
    public final LinearLayout sexLayout;
    public final LinearLayout tipLayout;
    private final ScrollView scrollView;
    public final TextView addressLabel;
    public final TextView schoolLabel;
    public final TextView sexLabel;
    public final TextView tipLabel;
    public final TextView tipBlueLabel;

    static {
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.tv_sex, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.tv_school, 9);
        sViewsWithIds.put(R.id.et_school, 10);
        sViewsWithIds.put(R.id.tv_tip, 11);
        sViewsWithIds.put(R.id.tv_tip_blue, 12);
        sViewsWithIds.put(R.id.et_college, 13);
        // The clickable rows and the button also keep their ids, by which the activity's onClick
        // tells them apart.
        sViewsWithIds.put(R.id.ll_sex, 1);
        sViewsWithIds.put(R.id.ll_address, 2);
        sViewsWithIds.put(R.id.ll_school, 3);
        sViewsWithIds.put(R.id.ll_tip, 4);
        sViewsWithIds.put(R.id.btn_confirm, 5);
    }

    public UpdateSchoolBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots are registered, so onFieldChange has nothing to handle
        // and returns false.
        super(bindingComponent, root, 0);
        // The 14 slots cover the root at 0 and the ids up to 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.submitButton = (ConditionButton) bindings[5];
        // Only the root and the five listener targets have their tags cleared; the labels and
        // edits keep theirs.
        this.submitButton.setTag(null);
        this.collegeEdit = (ClearEditText) bindings[13];
        this.nameEdit = (ClearEditText) bindings[6];
        this.schoolEdit = (ClearEditText) bindings[10];
        this.addressLayout = (LinearLayout) bindings[2];
        this.addressLayout.setTag(null);
        this.schoolLayout = (LinearLayout) bindings[3];
        this.schoolLayout.setTag(null);
        this.sexLayout = (LinearLayout) bindings[1];
        this.sexLayout.setTag(null);
        this.tipLayout = (LinearLayout) bindings[4];
        this.tipLayout.setTag(null);
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.addressLabel = (TextView) bindings[8];
        this.schoolLabel = (TextView) bindings[9];
        this.sexLabel = (TextView) bindings[7];
        this.tipLabel = (TextView) bindings[11];
        this.tipBlueLabel = (TextView) bindings[12];
        setRootTag(root);
        // Sets 0x2, so the first pass installs the listener. It is still null unless
        // setClickListener ran before that pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;

        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 58 is the id setClickListener reports through notifyPropertyChanged. A non-listener
            // value throws ClassCastException, and other ids return false.
            case 58:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;

        }
        notifyPropertyChanged(58);
        // A rebind is requested even when the same listener is set again; the five views then
        // simply receive it once more.
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }
        View.OnClickListener clickListener = this.clickListener;

        // 0x3 covers both a new listener and a full rebind. A null listener is installed too,
        // which removes the previous one from all five views at once.
        if ((dirtyFlags & 0x3L) != 0) {

            this.submitButton.setOnClickListener(clickListener);
            this.addressLayout.setOnClickListener(clickListener);
            this.schoolLayout.setOnClickListener(clickListener);
            this.sexLayout.setOnClickListener(clickListener);
            this.tipLayout.setOnClickListener(clickListener);
        }
    }

    public static UpdateSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UpdateSchoolBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (UpdateSchoolBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_update_school, root, attachToRoot, bindingComponent);
    }

    public static UpdateSchoolBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UpdateSchoolBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then passed through bind, so the tag check applies here as
        // well.
        return bind(inflater.inflate(R.layout.activity_update_school, null, false), bindingComponent);
    }

    public static UpdateSchoolBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UpdateSchoolBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, throws here before the constructor's
        // casts.
        if (!"layout/activity_update_school_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateSchoolBinding(bindingComponent, view);
    }
}
