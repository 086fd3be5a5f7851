/*
 * Builds and sends the teacher-side job requests: random papers and questions, publishing and
 * editing jobs, job lists and statistics, job question lists, annotation, and the temporary
 * question list. Each method fills a fresh HashMap, first with addCommonParams and the ak key,
 * then with its own fields. It hands the map to postJson with a method name and a ModelParser that
 * wraps the caller's handler, a new result bean and, where one is given, the request code. Most
 * methods first check DensityUtil.isNetworkAvailable, and most of those then call showLoading.
 * When offline they only show the checkNetwork toast and send nothing. Callers reach the methods
 * through the shared static instance.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import app.network.ModelParser;
import app.util.ToastUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.ResultJobClassStatistics;
import com.zaltano.acc369common.model.bean.ResultJobInfo;
import com.zaltano.acc369common.model.bean.ResultJobStudentStatistics;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.ResultTeacherJobPublish;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 教师端练习管理相关接口
 */
public class TeacherJobApi extends BaseApi {
    /**
     * Single shared instance, created when the class loads and returned by getInstance; the
     * methods keep no state between calls, so every request depends only on its arguments.
     */
    public static TeacherJobApi instance = new TeacherJobApi();

    public static TeacherJobApi getInstance() {
        return instance;
    }

    /**
     * 随机抽题组卷
     *
     * @param mContext
     * @param apiHandler
     * @param ak
     * @param subjectId
     * @param paperTemplateId
     * @param template
     * @param knowledgeIds
     * @param knowledgeType
     * @param visibleRange
     * @param source
     * @param requestCode
     */
    public void getRandomPaper(Context mContext, Handler apiHandler, String ak, int subjectId, String paperTemplateId,
                               List<TemplateInfo> template, List<Integer> knowledgeIds, int knowledgeType, int visibleRange, String source, int requestCode) {
        // This method posts with no network check and no showLoading call, and it takes a plain
        // Handler rather than an ApiHandler.
        HashMap<String, Object> map = new HashMap<>();
        addCommonParams(map);
        map.put(RequestParams.AK_KEY, ak);
        map.put("subjectId", subjectId);
        map.put("paperTemplateId", paperTemplateId);
        map.put("knowledgeIds", knowledgeIds);
        map.put("template", template);
        map.put("knowledgeType", knowledgeType);
        map.put("source", source);
        // visibleRange is sent only when it is positive. For example, 0 or -1 leaves the key out.
        // getRandomQuestions and searchJobQuestions still send 0 and drop only negative values.
        if (visibleRange > 0) {
            map.put("visibleRange", visibleRange);
        }
        // The parser gets a new ExamResultInfo to fill and the caller's int requestCode, and it is
        // handed the plain Handler as given.
        postJson(mContext, "teacher.job.paper.random.get", map, new ModelParser(mContext, apiHandler, new ExamResultInfo(), requestCode));
    }

    /**
     * Requests count random questions of one questionType for a subject, passing
     * exceptedQuestionIds along with the request. The result is parsed into an ExamResultInfo.
     */
    public void getRandomQuestions(Context mContext, ApiHandler<ExamResultInfo> apiHandler, String ak, int subjectId, String questionType, int count, List<Integer> knowledgeIds,
                                   int knowledgeType, int visibleRange, String source, List<String> exceptedQuestionIds, int requestCode) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("subjectId", subjectId);
            map.put("questionType", questionType);
            map.put("count", count);
            // With a null or empty knowledgeIds list, both knowledge keys are still put, with null
            // values, so knowledgeType is given a number only when ids exist. For example, an
            // empty list with knowledgeType 2 puts knowledgeType as null.
            if (CollectionUtil.isEmpty(knowledgeIds)) {
                map.put("knowledgeIds", null);
                map.put("knowledgeType", null);
            } else {
                map.put("knowledgeIds", knowledgeIds);
                map.put("knowledgeType", knowledgeType);
            }
            map.put("source", source);
            // exceptedQuestionIds is put as given, even when null or empty.
            map.put("exceptedQuestionIds", exceptedQuestionIds);
            // Here only a negative visibleRange drops the key, so 0 is sent, unlike in
            // getRandomPaper.
            if (visibleRange >= 0) {
                map.put("visibleRange", visibleRange);
            }

            postJson(mContext, "teacher.job.questions.random.get", map, new ModelParser(mContext, apiHandler, new ExamResultInfo(), requestCode));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

    /**
     * 布置作业
     *
     * @param mContext
     * @param apiHandler
     * @param ak
     * @param jobName
     * @param useFor
     * @param subjectId
     * @param publishAnswerTime
     * @param startTime
     * @param endTime
     * @param limitTime
     * @param targetType
     * @param classIds
     * @param classStudentUserIds
     * @param paperId           试卷id
     * @param paperTemplateId   试卷模板id
     * @param questionIds       试题id
     * @param remark
     */
    public void publishJob(Context mContext, ApiHandler<ResultTeacherJobPublish> apiHandler, String ak, String jobName, String useFor, int subjectId,
                           long publishAnswerTime, long startTime, long endTime, long limitTime, int targetType, List<String> classIds,
                           List<Map<String, Object>> classStudentUserIds, String paperId, String paperTemplateId, List<String> questionIds,
                           String remark, int needAnnotation) {

        // Every argument below is put unconditionally, so negative times, null ids and null lists
        // are sent as they are. publishJobWithTemplates is the variant that leaves out negative
        // times and a negative targetType.
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("jobName", jobName);
            map.put("useFor", useFor);
            map.put("subjectId", subjectId);
            map.put("publishAnswerTime", publishAnswerTime);
            map.put("startTime", startTime);
            map.put("endTime", endTime);
            map.put("limitTime", limitTime);
            map.put("targetType", targetType);
            map.put("classIds", classIds);
            // classStudentUserIds is a list of maps put as given; its entries are not checked
            // here.
            map.put("classStudentUserIds", classStudentUserIds);
            map.put("paperId", paperId);
            map.put("paperTemplateId", paperTemplateId);
            map.put("questionIds", questionIds);
            map.put("remark", remark);
            // needAnnotation is sent as a plain int. publishJobWithTemplates has no such field.
            map.put("needAnnotation", needAnnotation);
            // No request code is given to this parser, unlike the list and question requests.
            postJson(mContext, "teacher.job.publish", map, new ModelParser(mContext, apiHandler, new ResultTeacherJobPublish()));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }

    }


    /**
     * 获取作业列表
     *
     * @param mContext
     * @param apiHandler
     * @param ak
     * @param useFor
     * @param pageNum
     * @param pageSize
     * @param subjectId
     * @param jobName
     * @param requestCode
     */
    public void getJobList(Context mContext, ApiHandler<ResultJobInfo> apiHandler, String ak, String classId, String useFor,
                           int pageNum, int pageSize, int subjectId, String jobName, long collectUserId, boolean requestCode) {
        // Only useFor, pageNum and pageSize are always sent; the other filters are added only when
        // they carry a value.
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("useFor", useFor);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);

            // -1 is the only subjectId that means no subject filter. Any other number, including
            // 0, is sent.
            if (subjectId != -1) {
                map.put("subjectId", subjectId);
            }
            // jobName is left out when it is null or empty, so no empty name filter is sent.
            if (!TextUtils.isEmpty(jobName)) {
                map.put("jobName", jobName);
            }
            // collectUserId is sent only when positive, so 0 or a negative id leaves it out.
            if(collectUserId > 0){
                map.put("collectUserId", collectUserId);
            }
            // classId is optional here, while getJobStudentStatistics always sends it.
            if(!TextUtils.isEmpty(classId)){
                map.put("classId", classId);
            }

            // requestCode is a boolean in this method and is passed unchanged to the ModelParser
            // overload that takes one.
            postJson(mContext, "teacher.job.list", map, new ModelParser(mContext, apiHandler, new ResultJobInfo(), requestCode));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }


    /**
     * 教师端获取单个作业对应班级的统计结果列表
     *
     * @param mContext
     * @param apiHandler
     * @param ak
     * @param jobId
     */
    public void getJobClassStatistics(Context mContext, ApiHandler<ResultJobClassStatistics> apiHandler, String ak, String jobId) {
        // Sends only jobId besides the common fields and the key, and parses the reply into
        // ResultJobClassStatistics.
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("jobId", jobId);
            postJson(mContext, "teacher.job.class.statistics", map, new ModelParser(mContext, apiHandler, new ResultJobClassStatistics()));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

    /**
     * @param mContext
     * @param apiHandler
     * @param ak
     * @param studentUserId
     * @param useFor
     * @param pageNum
     * @param pageSize
     * @param subjectIds
     * @param classId
     * @Description: 获取学生作业统计结果列表
     */
    public void getJobStudentStatisticsList(Context mContext, ApiHandler<ResultJobStudentStatistics> apiHandler, String ak, long studentUserId,
                                            String useFor, int pageNum, int pageSize, List<Integer> subjectIds, String classId, boolean requestCode) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            // studentUserId and useFor are always sent, even when studentUserId is 0.
            map.put("studentUserId", studentUserId);
            map.put("useFor", useFor);
            // subjectIds is sent only when non-null with at least one element, so an empty list
            // omits the key.
            if (subjectIds != null && subjectIds.size() > 0) {
                map.put("subjectIds", subjectIds);
            }

            // classId is left out when it is null or empty.
            if (!TextUtils.isEmpty(classId)) {
                map.put("classId", classId);
            }
            // As in getJobList, the boolean requestCode is passed through to the parser.
            postJson(mContext, "teacher.job.student.statistics.list", map, new ModelParser(mContext, apiHandler, new ResultJobStudentStatistics(), requestCode));

        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

    /**
     * 教师端按班级 统计的作业统计结果
     *
     * @param mContext
     * @param apiHandler
     * @param ak
     * @param jobId
     * @param classId
     * @param pageNum
     * @param pageSize
     * @param requestCode
     */
    public void getJobStudentStatistics(Context mContext, ApiHandler<ResultJobStudentStatistics> apiHandler, String ak, String jobId, String classId, int pageNum, int pageSize, boolean requestCode) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            // jobId and classId are both always sent, even when null; the paging values go in
            // unchanged.
            map.put("jobId", jobId);
            map.put("classId", classId);
            postJson(mContext, "teacher.job.student.statistics", map, new ModelParser(mContext, apiHandler, new ResultJobStudentStatistics(), requestCode));

        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }


    /**
     * @Title: getJobQuestionList
     * @Description: 获取指定作业下的试题列表
     */
    public void getJobQuestionList(Context mContext, Handler apiHandler, String ak, String jobId, String paperId, String useFor,
                                   long studentId, int requestCode) {
        // This method checks the network but does not call showLoading, and it takes a plain
        // Handler.
        if (DensityUtil.isNetworkAvailable(mContext)) {
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("jobId", jobId);                    // 作业id
            map.put("paperId", paperId);                // 试卷id
            map.put("useFor", useFor);
            // studentId is added only when positive, so 0 requests the question list without a
            // student.
            if (studentId > 0) {
                map.put("studentId", studentId);
            }
            // The reply is parsed into an ExamResultInfo with the caller's int requestCode.
            postJson(mContext, "teacher.job.questionlist.get", map, new ModelParser(mContext, apiHandler, new ExamResultInfo(), requestCode));

        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }

    }

    /**
     * @Title: completeAnnotation
     * @Description: 批改完成
     */
    public void completeAnnotation(Context mContext, ApiHandler<ResultStateInfo> apiHandler, String ak, String jobId) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("jobId", jobId);                    // 作业id
            // Sends only jobId; the reply is a ResultStateInfo, with no request code.
            postJson(mContext, "teacher.job.annotation.complete", map, new ModelParser(mContext, apiHandler, new ResultStateInfo()));

        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

    /**
     * @Title: submitAnnotation
     * @Description: 批改提交
     */
    public void submitAnnotation(Context mContext, ApiHandler<ResultStateInfo> apiHandler, String ak, String jobId, long studentUserId, List<Map<String, String>> annotationList) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("jobId", jobId);                        // 作业id
            map.put("studentUserId", studentUserId);    // 学生id
            // annotationList is put as given, each entry a map of strings. The list is neither
            // checked nor copied here before it is handed to postJson.
            map.put("annotationList", annotationList);
            postJson(mContext, "teacher.job.answer.annotation", map, new ModelParser(mContext, apiHandler, new ResultStateInfo()));

        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }


    /**
     * 搜索组卷试题
     *
     * @param mContext
     * @param apiHandler
     * @param ak
     * @param subjectId
     * @param knowledgeIds
     * @param knowledgeType
     * @param difficultyType
     * @param visibleRange
     * @param source
     * @param questionType
     * @param content
     * @param pageNum
     * @param pageSize
     * @param requestCode
     */
    public void searchJobQuestions(Context mContext, Handler apiHandler, String ak, int subjectId, List<Integer> knowledgeIds,
                                   int knowledgeType, String difficultyType, int visibleRange, String source, String questionType, String content, int pageNum,
                                   int pageSize, List<String> exceptedQuestionIds, int requestCode) {
        // This method checks the network but calls no showLoading, and it takes a plain Handler.
        if (DensityUtil.isNetworkAvailable(mContext)) {
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("subjectId", subjectId);
            // knowledgeType is sent only together with a non-empty knowledgeIds list, and is left
            // out otherwise.
            if (!CollectionUtil.isEmpty(knowledgeIds)) {
                map.put("knowledgeIds", knowledgeIds);
                map.put("knowledgeType", knowledgeType);
            }
            // Each text filter below is omitted when null or empty. For example, difficultyType ""
            // and content null send neither key.
            if (!TextUtils.isEmpty(difficultyType)) {
                map.put("difficultyType", difficultyType);
            }

            // visibleRange 0 is sent; only a negative value drops it.
            if (visibleRange >= 0) {
                map.put("visibleRange", visibleRange);
            }
            if (!TextUtils.isEmpty(source)) {
                map.put("source", source);
            }
            if (!TextUtils.isEmpty(questionType)) {
                map.put("questionType", questionType);
            }

            if (!TextUtils.isEmpty(content)) {
                map.put("content", content);
            }

            // exceptedQuestionIds and the paging values are always sent, even when the list is
            // null.
            map.put("exceptedQuestionIds", exceptedQuestionIds);
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);

            postJson(mContext, "teacher.job.list.questions", map, new ModelParser(mContext, apiHandler, new ExamResultInfo(), requestCode));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

    /**
     * @Title: getTempQuestionList
     * @Description: 教师获取缓存的题列表
     */
    public void getTempQuestionList(Context mContext, ApiHandler<ExamResultInfo> apiHandler, String ak, int subjectId, boolean simple, int requestCode) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("subjectId", subjectId);
            // The simple flag is sent as a boolean alongside the subject.
            map.put("simple", simple);
            postJson(mContext, "teacher.job.questions.temp.list", map, new ModelParser(mContext, apiHandler, new ExamResultInfo(), requestCode));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

    /**
     * @Title: modifyTempQuestions
     * @Description: 教师修改缓存试卷的试题列表
     */
    public void modifyTempQuestions(Context mContext, Handler apiHandler, String ak, int subjectId, List<String> questionIds, int requestCode) {

        // This method sends no network check or showLoading, and it takes a plain Handler.
        HashMap<String, Object> map = new HashMap<>();
        addCommonParams(map);
        map.put(RequestParams.AK_KEY, ak);
        map.put("subjectId", subjectId);
        // The payload is the same as in deleteTempQuestions; only the method name sent to postJson
        // differs.
        map.put("questionIds", questionIds);
        postJson(mContext, "teacher.job.questions.temp.modify", map, new ModelParser(mContext, apiHandler, new ExamResultInfo(), requestCode));

    }


    /**
     * @Title: deleteTempQuestions
     * @Description: 教师删除缓存试卷的试题列表
     */
    public void deleteTempQuestions(Context mContext, Handler apiHandler, String ak, int subjectId, List<String> questionIds, int requestCode) {
        // This method sends no network check or showLoading. questionIds is put as given, even
        // when null or empty.
        HashMap<String, Object> map = new HashMap<>();
        addCommonParams(map);
        map.put(RequestParams.AK_KEY, ak);
        map.put("subjectId", subjectId);
        map.put("questionIds", questionIds);
        postJson(mContext, "teacher.job.questions.temp.delete", map, new ModelParser(mContext, apiHandler, new ExamResultInfo(), requestCode));
    }

    /**
     * 按模板布置作业，时间和目标类型为负数时不提交
     */
    public void publishJobWithTemplates(Context mContext, ApiHandler<ResultTeacherJobPublish> apiHandler, String ak, String jobName, String useFor, int subjectId,
                                        long publishAnswerTime, long startTime, long endTime, long limitTime, int targetType, List<String> classIds,
                                        List<Map<String, Object>> classStudentUserIds, String paperId, String paperTemplateId, List<TemplateInfo> template, List<String> questionIds,
                                        String remark, String publishType, String jobState, String jobId) {

        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("jobName", jobName);
            map.put("useFor", useFor);
            map.put("subjectId", subjectId);
            // Each time value and targetType is sent only when >= 0, so -1 drops the key while 0
            // is still sent. For example, startTime -1 and endTime 0 send endTime only.
            if (publishAnswerTime >= 0) {
                map.put("publishAnswerTime", publishAnswerTime);
            }
            if (startTime >= 0) {
                map.put("startTime", startTime);
            }
            if (endTime >= 0) {
                map.put("endTime", endTime);
            }
            if (limitTime >= 0) {
                map.put("limitTime", limitTime);
            }
            if (targetType >= 0) {
                map.put("targetType", targetType);
            }
            // The lists and strings from here on are put even when null, unlike the checked
            // numbers above.
            map.put("classIds", classIds);
            map.put("classStudentUserIds", classStudentUserIds);
            map.put("paperId", paperId);
            map.put("paperTemplateId", paperTemplateId);
            map.put("template", template);
            map.put("questionIds", questionIds);
            map.put("remark", remark);

            // publishType, jobState and jobId are added on top of the publishJob fields, and no
            // needAnnotation key is sent.
            map.put("publishType", publishType);
            map.put("jobState", jobState);
            map.put("jobId", jobId);
            // The reply is parsed into ResultTeacherJobPublish with no request code.
            postJson(mContext, "teacher.job.publish.new", map, new ModelParser(mContext, apiHandler, new ResultTeacherJobPublish()));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }

    }


    /**
     * @Title: editJob
     * @Description: 修改作业
     */
    public void editJob(Context mContext, ApiHandler<ResultStateInfo> apiHandler, String ak, String jobId, String jobName, long startTime, long endTime, String remark, long publishAnswerTime) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("jobId", jobId);
            map.put("jobName", jobName);
            // The times are sent unconditionally here, so a negative startTime or
            // publishAnswerTime goes out as given.
            map.put("startTime", startTime);
            map.put("endTime", endTime);
            map.put("remark", remark);
            map.put("publishAnswerTime", publishAnswerTime);

            // The reply is a ResultStateInfo, with no request code.
            postJson(mContext, "teacher.job.edit", map, new ModelParser(mContext, apiHandler, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

}
