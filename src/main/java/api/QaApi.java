/*
 * Client calls for the question-and-answer feature, all built on BaseApi. Calls that carry no file
 * build a JSON parameter map and go through postJson. The two calls that may carry an attachment
 * build a MultipartBody and go through uploadFile, which posts under the file-upload path. Each
 * call checks connectivity first and only shows a toast when offline. The answer-list and
 * answer-delete calls also reject an empty questionId with a toast before any loading message or
 * request.
 */
package api;

import android.content.Context;
import android.text.TextUtils;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.ResultQaQuestionAddByStudent;
import com.zaltano.acc369common.model.ResultQaQuestionDetailGet;
import com.zaltano.acc369common.model.ResultQaQuestionList;
import com.zaltano.acc369common.model.bean.ResultQaAnswerList;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.framework.util.DensityUtil;

import app.http.MultipartBody;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class QaApi extends BaseApi {
	
	private static QaApi instance = new QaApi();

	    public static QaApi getInstance() {
	        if (instance == null) {
	            instance = new QaApi();
	        }

	        return instance;
	    }
	    /**
	     * 获取提问列表
	     * @param teachingClassId 班级ID
	     * @param createUserId 提问者ID，大于0时才作为参数
	     * @param subjectId 科目ID，为-1时不作为参数
	     * @param answered 问题状态
	     * @param answerUserId 回答者ID，大于0时才作为参数
	     * @param pageNum 页数
	     * @param pageSize 页面尺寸
	     */
	    public void getQuestionList(
	    		Context ctx, ApiHandler<ResultQaQuestionList> callback, 
	    		String ak, String teachingClassId, long createUserId, int subjectId, String answered, long answerUserId,int pageNum, int pageSize){
			if (DensityUtil.isNetworkAvailable(ctx)) {
				showLoading(callback);
				HashMap<String, Object> rpcParams = new HashMap<String, Object>();
				addCommonParams(rpcParams);
				rpcParams.put(RequestParams.AK_KEY, ak);
				rpcParams.put("teachingClassId", teachingClassId);
				// answered is put even when null, so the key is always present in the map.
				rpcParams.put("answered", answered);
				rpcParams.put("pageNum", pageNum);
				rpcParams.put("pageSize", pageSize);
				// Optional filters: createUserId and answerUserId are sent only when positive, so
				// passing 0 leaves them out. subjectId is left out only when it is exactly -1, so
				// a value such as -2 or 0 is still sent.
				if (createUserId > 0) {
					rpcParams.put("createUserId", createUserId);
				}
				if (answerUserId > 0) {
					rpcParams.put("answerUserId", answerUserId);
				}
				if (subjectId != -1) {
					rpcParams.put("subjectId", subjectId);
				}
				// The parser fills a fresh ResultQaQuestionList from the paged response.
				postJson(ctx, "qa.question.list", rpcParams,
						new ModelParser(ctx, callback, new ResultQaQuestionList()));
			} else {
				ToastUtil.showToast(ctx, R.string.checkNetwork);
			}
		}

		/**
		 * 获取问答详情
		 * @param teachingClassId 班级ID
		 * @param questionId 提问ID
		 */
		public void getQuestionDetail(
				Context ctx, ApiHandler<ResultQaQuestionDetailGet> callback, String ak, String teachingClassId, String questionId) {
			if (DensityUtil.isNetworkAvailable(ctx)) {
				showLoading(callback);
				HashMap<String, Object> rpcParams = new HashMap<String, Object>();
				addCommonParams(rpcParams);
				rpcParams.put(RequestParams.AK_KEY, ak);
				rpcParams.put("teachingClassId", teachingClassId);
				rpcParams.put("questionId", questionId);
				postJson(ctx, "qa.question.detail.get", rpcParams,
						new ModelParser(ctx, callback, new ResultQaQuestionDetailGet()));
			} else {
				ToastUtil.showToast(ctx, R.string.checkNetwork);
			}
		}
		
		/**
		 * 学生添加提问
		 * @param teachingClassId 班级ID
		 * @param content 提问内容
		 * @param subject 科目信息
		 * @param teacherAnswerOnly 是否仅老师可回答
		 * @param inputStream 附件，为空时不上传
		 */
		public void addQuestionByStudent(
				Context ctx, ApiHandler<ResultQaQuestionAddByStudent> callback, 
				String ak, String teachingClassId, String content, Map<String, Object> subject,  boolean teacherAnswerOnly, InputStream inputStream) {
			if (DensityUtil.isNetworkAvailable(ctx)) {
				showLoading(callback);
				
				// Common fields are added as text parts first, then the optional attachment, then
				// the request fields, and this sets the order of the parts in the body.
				MultipartBody param = addCommonMultipartParams(new MultipartBody());
				// A null stream means no attachment, and the upload.files part is then left out of
				// the body.
				if(inputStream != null){
					param.addStreamPart("upload.files", inputStream);
				}
			
				param.addTextPart(RequestParams.AK_KEY, ak);
				param.addTextPart("teachingClassId", teachingClassId);
				// subject and teacherAnswerOnly go as JSON parts, so the map and the boolean keep
				// their types, while the other fields go as plain text parts.
				param.addJsonPart("subject", subject);
				param.addJsonPart("teacherAnswerOnly", teacherAnswerOnly);
				param.addTextPart("content", content);
				
				// The action is appended to the upload path, not to the plain JSON path that
				// postJson uses.
				uploadFile("qa.question.add.by.student", param,
						new ModelParser(ctx, callback, new ResultQaQuestionAddByStudent()));
			} else {
				// This branch looks up the string before showing the toast, while the JSON calls
				// pass the resource id; both show the same checkNetwork text.
				ToastUtil.showToast(ctx, ctx.getResources().getString(R.string.checkNetwork));
			}
		}
		
		/**
		 * 提问者删除自己的提问
		 * @param questionId 提问id
		 */
		public void deleteQuestion(
				Context ctx, ApiHandler<ResultStateInfo> callback,
				String ak, String questionId) {
			if (DensityUtil.isNetworkAvailable(ctx)) {
				showLoading(callback);
				HashMap<String, Object> rpcParams = new HashMap<String, Object>();
				addCommonParams(rpcParams);
				rpcParams.put(RequestParams.AK_KEY, ak);
				rpcParams.put("questionId", questionId);
				// The action name limits this to the question's owner; the client sends only the
				// question id and the access key.
				postJson(ctx, "qa.question.delete.by.owner", rpcParams,
						new ModelParser(ctx, callback, new ResultStateInfo()));
			} else {
				ToastUtil.showToast(ctx, R.string.checkNetwork);
			}
		}
		
		/**
		 * 回答问题
		 * @param questionId 提问id
		 * @param answerContent 回答内容
		 * @param inputStream 附件，为空时不上传
		 */
		public void answerQuestion(
				Context ctx, ApiHandler<ResultStateInfo> callback,
				String ak, String questionId, String answerContent, InputStream inputStream) {
			
			if (DensityUtil.isNetworkAvailable(ctx)) {
				showLoading(callback);
				
				// Same multipart layout as addQuestionByStudent: the common fields, then the
				// optional attachment, then questionId and answerContent as text parts.
				MultipartBody param = addCommonMultipartParams(new MultipartBody());
				if(inputStream != null){
					param.addStreamPart("upload.files", inputStream);
				}			
				param.addTextPart(RequestParams.AK_KEY, ak);
				param.addTextPart("questionId", questionId);
				param.addTextPart("answerContent", answerContent);
				
				uploadFile("qa.question.answer", param,
						new ModelParser(ctx, callback, new ResultStateInfo()));
			} else {
				ToastUtil.showToast(ctx, ctx.getResources().getString(R.string.checkNetwork));
			}
		}
		
		/**
		 * 获取问答的回答列表
		 * @param questionId 提问id
		 * @param pageNum 页数
		 * @param pageSize 页面尺寸
		 */
		public void getAnswerList(
				Context ctx, ApiHandler<ResultQaAnswerList> callback,
				String ak, String questionId, int pageNum, int pageSize) {
			if (DensityUtil.isNetworkAvailable(ctx)) {
				// A null or empty questionId is rejected with a param_error toast before
				// showLoading, so no loading message reaches the callback and no request is sent.
				if(TextUtils.isEmpty(questionId)){
					ToastUtil.showToast(ctx, R.string.param_error);
				} else {
					showLoading(callback);
					HashMap<String, Object> rpcParams = new HashMap<String, Object>();
					addCommonParams(rpcParams);
					rpcParams.put(RequestParams.AK_KEY, ak);
					rpcParams.put("questionId", questionId);
					rpcParams.put("pageNum", pageNum);
					rpcParams.put("pageSize", pageSize);
					postJson(ctx, "qa.question.list.answers.by.id", rpcParams,
							new ModelParser(ctx, callback, new ResultQaAnswerList()));
				}
			} else {
				ToastUtil.showToast(ctx, R.string.checkNetwork);
			}
		}
		
		/**
		 * Deletes one answer through the qa.question.delete.answer.by.owner action. Only
		 * questionId is checked for emptiness; answerId is passed through as given, and an empty
		 * questionId gets the same param_error toast as in getAnswerList.
		 */
		public void deleteAnswer(
				Context ctx, ApiHandler<ResultStateInfo> callback,
				String ak, String questionId, String answerId) {
			if (DensityUtil.isNetworkAvailable(ctx)) {
				if(TextUtils.isEmpty(questionId)){
					ToastUtil.showToast(ctx, R.string.param_error);
				} else {
					showLoading(callback);
					HashMap<String, Object> rpcParams = new HashMap<String, Object>();
					addCommonParams(rpcParams);
					rpcParams.put(RequestParams.AK_KEY, ak);
					rpcParams.put("questionId", questionId);
					rpcParams.put("answerId", answerId);
					postJson(ctx, "qa.question.delete.answer.by.owner", rpcParams,
							new ModelParser(ctx, callback, new ResultStateInfo()));
				}
			} else {
				ToastUtil.showToast(ctx, R.string.checkNetwork);
			}
		}
}
