/*
 * Collects everything about a job being published or edited as it moves across screens. Each
 * screen fills in some fields, and the publish request is finally built from the bean. It starts
 * empty or from a JobInfoBean. It crosses screens as a Parcelable, so writeToParcel and the Parcel
 * constructor must keep the same field order and types.
 */
package com.zaltano.acc369common.model.reqbean;

import android.os.Parcel;
import android.os.Parcelable;

import com.zaltano.acc369common.model.bean.ClassInfo;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.TemplateInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * What a job being published (or a draft or job being edited) carries from screen to screen
 * until the publish request: use (job or exam), subject, target classes, the paper or the picked
 * questions, the question-type template with its scores, name, times and remark. Passed in
 * intents as a Parcelable.
 */
public class PublishJobBean implements Parcelable {

    /**
     * Null for a new job; it is set when an existing job or draft is taken over, or through
     * setJobId.
     */
    public String jobId;
    public String jobName;
    public String useFor;
    public int subjectId;
    public String subjectName;
    /**
     * Ids of the target teaching classes; the JobInfoBean constructor always makes this a list,
     * which may be empty.
     */
    public List<String> classIds;
    public String paperId;
    /**
     * 发布模式: "0" 普通试卷, "1" 收藏试卷, "2" 随机试卷
     */
    public String publishType;
    public List<String> questionIds;
    public List<TemplateInfo> template;
    /**
     * 试卷有目录时按章节分组设置分数
     */
    public boolean showCata;
    public int targetType;
    public long startTime;
    public long endTime;
    public long limitTime;
    public long publishAnswerTime;
    public String remark;
    /** 随机组卷所选章节和题目来源 */
    public ArrayList<Integer> knowledgeIds;
    public String questionSource;

    /**
     * Leaves every field null, 0 or false; the publishing screens fill them in through the
     * setters.
     */
    public PublishJobBean() {
    }

    /**
     * Takes over a published job or a draft from the job list, so it can be edited or published.
     */
    public PublishJobBean(JobInfoBean job) {
        // Copies the job's scalar fields one by one. questionIds, template, showCata, knowledgeIds
        // and questionSource are not taken over and stay null or false.
        jobId = job.jobId;
        jobName = job.jobName;
        useFor = job.useFor;
        subjectId = job.subjectId;
        subjectName = job.subjectName;
        paperId = job.paperId;
        publishType = job.publishType;
        targetType = job.targetType;
        startTime = job.startTime;
        endTime = job.endTime;
        limitTime = job.limitTime;
        publishAnswerTime = job.publishAnswerTime;
        remark = job.remark;
        // Creates a new list even when the job has no classes, so a taken-over job yields an empty
        // list rather than null.
        classIds = new ArrayList<>();
        if (job.classList != null) {
            for (ClassInfo classInfo : job.classList) {
                // Only the teaching class id of each ClassInfo is kept.
                classIds.add(classInfo.teachingClassId);
            }
        }
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getUseFor() {
        return useFor;
    }

    public void setUseFor(String useFor) {
        this.useFor = useFor;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public List<String> getClassIds() {
        return classIds;
    }

    public void setClassIds(List<String> classIds) {
        this.classIds = classIds;
    }

    public String getPaperId() {
        return paperId;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    public void setQuestionIds(List<String> questionIds) {
        this.questionIds = questionIds;
    }

    public List<TemplateInfo> getTemplate() {
        return template;
    }

    public void setTemplate(List<TemplateInfo> template) {
        this.template = template;
    }

    public boolean isShowCata() {
        return showCata;
    }

    public void setShowCata(boolean showCata) {
        this.showCata = showCata;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected PublishJobBean(Parcel in) {
        // Each read must match the write in the same place in writeToParcel, because one field out
        // of order shifts every later read. For example, swapping two adjacent strings swaps their
        // values, and reading a string where an int was written corrupts everything after it.
        jobId = in.readString();
        jobName = in.readString();
        useFor = in.readString();
        subjectId = in.readInt();
        subjectName = in.readString();
        // A list written as null comes back as null, not as an empty list.
        classIds = in.createStringArrayList();
        paperId = in.readString();
        publishType = in.readString();
        questionIds = in.createStringArrayList();
        // Uses TemplateInfo.CREATOR, so TemplateInfo must itself be Parcelable.
        template = in.createTypedArrayList(TemplateInfo.CREATOR);
        // Booleans travel as one byte, 1 for true and 0 for false; on reading, any nonzero byte
        // counts as true.
        showCata = in.readByte() != 0;
        targetType = in.readInt();
        startTime = in.readLong();
        endTime = in.readLong();
        limitTime = in.readLong();
        publishAnswerTime = in.readLong();
        remark = in.readString();
        // knowledgeIds travels as a Serializable, so the cast restores the ArrayList; a null list
        // comes back as null.
        knowledgeIds = (ArrayList<Integer>) in.readSerializable();
        questionSource = in.readString();
    }

    public static final Creator<PublishJobBean> CREATOR = new Creator<PublishJobBean>() {
        @Override
        public PublishJobBean createFromParcel(Parcel in) {
            return new PublishJobBean(in);
        }

        @Override
        public PublishJobBean[] newArray(int size) {
            return new PublishJobBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are inside, so this returns 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jobId);
        dest.writeString(jobName);
        dest.writeString(useFor);
        dest.writeInt(subjectId);
        dest.writeString(subjectName);
        dest.writeStringList(classIds);
        dest.writeString(paperId);
        dest.writeString(publishType);
        dest.writeStringList(questionIds);
        dest.writeTypedList(template);
        dest.writeByte((byte) (showCata ? 1 : 0));
        dest.writeInt(targetType);
        dest.writeLong(startTime);
        dest.writeLong(endTime);
        dest.writeLong(limitTime);
        dest.writeLong(publishAnswerTime);
        dest.writeString(remark);
        // The only field sent by Java serialization instead of a typed write; it matches
        // readSerializable in the constructor.
        dest.writeSerializable(knowledgeIds);
        dest.writeString(questionSource);
    }
}
