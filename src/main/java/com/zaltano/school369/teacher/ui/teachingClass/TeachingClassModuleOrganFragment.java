/*
 * Offers the same twelve class modules as its parent, in a different order, and inherits all click
 * handling. openModule reads moduleList by position and picks "h" or "e" by module name, so
 * reordering keeps each tap routed correctly. For example, position 2 here is "考试" and opens
 * JobTypeActivity with "e", while position 5 is "作业" and gets "h".
 */
package com.zaltano.school369.teacher.ui.teachingClass;

import com.zaltano.acc369common.model.bean.ModuleInfoBean;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.attendance.AttendanceActivity;
import com.zaltano.school369.teacher.ui.discuss.DiscussActivity;
import com.zaltano.school369.teacher.ui.exam.JobTypeActivity;
import com.zaltano.school369.teacher.ui.live.LiveListActivity;
import com.zaltano.school369.teacher.ui.notification.NotificationListActivity;
import com.zaltano.school369.teacher.ui.qa.QaQuestionActivity;
import com.zaltano.school369.teacher.ui.resource.ClassFileListActivity;
import com.zaltano.school369.teacher.ui.resource.ClassVideoListActivity;
import com.zaltano.school369.teacher.ui.screenSync.ScanActivity;
import com.zaltano.school369.teacher.ui.statistics.ClassStatisticsActivity;

/**
 * Only the grid contents change; the banner, header buttons and module launching all come from the
 * parent.
 */
public class TeachingClassModuleOrganFragment extends TeachingClassModuleFragmentNew {
    @Override
    protected TypeInfo createHeaderInfo() {
        // Clears the shared list inherited from the parent so that only this ordering remains.
        moduleList.clear();

        moduleList.add(new ModuleInfoBean("微课", R.drawable.icon_video, ClassVideoListActivity.class));
        moduleList.add(new ModuleInfoBean("课件", R.drawable.icon_handout, ClassFileListActivity.class));
        moduleList.add(new ModuleInfoBean("考试", R.drawable.icon_exam, JobTypeActivity.class));
        moduleList.add(new ModuleInfoBean("答疑", R.drawable.icon_question, QaQuestionActivity.class));
        moduleList.add(new ModuleInfoBean("讨论", R.drawable.icon_talk, DiscussActivity.class));
        moduleList.add(new ModuleInfoBean("作业", R.drawable.icon_job, JobTypeActivity.class));
        // liveModule is reassigned as well, so it again refers to the instance in this list.
        liveModule = new ModuleInfoBean("直播", R.drawable.icon_live, LiveListActivity.class);
        moduleList.add(liveModule);
        moduleList.add(new ModuleInfoBean("考勤", R.drawable.icon_attendance, AttendanceActivity.class));
        moduleList.add(new ModuleInfoBean("统计", R.drawable.icon_statistics, ClassStatisticsActivity.class));
        moduleList.add(new ModuleInfoBean("成员", R.drawable.icon_member, ClassMemberActivity.class));
        moduleList.add(new ModuleInfoBean("投屏", R.drawable.icon_scan, ScanActivity.class));
        moduleList.add(new ModuleInfoBean("通知", R.drawable.icon_notification, NotificationListActivity.class));
        return new TypeInfo(0, moduleList);
    }
}
