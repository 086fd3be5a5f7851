/*
 * Binds the activity_login layout to an observable TitleDescBean and a shared click listener.
 * Title and desc flow both ways: executeBindings copies them into the two edit texts, and two
 * inverse listeners copy typed text back into the bean. The login button is enabled only when both
 * are non-empty. Setters and bean property changes set bits in mDirtyFlags and request a rebind,
 * and executeBindings then updates only the views whose masks match those bits. A full invalidate
 * also attaches the text watchers and hides two views when EditionUtils.isOrganEdition() is true.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.global.EditionUtils;
import com.zaltano.acc369common.localbean.TitleDescBean;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.ClearEditText;

public class ActivityLoginBinding extends ViewDataBinding {
    /**
     * Null because no included layouts need their own bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 0, 1, 3 and 6 have no id here and are found by their binding tags.
        sViewsWithIds.put(R.id.iv_logo, 8);
        sViewsWithIds.put(R.id.iv_text_teacher, 9);
        sViewsWithIds.put(R.id.iv_cloud, 10);
        sViewsWithIds.put(R.id.ll_account, 11);
        // The clickable views also keep their ids, by which the click listener tells them apart.
        sViewsWithIds.put(R.id.iv_show, 2);
        sViewsWithIds.put(R.id.bt_login, 4);
        sViewsWithIds.put(R.id.tv_register, 5);
        sViewsWithIds.put(R.id.tv_forget_password, 7);
    }

    public final Button loginButton;
    public final ClearEditText usernameEditText;
    public final EditText passwordEditText;
    public final ImageView cloudImage;
    public final ImageView logoImage;
    public final ImageView passwordClearIcon;
    public final TextView teacherTitleText;
    public final LinearLayout accountLayout;
    /**
     * The layout root, slot 0.
     */
    private final RelativeLayout rootLayout;
    private final ImageView cloudMarkImage;
    public final TextView firstHintText;
    public final TextView secondHintText;
    // variables
    private TitleDescBean account;
    private View.OnClickListener clickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener usernameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into account.title
            String callbackArg_0 = TextViewBindingAdapter.getTextString(usernameEditText);
            TitleDescBean account = ActivityLoginBinding.this.account;
            // With no account set, the typed title is kept only in the view.
            if (account != null) {
                account.setTitle(callbackArg_0);
            }
        }
    };
    /**
     * Same as usernameWatcher, but for passwordEditText and the desc.
     */
    private InverseBindingListener passwordWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the edited text back into account.desc
            String callbackArg_0 = TextViewBindingAdapter.getTextString(passwordEditText);
            TitleDescBean account = ActivityLoginBinding.this.account;
            if (account != null) {
                account.setDesc(callbackArg_0);
            }
        }
    };

    /**
     * Bits: 0x1 account replaced or wholly changed, 0x2 click listener, 0x4 account property 55,
     * 0x8 account property 64, 0x10 full invalidate. executeBindings adds 0x20/0x40 and 0x80/0x100
     * to its local copy to mark branches.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // 1 reserves one observable slot, filled by updateRegistration(0, account).
        super(bindingComponent, root, 1);
        // 12 slots: the root, eight ids and three tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.loginButton = (Button) bindings[4];
        this.loginButton.setTag(null);
        // usernameEditText (slot 1) and passwordEditText (slot 3) have no ids and are mapped by
        // binding tag.
        this.usernameEditText = (ClearEditText) bindings[1];
        this.usernameEditText.setTag(null);
        this.passwordEditText = (EditText) bindings[3];
        this.passwordEditText.setTag(null);
        this.cloudImage = (ImageView) bindings[10];
        this.logoImage = (ImageView) bindings[8];
        // passwordClearIcon holds slot 2, the iv_show view.
        this.passwordClearIcon = (ImageView) bindings[2];
        this.passwordClearIcon.setTag(null);
        this.teacherTitleText = (TextView) bindings[9];
        this.accountLayout = (LinearLayout) bindings[11];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // cloudMarkImage (slot 6) is mapped by tag and shown or hidden by edition.
        this.cloudMarkImage = (ImageView) bindings[6];
        this.cloudMarkImage.setTag(null);
        // firstHintText holds slot 7, tv_forget_password, and secondHintText holds slot 5,
        // tv_register.
        this.firstHintText = (TextView) bindings[7];
        this.firstHintText.setTag(null);
        this.secondHintText = (TextView) bindings[5];
        this.secondHintText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone matches every mask in executeBindings, including the one that
                // attaches the watchers and applies the edition setup.
                mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        switch(variableId) {
            // 51 sets the account and 13 sets the click listener; any other id returns false.
            case 51 :
                setAccount((TitleDescBean) variable);
                break;
            case 13 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setAccount(TitleDescBean account) {
        // Moves the property-change registration to the new bean, so the old bean's changes no
        // longer reach onFieldChange. A null account just unregisters.
        updateRegistration(0, account);
        this.account = account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    public TitleDescBean getAccount() {
        return account;
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the account, is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onAccountChanged((TitleDescBean) object, fieldId);
        }
        return false;
    }
    private boolean onAccountChanged(TitleDescBean Account, int fieldId) {
        // Field id 0 means the whole bean changed and is treated like a new account. 55 sets 0x4,
        // which feeds the title bindings (mask 0x15), and 64 sets 0x8, which feeds the desc
        // binding (mask 0x19). Other ids return false and trigger no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 55: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 64: {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String accountDesc = null;
        TitleDescBean account = this.account;
        String accountTitle = null;
        View.OnClickListener clickListener = this.clickListener;
        // On a full invalidate, this records the edition branch as bit 0x100 or 0x80 in the local
        // copy.
        if ((dirtyFlags & 0x10L) != 0 && (dirtyFlags & 0x10L) != 0) {
            if (EditionUtils.isOrganEdition()) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        boolean accountTitleNotEmpty;
        // 0x1d is every input bit except the listener's 0x2, so any account-related change rereads
        // the title.
        if ((dirtyFlags & 0x1dL) != 0) {
            // Desc is read here only for changes that touch it (0x19). A title-only change (0x4)
            // leaves the desc read to the 0x40 step below.
            if ((dirtyFlags & 0x19L) != 0 && account != null) {
                accountDesc = account.getDesc();
            }
            if (account != null) {
                accountTitle = account.getTitle();
            }
            // TextUtils.isEmpty treats null and zero length alike, so a null account counts as an
            // empty title.
            accountTitleNotEmpty = !TextUtils.isEmpty(accountTitle);
            if ((dirtyFlags & 0x1dL) != 0) {
                if (accountTitleNotEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            accountTitle = null;
            accountTitleNotEmpty = false;
        }
        // the description is only checked once the title is filled in (flag 0x40)
        boolean accountDescNotEmpty;
        if ((dirtyFlags & 0x40L) != 0) {
            // This second read fetches desc for a title-only change. With dirtyFlags 0x4 and a
            // non-empty title, the earlier read was skipped, 0x40 has just been set, and desc is
            // read here.
            if (account != null) {
                accountDesc = account.getDesc();
            }
            accountDescNotEmpty = !TextUtils.isEmpty(accountDesc);
        }
        else {
            accountDescNotEmpty = false;
        }
        // Example: a title of "t1" with a null desc gives true, then false, so the button is
        // disabled. Both values non-empty gives true. An empty title gives false without reading
        // desc.
        boolean accountComplete = (dirtyFlags & 0x1dL) != 0 ? (accountTitleNotEmpty ? accountDescNotEmpty : false) : false;
        if ((dirtyFlags & 0x1dL) != 0) {

            this.loginButton.setEnabled(accountComplete);
        }
        // A listener change (0x2) or a full invalidate (0x10) reassigns the shared listener to
        // four views.
        if ((dirtyFlags & 0x12) != 0) {

            this.loginButton.setOnClickListener(clickListener);
            this.passwordClearIcon.setOnClickListener(clickListener);
            this.firstHintText.setOnClickListener(clickListener);
            this.secondHintText.setOnClickListener(clickListener);
        }
        // The title is pushed into the field on a new account, on property 55 or on invalidate.
        if ((dirtyFlags & 0x15) != 0) {

            TextViewBindingAdapter.setText(this.usernameEditText, accountTitle);
        }
        // Only a full invalidate reaches this block, so the watchers are attached once per
        // invalidateAll and not on each field change.
        if ((dirtyFlags & 0x10) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.usernameEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, usernameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, passwordWatcher);
            // When isOrganEdition() is true, both views are GONE; otherwise they are VISIBLE. The
            // check runs again only on invalidate.
            this.cloudMarkImage.setVisibility(EditionUtils.isOrganEdition()?View.GONE : View.VISIBLE);
            this.secondHintText.setVisibility(EditionUtils.isOrganEdition()?View.GONE : View.VISIBLE);
        }
        // The desc is pushed on a new account, on property 64 or on invalidate; accountDesc stays
        // null when account is null.
        if ((dirtyFlags & 0x19) != 0) {

            TextViewBindingAdapter.setText(this.passwordEditText, accountDesc);
        }
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only if attachToRoot is true, and casts the binding that
        // DataBindingUtil returns.
        return (ActivityLoginBinding)DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and binds the result.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_login, null, false), bindingComponent);
    }
    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, or one with no tag,
        // throws.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
