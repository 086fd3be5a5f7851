/*
 * Wraps the dialog_add_template layout: a LinearLayout root holding an included topbar_menu
 * layout, a template row with a label and a ClearEditText input, a frame container, a total label
 * and a RecyclerView. The constructor maps eight binding slots, with the include at slot 1
 * becoming its own TopbarMenuBinding, then schedules a rebind. The include keeps its own state, so
 * invalidateAll, hasPendingBindings and executeBindings each pass through to it and keep the
 * dialog and its top bar in step. The dialog itself declares no variables.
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

import app.databinding.TopbarMenuBinding;

import com.zaltano.edu369.teacher.R;

public class DialogAddTemplateBinding extends ViewDataBinding {
    
    private static final IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    static {
        // For slot 0, the root, registers one include named topbar_menu, bound into slot 1 and
        // inflated from R.layout.topbar_menu. The 8 is the total number of slots.
        sIncludes = new IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"topbar_menu"},
            new int[] {1},
            new int[] {R.layout.topbar_menu});
        // Views found by id take slots 2 to 7 in this order, and the constructor's casts depend on
        // it. Reordering here without changing the casts makes construction throw
        // ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_template, 2);
        sViewsWithIds.put(R.id.tv_template_name, 3);
        sViewsWithIds.put(R.id.et_template_name, 4);
        sViewsWithIds.put(R.id.ll_question_type, 5);
        sViewsWithIds.put(R.id.tv_total_score, 6);
        sViewsWithIds.put(R.id.recycler_view_question_type, 7);
    }
    // views
    public final com.zaltano.framework.view.customview.ClearEditText nameInput;
    public final android.widget.FrameLayout frameLayout;
    /**
     * Private, so callers cannot reach the top bar's binding. It is driven only through the
     * pass-through calls below.
     */
    private final TopbarMenuBinding topbarMenu;
    private final android.widget.LinearLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout templateLayout;
    public final android.widget.TextView templateNameView;
    public final android.widget.TextView totalCount;
    private long mDirtyFlags = -1L;

    public DialogAddTemplateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.nameInput = (com.zaltano.framework.view.customview.ClearEditText) bindings[4];
        this.frameLayout = (android.widget.FrameLayout) bindings[5];
        this.topbarMenu = (TopbarMenuBinding) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.templateLayout = (android.widget.RelativeLayout) bindings[2];
        this.templateNameView = (android.widget.TextView) bindings[3];
        this.totalCount = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Marks the included binding dirty too. Without this, a full invalidate would leave the
        // top bar's views stale.
        topbarMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding's flags or the top bar's are set, so one
        // check covers both.
        if (topbarMenu.hasPendingBindings()) {
            return true;
        }
        return false;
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the top bar's pending bindings within this pass, so one executePendingBindings on
        // the dialog flushes both.
        topbarMenu.executePendingBindings();
    }

    @NonNull
    public static DialogAddTemplateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_add_template, null, false), bindingComponent);
    }

    @NonNull
    public static DialogAddTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddTemplateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only because DataBindingUtil resolves R.layout.dialog_add_template to
        // this binding class.
        return ((DialogAddTemplateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_add_template, root, attachToRoot, bindingComponent));
    }

    @NonNull
    public static DialogAddTemplateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogAddTemplateBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root marker, and reports the tag it
        // found in the RuntimeException.
        if (!"layout/dialog_add_template_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAddTemplateBinding(bindingComponent, view);
    }
}
