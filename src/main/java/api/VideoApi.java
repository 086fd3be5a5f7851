/*
 * Requests a course's video list, play info with and without a course id, and videos for a list of
 * ids. Every method shows a toast and returns when the network check fails, then calls showLoading
 * and adds ak to the common parameters. It posts under its own action with a ModelParser built
 * without a silent flag or tag. getPlayInfo alone makes a field optional.
 */
package api;

import android.content.Context;
import android.text.TextUtils;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.ResultVideoListByVideoIds;
import com.zaltano.acc369common.model.bean.ResultPlayInfo;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.framework.util.DensityUtil;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 视频接口
 *
 */
public class VideoApi extends BaseApi {

    /**
     * Private and created eagerly, with no null check in getInstance, so the single instance is
     * made when the class loads and cannot be replaced from outside.
     */
    private static VideoApi INSTANCE = new VideoApi();

    public static VideoApi getInstance(){
        return INSTANCE;
    }




    /**
     * 视频信息列表
     * @param context
     * @param handler
     * @param ak
     */
    public void getVideoInfoList(Context context, ApiHandler<ResultVideoInfoList> handler, String ak,String videoCourseId){
        // There is no silent option here, so a missing network always shows the toast.
        if(!DensityUtil.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        params.put("videoCourseId",videoCourseId);

        ModelParser parser = new ModelParser(context,handler,new ResultVideoInfoList());
        postJson(context, "video.info.list",params,parser);

    }
    /**
     * 视频播放信息
     * @param context
     * @param handler
     * @param ak
     */
    public void getPlayInfo(Context context, ApiHandler<ResultPlayInfo> handler, String ak,String videoId,String videoCourseId){
        if(!DensityUtil.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);

        // TextUtils.isEmpty treats null and "" alike. For example, videoCourseId "" sends only ak,
        // videoId and the common fields.
        if(!TextUtils.isEmpty(videoCourseId)) {
            params.put("videoCourseId",videoCourseId);
        }
        params.put("videoId",videoId);

        ModelParser parser = new ModelParser(context,handler,new ResultPlayInfo());
        postJson(context, "video.playInfo.get",params,parser);

    }

    /**
     * 视频播放信息
     * @param context
     * @param handler
     * @param ak
     */
    public void getPlayInfoNoAuth(Context context, ApiHandler<ResultPlayInfo> handler, String ak,String videoId){
        if(!DensityUtil.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);


        // Same fields as getPlayInfo except videoCourseId, posted to a different action name.
        params.put("videoId",videoId);

        ModelParser parser = new ModelParser(context,handler,new ResultPlayInfo());
        postJson(context, "video.playInfo.get.noauth",params,parser);

    }




    /**
     * 根据视频ID查询视频列表
     * @param context
     * @param handler
     * @param ak
     */
    public void getVideoListByVideoIds(Context context, ApiHandler<ResultVideoListByVideoIds> handler, String ak, List videoIds){
        if(!DensityUtil.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        // videoIds is a raw List, so element types are unchecked, and the list is put into the map
        // as passed.
        params.put("videoIds",videoIds);

        ModelParser parser = new ModelParser(context,handler,new ResultVideoListByVideoIds());
        postJson(context, "video.list.by.videoIds",params,parser);

    }


}
