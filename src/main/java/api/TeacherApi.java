/*
 * Teacher-side calls for subjects, classes, students, exam papers, favourites and jobs, all posted
 * as JSON through BaseApi with the access key and the common fields. The list calls take a cached
 * flag and pass it to the four-argument ModelParser constructor, while the delete and update calls
 * use the three-argument form without it. A few filters are sent only when set, such as a
 * subjectId other than -1 in the class list and a non-empty source or non-negative visibleRange in
 * the paper list. Offline calls show a toast and send nothing.
 */
package api;

import android.content.Context;
import android.text.TextUtils;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultClassesInfo;
import com.zaltano.acc369common.model.bean.ResultExamPaperList;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.ResultStudentList;
import com.zaltano.acc369common.model.bean.ResultTeacherSubjectList;
import com.zaltano.framework.util.DensityUtil;

import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;

public class TeacherApi extends BaseApi {

	public static TeacherApi instance = new TeacherApi();
	public static TeacherApi getInstance() {
		return instance;
	}
	
	/**
	 * 教师获取科目列表
	 */
	public void getTeacherSubjectList(Context ctx, ApiHandler<ResultTeacherSubjectList> callback, 
			String ak, boolean cached){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			// cached goes only to the parser and is not one of the request parameters.
			postJson(ctx, "teacher.subject.list", rpcParams, new ModelParser(ctx, callback, new ResultTeacherSubjectList(), cached));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	/**
	 * 教师获取班级列表
	 */
	public void getTeacherClassList(Context ctx, ApiHandler<ResultClassesInfo> callback, 
			String ak, int subjectId, int pageNum, int pageSize, String state, boolean extSubjectList, boolean fetchAll, boolean cached){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("pageNum", pageNum);
			rpcParams.put("pageSize", pageSize);
			rpcParams.put("state", state);
			// extSubjectList and fetchAll are booleans and are sent on every call, whatever their
			// value.
			rpcParams.put("extSubjectList", extSubjectList);
			// A subjectId of -1 means no subject filter and leaves the key out; any other value,
			// including 0, is sent.
			if(subjectId != -1){
				rpcParams.put("subjectId", subjectId);
			}
			if(!TextUtils.isEmpty(state)){
				rpcParams.put("state", state);
			}
			rpcParams.put("fetchAll", fetchAll);
			postJson(ctx, "teacher.class.list", rpcParams, new ModelParser(ctx, callback, new ResultClassesInfo(), cached));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	/**
	 * 教师获取班级学生列表
	 */
	public void getClassStudentList(Context ctx, ApiHandler<ResultStudentList> callback, 
			String ak, String classId, int pageNum, int pageSize, boolean cached){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("pageNum", pageNum);
			rpcParams.put("pageSize", pageSize);
			rpcParams.put("classId", classId);
			// The parser gets the cached flag, the same as the other list calls.
			postJson(ctx, "teacher.class.student.list", rpcParams, new ModelParser(ctx, callback, new ResultStudentList(), cached));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	/**
	 * 将学生从班级中移除
	 */
	public void deleteClassStudent(Context ctx, ApiHandler<ResultStateInfo> callback, 
			String ak, String classId, long studentUserId){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("classId", classId);
			// classId is a String, while studentUserId is a long that is boxed as a Long in the
			// map.
			rpcParams.put("studentUserId", studentUserId);
			postJson(ctx, "teacher.class.student.delete", rpcParams, new ModelParser(ctx, callback, new ResultStateInfo()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	/**
	 * 老师获取试卷资源列表
	 */
	public void getExamPaperList(Context ctx, ApiHandler<ResultExamPaperList> callback, 
		String ak, int subjectId, String paperName, int pageNum, int pageSize, String source, int visibleRange, boolean cached){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("pageNum", pageNum);
			rpcParams.put("pageSize", pageSize);
			// Here subjectId is always sent, with no -1 check like the one in getTeacherClassList.
			rpcParams.put("subjectId", subjectId);
			rpcParams.put("paperName", paperName);
			// source is sent only when non-empty. visibleRange is sent only when it is 0 or more,
			// so -1 leaves the key out and 0 sends 0.
			if(!TextUtils.isEmpty(source)){
				rpcParams.put("source", source);
			}
			if(visibleRange >= 0){
				rpcParams.put("visibleRange", visibleRange);
			}
			postJson(ctx, "teacher.paper.list", rpcParams, new ModelParser(ctx, callback, new ResultExamPaperList(), cached));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	/**
	 * 教师删除班级作业
	 */
	public void deleteTeacherJob(Context ctx, ApiHandler<ResultStateInfo> callback, 
			String ak, String jobId){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("jobId", jobId);
			// Only the job id and the access key identify what is deleted.
			postJson(ctx, "teacher.job.delete", rpcParams, new ModelParser(ctx, callback, new ResultStateInfo()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	/**
	 * 老师获取试卷收藏列表
	 */
	public void getCollectedExamPaperList(Context ctx, ApiHandler<ResultExamPaperList> callback, 
		String ak, int subjectId, String paperName, int pageNum, int pageSize, boolean cached){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("pageNum", pageNum);
			rpcParams.put("pageSize", pageSize);
			rpcParams.put("subjectId", subjectId);
			rpcParams.put("paperName", paperName);
			// Same paging, subject and name fields as getExamPaperList, without source or
			// visibleRange, posted to the favourites list action.
			postJson(ctx, "teacher.paper.collect.list", rpcParams, new ModelParser(ctx, callback, new ResultExamPaperList(), cached));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
	
	/**
	 * 更新试卷收藏状态
	 */
	public void updateCollectState(Context ctx, ApiHandler<ResultStateInfo> callback, 
			String ak, String paperId, String operation){
		if(DensityUtil.isNetworkAvailable(ctx)){
			showLoading(callback);
			HashMap<String, Object> rpcParams = new HashMap<String, Object>();
			addCommonParams(rpcParams);
			rpcParams.put(RequestParams.AK_KEY, ak);
			rpcParams.put("paperId", paperId);
			// operation is passed through as a String, and its value is not checked on the client.
			rpcParams.put("operation", operation);
			postJson(ctx, "teacher.paper.collect.state.update", rpcParams, new ModelParser(ctx, callback, new ResultStateInfo()));
		}else{
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}
}
