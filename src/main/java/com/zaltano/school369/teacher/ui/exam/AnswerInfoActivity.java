/*
 * Shows per-question answer statistics for one class's assignment or exam as a horizontal bar
 * chart of correct rate per question type and a sortable question list. Parameters come from the
 * launching intent, and loadData requests the class statistics. The callback first feeds the type
 * list to the chart and to the set of known type codes, then numbers the question list and drops
 * questions whose type is not in that set. The remaining rows live in questions, which the adapter
 * shows and the comparator reorders in place when the sort mode changes; taps open the paper
 * viewer over the unfiltered allQuestions.
 */
package com.zaltano.school369.teacher.ui.exam;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import api.ApiHandler;
import api.TeacherStatisticsApi;

import app.cache.QuestionTypeCacheManager;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.acc369common.model.bean.ResultClassQuestionStatistics;
import com.zaltano.acc369common.open.umeng.UmengEvents;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.zaltano.framework.view.recyclerview.RecyclerViewDivider;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterQuestionStatistics;

import app.dao.UserInfoPrefs;

import databinding2.AnalysisBinding;

import app.teacher.ui.BarChartHelper;
import app.teacher.ui.PaperIntents;

import ui.TitleBarHelper;

import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class AnswerInfoActivity extends YsDataBindingActivity<AnalysisBinding> {
	/**
	 * Sort modes are question number ascending or descending and correct rate descending or
	 * ascending; sortMode holds the active one and the comparator switches on it.
	 */
	private final static int SORT_NO_ASC = 1;
	private final static int SORT_NO_DESC = 2;
	private final static int SORT_RATE_DESC = 3;
	private final static int SORT_RATE_ASC = 4;

	private String classId;
	private String jobId;
	private int subjectId;
	private String jobName;
	protected String useFor;
	private String userId;
	private String chartTitle;
	
	private JobInfoBean jobInfo;

	private HorizontalBarChart chart;
	private TextView titleView;
	private RecyclerView recyclerView;
	private Activity activity;
	/**
	 * Question type codes from the latest type statistics; assignQuestionNumbers keeps only
	 * questions whose type is in this set, so the set must be filled before the list is bound.
	 */
	private Set<String> typeNames = new HashSet<>();

	private LinearLayout questionNoLayout;
	private LinearLayout rightRateLayout;

	private TextView questionNoLabel;
	private TextView rightRateLabel;
	private ImageView questionNoArrow;
	private ImageView rightRateArrow;

	/**
	 * Rows shown by the adapter, which is built over this exact list, so the list is cleared,
	 * refilled and sorted in place rather than replaced.
	 */
	private List<QuestionStatistics> questions = new LinkedList<QuestionStatistics>();
	// 未按题型过滤的完整题目列表
	protected List<QuestionStatistics> allQuestions = new ArrayList<QuestionStatistics>();
	private RecyclerView.Adapter adapter;
	private int sortMode = SORT_NO_ASC;

	protected View emptyView;

	/**
	 * Tapping the number header toggles between number ascending and descending, and from any rate
	 * mode it goes to number ascending; tapping the rate header starts at rate descending and then
	 * toggles with ascending.
	 */
	private View.OnClickListener sortClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.ll_question_no:
				if (sortMode == SORT_NO_ASC) {
					setSortMode(SORT_NO_DESC);
				} else {
					setSortMode(SORT_NO_ASC);
				}
				break;
			case R.id.ll_right_rate:
				if (sortMode == SORT_RATE_DESC) {
					setSortMode(SORT_RATE_ASC);
				} else {
					setSortMode(SORT_RATE_DESC);
				}
				break;
			}
		}
	};

	@Override
	protected int getContentViewId() {
		return R.layout.activity_analysis;
	}

	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}

	@Override
	protected void initParams(Bundle savedInstanceState) {
		jobInfo = (JobInfoBean) getIntent().getSerializableExtra("info");
		classId = getIntent().getStringExtra("classId");
		// With a job bean, its fields are used instead of the separate extras; classId from the
		// intent is kept and falls back to the bean's first class only when empty, which needs a
		// non-empty classList or get(0) throws.
		if (jobInfo != null) {
			jobName = jobInfo.jobName;
			if (TextUtils.isEmpty(classId)) {
				classId = jobInfo.classList.get(0).teachingClassId;
			}
			jobId = jobInfo.jobId;
			subjectId = jobInfo.subjectId;
			UmengEvents.trackAnalysis(this, jobInfo.useFor, jobInfo.subjectId);
		} else {
			// Without a bean each value comes from its own extra; subjectId defaults to 0 and
			// useFor is set only on this path.
			jobName = getIntent().getStringExtra("jobName");
			jobId = getIntent().getStringExtra("jobId");
			subjectId = getIntent().getIntExtra("subjectId", 0);
			useFor = getIntent().getStringExtra("useFor");
			UmengEvents.trackAnalysis(this, useFor, subjectId);
		}
		
		
		// The access key from preferences serves as the user id in the statistics request.
		userId = UserInfoPrefs.getInstance().getAccessKey();
		chartTitle = "各题型正确率对比图";
		activity = this;
		mEmptyTip = "作业没有客观题，故无法进行作业分析";
	}

	@Override
	protected void initView() {
		TitleBarHelper.setMenuTitle(this, jobName);
		TitleBarHelper.setBackButton(this);

		AnalysisBinding binding = getContentViewBinding();

		titleView = binding.tvChartTitle;
		emptyView = binding.viewEmpty;
		chart = binding.barChart;
		recyclerView = binding.rvQuestions;
		// The adapter shares the questions list, so later changes only need notifyDataSetChanged.
		adapter = new RAdapterQuestionStatistics(this, questions, subjectId);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		recyclerView.addItemDecoration(new RecyclerViewDivider(this));
		recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {

			@Override
			public void onItemClick(RecyclerView.ViewHolder vh, int position) {
				openQuestionDetail(vh, position);
			}

			@Override
			public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

			}
		});
		
		titleView.setText(chartTitle);
		BarChartHelper.setupHorizontalBarChart(this, chart);

		questionNoLayout = getContentViewBinding().llQuestionNo;
		rightRateLayout = getContentViewBinding().llRightRate;
		questionNoLayout.setOnClickListener(sortClickListener);
		rightRateLayout.setOnClickListener(sortClickListener);

		questionNoLabel = getContentViewBinding().tvQuestionNo;
		rightRateLabel = getContentViewBinding().tvRightRate;
		questionNoArrow = getContentViewBinding().ivQuestionNo;
		rightRateArrow = getContentViewBinding().ivRightRate;

		// Runs last because refreshSortArrows writes to the header labels and arrows assigned just
		// above; with the list still empty it only sets the arrows.
		setSortMode(SORT_NO_ASC);
	}

	/**
	 * Every mode change repaints the header arrows and re-sorts the current rows.
	 */
	private void setSortMode(int sortMode) {
		this.sortMode = sortMode;
		refreshSortArrows();
		sortQuestions();
	}

	/**
	 * The active column's label and arrow turn blue and the other column's turn grey; the arrow
	 * points up for number ascending and rate descending, and down for their opposites.
	 */
	private void refreshSortArrows() {
		switch (sortMode) {
		case SORT_NO_ASC:
			questionNoLabel.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
			questionNoArrow.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_up_blue));
			rightRateLabel.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
			rightRateArrow.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_down_grey));
			break;
		case SORT_NO_DESC:
			questionNoLabel.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
			questionNoArrow.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_down_blue));
			rightRateLabel.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
			rightRateArrow.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_down_grey));
			break;
		case SORT_RATE_DESC:
			questionNoLabel.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
			questionNoArrow.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_up_grey));
			rightRateLabel.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
			rightRateArrow.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_up_blue));
			break;
		case SORT_RATE_ASC:
			questionNoLabel.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
			questionNoArrow.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_up_grey));
			rightRateLabel.setTextColor(ResourceUtils.getColor(R.color.text_color_blue));
			rightRateArrow.setImageDrawable(ResourceUtils.getDrawable(R.drawable.icon_triangle_down_blue));
			break;
		}
	}

	/**
	 * Empty lists are skipped, so no refresh is posted before data arrives.
	 */
	private void sortQuestions() {
		if (!CollectionUtil.isEmpty(questions)) {
			Collections.sort(questions, comparator);
			adapter.notifyDataSetChanged();
		}
	}

	private void openQuestionDetail(RecyclerView.ViewHolder vh, int position) {
		// A bean whose state is not "e" blocks opening details, with an exam or assignment toast
		// chosen by its useFor; launches that came without a bean always go through.
		if (jobInfo != null && !("e".equals(jobInfo.state))) {
				if ("e".equals(jobInfo.useFor)) {
					ToastUtil.showToast(this, R.string.exam_not_end);
				} else {
					ToastUtil.showToast(this, R.string.job_not_end);
				}
		} else {
			int page = 0;
			try {
				// The page index is the numeric questionNo truncated, minus one: "3.2" parses to
				// 3.2, becomes 3 and gives page 2; a value that does not parse leaves page at 0.
				page = Float.valueOf(questions.get(position).questionNo).intValue() - 1;
			} catch (Exception e) {
				e.printStackTrace();
			}
			// allQuestions is passed instead of the filtered rows, so the page index refers to the
			// full paper.
			PaperIntents.startStatisticsPaper(this, jobName, true, "", jobId, "", page, allQuestions, 0);
		}
	}

	@Override
	protected void loadData() {
		// The empty view is shown first; the request's onGetting then switches to the loading
		// view, and the result picks content or empty.
		showEmptyView();
		requestStatistics();
	}
	
	/**
	 * Looks up each type's display name in the type cache for the chart labels and records its
	 * code for the later question filter; clearing first drops codes from an earlier load.
	 */
	private void bindTypeStatistics(List<ResultClassQuestionStatistics.TypeStatistics> typeStatistics) {
		typeNames.clear();
		for (ResultClassQuestionStatistics.TypeStatistics statistics : typeStatistics) {
			statistics.questionTypeName = QuestionTypeCacheManager.getInstance().getQuestionTypeName(subjectId, statistics.questionType);
			typeNames.add(statistics.questionType);
		}
		BarChartHelper.updateBarChart(chart, typeStatistics);
	}

	/**
	 * A null list leaves the current rows untouched; otherwise the incoming list is numbered and
	 * filtered in place before being copied into questions.
	 */
	private void bindQuestionList(List<QuestionStatistics> list) {
		if (list != null) {
			questions.clear();
			assignQuestionNumbers(list);
			questions.addAll(list);
			adapter.notifyDataSetChanged();
		}
	}
	private void requestStatistics() {
		// Without a network the error view is shown and no request is sent.
		if (DensityUtil.isNetworkAvailable(this)) {
			TeacherStatisticsApi.getInstance().getClassQuestionStatistics(this, statisticsCallback, userId, classId, jobId);
		} else {
			showErrorView();
		}
	}
	
	ApiHandler<ResultClassQuestionStatistics> statisticsCallback = new ApiHandler<ResultClassQuestionStatistics>() {

		@Override
		public void onGetting() {
			showLoadingView(R.string.loading);
		}

		@Override
		public void onSuccess(int statusCode, ResultClassQuestionStatistics response) {
			onStatisticsLoaded(statusCode, response);
		}

		@Override
		public void onError(int errorCode, ErrorInfo error) {
			showErrorView();
			// The error view goes up before the error is handed to processErrorCode with this
			// activity.
			error.processErrorCode(activity);
		}

		@Override
		public void onBadLine() {
			showErrorView();
		}

		@SuppressWarnings("unchecked")
		public void onStatisticsLoaded(int statusCode, ResultClassQuestionStatistics response) {
			// Must run before bindQuestionList because it fills typeNames, which the question
			// filter reads.
			bindTypeStatistics(response.result.questionTypeStatisticsList);
			// The unfiltered list is kept separately for opening question details, copied before
			// bindQuestionList filters the response's list in place. The empty view is decided
			// from this list, not from the filtered rows.
			allQuestions.clear();
			if (response.result.questionStatisticsList != null) {
				allQuestions.addAll(response.result.questionStatisticsList);
			}
			bindQuestionList(response.result.questionStatisticsList);
			if (CollectionUtil.isEmpty(allQuestions)) {
				showEmptyView();
			} else {
				showContentView();
			}
		}
	};
	
	// 给题目编号
	private void assignQuestionNumbers(List<QuestionStatistics> questions) {
		if (questions != null && !questions.isEmpty()) {
			int offset = 0;
			boolean earlierQuestionHasSub = false;
			boolean lastQuestionHasSub = false;
			
			for (QuestionStatistics question : questions) {
				// questionNo is split on dots; the part before the first dot must be an integer or
				// parseInt throws.
				String[] questionNos = question.questionNo.split("\\.");
				int thisQuestionNo0 = Integer.parseInt(questionNos[0]); 
				
				// offset shifts later numbers so each sub-question gets its own display number.
				// For questionNo values 1, 2.1, 2.2, 3: 1 gives 1; 2.1 gives 0+2=2 and offset
				// becomes 1; 2.2 gives 1+2=3 and offset becomes 2; at 3 the two previous entries
				// both had sub-parts, so offset drops to 1 and it gives 4.
				if (questionNos.length == 1) {
					if (earlierQuestionHasSub && lastQuestionHasSub) {
						offset--;
					}
					question.no = "" + (thisQuestionNo0 + offset);
					earlierQuestionHasSub = lastQuestionHasSub;
					lastQuestionHasSub = false;
				} else {
					question.no = "" + (offset + thisQuestionNo0);
					earlierQuestionHasSub = lastQuestionHasSub;
					offset++;
					lastQuestionHasSub = true;
				}
			}
			// After numbering, questions whose type code is not among the chart's types are
			// removed from the given list itself.
			Iterator<QuestionStatistics> iter = questions.iterator();
			while (iter.hasNext()) {
				QuestionStatistics statistics = iter.next();
				if (!typeNames.contains(statistics.questionType)) {
					iter.remove();
				}
			}
		}
	}
	
	Comparator<QuestionStatistics> comparator = new Comparator<QuestionStatistics>() {
		
		@Override
		public int compare(QuestionStatistics lhs, QuestionStatistics rhs) {
			int comp = 0;
			// Sub-question numbers such as "3.1" sort between 3 and 4.
			int no1 = Math.round(Float.parseFloat(lhs.questionNo) * 1000);
			int no2 = Math.round(Float.parseFloat(rhs.questionNo) * 1000);
			switch (sortMode) {
			case SORT_NO_ASC:
				// In the number modes, equal numbers are ordered by correct rate ascending.
				if (no2 == no1) {
					comp = lhs.rightRate - rhs.rightRate > 0 ? 1 : -1;
				} else {
					comp = no1 - no2;
				}
				break;
			case SORT_NO_DESC:
				if (no2 == no1) {
					comp = lhs.rightRate - rhs.rightRate > 0 ? 1 : -1;
				} else {
					comp = no2 - no1;
				}
				break;
			case SORT_RATE_ASC:
				// In the rate modes, equal rates are ordered by question number ascending, in both
				// directions.
				if (lhs.rightRate == rhs.rightRate) {
					comp = no1 - no2;
				} else {
					comp = lhs.rightRate - rhs.rightRate > 0 ? 1 : -1;
				}
				break;
			case SORT_RATE_DESC:
				if (lhs.rightRate == rhs.rightRate) {
					comp = no1 - no2;
				} else {
					// The sign is the reverse of the ascending case, which puts higher rates
					// first.
					comp = lhs.rightRate - rhs.rightRate > 0 ? -1 : 1;
				}
				break;
			}
			return comp;
		}
	};
}
