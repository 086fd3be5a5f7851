/*
 * Registers the device, checks the app version and links a device to a user. registerClient and
 * bindClientUser take a plain Handler, post doGetting to it themselves and return quietly when
 * there is no network. checkClientVersion uses an ApiHandler with showLoading and shows a toast
 * unless silent. Registration gathers device and build fields from Build, DensityUtil and
 * MyApplication into the usual parameter map.
 */
package api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultClientReg;
import com.zaltano.acc369common.model.bean.ResultClientVersionCheck;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.framework.util.DensityUtil;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;

/**
 * 设备相关接口
 *
 */
public class ClientApi extends BaseApi {

    public static ClientApi INSTANCE=new ClientApi();

    public static ClientApi getInstance(){
        if(INSTANCE==null) INSTANCE=new ClientApi();
        return INSTANCE;
    }


    /**
     * 设备注册
     *
     * @param context
     * @param handler
     * @param trunkToken
     */
    public void registerClient(Context context, Handler handler ,String trunkToken){

        if(!DensityUtil.isNetworkAvailable(context)) {
            return;
        }
        // Only what is set. sendMessage queues the message, so onGetting on an ApiHandler runs
        // later on the handler's thread, not inside this call.
        Message msg = new Message();
        msg.what = R.id.doGetting;
        handler.sendMessage(msg);

        // The inherited getDeviceId supplies the value sent as imei.
        String imei=getDeviceId();
        String imsi= DensityUtil.getImsi(context);
        // Build.USER, Build.DISPLAY and Build.PRODUCT are strings fixed at build time, sent as os,
        // osSn and product.
        String os= Build.USER;
        String osVersion=Build.VERSION.RELEASE;
        String osSn=Build.DISPLAY;
        String model=Build.MODEL;
        String product=Build.PRODUCT;
        String appVersion= MyApplication.getInstance().getVersionName();
        String mac=DensityUtil.getMacAddress(context);

        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put("deviceToken",trunkToken);
        params.put("imei",imei);
        params.put("imsi",imsi);
        params.put("os",os);
        params.put("osVersion",osVersion);
        params.put("osSn",osSn);
        params.put("model",model);
        params.put("product",product);
        params.put("appVersion",appVersion);
        params.put("mac",mac);
        params.put("appType",MyApplication.appType);
        // Passes true where the other methods pass their silent argument.
        ModelParser parser = new ModelParser(context,handler,new ResultClientReg(),true);
        postJson(context, "client.reg",params,parser);
    }


    /**
     * 检测当前apk版本
     *
     * @param context
     */
    public void checkClientVersion(Context context,ApiHandler<ResultClientVersionCheck> handler,boolean silent){
        if(!DensityUtil.isNetworkAvailable(context)) {
            if(!silent) ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }

        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        // appType is the running app's type, set at start, so the check matches this app.
        params.put("appType", MyApplication.appType);
        ModelParser parser = new ModelParser(context,handler,new ResultClientVersionCheck(),silent);
        postJson(context, "client.version.check",params,parser);
    }




    /**
     * 设备注册 与用户进行关联
     */
    public void bindClientUser(Context context, Handler handler, String ak, String deviceId) {
        if(!DensityUtil.isNetworkAvailable(context)) {
            return;
        }

        // Same quiet pattern as registerClient: no toast on a missing network, and doGetting is
        // queued before the parameters are built.
        Message msg = new Message();
        msg.what = R.id.doGetting;
        handler.sendMessage(msg);

        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        params.put("deviceId",deviceId);

        ModelParser parser = new ModelParser(context, handler, new ResultStateInfo(),true);
        postJson(context, "client.user.bind",params,parser);
    }

}
