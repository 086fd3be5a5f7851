/*
 * Shows a job's or exam's results: an optional class statistics header, then a sort bar, then one
 * row per student. The header appears only after setClassStatistics supplies data, and it shifts
 * every later position by one, which getItemCount, getItemViewType and onBindViewHolder all
 * account for. The sort bar's click listener changes sortMode, repaints the bar and sorts the
 * shared list in place with a comparator that reads the same sortMode. Tapping a student opens
 * their answer paper when the job state or the student's state allows it, and shows a toast
 * otherwise.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.model.bean.JobClassStatisticsBean;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.JobStudentStatisticsBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;

import app.chart.BarChartHelper;
import app.dao.UserInfoPrefs;
import app.teacher.ui.PaperIntents;
import app.util.ToastUtil;
import databinding2.AchievementInfoBinding;
import databinding2.AchievementSortBinding;
import databinding2.StudentAchievementItemBinding;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RAStudentAchievement extends BaseRecyclerAdapter<JobStudentStatisticsBean> {

    private static final int TYPE_INFO = 0;
    private static final int TYPE_SORT = 1;
    private static final int TYPE_STUDENT = 2;

    private static final int SORT_BY_RANK = 1;
    private static final int SORT_BY_RANK_DESC = 2;
    private static final int SORT_BY_NO = 3;
    private static final int SORT_BY_NO_DESC = 4;
    /**
     * Chosen in the constructor from the type and shown when a student's paper cannot be opened.
     */
    private final String unfinishedText;

    private JobClassStatisticsBean classStatistics;
    private boolean isTeacher;
    private String descText;
    private boolean allowDetail;
    private JobInfoBean jobInfo;

    /**
     * Shared by the sort bar, updateSortHeader and studentComparator, and it starts as ascending
     * rank; the list is not sorted until refresh or a sort click.
     */
    private int sortMode = SORT_BY_RANK;

    public RAStudentAchievement(Context mContext, List<JobStudentStatisticsBean> mDataList, String type, boolean allowDetail, JobInfoBean jobInfo) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mLayoutId = R.layout.adapter_student_achievement_item;
        this.mBrId = 40;
        this.mInflater = LayoutInflater.from(this.mContext);
        // Columns for student numbers are shown only when the stored token equals "t".
        this.isTeacher = "t".equals(UserInfoPrefs.getInstance().getToken());
        // Type "e" selects the exam texts; any other value, including null, selects the job texts.
        if ("e".equals(type)) {
            descText = ResourceUtils.getString(R.string.exam_detail_desc);
            unfinishedText = "该学生尚未提交考试，暂不能查看";
        } else {
            descText = ResourceUtils.getString(R.string.job_detail_desc);
            unfinishedText = "该学生尚未提交作业，暂不能查看";
        }
        this.allowDetail = allowDetail;
        this.jobInfo = jobInfo;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // TYPE_STUDENT leaves the default row layout, which is set in the constructor.
        int layoutId = mLayoutId;
        switch (viewType) {
            case TYPE_INFO:
                layoutId = R.layout.view_achievement_info;
                break;
            case TYPE_SORT:
                layoutId = R.layout.view_achievement_sort;
                break;
            case TYPE_STUDENT:
                break;
        }
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        ViewDataBinding binding = holder.getBinding();
        // The row kind is picked from the binding's class, which follows from the layout chosen in
        // onCreateViewHolder.
        if (binding instanceof AchievementInfoBinding) {
            ((AchievementInfoBinding) binding).setJobClassStatistics(classStatistics);
            ((AchievementInfoBinding) binding).contentText.setText(descText);
            // The context must be an Activity for this cast to succeed.
            BarChartHelper.styleChart((Activity) mContext, ((AchievementInfoBinding) binding).barChart);
        } else if (binding instanceof AchievementSortBinding) {
            AchievementSortBinding sortBinding = (AchievementSortBinding) binding;
            sortBinding.studentNoLayout.setVisibility(isTeacher ? View.VISIBLE : View.GONE);
            // Both sort controls carry the binding in their tag so the listener can repaint this
            // bar after a click.
            sortBinding.studentNoLayout.setTag(sortBinding);
            sortBinding.rankLayout.setTag(sortBinding);
            sortBinding.studentNoLayout.setOnClickListener(sortClickListener);
            sortBinding.rankLayout.setOnClickListener(sortClickListener);

            // Repainted on every bind so a recycled bar matches the current sortMode.
            updateSortHeader(sortBinding);
        } else if (binding instanceof StudentAchievementItemBinding) {
            // Students start after the sort bar, plus the header when statistics are set: with
            // statistics, position 2 is student 0; without, position 1 is.
            int dataPosition = position - (classStatistics == null ? 1 : 2);
            JobStudentStatisticsBean bean = mDataList.get(dataPosition);
            StudentAchievementItemBinding adapterBinding = (StudentAchievementItemBinding) binding;
            adapterBinding.setStatisticsBean(bean);
            adapterBinding.tvStudentSno.setVisibility(isTeacher ? View.VISIBLE : View.GONE);
            adapterBinding.rootLayout.setTag(bean);
            adapterBinding.rootLayout.setOnClickListener(studentClickListener);

            //缺考 状态展示
            if (!"s".equals(bean.state)) {
                adapterBinding.tvStudentScore.setText("缺考");
                adapterBinding.tvStudentScore.setTextColor(ResourceUtils.getColor(R.color.text_color_red));
                adapterBinding.ivRight.setVisibility(View.INVISIBLE);
            } else {
                adapterBinding.tvStudentScore.setTextColor(ResourceUtils.getColor(R.color.text_color_grey_light));
                adapterBinding.tvStudentScore.setText(StringUtils.formatScore(bean.score));
                adapterBinding.ivRight.setVisibility(View.VISIBLE);
            }
            // 设置状态
            if(allowDetail && "s".equals(bean.state)) {
                adapterBinding.tvAnnotationState.setVisibility(View.VISIBLE);
            } else {
                adapterBinding.tvAnnotationState.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Re-sorts the list with the current sortMode without resetting it, then refreshes the rows
     * when the list is not empty.
     */
    public void refresh() {
        sortData();
    }

    @Override
    public int getItemCount() {
        // An empty list gives no sort bar, so the count is 1 with statistics and 0 without; 5
        // students with statistics give 1 + 6 = 7.
        int count = 0;
        if (classStatistics != null) {
            count++;
        }
        if (!CollectionUtil.isEmpty(mDataList)) {
            // 学生列表加排序栏
            count += (mDataList.size() + 1);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_SORT is the starting value, but every branch below sets the type.
        int type = TYPE_SORT;
        if (classStatistics != null) {
            if (position == 0) {
                type = TYPE_INFO;
            } else if (position == 1) {
                type = TYPE_SORT;
            } else {
                type = TYPE_STUDENT;
            }
        } else  {
            if (position == 0) {
                type = TYPE_SORT;
            } else {
                type = TYPE_STUDENT;
            }
        }
        return type;
    }

    /**
     * Adding or removing statistics moves every student row by one position, so the whole list is
     * refreshed.
     */
    public void setClassStatistics(JobClassStatisticsBean classStatistics) {
        this.classStatistics = classStatistics;
        notifyDataSetChanged();
    }

    private View.OnClickListener studentClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JobStudentStatisticsBean bean = (JobStudentStatisticsBean) v.getTag();
            // 作业状态为 e 或学生已提交时可查看答卷
            if("e".equals(jobInfo.state) || "s".equals(bean.state)) {
                long studentId = bean.studentUserId;
                String studentName = bean.studentNickname;
                // Casts the context to Activity, so the adapter must be built with an Activity.
                PaperIntents.startLookStudentPaper((Activity) mContext, jobInfo.jobName, true, jobInfo.useFor, jobInfo.jobId, jobInfo.paperId, studentId, studentName, allowDetail && "s".equals(bean.state), 0);
            } else if (!"s".equals(bean.state)) {
                ToastUtil.showToast(mContext, unfinishedText);
            }
        }
    };

    private View.OnClickListener sortClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AchievementSortBinding sortBinding = (AchievementSortBinding) v.getTag();
            switch (v.getId()) {
                case R.id.ll_student_no:
                    // A second tap on the active column flips its direction; a tap on the other
                    // column always starts ascending, for example rank asc, then rank desc, then
                    // student number asc.
                    if (sortMode == SORT_BY_NO) {
                        sortBy(SORT_BY_NO_DESC, sortBinding);
                    } else {
                        sortBy(SORT_BY_NO, sortBinding);
                    }
                    break;
                case R.id.ll_rank:
                    // After this case, control falls into default, which only breaks.
                    if (sortMode == SORT_BY_RANK) {
                        sortBy(SORT_BY_RANK_DESC, sortBinding);
                    } else {
                        sortBy(SORT_BY_RANK, sortBinding);
                    }
                default:
                    break;
            }
        }
    };

    /**
     * The order matters: the mode is set first because both the header and the comparator read it.
     */
    private void sortBy(int mode, AchievementSortBinding sortBinding) {
        sortMode = mode;
        updateSortHeader(sortBinding);
        sortData();
    }

    private void updateSortHeader(AchievementSortBinding binding) {
        // A null binding skips the repaint, but the data is still sorted by sortBy.
        if (binding != null) {
            switch (sortMode) {
                // The active column is blue and the other grey with an up arrow; only the
                // descending modes show a down arrow, always on the active column.
                case SORT_BY_RANK:
                    binding.rankText.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
                    binding.rankIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_up_blue));
                    binding.studentNoText.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
                    binding.studentNoIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_up_grey));
                    break;
                case SORT_BY_RANK_DESC:
                    binding.rankText.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
                    binding.rankIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_down_blue));
                    binding.studentNoText.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
                    binding.studentNoIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_up_grey));
                    break;
                case SORT_BY_NO:
                    binding.rankText.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
                    binding.rankIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_up_grey));
                    binding.studentNoText.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
                    binding.studentNoIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_up_blue));
                    break;
                case SORT_BY_NO_DESC:
                    binding.rankText.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
                    binding.rankIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_up_grey));
                    binding.studentNoText.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
                    binding.studentNoIcon.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_down_blue));
                    break;
            }
        }
    }

    /**
     * Sorts the caller's list in place, so the caller sees the new order; null or empty lists are
     * left as they are and no refresh is made.
     */
    private void sortData() {
        if (!CollectionUtil.isEmpty(mDataList)) {
            // Collections.sort is stable, so items that compare equal keep their earlier order.
            Collections.sort(mDataList, studentComparator);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns a value by subtracting rankings or comparing student numbers as strings, depending
     * on sortMode.
     */
    Comparator<JobStudentStatisticsBean> studentComparator= new Comparator<JobStudentStatisticsBean>() {

        @Override
        public int compare(JobStudentStatisticsBean o1, JobStudentStatisticsBean o2) {
            int i = 0;
            switch (sortMode) {
                case SORT_BY_RANK:
                    // Equal ranks are ordered by student number ascending when both have one: rank
                    // 2 with "0012" and rank 2 with "0007" compares positive, so "0007" comes
                    // first.
                    if(o1.ranking == o2.ranking && !TextUtils.isEmpty(o1.studentSno) && !TextUtils.isEmpty(o2.studentSno)) {
                        i = o1.studentSno.compareTo(o2.studentSno);
                    } else {
                        // Also used for equal ranks when either student number is empty, which
                        // returns 0 and keeps their order.
                        i = o1.ranking - o2.ranking;
                    }
                    break;
                case SORT_BY_RANK_DESC:
                    // Ties are still broken by ascending student number even though ranks run
                    // descending.
                    if(o1.ranking == o2.ranking && !TextUtils.isEmpty(o1.studentSno) && !TextUtils.isEmpty(o2.studentSno)) {
                        i = o1.studentSno.compareTo(o2.studentSno);
                    } else {
                        // Operands are swapped so the higher ranking value comes first.
                        i = o2.ranking - o1.ranking;
                    }
                    break;
                case SORT_BY_NO:
                    // Student numbers compare as strings, so "10" comes before "9". If the numbers
                    // are equal, the first one is empty or the second one is missing, rank
                    // ascending decides.
                    if(!TextUtils.isEmpty(o1.studentSno) && o2.studentSno != null && o1.studentSno.compareTo(o2.studentSno) != 0) {
                        i = o1.studentSno.compareTo(o2.studentSno);
                    } else {
                        i = o1.ranking - o2.ranking;
                    }
                    break;
                case SORT_BY_NO_DESC:
                    // When the student numbers are equal or missing, the fallback stays on
                    // ascending rank in this descending mode as well.
                    if(!TextUtils.isEmpty(o1.studentSno) && o2.studentSno != null && o1.studentSno.compareTo(o2.studentSno) != 0) {
                        i = o2.studentSno.compareTo(o1.studentSno);
                    } else {
                        i = o1.ranking - o2.ranking;
                    }
                    break;
            }
            return i;
        }
    };
}
