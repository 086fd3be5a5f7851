/*
 * Binds a layout with a publish bar, a swipe-refresh container and a list view, and shows or hides
 * the publish bar from the state of one bound object. setDiscussInfo registers that object as
 * observable local field 0, stores it, sets bit 0x1 and requests a rebind; a later change reported
 * by the object sets bit 0x1 or 0x8 through onFieldChange. executeBindings takes and clears the
 * flags and, when any of bits 0x1, 0x8 or 0x10 is set, hides the publish bar if the state matches
 * the compared literal and shows it otherwise. The reply and click-listener accessors keep
 * nothing: the setters ignore their argument and the getters return null.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.acc369common.R;

public class ActivityDiscussDetailBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * publishLayout has no entry here; the constructor still takes it from slot 1 and clears its
     * tag, as is done for views carrying a binding expression.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.recyclerview, 3);
    }
    // views
    private final android.widget.RelativeLayout rootView;
    public final com.zaltano.acc369common.ui.bar.PublishLayout publishLayout;
    public final com.zaltano.framework.view.recyclerview.XRecyclerView recyclerview;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    private com.zaltano.acc369common.model.bean.DiscussInfo mDiscussInfo;
    /**
     * Bits: 0x1 discussInfo set or changed as a whole, 0x2 reply object change, 0x8 discussInfo
     * field 75 change, 0x10 full invalidation.
     */
    private long dirtyFlags = -1L;

    public ActivityDiscussDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two local fields: 0 for discussInfo and 1 for the reply object, as onFieldChange
        // expects.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.publishLayout = (com.zaltano.acc369common.ui.bar.PublishLayout) bindings[1];
        this.publishLayout.setTag(null);
        this.recyclerview = (com.zaltano.framework.view.recyclerview.XRecyclerView) bindings[3];
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 lies inside the 0x19 mask tested in executeBindings, so the first pass after
            // construction always sets the publish bar's visibility.
            dirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 58 and 69 are accepted but nothing is stored for them.
            case 58 :
                return true;
            case 40 :
                // A value of another type passed for id 40 throws ClassCastException here.
                setDiscussInfo((com.zaltano.acc369common.model.bean.DiscussInfo) variable);
                return true;
            case 69 :
                return true;
        }
        return false;
    }

    /**
     * No-op; the listener is not kept, so getClickListener returns null.
     */
    public void setClickListener(android.view.View.OnClickListener clickListener) {
    }
    public android.view.View.OnClickListener getClickListener() {
        return null;
    }
    public void setReplyInfo(com.zaltano.acc369common.model.bean.DiscussReplyInfo replyInfo) {
    }
    public com.zaltano.acc369common.model.bean.DiscussReplyInfo getReplyInfo() {
        return null;
    }
    public void setDiscussInfo(com.zaltano.acc369common.model.bean.DiscussInfo discussInfo) {
        // Moves the slot 0 registration to the new object before storing it, so the old object's
        // changes stop reaching onFieldChange; a null argument only removes the registration.
        updateRegistration(0, discussInfo);
        this.mDiscussInfo = discussInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding that property 40 changed.
        notifyPropertyChanged(40);
        // Only requests a rebind; the views change later in executeBindings.
        super.requestRebind();
    }
    public com.zaltano.acc369common.model.bean.DiscussInfo getDiscussInfo() {
        return mDiscussInfo;
    }
    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDiscussInfo((com.zaltano.acc369common.model.bean.DiscussInfo) object, fieldId);
            case 1 :
                // Changes on local field 1 are routed to onChangeReplyInfo.
                return onChangeReplyInfo((com.zaltano.acc369common.model.bean.DiscussReplyInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDiscussInfo(com.zaltano.acc369common.model.bean.DiscussInfo DiscussInfo, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            // Field id 75 sets its own bit 0x8, inside the 0x19 mask, so a change to that property
            // alone recomputes the publish bar visibility.
            case 75 :
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        // Any other field id returns false, telling the base class no rebind is needed.
        return false;
    }
    private boolean onChangeReplyInfo(com.zaltano.acc369common.model.bean.DiscussReplyInfo ReplyInfo, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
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
        // Read into a local once so the pass works on one reference even if setDiscussInfo runs
        // meanwhile.
        com.zaltano.acc369common.model.bean.DiscussInfo discussInfo = mDiscussInfo;
        int bindingInt0 = 0;
        // Stays false when discussInfo is null, which leaves the publish bar VISIBLE.
        boolean state = false;

        // 0x19 is 0x1 | 0x8 | 0x10. Example: with only bit 0x2 set, 0x2 & 0x19 is 0, so visibility
        // is left as it was.
        if ((dirtyFlags & 0x19L) != 0) {

                // Comparing from the literal side means a null getState() yields false instead of
                // throwing.
                if (discussInfo != null) {
                    // read discussInfo.state
                    state = ("e".equals(discussInfo.getState()));
                }
            // Records the chosen branch as 0x40 or 0x20 in the local copy of the flags only.
            if((dirtyFlags & 0x19L) != 0) {
                if(state) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read state ? View.GONE : View.VISIBLE
                bindingInt0 = ((state) ? (View.GONE) : (View.VISIBLE));
        }
        // Repeats the mask test so the view is written only in a pass that computed bindingInt0.
        if ((dirtyFlags & 0x19L) != 0) {
            // Example: state true gives View.GONE; state false or a null discussInfo gives
            // View.VISIBLE.
            this.publishLayout.setVisibility(bindingInt0);
        }
    }
    public static ActivityDiscussDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscussDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDiscussDetailBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_discuss_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityDiscussDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscussDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_discuss_detail, null, false), bindingComponent);
    }
    public static ActivityDiscussDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDiscussDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's exact tag string.
        if (!"layout/activity_discuss_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDiscussDetailBinding(bindingComponent, view);
    }

}
