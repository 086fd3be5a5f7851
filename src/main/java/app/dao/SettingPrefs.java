/*
 * Stores one int, a certificate id, in the Setting SharedPreferences file through a single
 * instance built from the application context. The context given to getInstance is not used.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.MyApplication;

import static com.zaltano.acc369common.global.UserPrefKeys.CERT_ID_KEY;

public class SettingPrefs {

    private static SettingPrefs instance;
    private static final String PREFS_NAME = "Setting";
    private static SharedPreferences prefs;
    private static Context context;

    public static synchronized SettingPrefs getInstance(Context context) {

        if (instance == null) {
            instance = new SettingPrefs(MyApplication.getAppContext());
        }
        return instance;
    }

    private SettingPrefs(Context context) {
        SettingPrefs.context = context;
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public int getIntSetting() {
        if (prefs != null && context != null) {
            // 1 is the fallback both when nothing is stored and when the static fields are unset.
            return prefs.getInt(CERT_ID_KEY, 1);
        } else
            return 1;
    }

    public boolean setIntSetting(int mCurrentCertId) {
        return prefs.edit().putInt(CERT_ID_KEY, mCurrentCertId).commit();
    }
}
