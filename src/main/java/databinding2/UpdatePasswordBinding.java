/*
 * Keeps three password edits and a TripleTextBean in sync in both directions and decides whether
 * the submit button is enabled. Setters and observable callbacks only set bits in dirtyFlags under
 * the lock and request a rebind. executeBindings later takes those bits, reads the bean, pushes
 * text and state to the views and re-registers each ObservableField in its slot. Typing runs the
 * other way: a watcher calls an inverse listener, which writes into the bean; the bean's notice
 * sets a bit again. Until a user is set, the edits are filled with null text and the button stays
 * disabled.
 */
package databinding2;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.zaltano.acc369common.localbean.TripleTextBean;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.PasswordEditText;

/**
 * Binds the update-password layout: three password edits two-way bound to the user bean's
 * first, second and third, plus a submit button whose enabled state follows those
 * values.
 */
public class UpdatePasswordBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bean behind the three edits. While null, every read in executeBindings yields null and every
     * typed value is dropped by the inverse listeners.
     */
    private TripleTextBean user;
    /**
     * Installed on the submit button only when bit 0x10 or the full-rebind bit 0x20 is set.
     */
    private View.OnClickListener clickListener;
    /**
     * Inverse listener for the old-password edit: copies the edit's current text into
     * user.first. It does nothing while user or first is null, so typing before setUser is
     * not stored anywhere.
     */
    private InverseBindingListener oldPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String oldPasswordstr = TextViewBindingAdapter.getTextString(oldPassword);
            boolean userJavaNull = false;
            boolean userOldPasswordJavaNull = false;

            TripleTextBean user = UpdatePasswordBinding.this.user;

            // userJavaNull holds user != null, so the write below happens only when a user exists.
            userJavaNull = user != null;
            if (userJavaNull) {
                ObservableField<String> userOldPassword = user.first;

                userOldPasswordJavaNull = userOldPassword != null;
                if (userOldPasswordJavaNull) {
                    userOldPassword.set(oldPasswordstr);
                }
            }
        }
    };
    /**
     * Inverse listener for the new-password edit: writes into user.second. It skips silently
     * when user or second is null.
     */
    private InverseBindingListener newPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String newPasswordstr = TextViewBindingAdapter.getTextString(newPassword);
            boolean userJavaNull = false;
            boolean userNewPasswordJavaNull = false;

            TripleTextBean user = UpdatePasswordBinding.this.user;

            userJavaNull = user != null;
            if (userJavaNull) {
                ObservableField<String> userNewPassword = user.second;

                userNewPasswordJavaNull = userNewPassword != null;
                if (userNewPasswordJavaNull) {
                    userNewPassword.set(newPasswordstr);
                }
            }
        }
    };
    /**
     * Inverse listener for the confirm edit: writes into user.third. It skips silently when
     * user or third is null.
     */
    private InverseBindingListener confirmPasswordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmPasswordstr = TextViewBindingAdapter.getTextString(confirmPassword);
            boolean userJavaNull = false;
            boolean userConfirmPasswordJavaNull = false;

            TripleTextBean user = UpdatePasswordBinding.this.user;

            userJavaNull = user != null;
            if (userJavaNull) {
                ObservableField<String> userConfirmPassword = user.third;

                userConfirmPasswordJavaNull = userConfirmPassword != null;
                if (userConfirmPasswordJavaNull) {
                    userConfirmPassword.set(confirmPasswordstr);
                }
            }
        }
    };
    /**
     * Bit map of pending work: 0x1 for first, 0x2 for the field in slot 1 (third), 0x4 for the
     * field in slot 2 (second), 0x8 for a new user, 0x10 for a new listener, and 0x20 for a full
     * rebind. Bits 0x40 to 0x200 are set only on the local copy in executeBindings, to record
     * which way a condition went.
     */
    private long dirtyFlags = -1;
    public final Button submitButton;
    public final PasswordEditText oldPassword;
    public final PasswordEditText newPassword;
    public final PasswordEditText confirmPassword;
    public final LinearLayout root;

    public UpdatePasswordBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 reserves observable slots 0 to 2 for the bean's fields; onFieldChange is later
        // called with those slot numbers.
        super(bindingComponent, root, 3);
        // Five slots: the root at 0 and the four bound views at 1 to 4. Each of these is found by
        // its tag, which is then cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.submitButton = (Button) bindings[4];
        this.submitButton.setTag(null);
        this.oldPassword = (PasswordEditText) bindings[1];
        this.oldPassword.setTag(null);
        this.newPassword = (PasswordEditText) bindings[2];
        this.newPassword.setTag(null);
        this.confirmPassword = (PasswordEditText) bindings[3];
        this.confirmPassword.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, so the first executeBindings reads everything and attaches the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits: 0x20 is in every mask that selects work, and the
            // 0x80 and 0x200 bits are derived inside executeBindings.
            dirtyFlags = 0x20L;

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
        // 8 and 13 are the ids the two setters report through notifyPropertyChanged. A value of
        // the wrong type throws ClassCastException, and any other id returns false.
        switch (variableId) {
            case 8:
                setUser((TripleTextBean) variable);

                break;
            case 13:
                setClickListener((View.OnClickListener) variable);

                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setUser(TripleTextBean User) {
        this.user = User;
        synchronized (this) {
            // Bit 0x8 is in masks 0x29, 0x2a and 0x2c. A new user therefore rereads all three
            // fields, moves their registrations to the new bean and refreshes all three edits.
            dirtyFlags |= 0x8L;

        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public TripleTextBean getUser() {
        return user;
    }

    public void setClickListener(View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // 0x10 only reaches the listener step (mask 0x30); texts and the enabled state are not
            // recomputed.
            dirtyFlags |= 0x10L;

        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ones given to updateRegistration in executeBindings: slot 0 holds
        // user.first, slot 1 holds user.third and slot 2 holds user.second. Whatever the handler
        // names say, slot 1 sets bit 0x2 and slot 2 sets bit 0x4.
        switch (localFieldId) {
            case 0:
                return onOldPasswordChanged((ObservableField<String>) object, fieldId);
            case 1:
                return onNewPasswordChanged((ObservableField<String>) object, fieldId);
            case 2:
                return onConfirmPasswordChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    private boolean onOldPasswordChanged(ObservableField<String> userOldPassword,
                                         int fieldId) {
        // Only field id 0, the whole-object notice sent by ObservableField.set, marks the bit.
        // Returning true makes the base class request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;

                }
                return true;
            }
        }
        return false;
    }

    private boolean onNewPasswordChanged(ObservableField<String> userNewPassword,
                                         int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x2 is in mask 0x2a, so this change refreshes the confirm edit and, through
                    // 0x2f, the enabled state.
                    dirtyFlags |= 0x2L;

                }
                return true;
            }
        }
        return false;
    }

    private boolean onConfirmPasswordChanged(ObservableField<String> userConfirmPassword,
                                             int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x4 is in mask 0x2c, so this change refreshes the new-password edit and,
                    // through 0x2f, the enabled state.
                    dirtyFlags |= 0x4L;

                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0;

        }
        // The fields are copied once, so the whole pass works on a single user and a single
        // listener.
        TripleTextBean user = this.user;
        View.OnClickListener clickListener = this.clickListener;
        String userOldPasswordGet = null;
        String userNewPasswordGet = null;
        String userConfirmPasswordGet = null;
        ObservableField<String> userOldPassword = null;
        ObservableField<String> userNewPassword = null;
        ObservableField<String> userConfirmPassword = null;
        boolean userOldPasswordNotEmpty = false;
        boolean userNewPasswordNotEmpty = false;
        boolean userConfirmPasswordNotEmpty = false;
        boolean newAndConfirmNotEmpty = false;
        boolean submitEnabled = false;

        // Example: setUser with first "a", second "b" and third "" leaves bit 0x8. Both guarded
        // reads below run, and second is "b", so 0x200 is added. The confirm read then finds "",
        // so 0x40 is added and 0x80 is not. The button ends up disabled, while the three edits are
        // filled from the bean.
        if ((dirtyFlags & 0x2fL) != 0) {

            // Reads first only when its own bit, the user or a full rebind is set. Otherwise
            // userOldPasswordGet stays null here and may be read again below.
            if ((dirtyFlags & 0x29L) != 0) {
                if (user != null) {
                    userOldPassword = user.first;
                }
                updateRegistration(0, userOldPassword);
                if (userOldPassword != null) {
                    userOldPasswordGet = userOldPassword.get();
                }
            }

            if ((dirtyFlags & 0x2aL) != 0) {
                if (user != null) {
                    userConfirmPassword = user.third;
                }
                updateRegistration(1, userConfirmPassword);
                if (userConfirmPassword != null) {
                    userConfirmPasswordGet = userConfirmPassword.get();
                }
            }

            // second is read on every pass through this block, whatever its bit, because its
            // emptiness is the first test of the enabled check; its registration is renewed each
            // time as well.
            if (user != null) {
                userNewPassword = user.second;
            }
            updateRegistration(2, userNewPassword);
            if (userNewPassword != null) {
                userNewPasswordGet = userNewPassword.get();
            }

            userNewPasswordNotEmpty = !TextUtils.isEmpty(userNewPasswordGet);

            // Records the result of the emptiness test on second as 0x200 (non-empty) or 0x100
            // (empty); only 0x200 is tested later.
            if ((dirtyFlags & 0x2fL) != 0) {
                if (userNewPasswordNotEmpty) {
                    dirtyFlags |= 0x200L;
                } else {

                    dirtyFlags |= 0x100L;
                }
            }

        }


        // Reached only when second is non-empty. This rereads third and renews slot 1 even if the
        // 0x2a branch already did so; with an empty second, third's emptiness stays false.
        if ((dirtyFlags & 0x200L) != 0) {

            if (user != null) {
                userConfirmPassword = user.third;
            }
            updateRegistration(1, userConfirmPassword);
            if (userConfirmPassword != null) {
                userConfirmPasswordGet = userConfirmPassword.get();
            }

            userConfirmPasswordNotEmpty = !TextUtils.isEmpty(userConfirmPasswordGet);
        }

        if ((dirtyFlags & 0x2fL) != 0) {

            // newAndConfirmNotEmpty stays false unless second was non-empty, which gives a
            // short-circuit AND of the two tests.
            if (userNewPasswordNotEmpty) {
                newAndConfirmNotEmpty = userConfirmPasswordNotEmpty;
            }

            if ((dirtyFlags & 0x2fL) != 0) {
                if (newAndConfirmNotEmpty) {

                    dirtyFlags |= 0x80L;
                } else {

                    dirtyFlags |= 0x40L;
                }
            }
        }


        // first's emptiness is tested only once second and third are both filled. Example: first
        // "x", second "y" and third "z" run this branch and enable the button.
        if ((dirtyFlags & 0x80L) != 0) {

            if (user != null) {
                userOldPassword = user.first;
            }
            updateRegistration(0, userOldPassword);
            if (userOldPassword != null) {
                userOldPasswordGet = userOldPassword.get();
            }

            userOldPasswordNotEmpty = !TextUtils.isEmpty(userOldPasswordGet);

        }


        // submit is enabled only when all three password fields are non-empty
        if ((dirtyFlags & 0x2fL) != 0) {
            // When mask 0x2f is clear, submitEnabled stays false, but setEnabled below is skipped
            // too, so the button keeps its earlier state.
            if (newAndConfirmNotEmpty) {
                submitEnabled = userOldPasswordNotEmpty;
            }

        }
        if ((dirtyFlags & 0x30L) != 0) {

            // A null listener is passed through as well, which removes any earlier one.
            this.submitButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x2fL) != 0) {

            this.submitButton.setEnabled(submitEnabled);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Text is pushed only for first's own bit, a new user or a full rebind, so typing in
            // another edit does not rewrite this one.
            TextViewBindingAdapter.setText(this.oldPassword, userOldPasswordGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Watchers are attached only on a full rebind: once after construction, and again only
            // after another invalidateAll.
            TextViewBindingAdapter.setTextWatcher(this.oldPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, oldPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.newPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, newPasswordListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmPassword, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, confirmPasswordListener);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            TextViewBindingAdapter.setText(this.newPassword, userNewPasswordGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            TextViewBindingAdapter.setText(this.confirmPassword, userConfirmPasswordGet);
        }
    }

    public static UpdatePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UpdatePasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (UpdatePasswordBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_update_password, root, attachToRoot, bindingComponent);
    }

    public static UpdatePasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UpdatePasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.activity_update_password, null, false), bindingComponent);
    }

    public static UpdatePasswordBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static UpdatePasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or one with a null tag, fails here rather than in the casts.
        if (!"layout/activity_update_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdatePasswordBinding(bindingComponent, view);
    }
}
