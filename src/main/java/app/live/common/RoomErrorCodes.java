/*
 * Maps IM and room error codes to user-facing toasts. handleError is the single entry point. Three
 * codes share the "room does not exist" message, and two codes are silenced. Every code not
 * listed, including ROOM_ERROR_6004 and ALREADY_LOGGED_IN, falls through to a toast of the
 * caller's own message.
 */
package app.live.common;

import android.content.Context;

import app.util.ToastUtil;

public class RoomErrorCodes {

    // 直播房间不存在
    public static final int ROOM_NOT_EXIST_GROUP = 10010;
    public static final int ROOM_NOT_EXIST_LIVE = 10015;
    public static final int ROOM_NOT_EXIST_CHAT = 10005;
    // 进入房间失败
    public static final int ROOM_ENTER_FAILED = 10004;
    // 操作太快, 6017
    public static final int OPERATION_TOO_FAST_ROOM = 6017;
    // 不做提示
    public static final int IGNORED_CODE_1101 = 1101;

    /**
     * Not used by handleError; ImLoginManager checks it to trigger a re-login.
     */
    public static final int ALREADY_LOGGED_IN = 70013;

    public static final int ROOM_ERROR_6004 = 6004;

    public static final int IGNORED_CODE_8002 = 8002;

    public static final int OPERATION_TOO_FAST = 8011;


    /**
     * 显示错误
     * @param errMsg
     * @param errorCode
     */
    public static void handleError(Context context, int errorCode, String errMsg) {
        // Example: errorCode 10015 matches ROOM_NOT_EXIST_LIVE and falls through to the shared
        // "room does not exist" toast. errorCode 6004 matches no case, so the default shows errMsg
        // unchanged.
        switch (errorCode){
            case ROOM_NOT_EXIST_GROUP:
            case ROOM_NOT_EXIST_LIVE:
            case ROOM_NOT_EXIST_CHAT:
                ToastUtil.showToast(context, "直播房间不存在!");
                break;
            case ROOM_ENTER_FAILED:
                ToastUtil.showToast(context, "进入房间失败!");
                break;
            // Codes 1101 and 8002 break without a toast, so nothing is shown for them.
            case IGNORED_CODE_1101:
            case IGNORED_CODE_8002:
                // 不做提示
                break;
            case OPERATION_TOO_FAST_ROOM:
                ToastUtil.showToast(context, "操作太快了,进入房间失败!");
                break;
            case OPERATION_TOO_FAST:
                ToastUtil.showToast(context, "操作太快了!");
                break;

            // errMsg goes straight to ToastUtil, so whatever the caller passed, even null or
            // empty, is what gets displayed.
            default:
                ToastUtil.showToast(context, errMsg);
                break;

        }
    }


}
