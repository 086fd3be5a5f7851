/*
 * Remembers per-screen choices, a subject id and a fragment type, in a SharedPreferences file
 * named position followed directly by the user id. Each key is prefixed by the caller's prefsID,
 * so prefsID home stores homesubjectId and homefragmentType.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.MyApplication;
import com.zaltano.framework.util.AspLog;

public class PositionPrefs {

    private static final String TAG_PREFS = "SharePrefsPosition";
    private static final String PREFS_NAME_PREFIX = "position";
    private static PositionPrefs instance = null;
    private static SharedPreferences prefs;

    public static synchronized PositionPrefs getInstance() {
        if (instance == null) {
            instance = new PositionPrefs(MyApplication.getAppContext());
        }
        return instance;
    }

    private static String buildPrefsName(Context context) {
        return PREFS_NAME_PREFIX + UserInfoPrefs.getInstance(context).getUserId();
    }

    private PositionPrefs(Context context) {
        AspLog.log(TAG_PREFS, buildPrefsName(context));
        prefs = context.getSharedPreferences(buildPrefsName(context), Context.MODE_PRIVATE);
    }

    public void saveSubjectId(String prefsID, int subjectId) {
        // apply writes in the background without reporting success. A later read through the same
        // prefs still sees the new value at once.
        prefs.edit().putInt(prefsID + "subjectId", subjectId).apply();
    }

    public int getSubjectId(String prefsID) {
        return prefs.getInt(prefsID + "subjectId", -1);
    }

    public void saveFragmentType(String prefsID, String fragmentType) {
        prefs.edit().putString(prefsID + "fragmentType", fragmentType).apply();
    }

    public String getFragmentType(String prefsID) {
        return prefs.getString(prefsID + "fragmentType", "");
    }


    /**
     * Drops the singleton so that the next getInstance reopens the file for the current user id.
     */
    public static void clearInstance() {
        instance = null;
    }
}
