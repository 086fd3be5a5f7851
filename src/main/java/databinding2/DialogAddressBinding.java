/*
 * Wraps the dialog_address layout, whose LinearLayout root holds a confirm TextView and two
 * MyNumberPicker views, exposed as provincePicker and cityPicker. Every static factory ends in the
 * constructor, which looks the three views up by id into a four-slot array and schedules a rebind.
 * No variables are declared. The binding cycle only sets and clears a single dirty bit, while
 * callers drive the pickers and the confirm view directly.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class DialogAddressBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 3: confirm at 1, province at 2, city at 3. The constructor's casts
        // read the same slots, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_confirm, 1);
        sViewsWithIds.put(R.id.np_province, 2);
        sViewsWithIds.put(R.id.np_city, 3);
    }
    // views
    public final com.zaltano.school369.teacher.ui.common.MyNumberPicker cityPicker;
    public final com.zaltano.school369.teacher.ui.common.MyNumberPicker provincePicker;
    public final android.widget.TextView confirmView;
    private final android.widget.LinearLayout rootLayout;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with the single
     * full-rebind bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cityPicker = (com.zaltano.school369.teacher.ui.common.MyNumberPicker) bindings[3];
        this.provincePicker = (com.zaltano.school369.teacher.ui.common.MyNumberPicker) bindings[2];
        this.confirmView = (android.widget.TextView) bindings[1];
        setRootTag(root);
        // Runs last, so every final field is assigned before a rebind can be scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Returns false for any id, since the layout has no variable to accept. The value passed
        // is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock is all a pass does here. hasPendingBindings then
            // reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's layout_ attributes are not applied. The
        // ViewGroup overload keeps them.
        return bind(inflater.inflate(R.layout.dialog_address, null, false), bindingComponent);
    }

    @NonNull
    public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return ((DialogAddressBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_address, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static DialogAddressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddressBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The tag check ties this class to dialog_address. A view inflated from another layout, or
        // one with a null tag, throws RuntimeException.
        if (!"layout/dialog_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddressBinding(bindingComponent, view);
    }
}
