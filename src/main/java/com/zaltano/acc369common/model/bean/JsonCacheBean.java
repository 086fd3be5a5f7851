/*
 * Holds one cached result of any type together with the time it was first saved, its expiry time
 * in milliseconds and the cache setting's version string.
 */
package com.zaltano.acc369common.model.bean;

public class JsonCacheBean<T> {

    public T result;

    //第一次保存时的毫秒数
    public long lSaveTime;

    //过期时间的毫秒数
    public long lExpiredTime;

    //缓存设置的版本号
    public String lVersion;

    public JsonCacheBean(){

    }

    public JsonCacheBean(T result, long lSaveTime, long lExpiredTime, String lVersion) {
        this.result = result;
        this.lSaveTime = lSaveTime;
        this.lExpiredTime = lExpiredTime;
        this.lVersion = lVersion;
    }
}
