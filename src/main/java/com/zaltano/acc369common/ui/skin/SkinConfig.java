package com.zaltano.acc369common.ui.skin;

import android.content.Context;
import android.content.SharedPreferences;

import app.dao.SkinPrefs;

/**
 * 色彩样式的管理
 */
public class SkinConfig {

    //单例
    private static SkinConfig instance;

    //皮肤的相关信息
    public static final int THEME_DAY = 0;
    public static final int THEME_NIGHT = 1;

    private Context context;
    private SkinPrefs store;

    private SkinConfig(Context context) {
        this.context = context;
        store = SkinPrefs.getInstance();
    }

    /**
     * The first caller's context is kept for the life of the process; later calls ignore their
     * argument.
     */
    public static synchronized SkinConfig getInstance(Context pContext) {
        if (instance == null) {
            instance = new SkinConfig(pContext);
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        return store.getPrefs();
    }

    //选择日间还是夜间模式
    public void setTheme(int theme) {
        store.setSkin(theme);
    }


    public int getDefaultTheme() {
        return THEME_DAY;
    }

    public int getTheme() {
        return store.getSkin();
    }

    /**
     * Any stored value other than THEME_DAY flips to THEME_DAY. The write goes to the preferences,
     * so registered change listeners react to it.
     */
    public int toggleTheme() {
        int theme = getTheme() == THEME_DAY ? THEME_NIGHT : THEME_DAY;
        setTheme(theme);
        return theme;
    }

    public static String getThemeKey(Context pContext) {
        return SkinPrefs.getSkinKey(pContext);
    }

}
