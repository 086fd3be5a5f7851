/*
 * Gives typed access to the views of the message-code verification layout and binds nothing to
 * them. setVariable accepts no id, no observable is watched, and executeBindings only clears the
 * dirty bits. An instance comes from inflate or bind; these check the root's tag before the
 * constructor maps the tree and casts each slot.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.ClearEditText;
import com.zaltano.framework.view.customview.ConditionButton;

public class VerifyMsgCodeBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the six views with ids to slots 1 to 6. The constructor's casts read the same numbers,
     * so both must change together.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1;
    public final ConditionButton confirmButton;
    public final ConditionButton sendMsgCodeButton;
    public final ClearEditText msgCodeEdit;
    public final ClearEditText usernameEdit;
    public final LinearLayout root;
    public final LinearLayout mobileLayout;
    public final TextView tipLabel;

    static {
        sViewsWithIds.put(R.id.tv_tip, 1);
        sViewsWithIds.put(R.id.ll_mobile, 2);
        sViewsWithIds.put(R.id.et_username, 3);
        sViewsWithIds.put(R.id.btn_send_msg_code, 4);
        sViewsWithIds.put(R.id.et_msg_code, 5);
        sViewsWithIds.put(R.id.btn_confirm, 6);
    }

    public VerifyMsgCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root at 0 plus the six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.confirmButton = (ConditionButton) bindings[6];
        this.sendMsgCodeButton = (ConditionButton) bindings[4];
        this.msgCodeEdit = (ClearEditText) bindings[5];
        this.usernameEdit = (ClearEditText) bindings[3];
        this.root = (LinearLayout) bindings[0];
        // Only the root's tag is cleared, after bind() has checked it.
        this.root.setTag(null);
        this.mobileLayout = (LinearLayout) bindings[2];
        this.tipLabel = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit used here; it stands for a full rebind.
            dirtyFlags = 0x1L;

        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            return dirtyFlags != 0;

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so nothing can be bound through this setter.
        return false;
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

            // Clearing the bits under the lock is the whole effect of a rebind in this binding.
            this.dirtyFlags = 0;

        }

    }

    public static VerifyMsgCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static VerifyMsgCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (VerifyMsgCodeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_verify_msg_code, root, attachToRoot, bindingComponent);
    }

    public static VerifyMsgCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static VerifyMsgCodeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.activity_verify_msg_code, null, false), bindingComponent);
    }

    public static VerifyMsgCodeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static VerifyMsgCodeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from another layout, or with a null tag, fails here rather than in the casts.
        if (!"layout/activity_verify_msg_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VerifyMsgCodeBinding(bindingComponent, view);
    }
}
