/*
 * Reads, adds and removes saved questions. Each request method shows a toast and returns when the
 * network check fails, then posts doGetting straight to the plain Handler. It adds ak and its own
 * fields to the common parameters. It then posts with a ModelParser that carries the caller's
 * mode.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.framework.util.DensityUtil;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 收藏接口
 *
 */
public class CollectApi extends BaseApi {

    public static CollectApi INSTANCE=new CollectApi();

    public static CollectApi getInstance(){
        if(INSTANCE==null) INSTANCE=new CollectApi();
        return INSTANCE;
    }


    /*
     * 空实现
     * */
    public void loadCollectStubA(Context context, Handler handler,List<Integer> questionIds){
    }

    /**
     * 查询收藏试题
     *
     * @param context
     * @param handler
     */
    public void getCollectQuestionPage(Context context, Handler handler,
                                       String ak,int subjectId, int chapterId,int sectionId,int pageNum,int pageSize,int mode){
        if(!DensityUtil.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        // Queued before the request is built, so the handler's getting branch runs ahead of any
        // reply.
        Message msg = new Message();
        msg.what = R.id.doGetting;
        handler.sendMessage(msg);

        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        // Paging values are always sent; only the three ids below are optional.
        params.put(RequestParams.PAGE_NUM_KEY,pageNum);
        params.put(RequestParams.PAGE_SIZE_KEY,pageSize);

        // Ids of zero or less are omitted. For example, subjectId 5, chapterId 0 and sectionId 0
        // send only subjectId.
        if(subjectId>0) params.put("subjectId",subjectId);
        if(chapterId>0) params.put("chapterId",chapterId);
        if(sectionId>0) params.put("sectionId",sectionId);

        // The page is parsed into ExamResultInfo with the caller's mode, the same model and mode
        // pairing used for chapter exercise loads.
        ModelParser parser = new ModelParser(context,handler,new ExamResultInfo(),mode);
        postJson(context, "proxy.collect.question.page.get",params,parser);
    }

    /**
     * 收藏试题
     */
    public void addCollect(Context context, Handler handler, String ak,String questionId,int mode) {
        if(!DensityUtil.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        Message msg = new Message();
        msg.what = R.id.doGetting;
        handler.sendMessage(msg);

        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        // A single questionId String is sent here, while deleteCollect sends a list of them.
        params.put("questionId",questionId);

        ModelParser parser = new ModelParser(context,handler,new ResultStateInfo(),mode);
        postJson(context, "proxy.collect.question.add",params,parser);
    }

    /**
     * 取消收藏试题
     *
     */
    public void deleteCollect(Context context, Handler handler, String ak,
                                 List<String> questionIds, int mode) {
        if(!DensityUtil.isNetworkAvailable(context)) {
            ToastUtil.showToast(context, R.string.checkNetwork);
            return;
        }
        Message msg = new Message();
        msg.what = R.id.doGetting;
        handler.sendMessage(msg);

        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY,ak);
        // The List is put into the map as passed, so an empty list is still stored under
        // questionIds.
        params.put("questionIds",questionIds);

        ModelParser parser = new ModelParser(context,handler,new ResultStateInfo(),mode);
        postJson(context, "proxy.collect.question.delete",params,parser);
    }




}
