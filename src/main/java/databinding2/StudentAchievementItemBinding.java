/*
 * Binds a job-statistics bean to a student result row, filling the ranking, nickname and student
 * number views. Callers create it through inflate or bind, supply the bean through
 * setStatisticsBean or setVariable, and the setter marks bit 0x1 dirty and requests a rebind.
 * executeBindings then takes the dirty bits, reads three fields from the bean and writes them out,
 * with the ranking going through a project adapter rather than plain setText. The bean is not
 * observed, so changes inside it are shown only when it is set again or the whole binding is
 * invalidated. The score, annotation state and arrow views are exposed but left untouched by the
 * binding.
 */
package databinding2;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.JobStudentStatisticsBean;
import com.zaltano.edu369.teacher.R;

public class StudentAchievementItemBinding extends android.databinding.ViewDataBinding  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Lists only the views found by id, at slots 4 to 6; slots 0 to 3 hold the root, ranking,
     * nickname and number views, which mapBindings finds by tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_student_score, 4);
        sViewsWithIds.put(R.id.tv_annotation_state, 5);
        sViewsWithIds.put(R.id.iv_right, 6);
    }
    // views
    public final ImageView ivRight;
    public final TextView tvAnnotationState;
    public final TextView tvStudentNickname;
    public final TextView tvRanking;
    public final TextView tvStudentSno;
    public final TextView tvStudentScore;
    public final LinearLayout rootLayout;
    private JobStudentStatisticsBean statisticsBean;
    // runtime
    private long mDirtyFlags = -1L;

    public StudentAchievementItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots are needed because the highest index used is 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivRight = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Cleared after mapping for each view found by tag, so its tag is free once binding has
        // located it.
        this.rootLayout.setTag(null);
        this.tvAnnotationState = (TextView) bindings[5];
        this.tvStudentNickname = (TextView) bindings[2];
        this.tvStudentNickname.setTag(null);
        this.tvRanking = (TextView) bindings[1];
        this.tvRanking.setTag(null);
        this.tvStudentSno = (TextView) bindings[3];
        this.tvStudentSno.setTag(null);
        this.tvStudentScore = (TextView) bindings[4];
        setRootTag(root);
        // Resets the flags from their all-ones start to the full-rebind bit and schedules the
        // first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit; the bean bit is 0x1, and executeBindings acts when
                // either is set through mask 0x3.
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
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 40 is the only one this layout accepts; other ids return false and leave
            // the binding unchanged.
            case 40 :
                setStatisticsBean((JobStudentStatisticsBean) variable);
                break;
            default:
                variableSet = false;
                break;
            }
            return variableSet;
            }

    public void setStatisticsBean(JobStudentStatisticsBean statisticsBean) {
        // The field is written before the dirty bit is set, so the pass this triggers sees the new
        // bean.
        this.statisticsBean = statisticsBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding under the same id that setVariable matches.
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public JobStudentStatisticsBean getStatisticsBean() {
        return statisticsBean;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null bean the ranking passed to bindRank is 0 and both strings stay null.
        int statisticsBeanRanking = 0;
        String statisticsBeanStudentNickname = null;
        final JobStudentStatisticsBean statisticsBean = this.statisticsBean;
        String statisticsBeanStudentSno = null;

        // Both the bean bit and the full-rebind bit lead here; for example a later
        // setStatisticsBean sets 0x1, and 0x1 & 0x3 is nonzero, so all three fields are read
        // again.
        if ((dirtyFlags & 0x3L) != 0) {
                if(statisticsBean != null) {
                    // read statisticsBean.ranking
                    statisticsBeanRanking = statisticsBean.ranking;
                    // read statisticsBean.studentNickname
                    statisticsBeanStudentNickname = statisticsBean.studentNickname;
                    // read statisticsBean.studentSno
                    statisticsBeanStudentSno = statisticsBean.studentSno;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentNickname, statisticsBeanStudentNickname);
            // The ranking is an int, so it goes through a project binding method rather than
            // setText, which would need text.
            com.zaltano.school369.teacher.ui.DataBindingAdapters.bindRank(this.tvRanking, statisticsBeanRanking);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStudentSno, statisticsBeanStudentSno);
        }
    }
    public static StudentAchievementItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StudentAchievementItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (StudentAchievementItemBinding)android.databinding.DataBindingUtil
        .inflate(inflater, R.layout.adapter_student_achievement_item, root, attachToRoot, bindingComponent);
    }
    public static StudentAchievementItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StudentAchievementItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then bind checks the root tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.adapter_student_achievement_item, null, false), bindingComponent);
    }
    public static StudentAchievementItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static StudentAchievementItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, reporting the tag it found.
        if (!"layout/adapter_student_achievement_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StudentAchievementItemBinding(bindingComponent, view);
    }
}
