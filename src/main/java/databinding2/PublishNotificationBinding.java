/*
 * Keeps typed references to the views of a notification-publishing form, resolved once in the
 * constructor. These are the name and content fields, a word count, a class checkbox with its
 * text, a description, a divider, a recycler view and the publish button. Nothing is data-bound:
 * setVariable and onFieldChange return false, and executeBindings only clears the pending flag.
 * Instances come from the inflate overloads or from bind, which first checks that the root view
 * carries this layout's tag.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

public class PublishNotificationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1–9 follow view-id order and are read back by the constructor. The divider's id comes
     * from the fully qualified resource class, not from the imported R.
     */
    private static final SparseIntArray sViewsWithIds;
    public final com.zaltano.framework.view.customview.ConditionButton publishButton;
    public final android.support.v7.widget.AppCompatCheckBox chosenClassCheckBox;
    public final android.widget.EditText contentEditText;
    public final com.zaltano.framework.view.customview.ClearEditText nameEditText;
    private final android.widget.FrameLayout rootLayout;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.TextView chosenClassView;
    public final android.widget.TextView descView;
    public final android.widget.TextView wordCountView;
    public final android.view.View lineView;

    /**
     * The constructor's invalidateAll overwrites -1 with 0x1 before any caller can query it.
     */
    private long dirtyFlags = -1;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_name, 1);
        sViewsWithIds.put(R.id.et_content, 2);
        sViewsWithIds.put(R.id.tv_word_count, 3);
        sViewsWithIds.put(R.id.tv_chosed_class, 4);
        sViewsWithIds.put(R.id.cb_chosed_class, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(com.zaltano.acc369common.R.id.view_line, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
        sViewsWithIds.put(R.id.btn_publish, 9);
    }

    public PublishNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 is the FrameLayout root and 1–9 follow sViewsWithIds. A view whose type
        // differs from its cast fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.publishButton = (com.zaltano.framework.view.customview.ConditionButton) bindings[9];
        this.chosenClassCheckBox = (android.support.v7.widget.AppCompatCheckBox) bindings[5];
        this.contentEditText = (android.widget.EditText) bindings[2];
        this.nameEditText = (com.zaltano.framework.view.customview.ClearEditText) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping, since only bind needs it.
        this.rootLayout.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[8];
        this.chosenClassView = (android.widget.TextView) bindings[4];
        this.descView = (android.widget.TextView) bindings[6];
        this.wordCountView = (android.widget.TextView) bindings[3];
        this.lineView = (android.view.View) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules a pass of executeBindings, which only resets the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after construction until a bind pass runs, for example through
            // executePendingBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared for this layout, so any id returns false.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static PublishNotificationBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PublishNotificationBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // The null parent with attach set to false leaves the result detached; bind then validates
        // the tag.
        return bind(inflater.inflate(R.layout.activity_publish_notification, null, false), bindingComponent);
    }
    public static PublishNotificationBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PublishNotificationBinding inflate(android.view.LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root, attaches when attachToRoot is true and returns the
        // binding for this layout id.
        return android.databinding.DataBindingUtil.<PublishNotificationBinding>inflate(inflater, R.layout.activity_publish_notification, root, attachToRoot, bindingComponent);
    }
    public static PublishNotificationBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PublishNotificationBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The tag must equal the layout name with the _0 suffix; a view from any other layout, or
        // with no tag, throws RuntimeException.
        if (!"layout/activity_publish_notification_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PublishNotificationBinding(bindingComponent, view);
    }
}
