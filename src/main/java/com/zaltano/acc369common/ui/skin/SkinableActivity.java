package com.zaltano.acc369common.ui.skin;

import android.content.SharedPreferences;
import android.util.Log;

import com.zaltano.acc369common.ui.base.BaseActivity;

/**
 * An activity that applies the skin on start and reapplies it while started whenever the theme
 * preference key changes.
 */
public abstract class SkinableActivity extends BaseActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    protected void onStart() {
        super.onStart();
        enableSkin();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Log.v("SkinableActivity", "SkinableActivity shared_pref on change... key is " + key + " ....");
        if (SkinConfig.getThemeKey(this).equals(key)) {
            applySkin();
        }
    }

    private void enableSkin() {
        applySkin();
        SkinConfig config = SkinConfig.getInstance(this);
        // The listener is registered in onStart and unregistered in onStop, so theme changes made
        // while the activity is stopped are only picked up by the applySkin call at the next
        // start.
        config.getPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        SkinConfig config = SkinConfig.getInstance(this);
        config.getPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    protected abstract void applySkin();
}
