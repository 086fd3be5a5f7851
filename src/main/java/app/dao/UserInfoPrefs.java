/*
 * Holds the logged-in user's profile fields in the private "userInfo" preferences file through one
 * lazily created instance. Its constructor fills the static prefs and context that every accessor
 * reads. Each setter commits synchronously and returns whether the write succeeded, and a few
 * setters also fire data-binding change notifications for the @Bindable getters. Most getters fall
 * back to a fixed default (1, 0, "" or null) when prefs or context are unset or the key is absent.
 * Lists and maps are stored as Gson JSON strings, and clearAll wipes everything but the session
 * ID.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.MyApplication;
import com.google.gson.Gson;
import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.global.UserPrefKeys;
import com.zaltano.acc369common.model.bean.UserInfoBean;
import com.zaltano.framework.util.CollectionUtil;

import java.util.List;
import java.util.Map;

/**
 * <用户信息偏好设置的保存工具类>
 * <部分 setXXX() 保存成功后通过 notifyPropertyChanged 通知界面更新>
 */
public class UserInfoPrefs extends BaseObservable {
	
	private static final String SHARED_PREFS_NAME = "SharedPrefsUserInfo";
	private static final String USER_INFO_FILE = "userInfo";
	
	private static SharedPreferences prefs;
	private static UserInfoPrefs instance;
	private static Context appContext;
	private static Gson gson = new Gson();

	/**
	 * Synchronized so that concurrent first calls create only one instance, which is built from
	 * the application context.
	 */
	public static synchronized UserInfoPrefs getInstance(){
		if(instance == null){
			instance = new UserInfoPrefs(MyApplication.getAppContext());
		}
		return instance;
	}

    /**
	 * @param context - 此处不能再使用传进来的 Context！！！
     */
	public static synchronized UserInfoPrefs getInstance(Context context){
        // The argument is ignored and the application-context singleton is returned, so a
        // short-lived Context passed here is not kept.
        return getInstance();
	}

	private UserInfoPrefs(Context context){
		appContext = context;
		prefs = appContext.getSharedPreferences(USER_INFO_FILE, Context.MODE_PRIVATE);
	}

    // 对特例字段 sessionId 保持清空之后再回填逻辑。
    public void clearAll() {
		// The session ID is read before clearing because clear() drops it; it is then written
		// back. A null here removes the key, so a missing session stays missing.
		String sessionId = prefs.getString(UserPrefKeys.SESSION_ID_KEY, null);
		SharedPreferences.Editor editor = prefs.edit();
		editor.clear().commit();
		editor.putString(UserPrefKeys.SESSION_ID_KEY,sessionId).commit();
    }

	public int getUserRole() {
        // Role defaults to 1 both when nothing is stored and when prefs or context are unset.
        if (prefs == null || appContext == null) return 1;
		return prefs.getInt(UserPrefKeys.USER_ROLE, 1);
	}

	public boolean setUserRole(int userRole) {
		return prefs.edit().putInt(UserPrefKeys.USER_ROLE, userRole).commit();
	}

	public boolean setToken(String token){
		return prefs.edit().putString(UserPrefKeys.TOKEN, token).commit();
	}

	public String getToken(){
		return prefs.getString(UserPrefKeys.TOKEN, "");
	}

	public String getDisplayToken(){
		return resolveValue(getToken(), "");
	}

	public String resolveValue(String token, String defResult) {
		String ret = defResult;
		// Null or empty tokens return defResult unchanged. "t" and "s" map to an empty string, and
		// any other token also returns defResult. With the empty default that getDisplayToken
		// passes, every input therefore yields an empty string.
		if (!TextUtils.isEmpty(token)) {
			switch (token) {
				case "t":
					ret = "";
					break;
				case "s":
					ret = "";
					break;
				default:
					break;
			}
		}
		return ret;
	}

	public boolean setGroupId(int groupId){
		return prefs.edit().putInt(UserPrefKeys.GROUP_ID, groupId).commit();
	}
	
	public int getGroupId(){
        if (prefs == null || appContext == null) return 0;
		return prefs.getInt(UserPrefKeys.GROUP_ID, 0);
	}
	
	public String getAccessKey(){
        if (prefs == null || appContext == null) return "";
		return prefs.getString(UserPrefKeys.ACCESS_KEY, "");
	}

	public boolean setAccessKey(String name){
		if (TextUtils.isEmpty(name)) return false;
		return prefs.edit().putString(UserPrefKeys.ACCESS_KEY, name).commit();
	}

	public long getUserId(){
		try {
			// Any exception while reading, such as a value of another type stored under this key,
			// is printed and reported as user ID 0. AccountPrefs then uses that 0 as its file
			// name.
			if (prefs == null || appContext == null) return 0;
			return prefs.getLong(UserPrefKeys.USER_ID_KEY, 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public boolean setUserId(long userId){
		return prefs.edit().putLong(UserPrefKeys.USER_ID_KEY, userId).commit();
	}

	@Bindable
	public String getUserName(){
        if (prefs == null || appContext == null) return null;
		return prefs.getString(UserPrefKeys.USER_NAME, null);
	}

	public boolean setUserName(String UserName){
		boolean isSaveSuccess = prefs.edit().putString(UserPrefKeys.USER_NAME, UserName).commit();
        // Observers are notified only after a successful commit, so a failed write sends no change
        // event.
        if (isSaveSuccess) notifyPropertyChanged(AppConstants.NICKNAME);
		return isSaveSuccess;
	}

	public String getNickname(){
        if (prefs == null || appContext == null) return null;
		return prefs.getString(UserPrefKeys.NICKNAME_KEY, null);
	}

	public boolean setNickname(String nikeName){
		return prefs.edit().putString(UserPrefKeys.NICKNAME_KEY, nikeName).commit();
	}

	public String getSessionId(){
        if (prefs == null || appContext == null) return null;
		return prefs.getString(UserPrefKeys.SESSION_ID_KEY, null);
	}

	public boolean setSessionId(String sessionId){
   		return prefs.edit().putString(UserPrefKeys.SESSION_ID_KEY, sessionId).commit();
	}
	// 性别：{m, f}
	public String getGenderCode() {
		if (prefs == null || appContext == null) return "";
		return prefs.getString(UserPrefKeys.SEX_KEY, "");
	}
	@Bindable
	public String getGenderText() {
		// An unset gender reads as "", which falls to the default branch and gives an empty label;
		// "f" shows 女 and "m" shows 男.
		String token = getGenderCode();
		String ret = "";
		switch (token) {
			case "f":
				ret = "女";
				break;
			case "m":
				ret = "男";
				break;
			default:
				break;
		}
		return ret;
	}
	public boolean setGenderCode(String genderCode){
		boolean isSetSusse = prefs.edit().putString(UserPrefKeys.SEX_KEY, genderCode).commit();
		if (isSetSusse) notifyPropertyChanged(AppConstants.SEX);
		return isSetSusse;
	}

	public String getSchoolId(){
		if (prefs == null || appContext == null) return null;
		return prefs.getString(UserPrefKeys.SCHOOL_ID, null);
	}

	public boolean setSchoolId(String schoolId){
		return prefs.edit().putString(UserPrefKeys.SCHOOL_ID, schoolId).commit();
	}
	@Bindable
	public String getRealName(){
        if (prefs == null || appContext == null) return null;
		return prefs.getString(UserPrefKeys.REAL_NAME, null);
	}

	public boolean setRealName(String realName){
        boolean isSaveSuccess = prefs.edit().putString(UserPrefKeys.REAL_NAME, realName).commit();
        // As in setUserName, only a successful commit fires the change notification.
        if (isSaveSuccess) notifyPropertyChanged(AppConstants.MOBILE);
		return isSaveSuccess;
	}
	public String getSignature(){
        if (prefs == null || appContext == null) return null;
		return prefs.getString(UserPrefKeys.SIGNATURE, null);
	}
	public boolean setSignature(String signature){
		return prefs.edit().putString(UserPrefKeys.SIGNATURE, signature).commit();
	}
	public String getCityCode(){
		if (prefs == null || appContext == null) return null;
		return prefs.getString(UserPrefKeys.CITY_CODE, null);
	}

	public boolean setCityCode(String cityCode){
		return prefs.edit().putString(UserPrefKeys.CITY_CODE, cityCode).commit();
	}

	public boolean setProvinceCode(String provinceCode){
		return prefs.edit().putString(UserPrefKeys.PROVINCE_CODE, provinceCode).commit();
	}
	public String getProvinceCode(){
		if (prefs == null || appContext == null) return null;
		return prefs.getString(UserPrefKeys.PROVINCE_CODE, null);
	}

	//教学机构ID
	public String getOrganId () {
		if (prefs == null || appContext == null) return "";
		// These organisation getters use literal key strings rather than UserPrefKeys constants.
		// This class has no setters for them, so they return "" until something writes these exact
		// names.
		return prefs.getString("OrganId", "");
	}
	//教学机构名称
	public String getOrganName () {
		if (prefs == null || appContext == null) return "";
		return prefs.getString("OrganName", "");
	}
	//教学机构类型
	public String getOrganType () {
		if (prefs == null || appContext == null) return "";
		return prefs.getString("OrganType", "");
	}

	public void saveAvatar(UserInfoBean.Avatar avatar) {
		// A null avatar writes nothing and leaves the previous URLs. Otherwise the base URL and
		// four size variants are each committed on their own, as five separate synchronous writes.
		if (avatar != null) {
			prefs.edit().putString(UserPrefKeys.AVATAR_KEY, avatar.url).commit();
			prefs.edit().putString(UserPrefKeys.AVATAR_SOURCE_KEY, avatar.avatarMap.source).commit();
			prefs.edit().putString(UserPrefKeys.AVATAR_SMALL_KEY, avatar.avatarMap.small).commit();
			prefs.edit().putString(UserPrefKeys.AVATAR_MIDDLE_KEY, avatar.avatarMap.middle).commit();
			prefs.edit().putString(UserPrefKeys.AVATAR_BIG_KEY, avatar.avatarMap.big).commit();
		}
	}
	public String getAvatarUrl(String sizeCode) {
		// An empty or null sizeCode returns null instead of a URL.
		if (TextUtils.isEmpty(sizeCode)) return null;
		String avatarUrl = prefs.getString(UserPrefKeys.AVATAR_KEY, "");
		String source = "";
		// sizeCode is matched against the preference key names themselves, and an unrecognised
		// code adds nothing, so only the base URL is returned. With base "img/" and small entry
		// "a.png", passing AVATAR_SMALL_KEY gives "img/a.png".
		if (sizeCode.equals(UserPrefKeys.AVATAR_SOURCE_KEY)) {
			source = prefs.getString(UserPrefKeys.AVATAR_SOURCE_KEY, "");
		}else if (sizeCode.equals(UserPrefKeys.AVATAR_SMALL_KEY)) {
			source = prefs.getString(UserPrefKeys.AVATAR_SMALL_KEY, "");
		}else if (sizeCode.equals(UserPrefKeys.AVATAR_MIDDLE_KEY)) {
			source = prefs.getString(UserPrefKeys.AVATAR_MIDDLE_KEY, "");
		}else if (sizeCode.equals(UserPrefKeys.AVATAR_BIG_KEY)) {
			source = prefs.getString(UserPrefKeys.AVATAR_BIG_KEY, "");
		}
		avatarUrl += source;
		return avatarUrl;
	}
	// 保存定义标签字段记录
	public String getUserTag() {
		if (prefs == null || appContext == null) return null;
		return prefs.getString(UserPrefKeys.USER_TAG, null);
	}

	public boolean setUserTag(String userTag) {
		return prefs.edit().putString(UserPrefKeys.USER_TAG, userTag).commit();
	}

	// 用户座右铭记录
	public boolean setMotto(String motto){
		return prefs.edit().putString(UserPrefKeys.MOTTO, motto).commit();
	}
	public String getMotto(){
		if (prefs == null || appContext == null) return "";
		return prefs.getString(UserPrefKeys.MOTTO, "");
	}

	//记录扩展字段
	public boolean saveExtras (Map<String, String> extraMap) {
		// A map that CollectionUtil reports as empty is refused with false and leaves the stored
		// JSON untouched.
		if (CollectionUtil.isEmpty(extraMap)) return false;
		String jsonExtras = gson.toJson(extraMap);
		return prefs.edit().putString(UserPrefKeys.EXTRAS, jsonExtras).commit();
	}
	public String getExtraValue () {
		String jsonExtras = prefs.getString(UserPrefKeys.EXTRAS, "");
		String extraValue = "";
		// Only the "100*100" entry is read. An empty store, a missing entry, a JSON parse error or
		// a non-string value all leave the result as an empty string.
		if (!TextUtils.isEmpty(jsonExtras)) {
			try{
				Map extras = gson.fromJson(jsonExtras, Map.class);
				if (extras != null) {
					if (extras.containsKey("100*100")) {
						extraValue = (String)extras.get("100*100");
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return extraValue;
	}

	public boolean saveStringList(List<String> schoolLists) {
		boolean isSaveSuccess = false;
		// An empty list is not written and returns false, so the earlier list stays stored.
		if (!CollectionUtil.isEmpty(schoolLists)) {
			String jsonSchoolLists = gson.toJson(schoolLists);
			isSaveSuccess = prefs.edit().putString(UserPrefKeys.STRING_LIST, jsonSchoolLists).commit();
		}
		return isSaveSuccess;
	}
	public List<String> getStringList() {
		String jsonStrings = prefs.getString(UserPrefKeys.STRING_LIST, "");
		List<String> strings = null;
		if (!TextUtils.isEmpty(jsonStrings)) {
			try{
				// The JSON is parsed with raw List.class, so Gson builds each element with its
				// default type for that JSON value, which is String for a list saved by
				// saveStringList. No data or a parse error gives null.
				strings = gson.fromJson(jsonStrings, List.class);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return strings;
	}

}
