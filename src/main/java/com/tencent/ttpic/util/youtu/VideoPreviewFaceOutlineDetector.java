/*
 * Tracks faces in camera preview frames, given as RGBA or as a Y plane, through a wrapped
 * VideoFaceDetector, caches each face's key points and angles, and tells registered
 * FaceActionCallbacks when an expression's triggered state flips. init() must run before tracking:
 * it builds the detector, the caches, the status map and a handler thread, and until then most
 * methods return empty or default values. Three static locks keep tracking, detection and
 * face-value work apart, and init and destroy nest them in the same order. When FaceValueDetector
 * has a non-zero mask, RGBA tracking also posts the frame to that detector's thread.
 */
package com.tencent.ttpic.util.youtu;

import android.graphics.PointF;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import com.tencent.ttpic.face.FaceRangeStatus;
import com.tencent.ttpic.face.LeftEyeRangeDetector;
import com.tencent.ttpic.face.MouthRangeDetector;
import com.tencent.ttpic.face.RightEyeRangeDetector;
import com.tencent.ttpic.util.AlgoUtils;
import com.tencent.ttpic.util.FaceActionCallback;
import com.tencent.ttpic.util.VideoMaterialUtil;
import com.tencent.ttpic.util.VideoUtil;
import com.tencent.ttpic.util.facevalue.FaceValueDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 摄像头预览状态下，检测人脸轮廓点和角度
 */
public class VideoPreviewFaceOutlineDetector {
    private static final String TAG = VideoPreviewFaceOutlineDetector.class.getSimpleName();

    public enum FACE_DETECT_MODE {
        SINGLE, MULTIPLE
    }

    private static final PointF POINT_ZERO = new PointF();

    /**
     * Held by tracking, by detection and by face-value work respectively; init nests the first two
     * and destroy nests all three in this order, so destroy waits for any running frame to finish.
     */
    private static final Object mTrackLock = new Object();
    private static final Object mDetectLock = new Object();
    private static final Object mFaceValueDetectLock = new Object();

    private static final VideoPreviewFaceOutlineDetector mVideoPreviewFaceOutlineDetector = new VideoPreviewFaceOutlineDetector();

    private VideoFaceDetector mFaceDetect;
    /**
     * One entry per tracked face, indexed by face number, rebuilt whenever the detector's face
     * count differs from the list size.
     */
    private List<List<PointF>> avgPoints;
    private List<List<Float>> avgAngles;
    /**
     * Scratch list passed to makeFacePoints on every update; a copy of the result is what gets
     * stored in avgPoints.
     */
    private List<PointF> pointList;

    private Handler mDetectorThreadHandler;

    /**
     * 用于存放表情触发状态
     */
    private final Map<Integer, Boolean> mFaceActionStatus = new HashMap<>();
    /**
     * Keyed by expression type; a set means registering the same callback twice for a type still
     * calls it once.
     */
    private final SparseArray<Set<FaceActionCallback>> mFaceActionCallbacks = new SparseArray<>();
    /**
     * Sticky record of expressions that were detected, kept until clearSavedTriggeredExpression()
     * empties it.
     */
    private Set<Integer> mTriggeredExpressionType = new HashSet<>();
    private FACE_DETECT_MODE faceDetectMode = FACE_DETECT_MODE.MULTIPLE;

    private VideoPreviewFaceOutlineDetector() {
    }

    public static VideoPreviewFaceOutlineDetector getInstance() {
        return mVideoPreviewFaceOutlineDetector;
    }

    /**
     * 初始化，开启子线程
     * 如果在init()之前添加了FaceActionCallback，这些FaceActionCallback也会被保留
     */
    public void init() {
        // The unlocked check is a fast path; the check repeated under both locks stops two racing
        // callers from each building a detector and a thread.
        if (mDetectorThreadHandler == null) {
            synchronized (mTrackLock) {
                synchronized (mDetectLock) {
                    if (mDetectorThreadHandler == null) {
                        mFaceDetect = new VideoFaceDetector();
                        avgPoints = new ArrayList<>();
                        avgAngles = new ArrayList<>();
                        // Seeds a false state for every trigger type so updateActionStatusChanged
                        // has a previous value to compare with; a callback therefore first fires
                        // when its expression becomes true.
                        for (VideoMaterialUtil.TRIGGER_TYPE type : VideoMaterialUtil.TRIGGER_TYPE.values()) {
                            mFaceActionStatus.put(type.value, false);
                        }
                        pointList = new ArrayList<>();
                        HandlerThread thread = new HandlerThread("VideoPreviewFaceOutlineDetector");
                        thread.start();
                        mDetectorThreadHandler = new Handler(thread.getLooper());
                    }
                }
            }
        }
    }

    /**
     * 添加用于面部表情回调的监听。
     * 可以在init()之前addFaceActionCallback()，这些FaceActionCallback信息都会被保存；
     * destroy()会清空已添加的FaceActionCallback
     * @see VideoMaterialUtil.TRIGGER_TYPE
     *
     * @param expressionType
     * @param callback
     */
    public void addFaceActionCallback(int expressionType, FaceActionCallback callback) {
        // Null callbacks are ignored; a type's set is created the first time a callback is added
        // for it.
        if (callback != null) {
            synchronized (mFaceActionCallbacks) {
                Set<FaceActionCallback> callbacks = mFaceActionCallbacks.get(expressionType);
                if (callbacks == null) {
                    callbacks = new HashSet<>();
                    mFaceActionCallbacks.put(expressionType, callbacks);
                }
                callbacks.add(callback);
            }
        }
    }

    public void removeFaceActionCallback(FaceActionCallback callback) {
        if (callback != null) {
            synchronized (mFaceActionCallbacks) {
                // The callback is removed from every expression type; emptied sets stay in the
                // array.
                for (int i = 0; i < mFaceActionCallbacks.size(); i++) {
                    Set<FaceActionCallback> callbacks = mFaceActionCallbacks.valueAt(i);
                    if (callbacks != null) {
                        callbacks.remove(callback);
                    }
                }
            }
        }
    }

    /**
     * 关闭子线程
     */
    public void destroy() {
        synchronized (mTrackLock) {
            synchronized (mDetectLock) {
                synchronized (mFaceValueDetectLock) {
                    // Does nothing if init() never ran. FaceValueDetector is also shut down here,
                    // and callbacks are cleared, so they must be added again after the next
                    // init().
                    if (mDetectorThreadHandler != null) {
                        FaceValueDetector.getInstance().destroy();
                        mFaceDetect.destroy();
                        mFaceDetect = null;
                        mDetectorThreadHandler.getLooper().quit();
                        mDetectorThreadHandler = null;
                        mFaceActionStatus.clear();
                        mFaceActionCallbacks.clear();
                    }
                }
            }
        }
    }

    /**
     * 获取人脸关键点的 List<>，90个点
     *
     * @param index
     * @return
     */
    public List<PointF> getAllPoints(int index) {
        // An out-of-range index, including any index before init, gives a new empty list, never
        // null.
        if (VideoUtil.indexOutOfBounds(avgPoints, index)) {
            return new ArrayList<>();
        } else {
            // The cached list itself is returned, not a copy.
            return avgPoints.get(index);
        }
    }

    /**
     * 获取人脸的 pitch yaw roll 三个角度
     *
     * @param index
     * @return 弧度制，数组大小3，默认大小0
     */
    public float[] getFaceAngles(int index) {
        if (VideoUtil.indexOutOfBounds(avgAngles, index)) {
            return new float[0];
        } else {
            List<Float> angles = avgAngles.get(index);
            if (angles == null || angles.size() < 3) {
                return new float[0];
            } else {
                // Only the first three stored values are converted from degrees to radians; for
                // example 90 becomes 90 * π / 180 ≈ 1.5708.
                float[] radianAngles = new float[3];
                for (int i = 0; i < radianAngles.length; i++) {
                    radianAngles[i] = (float) (angles.get(i) * Math.PI / 180.0f);
                }
                return radianAngles;
            }
        }
    }

    /**
     * 照片检测，获取图片中人脸所需要顺时针旋转的角度
     *
     * @param needRotated 是否需要旋转
     * @return 默认 0
     */
    public float getPhotoAngle(boolean needRotated) {
        // Returns 0 when no rotation is requested or the detector does not exist.
        if (needRotated && mFaceDetect != null) {
            return mFaceDetect.getPhotoAngle();
        }

        return 0.0f;
    }

    /**
     * 表情检测
     *
     * @param expressionType
     * @return
     */
    public boolean detectExpression(int expressionType) {
        return detectExpression(expressionType, needSaveDetectedExpression(expressionType));
    }

    /**
     * For sticky types, a detection is remembered: if WINK is seen on one frame and not on the
     * next, the second call still returns true until the saved set is cleared. Returns false
     * before init().
     */
    private boolean detectExpression(int expressionType, boolean needSave) {
        boolean isTriggered = false;
        if (mFaceDetect != null) {
            isTriggered = mFaceDetect.detectExpression(expressionType);

            if (needSave) {
                if (isTriggered) {
                    mTriggeredExpressionType.add(expressionType);
                } else {
                    isTriggered = isExpressionAlreadyTriggered(expressionType);
                }
            }
        }

        return isTriggered;
    }

    public boolean isExpressionAlreadyTriggered(int expressionType) {
        return mTriggeredExpressionType.contains(expressionType);
    }

    public void clearSavedTriggeredExpression() {
        mTriggeredExpressionType.clear();
    }

    private boolean needSaveDetectedExpression(int expressionType) {
        return (expressionType == VideoMaterialUtil.EXPRESSION_TYPE.JUMP_EYE_BROW.value
                || expressionType == VideoMaterialUtil.EXPRESSION_TYPE.WINK.value
                || expressionType == VideoMaterialUtil.EXPRESSION_TYPE.SHOOK_HEAD.value
                || expressionType == VideoMaterialUtil.EXPRESSION_TYPE.WINK2.value
                || expressionType == VideoMaterialUtil.EXPRESSION_TYPE.LEFT_EYE_WINK.value
                || expressionType == VideoMaterialUtil.EXPRESSION_TYPE.NOD.value
                || expressionType == VideoMaterialUtil.EXPRESSION_TYPE.SHAKE_HEAD.value);
    }

    public FaceRangeStatus detectFaceRangeStatus(List<PointF> points) {
        FaceRangeStatus status = new FaceRangeStatus();
        // With fewer than 90 points, or null, the status keeps all its default fields.
        if (points != null && points.size() >= 90) {
            status.leftEye = LeftEyeRangeDetector.getInstance().detectRange(points);
            status.rightEye = RightEyeRangeDetector.getInstance().detectRange(points);
            status.mouth = MouthRangeDetector.getInstance().detectRange(points);
            // Distance between points 77 and 69 divided by the distance between points 65 and 66;
            // for example 12 / 20 = 0.6 reaches the threshold and sets isKiss.
            float widthDivHeight = AlgoUtils.getDistance(points.get(77), points.get(69)) /
                    AlgoUtils.getDistance(points.get(65), points.get(66));
            if (widthDivHeight >= 0.6f) {
                status.isKiss = true;
            } else {
                status.isKiss = false;
            }
        }
        return status;
    }

    /**
     * 更新 avgPoints 和 avgAngles，并且通知 FaceActionCallback 监听表情触发状态的变化
     *
     * @see FaceActionCallback#onActionDetected
     *
     * @param data   RGBA
     * @param width
     * @param height
     */
    public void doTrackProceses(final byte[] data, final int width, final int height) {
        // Holding mTrackLock stops destroy() from nulling mFaceDetect mid-frame. A frame is used
        // only if it has exactly 4 bytes per pixel, for example 640 × 480 × 4 = 1,228,800;
        // otherwise the caches are still refreshed from the detector's last results.
        synchronized (mTrackLock) {
            if (mFaceDetect != null) {
                if (data != null && data.length == width * height * 4) {
                    // When face-value detection is on, the locking variant is used, and the mask
                    // is read again because it can change between the two checks.
                    if (!FaceValueDetector.getInstance().needDetectFaceValue()) {
                        mFaceDetect.doDetectFaceProcess(data, width, height);
                    } else {
                        mFaceDetect.doDetectFaceProcessLock(data, width, height);
                        if (FaceValueDetector.getInstance().needDetectFaceValue()) {
                            // The job runs later on FaceValueDetector's thread, outside
                            // mTrackLock, and reads the captured data array after this method has
                            // returned.
                            FaceValueDetector.getInstance().postJob(new Runnable() {
                                @Override
                                public void run() {
                                    mFaceDetect.updateDataForFaceValueDetect();
                                    FaceValueDetector.getInstance().doDetectFaceValueProcess(data, width, height);
                                }
                            });
                        }
                    }
                }
                // If the face count changes, for example from 1 to 2, both caches are rebuilt with
                // one empty placeholder per face before being filled.
                if (mFaceDetect.getFaceCount() != avgPoints.size()) {
                    clearAllList();
                    for (int i = 0; i < mFaceDetect.getFaceCount(); i++) {
                        avgPoints.add(new ArrayList<PointF>(90));
                        avgAngles.add(new ArrayList<Float>(3));
                    }
                }
                // If any face has invalid points or angles, both caches are emptied, and the
                // remaining indexes then fall out of bounds and clear again; the size mismatch
                // makes the next frame rebuild them.
                for (int i = 0; i < mFaceDetect.getFaceCount(); i++) {
                    updateAllPoints(mFaceDetect.getAllPoints(i), i, width, height);
                    updateAllAngles(mFaceDetect.getFaceAngles(i), i);
                }

                // Callbacks are called on the tracking thread while mTrackLock is held.
                updateActionStatusChanged();
            }
        }
    }

    /**
     * Y-plane variant: the frame needs one byte per pixel, for example 640 × 480 = 307,200, and it
     * never starts face-value detection.
     */
    public void doTrackProcesesByY(final byte[] data, final int width, final int height) {
        synchronized (mTrackLock) {
            if (mFaceDetect != null) {
                if (data != null && data.length == width * height) {
                    mFaceDetect.doDetectFaceProcessByY(data, width, height);
                }
                if (mFaceDetect.getFaceCount() != avgPoints.size()) {
                    clearAllList();
                    for (int i = 0; i < mFaceDetect.getFaceCount(); i++) {
                        avgPoints.add(new ArrayList<PointF>(90));
                        avgAngles.add(new ArrayList<Float>(3));
                    }
                }
                for (int i = 0; i < mFaceDetect.getFaceCount(); i++) {
                    updateAllPoints(mFaceDetect.getAllPoints(i), i, width, height);
                    updateAllAngles(mFaceDetect.getFaceAngles(i), i);
                }

                updateActionStatusChanged();
            }
        }
    }

    public void updateActionStatusChanged() {
        // Size is checked again under the lock because destroy() can clear the array between
        // iterations. The set is copied so callbacks run outside the lock and can add or remove
        // callbacks without disturbing the iteration.
        for (int i = 0; i < mFaceActionCallbacks.size(); i++) {
            int actionType;
            Set<FaceActionCallback> set;
            synchronized (mFaceActionCallbacks) {
                if (i >= mFaceActionCallbacks.size()) {
                    break;
                }
                actionType = mFaceActionCallbacks.keyAt(i);
                set = new HashSet<>(mFaceActionCallbacks.valueAt(i));
            }
            boolean oldStatus = mFaceActionStatus.get(actionType);
            // Uses the public overload, so sticky expression types stay true after their first
            // trigger and do not fire again until the saved set is cleared.
            boolean newStatus = detectExpression(actionType);
            if (oldStatus != newStatus) {
                for (FaceActionCallback callback : set) {
                    callback.onActionDetected(actionType, newStatus);
                }
            }
            // The status is stored even when unchanged, so the next frame compares against the
            // latest value.
            mFaceActionStatus.put(actionType, newStatus);
        }
    }

    private void clearAllList() {
        avgPoints.clear();
        avgAngles.clear();
    }

    public void setFaceDetectMode(FACE_DETECT_MODE faceDetectMode) {
        this.faceDetectMode = faceDetectMode;
    }

    /**
     * In SINGLE mode a new detection is wanted only while no face is tracked; MULTIPLE defers to
     * the detector. Before init this returns false.
     */
    public boolean needDetectFace() {
        if (mFaceDetect != null) {
            if (faceDetectMode == FACE_DETECT_MODE.SINGLE) {
                return mFaceDetect.getFaceCount() == 0;
            } else {
                return mFaceDetect.needDetectFace();
            }
        }
        return false;
    }

    public void doFaceDetect(final byte[] data, final int width, final int height) {
        // Wrong-sized or null RGBA frames are dropped before taking mDetectLock.
        if (data == null || data.length != width * height * 4) {
            return;
        }
        synchronized (mDetectLock) {
            if (mFaceDetect != null) {
                mFaceDetect.doFaceDetect(data, width, height);
            }
        }
    }

    public void doFaceDetectByY(final byte[] Y, final int width, final int height) {
        if (Y == null || Y.length != width * height) {
            return;
        }
        synchronized (mDetectLock) {
            if (mFaceDetect != null) {
                mFaceDetect.doFaceDetectByY(Y, width, height);
            }
        }
    }

    public void postJob(Runnable runnable) {
        if (runnable != null && mDetectorThreadHandler != null) {
            mDetectorThreadHandler.post(runnable);
        }
    }

    private void updateAllPoints(float[] vals, int index, int width, int height) {
        // Needs at least 180 values and a valid index; otherwise both caches are emptied, not only
        // this face's entry.
        if (vals == null || vals.length < 180 || VideoUtil.indexOutOfBounds(avgPoints, index)) {
            clearAllList();
            return;
        }
        List<PointF> pointList = VideoMaterialUtil.makeFacePoints(vals, this.pointList);
        List<PointF> PointFList = VideoMaterialUtil.copyList(pointList);
        avgPoints.set(index, PointFList);
    }

    private void updateAllAngles(float[] vals, int index) {
        // Needs at least three angle values and a valid index; on failure both caches are emptied,
        // as for points.
        if (vals == null || vals.length < 3 || VideoUtil.indexOutOfBounds(avgAngles, index)) {
            clearAllList();
            return;
        }
        List<Float> angleList = VideoUtil.arrayToList(vals);
        avgAngles.set(index, angleList);
    }

    public int getFaceCount() {
        return (mFaceDetect == null) ? 0 : mFaceDetect.getFaceCount();
    }

    /**
     * 当存在多张脸时，获取每个人脸的轮廓点信息
     *
     * @return
     */
    public List<List<PointF>> getAllFaces() {
        // An entry is an empty list when the cache holds fewer faces than the detector currently
        // reports.
        int faceCount = getFaceCount();
        List<List<PointF>> allPoints = new ArrayList<>();
        for (int i = 0; i < faceCount; i++) {
            allPoints.add(getAllPoints(i));
        }
        return allPoints;
    }

    /**
     * 当存在多张脸时，获取每个人脸的角度信息
     *
     * @return
     */
    public List<float[]> getAllFaceAngles() {
        int faceCount = getFaceCount();
        List<float[]> allAngles = new ArrayList<>();
        for (int i = 0; i < faceCount; i++) {
            allAngles.add(getFaceAngles(i));
        }
        return allAngles;
    }

    public float getFaceValues(int index, int type) {
        // Returns -1 before init() or after destroy().
        return mFaceDetect == null ? -1 : mFaceDetect.getFaceValues(index, type);
    }

    public void detectFaceValue(final byte[] data, final int width, final int height, final int detectType) {
        // Shares mFaceValueDetectLock with destroy(), so destroy() waits for a running face-value
        // detection to finish before releasing the detector.
        synchronized (mFaceValueDetectLock) {
            if (mFaceDetect != null) {
                mFaceDetect.doDetectFaceValueProcess(data, width, height, detectType);
            }
        }
    }
}
