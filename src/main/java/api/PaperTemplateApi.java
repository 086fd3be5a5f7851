/*
 * Client calls for paper templates, each sent as a JSON post through BaseApi. Every method follows
 * the same steps: check connectivity, send the loading message to the callback, build a map of the
 * common fields plus the access key and the call's own values, and post to a papertemplate action
 * with a ModelParser that holds an empty result object of the expected type. When the network is
 * unavailable the method only shows a toast, and the callback receives nothing, not even the
 * loading message.
 */
package api;

import android.content.Context;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.ResultPaperTemplateGet;
import com.zaltano.acc369common.model.ResultPaperTemplateInfoGet;
import com.zaltano.acc369common.model.bean.ResultPaperTemplateAdd;
import com.zaltano.acc369common.model.bean.ResultPaperTemplateList;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.framework.util.DensityUtil;

import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PaperTemplateApi extends BaseApi {

	/**
	 * Created eagerly; the field is public and not final, so code elsewhere can replace it and
	 * getInstance will then return the replacement.
	 */
	public static PaperTemplateApi instance = new PaperTemplateApi();
	public static PaperTemplateApi getInstance() {
		return instance;
	}
	public void listPaperTemplates(Context ctx, ApiHandler<ResultPaperTemplateList> callback, String ak, int subjectId){
		if(DensityUtil.isNetworkAvailable(ctx)){
			// The loading message is sent only on this branch, so an offline call never shows
			// loading.
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			// Common fields go in first, so a later put for the same key would replace the common
			// value.
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("subjectId", subjectId);
			// The parser gets the callback and a fresh ResultPaperTemplateList as the object to
			// fill from the response.
			postJson(ctx, "papertemplate.list", rpcParams, new ModelParser(ctx, callback, new ResultPaperTemplateList()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	public void addPaperTemplate(
			Context ctx, ApiHandler<ResultPaperTemplateAdd> callback, 
			String ak, int subjectId, String templateName, List<TemplateInfo> template, long duration){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("subjectId", subjectId);
			rpcParams.put("templateName", templateName);
			// The TemplateInfo list goes into the map as it is, and turning it into JSON is left
			// to the send step.
			rpcParams.put("template", template);
			// duration is a long, so it enters the map boxed as a Long, not an Integer.
			rpcParams.put("duration", duration);
			postJson(ctx, "papertemplate.add", rpcParams, new ModelParser(ctx, callback, new ResultPaperTemplateAdd()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	public void deletePaperTemplate(Context ctx, ApiHandler<ResultStateInfo> callback,
			String ak, String paperTemplateId){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("paperTemplateId", paperTemplateId);
			postJson(ctx, "papertemplate.delete", rpcParams, new ModelParser(ctx, callback, new ResultStateInfo()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	/**
	 * Unlike addPaperTemplate, this call takes the template as a list of plain maps and also sends
	 * paperTemplateId and an int isDefault.
	 */
	public void updatePaperTemplate(Context ctx, ApiHandler<ResultStateInfo> callback, 
			String ak, String paperTemplateId, int subjectId, String templateName, 
			List<Map<String, Object>> template, long duration, int isDefault){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("paperTemplateId", paperTemplateId);
			rpcParams.put("subjectId", subjectId);
			rpcParams.put("templateName", templateName);
			rpcParams.put("template", template);
			rpcParams.put("duration", duration);
			rpcParams.put("isDefault", isDefault);
			postJson(ctx, "papertemplate.update", rpcParams, new ModelParser(ctx, callback, new ResultStateInfo()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	public void setDefaultPaperTemplate(Context ctx, ApiHandler<ResultStateInfo> callback,
			String ak, String paperTemplateId, int isDefault){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("paperTemplateId", paperTemplateId);
			rpcParams.put("isDefault", isDefault);
			// Only the template id and the isDefault flag are sent, with no name, content or
			// duration.
			postJson(ctx, "papertemplate.default.set", rpcParams, new ModelParser(ctx, callback, new ResultStateInfo()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	public void getPaperTemplateInfo(Context ctx, ApiHandler<ResultPaperTemplateInfoGet> callback,
			String ak, int subjectId){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("subjectId", subjectId);
			// Sends the same parameters as getPaperTemplate; the two calls differ only in the
			// action name and in the result class the parser fills.
			postJson(ctx, "papertemplate.info.get", rpcParams, new ModelParser(ctx, callback, new ResultPaperTemplateInfoGet()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	public void getPaperTemplate(Context ctx, ApiHandler<ResultPaperTemplateGet> callback,
			String ak, int subjectId){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("subjectId", subjectId);
			postJson(ctx, "papertemplate.get", rpcParams, new ModelParser(ctx, callback, new ResultPaperTemplateGet()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	/***
	 * 更新指定科目的试卷模板内容
	 */
	public void updatePaperTemplateContent(Context ctx, ApiHandler<ResultStateInfo> callback,
			String ak, int subjectId, List<Map<String, Object>> template){
		// Posts to the same papertemplate.update action as updatePaperTemplate, but keyed by
		// subjectId and sending no paperTemplateId, name, duration or isDefault.
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("subjectId", subjectId);
			rpcParams.put("template", template);
			postJson(ctx, "papertemplate.update", rpcParams, new ModelParser(ctx, callback, new ResultStateInfo()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
}
