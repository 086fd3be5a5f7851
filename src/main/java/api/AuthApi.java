/*
 * Sends three authorisation requests, each parsed into a ResultAuthPlatformInfo and delivered
 * through the given ApiHandler: fetch platform info, log in with a mobile number, and bind with
 * loginId and password. Every method follows the same order. It checks the network, calls
 * showLoading and builds a parameter map from the shared fields plus ak. It then posts the map
 * under an action name with a ModelParser that carries the silent flag.
 */
package api;

import android.content.Context;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultAuthPlatformInfo;
import com.zaltano.framework.util.DensityUtil;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;

/**
 * 授权接口
 *
 */
public class AuthApi extends BaseApi {

    /**
     * Created eagerly; because the field is public and not final, getInstance builds a new one if
     * it has been set to null.
     */
    public static AuthApi INSTANCE=new AuthApi();

    public static AuthApi getInstance(){
        if(INSTANCE==null) INSTANCE=new AuthApi();
        return INSTANCE;
    }

    public void getAuthPlatformInfo(Context context, ApiHandler<ResultAuthPlatformInfo> handler, String ak, boolean silent){
        // With no network the call returns before showLoading or any handler message, so the
        // handler sees nothing; silent only suppresses the toast.
        if(!DensityUtil.isNetworkAvailable(context)) {
            if(!silent) ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Common fields go in first, so the request-specific puts below replace any value stored
        // under the same key.
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        ModelParser parser = new ModelParser(context,handler,new ResultAuthPlatformInfo(),silent);
        postJson(context, "auth.platform.info",params,parser);
    }

    public void loginAuthPlatform(Context context, ApiHandler<ResultAuthPlatformInfo> handler, String ak, String mobile, boolean silent){
        if(!DensityUtil.isNetworkAvailable(context)) {
            if(!silent) ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        params.put("mobile",mobile);
        ModelParser parser = new ModelParser(context,handler,new ResultAuthPlatformInfo(),silent);
        postJson(context, "auth.platform.login",params,parser);
    }

    public void bindAuthPlatform(Context context, ApiHandler<ResultAuthPlatformInfo> handler, String ak,
                                 String loginId, String password, boolean silent){
        if(!DensityUtil.isNetworkAvailable(context)) {
            if(!silent) ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        params.put("loginId",loginId);
        // loginId and password are stored as given; nothing here checks them for null or empty.
        params.put("password",password);
        ModelParser parser = new ModelParser(context,handler,new ResultAuthPlatformInfo(),silent);
        postJson(context, "auth.platform.bind",params,parser);
    }

}
