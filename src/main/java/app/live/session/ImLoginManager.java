/*
 * Signs the current user into the live SDK and reports the outcome through a LiveListCallback.
 * autoLogin is the usual entry. It reuses a stored user signature if that signature is present and
 * still valid; otherwise it requests a new one through sigCallback. sigCallback stores the new
 * signature and expiry in LiveInfoPrefs, then calls login. A successful login pushes the nickname
 * and remark to the friendship service and hands liveBean to the listener. Error 70013 clears
 * stored prefs and restarts autoLogin; any other login error is reported through onLiveStatus.
 */
package app.live.session;

import android.content.Context;
import android.text.TextUtils;

import api.LiveApi;
import api.ApiHandler;

import app.dao.LiveInfoPrefs;
import app.live.common.RoomErrorCodes;
import app.dao.UserInfoPrefs;

import com.tencent.TIMCallBack;
import com.tencent.TIMFriendshipManager;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.LiveBean;
import com.zaltano.acc369common.model.bean.ResultLiveUserSig;
import com.zaltano.framework.util.AspLog;

import live.LiveListCallback;

/**
 * 负责IM登录、登出、自动登录
 */
public class ImLoginManager {
    private static final String TAG = ImLoginManager.class.getSimpleName();
    private Context context;
    private LiveListCallback listener;

    public ImLoginManager(Context context, LiveListCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * liveBean is only passed back through listener.onLiveInfo. Both internal callers pass null,
     * so after autoLogin the listener receives null.
     */
    public void login(String userId, String userSig, LiveBean liveBean) {
        AspLog.a(TAG, "jsonjson iLiveLogin id:" + userId + " context:" + ILiveSDK.getInstance().getAVContext());
        ILiveLoginManager.getInstance().iLiveLogin(userId, userSig, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                AspLog.a(TAG, "iLiveLogin onSuccess ");
                // The profile update runs before the listener is told, but its two calls complete
                // asynchronously and do not delay onLiveInfo.
                updateProfile();
                if (null != listener) {
                    listener.onLiveInfo(liveBean);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                AspLog.e(TAG, String.format("iLiveLogin failed %s, errCode:%d, errMsg:%s",
                        module, errCode, errMsg));
                // Error 70013 triggers a retry through autoLogin rather than a report to the
                // listener, so the listener hears nothing about that failure.
                if (errCode == RoomErrorCodes.ALREADY_LOGGED_IN) {
                    // 清除本地票据后重新走自动登录流程
                    LiveInfoPrefs.getInstance().clearPrefs(context);
                    // Uses the field context, which the constructor set; the retry depends on that
                    // object still being usable.
                    autoLogin(context);
                }
                else {
                    if (null != listener) {
                        listener.onLiveStatus(module, errCode, errMsg);
                    }
                }
            }
        });
    }

    /**
     * Issues two independent async calls. Their failures are only logged and never reach the
     * listener.
     */
    public void updateProfile() {
        TIMFriendshipManager.getInstance().setNickName(UserInfoPrefs.getInstance().getNickname(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                AspLog.e(TAG, " jsonjson setNickName failed I:" + i + " s:" + s);
            }

            @Override
            public void onSuccess() {
                AspLog.a(TAG, "jsonjson setNickName onSuccess");
            }
        });

        // The user id is turned into a string by concatenating it with "". The display token is
        // sent as the remark text.
        TIMFriendshipManager.getInstance().setFriendRemark("" + UserInfoPrefs.getInstance().getUserId()
                , UserInfoPrefs.getInstance().getDisplayToken(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc){
                AspLog.e(TAG, " jsonjson setFriendRemark failed I:" + code + " s:" + desc);
            }

            @Override
            public void onSuccess(){
                AspLog.a(TAG, "jsonjson setFriendRemark onSuccess ");
            }
        });
    }

    /**
     * 注销
     */
    public void logout() {
        ILiveLoginManager.getInstance().iLiveLogout(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                AspLog.a(TAG, String.format("jsonjson iLiveLogout onSuccess"));
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                AspLog.e(TAG, String.format("jsonjson iLiveLogout module:%s, errCode:%d, errMsg:%s",
                        module, errCode, errMsg));

            }
        });

    }

    /**
     * 获取userSign信息
     */
    ApiHandler<ResultLiveUserSig> sigCallback = new ApiHandler() {
        // Progress notifications are ignored.
        @Override
        public void onGetting() {

        }

        @Override
        public void onSuccess(int action, ModelInfo result) {
            // The cast assumes the API returns a ResultLiveUserSig for this call.
            handleUserSig(action, (ResultLiveUserSig) result);
        }

        // Errors are passed to onLiveStatus, since autoLogin cannot reach login in that case.
        @Override
        public void onError(int action, ErrorInfo errorObj) {
            // The action number is passed as the errCode argument of onLiveStatus, and TAG is
            // passed as the module name.
            AspLog.e(TAG, " jsonjson createUserSig failed action:" + action + " error:" + errorObj);
            if (null != listener) {
                listener.onLiveStatus(TAG, action, String.valueOf(errorObj));
            }
        }


        public void handleUserSig(int action, ResultLiveUserSig sig) {
            // If result is null, nothing is saved, no login happens, and the listener is not
            // notified.
            if (null != sig.result) {
                LiveInfoPrefs.getInstance().setUserSig(sig.result.userSig);
                // expireTime is multiplied by 1000 before it is added to createTime. With
                // expireTime 3600, the stored expiry is createTime + 3,600,000. The 1000L literal
                // makes the product long, so large values do not overflow int.
                LiveInfoPrefs.getInstance().setUserSignExpiredTime(sig.result.createTime + sig.result.expireTime * 1000L);
                LiveInfoPrefs.getInstance().saveToPrefs(context);
                // The signature is read back from LiveInfoPrefs after saving instead of using
                // sig.result.userSig directly.
                String sign = LiveInfoPrefs.getInstance().getUserSig();
                AspLog.a(TAG, " jsonjson setUserSig success");
                login("" + UserInfoPrefs.getInstance().getUserId(), sign, null);
            }
        }
    };

    /**
     * @brief 走自动登录流程
     */
    public void autoLogin(Context context) {
        // A new signature is fetched when the stored one is empty or isSaveDateValid reports it as
        // stale. The context parameter hides the field here; it is used only for the API request.
        String sign = LiveInfoPrefs.getInstance().getUserSig();
        if (TextUtils.isEmpty(sign) || !LiveInfoPrefs.getInstance().isSaveDateValid()) {
            LiveApi.getInstance().createUserSig(context, sigCallback, UserInfoPrefs.getInstance().getAccessKey());
        } else {
            login("" + UserInfoPrefs.getInstance().getUserId(), sign, null);
        }
    }

}
