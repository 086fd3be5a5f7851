/*
 * Sends teacher statistics requests: knowledge-point statistics, job statistics for a class,
 * question statistics for a job, and the teacher's summaries of chosen students. Each method
 * checks network availability, calls showLoading, and builds a HashMap with addCommonParams and
 * the ak key. It then posts the map through postJson with a ModelParser holding the caller's
 * ApiHandler and a new result bean. When offline it only shows the checkNetwork toast. Every
 * parameter is put unconditionally, so nulls and zero values are sent as given.
 */
package api;

import android.content.Context;

import app.network.ModelParser;
import app.util.ToastUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.ResultTeacherStatisticsStudentSummaryList;
import com.zaltano.acc369common.model.bean.ResultChapterStatisticsList;
import com.zaltano.acc369common.model.bean.ResultClassQuestionStatistics;
import com.zaltano.acc369common.model.bean.ResultStatisticsClassJobList;
import com.zaltano.framework.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

public class TeacherStatisticsApi extends BaseApi {

    /**
     * Shared instance returned by getInstance; the methods keep no state between calls.
     */
    public static TeacherStatisticsApi instance = new TeacherStatisticsApi();

    public static TeacherStatisticsApi getInstance() {
        return instance;
    }

    /**
     * @Description: 知识点统计
     */
    public void getChapterStatistics(Context mContext, ApiHandler<ResultChapterStatisticsList> apiHandler, String ak,
                                     int subjectId, String classId,int knowledgeType) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("subjectId", subjectId);
            // classId and knowledgeType are sent even when null or 0; there are no optional keys
            // here.
            map.put("classId",classId);
            map.put("knowledgeType",knowledgeType);
            postJson(mContext, "teacher.statistics.class.chapter.list", map,
                    new ModelParser(mContext, apiHandler, new ResultChapterStatisticsList()));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

    /**
     * @Description: 班级作业统计
     */
    public void getClassJobStatistics(Context mContext, ApiHandler<ResultStatisticsClassJobList> apiHandler, String ak,
                                      int subjectId, String classId,String useFor,int pageNum,int pageSize) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("subjectId", subjectId);
            map.put("classId",classId);
            map.put("useFor",useFor);
            // Paging values are passed through as given, with no bounds check.
            map.put("pageNum", pageNum);
            map.put("pageSize", pageSize);
            postJson(mContext, "teacher.statistics.class.job.list", map,
                    new ModelParser(mContext, apiHandler, new ResultStatisticsClassJobList()));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

    /**
     * @Description: 班级试题统计
     */
    public void getClassQuestionStatistics(Context mContext, ApiHandler<ResultClassQuestionStatistics> apiHandler, String ak,
                                           String classId,String jobId) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY, ak);
            map.put("classId",classId);
            // Both ids are sent as given, even when null.
            map.put("jobId",jobId);

            postJson(mContext, "teacher.statistics.class.question.list", map,
                    new ModelParser(mContext, apiHandler, new ResultClassQuestionStatistics()));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

    /**
     * @Description: 获取教师对学生的评价列表
     */
    public void getStudentSummaryList(Context mContext, ApiHandler<ResultTeacherStatisticsStudentSummaryList> apiHandler,
                                      String ak , String classId , int subjectId , List<Long> userIds) {
        if (DensityUtil.isNetworkAvailable(mContext)) {
            showLoading(apiHandler);
            HashMap<String, Object> map = new HashMap<>();
            addCommonParams(map);
            map.put(RequestParams.AK_KEY,ak);
            map.put("classId",classId);
            map.put("subjectId",subjectId);
            // userIds is put as given, so a null or empty list is still sent under the key.
            map.put("userIds",userIds);
            postJson(mContext, "teacher.statistics.student.summary.list", map,
                    new ModelParser(mContext, apiHandler, new ResultTeacherStatisticsStudentSummaryList()));
        } else {
            ToastUtil.showToast(mContext, R.string.checkNetwork);
        }
    }

}
