/*
 * Keeps a bitmask of requested face-value detection kinds and a background handler thread on which
 * detection jobs run, as a process-wide singleton. init() starts the thread once, and postJob()
 * silently drops runnables before init() or after destroy(). The detection work is handed to the
 * outline detector singleton together with the current mask. destroy() quits the looper and resets
 * the mask, so needDetectFaceValue() then returns false.
 */
package com.tencent.ttpic.util.facevalue;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.ttpic.util.youtu.VideoPreviewFaceOutlineDetector;

public class FaceValueDetector {

    /**
     * Bit flags that can be OR-ed into one mask for enableFaceValueDetect; for example AGE | SEX
     * gives 1 | 2 = 3, and any non-zero mask turns detection on.
     */
    public final static int DETECT_TYPE_NONE = 0;
    public final static int DETECT_TYPE_AGE = 1;
    public final static int DETECT_TYPE_SEX = 1 << 1;
    public final static int DETECT_TYPE_POPULAR = 1 << 2;
    public final static int DETECT_TYPE_CP = 1 << 3;

    private static final FaceValueDetector mInstance = new FaceValueDetector();
    private long mNativeObjPtr;
    private int mDetectType = DETECT_TYPE_NONE;
    private Handler mDetectorThreadHandler;

    private FaceValueDetector() {
    }

    public static FaceValueDetector getInstance() {
        return mInstance;
    }

    public void init() {
        if (mDetectorThreadHandler == null) {
            HandlerThread thread = new HandlerThread("FaceValueDetector");
            thread.start();
            mDetectorThreadHandler = new Handler(thread.getLooper());
        }
    }

    public void postJob(Runnable runnable) {
        if (runnable != null && mDetectorThreadHandler != null) {
            mDetectorThreadHandler.post(runnable);
        }
    }

    public boolean needDetectFaceValue() {
        return mDetectType != DETECT_TYPE_NONE;
    }

    public void enableFaceValueDetect(int detectType) {
        mDetectType = detectType;
    }

    public int getFaceValueDetectType() {
        return mDetectType;
    }

    public void doDetectFaceValueProcess(byte[] data, int width, int height) {
        VideoPreviewFaceOutlineDetector.getInstance().detectFaceValue(data, width, height, mDetectType);
    }

    /**
     * A later init() creates a new thread, because the handler is set back to null here.
     */
    public void destroy() {
        if (mDetectorThreadHandler != null) {
            mDetectorThreadHandler.getLooper().quit();
            mDetectorThreadHandler = null;
        }
        mDetectType = DETECT_TYPE_NONE;
    }
}
