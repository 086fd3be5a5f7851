/*
 * Binds one account row: a caller hands it an account string and a click listener, and the next
 * binding pass writes them into the views. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock
 * and touches only the views whose bits are set. Every inflate and bind path ends in the
 * constructor, which maps the views into slots and marks everything dirty so the first pass fills
 * all of them.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.R;

/**
 * Binding for adapter_account_list: one saved account name in a row (ll_item) with a remove icon
 * (iv_right). The row and the icon share the click listener, which tells them apart by id.
 */
public class AccountListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists only the views that mapBindings finds by id; the account text in slot 1 is not listed.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root row keeps its id ll_item and the icon is found by id at slot 2; the click
        // listener compares these ids.
        sViewsWithIds.put(R.id.ll_item, 0);
        sViewsWithIds.put(R.id.iv_right, 2);
    }
    // views
    public final LinearLayout rootLayout;
    private final TextView accountText;
    public final ImageView imageView;
    // variables
    private String mAccount;
    private View.OnClickListener mOnClickListener;
    // 0x1 account, 0x2 click listener, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public AccountListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.accountText = (TextView) bindings[1];
        this.accountText.setTag(null);
        this.imageView = (ImageView) bindings[2];
        setRootTag(root);
        // Marks everything dirty so the first pass writes the text and both listeners even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR'd, so earlier bits are dropped; nothing is lost, because 0x4
            // passes both masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The account string comes in under accountListBrId and the listener under id 58; other ids
     * return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (AppConstants.accountListBrId == variableId) {
            // A null passes this cast, but a value of another type throws ClassCastException
            // rather than making the method return false.
            setAccount((String) variable);
        } else if (58 == variableId) {
            setOnClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAccount(String account) {
        // Bits accumulate until a pass runs: calling both setters first leaves 0x3, and a single
        // executeBindings applies both values.
        this.mAccount = account;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(AppConstants.accountListBrId);
        super.requestRebind();
    }

    public String getAccount() {
        return mAccount;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the 0 passed to super is the number of observed fields, so no field change
        // can ever arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String account = mAccount;
        View.OnClickListener onClickListener = mOnClickListener;
        // 0x5 is the account or a full rebind.
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: after only setAccount the flags are 0x1; 0x1 & 0x5 is 1, so the text
            // updates, while 0x1 & 0x6 is 0, so the listeners stay as they are.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.accountText, account);
        }
        // 0x6 is the listener or a full rebind; a null listener clears both.
        if ((dirtyFlags & 0x6L) != 0) {
            this.rootLayout.setOnClickListener(onClickListener);
            this.imageView.setOnClickListener(onClickListener);
        }
    }

    public static AccountListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AccountListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AccountListBinding) DataBindingUtil.inflate(inflater, R.layout.adapter_account_list, root, attachToRoot, bindingComponent);
    }

    public static AccountListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AccountListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then goes through bind(), so this path is checked
        // against the layout tag too.
        return bind(inflater.inflate(R.layout.adapter_account_list, null, false), bindingComponent);
    }

    public static AccountListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AccountListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout is rejected before any cast.
        if (!"layout/adapter_account_list_0".equals(view.getTag())) {
            // The exception names the tag actually found, which is null for a view that carries no
            // tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountListBinding(bindingComponent, view);
    }
}
