/*
 * Builds the grid of class features, such as homework, exams, Q&A, and live, and routes taps on
 * the grid, the message banner and the header buttons. A grid tap's position indexes moduleList,
 * and openModule starts that module's activity with the current teachingClass as "classBean".
 * Banner messages are turned into an Intent whose target depends on messageType. The "more",
 * no-class and switch-class actions cast the host to MainActivity, so this fragment must live
 * inside it.
 */
package com.zaltano.school369.teacher.ui.teachingClass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.util.ToastUtil;

import app.databinding.FragmentCommonTeachingClassModuleBinding;

import com.zaltano.acc369common.model.bean.MessageInfo;
import com.zaltano.acc369common.model.bean.ModuleInfoBean;
import com.zaltano.acc369common.ui.notification.NotificationDetailActivity;
import com.zaltano.acc369common.ui.teachingClass.CommonTeachingClassModuleFragment;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.MainActivity;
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

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 班课功能模块：作业、考试、直播、考勤、统计...
 */

public class TeachingClassModuleFragmentNew extends CommonTeachingClassModuleFragment<FragmentCommonTeachingClassModuleBinding> {

    /**
     * Grid order is list order, and openModule relies on a tapped view's tag being its index in
     * this list.
     */
    protected List<ModuleInfoBean> moduleList = new ArrayList<>();

    @Override
    protected TypeInfo createHeaderInfo() {
        // Cleared first so that calling createHeaderInfo again rebuilds the list rather than
        // appending a second copy.
        moduleList.clear();

        moduleList.add(new ModuleInfoBean("作业", R.drawable.icon_job, JobTypeActivity.class));
        moduleList.add(new ModuleInfoBean("考试", R.drawable.icon_exam, JobTypeActivity.class));
        moduleList.add(new ModuleInfoBean("答疑", R.drawable.icon_question, QaQuestionActivity.class));
        moduleList.add(new ModuleInfoBean("讨论", R.drawable.icon_talk, DiscussActivity.class));
        moduleList.add(new ModuleInfoBean("微课", R.drawable.icon_video, ClassVideoListActivity.class));
        moduleList.add(new ModuleInfoBean("课件", R.drawable.icon_handout, ClassFileListActivity.class));
        liveModule = new ModuleInfoBean("直播", R.drawable.icon_live, LiveListActivity.class);
        moduleList.add(liveModule);
        moduleList.add(new ModuleInfoBean("考勤", R.drawable.icon_attendance, AttendanceActivity.class));
        moduleList.add(new ModuleInfoBean("统计", R.drawable.icon_statistics, ClassStatisticsActivity.class));
        moduleList.add(new ModuleInfoBean("成员", R.drawable.icon_member, ClassMemberActivity.class));
        moduleList.add(new ModuleInfoBean("投屏", R.drawable.icon_scan, ScanActivity.class));
        moduleList.add(new ModuleInfoBean("通知", R.drawable.icon_notification, NotificationListActivity.class));
        return new TypeInfo(0, moduleList);
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        emptyTip = "请先登录电脑端增加班课~";
    }

    public View.OnClickListener moduleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is expected to be the Integer grid position set by the header adapter.
            int position = (int) v.getTag();

            openModule(position);
        }
    };

    @Override
    protected View.OnClickListener getHeaderClickListener() {
        return moduleClickListener;
    }

    /**
     * Refers to the same ModuleInfoBean object that is stored in moduleList, set each time
     * createHeaderInfo runs.
     */
    protected ModuleInfoBean liveModule;

    public View.OnClickListener messageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MessageInfo messageInfo = (MessageInfo) v.getTag();

            Intent i = new Intent();

            // Only String-valued extra parameters are copied; values of any other type are
            // dropped.
            if (!CollectionUtil.isEmpty(messageInfo.extraParams)) {
                Iterator<Map.Entry<String, Object>> entries = messageInfo.extraParams.entrySet().iterator();

                while (entries.hasNext()) {
                    Map.Entry<String, Object> extraParam = entries.next();
                    if (extraParam.getValue() instanceof String) {
                        i.putExtra(extraParam.getKey(), (String) extraParam.getValue());
                    }
                }
            }

            // These are put after the copied parameters, so they replace any parameter with the
            // same key.
            i.putExtra("messageId", messageInfo.messageId);
            i.putExtra("messageInfo", messageInfo);
            // Types 1 and 2 both open JobTypeActivity, with type "h" or "e"; other types open the
            // message's detail.
            switch (messageInfo.messageType) {
                case "1":
                    i.setClass(activity, JobTypeActivity.class);
                    i.putExtra("type", "h");
                    break;
                case "2":
                    i.setClass(activity, JobTypeActivity.class);
                    i.putExtra("type", "e");
                    break;
                // Type "3", like any type not listed, falls to the notification detail screen.
                case "4":
                    i.setClass(activity, QaQuestionActivity.class);

                    break;
                case "5":
                    i.setClass(activity, DiscussActivity.class);
                    break;
                case "6":
                    i.setClass(activity, LiveListActivity.class);
                    break;
                default:
                    i.setClass(activity, NotificationDetailActivity.class);
                    break;
            }
            startActivity(i);
        }
    };

    @Override
    protected View.OnClickListener getBannerClickListener() {
        return messageClickListener;
    }

    /**
     * Moves the host MainActivity to its tab at index 2.
     */
    View.OnClickListener mainTabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ((MainActivity) activity).selectTab(2);
        }
    };

    @Override
    protected View.OnClickListener getMoreClickListener() {
        return mainTabClickListener;
    }


    @Override
    protected void onNoClassSelected() {
        ((MainActivity) activity).loadClassList();
    }

    @Override
    protected void onSwitchClassClicked() {
        ((MainActivity) activity).openDrawer();
    }

    public void openModule(int position) {
        ModuleInfoBean moduleInfo = moduleList.get(position);

        // A module with no target class only shows a "not yet available" toast.
        if (moduleInfo.clazz == null) {
            ToastUtil.showToast(activity, "功能暂未开放!");
        } else {
            Intent intent = new Intent(activity, moduleInfo.clazz);
            // Homework and exams share JobTypeActivity, so the module name selects the mode: "作业"
            // gets "h" and every other JobTypeActivity entry gets "e".
            if (moduleInfo.clazz == JobTypeActivity.class) {
                if (moduleInfo.name.equals("作业")) {
                    intent.putExtra("type", "h");
                } else {
                    intent.putExtra("type", "e");
                }
            }

            intent.putExtra("classBean", teachingClass);
            startActivity(intent);

            // The slide transition is applied right after startActivity so that it affects the
            // screen just launched.
            activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
        }
    }

    /**
     * Opens JobTypeActivity in homework mode ("h") for the current class, with the same transition
     * as openModule.
     */
    private void requestMessages() {
        Intent intent = new Intent(activity, JobTypeActivity.class);
        intent.putExtra("classBean", teachingClass);
        intent.putExtra("type", "h");
        startActivity(intent);

        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * Opens JobTypeActivity in exam mode ("e") for the current class.
     */
    private void updateViewState() {
        Intent intent = new Intent(activity, JobTypeActivity.class);
        intent.putExtra("classBean", teachingClass);
        intent.putExtra("type", "e");
        startActivity(intent);

        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

}
