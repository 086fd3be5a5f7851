/*
 * Caches the province and city list in province.json, falling back to a bundled asset of the same
 * name when no file exists. isStale here uses isExpired, so freshness follows the stored expiry
 * time and version name rather than the save date. loadData requests a fresh copy from
 * BasicDataApi whenever the file is expired or only the asset was read. A reply carrying a result
 * is saved with a seven-day lifetime.
 */
package app.cache;

import api.ApiHandler;
import api.BasicDataApi;

import com.google.gson.reflect.TypeToken;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.JsonCacheBean;
import com.zaltano.acc369common.model.bean.ResultProvinceInfo;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.FileUtils;
import com.zaltano.framework.util.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;

public class ProvinceCityCacheManager extends BaseCache<ResultProvinceInfo.Result>{
    /**
     * TAG
     */
    private static final String PROVINCE_CACHE_TAG = "ProvinceCityCacheManager";
    private static final String PROVINCE_FILE_NAME = "province.json";
    /**
     * 单例
     */
    private static ProvinceCityCacheManager INSTANCE = new ProvinceCityCacheManager();
	/**
     * 返回单例
     */
    public synchronized static ProvinceCityCacheManager getInstance() {

        return INSTANCE;
    }
	
	ApiHandler<ResultProvinceInfo> loadCallback = new ApiHandler(){

		@Override
		public void onGetting() {

		}

		@Override
		public void onError(int nCommand, ErrorInfo error) {
			//重置拉取数据状态
			refreshState = STATE_IDLE;
		}

        @Override
        public void onBadLine() {
            super.onBadLine();
            // Failures reset the state to IDLE, so a later getData retries.
            refreshState = STATE_IDLE;
        }

        @Override
        public void onDataError() {
            super.onDataError();
            refreshState = STATE_IDLE;
        }

        @Override
        public void onSuccess(int nCommand, ModelInfo info) {
            onProvinceReceived(nCommand, (ResultProvinceInfo)info);
        }

        public void onProvinceReceived(int nCommand, ResultProvinceInfo result) {
            //省份地区信息加载，缓存数据改变
            refreshState = STATE_LOADED;
            if(result.result != null) {
                // 7 × 24 × 3600 × 1000 = 604,800,000 ms, still within int range; the setting stays
                // on this singleton for any later save.
                setCacheDuration(7*24*3600*1000); //有效期7天
		    	save(result.result);
		    }
        }
	};
	public void loadData(){
        try {
            // Stays true on the asset path, so the bundled data is always followed by a network
            // request.
            boolean isExpired = true;
            File file = new File(context.getFilesDir() + "/" + getFileName());
            Type type = new TypeToken<JsonCacheBean<ResultProvinceInfo.Result>>() {}.getType();
            if(file.exists()) {
                AspLog.debug(PROVINCE_CACHE_TAG,getFileName()+" exist");
                String strJson = FileUtils.readFile(context, getFileName());
                cacheBean = gson.fromJson(strJson,type);
                isExpired = isStale(cacheBean);
            } else {
                AspLog.debug(PROVINCE_CACHE_TAG,getFileName()+" not exist");
                InputStream inStream = context.getAssets().open(getFileName());
                String strJson = StringUtils.readStream(inStream, null);
                cacheBean = gson.fromJson(strJson,type);
            }
            // The bundled or stored value is served at once, even while a refresh is pending.
            if (cacheBean != null) {
                cachedValue = cacheBean.result;
            }
            AspLog.info(PROVINCE_CACHE_TAG, "mResult:" + cachedValue
                    + " isExpired:" + isExpired);
            if (isExpired) {
                refreshState = STATE_LOADING;
                BasicDataApi.getInstance().getProvinceCityList(context, loadCallback,false);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
	}

    @Override
    protected String getFileName() {
        return PROVINCE_FILE_NAME;
    }

    @Override
    public boolean isStale(JsonCacheBean<ResultProvinceInfo.Result> jsonCacheBean){
        return isExpired(jsonCacheBean);
    }
}
