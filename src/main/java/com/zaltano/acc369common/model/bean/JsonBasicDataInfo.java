/*
 * Cache wrapper for ResultBasicDataInfo.Result, holding its save time, expiry time and version
 * string.
 */
package com.zaltano.acc369common.model.bean;

public class JsonBasicDataInfo {
    public ResultBasicDataInfo.Result result;
    public long lSaveTime;
    public long lExpiredTime;
    public String lVersion;

	public JsonBasicDataInfo(){

    }
	public JsonBasicDataInfo(ResultBasicDataInfo.Result result, long lSaveTime, long lExpiredTime, String lVersion) {
		this.result = result;
		this.lSaveTime = lSaveTime;
		this.lExpiredTime = lExpiredTime;
		this.lVersion = lVersion;
	}
}
