/*
 * Fetches the timetable list for a teacher or a student through two calls on one shared instance.
 * Both check connectivity, call showLoading, send common params plus the ak as JSON, and pass a
 * new ResultCurriculumTableList to the handler through ModelParser; offline they toast and send
 * nothing.
 */
package api;

import android.content.Context;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.ResultCurriculumTableList;
import com.zaltano.framework.util.DensityUtil;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;

public class CurriculumTableApi extends BaseApi {

    public static CurriculumTableApi instance = new CurriculumTableApi();

    /**
     * Returns the public field as is, with no rebuild if it was set to null elsewhere.
     */
    public static CurriculumTableApi getInstance() {
        return instance;
    }

    public void getTeacherCurriculumTable(Context context, ApiHandler<ResultCurriculumTableList> apiHandler, String ak) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            postJson(context, "curriculum.table.list.for.teacher", params,
                new ModelParser<ResultCurriculumTableList>(context, apiHandler, new ResultCurriculumTableList()));
        }
        else {
            // Unlike the isLoading variants in other api classes, this offline toast is
            // unconditional.
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getStudentCurriculumTable(Context context, ApiHandler<ResultCurriculumTableList> apiHandler, String ak) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // Same parameters as the teacher call; only the endpoint name differs.
            postJson(context, "curriculum.table.list.for.student", params,
                new ModelParser<ResultCurriculumTableList>(context, apiHandler, new ResultCurriculumTableList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }
}
