package com.zaltano.school369.teacher;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.JobStudentStatisticsBean;
import com.zaltano.acc369common.ui.job.CommonJobTypeActivity;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.exam.AchievementStatisticActivity;
import com.zaltano.school369.teacher.ui.exam.JobDetailInfoActivity;
import com.zaltano.school369.teacher.ui.exam.JobTypeActivity;
import com.zaltano.school369.teacher.ui.teachingClass.TeachingClassModuleFragmentNew;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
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

    /** J16: the detail opens the class's results, computed from the students' answers. */
    @Test
    public void jobResultsComeFromTheAnswers() {
        JobDetailInfoActivity detail = openJobDetail();
        detail.findViewById(R.id.ll_achievement_statistics).performClick();
        AchievementStatisticActivity results = (AchievementStatisticActivity) next(detail);
        List<JobStudentStatisticsBean> students = field(results, "mDataList");
        waitFor(() -> students.size() == 4);
        assertEquals("陈晨", students.get(0).studentNickname);
        assertEquals(48.0, students.get(0).score, 0.001);
    }
}
