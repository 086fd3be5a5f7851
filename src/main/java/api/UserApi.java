/*
 * Wraps the server's user and account actions as methods on a shared instance: login,
 * registration, password changes, mobile and account binding, role change, and profile or school
 * updates. Each request method first checks connectivity and, when it is missing, only shows the
 * checkNetwork toast. Otherwise it signals loading, fills a HashMap with the common parameters and
 * its own fields, and posts it under an action name. A ModelParser is given the caller's receiver
 * and a fresh result object. loginWithHandler alone reports to an Android Handler instead of an
 * ApiHandler. Some methods leave out optional fields when they are empty or carry a sentinel
 * value.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.UserInfo;
import com.zaltano.acc369common.model.bean.ResultBindInfo;
import com.zaltano.acc369common.model.bean.ResultRegInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.ResultUserBindInfoGet;
import com.zaltano.acc369common.model.bean.ResultUserInfo;
import com.zaltano.framework.util.DensityUtil;

import app.network.ModelParser;
import app.util.ToastUtil;

import java.util.HashMap;

public class UserApi extends BaseApi {
    /**
     * Created eagerly, but public and mutable; getInstance rebuilds it only if something has set
     * it to null.
     */
    public static UserApi instance = new UserApi();

    public static UserApi getInstance() {
        if (instance == null) {
            instance = new UserApi();
        }
        return instance;
    }

    /**
     * Handler-based login under the auth.login action, unlike the user.login used by loginUser.
     * Instead of showLoading, it sends the handler a Message whose what is R.id.doGetting. The
     * ModelParser is then constructed with that same handler rather than with an ApiHandler.
     */
    public void loginWithHandler(Context context, Handler handler, String loginId, String saltedPassword, String salt) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            // The handler must not be null, because sendMessage is called on it before any request
            // is built.
            Message mMessage = new Message();
            mMessage.what = R.id.doGetting;
            handler.sendMessage(mMessage);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.LOGIN_ID_KEY, loginId);
            paramMap.put("saltedPassword", saltedPassword);
            paramMap.put("salt", salt);
            String action = "auth.login";
            postJson(context, action, paramMap, new ModelParser<>(context, handler, new UserInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Logs in through user.login, putting the login id under RequestParams.LOGIN_ID_KEY with the
     * salted password and its salt. The password is sent exactly as passed in; nothing here
     * transforms it.
     */
    public void loginUser(Context context, ApiHandler<UserInfo> callback, String loginId, String saltedPassword, String salt) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.LOGIN_ID_KEY, loginId);
            paramMap.put("saltedPassword", saltedPassword);
            paramMap.put("salt", salt);
            String action = "user.login";
            postJson(context, action, paramMap, new ModelParser<>(context, callback, new UserInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Same action as loginUser, but the login id goes under the literal key loginId instead of the
     * RequestParams constant. Whether the two requests differ depends on that constant's value.
     */
    public void loginByLoginId(Context context, ApiHandler<UserInfo> callback, String loginId, String saltedPassword, String salt) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put("loginId", loginId);
            paramMap.put("saltedPassword", saltedPassword);
            paramMap.put("salt", salt);
            String action = "user.login";
            postJson(context, action, paramMap, new ModelParser<>(context, callback, new UserInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Binds a mobile number to the account behind the access key, sending mobile and code as
     * given; the reply is parsed as ResultBindInfo.
     */
    public void bindMobile(Context context, ApiHandler<ResultBindInfo> callback, String ak, String mobile, String code) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put("mobile", mobile);
            paramMap.put("code", code);
            paramMap.put(RequestParams.AK_KEY, ak);
            String action = "user.mobile.bind";
            postJson(context, action, paramMap, new ModelParser<>(context, callback, new ResultBindInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Unlike the other account-changing calls, this one sends no access key, only the mobile and
     * the new password.
     */
    public void resetPassword(Context context, ApiHandler<ResultStateInfo> callback, String mobile, String newPassword) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put("mobile", mobile);
            paramMap.put("newPassword", newPassword);
            String action = "user.password.reset";
            postJson(context, action, paramMap, new ModelParser<>(context, callback, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Sends both the old and new passwords as given, plus the access key; the reply is parsed as
     * ResultStateInfo.
     */
    public void updatePassword(Context context, ApiHandler<ResultStateInfo> callback, String oldPassword, String newPassword, String ak) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put("oldPassword", oldPassword);
            paramMap.put("newPassword", newPassword);
            paramMap.put(RequestParams.AK_KEY, ak);
            String action = "user.password.update";
            postJson(context, action, paramMap, new ModelParser<>(context, callback, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Loads the current user's profile, forwarding getOrgan as a boolean flag; the reply is parsed
     * into a UserInfo, the same type the login calls use.
     */
    public void getUserInfo(Context context, ApiHandler<UserInfo> callback, String ak, boolean getOrgan) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("getOrgan", getOrgan);
            String action = "user.info.get";
            postJson(context, action, paramMap, new ModelParser<>(context, callback, new UserInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * eduType is optional. The value -1 means no eduType key is sent at all, while any other
     * value, including 0, is sent. For example, eduType 2 puts eduType=2, and the -1 from
     * registerDefault leaves the key out.
     */
    public void register(Context context, ApiHandler<ResultRegInfo> callback, String loginId, String password, String validateCode, String role, int eduType) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put("loginId", loginId);
            paramMap.put("password", password);
            paramMap.put("validateCode", validateCode);
            paramMap.put("role", role);
            if (eduType != -1) {
                paramMap.put("eduType", eduType);
            }
            String action = "user.reg";

            postJson(context, action, paramMap, new ModelParser<>(context, callback, new ResultRegInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Registration without an education type; passing -1 makes register omit the eduType field.
     */
    public void registerDefault(Context context, ApiHandler<ResultRegInfo> callback, String loginId, String password, String validateCode, String role) {
        register(context, callback, loginId, password, validateCode, role, -1);
    }

    /**
     * Reads the account's binding information using only the access key.
     */
    public void getBindInfo(Context context, ApiHandler<ResultUserBindInfoGet> callback, String ak) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            String action = "user.bindInfo.get";
            postJson(context, action, paramMap, new ModelParser<ResultUserBindInfoGet>(context, callback, new ResultUserBindInfoGet()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Sends bindLoginId with a salted password and salt next to the caller's access key under
     * user.bind; the reply is parsed as ResultStateInfo.
     */
    public void bindUser(Context context, ApiHandler<ResultStateInfo> callback, String ak, String bindLoginId, String saltedPassword, String salt) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("bindLoginId", bindLoginId);
            paramMap.put("saltedPassword", saltedPassword);
            paramMap.put("salt", salt);
            String action = "user.bind";
            postJson(context, action, paramMap, new ModelParser<ResultStateInfo>(context, callback, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Needs only the access key; its reply type is ResultBindInfo, not the ResultStateInfo that
     * bindUser uses.
     */
    public void unbindUser(Context context, ApiHandler<ResultBindInfo> callback, String ak) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            String action = "user.unbind";
            postJson(context, action, paramMap, new ModelParser<ResultBindInfo>(context, callback, new ResultBindInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Sends targetUserId as a long number under user.role.change; the reply is parsed as
     * ResultUserInfo.
     */
    public void changeUserRole(Context context, ApiHandler<ResultUserInfo> callback, String ak, long targetUserId) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("targetUserId", targetUserId);
            String action = "user.role.change";
            postJson(context, action, paramMap, new ModelParser<ResultUserInfo>(context, callback, new ResultUserInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Partial profile update. TextUtils.isEmpty treats null and the empty string alike, so a blank
     * nickname or sex is left out rather than sent empty. For example, nickname abc with sex null
     * sends only nickname, the access key and the common fields.
     */
    public void updateProfile(Context context, ApiHandler<ResultStateInfo> callback, String ak, String nickname, String sex) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            if (!TextUtils.isEmpty(nickname)) {
                paramMap.put("nickname", nickname);

            }
            if (!TextUtils.isEmpty(sex)) {
                paramMap.put("sex", sex);
            }
            String action = "user.profile.update";
            postJson(context, action, paramMap, new ModelParser<ResultStateInfo>(context, callback, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Mixes optional and required fields. nickname, sex and collegeName are sent only when
     * non-empty, and cityCode only when above zero. provinceCode and schoolName are always put,
     * even when 0 or null, so cityCode 0 with provinceCode 0 sends provinceCode=0 and no cityCode.
     */
    public void updateSchoolInfo(Context context, ApiHandler<ResultUserInfo> callback, String ak, String nickname, String sex, int provinceCode, int cityCode, String schoolName, String collegeName) {
        boolean haveNetwork = DensityUtil.isNetworkAvailable(context);
        if (haveNetwork) {
            showLoading(callback);
            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            if (!TextUtils.isEmpty(nickname)) {
                paramMap.put("nickname", nickname);

            }
            if (!TextUtils.isEmpty(sex)) {
                paramMap.put("sex", sex);
            }
            // A zero or negative cityCode counts as no city and drops the key.
            if (cityCode > 0) {
                paramMap.put("cityCode", cityCode);
            }
            paramMap.put("provinceCode", provinceCode);
            paramMap.put("schoolName", schoolName);
            if (!TextUtils.isEmpty(collegeName)) {
                paramMap.put("collegeName", collegeName);
            }

            String action = "user.update.school.info";
            postJson(context, action, paramMap, new ModelParser<ResultUserInfo>(context, callback, new ResultUserInfo()));
        } else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }
}
