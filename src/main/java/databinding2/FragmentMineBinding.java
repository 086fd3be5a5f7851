/*
 * Wraps the fragment_mine layout, binding an observable user object and a click listener to its
 * views. setUser registers the user for change events, so property notifications come back through
 * onFieldChange and onUserChanged and set dirty bits the same way the setters do. executeBindings
 * reads the bits once, then updates only what changed. That means the name and subtitle texts from
 * the user, and the one listener shared by the user row and the two items. On a full rebind it
 * also sets the edition-dependent visibility of the second item and the divider. The head image is
 * exposed, but nothing is bound to it.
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

import android.databinding.adapters.TextViewBindingAdapter;

import com.zaltano.acc369common.global.EditionUtils;
import com.zaltano.edu369.teacher.R;

public class FragmentMineBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 7);
        // The clickable user row and the two items also keep their ids, by which the fragment's
        // onClick tells them apart.
        sViewsWithIds.put(R.id.rl_user, 1);
        sViewsWithIds.put(R.id.ll_download_manage, 4);
        sViewsWithIds.put(R.id.ll_service, 5);
    }
    // views
    public final com.zaltano.framework.view.customview.RoundImageView headImage;
    public final android.widget.LinearLayout firstItem;
    public final android.widget.LinearLayout secondItem;
    private final android.widget.LinearLayout headerLayout;
    private final android.view.View divider;
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView nameView;
    public final android.widget.TextView subtitleView;
    // variables
    private app.dao.UserInfoPrefs mUser;
    private android.view.View.OnClickListener mClickListener;
    /**
     * Bits: 0x1 user replaced, 0x2 listener, 0x4 user property 56 changed, 0x8 full rebind. 0x10
     * and 0x20 are raised only inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, index 0, which setUser fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Eight slots. Ids fill 1, 4, 5 and 7, and the rest (0, 2, 3, 6) are found by their
        // binding tags. The constructor then clears the tags of every mapped view except the head
        // image.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.headImage = (com.zaltano.framework.view.customview.RoundImageView) bindings[7];
        this.firstItem = (android.widget.LinearLayout) bindings[4];
        this.firstItem.setTag(null);
        this.secondItem = (android.widget.LinearLayout) bindings[5];
        this.secondItem.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[3];
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Id 90 sets the user and 13 the listener. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        switch(variableId) {
            case 90 :
                setUser((app.dao.UserInfoPrefs) variable);
                return true;
            case 13 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
        }
        return false;
    }

    public void setUser(@Nullable app.dao.UserInfoPrefs User) {
        // Registering before storing moves change listening from the previous user to the new one,
        // or drops it when User is null.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    @Nullable
    public app.dao.UserInfoPrefs getUser() {
        return mUser;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the user, is observed. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onUserChanged((app.dao.UserInfoPrefs) object, fieldId);
        }
        return false;
    }
    private boolean onUserChanged(app.dao.UserInfoPrefs User, int fieldId) {
        switch (fieldId) {
            // Field id 0 marks the whole user as changed, using the same bit as setUser, so both
            // texts refresh.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Property 56 sets only 0x4, which refreshes the name but not the subtitle.
            case 56: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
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
        app.dao.UserInfoPrefs user = mUser;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String userUserName = null;
        java.lang.String userUserTag = null;

        if ((dirtyFlags & 0x8L) != 0) {
            // record which edition branch the visibility follows
            if (EditionUtils.isOrganEdition()) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Mask 0xd covers a user change, property 56 or a full rebind. Example: a notification for
        // property 56 alone gives 0x4. 0x4 & 0xd is nonzero, so the name is read again. 0x4 & 0x9
        // is zero, so the tag is not read.
        if ((dirtyFlags & 0xdL) != 0) {
                if ((dirtyFlags & 0x9L) != 0 && user != null) {
                    userUserTag = user.getUserTag();
                }
                // With a null user, both strings stay null and the text views receive null.
                if (user != null) {
                    userUserName = user.getUserName();
                }
        }
        // Mask 0xa means the listener changed or a full rebind is due. All three clickable views
        // share one listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.firstItem.setOnClickListener(clickListener);
            this.secondItem.setOnClickListener(clickListener);
            this.rootLayout.setOnClickListener(clickListener);
        }
        // Runs only on a full rebind, so EditionUtils.isOrganEdition() is read once per
        // invalidateAll, not per user change. When it is true, the second item and the divider are
        // GONE. Otherwise both are VISIBLE.
        if ((dirtyFlags & 0x8L) != 0) {
            this.secondItem.setVisibility(EditionUtils.isOrganEdition() ? android.view.View.GONE : android.view.View.VISIBLE);
            this.divider.setVisibility(!EditionUtils.isOrganEdition() ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The name was read under mask 0xd and the subtitle only under 0x9. Each setText here
            // must keep the mask its value was read with, or it would write a stale null.
            TextViewBindingAdapter.setText(this.nameView, userUserName);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, userUserTag);
        }
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_mine, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return ((FragmentMineBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag throws RuntimeException, including one whose tag a
        // previous bind cleared.
        if (!"layout/fragment_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMineBinding(bindingComponent, view);
    }
}
