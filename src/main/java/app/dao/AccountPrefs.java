/*
 * Stores small per-user settings in a SharedPreferences file named after the current user ID read
 * from UserInfoPrefs, so each account gets its own file. Ints, longs and strings live under a type
 * prefix plus a caller-chosen position. Booleans live under fixed keys, or under a key plus a
 * class ID. A TeachingClassBean is kept as Gson JSON. Every save commits synchronously and returns
 * the commit result, except saveFlag, which returns nothing.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.MyApplication;
import com.google.gson.Gson;
import com.zaltano.acc369common.global.UserPrefKeys;
import com.zaltano.acc369common.model.bean.TeachingClassBean;

public class AccountPrefs {

	private Gson gson = new Gson();
	private Context context = MyApplication.getAppContext();
	/**
	 * Field initializers run in declaration order, so context must be set before this line. The
	 * file name is fixed when the object is built, so an instance created before a user switch
	 * keeps reading the earlier user's file.
	 */
	private SharedPreferences prefs = context.getSharedPreferences(prefsName(), Context.MODE_PRIVATE);
	public AccountPrefs() {
	}

	public AccountPrefs(Context appContxt) {
	}

	// 按用户 ID 区分的偏好文件名
	private String prefsName() {
		// With no stored user ID this gives the file name "0", and user 1234 gives "1234".
		return "" + UserInfoPrefs.getInstance(context).getUserId();
	}

	public boolean saveInt(int position, int val) {
		// Position 3 writes the key INT_VALUE_PREFIX followed by "3", and loadInt returns 0 for a
		// position never saved.
		return prefs.edit().putInt(UserPrefKeys.INT_VALUE_PREFIX + position, val).commit();
	}
	public int loadInt(int position) {
		return prefs.getInt(UserPrefKeys.INT_VALUE_PREFIX + position, 0);
	}

	public boolean saveString(String msgId, int position) {
		// An empty or null string is refused without writing, so a value saved earlier at that
		// position stays.
		if (TextUtils.isEmpty(msgId)) {
			return false;
		}
		return prefs.edit().putString(UserPrefKeys.STRING_VALUE_PREFIX + position, msgId).commit();
	}
	public String loadString(int position) {
		return prefs.getString(UserPrefKeys.STRING_VALUE_PREFIX + position, "");
	}

	public boolean saveLong(long val, int position) {
		return prefs.edit().putLong(UserPrefKeys.LONG_VALUE_PREFIX + position, val).commit();
	}
	public long loadLong(int position) {
		return prefs.getLong(UserPrefKeys.LONG_VALUE_PREFIX + position, 0);
	}

	public void saveFlag(boolean flag) {
		prefs.edit().putBoolean(UserPrefKeys.FLAG, flag).commit();
	}
	public boolean loadFlag() {
		return prefs.getBoolean(UserPrefKeys.FLAG, false);
	}

    public boolean saveFlagFor(int classId, boolean isTeachMode) {
        return prefs.edit().putBoolean(UserPrefKeys.GROUP_ID + classId, isTeachMode).commit();
    }
    public boolean loadFlagFor(int classId) {
        return prefs.getBoolean(UserPrefKeys.GROUP_ID + classId, false);
    }

	public boolean saveOtherFlag(boolean neverTeacher) {
		return prefs.edit().putBoolean(UserPrefKeys.OTHER_FLAG, neverTeacher).commit();
	}
	public boolean loadOtherFlag() {
		return prefs.getBoolean(UserPrefKeys.OTHER_FLAG, false);
	}

	public boolean saveAnotherFlag(boolean flag) {
		return prefs.edit().putBoolean(UserPrefKeys.ANOTHER_FLAG, flag).commit();
	}
	public boolean loadAnotherFlag() {
		return prefs.getBoolean(UserPrefKeys.ANOTHER_FLAG, false);
	}

    // 教学空间列表
    public boolean saveTeachingClass(TeachingClassBean teachingClassBeans) {
        String teachingStr = gson.toJson(teachingClassBeans);
        return prefs.edit().putString(UserPrefKeys.TEACHING_CLASS_BEAN_KEY, teachingStr).commit();
    }
    public TeachingClassBean loadTeachingClass() {
        String teachingStr = prefs.getString(UserPrefKeys.TEACHING_CLASS_BEAN_KEY, "");
        // Both nothing stored and unparseable JSON give null, and parse errors are only printed.
        if (!TextUtils.isEmpty(teachingStr)) {
            try{
                return gson.fromJson(teachingStr, TeachingClassBean.class);
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

}
