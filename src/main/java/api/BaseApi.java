/*
 * Shared base for the API classes below: it builds each request URL from MyApplication.serverUrl
 * and an action name, hands the parameters and a ModelParser to VolleyJsonRpc, and adds the common
 * client fields. The device id in those fields is looked up once and held in a static cache that
 * every subclass shares. The subclass methods shown here call showLoading first, then fill a
 * parameter map or multipart body with the common fields, and then post.
 */
package api;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.util.InstallationId;

import app.http.MultipartBody;
import app.http.VolleyJsonRpc;
import app.network.ModelParser;

import java.util.HashMap;
import java.util.Map;

public class BaseApi {

	/**
	 * Process-wide cache of the device id, empty until the first getDeviceId call fills it.
	 */
	private static String cachedImei = "";

	/**
	 * 获取设备号，第一次获取到后缓存起来，之后的请求直接使用缓存值
	 */
	protected static String getDeviceId() {
		// 优先使用缓存的设备号
		if (!TextUtils.isEmpty(cachedImei)) {
			return cachedImei;
		}

		Context context = MyApplication.getAppContext();

		// Lookup falls back from IMEI to the installation id and then to a fixed constant, so the
		// cache is never empty after the first call and later calls never retry the lookups.
		cachedImei = DensityUtil.getImei(context);

		if (TextUtils.isEmpty(cachedImei)) {
			// 获取不到IMEI时使用安装标识
			cachedImei = InstallationId.getInstallationId(context);
		}
		
		if(TextUtils.isEmpty(cachedImei)){
			cachedImei = "Android-0000-0000-0000";
		}

		return cachedImei;
	}

	/**
	 * Writes the common fields into the given map in place and returns that same map, so callers
	 * may ignore the result; any entry already under one of these keys is overwritten.
	 */
	protected Map<String, Object> addCommonParams(Map<String, Object> rpcParams) {
		String cachedImei = getDeviceId();
		rpcParams.put(RequestParams.CLIENT_VERSION_KEY, MyApplication.getInstance().getVersionName());
		rpcParams.put(RequestParams.CHANNEL_KEY, MyApplication.channel);
		rpcParams.put(RequestParams.APP_TYPE_KEY, MyApplication.appType);
		rpcParams.put("imei", cachedImei);

		return rpcParams;
	}
	
	/**
	 * Multipart version of addCommonParams, with one difference: it sends the client id where the
	 * JSON version sends the app type.
	 */
	protected MultipartBody addCommonMultipartParams(MultipartBody param){
		String cachedImei = getDeviceId();
		param.addTextPart(RequestParams.CLIENT_VERSION_KEY, MyApplication.getInstance().getVersionName());
		param.addTextPart(RequestParams.CHANNEL_KEY, MyApplication.channel);
		param.addTextPart(RequestParams.CLIENT_ID_KEY, MyApplication.clientId);
		param.addTextPart("imei", cachedImei);
		
		return param;
	}

	/**
	 * Only the message code is set, so the handler must recognise R.id.doGetting as the loading
	 * signal.
	 */
	protected void showLoading(ApiHandler callback) {
		Message msg = new Message();
		msg.what = R.id.doGetting;
		callback.sendMessage(msg);
	}

	/**
	 * For action "sms.code.send" the URL is serverUrl + "/sms.code.send", and the action name is
	 * also passed to VolleyJsonRpc beside the URL.
	 */
	protected void postJson(Context ctx, String action, HashMap<String, Object> rpcParams, ModelParser parser) {
		String url = MyApplication.serverUrl + "/" + action;

		VolleyJsonRpc.sendJsonRpc(url, action, rpcParams, parser);
	}
	
	protected void postJsonWithTag(Context ctx, String action, HashMap<String, Object> rpcParams, ModelParser parser,String type) {
		String url = MyApplication.serverUrl + "/" + action;

		VolleyJsonRpc.sendJsonRpcWithTag(url, action, rpcParams, parser,type);
	}
	
	/**
	 * Uploads use their own path: action "qa.question.answer" posts to serverUrl +
	 * "/fileUpload.do/qa.question.answer".
	 */
	protected void uploadFile(String action, MultipartBody param, ModelParser parser) {
		String url = MyApplication.serverUrl + "/fileUpload.do/" + action;

		VolleyJsonRpc.sendRpcParams(url, action, param, parser);
	}

}
