/*
 * Caches the basic data result in basic_data.json, falling back to a bundled asset of the same
 * name when no file has been written yet. loadData puts the stored or bundled value into memory at
 * once. When the file copy is outdated by date, or only the asset exists, it asks BasicDataApi for
 * a fresh copy. A reply that passes checkResult is saved, which creates or replaces the file, and
 * a broadcast tells listeners to reload their subject lists. getAccountEntryList hands out the
 * account entry tree with each node linked to its parent.
 */
package app.cache;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import api.ApiHandler;
import api.BasicDataApi;

import com.google.gson.reflect.TypeToken;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.AccountBasicChildSubject;
import com.zaltano.acc369common.model.bean.JsonCacheBean;
import com.zaltano.acc369common.model.bean.ResultBasicDataInfo;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.FileUtils;
import com.zaltano.framework.util.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class BasicDataCacheManager extends BaseCache<ResultBasicDataInfo.Result> {
    /**
     * TAG
     */
    private static final String BASIC_DATA_CACHE_TAG = "BasicDataCacheManager";
    private static final String BASIC_DATA_FILE_NAME = "basic_data.json";
    /**
     * 单例
     */
    private static BasicDataCacheManager INSTANCE = new BasicDataCacheManager();

    /**
     * 返回单例
     */
    public synchronized static BasicDataCacheManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each failure callback puts the state back to IDLE, so the next getData starts another load.
     */
    ApiHandler<ResultBasicDataInfo> loadCallback = new ApiHandler() {

        @Override
        public void onGetting() {
        }

        @Override
        public void onError(int nCommand, ErrorInfo error) {
            //加载失败
            refreshState = STATE_IDLE;
        }

        @Override
        public void onBadLine() {
            super.onBadLine();
            refreshState = STATE_IDLE;
        }

        @Override
        public void onDataError() {
            super.onDataError();
            refreshState = STATE_IDLE;
        }
        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(int nCommand, ModelInfo info) {
            onResultLoaded(nCommand, (ResultBasicDataInfo)info);
        }

        public void onResultLoaded(int nCommand, ResultBasicDataInfo resultBasicDataInfo) {
            // State becomes LOADED before checkResult, so a reply that fails the check still keeps
            // getData from reloading while a value is held.
            refreshState = STATE_LOADED;
            if(resultBasicDataInfo.checkResult()) {
                handleResult(resultBasicDataInfo.result);
                save(resultBasicDataInfo.result);
                //更新完后通知老师端刷新首页科目列表
                if(context != null) {
                    Intent intent = new Intent("com.zaltano.appcommon.ui.teacher.TEACHER_LOADED_SUBJECT_INFO");
                    context.sendBroadcast(intent);
                }
            }
        }
    };

    public void loadData() {
        try {
            // Starts true, so reading the bundled asset always leads to a network request; only an
            // existing file can clear it, via isStale.
            boolean isExpired = true;
            File file = new File(context.getFilesDir() + "/" + getFileName());
            Type type = new TypeToken<JsonCacheBean<ResultBasicDataInfo.Result>>() {}.getType();
            if(file.exists()) {
                AspLog.debug(BASIC_DATA_CACHE_TAG,getFileName()+" exist");
                String strJson = FileUtils.readFile(context, getFileName());
                cacheBean = gson.fromJson(strJson,type);
                isExpired = isStale(cacheBean);
            } else {
                AspLog.debug(BASIC_DATA_CACHE_TAG,getFileName()+" not exist");
                InputStream inStream = context.getAssets().open(getFileName());
                String strJson = StringUtils.readStream(inStream, null);
                cacheBean = gson.fromJson(strJson,type);
            }
            // A file that parses to null leaves the previous in-memory value in place.
            if (cacheBean != null) {
                cachedValue = cacheBean.result;
            }
            AspLog.info(BASIC_DATA_CACHE_TAG, "mResult:" + cachedValue
                    + " isExpired:" + isExpired);
            if (isExpired) {
                refreshState = STATE_LOADING;
                BasicDataApi.getInstance().getBasicData(context, (Handler) loadCallback, 0);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected String getFileName() {
        return BASIC_DATA_FILE_NAME;
    }

    private void handleResult(ResultBasicDataInfo.Result result) {
    }

    /**
     * 递归设置父级节点链接
     */
    private void setParentLinks(List<AccountBasicChildSubject> list, AccountBasicChildSubject parent) {
        // Walks the tree depth first and sets each node's parent; top-level nodes get the parent
        // passed in, which is null when called from getAccountEntryList.
        if(list == null) {
            return;
        }
        for(int i=0;i<list.size();i++) {
            AccountBasicChildSubject tp = list.get(i);
            tp.parent = parent;
            //向下递归
            if(tp.children != null && tp.children.size()>0) {
                setParentLinks(tp.children,tp);
            }
        }
    }

    public List<AccountBasicChildSubject> getAccountEntryList(Context context){
        // Returns null when nothing is cached and does not start a load. The links are rebuilt on
        // every call, which overwrites them rather than duplicating them.
        if (cachedValue == null){
            return null;
        }
        setParentLinks(cachedValue.accountEntryList, null);
        return cachedValue.accountEntryList;
    }
}
