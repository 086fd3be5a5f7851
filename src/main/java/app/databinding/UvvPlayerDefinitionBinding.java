/*
 * Binds the uvv_player_definition layout, whose root LinearLayout, a second LinearLayout and three
 * TextViews all share one click listener. setClickListener, or setVariable with id 14, stores the
 * listener, sets bit 0x1, notifies property observers and schedules a rebind. executeBindings then
 * installs the current listener on all five views whenever bit 0x1 or the invalidate-all bit 0x2
 * is set. Because the constructor's invalidateAll sets 0x2, the first pass always installs
 * whatever listener is held at that moment, and that is null if none has been set yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class UvvPlayerDefinitionBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The three definition texts keep their ids tv_def1 to tv_def3, by which the click handler
     * tells them apart.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_def1, 2);
        sViewsWithIds.put(R.id.tv_def2, 3);
        sViewsWithIds.put(R.id.tv_def3, 4);
    }

    public final LinearLayout llFirst;
    /**
     * Private, because the only thing done with this view is attaching the shared listener.
     */
    private final LinearLayout llSecond;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    /**
     * The listener that executeBindings copies onto all five views; it stays null until
     * setClickListener is called.
     */
    private android.view.View.OnClickListener clickListener;
    /**
     * Bit 0x1 means the listener changed and bit 0x2 means rebind everything; the initial -1 has
     * both set.
     */
    private long mDirtyFlags = -1L;

    public UvvPlayerDefinitionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root in 0, the second LinearLayout in 1, and the three text views in 2
        // to 4 through the id map.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llFirst = (LinearLayout) bindings[0];
        // Every bound view has its tag cleared, so the plain view tag is free after binding and
        // the root can no longer pass bind.
        this.llFirst.setTag(null);
        this.llSecond = (LinearLayout) bindings[1];
        this.llSecond.setTag(null);
        this.tvFirst = (TextView) bindings[2];
        this.tvFirst.setTag(null);
        this.tvSecond = (TextView) bindings[3];
        this.tvSecond.setTag(null);
        this.tvThird = (TextView) bindings[4];
        this.tvThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs, which also drops a pending 0x1, but 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Starts true, so id 14 is accepted while every other id falls to the default and returns
        // false.
        boolean variableSet = true;
        switch (variableId) {
        case 14 :
            // variable id of the click listener
            setClickListener((android.view.View.OnClickListener) variable);
            break;
        default:
            variableSet = false;
            break;
        }
            return variableSet;
    }

    /**
     * Passing null makes the next pass set a null listener on all five views, removing their click
     * handling.
     */
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // OR keeps a pending 0x2, so a listener set before the first pass still gets a full
            // rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks under id 14, the same id that setVariable accepts.
        notifyPropertyChanged(14);
        // Only schedules the pass, so the views keep their old listener until executeBindings
        // runs.
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the snapshot, so a listener set between the snapshot and this line is applied
        // now, and its 0x1 bit also causes one more pass later.
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Masks both known bits: after setClickListener the snapshot is 0x1, and 0x1 & 0x3 = 1, so
        // the listener is applied; after invalidateAll the snapshot is 0x2, and 0x2 & 0x3 = 2, so
        // it is applied too.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llFirst.setOnClickListener(clickListener);
            this.llSecond.setOnClickListener(clickListener);
            this.tvFirst.setOnClickListener(clickListener);
            this.tvSecond.setOnClickListener(clickListener);
            this.tvThird.setOnClickListener(clickListener);
        }
    }

    public static UvvPlayerDefinitionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UvvPlayerDefinitionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Uses root for layout parameters, and attaches the result only when attachToRoot is true.
        return (UvvPlayerDefinitionBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.uvv_player_definition, root, attachToRoot, bindingComponent);
    }
    public static UvvPlayerDefinitionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UvvPlayerDefinitionBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then checks the root's marker through bind.
        return bind(inflater.inflate(R.layout.uvv_player_definition, null, false), bindingComponent);
    }
    public static UvvPlayerDefinitionBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static UvvPlayerDefinitionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root still carries "layout/uvv_player_definition_0", so it fails on a
        // view this class has already bound.
        if (!"layout/uvv_player_definition_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UvvPlayerDefinitionBinding(bindingComponent, view);
    }
}
