/*
 * Wraps one job record and formats its fields for display. Times become month-day hour:minute text
 * and class names become a comma-separated list. Labels are chosen by the publish setting and the
 * useFor value.
 */
package com.zaltano.acc369common.localbean;

import android.text.TextUtils;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.ClassInfo;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.ResourceUtils;

import java.util.List;

public class JobInfoViewModel
{

    /**
     * Every getter reads straight through this reference, so a null record makes each getter
     * throw.
     */
    private JobInfoBean jobInfo;

    public JobInfoViewModel(JobInfoBean jobInfo) {
        this.jobInfo = jobInfo;
    }

    public String getJobName() {
        return jobInfo.jobName;
    }

    public String getSubjectName() {
        return jobInfo.subjectName;
    }

    public String getStartTimeText() {
        return DateUtils.format(jobInfo.startTime, "MM-dd HH:mm");
    }

    public String getEndTimeText() {
        return DateUtils.format(jobInfo.endTime, "MM-dd HH:mm");
    }

    public String getTimeRange() {
        // Joins the two formatted times with a tilde, for example "03-05 08:00~03-05 10:00".
        return getStartTimeText() + "~" + getEndTimeText();
    }

    public long getStartTimestamp() {
        return jobInfo.startTime;
    }

    public int getStateContent() {
        return jobInfo.stateContent;
    }

    public String getPublishTimeText() {
        // A publishAnswerTime of 0 picks the release-after-submission label; any other value picks
        // the release-after-end label.
        return jobInfo.publishAnswerTime == 0 ? "交卷后立即公布" : "结束后公布";
    }

    public String getClassNames() {
        List<ClassInfo> classList = jobInfo.classList;
        String classNames = "";
        // A null or empty list leaves the string empty. For classes A and B the loop builds
        // "A,B,", and the trim below removes the trailing comma to give "A,B".
        if (!CollectionUtil.isEmpty(classList)) {
            for (ClassInfo clazz : classList) {
                classNames += clazz.teachingClassName;
                classNames += ",";
            }
        }

        if (!TextUtils.isEmpty(classNames)) {
            classNames = classNames.substring(0, classNames.length() - 1);
        }
        return classNames;
    }

    public String getStateText() {
        // Zero means no state and gives an empty string. Any other value is passed to
        // ResourceUtils.getString as a resource id, in the same way the R.string ids are used
        // below.
        return jobInfo.stateContent == 0 ? "" :
                ResourceUtils.getString(jobInfo.stateContent);
    }

    public String getAnalysisTitle() {
        // Only the exact value "e" selects the exam wording; any other value, including null,
        // selects the job wording.
        return "e".equals(jobInfo.useFor) ? ResourceUtils.getString(R.string.exam_analysis) : ResourceUtils.getString(R.string.job_analysis);
    }

    public String getReportButtonText() {
        return "e".equals(jobInfo.useFor) ? "生成考试报告" : "生成作业报告";
    }
}
