// Stand-in for the Umeng share SDK: the share service object; the stand-in reaches no platform.
package com.umeng.socialize;

import android.content.Context;

/**
 * The share service of the app, one per process.
 */
public class UMShareAPI {
    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }
}
