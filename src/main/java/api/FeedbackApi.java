/*
 * Sends a user's feedback text to the server's feedback.add method as a JSON post, reached through
 * one shared instance of the class.
 */
package api;

import android.content.Context;

import app.network.ModelParser;

import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultStateInfo;

import java.util.HashMap;

/**
 * 文件名：FeedbackApi
 * <p>
 * 描述：反馈接口
 */

public class FeedbackApi extends BaseApi {
    /**
     * Shared instance, created when the class loads; it is public and not final, so other code can
     * replace it.
     */
    public static FeedbackApi instance = new FeedbackApi();

    public static FeedbackApi getInstance() {
        return instance;
    }

    /**
     * 提交反馈
     * @param ak : 用户身份令牌
     * @param content : 反馈内容
     * @param appType : 应用类型
     */
    public void addFeedback(Context ctx, ApiHandler<ResultStateInfo> handler,String ak,String content, String appType) {
        // Unlike the other request methods in this package, no network check or loading signal
        // comes first: the map is built and posted at once, even when the device is offline.
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        this.addCommonParams(paramMap);
        paramMap.put(RequestParams.AK_KEY, ak);
        paramMap.put("content", content);
        paramMap.put("appType", appType);
        postJson(ctx, "feedback.add", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
    }


}
