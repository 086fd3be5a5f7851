/*
 * Keeps launch state in its own "Welcome" preferences file through a lazily created singleton, so
 * clearing the user info file leaves it intact.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;

import com.MyApplication;
import com.zaltano.acc369common.global.UserPrefKeys;

public class WelcomePrefs {

	private static WelcomePrefs instance;
	private static final String WELCOME_PREFS_NAME = "Welcome";
	
	private static SharedPreferences prefs;
	private static Context appContext;
	
	public static synchronized WelcomePrefs getInstance(){
		if(instance == null){
			instance = new WelcomePrefs(MyApplication.getAppContext());
		}
		return instance;
	}
	
	private WelcomePrefs(Context context){
		appContext = context;
		prefs = appContext.getSharedPreferences(WELCOME_PREFS_NAME, Context.MODE_PRIVATE);
	}

	public boolean isFirstLaunch() {
        // A fresh install, or unset prefs, counts as a first launch until setFirstLaunch(false) is
        // committed.
        if (prefs == null || appContext == null) return true;
		return prefs.getBoolean(UserPrefKeys.IS_FIRST_IN_KEY, true);
	}
	public boolean setFirstLaunch(boolean isFirst) {
		return prefs.edit().putBoolean(UserPrefKeys.IS_FIRST_IN_KEY, isFirst).commit();
	}

	public boolean setLaunchVersion(String ver) {
		return prefs.edit().putString(UserPrefKeys.VERSION_NAME_KEY, ver).commit();
	}
	public String getLaunchVersion() {
		// Returns "" when no launch version has been recorded yet.
		return prefs.getString(UserPrefKeys.VERSION_NAME_KEY, "");
	}
	
}
