/*
 * Binds a title string into a list row whose left, middle and right containers and two icons are
 * exposed as fields but get no bound values. setTitle sets bit 0x1 and invalidateAll sets bit 0x2.
 * executeBindings resets the flags and sets the title text when either bit is set. Instances come
 * from the static inflate and bind factories, which check the root tag first.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class SimpleListItemBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // These five views are found by id into slots 2 to 6 so callers can reach them through the
        // fields. Only slots 0 and 1 are located by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_left, 2);
        sViewsWithIds.put(R.id.iv_left, 3);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.ll_middle, 4);
        sViewsWithIds.put(com.universalvideoview.R.id.ll_right, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
    }
    // views
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout root;
    public final LinearLayout leftContainer;
    public final LinearLayout middleContainer;
    public final LinearLayout rightContainer;
    public final TextView titleText;
    // variables
    private String title;

    // runtime flags
    private long mDirtyFlags = -1L;
    
    
    public SimpleListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed-field slots: the title is a plain String.
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 the title text, and 2 to 6 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.leftIcon = (ImageView) bindings[3];
        this.rightIcon = (ImageView) bindings[6];
        this.root = (LinearLayout) bindings[0];
        // Only the tag-located views, the root and the title text, have their marker tags cleared.
        this.root.setTag(null);
        this.leftContainer = (LinearLayout) bindings[2];
        this.middleContainer = (LinearLayout) bindings[4];
        this.rightContainer = (LinearLayout) bindings[5];
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        // The first pass runs before any setTitle, so the title text starts as null.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 lies inside the mask 0x3, so an invalidation always rewrites the title.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 40 is the only variable id this layout accepts.
            case 40 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    public void setTitle(String title) {
        // The title is not observed, so every change has to go through setTitle to reach the view.
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;

        // Example: after setTitle the flags are 0x1, and 0x1 & 0x3 is 1, so the text is set. With
        // no bits set, the text view is left alone.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    public static SimpleListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SimpleListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SimpleListItemBinding)DataBindingUtil.inflate(inflater, R.layout.adapter_simple_list_item, root, attachToRoot, bindingComponent);
    }
    public static SimpleListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SimpleListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_simple_list_item, null, false), bindingComponent);
    }
    public static SimpleListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SimpleListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Refuses any view that lacks this layout's root tag, throwing a RuntimeException.
        if (!"layout/adapter_simple_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SimpleListItemBinding(bindingComponent, view);
    }
}
