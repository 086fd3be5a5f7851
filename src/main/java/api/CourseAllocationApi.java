/*
 * Wraps four course allocation endpoints behind one shared instance: listing allocations by page,
 * listing classes for a course, and adding or deleting student allocations. Each method follows
 * the same path. It checks connectivity, calls showLoading on the handler, and builds a HashMap
 * seeded by addCommonParams plus the ak. It then posts the map as JSON to a named endpoint, with a
 * ModelParser holding the handler and a fresh result object. When offline nothing is sent and
 * showLoading is skipped, and a network toast appears only if isLoading is false.
 */
package api;

import android.content.Context;
import android.text.TextUtils;

import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultAllocationClassList;
import com.zaltano.acc369common.model.bean.ResultAllocationDelete;
import com.zaltano.acc369common.model.bean.ResultCourseAllocation;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.framework.util.DensityUtil;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CourseAllocationApi extends BaseApi {
    /**
     * Public and not final, so any code can replace or null it; getInstance below covers the null
     * case.
     */
    public static CourseAllocationApi instance = new CourseAllocationApi();

    public static CourseAllocationApi getInstance() {
        // Recreates the instance only when the field was cleared; otherwise the one built at class
        // load is returned.
        if (instance == null) {
            instance = new CourseAllocationApi();
        }
        return instance;
    }

    public void getCourseAllocationList(Context context, ApiHandler<ResultCourseAllocation> apiHandler,
                                        String ak,String courseType,int pageNum,int pageSize,boolean isLoading) {
        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // courseType is optional: null or empty leaves the key out, so for example courseType
            // "" sends only the common params, ak, pageNum and pageSize.
            if(!TextUtils.isEmpty(courseType)){
                params.put("courseType",courseType);
            }
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            postJson(context, "courseallocation.list", params,
                    new ModelParser<ResultCourseAllocation>(context, apiHandler, new ResultCourseAllocation(),isLoading));
        } else {
            // With isLoading true and no network, the call ends with no toast and no handler
            // callback, so the caller gets no signal at all.
            if (!isLoading) {
                ToastUtil.showToast(context, com.zaltano.acc369common.R.string.checkNetwork);
            }
        }
    }

    public void getAllocationClassList(Context context, ApiHandler<ResultAllocationClassList> apiHandler, String ak,String courseId, boolean isLoading) {
        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // A blank courseId drops the key rather than sending an empty string.
            if(!TextUtils.isEmpty(courseId))
            {
                params.put("courseId", courseId);
            }
            postJson(context, "courseallocation.class.list", params,
                    new ModelParser<ResultAllocationClassList>(context, apiHandler, new ResultAllocationClassList(),isLoading));
        } else {
            if (!isLoading) {
                ToastUtil.showToast(context, com.zaltano.acc369common.R.string.checkNetwork);
            }
        }
    }

    public void addAllocation(Context context, ApiHandler<ResultStateInfo> apiHandler,
                                       String ak,String courseId,List<Map<String, Object>> classStudentUserIdList, boolean isLoading) {
        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // The list is placed as given, before the courseId check; a null list is still stored
            // since HashMap accepts null values.
            params.put("classStudentUserIdList", classStudentUserIdList);
            if(!TextUtils.isEmpty(courseId)){
                params.put("courseId",courseId);
            }
            postJson(context, "courseallocation.add", params,
                    new ModelParser<ResultStateInfo>(context, apiHandler, new ResultStateInfo(),isLoading));
        } else {
            if (!isLoading) {
                ToastUtil.showToast(context, com.zaltano.acc369common.R.string.checkNetwork);
            }
        }
    }

    public void deleteAllocation(Context context, ApiHandler<ResultAllocationDelete> apiHandler, String ak,
                                 String courseId, List<Long> studentUserIdList, boolean isLoading) {
        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // Only plain student user ids are sent here, with courseId optional, whereas
            // addAllocation takes a list of maps.
            params.put("studentUserIdList", studentUserIdList);
            if (!TextUtils.isEmpty(courseId)) {
                params.put("courseId", courseId);
            }
            postJson(context, "courseallocation.delete", params,
                    new ModelParser<ResultAllocationDelete>(context, apiHandler, new ResultAllocationDelete(), isLoading));
        } else {
            if (!isLoading) {
                ToastUtil.showToast(context, com.zaltano.acc369common.R.string.checkNetwork);
            }
        }
    }
}
