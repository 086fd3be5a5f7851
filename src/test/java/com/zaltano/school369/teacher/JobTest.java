package com.zaltano.school369.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import api.ApiHandler;
import api.TeacherJobApi;
import app.popup.FilterPopupWindow;
import app.dao.UserInfoPrefs;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.JobClassStatisticsBean;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.JobStudentStatisticsBean;
import com.zaltano.acc369common.model.bean.KnowledgeStatBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.StudentSummaryInfo;
import com.zaltano.acc369common.ui.bar.topbarChoice.TopbarSubject;
import com.zaltano.acc369common.ui.dialog.AlertDialogFragmentTwoButton;
import com.zaltano.acc369common.ui.job.CommonJobTypeActivity;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.exam.AchievementStatisticActivity;
import com.zaltano.school369.teacher.ui.exam.AnswerInfoActivity;
import com.zaltano.school369.teacher.ui.exam.JobDetailInfoActivity;
import com.zaltano.school369.teacher.ui.exam.JobTypeActivity;
import com.zaltano.school369.teacher.ui.paper.LazyloadPaperActivity;
import com.zaltano.school369.teacher.ui.paper.TeacherPickPaperActivity;
import com.zaltano.school369.teacher.ui.statistics.ClassStatisticsActivity;
import com.zaltano.school369.teacher.ui.statistics.ClassStudentListActivity;
import com.zaltano.school369.teacher.ui.statistics.StatisticsClassJobListActivity;
import com.zaltano.school369.teacher.ui.statistics.StatisticsChapterFragment;
import com.zaltano.school369.teacher.ui.statistics.StatisticsStudentActivity;
import com.zaltano.school369.teacher.ui.statistics.StatisticsStudentJobFragment;
import com.zaltano.school369.teacher.ui.teachingClass.TeachingClassModuleFragmentNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J15-J17 and J23: a class's job list, a job's results, marking a paper, the paper viewer. */
public class JobTest extends ServerTest {

    /** Logs in and opens the class home's 作业 (homework) or 考试 (exam) module for the first class. */
    static JobTypeActivity openJobList(boolean exams) {
        MainActivity main = MainFrameTest.loginToMain();
        main.getSupportFragmentManager().executePendingTransactions();
        TeachingClassModuleFragmentNew home = (TeachingClassModuleFragmentNew) main.getSupportFragmentManager().findFragmentByTag("tab0");
        home.openModule(exams ? 1 : 0);
        JobTypeActivity list = (JobTypeActivity) next(main);
        waitFor(() -> !jobs(list).isEmpty());
        return list;
    }

    static List<JobInfoBean> jobs(JobTypeActivity list) {
        List<JobInfoBean> jobs = new ArrayList<>();
        List<CommonJobTypeActivity.JobListItem> rows = field(list, "mDataList");
        for (CommonJobTypeActivity.JobListItem item : rows) {
            if (item.data instanceof JobInfoBean) {
                jobs.add((JobInfoBean) item.data);
            }
        }
        return jobs;
    }

    /** A field of the object's class or a superclass (the screens keep their rows to themselves). */
    @SuppressWarnings("unchecked")
    static <T> T field(Object object, String name) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                java.lang.reflect.Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** The row of the job list that shows the job, scrolled into view and bound. */
    static View jobRow(JobTypeActivity list, String jobId) {
        List<CommonJobTypeActivity.JobListItem> items = field(list, "mDataList");
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).data instanceof JobInfoBean && ((JobInfoBean) items.get(i).data).jobId.equals(jobId)) {
                // The list's position 0 is its refresh header.
                rows.scrollToPosition(i + 1);
            }
        }
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < rows.getChildCount(); i++) {
            Object tag = rows.getChildAt(i).getTag();
            if (tag instanceof JobInfoBean && ((JobInfoBean) tag).jobId.equals(jobId)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + jobId);
    }

    /** Opens the detail of the ended homework j5001 of class 高一(1)班 from its row. */
    static JobDetailInfoActivity openJobDetail() {
        JobTypeActivity list = openJobList(false);
        jobRow(list, "j5001").findViewById(R.id.ll_item).performClick();
        return (JobDetailInfoActivity) next(list);
    }

    /** J15: the class's homework shows, newest first, under month headers; a draft reopens. */
    @Test
    public void jobListShowsTheClassJobs() {
        JobTypeActivity list = openJobList(false);
        List<JobInfoBean> jobs = jobs(list);
        assertEquals(3, jobs.size());
        assertEquals("寒假数学练习", jobs.get(0).jobName);
        // An ended job's average keeps its decimals.
        assertNotNull(PublishTest.find(jobRow(list, "j5001"), "平均分 22.67/50"));
        // A draft reopens its publishing screen (hand-picked questions).
        jobRow(list, "j5003").findViewById(R.id.ll_item).performClick();
        assertEquals(TeacherPickPaperActivity.class.getName(),
                shadowOf(list.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * J15: in 高一(2)班 (数学 and 物理) the subject popup shows 全部, 数学 and 物理; a tapped subject
     * filters the list: 物理 has no homework there, 数学 has 集合与函数单元练习.
     */
    @Test
    public void subjectPopupFiltersTheList() {
        MainActivity main = MainFrameTest.loginToMain();
        main.openDrawer();
        AttendanceTest.tap(main.getContentViewBinding().menuRecyclerView, 1);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        JobTypeActivity list = PublishTest.jobList(main);
        waitFor(() -> jobs(list).size() == 1);
        pickSubject(list, 2);
        waitFor(() -> jobs(list).isEmpty());
        pickSubject(list, 1);
        waitFor(() -> jobs(list).size() == 1);
        assertEquals(101, jobs(list).get(0).subjectId);
    }

    /** Opens the screen's subject popup from its title and taps the subject at the position. */
    static void pickSubject(Activity list, int position) {
        TopbarSubject topbar = list.findViewById(R.id.top_bar);
        topbar.findViewById(R.id.ll_title).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        FilterPopupWindow popup = field(topbar, "subjectPopup");
        RecyclerView choices = popup.getPopupWindow().getContentView().findViewById(R.id.rv_choices);
        MessagingTest.tap(choices, choices.getChildAt(position));
    }

    /** The view in the tree whose tag is the student's result. */
    static View studentRow(View view, long studentId) {
        if (view.getTag() instanceof JobStudentStatisticsBean && ((JobStudentStatisticsBean) view.getTag()).studentUserId == studentId) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = studentRow(((ViewGroup) view).getChildAt(i), studentId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the paper's question at the index and returns its page once it is laid out. */
    static View questionPage(LazyloadPaperActivity paper, int index) {
        waitFor(() -> field(paper, "mQuestionList") != null);
        ViewPager pager = paper.findViewById(R.id.vp_content);
        waitFor(() -> pager.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        pager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        String questionId = ((List<Question>) field(paper, "mQuestionList")).get(index).questionId;
        for (Fragment page : paper.getSupportFragmentManager().getFragments()) {
            if (page.getView() != null && questionId.equals(((Question) field(page, "mQuestion")).questionId)) {
                return page.getView();
            }
        }
        throw new AssertionError("no page for question " + index);
    }

    /** Opens the results of j5001 in 高一(1)班 from its detail. */
    static AchievementStatisticActivity openResults(JobDetailInfoActivity detail) {
        detail.findViewById(R.id.ll_achievement_statistics).performClick();
        AchievementStatisticActivity results = (AchievementStatisticActivity) next(detail);
        waitFor(() -> ((List<?>) field(results, "mDataList")).size() == 4);
        return results;
    }

    /** J17: a score and a comment on a student's fill-in answer are stored and count in the results. */
    @Test
    public void markingStoresScoreAndComment() {
        AchievementStatisticActivity results = openResults(openJobDetail());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        // Scrolled to its end, the list has no more; the mark below still reloads it whole.
        results.onLoadMore();
        studentRow(results.getWindow().getDecorView(), 20003).performClick();
        LazyloadPaperActivity paper = (LazyloadPaperActivity) next(results);
        View page = questionPage(paper, 3);
        ((EditText) page.findViewById(R.id.et_score)).setText("8");
        ((EditText) page.findViewById(R.id.et_annotation)).setText("少了一个元素");
        page.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> paper.getString(R.string.submit_success).equals(ShadowToast.getTextOfLatestToast()));
        List<JobStudentStatisticsBean> students = field(results, "mDataList");
        waitFor(() -> students.size() == 4 && students.get(1).score == 23.0);
        assertEquals("赵雪", students.get(1).studentNickname);
    }

    /**
     * J17, J23: the calculation answers of j5005 (高二(3)班) show and take a mark, after which each
     * student's paper counts as marked; the answer card has a cell per question.
     */
    @Test
    public void calculationAnswersAreShownAndMarked() {
        MainActivity main = MainFrameTest.loginToMain();
        JobTypeActivity list = Robolectric.buildActivity(JobTypeActivity.class, new Intent(main, JobTypeActivity.class)
                .putExtra("teachingClassId", "3003").putExtra("type", "h")).setup().get();
        waitFor(() -> !jobs(list).isEmpty());
        jobRow(list, "j5005").findViewById(R.id.ll_item).performClick();
        JobDetailInfoActivity detail = (JobDetailInfoActivity) next(list);
        detail.findViewById(R.id.ll_achievement_statistics).performClick();
        AchievementStatisticActivity results = (AchievementStatisticActivity) next(detail);
        List<JobStudentStatisticsBean> students = field(results, "mDataList");
        waitFor(() -> students.size() == 3);
        for (long student : new long[]{20009, 20010}) {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            studentRow(results.getWindow().getDecorView(), student).performClick();
            LazyloadPaperActivity paper = (LazyloadPaperActivity) next(results);
            View page = questionPage(paper, 2);
            assertTrue(page.findViewById(R.id.tv_your_answer).isShown());
            if (student == 20009) {
                paper.findViewById(R.id.ll_answer_card).performClick();
                TextView rate = ShadowDialog.getLatestDialog().findViewById(R.id.tv_correct_rate);
                assertEquals("正确题数：2道/3道", rate.getText().toString());
                // 何鹏 handed his paper in 30 minutes after he began it.
                assertEquals("30分0秒", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_spend_time)).getText().toString());
                ShadowDialog.getLatestDialog().dismiss();
            }
            ((EditText) page.findViewById(R.id.et_score)).setText("15");
            page.findViewById(R.id.tv_submit).performClick();
            waitFor(() -> students.stream().anyMatch(s -> s.studentUserId == student && s.annotationComplete == 1));
            paper.finish();
        }
    }

    /** Opens the paper of j5001 from its detail, as the teacher looks at it. */
    static LazyloadPaperActivity openPaper(JobDetailInfoActivity detail) {
        detail.findViewById(R.id.ll_look_paper).performClick();
        return (LazyloadPaperActivity) next(detail);
    }

    /**
     * J23: the paper shows its questions' text; a note and a collected question are stored; a
     * larger font enlarges the question.
     */
    @Test
    public void paperViewerShowsQuestionsAndStoresNoteAndCollect() {
        JobDetailInfoActivity detail = openJobDetail();
        LazyloadPaperActivity paper = openPaper(detail);
        View page = questionPage(paper, 0);
        String text = ((TextView) page.findViewById(R.id.tv_question_title)).getText().toString();
        assertTrue(text, text.contains("设集合A={1,2,3}，B={2,3,4}"));
        // A question in HTML shows in the content template, its font size filled in.
        View fillIn = questionPage(paper, 3);
        String html = shadowOf((WebView) fillIn.findViewById(R.id.wv_question_title)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("列举法表示为") && !html.contains("--fontSize--"));

        page.findViewById(R.id.tv_edit_note).performClick();
        Dialog note = ShadowDialog.getLatestDialog();
        // A 201st character typed at the end is refused, and the cursor stays at the end.
        EditText content = note.findViewById(R.id.et_content);
        content.setText(new String(new char[200]).replace('\0', 'a'));
        content.setSelection(200);
        content.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_B));
        assertEquals(200, content.length());
        assertEquals(200, content.getSelectionStart());
        content.setText("交集取公共元素");
        note.findViewById(R.id.tv_right).performClick();
        waitFor(() -> !note.isShowing());

        Handler menu = field(paper, "popupHandler");
        Message collect = Message.obtain(menu);
        collect.arg1 = R.id.ll_collect_item;
        collect.sendToTarget();
        waitFor(() -> ShadowToast.shownToastCount() > 0 && "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

        // The large font (25 for 14) reaches the question's text.
        float size = ((TextView) questionPage(paper, 0).findViewById(R.id.tv_question_title)).getTextSize();
        Message large = Message.obtain(menu);
        large.arg1 = R.id.ll_font_l;
        large.sendToTarget();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals(size * 25 / 14, ((TextView) questionPage(paper, 0).findViewById(R.id.tv_question_title)).getTextSize(), 0.5);

        paper.finish();
        LazyloadPaperActivity again = openPaper(detail);
        waitFor(() -> field(again, "mQuestionList") != null);
        List<Question> questions = field(again, "mQuestionList");
        assertEquals("交集取公共元素", questions.get(0).noteContent);
        // The menu collects the question on show, the fill-in one.
        assertEquals(1, questions.get(3).collectFlag);
    }

    /** J16: the detail opens the class's results, computed from the students' answers. */
    @Test
    public void jobResultsComeFromTheAnswers() {
        JobDetailInfoActivity detail = openJobDetail();
        List<JobStudentStatisticsBean> students = field(openResults(detail), "mDataList");
        assertEquals("陈晨", students.get(0).studentNickname);
        assertEquals(48.0, students.get(0).score, 0.001);

        detail.findViewById(R.id.ll_answer_info).performClick();
        AnswerInfoActivity analysis = (AnswerInfoActivity) next(detail);
        List<QuestionStatistics> questions = field(analysis, "questions");
        // The rows are the objective questions only: the analysis has no figures for marked ones.
        waitFor(() -> questions.size() == 3);
        // The paper that a row opens still holds all five questions, the marked ones too.
        List<QuestionStatistics> paper = field(analysis, "allQuestions");
        assertEquals(5, paper.size());
        // Question 1: 2 of the 3 submitted answers of 高一(1)班 are right, B chosen twice.
        assertEquals(0.6667, questions.get(0).rightRate, 0.0001);
        assertEquals(Integer.valueOf(2), questions.get(0).answerDistribution.get("B"));
    }

    /** J16: after a re-sort, the absent 孙悦's row (bound again from another student's) opens her own paper. */
    @Test
    public void resortedAbsentRowOpensHerPaper() {
        AchievementStatisticActivity results = openResults(openJobDetail());
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        results.findViewById(R.id.ll_rank).performClick(); // rank descending: 孙悦 first
        RecyclerView rows = results.findViewById(R.id.recyclerview);
        MessagingTest.row(rows, "孙悦"); // lays the rows out again; their texts bind at the next frame
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        MessagingTest.row(rows, "孙悦").performClick();
        assertEquals(20004L, next(results).getIntent().getLongExtra("studentUid", 0));
    }

    /**
     * J14: a class's chapter right rates and a student's results, computed from the answers, under
     * the subject's name.
     */
    @Test
    public void classStatisticsComeFromTheAnswers() {
        MainActivity main = MainFrameTest.loginToMain();
        main.getSupportFragmentManager().executePendingTransactions();
        ((TeachingClassModuleFragmentNew) main.getSupportFragmentManager().findFragmentByTag("tab0")).openModule(8);
        ClassStatisticsActivity statistics = (ClassStatisticsActivity) next(main);
        waitFor(() -> chapters(statistics) != null && !chapters(statistics).isEmpty());
        // Chapter 1 of 数学: 8 of the 14 answers of 高一(1)班 to its questions in j5001 and j5002 are
        // right (an unmarked fill-in answer is not).
        KnowledgeStatBean chapter = chapters(statistics).get(0);
        assertEquals(8, chapter.rightAnswerSum);
        assertEquals(14, chapter.answerSum);
        // The chart cards and the student list are labelled with the subject.
        ((TabHost) field(statistics, "tabHost")).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals("数学", ((TextView) statistics.findViewById(R.id.tv_job_subject_name)).getText().toString());
        // The homework line runs in time from the left: j5001 (22.67), then 寒假数学练习 (0, not started).
        LineChart homeworkChart = statistics.findViewById(R.id.chart_job);
        waitFor(() -> homeworkChart.getData() != null && homeworkChart.getData().getDataSetCount() > 0
                && homeworkChart.getData().getDataSetByIndex(0).getEntryCount() == 2);
        ILineDataSet line = homeworkChart.getData().getDataSetByIndex(0);
        assertEquals(22.67, line.getEntryForIndex(0).getY(), 0.01);
        assertEquals(0, line.getEntryForIndex(1).getY(), 0.01);
        // Its list, 作业平均分趋势 ›, starts with the newest job.
        statistics.findViewById(R.id.ll_chart_job).performClick();
        StatisticsClassJobListActivity homeworkList = (StatisticsClassJobListActivity) next(statistics);
        List<JobClassStatisticsBean> homeworkRows = field(homeworkList, "mDataList");
        waitFor(() -> homeworkRows.size() == 2);
        assertEquals("j5004", homeworkRows.get(0).jobId);
        // Back on the chapter tab, which the next opening of the statistics restores.
        ((TabHost) field(statistics, "tabHost")).setCurrentTab(0);

        statistics.findViewById(R.id.ll_right).performClick();
        ClassStudentListActivity students = (ClassStudentListActivity) next(statistics);
        assertEquals("数学", ((TextView) students.findViewById(R.id.tv_menu_title)).getText().toString());
        List<StudentSummaryInfo> summaries = field(students, "mDataList");
        waitFor(() -> summaries.size() == 4);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        RecyclerView rows = students.findViewById(R.id.recyclerview);
        // Position 0 is the list's refresh header; 刘洋 (2025002) is the second student.
        rows.getChildAt(2).performClick();
        StatisticsStudentActivity student = (StatisticsStudentActivity) next(students);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        StatisticsStudentJobFragment homework = (StatisticsStudentJobFragment) student.getSupportFragmentManager().getFragments().get(0);
        List<JobStudentStatisticsBean> jobs = field(homework, "dataList");
        // The homework published to 高一(1)班, newest first: j5004 (not started), j5001.
        waitFor(() -> jobs.size() == 2);
        assertEquals("刘洋", jobs.get(1).studentNickname);
        assertEquals(5.0, jobs.get(1).score, 0.001);

        // In 高一(2)班, with 物理 picked in the top bar on the chapter tab, the chart cards say 物理
        // when the chart tab is then opened for the first time.
        main.openDrawer();
        AttendanceTest.tap(main.getContentViewBinding().menuRecyclerView, 1);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        ((TeachingClassModuleFragmentNew) main.getSupportFragmentManager().findFragmentByTag("tab0")).openModule(8);
        ClassStatisticsActivity physics = (ClassStatisticsActivity) next(main);
        pickSubject(physics, 1);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        ((TabHost) field(physics, "tabHost")).setCurrentTab(1);
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        assertEquals("物理", ((TextView) physics.findViewById(R.id.tv_job_subject_name)).getText().toString());
        assertEquals("物理", ((TextView) physics.findViewById(R.id.tv_exam_subject_name)).getText().toString());
    }

    /** J15: collecting a job's paper toggles back and forth, its action worded for the state; a deleted job stays off the list. */
    @Test
    public void collectTogglesAndDeleteRemoves() {
        JobTypeActivity list = openJobList(false);
        View row = jobRow(list, "j5001");
        JobInfoBean job = (JobInfoBean) row.getTag();
        TextView collect = row.findViewById(R.id.tv_collect);
        collect.performClick();
        waitFor(() -> job.getCollectState() == 1);
        // The action names what a tap on it does next.
        waitFor(() -> list.getString(R.string.cancel_collect).equals(collect.getText().toString()));
        collect.performClick();
        waitFor(() -> job.getCollectState() == 0);
        waitFor(() -> list.getString(R.string.collect).equals(collect.getText().toString()));

        RecyclerView rows = list.findViewById(R.id.recyclerview);
        ClassMemberTest.swipe(list, rows, 2).findViewById(R.id.tv_delete).performClick(); // j5004, alone in its month
        waitFor(() -> jobs(list).size() == 2);
        assertEquals(4, ((List<?>) field(list, "mDataList")).size());
        PublishTest.views(list, View.class);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertFalse(ClassMemberTest.open(rows.getChildAt(i)));
        }
        // Its row, bound again to the draft's narrower actions, closes; the next swipe opens j5001.
        assertTrue(ClassMemberTest.open(ClassMemberTest.swipe(list, rows, 4)));
        JobInfoBean kept = jobs(list).get(0);
        list.onRefresh();
        waitFor(() -> !jobs(list).isEmpty() && jobs(list).get(0) != kept);
        assertEquals(2, jobs(list).size());
        assertEquals(0, jobs(list).get(1).getCollectState());
    }

    /**
     * J16, J17: a score beyond the question's is refused; completing the marking shows in the job
     * list, ends the marking and brings the class's figures to the results.
     */
    @Test
    public void markingIsBoundedAndEndsWhenComplete() {
        JobTypeActivity list = openJobList(false);
        jobRow(list, "j5001").findViewById(R.id.ll_item).performClick();
        JobDetailInfoActivity detail = (JobDetailInfoActivity) next(list);
        assertEquals("分数应在0到10.0之间", annotate(detail, "11"));

        detail.getContentViewBinding().btnSubmit.performClick();
        waitFor(() -> detail.getFragmentManager().findFragmentByTag("DialogFactory") != null);
        AlertDialogFragmentTwoButton confirm = (AlertDialogFragmentTwoButton) detail.getFragmentManager().findFragmentByTag("DialogFactory");
        waitFor(() -> confirm.getContentViewBinding() != null);
        confirm.getContentViewBinding().secondButton.performClick();
        // The list hears the change and shows the job marked.
        waitFor(() -> jobs(list).get(2).annotationComplete == 1);
        assertEquals("批改已完成，不能再批改", annotate(detail, "8"));
        // The marked job's results show the class's figures, each with its label.
        jobRow(list, "j5001").findViewById(R.id.ll_item).performClick();
        AchievementStatisticActivity results = openResults((JobDetailInfoActivity) next(list));
        waitFor(() -> MessagingTest.row(results.findViewById(R.id.recyclerview), "未提交") != null);
        // One of the three submitted answers passes.
        waitFor(() -> MessagingTest.row(results.findViewById(R.id.recyclerview), "33.33%") != null);
    }

    /** Sends a mark for 赵雪's fill-in answer of j5001 as the paper does; "ok" or the server's refusal. */
    static String annotate(Activity activity, String score) {
        String[] answer = {null};
        Map<String, String> mark = new HashMap<>();
        mark.put("questionId", "q101004");
        mark.put("answerScore", score);
        mark.put("annotation", "");
        TeacherJobApi.getInstance().submitAnnotation(activity, new ApiHandler<ResultStateInfo>() {
            @Override
            public void onSuccess(int tag, ResultStateInfo data) {
                answer[0] = "ok";
            }

            @Override
            public void onError(int tag, ErrorInfo error) {
                answer[0] = error.error.message;
            }

            @Override
            public void onGetting() {
            }
        }, UserInfoPrefs.getInstance().getAccessKey(), "j5001", 20003L, Collections.singletonList(mark));
        waitFor(() -> answer[0] != null);
        return answer[0];
    }

    /** Question numbers of sub-questions ("3.1") sort between their question and the next one. */
    @Test
    public void answerAnalysisSortsSubQuestionNumbers() {
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(), AnswerInfoActivity.class);
        intent.putExtra("jobId", "j5001");
        AnswerInfoActivity analysis = Robolectric.buildActivity(AnswerInfoActivity.class, intent).setup().get();
        List<QuestionStatistics> questions = new ArrayList<>();
        for (String no : new String[]{"3.2", "4", "3", "3.1"}) {
            QuestionStatistics q = new QuestionStatistics();
            q.questionNo = no;
            questions.add(q);
        }
        questions.sort(field(analysis, "comparator"));
        List<String> order = new ArrayList<>();
        questions.forEach(q -> order.add(q.questionNo));
        assertEquals(java.util.Arrays.asList("3", "3.1", "3.2", "4"), order);
    }

    static List<KnowledgeStatBean> chapters(ClassStatisticsActivity statistics) {
        for (Fragment tab : statistics.getSupportFragmentManager().getFragments()) {
            if (tab instanceof StatisticsChapterFragment && field(tab, "adapter") != null) {
                return field(field(tab, "adapter"), "mDataList");
            }
        }
        return null;
    }
}
