/*
 * Fetches course tags, a paged course list, a course's videos and one video's play info. All four
 * methods share one sequence. Each returns early, with a toast unless silent, when the network
 * check fails, then calls showLoading. It puts ak and the method's ids into the common parameters.
 * Finally it posts under its action with a ModelParser given the silent flag and a new result
 * model.
 */
package api;

import android.content.Context;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultCourseInfoList;
import com.zaltano.acc369common.model.bean.ResultCourseTagList;
import com.zaltano.acc369common.model.bean.ResultVideoInfo;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.framework.util.DensityUtil;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;

/**
 * 课程相关接口
 *
 */
public class CourseApi extends BaseApi {

    /**
     * Eager singleton; getInstance rebuilds it only if the public field has been set to null.
     */
    public static CourseApi INSTANCE=new CourseApi();

    public static CourseApi getInstance(){
        if(INSTANCE==null) INSTANCE=new CourseApi();
        return INSTANCE;
    }


    /**
     * 查询课程标签列表
     *
     */
    public void getCourseTagList(Context context, ApiHandler<ResultCourseTagList> handler,
                                 String ak, String tagId, boolean silent){
        // With silent true and no network nothing happens at all: no toast, no loading and no
        // callback.
        if(!DensityUtil.isNetworkAvailable(context)) {
            if(!silent) ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        // A null tagId is stored as a null value under its key rather than left out.
        params.put("tagId",tagId);
        ModelParser parser = new ModelParser(context, handler, new ResultCourseTagList(),silent);
        postJson(context, "course.tag.list",params,parser);
    }

    /**
     * 查询课程列表信息
     *
     */
    public void getCourseInfoList(Context context, ApiHandler<ResultCourseInfoList> handler,
                                  int pageNum, int pageSize, String ak, String tagId, boolean silent){
        if(!DensityUtil.isNetworkAvailable(context)) {
            if(!silent) ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }

        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        // pageNum and pageSize are autoboxed and not range-checked, so zero or negative values are
        // sent as given.
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        params.put("tagId",tagId);

        ModelParser parser = new ModelParser(context, handler, new ResultCourseInfoList(),silent);
        postJson(context, "course.info.list",params,parser);
    }

    /**
     * 获取课程视频列表
     *
     */
    public void getCourseVideoList(Context context, ApiHandler<ResultVideoInfoList> handler,
                                   String ak, String courseId,boolean silent){
        if(!DensityUtil.isNetworkAvailable(context)) {
            if(!silent) ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }

        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        // courseId is always put, even when null or empty, unlike VideoApi.getPlayInfo, which
        // drops an empty course id.
        params.put("courseId",courseId);

        ModelParser parser = new ModelParser(context, handler, new ResultVideoInfoList(),silent);
        postJson(context, "course.video.list",params,parser);
    }

    /**
     * 获取视频播放信息
     *
     */
    public void getCourseVideoPlayInfo(Context context, ApiHandler<ResultVideoInfo> handler,
                                       String ak, String videoId,String courseId, boolean silent){
        if(!DensityUtil.isNetworkAvailable(context)) {
            if(!silent) ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }

        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        params.put("videoId",videoId);
        params.put("courseId",courseId);

        ModelParser parser = new ModelParser(context, handler, new ResultVideoInfo(),silent);
        postJson(context, "course.video.playinfo",params,parser);
    }

}
