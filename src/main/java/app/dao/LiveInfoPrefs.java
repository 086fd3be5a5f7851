/*
 * Holds live-streaming settings in memory in one eager singleton and copies part of them to the
 * live_info SharedPreferences file. Setters only change memory: saveToPrefs must be called to
 * persist them and loadFromPrefs to restore them. Six values reach disk: user sig, its expiry,
 * room number, animator flag, beauty type and video quality. userName, videoMode, pendingFlag and
 * sharedFlag live only in memory.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.DateUtils;

public class LiveInfoPrefs {

    private static final String TAG = LiveInfoPrefs.class.getSimpleName();
    private static final String PREFS_NAME = "live_info";
    private static LiveInfoPrefs instance = new LiveInfoPrefs();
    private String userSig;
    /**
     * Zero means no expiry is known, and isSaveDateValid treats that as invalid without formatting
     * any date.
     */
    private long userSignExpiredTime;

    public static LiveInfoPrefs getInstance() {
        return instance;
    }

    // 室号
    private int userRoomNum = -1;
    private String userName;

    // 礼物动画播放标志
    private boolean liveAnimator;
    // 美颜类型
    private int beautyType;
    // 视频画面模式
    private int videoMode;

    //分享控制
    private static boolean sharedFlag = false;

    //推流视频的清晰度参数
    private String videoQuality = "";

    private boolean pendingFlag;

    public LiveInfoPrefs() {
    }

    public void saveToPrefs(Context context) {

        // A null context makes the save a silent no-op, and nothing is written.
        if (context != null) {
            SharedPreferences liveInfo = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = liveInfo.edit();
            editor.putString("user_sig", userSig);
            editor.putLong("user_sign_expired_time", userSignExpiredTime);
            editor.putInt("user_room_num", userRoomNum);
            editor.putBoolean("live_animator", liveAnimator);
            editor.putInt("beauty_type", beautyType);
            // This key must stay identical to the one read in loadFromPrefs, or a saved quality
            // will not be found.
            editor.putString("video_qulity", videoQuality);
            editor.commit();
        }
    }

    public void clearPrefs(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // Clears only the stored file. The in-memory fields keep their values until loadFromPrefs
        // or the setters change them.
        editor.clear();
        editor.commit();
    }

    public void loadFromPrefs(Context context) {
        SharedPreferences pref = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        userSig = pref.getString("user_sig",null);
        userSignExpiredTime = pref.getLong("user_sign_expired_time",0l);
        userRoomNum = pref.getInt("user_room_num",-1);
        liveAnimator = pref.getBoolean("live_animator",false);
        // Load defaults differ from field defaults. beautyType becomes 1 rather than 0, and
        // videoQuality becomes null rather than empty when nothing was stored.
        beautyType = pref.getInt("beauty_type",1);
        videoQuality = pref.getString("video_qulity",null);
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public long getUserSignExpiredTime() {
        return userSignExpiredTime;
    }

    public void setUserSignExpiredTime(long userSignExpiredTime) {
        this.userSignExpiredTime = userSignExpiredTime;
    }

    public int getUserRoomNum() {
        return userRoomNum;
    }

    public void setUserRoomNum(int userRoomNum) {
        this.userRoomNum = userRoomNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isLiveAnimator() {
        return liveAnimator;
    }

    public void setLiveAnimator(boolean liveAnimator) {
        this.liveAnimator = liveAnimator;
    }

    public int getBeautyType() {
        return beautyType;
    }

    public void setBeautyType(int beautyType) {
        this.beautyType = beautyType;
    }

    public int getVideoMode() {
        return videoMode;
    }

    public void setVideoMode(int videoMode) {
        this.videoMode = videoMode;
    }

    public boolean isSharedFlag() {
        return sharedFlag;
    }

    /**
     * Writes a static field, so the flag is shared by every LiveInfoPrefs object, not only this
     * one.
     */
    public void setSharedFlag(boolean sharedFlag) {
        LiveInfoPrefs.sharedFlag = sharedFlag;
    }

    public String getVideoQuality() {
        return videoQuality;
    }

    public void setVideoQuality(String videoQuality) {
        this.videoQuality = videoQuality;
    }

    /**
     * 比较userSig过期日期与当前日期，过期日期晚于当天时返回 true
     * @return
     */
    public boolean isSaveDateValid() {
        boolean isValid = false;
        if (userSignExpiredTime > 0) {
            // Both dates become yyyyMMdd integers, so the check works in whole days. An expiry
            // later on the current day gives equal numbers and returns false. An expiry on the
            // next day or later returns true.
            int saveDate = Integer.valueOf(DateUtils.formatDate(userSignExpiredTime, "yyyyMMdd"));
            int currDate = Integer.valueOf(DateUtils.formatCurrentDate("yyyyMMdd"));
            AspLog.print(TAG, "saveDate:" + saveDate + " currDate:" + currDate);
            if (saveDate > currDate) {
                isValid = true;
            }
        }
        return isValid;
    }

    public boolean isPendingFlag() {
        return pendingFlag;
    }

    public void setPendingFlag(boolean pendingFlag) {
        this.pendingFlag = pendingFlag;
    }
}
