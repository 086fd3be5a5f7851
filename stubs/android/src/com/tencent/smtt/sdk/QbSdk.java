// Stand-in for the Tencent X5 browser SDK (TBS): there is no X5 core in this build, so set-up
// finishes at once and reports that the system WebView stays in use.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Set-up of the X5 browser core.
 */
public class QbSdk {

    /**
     * Reports the core set-up as finished and the X5 view as not loaded.
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        // Both are called at once on the caller's thread, before this method returns; the SDK
        // reports later.
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }

    /**
     * Told when the core is set up and whether the X5 view was loaded.
     */
    public interface PreInitCallback {
        void onViewInitFinished(boolean isX5Core);

        void onCoreInitFinished();
    }
}
