/*
 * Fetches reference data: account init data, question types, an address, a paged school search and
 * a province/city list. None of these methods checks the network first. Only getSchoolList and
 * getProvinceCityList call showLoading; the others go straight to building parameters and posting.
 * getBasicData and both question-type methods pass a tag and true to ModelParser, which the other
 * calls omit.
 */
package api;

import android.content.Context;
import android.os.Handler;

import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultBasicDataInfo;
import com.zaltano.acc369common.model.bean.ResultPcAddress;
import com.zaltano.acc369common.model.bean.ResultProvinceInfo;
import com.zaltano.acc369common.model.bean.ResultQuestionTypeList;
import com.zaltano.acc369common.model.bean.ResultSchoolInfo;
import app.network.ModelParser;

import java.util.HashMap;

/**
 * 基础数据 相关 接口
 *
 */
public class BasicDataApi extends BaseApi {

    public static BasicDataApi INSTANCE=new BasicDataApi();

    public static BasicDataApi getInstance(){
        if(INSTANCE==null) INSTANCE=new BasicDataApi();
        return INSTANCE;
    }


    /**
     * 获取基础数据
     *
     * @param handler
     */
    public void getBasicData(Context context,Handler handler,int tag){
        // Takes a plain Handler, not an ApiHandler, and sends only the common fields; the tag goes
        // to ModelParser unchanged.
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        ModelParser parser = new ModelParser(context,handler,new ResultBasicDataInfo(),tag,true);

        postJson(context, "basedata.account.init", params, parser);
    }

    /**
     * 获取题目类型数据
     *
     * @param context
     * @param handler
     * @param tag
     */
    public void getQuestionTypeList(Context context,ApiHandler handler,int tag){
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        // The handler parameter is a raw ApiHandler, so the compiler does not check that it
        // expects a ResultQuestionTypeList.
        ModelParser parser = new ModelParser(context,handler,new ResultQuestionTypeList(),tag,true);
         postJson(context, "basedata.questiontype.list", params, parser);
    }

    /**
     * Same as getQuestionTypeList, but it adds ak and posts to a different action name.
     */
    public void getQuestionTypeListNew(Context context,ApiHandler handler,String ak,int tag){
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        ModelParser parser = new ModelParser(context,handler,new ResultQuestionTypeList(),tag,true);
        postJson(context, "basedata.questiontype.list.new", params, parser);
    }

    /**
     * 地址信息
     * @param context
     * @param handler
     * @param ak
     */
    public void getPcAddress(Context context,ApiHandler handler,String ak) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        ModelParser parser = new ModelParser(context,handler,new ResultPcAddress());
        postJson(context, "basedata.pc.address", params, parser);
    }

    /**
     * 学校查询接口
     *
     */
    public void getSchoolList(Context context, ApiHandler<ResultSchoolInfo> handler,
                              int provinceCode, int cityCode, int eduType, String name, int pageSize, int pageNum,
                              String ak) {
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        // Codes of zero or below are left out. For example, provinceCode 0 with cityCode 110 sends
        // only cityCode.
        if(provinceCode>0) params.put("provinceCode",provinceCode);
        if(cityCode>0) params.put("cityCode",cityCode);
        // eduType, name and both paging values are always sent; a null name is stored as a null
        // value.
        params.put("eduType",eduType);
        params.put("name",name);
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        ModelParser parser = new ModelParser(context, handler, new ResultSchoolInfo());
        postJson(context, "basedata.school.list", params, parser);
    }

    /**
     * 省市信息
     *
     */
    public void getProvinceCityList(Context context, ApiHandler<ResultProvinceInfo> handler, boolean needZone) {
        showLoading(handler);
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        // needZone is autoboxed to Boolean and sent whether it is true or false.
        params.put("needZone",needZone);
        ModelParser parser = new ModelParser(context, handler, new ResultProvinceInfo());
        postJson(context, "basedata.province.city.list", params, parser);
    }
}
