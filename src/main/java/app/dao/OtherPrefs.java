/*
 * Keeps a download id and a temporary file name in the other SharedPreferences file through one
 * lazily built instance. The context passed to getInstance is ignored, and the application context
 * is used instead.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.MyApplication;

import static com.zaltano.acc369common.global.UserPrefKeys.DOWNLOAD_ID_KEY;
import static com.zaltano.acc369common.global.UserPrefKeys.TEMP_FILE_NAME_KEY;

public class OtherPrefs {

    private static OtherPrefs instance;
    private static final String PREFS_NAME = "other";
    private static SharedPreferences prefs;
    private static Context context;

    public static synchronized OtherPrefs getInstance(Context context) {

        if (instance == null) {
            instance = new OtherPrefs(MyApplication.getAppContext());
        }
        return instance;
    }

    private OtherPrefs(Context context) {
        OtherPrefs.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public long getLongSetting() {
        // Returns 0 both when no id was stored and when the static fields are unset.
        if (prefs != null && context != null) {
            return prefs.getLong(DOWNLOAD_ID_KEY, 0);
        } else
            return 0;
    }

    public void setLongSetting(long downloadId) {
        // commit writes synchronously, but its result is dropped.
        prefs.edit().putLong(DOWNLOAD_ID_KEY, downloadId).commit();
    }

    public void setStringSetting(String tempFileName) {
        prefs.edit().putString(TEMP_FILE_NAME_KEY, tempFileName).commit();
    }

    public String getStringSetting() {
        return prefs.getString(TEMP_FILE_NAME_KEY, "");
    }
}
