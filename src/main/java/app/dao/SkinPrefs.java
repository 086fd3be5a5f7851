/*
 * Saves the chosen skin number in the Skin SharedPreferences file, one entry per user. The key is
 * the current user id as text, so a change of user reads a different entry without reopening the
 * file.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.MyApplication;

public class SkinPrefs {

    private static SkinPrefs instance;
    private Context context;
    private SharedPreferences prefs;
    private static final String BASE_NAME = "Skin";

    public static synchronized SkinPrefs getInstance() {

        if (instance == null) {
            instance = new SkinPrefs();
        }
        return instance;
    }

    public SkinPrefs() {
        context = MyApplication.getAppContext();
        prefs = context.getSharedPreferences(getBaseName(), Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    private String getBaseName() {
        return BASE_NAME;
    }

    public boolean setSkin(int nSkin) {
        return prefs.edit().putInt(getSkinKey(context), nSkin).commit();
    }

    public int getSkin() {
        if (prefs != null && context != null) {
            // 0 is returned when the current user has no stored skin.
            return prefs.getInt(getSkinKey(context), 0);
        } else
            return 0;
    }

    // 皮肤设置按用户id区分
    public static String getSkinKey(Context context) {
        // String concatenation turns the id into the key text, so a user id of 42 gives the key
        // 42.
        return "" + UserInfoPrefs.getInstance(context).getUserId();
    }

}
