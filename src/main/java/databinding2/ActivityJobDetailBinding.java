/*
 * Connects a JobInfoViewModel and a click listener to the job detail screen's views. Each setter
 * stores its variable, sets that variable's bit in mDirtyFlags under the lock and asks for a
 * rebind. executeBindings later takes and clears those bits in one locked step. It then refreshes
 * only the views whose inputs changed: the eight texts come from the view model's getters, and the
 * three report rows get the listener. The bind methods and the parentless inflate methods reach
 * the constructor after the layout tag check, and the constructor maps the views and queues a full
 * rebind.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.localbean.JobInfoViewModel;
import com.zaltano.edu369.teacher.R;

/**
 * Binding for activity_job_detail: the job's name, state, subject, time range, classes and answer
 * publishing, the annotation hint and submit button, and the report rows (look at the paper,
 * achievement statistics, answer analysis) whose clicks go to the handlers.
 */
public class ActivityJobDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the array that mapBindings fills; slots 0 to 7 and 13 hold the
     * views with binding expressions, and the constructor clears their tags after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The handlers tell the three report rows apart by these ids, so the rows are found by id
        // (slots 10 to 12) and given the listener in executeBindings.
        sViewsWithIds.put(R.id.tv_annotate_hint, 8);
        // The annotation hint and the report container get no binding here; their ids only give
        // outside code the public fields tvAnnotateHint and llReport.
        sViewsWithIds.put(R.id.ll_report, 9);
        sViewsWithIds.put(R.id.ll_look_paper, 10);
        sViewsWithIds.put(R.id.ll_achievement_statistics, 11);
        sViewsWithIds.put(R.id.ll_answer_info, 12);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView jobNameText;
    private final TextView stateText;
    private final TextView subjectText;
    private final TextView timeText;
    private final TextView classText;
    private final TextView publishTimeText;
    /**
     * Public views are the ones callers can reach; for btnSubmit the binding only sets the text,
     * from the view model's report button text, and gives it no listener.
     */
    public final Button btnSubmit;
    public final TextView tvAnnotateHint;
    public final LinearLayout llReport;
    public final LinearLayout llLookPaper;
    public final LinearLayout llAchievementStatistics;
    public final LinearLayout llAnswerInfo;
    private final TextView analysisTitleText;
    // variables
    private View.OnClickListener mHandlers;
    private JobInfoViewModel mViewModel;
    // 0x1 handlers, 0x2 view model, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public ActivityJobDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns 14 slots, indices 0 to 13, which the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Only views with binding expressions have their tag cleared; the views found by id in
        // slots 8 to 12 are left as they are.
        this.rootLayout.setTag(null);
        this.jobNameText = (TextView) bindings[1];
        this.jobNameText.setTag(null);
        this.stateText = (TextView) bindings[2];
        this.stateText.setTag(null);
        this.subjectText = (TextView) bindings[3];
        this.subjectText.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.classText = (TextView) bindings[5];
        this.classText.setTag(null);
        this.publishTimeText = (TextView) bindings[6];
        this.publishTimeText.setTag(null);
        this.btnSubmit = (Button) bindings[7];
        this.btnSubmit.setTag(null);
        this.tvAnnotateHint = (TextView) bindings[8];
        this.llReport = (LinearLayout) bindings[9];
        this.llLookPaper = (LinearLayout) bindings[10];
        this.llAchievementStatistics = (LinearLayout) bindings[11];
        this.llAnswerInfo = (LinearLayout) bindings[12];
        this.analysisTitleText = (TextView) bindings[13];
        this.analysisTitleText.setTag(null);
        setRootTag(root);
        // Queues the first full rebind, so the views show the current variables (null at first)
        // when the rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x4 alone already selects every block in
            // executeBindings: it is in both the 0x6 and 0x5 masks.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings takes the flags, and true again after
            // any setter.
            return mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 14 is the handlers and 47 the view model; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 and 47 are the variable ids this layout uses; a value of the wrong type throws
        // ClassCastException at the cast below.
        if (14 == variableId) {
            setHandlers((View.OnClickListener) variable);
        } else if (47 == variableId) {
            setViewModel((JobInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHandlers(View.OnClickListener handlers) {
        // Setting the same handler again still marks the handlers dirty and rebinds, because
        // nothing compares it with the old value.
        this.mHandlers = handlers;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells observers of this binding about variable 14; the views
        // change only when the requested rebind runs executeBindings.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    public View.OnClickListener getHandlers() {
        return mHandlers;
    }

    public void setViewModel(JobInfoViewModel viewModel) {
        // A null view model is accepted, and the next rebind then sets all eight texts to null.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public JobInfoViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passed 0 of them to super), so no
        // change is ever reported here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets bits for a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once, so every view in this pass uses the same values
        // even if a setter runs meanwhile.
        View.OnClickListener handlers = mHandlers;
        JobInfoViewModel viewModel = mViewModel;
        String jobName = null;
        String stateTextValue = null;
        String subjectName = null;
        String timeRange = null;
        String classNames = null;
        String publishTime = null;
        String reportButtonText = null;
        String analysisTitle = null;
        // 0x6 is the view model or a full rebind; a null view model clears the texts.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                jobName = viewModel.getJobName();
                stateTextValue = viewModel.getStateText();
                subjectName = viewModel.getSubjectName();
                timeRange = viewModel.getTimeRange();
                classNames = viewModel.getClassNames();
                publishTime = viewModel.getPublishTimeText();
                reportButtonText = viewModel.getReportButtonText();
                analysisTitle = viewModel.getAnalysisTitle();
            }
        }
        // The mask is the same as above, so the eight texts are written exactly when they were
        // read; with flags 0x1 alone, both blocks are skipped and the texts stay as they are.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.jobNameText, jobName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, stateTextValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, subjectName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, timeRange);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.classText, classNames);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.publishTimeText, publishTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.btnSubmit, reportButtonText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.analysisTitleText, analysisTitle);
        }
        // 0x5 is the handlers or a full rebind; a null handler clears the listeners.
        if ((dirtyFlags & 0x5L) != 0) {
            // Only these three rows get the listener; the submit button and llReport receive none
            // here.
            this.llLookPaper.setOnClickListener(handlers);
            this.llAchievementStatistics.setOnClickListener(handlers);
            this.llAnswerInfo.setOnClickListener(handlers);
        }
    }

    public static ActivityJobDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument form lets a caller pass its
        // own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJobDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and produces its binding; the cast holds because the
        // layout id is activity_job_detail.
        return (ActivityJobDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_job_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityJobDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJobDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated unattached, and bind then checks it and wraps it.
        return bind(inflater.inflate(R.layout.activity_job_detail, null, false), bindingComponent);
    }

    public static ActivityJobDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityJobDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout is rejected before any cast.
        if (!"layout/activity_job_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding for the view; nothing here reuses an earlier one.
        return new ActivityJobDetailBinding(bindingComponent, view);
    }
}
