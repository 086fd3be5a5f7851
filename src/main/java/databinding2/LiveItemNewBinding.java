/*
 * Binds one live-session row to a LiveBean. The bean supplies the cover handed to
 * DataBindingAdapters.bindLiveItemImage, the title and time text, the state text with its color
 * and background, and the creator's name after a host label. setLive and whole-bean changes set
 * bit 0x1, and invalidateAll sets 0x2. executeBindings applies all seven updates together whenever
 * either bit is present, so there is no partial refresh.
 */
package databinding2;

import com.zaltano.acc369common.R;
import com.zaltano.school369.teacher.ui.DataBindingAdapters;

public class LiveItemNewBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    public final android.widget.ImageView ivCover;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView tvHost;
    public final android.widget.TextView tvState;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;
    // variables
    private com.zaltano.acc369common.model.bean.LiveBean mLive;

    private long mDirtyFlags = -1L;
    public LiveItemNewBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // One observed slot, holding the LiveBean set in setLive.
        super(bindingComponent, root, 1);
        // Six bound views: the root at slot 0, then cover, title, state, host and time at slots 1
        // to 5, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCover = (android.widget.ImageView) bindings[1];
        this.ivCover.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvHost = (android.widget.TextView) bindings[4];
        this.tvHost.setTag(null);
        this.tvState = (android.widget.TextView) bindings[3];
        this.tvState.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[5];
        this.tvTime.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId , Object variable) {
        // Variable id 50 is the only one handled; every other id returns false.
        boolean variableSet = true;
            if (50 == variableId) {
                setLive((com.zaltano.acc369common.model.bean.LiveBean) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLive(com.zaltano.acc369common.model.bean.LiveBean Live) {
        // Moves observation slot 0 to the new bean so its change events reach onFieldChange.
        updateRegistration(0, Live);
        this.mLive = Live;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public com.zaltano.acc369common.model.bean.LiveBean getLive() {
        return mLive;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLive((com.zaltano.acc369common.model.bean.LiveBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a whole-bean change, marks the binding dirty; any other field id returns
     * false and causes no rebind.
     */
    private boolean onChangeLive(com.zaltano.acc369common.model.bean.LiveBean Live, int fieldId) {
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under one lock, so a change during this pass schedules a new
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cover = null;
        java.lang.String stateDesc = null;
        java.lang.String createUserName = null;
        int stateTextColor = 0;
        android.graphics.drawable.Drawable stateDrawable = null;
        com.zaltano.acc369common.model.bean.LiveBean live = mLive;
        java.lang.String timeDesc = null;
        java.lang.String title = null;
        java.lang.String hostText;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null live every value keeps its default: null strings, no state drawable and
            // a color of 0.
            if (live != null) {
                // read live.cover
                cover = live.getCover();
                // read live.stateDesc
                stateDesc = live.getStateDesc();
                // read live.createUserName
                createUserName = live.createUserName;
                // read live.stateTextColor
                stateTextColor = live.getStateTextColor();
                // read live.stateDrawble
                stateDrawable = live.getStateDrawble();
                // read live.timeDesc
                timeDesc = live.getTimeDesc();
                // read live.title
                title = live.title;
            }
            // The label and colon come from the common module's strings through tvHost's
            // resources, followed by createUserName; with no bean the name part is written as
            // null.
            hostText = tvHost.getResources().getString(R.string._host) + tvHost.getResources().getString(R.string.colon) + createUserName;
        }
        else {
            stateTextColor = 0;
            stateDrawable = null;
            hostText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover string, which may be null, is passed with ivCover to the project's
            // bindLiveItemImage adapter.
            DataBindingAdapters.bindLiveItemImage(this.ivCover, cover);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvHost, hostText);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.tvState, stateDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, stateDesc);
            // A stateTextColor of 0 is the fully transparent color value, which is what a null
            // bean leaves here.
            this.tvState.setTextColor(stateTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, timeDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    public static LiveItemNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LiveItemNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is taken from the app's R by full name, because the imported R is the
        // common module's.
        return android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_live_item_new, root, attachToRoot, bindingComponent);
    }
    public static LiveItemNewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LiveItemNewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then wraps the view through bind.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_live_item_new, null, false), bindingComponent);
    }
    public static LiveItemNewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LiveItemNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged layout/adapter_live_item_new_0 is accepted; any other throws
        // RuntimeException.
        if (!"layout/adapter_live_item_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveItemNewBinding(bindingComponent, view);
    }
}
