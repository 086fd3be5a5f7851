/*
 * Wraps a layout showing a total score: one text view found by id and exposed as totalScoreText,
 * inside a root LinearLayout. Nothing is bound from data: setVariable and onFieldChange always
 * return false, and executeBindings only clears dirtyFlags, so callers set the score text
 * themselves. Instances come from the static inflate overloads or from bind, which checks the root
 * tag before constructing.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class TotalScoreBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the score text view into slot 1 of the bindings array.
        sViewsWithIds.put(R.id.tv_total_score, 1);
    }

    private final LinearLayout rootLayout;
    public final TextView totalScoreText;
    private long dirtyFlags = -1L;

    public TotalScoreBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since no variable is bound.
        super(bindingComponent, root, 0);
        // Two slots: the root at 0 and the score text at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalScoreText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a pending pass that touches no view.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so the call returns false.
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
            // Clearing the field makes hasPendingBindings false afterwards.
            this.dirtyFlags = 0;
        }
    }

    public static TotalScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TotalScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TotalScoreBinding) DataBindingUtil.inflate(inflater, R.layout.view_template_total_score, root, attachToRoot, bindingComponent);
    }

    public static TotalScoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TotalScoreBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent and then binds, so the root tag is checked.
        return bind(inflater.inflate(R.layout.view_template_total_score, null, false), bindingComponent);
    }

    public static TotalScoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TotalScoreBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tag other than this layout's marker raises a RuntimeException.
        if (!"layout/view_template_total_score_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new TotalScoreBinding(bindingComponent, view);
    }
}
