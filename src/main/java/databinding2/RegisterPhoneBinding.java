/*
 * Gives typed access to the views of a phone registration form inside a root scroll view. These
 * are the phone, message-code and two password fields, the send-code and confirm buttons, a tip
 * text and two layouts. All lookups happen once in the constructor. The binding carries no
 * variables, so a rebind does nothing beyond clearing its single dirty bit. Construct it through
 * inflate or bind, which check the layout tag first.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zaltano.acc369common.R;

public class RegisterPhoneBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nine id entries fill slots 1–9; the first id comes from the imported R and the rest from the
     * fully qualified resource class.
     */
    private static final SparseIntArray sViewsWithIds;
    public final com.zaltano.framework.view.customview.ConditionButton btnConfirm;
    public final com.zaltano.framework.view.customview.ConditionButton btnSendMsgCode;
    public final com.zaltano.framework.view.customview.ClearEditText etMsgCode;
    /**
     * Mapped from the et_password_one id; etConfirmPassword on the next line is et_password_two.
     */
    public final com.zaltano.framework.view.customview.PasswordEditText etPassword;
    public final com.zaltano.framework.view.customview.PasswordEditText etConfirmPassword;
    /**
     * Mapped from the et_username id, slot 4.
     */
    public final com.zaltano.framework.view.customview.ClearEditText etPhone;
    public final LinearLayout mainLayout;
    public final LinearLayout mobileLayout;
    private final ScrollView rootScrollView;
    public final TextView tipView;

    /**
     * Holds -1 until the constructor's invalidateAll sets it to 0x1.
     */
    private long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_main_layout, 1);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_tip, 2);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.ll_mobile, 3);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.et_username, 4);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.btn_send_msg_code, 5);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.et_msg_code, 6);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.et_password_one, 7);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.et_password_two, 8);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.btn_confirm, 9);
    }

    public RegisterPhoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: slot 0 is the root ScrollView and the rest follow sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnConfirm = (com.zaltano.framework.view.customview.ConditionButton) bindings[9];
        this.btnSendMsgCode = (com.zaltano.framework.view.customview.ConditionButton) bindings[5];
        this.etMsgCode = (com.zaltano.framework.view.customview.ClearEditText) bindings[6];
        this.etPassword = (com.zaltano.framework.view.customview.PasswordEditText) bindings[7];
        this.etConfirmPassword = (com.zaltano.framework.view.customview.PasswordEditText) bindings[8];
        this.etPhone = (com.zaltano.framework.view.customview.ClearEditText) bindings[4];
        this.mainLayout = (android.widget.LinearLayout) bindings[1];
        this.mobileLayout = (android.widget.LinearLayout) bindings[3];
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clears the root's layout tag after mapping.
        this.rootScrollView.setTag(null);
        this.tipView = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True only between invalidateAll and the next executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable slots to super, so no field can report a change.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flag is the whole pass; no view is written.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static RegisterPhoneBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RegisterPhoneBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and routes through bind for the tag check.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_register_phone, null, false), bindingComponent);
    }
    public static RegisterPhoneBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static RegisterPhoneBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<RegisterPhoneBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_register_phone, root, attachToRoot, bindingComponent);
    }
    public static RegisterPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static RegisterPhoneBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's, including a view with a null tag, throws
        // RuntimeException.
        if (!"layout/activity_register_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegisterPhoneBinding(bindingComponent, view);
    }
}
