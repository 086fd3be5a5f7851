/*
 * Holds typed references to the views of one inflated layout and drives the data-binding rebind
 * cycle for it, though no variable or observable feeds any view. The static table maps view ids to
 * slots in the array that mapBindings fills, and the constructor casts each slot into a final
 * field. invalidateAll marks the binding dirty and requests a rebind, and executeBindings only
 * takes and clears the flags. The static inflate and bind methods build an instance from the
 * layout resource or from a view that already carries the expected root tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.View;

import com.zaltano.edu369.teacher.R;

public class ActivityClassJobDetailInfoBinding extends android.databinding.ViewDataBinding {

    /**
     * Null because the layout includes no other bound layout, so mapBindings resolves only plain
     * views.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the bindings array; index 0 is the root, so ids start at
     * 1, and the highest index, 17, is one less than the 18 slots requested in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_answer_info, 1);
        sViewsWithIds.put(R.id.tv_join_count, 2);
        sViewsWithIds.put(R.id.tv_absent_count, 3);
        sViewsWithIds.put(R.id.tv_avg_score, 4);
        sViewsWithIds.put(R.id.tv_pass_rate, 5);
        // This id comes from a different R class than the others; mapBindings only needs its int
        // value, so slot 6 is filled the same way.
        sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_content, 6);
        sViewsWithIds.put(R.id.view_line_one, 7);
        sViewsWithIds.put(R.id.rl_chart, 8);
        sViewsWithIds.put(R.id.bar_char, 9);
        sViewsWithIds.put(R.id.view_line_two, 10);
        sViewsWithIds.put(R.id.ll_rank, 11);
        sViewsWithIds.put(R.id.tv_rank, 12);
        sViewsWithIds.put(R.id.iv_rank, 13);
        sViewsWithIds.put(R.id.ll_student_no, 14);
        sViewsWithIds.put(R.id.tv_student_no, 15);
        sViewsWithIds.put(R.id.iv_student_no, 16);
        sViewsWithIds.put(R.id.lv_students, 17);
    }
    /**
     * Starts with all bits set until the constructor's invalidateAll overwrites it with 0x2; any
     * nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;
    // views
    public final com.github.mikephil.charting.charts.BarChart barChart;
    public final android.widget.ImageView ivRank;
    public final android.widget.ImageView ivStudentNo;
    public final android.widget.LinearLayout llAnswerInfo;
    public final android.widget.LinearLayout llRank;
    public final android.widget.LinearLayout llStudentNo;
    public final android.widget.ListView lvStudents;
    /**
     * Slot 0, the layout root; kept private and used only inside the constructor.
     */
    private final android.widget.LinearLayout rootView;
    public final android.widget.RelativeLayout rlChart;
    public final android.widget.TextView tvAbsentCount;
    public final android.widget.TextView tvAvgScore;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvJoinCount;
    public final android.widget.TextView tvPassRate;
    public final android.widget.TextView tvRank;
    public final android.widget.TextView tvStudentNo;
    public final android.view.View viewLineOne;
    public final android.view.View viewLineTwo;

    public ActivityClassJobDetailInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument is the number of observable local fields; zero here, matching the
        // empty onFieldChange.
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 18 slots, slot 0 for the root and 1 to 17 for the
        // table's ids; a slot whose id is absent from the layout stays null, and so does its
        // field.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.barChart = (com.github.mikephil.charting.charts.BarChart) bindings[9];
        this.ivRank = (android.widget.ImageView) bindings[13];
        this.ivStudentNo = (android.widget.ImageView) bindings[16];
        this.llAnswerInfo = (android.widget.LinearLayout) bindings[1];
        this.llRank = (android.widget.LinearLayout) bindings[11];
        this.llStudentNo = (android.widget.LinearLayout) bindings[14];
        this.lvStudents = (android.widget.ListView) bindings[17];
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag from the root once it has been matched.
        this.rootView.setTag(null);
        this.rlChart = (android.widget.RelativeLayout) bindings[8];
        this.tvAbsentCount = (android.widget.TextView) bindings[3];
        this.tvAvgScore = (android.widget.TextView) bindings[4];
        this.tvContent = (android.widget.TextView) bindings[6];
        this.tvJoinCount = (android.widget.TextView) bindings[2];
        this.tvPassRate = (android.widget.TextView) bindings[5];
        this.tvRank = (android.widget.TextView) bindings[12];
        this.tvStudentNo = (android.widget.TextView) bindings[15];
        this.viewLineOne = (android.view.View) bindings[7];
        this.viewLineTwo = (android.view.View) bindings[10];
        // Stores this binding as the root's tag so DataBindingUtil can find it again from the
        // view.
        setRootTag(root);
        // Forces one initial rebind pass right after the fields are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit this class sets; any nonzero value is enough for
            // hasPendingBindings to report work.
            dirtyFlags = 0x2L;
        }
        // Schedules executeBindings for later instead of running it now.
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
            // accepted, but nothing in the layout is bound to it
            case 35 :
                return true;
        }
        // Any other id returns false, telling the caller this layout does not declare that
        // variable.
        return false;
    }

    public void setIndex(int variableIndex) {
    }

    public int getVariableCount() {
        return 0;
    }

    @Override
    protected boolean onFieldChange(
        int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock that invalidateAll uses, so a change
        // arriving during the pass sets a fresh bit and triggers another rebind; no view is
        // updated from the copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Delegates with the default binding component; the inflate forms differ only in whether a
     * parent ViewGroup and a component are given.
     */
    public static ActivityClassJobDetailInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassJobDetailInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding itself; the cast holds
        // because the layout id is this class's own.
        return (ActivityClassJobDetailInfoBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_class_job_detail_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityClassJobDetailInfoBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassJobDetailInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so layout parameters on the XML root are
        // not applied, then binds the result.
        return bind(inflater.inflate(R.layout.activity_class_job_detail_info, null, false), bindingComponent);
    }
    public static ActivityClassJobDetailInfoBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityClassJobDetailInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact tag string; any other view, or a root whose tag was
        // already replaced by an earlier binding, makes bind throw.
        if (!"layout/activity_class_job_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClassJobDetailInfoBinding(bindingComponent, view);
    }

}
