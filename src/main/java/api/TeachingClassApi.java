/*
 * Wraps the server's teaching-class calls: listing classes for teachers and students, reading one
 * class and its students, removing students, joining by code, listing, allocating and removing
 * class resources, and fetching class news. Each public method follows the same path. It checks
 * connectivity with DensityUtil, calls showLoading on the handler, and fills a HashMap with the
 * common params, the caller's ak and the method's own fields. It then calls postJson with a dotted
 * method name and a ModelParser, which decodes the reply into a fresh result object and reports to
 * the handler. The class declares no field besides the shared instance.
 */
package api;

import android.content.Context;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ResultTeachingClassNewsGet;
import com.zaltano.acc369common.model.bean.ResultClass;
import com.zaltano.acc369common.model.bean.ResultClassResource;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.ResultStudentList;
import com.zaltano.acc369common.model.bean.ResultTeachingList;
import com.zaltano.framework.util.DensityUtil;

import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

import static com.zaltano.acc369common.global.RequestParams.AK_KEY;

public class TeachingClassApi extends BaseApi{

	/**
	 * Created eagerly when the class loads, so getInstance never returns null and every caller
	 * shares this one object.
	 */
	private static TeachingClassApi instance = new TeachingClassApi();
	
	public static TeachingClassApi getInstance() {
		return instance;
	}
	
	/**
	 * 教师班级列表
	 * @param context
	 * @param handler
	 * @param ak
	 * @param subjectId 大于 0 时才按科目过滤
	 */
	public void listTeachingClassesForTeacher(Context context, ApiHandler<ResultTeachingList> handler, String ak, int subjectId) {
	    // When offline, only a toast is shown. showLoading is skipped and the handler gets no
	    // message at all, so a caller waiting on it for success or error gets no callback.
	    if(DensityUtil.isNetworkAvailable(context)){
	        showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			// Common params go in first, and the method's keys are put afterwards. On any key
			// clash in the HashMap, the method's own value wins.
			addCommonParams(params);
			params.put(AK_KEY, ak);
			// Only a positive subjectId adds the filter key. With 0 or a negative value the key is
			// left out, so subjectId 0 posts just the common params and ak.
			if(subjectId > 0) {
				params.put("subjectId", subjectId);
			}
			// The ModelParser gets a new ResultTeachingList on each call, so two requests never
			// fill the same model object. The ApiHandler is passed where a Handler is expected and
			// receives the result messages.
			postJson(context, "teaching.class.info.list.for.teacher", params, new ModelParser(context, handler, new ResultTeachingList()));
	    } else {
	        ToastUtil.showToast(context, R.string.checkNetwork);
	    }
	}
	
	/**
	 * 学生班级列表
	 * @param context
	 * @param handler
	 * @param ak
	 */
	public void listTeachingClassesForStudent(Context context, ApiHandler<ResultTeachingList> handler, String ak) {
		if(DensityUtil.isNetworkAvailable(context)){
			showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			// Unlike the teacher list, this sends only the common params and ak, with no subject
			// filter at all.
			postJson(context, "teaching.class.info.list.for.student", params, new ModelParser(context, handler, new ResultTeachingList()));
		} else {
			ToastUtil.showToast(context, R.string.checkNetwork);
		}
	}
	
	/**
	 * 获取班级信息
	 * @param context
	 * @param handler
	 * @param ak
	 * @param classId
	 */
	public void getTeachingClass(Context context, ApiHandler<ResultClass> handler, String ak, String classId) {
	    if(DensityUtil.isNetworkAvailable(context)){
	        showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			// classId is put as given with no check, so a null id goes into the map as a null
			// value.
			params.put("classId", classId);
			postJson(context, "teaching.class.info.get", params, new ModelParser(context, handler, new ResultClass()));
	    } else {
	        ToastUtil.showToast(context, R.string.checkNetwork);
	    }
	}
	
	/**
	 * 班级学生列表
	 * @param context
	 * @param handler
	 * @param ak
	 * @param classId
	 */
	public void listClassStudents(Context context, ApiHandler<ResultStudentList> handler, String ak, String classId) {
	    if(DensityUtil.isNetworkAvailable(context)){
	        showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			params.put("classId", classId);
			postJson(context, "teaching.class.student.list", params, new ModelParser(context, handler, new ResultStudentList()));
	    } else {
	        ToastUtil.showToast(context, R.string.checkNetwork);
	    }
	}
	
	/**
	 * 批量删除班级学生
	 * @param context
	 * @param handler
	 * @param ak
	 * @param classId 班级id
	 * @param studentIds 学生id
	 */
	public void deleteClassStudents(Context context, ApiHandler<ResultStateInfo> handler, String ak, String classId, List<Long> studentIds) {
	    if(DensityUtil.isNetworkAvailable(context)){
	        showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			params.put("classId", classId);
			// The list goes in under the key studentUserIds, as the List object itself. An empty
			// list is still posted.
			params.put("studentUserIds", studentIds);
			postJson(context, "teaching.class.student.delete", params, new ModelParser(context, handler, new ResultStateInfo()));
	    } else {
	        ToastUtil.showToast(context, R.string.checkNetwork);
	    }
	}
	
	/**
	 * 学生加入班级
	 * @param context
	 * @param handler
	 * @param ak 学生 ak
	 * @param code 邀请码
	 */
	public void joinClassByCode(Context context, ApiHandler<ResultStateInfo> handler, String ak, String code) {
		if(DensityUtil.isNetworkAvailable(context)){
			showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			// The invitation code is passed through unchanged, and its format is not checked
			// before the request.
			params.put("code", code);
			postJson(context, "teaching.class.join.bycode", params, new ModelParser(context, handler, new ResultStateInfo()));
		} else {
			ToastUtil.showToast(context, R.string.checkNetwork);
		}
	}
	
	/**
	 * 学生查看班级资源
	 * @param context
	 * @param handler
	 * @param ak
	 * @param classId 班级ID
	 * @param subjectId 科目id
	 * @param type 资源类型
	 * @param pageNum
	 * @param pageSize
	 */
	public void listClassResourcesForStudent(Context context, ApiHandler<ResultClassResource> handler, String ak, String classId, int subjectId, List<String> type, int pageNum, int pageSize) {
		if(DensityUtil.isNetworkAvailable(context)){
			showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			params.put("classId", classId);
			// Same positive-only rule as the teacher class list: subjectId 0 or below drops the
			// key.
			if(subjectId > 0) {
				params.put("subjectId", subjectId);
			}
			// type, pageNum and pageSize are always sent, even when type is null or empty. The
			// page values get no range check.
			params.put("type", type);
			params.put("pageNum", pageNum);
			params.put("pageSize", pageSize);
			postJson(context, "teaching.class.resource.list.for.student", params, new ModelParser(context, handler, new ResultClassResource()));
		} else {
			ToastUtil.showToast(context, R.string.checkNetwork);
		}
	}
	
	/**
	 * 教师查看班级资源
	 * @param context
	 * @param handler
	 * @param ak 教师 ak
	 * @param classId 班级id
	 * @param subjectId 科目id
	 * @param type 资源类型
	 * @param pageNum
	 * @param pageSize
	 */
	public void listClassResourcesForTeacher(Context context, ApiHandler<ResultClassResource> handler, String ak, String classId, Integer subjectId, List<String> type, int pageNum, int pageSize) {
		if(DensityUtil.isNetworkAvailable(context)){
			showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			params.put("classId", classId);
			// subjectId is an Integer here; null, like zero or below, drops the filter.
			if(subjectId != null && subjectId > 0) {
				params.put("subjectId", subjectId);
			}
			params.put("type", type);
			params.put("pageNum", pageNum);
			params.put("pageSize", pageSize);
			postJson(context, "teaching.class.resource.list.for.teacher", params, new ModelParser(context, handler, new ResultClassResource()));
		} else {
			ToastUtil.showToast(context, R.string.checkNetwork);
		}
	}
	
	/**
	 * 教师分配教学资源
	 * @param context
	 * @param handler
	 * @param ak
	 * @param teachingClassId
	 * @param subjectId
	 * @param contentIds
	 */
	public void allocateClassResources(Context context, ApiHandler<ResultStateInfo> handler, String ak, String teachingClassId, int subjectId, List<String> contentIds) {
		if(DensityUtil.isNetworkAvailable(context)){
			showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			params.put("teachingClassId", teachingClassId);
			// Unlike the list calls, subjectId is always put here, including 0 or a negative
			// value. The class key is teachingClassId rather than classId.
			params.put("subjectId", subjectId);
			params.put("contentIds", contentIds);
			postJson(context, "teaching.class.resource.allocate.by.teacher", params, new ModelParser(context, handler, new ResultStateInfo()));
		} else {
			ToastUtil.showToast(context, R.string.checkNetwork);
		}
	}
	
	/**
	 * 删除班级教学资源
	 * @param context
	 * @param handler
	 * @param ak
	 * @param teachingClassId
	 * @param subjectId
	 * @param contentId
	 */
	public void deleteClassResource(Context context, ApiHandler<ResultStateInfo> handler, String ak, String teachingClassId, int subjectId, String contentId) {
		if(DensityUtil.isNetworkAvailable(context)){
			showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			params.put("teachingClassId", teachingClassId);
			params.put("subjectId", subjectId);
			// Removes one resource: contentId is a single String, while allocateClassResources
			// takes a list under contentIds.
			params.put("contentId", contentId);
			postJson(context, "teaching.class.resource.delete.by.teacher", params, new ModelParser(context, handler, new ResultStateInfo()));
		} else {
			ToastUtil.showToast(context, R.string.checkNetwork);
		}
	}
	
	/**
	 * 分配教学资源时获取我的资源列表
	 * @param context
	 * @param handler
	 * @param ak 我的 ak
	 * @param organId 机构id
	 * @param exceptTeachingClassId 要分配资源的班级Id
	 * @param subjectIds 科目id
	 * @param contentTypes 内容类型
	 * @param pageNum
	 * @param pageSize
	 */
	public void listSelfClassResources(Context context, ApiHandler<ResultClassResource> handler, String ak, String organId, String exceptTeachingClassId, List<Integer> subjectIds, List<String> contentTypes, int pageNum, int pageSize) {
		if(DensityUtil.isNetworkAvailable(context)){
			showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			params.put("organId", organId);
			// exceptTeachingClassId names the class being allocated to. Every list and paging
			// field is sent as given, with none of the positive-only filtering used by the other
			// list calls.
			params.put("exceptTeachingClassId", exceptTeachingClassId);
			params.put("subjectIds", subjectIds);
			params.put("contentTypes", contentTypes);
			params.put("pageNum", pageNum);
			params.put("pageSize", pageSize);
			postJson(context, "teaching.class.resource.list.for.teacher.self", params, new ModelParser(context, handler, new ResultClassResource()));
		} else {
			ToastUtil.showToast(context, R.string.checkNetwork);
		}
	}
	
	/**
	 * 班级动态
	 * @param context
	 * @param handler
	 * @param ak
	 * @param teachingClassId
	 * @param count 拉取条数
	 */
	public void getClassNews(Context context, ApiHandler<ResultTeachingClassNewsGet> handler, String ak, String teachingClassId, int count) {
		if(DensityUtil.isNetworkAvailable(context)){
			showLoading(handler);
			HashMap<String, Object> params = new HashMap<>();
			addCommonParams(params);
			params.put(AK_KEY, ak);
			params.put("teachingClassId", teachingClassId);
			// count is sent as given, with no bound or zero check.
			params.put("count", count);
			postJson(context, "teaching.class.news.get", params, new ModelParser(context,handler,new ResultTeachingClassNewsGet()));
		} else {
			ToastUtil.showToast(context, R.string.checkNetwork);
		}
	}
}
