/*
 * Binds the welcome layout, whose only bound value is the visibility of the welcome text. The text
 * is GONE when EditionUtils.isOrganEdition() returns true and VISIBLE otherwise. The check runs in
 * executeBindings only when bit 0x1 is present. invalidateAll is the only method that sets this
 * bit, so the edition is read after construction and again only after another invalidateAll.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.global.EditionUtils;
import com.zaltano.edu369.teacher.R;

public class WelcomeBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;
    public final LinearLayout background;
    private final FrameLayout frameLayout;
    public final TextView welcomeText;

    static {
        // Only the background is reached by id. The welcome text in slot 1 is found through its
        // tag, which the constructor clears.
        sViewsWithIds.put(R.id.ll_bg, 2);
    }

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root frame at 0, the welcome text at 1 and the background at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.background = (LinearLayout) bindings[2];
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.welcomeText = (TextView) bindings[1];
        this.welcomeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the full-rebind bit and the only one that leads to work.
            dirtyFlags = 0x1L;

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

            this.dirtyFlags = 0;

        }
        int welcomeTextandroidVisibility = 0;
        boolean organEdition = false;

        if ((dirtyFlags & 0x1L) != 0) {


            // Read during the rebind pass, not in the constructor. A different result later shows
            // only after another invalidateAll.
            organEdition = EditionUtils.isOrganEdition();
            if ((dirtyFlags & 0x1L) != 0) {
                if (organEdition) {

                    dirtyFlags |= 0x4L;
                } else {

                    dirtyFlags |= 0x2L;
                }
            }


            // GONE rather than INVISIBLE, so the hidden text takes no space in the layout.
            welcomeTextandroidVisibility = organEdition ? View.GONE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            this.welcomeText.setVisibility(welcomeTextandroidVisibility);
        }
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (WelcomeBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
    }

    public static WelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WelcomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated without a parent, then checked by bind like any other view.
        return bind(inflater.inflate(R.layout.activity_welcome, null, false), bindingComponent);
    }

    public static WelcomeBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static WelcomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or with a null tag, throws here before the constructor's
        // casts.
        if (!"layout/activity_welcome_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WelcomeBinding(bindingComponent, view);
    }
}
