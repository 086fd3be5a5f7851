/*
 * Writes a logged-in user's data into user preferences, registers the user for push, and undoes
 * all of this on logout. The login methods store the access key, session and user id first, then
 * copy the rest of the bean through saveUserBean, then set the push alias and tags. logout removes
 * the push alias before clearing the stored user id, then empties the stores and caches.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.cache.ClassDataManager;
import app.cache.QuestionTypeCacheManager;
import app.cache.SubjectDataManager;
import app.cache.TeacherSubjectDataManager;
import app.dao.FileMapStore;
import app.dao.LiveInfoPrefs;
import app.dao.PositionPrefs;
import app.dao.ResourceStore;
import app.dao.UserInfoPrefs;
import app.storage.FileDownloadManager;
import com.zaltano.acc369common.model.UserInfo;
import com.zaltano.acc369common.model.bean.UserInfoBean;
import com.zaltano.acc369common.ui.skin.SkinManager;
import push.PushHelper;

/**
 * 会话相关的工具
 */
public class SessionUtil {

	/**
	 * 保存UserInfo信息
	 * @param context
	 * @param userInfo
	 */
	public static boolean saveUserInfo(Context context,UserInfo userInfo){
		// Returns false at the first null without writing anything.
		return context != null && userInfo != null && userInfo.result != null &&
				saveUserBean(context, userInfo.result);
	}

	/**
	 * 保存用户信息
	 * @param context
	 * @param userBean
	 */
	public static boolean saveUserBean(Context context, UserInfoBean userBean){
		// Returns false only for a null argument. Otherwise it returns true even if a write below
		// throws.
		if(context == null || userBean == null || userBean == null){
			return false;
		}

		try {
			// A user id of zero or less is not written, so any stored id stays.
			if(userBean.userId > 0){

				UserInfoPrefs.getInstance(context).setUserId(userBean.userId);
			}
			UserInfoPrefs userInfoPrefs = UserInfoPrefs.getInstance();
			// The token holds the user's role ("t", "s", "it"...), which screens compare it with.
			userInfoPrefs.setToken(userBean.role);

			// Readers must use the getter paired with each setter here, e.g. the bean's nickname
			// is stored through setUserName.
			userInfoPrefs.setUserName(userBean.nickname);
			userInfoPrefs.saveAvatar(userBean.avatar);
			userInfoPrefs.setNickname(userBean.userType);
			userInfoPrefs.setGenderCode(userBean.sex);
			userInfoPrefs.setSchoolId(userBean.birthday);
			userInfoPrefs.setRealName(userBean.mobile);
			userInfoPrefs.setSignature(userBean.email);
			userInfoPrefs.setCityCode(userBean.weixinNickName);
			userInfoPrefs.setProvinceCode(userBean.qqNickname);
			userInfoPrefs.setUserTag(userBean.userSno);
			userInfoPrefs.setUserRole(userBean.certId);
			userInfoPrefs.setMotto(userBean.schoolName);
			userInfoPrefs.saveExtras(userBean.schoolLogo);
			userInfoPrefs.saveStringList(userBean.tags);
		} catch (Exception e) {
			// An exception stops the remaining writes, and the method still returns true.
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * 根据用户信息、session来执行登入
	 * 
	 * @param context
	 * @param userBean
	 * @return
	 */
	public static boolean loginWithBean(Context context, UserInfoBean userBean, String session) {
		if (context == null || userBean == null || userBean == null) {
			return false;
		}
		// An empty access key makes login fail before anything is stored.
		String accessKey = userBean.ak;
		String userId = userBean.userId + "";
		boolean result = true;
		if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(userId)) {
			return false;
		}
		// 保存 ak
		UserInfoPrefs.getInstance(context).setAccessKey(accessKey);
		// 保存 sessionId
		UserInfoPrefs.getInstance(context).setSessionId(session);
		// Access key, session and userId are written before saveUserBean, so they stay saved even
		// if that call stops early.
		UserInfoPrefs.getInstance(context).setUserId(userBean.userId);
		// result is true at this point, so the method returns what saveUserBean returns.
		result = saveUserBean(context,userBean) && result;
		// 推送按用户别名和标签送达
		PushHelper.addAlias(context, userId);
		PushHelper.setTags(context, userBean.tags);
		return result;
	}

	/**
	 * 根据用户信息、session来执行登入
	 * 
	 * @param context
	 * @param userInfo
	 * @return
	 */
	public static boolean loginWithInfo(Context context, UserInfo userInfo, String session) {
		// Unwraps the bean and delegates, returning false at the first null.
		return context != null && userInfo != null && userInfo.result != null &&
				loginWithBean(context, userInfo.result,session);
	}

	/**
	 * Empties the in-memory subject, question-type and class caches.
	 */
	public static void clearCaches(){
		TeacherSubjectDataManager.getInstance().clear();
		SubjectDataManager.getInstance().clearCache();
		QuestionTypeCacheManager.getInstance().clear();
		ClassDataManager.getInstance().clear();
	}

	/**
	 * 退出登录，清除用户数据和缓存
	 */
	public static void logout(Context context){
		//清空推送相应的用户信息
		PushHelper.removeAlias(context, "" + UserInfoPrefs.getInstance().getUserId());
		PushHelper.clearTags(context);

		// Runs after the alias removal above, which reads the stored user id that this call
		// clears.
		UserInfoPrefs.getInstance().clearAll();
		LiveInfoPrefs.getInstance().clearPrefs(context);
		//清除播放器位置
		PositionPrefs.clearInstance();
		ResourceStore.clearInstance();
		FileMapStore.clearInstance();
		FileDownloadManager.clearAll();
		//清除缓存信息
		clearCaches();
		SkinManager.clearListeners();
	}
}
