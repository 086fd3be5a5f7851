/*
 * Lists the student's classes and joins a class by code. Each request runs after a network check
 * and showLoading, is parsed into its own result type and is delivered to the ApiHandler.
 */
package api;

import android.content.Context;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultClassesInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.framework.util.DensityUtil;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;

/**
 * 班级相关接口
 *
 */
public class ClassApi extends BaseApi {

    /**
     * Eager singleton; getInstance rebuilds it only if the public field has been set to null.
     */
    public static ClassApi INSTANCE=new ClassApi();

    public static ClassApi getInstance(){
        if(INSTANCE==null) INSTANCE=new ClassApi();
        return INSTANCE;
    }


    /**
     * 学生班级信息查询
     *
     */
    public void getClassInfoList(Context context, ApiHandler<ResultClassesInfo> handler,
                                 String ak, boolean silent){
        // silent hides the network toast here and is also passed on to ModelParser.
        if(!DensityUtil.isNetworkAvailable(context)) {
            if(!silent) ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        ModelParser parser = new ModelParser(context,handler,new ResultClassesInfo(),silent);
        postJson(context, "class.info.list",params,parser);
    }

    /**
     * 通过加入码进班
     *
     */
    public void joinClassByCode(Context context, ApiHandler<ResultStateInfo> handler, String ak, String code){
        // There is no silent flag, so the network toast always shows, and the ModelParser is built
        // without one.
        if(!DensityUtil.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        // code is sent as given; nothing here checks it for null or empty.
        params.put("code",code);
        ModelParser parser = new ModelParser(context,handler,new ResultStateInfo());
        postJson(context, "class.join.bycode",params,parser);
    }


}
