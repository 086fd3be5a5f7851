/*
 * Requests the banner list for one organId and position and delivers it as a ResultBannerList to
 * the ApiHandler. It follows the same network check, loading, parameters and post order as the
 * other request classes.
 */
package api;

import android.content.Context;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.ResultBannerList;
import com.zaltano.framework.util.DensityUtil;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;

/**
 * banner
 *
 */

public class BannerApi extends BaseApi {

    /**
     * Eager singleton; getInstance rebuilds it only if the public field has been set to null.
     */
    public static BannerApi INSTANCE = new BannerApi();

    public static BannerApi getInstance() {
        if (INSTANCE == null) INSTANCE = new BannerApi();
        return INSTANCE;
    }

    /**
     * 查询轮播列表信息
     *
     * @param context
     * @param handler
     */
    public void getBannerList(Context context, ApiHandler<ResultBannerList> handler,
                              String ak, String organId, String position, boolean silent) {
        // silent hides only the toast; the early return still skips loading and the request.
        if (!DensityUtil.isNetworkAvailable(context)) {
            if (!silent) ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }

        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY, ak);
        // HashMap accepts null, so a null organId or position is stored under its key rather than
        // left out.
        params.put("organId",organId);
        params.put("position",position);

        ModelParser parser = new ModelParser(context, handler, new ResultBannerList(),silent);
        postJson(context, "banner.list", params, parser);
    }
}
