/*
 * Binds the activity_my_profile layout to an observable UserInfoPrefs, a version string and a
 * shared click listener. Setters and user property changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then calls only the user getters whose masks match and updates the
 * matching views. The real name decides an arrow's visibility and whether the ll_phone row is
 * clickable. The nickname decides whether the version views show. The user name, user tag and
 * gender text fill three text views. The static inflate and bind methods accept only a root tagged
 * for this layout.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;
import app.dao.UserInfoPrefs;

public class ActivityMyProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 2, 3, 4, 5, 7, 9, 10 and 14 have no id here and are mapped by binding tag.
        sViewsWithIds.put(R.id.tv_phone_num_key, 16);
        sViewsWithIds.put(R.id.img_remind_version, 17);
        // The clickable rows also keep their ids, by which the activity's onClick tells them
        // apart; each row's slot comes just before the views it holds.
        sViewsWithIds.put(R.id.ll_name, 1);
        sViewsWithIds.put(R.id.ll_sex, 6);
        sViewsWithIds.put(R.id.ll_phone, 8);
        sViewsWithIds.put(R.id.ll_reset_password, 11);
        sViewsWithIds.put(R.id.ll_feedback, 12);
        sViewsWithIds.put(R.id.ll_check_version, 13);
        sViewsWithIds.put(R.id.ll_logout, 15);
    }

    public final ImageView arrowImage;
    public final LinearLayout firstRowLayout;
    public final TextView nameText;
    public final LinearLayout secondRowLayout;
    public final TextView phoneText;
    public final LinearLayout thirdRowLayout;
    public final ImageView remindVersionImage;
    private final LinearLayout versionLayout;
    private final View versionDivider;
    public final TextView emailText;
    public final RelativeLayout fourthRowLayout;
    public final TextView phoneKeyText;
    public final RelativeLayout fifthRowLayout;
    public final LinearLayout sixthRowLayout;
    public final LinearLayout seventhRowLayout;
    public final TextView schoolText;
    public final TextView versionText;
    private final LinearLayout rootLayout;
    // variables
    private UserInfoPrefs user;
    private String version;
    private View.OnClickListener clickListener;

    /**
     * Bits: 0x1 user, 0x2 version, 0x4 click listener, 0x8/0x10/0x20 user properties 56/73/53,
     * 0x40 full invalidate. 0x80 to 0x1000 are branch marks that executeBindings adds to its local
     * copy.
     */
    private long mDirtyFlags = -1L;

    public ActivityMyProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 1 reserves one observable slot, filled by updateRegistration(0, user).
        super(bindingComponent, root, 1);
        // 18 slots: the root, nine ids and eight tagged views.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        // arrowImage (slot 9) and emailText (slot 10) both follow the real name.
        this.arrowImage = (ImageView) bindings[9];
        this.arrowImage.setTag(null);
        // firstRowLayout is ll_check_version (13), secondRowLayout is ll_feedback (12) and
        // thirdRowLayout is ll_logout (15).
        this.firstRowLayout = (LinearLayout) bindings[13];
        this.firstRowLayout.setTag(null);
        // nameText (2) shows the user name, phoneText (4) the user tag, schoolText (7) the gender
        // text and versionText (14) the version.
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.secondRowLayout = (LinearLayout) bindings[12];
        this.secondRowLayout.setTag(null);
        this.phoneText = (TextView) bindings[4];
        this.phoneText.setTag(null);
        this.thirdRowLayout = (LinearLayout) bindings[15];
        this.thirdRowLayout.setTag(null);
        this.remindVersionImage = (ImageView) bindings[17];
        // versionLayout (3) and versionDivider (5) are hidden or shown together by the nickname
        // check.
        this.versionLayout = (LinearLayout) bindings[3];
        this.versionLayout.setTag(null);
        this.versionDivider = (View) bindings[5];
        this.versionDivider.setTag(null);
        this.emailText = (TextView) bindings[10];
        this.emailText.setTag(null);
        // fourthRowLayout is ll_name (1), fifthRowLayout is ll_phone (8), sixthRowLayout is
        // ll_reset_password (11) and seventhRowLayout is ll_sex (6).
        this.fourthRowLayout = (RelativeLayout) bindings[1];
        this.fourthRowLayout.setTag(null);
        this.phoneKeyText = (TextView) bindings[16];
        this.fifthRowLayout = (RelativeLayout) bindings[8];
        this.fifthRowLayout.setTag(null);
        this.sixthRowLayout = (LinearLayout) bindings[11];
        this.sixthRowLayout.setTag(null);
        this.seventhRowLayout = (LinearLayout) bindings[6];
        this.seventhRowLayout.setTag(null);
        this.schoolText = (TextView) bindings[7];
        this.schoolText.setTag(null);
        this.versionText = (TextView) bindings[14];
        this.versionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone matches every mask in executeBindings, so every view is refreshed.
                mDirtyFlags = 0x40L;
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
            // 90 sets the user, 91 the version and 13 the listener; any other id returns false.
            case 90 :
                setUser((UserInfoPrefs) variable);
                break;
            case 91 :
                setVersion((String) variable);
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

    public void setVersion(String version) {
        // The version is a plain String and is not observed, so only this setter triggers its
        // rebind (bit 0x2, mask 0x42).
        this.version = version;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public String getVersion() {
        return version;
    }
    public void setUser(UserInfoPrefs user) {
        // Moves the property-change registration to the new user; null just unregisters.
        updateRegistration(0, user);
        this.user = user;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    public UserInfoPrefs getUser() {
        return user;
    }
    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserChanged((UserInfoPrefs) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 treats the whole user as new. 56 sets 0x8 (user name, mask 0x49), 73 sets 0x10
     * (gender text, mask 0x51) and 53 sets 0x20 (real name, masks 0x65 and 0x61). Nickname and
     * user tag have no property bit and are reread only for a new user or on invalidate (0x41).
     */
    private boolean onUserChanged(UserInfoPrefs User, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 56: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 73: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 53: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
        String version = this.version;
        String userRealName = null;
        UserInfoPrefs user = this.user;
        boolean userRealNameEmpty = false;
        String userUserTag = null;
        View.OnClickListener clickListener = this.clickListener;
        String userUserName;
        int realNameEmptyVisibility;
        int userTypeItVisibility;
        String userGenderText;
        // 0x7d is every input bit except the version's, so a version-only change skips all user
        // reads.
        if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x51L) != 0 && user != null) {
                userGenderText = user.getGenderText();
            }
            else {
                userGenderText = null;
            }
            // The real name is also read when only the listener changes (0x4), because the
            // ll_phone row's listener and its clickability are set together.
            if ((dirtyFlags & 0x65L) != 0) {
                if (user != null) {
                    userRealName = user.getRealName();
                }
                // A null user and a null real name both count as empty.
                userRealNameEmpty = TextUtils.isEmpty(userRealName);
                if ((dirtyFlags & 0x61L) != 0) {
                    if (userRealNameEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x65L) != 0) {
                    if (userRealNameEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                    // Example: a null real name gives VISIBLE, and a non-empty one gives GONE.
                    realNameEmptyVisibility = userRealNameEmpty ? View.VISIBLE : View.GONE;
                }
                else {
                    // These zero placeholders are never applied, because each view update below is
                    // guarded by the same mask as the value it uses.
                    realNameEmptyVisibility = 0;
                }
            }
            else {
                realNameEmptyVisibility = 0;
                userRealName = null;
                userRealNameEmpty = false;
            }
            if ((dirtyFlags & 0x41L) != 0) {
                String userUserType;
                if (user != null) {
                    userUserType = user.getNickname(); // SessionUtil stores userType as the nickname
                    userUserTag = user.getUserTag();
                }
                else {
                    userUserTag = null;
                    userUserType = null;
                }
                // the version row is hidden for the "it" user type
                boolean userTypeIt = "it".equals(userUserType);
                // Records the nickname branch as 0x100 or 0x80 in the local copy.
                if ((dirtyFlags & 0x41L) != 0) {
                    if (userTypeIt) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (userTypeIt) {
                    userTypeItVisibility = View.GONE;
                }
                else {
                    userTypeItVisibility = View.VISIBLE;
                }
            }
            else {
                userTypeItVisibility = 0;
            }
            // The user name is read on a new user, on property 56 or on invalidate.
            if ((dirtyFlags & 0x49L) != 0 && user != null) {
                userUserName = user.getUserName();
            }
            else {
                userUserName = null;
            }
        }
        else {
            realNameEmptyVisibility = 0;
            userGenderText = null;
            userTypeItVisibility = 0;
            userUserName = null;
            userRealName = null;
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The arrow is visible only when the real name is empty, and emailText shows the real
            // name.
            this.arrowImage.setVisibility(realNameEmptyVisibility);
            TextViewBindingAdapter.setText(this.emailText, userRealName);
        }
        // On a listener change or invalidate (0x44), six rows get the shared listener directly.
        if ((dirtyFlags & 0x44L) != 0) {

            this.firstRowLayout.setOnClickListener(clickListener);
            this.secondRowLayout.setOnClickListener(clickListener);
            this.thirdRowLayout.setOnClickListener(clickListener);
            this.fourthRowLayout.setOnClickListener(clickListener);
            this.sixthRowLayout.setOnClickListener(clickListener);
            this.seventhRowLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x65L) != 0) {

            // ll_phone always gets the listener, but it is clickable only when the real name is
            // empty; with a non-empty name it is set non-clickable.
            ViewBindingAdapter.setOnClick(this.fifthRowLayout, clickListener, userRealNameEmpty);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // Both version views and the tag text are refreshed only for a new user or on
            // invalidate.
            this.versionLayout.setVisibility(userTypeItVisibility);
            this.versionDivider.setVisibility(userTypeItVisibility);
            TextViewBindingAdapter.setText(this.phoneText, userUserTag);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, userUserName);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.schoolText, userGenderText);
        }
        // The version text changes only through setVersion or invalidate.
        if ((dirtyFlags & 0x42L) != 0) {

            TextViewBindingAdapter.setText(this.versionText, version);
        }
    }
    public static ActivityMyProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates into root, attaching only if attachToRoot is true, and casts the binding that
        // DataBindingUtil returns.
        return (ActivityMyProfileBinding)DataBindingUtil.<ActivityMyProfileBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_my_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and binds the result.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_my_profile, null, false), bindingComponent);
    }
    public static ActivityMyProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, or one with no tag,
        // throws.
        if (!"layout/activity_my_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyProfileBinding(bindingComponent, view);
    }
}
