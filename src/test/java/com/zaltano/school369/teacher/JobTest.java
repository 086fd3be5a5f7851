package com.zaltano.school369.teacher;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.webkit.WebView;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.JobStudentStatisticsBean;
import com.zaltano.acc369common.model.bean.KnowledgeStatBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.StudentSummaryInfo;
import com.zaltano.acc369common.ui.job.CommonJobTypeActivity;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.exam.AchievementStatisticActivity;
import com.zaltano.school369.teacher.ui.exam.JobDetailInfoActivity;
import com.zaltano.school369.teacher.ui.exam.JobTypeActivity;
import com.zaltano.school369.teacher.ui.paper.LazyloadPaperActivity;
import com.zaltano.school369.teacher.ui.statistics.ClassStatisticsActivity;
import com.zaltano.school369.teacher.ui.statistics.ClassStudentListActivity;
import com.zaltano.school369.teacher.ui.statistics.StatisticsChapterFragment;
import com.zaltano.school369.teacher.ui.statistics.StatisticsStudentActivity;
import com.zaltano.school369.teacher.ui.statistics.StatisticsStudentJobFragment;
import com.zaltano.school369.teacher.ui.teachingClass.TeachingClassModuleFragmentNew;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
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

    /** J15: the class's homework shows, newest first, under month headers. */
    @Test
    public void jobListShowsTheClassJobs() {
        JobTypeActivity list = openJobList(false);
        List<JobInfoBean> jobs = jobs(list);
        assertEquals(3, jobs.size());
        assertEquals("寒假数学练习", jobs.get(0).jobName);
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

    /** Opens the results of j5001 in 高一(1)班. */
    static AchievementStatisticActivity openResults() {
        JobDetailInfoActivity detail = openJobDetail();
        detail.findViewById(R.id.ll_achievement_statistics).performClick();
        AchievementStatisticActivity results = (AchievementStatisticActivity) next(detail);
        waitFor(() -> ((List<?>) field(results, "mDataList")).size() == 4);
        return results;
    }

    /** J17: a score and a comment on a student's fill-in answer are stored and count in the results. */
    @Test
    public void markingStoresScoreAndComment() {
        AchievementStatisticActivity results = openResults();
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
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

    /** Opens the paper of j5001 from its detail, as the teacher looks at it. */
    static LazyloadPaperActivity openPaper(JobDetailInfoActivity detail) {
        detail.findViewById(R.id.ll_look_paper).performClick();
        return (LazyloadPaperActivity) next(detail);
    }

    /** J23: the paper shows its questions' text; a note and a collected question are stored. */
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
        ((EditText) note.findViewById(R.id.et_content)).setText("交集取公共元素");
        note.findViewById(R.id.tv_right).performClick();
        waitFor(() -> !note.isShowing());

        Handler menu = field(paper, "popupHandler");
        Message collect = Message.obtain(menu);
        collect.arg1 = R.id.ll_collect_item;
        collect.sendToTarget();
        waitFor(() -> ShadowToast.shownToastCount() > 0 && "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);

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
        List<JobStudentStatisticsBean> students = field(openResults(), "mDataList");
        assertEquals("陈晨", students.get(0).studentNickname);
        assertEquals(48.0, students.get(0).score, 0.001);
    }

    /** J14: a class's chapter right rates and a student's results, computed from the answers. */
    @Test
    public void classStatisticsComeFromTheAnswers() {
        MainActivity main = MainFrameTest.loginToMain();
        main.getSupportFragmentManager().executePendingTransactions();
        ((TeachingClassModuleFragmentNew) main.getSupportFragmentManager().findFragmentByTag("tab0")).openModule(8);
        ClassStatisticsActivity statistics = (ClassStatisticsActivity) next(main);
        waitFor(() -> chapters(statistics) != null && !chapters(statistics).isEmpty());
        // Chapter 1 of 数学: 5 of the 8 answers of 高一(1)班 to its questions are right.
        assertEquals(0.625, chapters(statistics).get(0).rightRate, 0.0001);

        statistics.findViewById(R.id.ll_right).performClick();
        ClassStudentListActivity students = (ClassStudentListActivity) next(statistics);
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
        waitFor(() -> jobs.size() == 1);
        assertEquals("刘洋", jobs.get(0).studentNickname);
        assertEquals(5.0, jobs.get(0).score, 0.001);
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
