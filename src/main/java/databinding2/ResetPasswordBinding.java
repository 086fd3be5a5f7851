/*
 * Keeps two password fields and a submit button in step with a view model that holds two
 * observable strings. Text edits flow back through the two InverseBindingListener fields into the
 * observables. Changes to the observables reach onFieldChange, which sets dirty bits, and
 * executeBindings then rereads the observables and rewrites the field text. It enables the button
 * only when both strings are non-empty. setViewModel and setClickHandler each mark their own bit
 * and request a rebind, and the text watchers are attached only on a full-rebind pass.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaltano.acc369common.localbean.AnswerInputViewModel;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.PasswordEditText;

/**
 * Two-way binding between two password fields and the viewModel's password and confirmPassword
 * observables, plus the submit button's enabled state and click handler.
 */
public class ResetPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the submit button needs an id entry; the two fields and the root are reached as bound
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The activity finds the submit button by its id btn_confirm.
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }
    public final Button submitButton;
    /**
     * Bound two ways to viewModel.password: executeBindings sets its text, and oldPasswordListener
     * returns edits.
     */
    public final PasswordEditText passwordEditText;
    /**
     * Bound two ways to viewModel.confirmPassword through newPasswordListener.
     */
    public final PasswordEditText confirmPasswordEditText;
    public final LinearLayout rootLayout;
    // variables
    private AnswerInputViewModel viewModel;
    /**
     * Applied to the submit button whenever bit 0x8 or 0x10 is dirty.
     */
    private View.OnClickListener clickHandler;
    // Inverse Binding Event Handlers
    private InverseBindingListener oldPasswordListener = new InverseBindingListener() {
        // Runs after each text change in passwordEditText and copies the text into
        // viewModel.password. The edit is dropped when the view model or its password field is
        // null.
        @Override
        public void onChange() {
            // Inverse of viewModel.password.get()
            // passwordEditText.getTextString()
            String passwordEditTextGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(passwordEditText);
            // viewModel != null
            boolean vmOldPasswordJavaLangObjectNull = false;
            // viewModel.password != null
            boolean vmOldPasswordJavaLangObjectNull1 = false;
            // viewModel
            AnswerInputViewModel ViewModel = viewModel;
            // viewModel.password
            ObservableField<String> vmOldPassword1 = null;

            vmOldPasswordJavaLangObjectNull = (ViewModel) != (null);
            if (vmOldPasswordJavaLangObjectNull) {

                vmOldPassword1 = ViewModel.password;

                vmOldPasswordJavaLangObjectNull1 = (vmOldPassword1) != (null);
                if (vmOldPasswordJavaLangObjectNull1) {




                    // Setting the observable reaches onFieldChange with local id 1, which marks
                    // bit 0x2; the rebind then writes this text back to the field.
                    vmOldPassword1.set(((String) (passwordEditTextGetTextString)));
                }
            }
        }
    };
    /**
     * Copies the second field's text into viewModel.confirmPassword, with the same null checks as
     * above.
     */
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword.get()
            // confirmPasswordEditText.getTextString()
            String confirmPasswordEditTextGetTextString = android.databinding.adapters.TextViewBindingAdapter.getTextString(confirmPasswordEditText);
            // viewModel != null
            boolean vmNewPasswordJavaLangObjectNull = false;
            // viewModel.confirmPassword != null
            boolean vmNewPasswordJavaLangObjectNull1 = false;
            // viewModel
            AnswerInputViewModel ViewModel = viewModel;
            // viewModel.confirmPassword
            ObservableField<String> vmNewPassword1 = null;

            vmNewPasswordJavaLangObjectNull = (ViewModel) != (null);
            if (vmNewPasswordJavaLangObjectNull) {

                vmNewPassword1 = ViewModel.confirmPassword;

                vmNewPasswordJavaLangObjectNull1 = (vmNewPassword1) != (null);
                if (vmNewPasswordJavaLangObjectNull1) {




                    // Reaches onFieldChange with local id 0, which marks bit 0x1.
                    vmNewPassword1.set(((String) (confirmPasswordEditTextGetTextString)));
                }
            }
        }
    };

    /**
     * Bits: 0x1 means the confirmPassword observable changed, 0x2 the password observable, 0x4 the
     * view model, 0x8 the click handler and 0x10 a full rebind. 0x20 and 0x40 are set only on the
     * local copy inside executeBindings.
     */
    private long dirtyFlags = -1;

    public ResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observable slots used by updateRegistration: slot 0 for
        // confirmPassword and slot 1 for password.
        super(bindingComponent, root, 2);
        // Four slots: 0 is the root, 1 and 2 are the password fields, and 3 is the submit button
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[3];
        this.submitButton.setTag(null);
        this.passwordEditText = (PasswordEditText) bindings[1];
        this.passwordEditText.setTag(null);
        this.confirmPasswordEditText = (PasswordEditText) bindings[2];
        this.confirmPasswordEditText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks every binding dirty, including the text-watcher setup that runs only
                // under this bit.
                dirtyFlags = 0x10l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 8 and 13 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false.
        if (8 == variableId) {
            setViewModel((AnswerInputViewModel) variable);
        }
        else if (13 == variableId) {
            setClickHandler((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the view model sets 0x4, which reruns both text reads and the button state.
     * executeBindings also moves the observable registrations to the new model's fields.
     */
    public void setViewModel(AnswerInputViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4l;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public AnswerInputViewModel getViewModel() {
        return viewModel;
    }
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x8l;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so case 0 reacts to
        // confirmPassword and case 1 to password.
        switch (localFieldId) {
            case 0 :
                return onOldPasswordChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onNewPasswordChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onOldPasswordChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the whole-object change that ObservableField reports on set; other ids
            // are ignored and return false.
            case 0 :
                synchronized(this) {
                        // 0x1 falls within the 0x15 and 0x17 masks, so the confirm field's text
                        // and the button state are recomputed.
                        dirtyFlags |= 0x1l;
                }
                return true;
        }
        return false;
    }
    private boolean onNewPasswordChanged(ObservableField<String> ObservableField, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        // 0x2 falls within the 0x16 and 0x17 masks: the password text and the
                        // button state.
                        dirtyFlags |= 0x2l;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock; bits set in the meantime wait for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelOldPasswordIsEmpty = false;
        java.lang.String oldPassword = null;
        java.lang.String viewModelNewPassword = null;
        boolean submitButtonEnabled = false;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        com.zaltano.acc369common.localbean.AnswerInputViewModel viewModel = this.viewModel;
        android.databinding.ObservableField<java.lang.String> viewModelNewPassword1 = null;
        android.databinding.ObservableField<java.lang.String> viewModelOldPassword = null;

        // 0x17 covers either observable, the view model and a full rebind, and any of these can
        // change the button state.
        if ((dirtyFlags & 0x17l) != 0) {

                // 0x15 leaves out the password bit, so a change to the password alone does not
                // reread confirmPassword here.
                if ((dirtyFlags & 0x15l) != 0) {

                        if (viewModel != null) {
                            // read viewModel.confirmPassword
                            viewModelNewPassword1 = viewModel.confirmPassword;
                        }
                    // Registers slot 0 again on each pass, so a replaced view model's observable
                    // is watched instead of the old one.
                    updateRegistration(0, viewModelNewPassword1);

                        if (viewModelNewPassword1 != null) {
                            // read viewModel.confirmPassword.get()
                            viewModelNewPassword = viewModelNewPassword1.get();
                        }
                }


                if (viewModel != null) {
                    // read viewModel.password
                    viewModelOldPassword = viewModel.password;
                }
            updateRegistration(1, viewModelOldPassword);


                if (viewModelOldPassword != null) {
                    // read viewModel.password.get()
                    oldPassword = viewModelOldPassword.get();
                }


                // read !TextUtils.isEmpty(viewModel.password.get())
                viewModelOldPasswordIsEmpty = !android.text.TextUtils.isEmpty(oldPassword);
            // viewModelOldPasswordIsEmpty holds !isEmpty, so it is true for a non-empty password:
            // "abc" sets 0x40, while "" or null sets 0x20.
            if((dirtyFlags & 0x17l) != 0) {
                if(viewModelOldPasswordIsEmpty) {
                        dirtyFlags |= 0x40l;
                }
                else {
                        dirtyFlags |= 0x20l;
                }
            }
        }
        // confirmPassword is read here only when the password was non-empty (0x40), so an empty
        // password skips the second check.
        if ((dirtyFlags & 0x40l) != 0) {

                if (viewModel != null) {
                    // read viewModel.confirmPassword
                    viewModelNewPassword1 = viewModel.confirmPassword;
                }
            // Registers slot 0 again, which covers a pass where the 0x15 block above was skipped,
            // such as a change to the password alone.
            updateRegistration(0, viewModelNewPassword1);


                if (viewModelNewPassword1 != null) {
                    // read viewModel.confirmPassword.get()
                    viewModelNewPassword = viewModelNewPassword1.get();
                }


                // read !TextUtils.isEmpty(viewModel.confirmPassword.get())
                submitButtonEnabled = !android.text.TextUtils.isEmpty(viewModelNewPassword);
        }

        // the button is enabled only when both passwords are non-empty
        if ((dirtyFlags & 0x17l) != 0) {
            // Trace: password "abc" with confirm "" gives false in the 0x40 block, and with
            // confirm "x" gives true. With password "", the 0x40 block is skipped and this line
            // forces false.
            if (!viewModelOldPasswordIsEmpty) {
                submitButtonEnabled = false;
            }
        }
        else {
            // Reached only when 0x17 is clear, and then setEnabled below is skipped as well.
            submitButtonEnabled = false;
        }
        if ((dirtyFlags & 0x17l) != 0) {

            this.submitButton.setEnabled(submitButtonEnabled);
        }
        // 0x18 means the click handler changed or a full rebind.
        if ((dirtyFlags & 0x18l) != 0) {

            this.submitButton.setOnClickListener(clickHandler);
        }
        // 0x16 covers the password observable, the view model and a full rebind; this writes the
        // password text into the first field.
        if ((dirtyFlags & 0x16l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.passwordEditText, oldPassword);
        }
        // Runs only when 0x10 is set, as after invalidateAll. The before, on and after callbacks
        // are null, so only the inverse listener is attached to each field.
        if ((dirtyFlags & 0x10l) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, oldPasswordListener);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.confirmPasswordEditText, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, newPasswordListener);
        }
        if ((dirtyFlags & 0x15l) != 0) {

            // Runs under 0x15, so when only the password changed the confirm field's text is not
            // rewritten.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmPasswordEditText, viewModelNewPassword);
        }
    }
    public static ResetPasswordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ResetPasswordBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and passes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_reset_password, null, false), bindingComponent);
    }
    public static ResetPasswordBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ResetPasswordBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ResetPasswordBinding>inflate(inflater, R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }
    public static ResetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ResetPasswordBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing tag or another layout's tag throws RuntimeException before any field is
        // mapped.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPasswordBinding(bindingComponent, view);
    }
}
