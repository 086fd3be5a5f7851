/*
 * Wraps the job and exam server methods: publishing jobs, listing them, loading a paper's
 * questions, submitting answers, fetching a result and listing chapter statistics. Each method
 * builds a HashMap that starts with the common parameters, adds the access token and its own
 * fields, and posts it as JSON with a ModelParser. That parser gets the caller's handler and a new
 * instance of the expected result type. Some methods take a typed ApiHandler and call showLoading
 * first. Others take a plain Android Handler and pass an int flag on to the parser unchanged. Only
 * some of the methods check the network before sending.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import app.network.ModelParser;
import app.util.ToastUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.ResultChapterStatisticsList;
import com.zaltano.acc369common.model.bean.ResultJobInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 描述：作业、考试接口
 */

public class JobApi extends BaseApi {
    /**
     * Created when the class loads; getInstance builds a new one only if this field is null.
     */
    private static JobApi instance = new JobApi();

    public static JobApi getInstance() {
        if (instance == null) {
            instance = new JobApi();
        }
        return instance;
    }

    /**
     * 发布作业或考试
     */
    public void publishJobs(Context ctx, Handler handler, String ak, List<String> jobIdList) {
        // With a plain Handler there is no showLoading, so a Message whose what is R.id.doGetting
        // is sent to the handler before the request is posted; the handler's own code must react
        // to that value.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            Message msg = new Message();
            msg.what = R.id.doGetting;
            handler.sendMessage(msg);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            // The whole list of job ids is put as one value under jobIds, and nothing here rejects
            // an empty or null list.
            paramMap.put("jobIds", jobIdList);
            postJson(ctx, "jobs.publish", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 获取作业信息列表
     * @param classId : 为空时不按班级筛选
     */
    public void getJobInfoList(Context ctx, ApiHandler<ResultJobInfo> handler, String ak,
                               String classId, List<Integer> subjectIds, String useFor, List<String> states,
                               int pageNum, int pageSize) {
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            // subjectIds is left out of the map when CollectionUtil.isEmpty reports it empty, so
            // the server gets no subject field at all. states, by contrast, is put even when it is
            // null.
            if(!CollectionUtil.isEmpty(subjectIds)){
                paramMap.put("subjectIds", subjectIds);
            }
            paramMap.put("useFor", useFor);
            paramMap.put("states", states);
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            // TextUtils.isEmpty is true for both null and "", so either value leaves classId out
            // of the request and the list is not filtered by class, as the javadoc states.
            if (!TextUtils.isEmpty(classId)){
                paramMap.put("classId", classId);
            }
            postJson(ctx, "job.info.list", paramMap, new ModelParser(ctx, handler, new ResultJobInfo()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 获取作业题目列表
     * @param ak : 用户身份令牌
     * @param jobId : 考试ID
     * @param paperId : 试卷ID
     * @param useFor : 用途
     * @param isSubmit : 是否需要解析
     */
    public void getJobQuestionList(Context ctx, Handler handler, String ak,
                                   String jobId, String paperId,
                                   String useFor, boolean isSubmit, int flag) {
        // No loading signal is sent here, neither showLoading nor a doGetting message, so the
        // caller must show any progress itself.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("jobId", jobId);
            paramMap.put("paperId", paperId);
            // The isSubmit argument travels under the key needAnalysis. For example, passing true
            // asks for the questions with their analysis.
            paramMap.put("needAnalysis", isSubmit);
            paramMap.put("useFor", useFor);
            // flag goes to the parser unchanged together with a new ExamResultInfo, the same
            // result type that getJobPaperResult parses into.
            postJson(ctx, "job.questionlist.get", paramMap, new ModelParser(ctx, handler, new ExamResultInfo(), flag));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 提交试卷
     * @param ak : 用户身份令牌
     * @param jobId : 考试ID
     * @param cardId : 答题卡ID
     * @param answerList : 作答信息
     * @param evalType : 是否提交
     */
    public void submitJobAnswer(Context ctx, Handler handler, String ak, String jobId,
                                String cardId, List<Question> answerList, int evalType, int flag) {
        // There is no network check in this method, so the post is attempted even when offline and
        // no toast is shown.
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        this.addCommonParams(paramMap);
        paramMap.put(RequestParams.AK_KEY, ak);
        paramMap.put("jobId", jobId);
        paramMap.put("cardId", cardId);
        // evalType is an int sent under the key isSubmit; it is not converted to a boolean.
        paramMap.put("isSubmit", evalType);

        // The Question list is first passed through PaperUtil.getAnwserInfoList, and the posted
        // answers field holds that helper's return value, not the Question objects.
        paramMap.put("answers", PaperUtil.getAnwserInfoList(answerList));
        postJson(ctx, "job.answer.submit", paramMap, new ModelParser(ctx, handler, new ResultStateInfo(), flag));
    }

    /**
     * 获取考试结果
     * @param ak : 用户身份令牌
     * @param jobId : 考试ID
     */
    public void getJobPaperResult(Context ctx, Handler handler, String ak, String jobId, int flag) {
        // Like submitJobAnswer, this method skips the network check.
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        this.addCommonParams(paramMap);
        paramMap.put(RequestParams.AK_KEY, ak);
        // The job id is stored under the RequestParams.JOB_ID_KEY constant, not under the literal
        // jobId key used by the other methods in this file.
        paramMap.put(RequestParams.JOB_ID_KEY, jobId);
        postJson(ctx, "job.paperresult.get", paramMap, new ModelParser(ctx, handler, new ExamResultInfo(), flag));
    }

    /**
     * 章节统计列表
     * @param ak : 用户身份令牌
     * @param subjectId : 教材ID
     * @param knowledgeType : 知识点版本
     */
    public void getJobChapterStatistics(Context ctx, ApiHandler<ResultChapterStatisticsList> handler, String ak,int subjectId, int knowledgeType) {
        // Only this method and the two list and publish calls above show a toast when offline; the
        // flag-based fetch and submit methods differ, so check each before reusing one.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            // subjectId and knowledgeType are ints and are boxed into Integer values in the map;
            // subjectId uses the shared SUBJECT_ID_KEY constant.
            paramMap.put(RequestParams.SUBJECT_ID_KEY, subjectId);
            paramMap.put("knowledgeType", knowledgeType);
            postJson(ctx, "job.chapter.statistics.list", paramMap, new ModelParser(ctx, handler, new ResultChapterStatisticsList()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

}
