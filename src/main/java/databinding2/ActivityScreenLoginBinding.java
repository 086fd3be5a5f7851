/*
 * Binds the screen-login layout. An image and a login state text are exposed for the screen to
 * set, while the action button and the top and bottom texts share one click listener.
 * setClickListener, or setVariable with id 58, stores the listener, sets dirty bit 1, notifies
 * observers and asks for a rebind, and executeBindings then puts it on those three views.
 * invalidateAll, called at the end of the constructor, sets bit 2, so the first pass also runs the
 * wiring.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class ActivityScreenLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnAction;
    public final ImageView ivImg;
    private OnClickListener mClickListener;
    /**
     * The value -1 has both the listener bit and the full-rebind bit set, so hasPendingBindings is
     * true before the constructor even calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;
    public final TextView tvBottom;
    public final TextView tvLoginState;
    public final TextView tvTop;

    public ActivityScreenLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the top text at 1, the button at 2, the bottom text at 3, the
        // image at 4 and the state text at 5, matching the id table below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnAction = (Button) bindings[2];
        // The three clickable views have their binding tags cleared after mapping; the image and
        // the state text are left untouched.
        this.btnAction.setTag(null);
        this.ivImg = (ImageView) bindings[4];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTop = (TextView) bindings[1];
        this.tvTop.setTag(null);
        this.tvBottom = (TextView) bindings[3];
        this.tvBottom.setTag(null);
        this.tvLoginState = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // After this, executeBindings sees 2, and 2&3 is nonzero, so the listener currently
            // stored is applied (null on a fresh binding).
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
        // Starts true and is cleared in the default branch, so only id 58 is accepted.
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
        // Null is stored like any other value, and the next rebind then sets null on the three
        // views.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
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
            // The flags are read and reset inside the lock, so a setClickListener call made during
            // this pass leaves bit 1 set for the next pass instead of being lost.
            this.mDirtyFlags = 0;
        }
        OnClickListener clickListener = this.mClickListener;
        // Example: calling setClickListener on a bound screen leaves the flags at 1; 1&3 = 1, so
        // the three views get the new listener.
        if ((dirtyFlags & 3) != 0) {
            this.btnAction.setOnClickListener(clickListener);
            this.tvTop.setOnClickListener(clickListener);
            this.tvBottom.setOnClickListener(clickListener);
        }
    }

    static {
        // The image and the state text are placed by id only and take no listener here.
        sViewsWithIds.put(R.id.iv_img, 4);
        sViewsWithIds.put(R.id.tv_login_state, 5);
        // The login button and the two texts also keep their ids, by which the click listener tells
        // them apart.
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.bt_login, 2);
        sViewsWithIds.put(R.id.tv_exit, 3);
    }

    public static ActivityScreenLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScreenLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityScreenLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_screen_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityScreenLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScreenLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_screen_login, null, false), bindingComponent);
    }

    public static ActivityScreenLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityScreenLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // A tag from another layout, or a missing tag, ends in a RuntimeException whose message
        // includes the tag that was found.
        if ("layout/activity_screen_login_0".equals(view.getTag())) {
            return new ActivityScreenLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
