/*
 * Class job (assignment) record sent between screens as a Serializable and bound in views as a
 * BaseObservable. Only collectState sends a change event when it is set, so a favourite toggle can
 * refresh the UI right away. The other fields are plain values and need a rebind to show changes.
 * getPublishDesc builds the "published by" line from the creator name and createTime.
 */
package com.zaltano.acc369common.model.bean;

import android.databinding.Bindable;
import android.databinding.BaseObservable;

import com.zaltano.acc369common.AppConstants;
import com.zaltano.framework.util.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 班级作业基本信息
 */
public class JobInfoBean extends BaseObservable implements Serializable {
    public  String jobId; /* 班级作业id*/
    public  String paperId; /* 试卷id */
    public  String cardId; /* 答题卡id*/
    public  String jobName; /*试卷名称*/
    public  String publishType; /*发布模式*/
    public  String remark; /* 备注*/
    public  String subjectName; /*科目*/
    public  int  subjectId; /*科目id*/
    public  int targetType; /*考试类型*/
    public  int stateContent; /*作业状态点阵*/
    public  String state; /*状态*/
    public  long  createTime; /*创建时间*/
    public  long  updateTime; /* 更新时间*/
    public  long  limitTime; /*答题时长*/
    public  long  startTime; /*开始时间*/
    public  long  endTime; /*结束时间*/
    public  long  submitTime; /*交卷时间*/
    public  double totalScore; /*总分数*/
    public  double objectiveTotalScore; /*客观题总分数*/
    public  double score; /* 得分*/
    public  long  leftAnswerTime; /* 剩余剩余答题时间*/
    public  double avgScore; /* 班级显示平均分*/
    public  int  answerSum; /*提交试卷人数*/
    public  int  studentSum; /*试卷详情总的发布人数*/
    /**
     * A boxed Long, unlike the other times, so it can be null when the server sends no value.
     */
    public  Long  serverTime;
    public  String  useFor;
    private  int  collectState; /*收藏状态*/
    public  long  publishAnswerTime; /*发布答案时间*/
    public  int  annotationComplete; /*班级主观题批阅完成标志 0 班级主观题批阅未完成 1 班级主观题批阅完成*/
    public  int  needAnnotation; /*是否需要老师批阅 0 不需要 1 需要*/
    public  String  createUserName; /* 创建用户名称*/
    public  List<ClassInfo>  classList; /*班级列表*/

    @Bindable
    public int getCollectState() {
        return collectState;
    }

    /**
     * Set through the setter, not the field, so COLLECT_STATE is notified.
     */
    public void setCollectState(int collectState) {
        this.collectState = collectState;
        notifyPropertyChanged(AppConstants.COLLECT_STATE);//收藏状态
    }


    /*##############################logic method##############################*/

    public String getPublishDesc(){
        // Puts the name directly before the formatted date, with no space; the pattern gives month
        // and day followed by the literal text after them.
        String publishDesc = createUserName +
                DateUtils.formatTime(createTime, "MM月dd日发布");
        return publishDesc;
    }
}
