package com.zaltano.acc369common.ui.skin;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * A process-wide fan-out: one preference listener calls setSkin on every registered Skinnable when
 * the theme key changes.
 */
public class SkinManager implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static SkinManager instance;
    private static Context appContext;
    /**
     * The set is static, so clearListeners works even before an instance exists. Items stay
     * registered until removed, and each one is called once even if added twice.
     */
    private static Set<Skinnable> listeners = new HashSet<Skinnable>();

    private SkinManager(Context pContext) {
        appContext = pContext;
        registerPrefListener();
    }

    public static synchronized SkinManager getInstance(Context pContext) {
        if (instance == null) {
            instance = new SkinManager(pContext);
        }
        return instance;
    }


    private void registerPrefListener() {
        SkinConfig config = SkinConfig.getInstance(appContext);
        config.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.v("Skinable", "shared_pref on change... key is " + key + " ....");
        if (SkinConfig.getThemeKey(appContext).equals(key)) {
            refreshAll();
        }
    }

    public void refreshAll() {
        if (listeners != null && listeners.size() > 0) {
            for (Skinnable skinable : listeners) {
                if (skinable != null) {
                    skinable.setSkin();
                }
            }
        }
    }

    public void addListener(Skinnable skinnable) {
        // The new listener gets the current skin at once, before any change event arrives.
        skinnable.setSkin();
        listeners.add(skinnable);
    }

    public void removeListener(Skinnable skinnable) {
        listeners.remove(skinnable);
    }

    public static void clearListeners() {
        listeners.clear();
    }

    /**
     * unregister preferences listener . call in unused
     */
    public void unregisterPrefListener() {
        SkinConfig config = SkinConfig.getInstance(appContext);
        config.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }
}
