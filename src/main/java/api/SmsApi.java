/*
 * Sends and checks SMS verification codes through BaseApi's JSON post. Unlike the other API
 * classes here, neither call adds an access key; each sends the common fields plus mobile, type
 * and its own value.
 */
package api;

import android.content.Context;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.SmsCodeInfo;
import com.zaltano.framework.util.DensityUtil;

import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;

public class SmsApi extends BaseApi {

	/**
	 * Shared eager instance that getInstance returns; it is public and not final, so it can be
	 * reassigned.
	 */
	public static SmsApi instance = new SmsApi();
	public static SmsApi getInstance() {
		return instance;
	}
	
	/**
	 * 发送手机验证码
	 */
	public void sendSmsCode(Context ctx, ApiHandler<SmsCodeInfo> callback, 
    		String mobile, String type, String needRegState){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put("mobile", mobile);
			rpcParams.put("type", type);
			// needRegState is a String, not a boolean, and it is put into the map even when null.
			rpcParams.put("needRegState", needRegState);
			postJson(ctx, "sms.code.send", rpcParams, new ModelParser(ctx, callback, new SmsCodeInfo()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
    }
	
	/**
	 * 验证手机验证码
	 */
	public void checkSmsCode(Context ctx, ApiHandler<ResultStateInfo> callback, 
    		String mobile, String type, String code){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put("mobile", mobile);
			rpcParams.put("type", type);
			rpcParams.put("code", code);
			// The reply is parsed into a ResultStateInfo, while the send call's reply is parsed
			// into SmsCodeInfo.
			postJson(ctx, "sms.code.check", rpcParams, new ModelParser(ctx, callback, new ResultStateInfo()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
    }
	   
}
