/*
 * Gives typed access to the views of the activity_input_job_info_new layout without calling
 * findViewById for each one. The static id table maps view IDs to slots. The constructor has
 * mapBindings fill a 22-slot array from the view tree and casts each slot into a field. The static
 * inflate and bind methods are the ways to create an instance. The layout has no variables or
 * observed fields, so the dirty-flag methods only track whether the first bind pass is still
 * pending.
 */
package databinding2;

import android.view.View;

import com.zaltano.edu369.teacher.R;

public class InputJobInfoNewBinding extends android.databinding.ViewDataBinding  {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view ID to its slot in the bindings array. Slot 0 is the root, so the indices here
     * run from 1 to 21.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_begin_time, 1);
        sViewsWithIds.put(R.id.tv_begin_time, 2);
        sViewsWithIds.put(R.id.iv_start_time, 3);
        sViewsWithIds.put(R.id.line_begin_time, 4);
        sViewsWithIds.put(R.id.rl_end_time, 5);
        sViewsWithIds.put(R.id.tv_end_time, 6);
        sViewsWithIds.put(R.id.iv_end_time, 7);
        sViewsWithIds.put(R.id.rl_class, 8);
        // This ID comes from the common library's R class rather than the app's R, yet it still
        // lands in slot 9, which the constructor casts into tvClassName.
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_class_name, 9);
        sViewsWithIds.put(R.id.cb_class, 10);
        sViewsWithIds.put(R.id.rl_show_answer, 11);
        sViewsWithIds.put(R.id.tv_publish_tip, 12);
        sViewsWithIds.put(R.id.cb_show_answer, 13);
        sViewsWithIds.put(R.id.tv_teacher_tips, 14);
        sViewsWithIds.put(R.id.et_tips, 15);
        sViewsWithIds.put(R.id.tv_add_class_tip, 16);
        sViewsWithIds.put(R.id.ll_classes, 17);
        sViewsWithIds.put(R.id.tv_bottom, 18);
        sViewsWithIds.put(R.id.ll_bottom, 19);
        sViewsWithIds.put(R.id.tv_save_draft, 20);
        sViewsWithIds.put(R.id.tv_publish, 21);
    }
    public final android.widget.CheckBox cbClass;
    public final android.support.v7.widget.SwitchCompat cbShowAnswer;
    public final android.widget.EditText etTips;
    public final android.widget.ImageView ivEndTime;
    public final android.widget.ImageView ivStartTime;
    public final android.view.View lineBeginTime;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout llClasses;
    /**
     * Kept private because it is the root view in slot 0, which callers reach through getRoot().
     */
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout rlBeginTime;
    public final android.widget.RelativeLayout rlClass;
    public final android.widget.RelativeLayout rlEndTime;
    public final android.widget.RelativeLayout rlShowAnswer;
    public final android.widget.TextView tvAddClassTip;
    public final android.widget.TextView tvBeginTime;
    public final android.widget.TextView tvBottom;
    public final android.widget.TextView tvClassName;
    public final android.widget.TextView tvEndTime;
    public final android.widget.TextView tvPublish;
    public final android.widget.TextView tvPublishTip;
    public final android.widget.TextView tvSaveDraft;
    public final android.widget.TextView tvTeacherTips;
    /**
     * Starts with every bit set so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to bit 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public InputJobInfoNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 is the slot count: the root plus the 21 indexed views. Each cast below must match the
        // view type placed in that slot by the layout, or construction fails with a
        // ClassCastException; for example, slot 13 must be a SwitchCompat.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.cbClass = ((android.widget.CheckBox) bindings[10]);
        this.cbShowAnswer = ((android.support.v7.widget.SwitchCompat) bindings[13]);
        this.etTips = ((android.widget.EditText) bindings[15]);
        this.ivEndTime = ((android.widget.ImageView) bindings[7]);
        this.ivStartTime = ((android.widget.ImageView) bindings[3]);
        this.lineBeginTime = ((android.view.View) bindings[4]);
        this.llBottom = ((android.widget.LinearLayout) bindings[19]);
        this.llClasses = ((android.widget.LinearLayout) bindings[17]);
        this.rootLayout = ((android.widget.RelativeLayout) bindings[0]);
        // Clears the layout tag string that bind() checks, before setRootTag attaches this binding
        // to the root.
        this.rootLayout.setTag(null);
        this.rlBeginTime = ((android.widget.RelativeLayout) bindings[1]);
        this.rlClass = ((android.widget.RelativeLayout) bindings[8]);
        this.rlEndTime = ((android.widget.RelativeLayout) bindings[5]);
        this.rlShowAnswer = ((android.widget.RelativeLayout) bindings[11]);
        this.tvAddClassTip = ((android.widget.TextView) bindings[16]);
        this.tvBeginTime = ((android.widget.TextView) bindings[2]);
        this.tvBottom = ((android.widget.TextView) bindings[18]);
        this.tvClassName = ((android.widget.TextView) bindings[9]);
        this.tvEndTime = ((android.widget.TextView) bindings[6]);
        this.tvPublish = ((android.widget.TextView) bindings[21]);
        this.tvPublishTip = ((android.widget.TextView) bindings[12]);
        this.tvSaveDraft = ((android.widget.TextView) bindings[20]);
        this.tvTeacherTips = ((android.widget.TextView) bindings[14]);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag access is guarded by this object's monitor, so invalidation and executeBindings
        // running on different threads do not lose an update.
        synchronized(this) {
                // Only bit 1 is used because the layout has no variables or expressions to track
                // separately.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once, since only that
            // method clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout declares no variables, so every ID is rejected and false is returned.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags as one step under the monitor. With no expressions to
        // evaluate, the copied value is not used further.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static InputJobInfoNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static InputJobInfoNewBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which attaches the new view to root when attachToRoot
        // is true.
        return (InputJobInfoNewBinding)android.databinding.DataBindingUtil.<InputJobInfoNewBinding>inflate(inflater, R.layout.activity_input_job_info_new, root, attachToRoot, bindingComponent);
    }

    public static InputJobInfoNewBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static InputJobInfoNewBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind(), so the root tag check below
        // applies.
        return bind(inflater.inflate(R.layout.activity_input_job_info_new, null, false), bindingComponent);
    }

    public static InputJobInfoNewBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static InputJobInfoNewBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The layout tag marks the view as coming from this layout. A null or different tag, such
        // as one from activity_job_type, throws a RuntimeException that reports the tag it found.
        if (!"layout/activity_input_job_info_new_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InputJobInfoNewBinding(bindingComponent, view);
    }
}
