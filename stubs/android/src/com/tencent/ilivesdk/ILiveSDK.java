// Stand-in for the Tencent iLive SDK: no audio/video engine in this build.
package com.tencent.ilivesdk;

/**
 * The iLive SDK object of the process.
 */
public class ILiveSDK {
    private static final ILiveSDK instance = new ILiveSDK();

    private ILiveSDK() {
    }

    public static ILiveSDK getInstance() {
        return instance;
    }

    /**
     * The audio/video engine context; null, as this build has no engine.
     */
    public Object getAVContext() {
        return null;
    }
}
