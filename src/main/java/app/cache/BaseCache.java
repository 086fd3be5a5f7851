/*
 * Abstract base for a cache that holds one value of type T in memory and can persist it as JSON.
 * The value is wrapped in a JsonCacheBean carrying the save time, the expiry time and the app
 * version name. Subclasses supply loadData, which fills cachedValue and may start a network
 * refresh, and getFileName for the storage file. refreshState records whether a refresh is idle,
 * in flight or done, and getData checks it when a value is held to skip starting another load.
 * isStale picks the staleness rule and defaults to the calendar-date test; isExpired is the
 * alternative based on the stored expiry time.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;

import com.MyApplication;
import com.google.gson.Gson;
import com.zaltano.acc369common.model.bean.JsonCacheBean;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.DateUtils;
import com.zaltano.framework.util.FileUtils;

/**
 * 缓存基类
 *
 */

public abstract class BaseCache<T> implements DataCache<T>{
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_LOADING = 1;
    protected static final int STATE_LOADED = 2;

    protected static Gson gson = new Gson();
    protected T cachedValue;
    protected Context context = MyApplication.getAppContext();
    private final static String TAG = "BaseCache";

    protected JsonCacheBean<T> cacheBean = null;
    protected int refreshState = STATE_IDLE;
    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000. save adds this to the current time
     * to get the stored expiry.
     */
    protected long cacheDuration = 24 * 3600 * 1000; //缓存时间

    public long getCacheDuration() {
        return cacheDuration;
    }

    public void setCacheDuration(long cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public T getData() {
        AspLog.info(TAG,"T:" + getClass().toString() + " mDataRefreshState:" + refreshState);
        T cachedData = null;
        if (!isEmpty()) {
            //上次没有加载缓存，则请求加载缓存
            if (refreshState == STATE_IDLE){
                // In LOADING or LOADED state no new load is started while a value is held.
                this.loadData();
            }
            //加载过缓存直接返回原来的数据
            cachedData = cachedValue;
        } else {
            //如果未加载出缓存，则请求一次缓存，然后返回null给调用者
            this.loadData();
        }
        // cachedData stays null when the cache was empty, even if loadData just filled cachedValue
        // from a file. So a first call returns null and the value appears only from the next call.
        return cachedData;
    }
    public abstract void loadData();

    @Override
    public boolean isEmpty() {
        return cachedValue == null;
    }

    @Override
    public T get() {
        return cachedValue;
    }

    @Override
    public boolean save(T value) {
        if (value != null) {
            // Memory is updated before the write, so get returns the new value even when the file
            // write fails and this returns false.
            cachedValue = value;
            long nCurrentTime = System.currentTimeMillis();
            long nExpiredTime = nCurrentTime + getCacheDuration();
            cacheBean = new JsonCacheBean<T>(value, nCurrentTime, nExpiredTime, MyApplication.getInstance().getVersionName());
            try {
                String strJson = gson.toJson(cacheBean);
                if (!TextUtils.isEmpty(strJson)) {
                    boolean bOk= FileUtils.writeFile(context, getFileName(), strJson);
                    return bOk;
                }
                return false;

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean clear() {
        // Only the in-memory value is dropped; any file written by save stays on disk.
        cachedValue = null;
        return true;
    }

    protected abstract String getFileName();
    /**
     * 按保存日期判断缓存是否过时
     */
    public boolean isStale(JsonCacheBean<T> jsonCacheBean){
        return isOutdatedByDate(jsonCacheBean);
    }
    /**
     * 判断数据是否过时
     * @param jsonCacheBean 数据缓存
     * @return 过时返回true，反之false
     */
    public boolean isOutdatedByDate(JsonCacheBean<T> jsonCacheBean) {
        // Compares calendar days as yyyyMMdd integers, so a value saved on any earlier day counts
        // as outdated, even minutes after midnight; the stored expiry time is read but not used. A
        // null bean, a save time of zero or less, an empty or different version name, or any
        // exception all leave the result true.
        int nCurrentDate = 0;
        int nSaveDate = 0;
        boolean bOutdate = true;
        try {
            if (jsonCacheBean != null) {

                long nSaveTime = jsonCacheBean.lSaveTime;
                long nExpiredTime = jsonCacheBean.lExpiredTime;
                String lVersion = jsonCacheBean.lVersion;
                long nCurrentTime = System.currentTimeMillis();
                if (nSaveTime > 0) {
                    nSaveDate = Integer.valueOf(DateUtils.format(nSaveTime, "yyyyMMdd"));
                    nCurrentDate = Integer.valueOf(DateUtils.format(nCurrentTime, "yyyyMMdd"));
                    AspLog.debug(TAG,"saveDate:"+nSaveDate+" currDate:"+nCurrentDate);
                    if ((nSaveDate < nCurrentDate) ||
                            TextUtils.isEmpty(lVersion) ||
                            !lVersion.equals(MyApplication.getInstance().getVersionName())) {
                        //保存时间小于当前时间，重新加载 || 版本号不同直接刷新
                        bOutdate = true;
                    } else {
                        bOutdate = false;
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bOutdate;
    }
    /**
     * 过期比较
     */
    public boolean isExpired(JsonCacheBean<T> jsonCacheBean){
        // Fresh only when the expiry time is positive, not yet passed, and the stored version name
        // equals the running one; everything else, including a null bean or an exception, counts
        // as expired. For example, a bean saved with a seven-day duration expires seven days after
        // saving.
        long nSaveTime, nExpiredTime;
        boolean bExpired = true;
        String lVersion;
        try {
            if (jsonCacheBean != null) {
                nSaveTime = jsonCacheBean.lSaveTime;
                nExpiredTime = jsonCacheBean.lExpiredTime;
                lVersion = jsonCacheBean.lVersion;
                long nCurrentTime = System.currentTimeMillis();

                if (nExpiredTime > 0) {
                    AspLog.debug(TAG, "lExpiredTime:" + nExpiredTime + " lCurrentTime:" + nCurrentTime);
                    if ((nExpiredTime < nCurrentTime) ||
                            TextUtils.isEmpty(lVersion) ||
                            !lVersion.equals(MyApplication.getInstance().getVersionName())) {
                        //有效期过期重新加载 || 版本号不同直接刷新
                        bExpired = true;
                    } else {
                        bExpired = false;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bExpired;
    }

}
