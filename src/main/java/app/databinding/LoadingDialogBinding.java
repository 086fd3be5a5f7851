/*
 * Wraps a loading dialog layout and exposes its progress bar and message text. The root relative
 * layout is kept private. No variables are bound: the dirty flag set by invalidateAll only keeps
 * hasPendingBindings true until executeBindings zeroes it. Views are mapped once in the
 * constructor, which bind reaches only after the root's layout tag has matched.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;

public class LoadingDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    /**
     * Private; callers that need the root use getRoot() from the base class.
     */
    private final RelativeLayout rootLayout;
    public final ProgressBar progressBar;
    public final TextView loadingText;

    public LoadingDialogBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Three slots: slot 0 is the root, slot 1 the progress bar and slot 2 the loading text.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag the mapping relied on for the root view.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.loadingText = (TextView) bindings[2];
        // Stores the binding on the root view so DataBindingUtil can retrieve it.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero flag means a rebind is pending.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings after each invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clears the flag under the lock; no views depend on it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The parent supplies layout parameters, and attachToRoot chooses whether to add the view.
        return DataBindingUtil.<LoadingDialogBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.loading_dialog, root, attachToRoot, bindingComponent);
    }
    public static LoadingDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LoadingDialogBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then bind checks the tag.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.loading_dialog, null, false), bindingComponent);
    }
    public static LoadingDialogBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoadingDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/loading_dialog_0".equals(view.getTag())) {
            // A missing or wrong tag throws a RuntimeException that includes the tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LoadingDialogBinding(bindingComponent, view);
    }
    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers 1 and 2 line up with the progress bar and text casts in the
        // constructor.
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.tv_loading_text, 2);
    }
}
