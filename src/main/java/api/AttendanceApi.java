/*
 * Wraps the server's attendance actions as request methods on a shared instance. Each method
 * follows one pattern. It checks connectivity with DensityUtil; if there is none, it shows the
 * checkNetwork toast and returns without touching the callback. Otherwise it calls showLoading on
 * the callback, builds a HashMap of the common parameters plus the access key and its own fields,
 * and hands that map with an action name to postJson. The reply is routed through a ModelParser
 * built from the caller's callback and a fresh instance of the result type that callback expects.
 */
package api;

import android.content.Context;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.ResultAttendanceUpdateState;
import com.zaltano.acc369common.model.bean.AttendanceStateInfo;
import com.zaltano.acc369common.model.bean.ResultAttendanceClassStatistics;
import com.zaltano.acc369common.model.bean.ResultAttendanceDetailInfo;
import com.zaltano.acc369common.model.bean.ResultAttendanceRateInfo;
import com.zaltano.acc369common.model.bean.ResultAttendanceStudentInfo;
import com.zaltano.acc369common.model.bean.ResultAttendanceTeacherInfo;
import com.zaltano.framework.util.DensityUtil;

import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

public class AttendanceApi extends BaseApi {
    /**
     * Created eagerly, but public and not final, so getInstance returns whatever was last assigned
     * here.
     */
    public static AttendanceApi instance = new AttendanceApi();

    public static AttendanceApi getInstance() {
        return instance;
    }

    /**
     * Requests one page of attendance records for a teaching class from the teacher side. pageNum
     * and pageSize are sent unchanged with no range check, and showStatistics goes with them as a
     * boolean flag.
     */
    public void getTeacherAttendanceList(Context context, ApiHandler<ResultAttendanceTeacherInfo> callback, String ak, String teachingClassId, int pageNum, int pageSize, boolean showStatistics) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            // Loading is signalled on the callback before the map is built and posted; in the
            // no-network branch it is never signalled.
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            // Common parameters go in first, so a later put with the same key would replace the
            // common value.
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("teachingClassId", teachingClassId);
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            paramMap.put("showStatistics", showStatistics);
            String action = "attendance.list.for.teacher";
            // A new result object is created per call, so separate requests never share one target
            // instance.
            postJson(context, action, paramMap, new ModelParser<ResultAttendanceTeacherInfo>(context, callback, new ResultAttendanceTeacherInfo()));
        } else {
            // Without network nothing is sent and the callback gets no call at all, so a caller
            // waiting on it sees neither loading nor error.
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Pages through attendance-rate entries for one teaching class; unlike the teacher and student
     * lists, it sends no showStatistics flag.
     */
    public void getAttendanceRateList(Context context, ApiHandler<ResultAttendanceRateInfo> callback, String ak, String teachingClassId, int pageNum, int pageSize) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("teachingClassId", teachingClassId);
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            String action = "attendance.rate.list";
            postJson(context, action, paramMap, new ModelParser<ResultAttendanceRateInfo>(context, callback, new ResultAttendanceRateInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Fetches one attendance record by attId within teachingClassId; both ids are put as given,
     * null included, since HashMap accepts null values.
     */
    public void getAttendanceDetail(Context context, ApiHandler<ResultAttendanceDetailInfo> callback, String ak, String attId, String teachingClassId) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("attId", attId);
            paramMap.put("teachingClassId", teachingClassId);
            String action = "attendance.detail.get";
            postJson(context, action, paramMap, new ModelParser<ResultAttendanceDetailInfo>(context, callback, new ResultAttendanceDetailInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Sends an edited attendance record: the class, schedule and record ids, the time as a long,
     * the name, and the per-student states. The studentData list is put into the map as an object,
     * not pre-encoded.
     */
    public void updateAttendance(Context context, ApiHandler<ResultAttendanceUpdateState> callback, String ak, String teachingClassId, String attId, String scheduleId, long attTime, List<AttendanceStateInfo> studentData, String attName) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("teachingClassId", teachingClassId);
            paramMap.put("scheduleId", scheduleId);
            paramMap.put("attTime", attTime);
            paramMap.put("attId", attId);
            paramMap.put("studentData", studentData);
            paramMap.put("attName", attName);
            String action = "attendance.update";
            postJson(context, action, paramMap, new ModelParser<ResultAttendanceUpdateState>(context, callback, new ResultAttendanceUpdateState()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Student-side counterpart of getTeacherAttendanceList; it adds a state filter string, sent as
     * given next to the paging and statistics values.
     */
    public void getStudentAttendanceList(Context context, ApiHandler<ResultAttendanceStudentInfo> callback, String ak, String teachingClassId, String state, int pageNum, int pageSize, boolean showStatistics) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("teachingClassId", teachingClassId);
            paramMap.put("state", state);
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            paramMap.put("showStatistics", showStatistics);
            String action = "attendance.list.for.student";
            postJson(context, action, paramMap, new ModelParser<ResultAttendanceStudentInfo>(context, callback, new ResultAttendanceStudentInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Asks for class-wide attendance statistics; only the access key and teachingClassId are added
     * to the common parameters.
     */
    public void getClassAttendanceStatistics(Context context, ApiHandler<ResultAttendanceClassStatistics> callback, String ak, String teachingClassId) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("teachingClassId", teachingClassId);
            String action = "attendance.statistics.for.class";
            postJson(context, action, paramMap, new ModelParser<ResultAttendanceClassStatistics>(context, callback, new ResultAttendanceClassStatistics()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }
}
