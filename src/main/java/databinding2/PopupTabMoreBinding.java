/*
 * Binds the popup layout: it maps eleven views into fields and gives one shared click listener to
 * the five menu item layouts and the view_holder view. Setting the listener, through
 * setClickListener or through setVariable with id 13, sets bit 0x1 and requests a rebind.
 * executeBindings then assigns that listener to all six views in one pass. No observed fields are
 * used, so onFieldChange always returns false.
 */
package databinding2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class PopupTabMoreBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_container, 7);
        sViewsWithIds.put(R.id.iv_line, 8);
        sViewsWithIds.put(R.id.ll_first, 9);
        sViewsWithIds.put(R.id.ll_second, 10);
        // The menu items and the mask keep their ids too: the popup closes on view_holder and
        // reports the id of any other item it is given.
        sViewsWithIds.put(R.id.ll_live, 1);
        sViewsWithIds.put(R.id.ll_other, 2);
        sViewsWithIds.put(R.id.ll_question, 3);
        sViewsWithIds.put(R.id.ll_video, 4);
        sViewsWithIds.put(R.id.ll_handout, 5);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.view_holder, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivLine;
    @NonNull
    public final android.widget.LinearLayout llFirst;
    @NonNull
    public final android.widget.LinearLayout llMenuItem1;
    @NonNull
    public final android.widget.LinearLayout llMenuItem2;
    @NonNull
    public final android.widget.LinearLayout llMenuItem3;
    @NonNull
    public final android.widget.LinearLayout llMenuItem4;
    @NonNull
    public final android.widget.LinearLayout llSecond;
    @NonNull
    public final android.widget.LinearLayout llMenuItem5;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rlContainer;
    @NonNull
    public final View menuDivider;
    // variables
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    /**
     * Bits: 0x1 the listener and 0x2 full invalidation. -1L leaves every bit set until the first
     * pass.
     */
    private long mDirtyFlags = -1L;

    public PopupTabMoreBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivLine = (android.widget.ImageView) bindings[8];
        this.llFirst = (android.widget.LinearLayout) bindings[9];
        // Slots pair fields with ids as follows: llMenuItem1 is ll_question (3), llMenuItem2
        // ll_video (4), llMenuItem3 ll_handout (5), llMenuItem4 ll_live (1), llMenuItem5 ll_other
        // (2), and menuDivider is view_holder (6).
        this.llMenuItem1 = (android.widget.LinearLayout) bindings[3];
        this.llMenuItem1.setTag(null);
        this.llMenuItem2 = (android.widget.LinearLayout) bindings[4];
        this.llMenuItem2.setTag(null);
        this.llMenuItem3 = (android.widget.LinearLayout) bindings[5];
        this.llMenuItem3.setTag(null);
        this.llMenuItem4 = (android.widget.LinearLayout) bindings[1];
        this.llMenuItem4.setTag(null);
        this.llSecond = (android.widget.LinearLayout) bindings[10];
        this.llMenuItem5 = (android.widget.LinearLayout) bindings[2];
        this.llMenuItem5.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlContainer = (android.widget.RelativeLayout) bindings[7];
        // The view_holder slot is typed as a plain View and also receives the shared listener.
        this.menuDivider = (View) bindings[6];
        this.menuDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidation sends the listener again to
                // all six views.
                mDirtyFlags = 0x2L;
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

    /**
     * Id 13 is the only id accepted; any other id returns false and leaves the state unchanged.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 13 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * A null listener is allowed; once bound, it removes the click handler from all six views.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so the six assignments below all use one instance.
        android.view.View.OnClickListener clickListener = mClickListener;

        // Either the listener bit or the invalidation bit triggers the whole group; no view has
        // its own bit.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llMenuItem4.setOnClickListener(clickListener);
            this.llMenuItem1.setOnClickListener(clickListener);
            this.llMenuItem2.setOnClickListener(clickListener);
            this.llMenuItem3.setOnClickListener(clickListener);
            this.llMenuItem5.setOnClickListener(clickListener);
            this.menuDivider.setOnClickListener(clickListener);
        }
    }
    @NonNull
    public static PopupTabMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupTabMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<PopupTabMoreBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.popup_tab_more, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopupTabMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupTabMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Parentless inflation followed by bind; use the attach overload above when the parent's
        // layout parameters matter.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.popup_tab_more, null, false), bindingComponent);
    }
    @NonNull
    public static PopupTabMoreBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopupTabMoreBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root lacks this layout's marker tag, including a root whose tag an
        // earlier binding already cleared.
        if (!"layout/popup_tab_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupTabMoreBinding(bindingComponent, view);
    }
}
