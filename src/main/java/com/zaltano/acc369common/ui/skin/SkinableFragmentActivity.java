package com.zaltano.acc369common.ui.skin;

import android.content.SharedPreferences;
import android.support.v4.app.FragmentActivity;

import com.zaltano.framework.util.AspLog;

/**
 * A fragment activity that calls setSkin on start and again whenever the theme key changes while
 * started.
 */
public abstract class SkinableFragmentActivity extends FragmentActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final String TAG = "SkinableFragmentActivity";

    @Override
    protected void onStart() {
        super.onStart();
        initSkin();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        AspLog.info(TAG, "SkinableFragmentActivity shared_pref on change... key is " + key + " ....");
        if (SkinConfig.getThemeKey(this).equals(key)) {
            setSkin();
        }
    }

    private void initSkin() {
        setSkin();
        SkinConfig config = SkinConfig.getInstance(this);
        config.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregisters what initSkin registered, so every onStart/onStop pair leaves no listener
        // behind.
        SkinConfig.getInstance(this).getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    protected abstract void setSkin();
}
