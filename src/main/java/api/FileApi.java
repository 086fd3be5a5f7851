/*
 * Looks up a stored file's information by its id through one shared instance. With a network, it
 * signals loading on the handler and posts the token and file id to file.info.get. Without a
 * network, it only shows a check-network toast.
 */
package api;

import android.content.Context;

import app.network.ModelParser;
import app.util.ToastUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultFileInfoGet;
import com.zaltano.framework.util.DensityUtil;

import java.util.HashMap;

public class FileApi extends BaseApi {
    private static FileApi instance = new FileApi();

    public static FileApi getInstance() {
        return instance;
    }

    /**
     * 获取文件信息
     */
    public void getFileInfo(Context ctx, ApiHandler<ResultFileInfoGet> handler, String ak, String fileId) {
        // When offline, the handler is never called, so a screen waiting on it for a result or an
        // end to loading gets no callback.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("fileId", fileId);
            postJson(ctx, "file.info.get", paramMap, new ModelParser(ctx, handler, new ResultFileInfoGet()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }



}
