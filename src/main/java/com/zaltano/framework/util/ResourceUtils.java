/*
 * Resolves resources through the application Context from MyApplication.getAppContext, so the
 * helpers work where no Context is at hand. Each call fetches Resources anew, and an unknown id
 * makes the platform throw Resources.NotFoundException.
 */
package com.zaltano.framework.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.MyApplication;

/**
 * Reads colors, strings and drawables from the application's resources, so callers need no
 * Context.
 */
public class ResourceUtils {

    /** The application's resources. */
    public static Resources getResources() {
        return MyApplication.getAppContext().getResources();
    }

    public static int getColor(int colorId) {
        // The one-argument form applies no theme and returns the packed ARGB value.
        return getResources().getColor(colorId);
    }

    public static String getString(int stringId) {
        return getResources().getString(stringId);
    }

    /** A color resource id gives a ColorDrawable. */
    public static Drawable getDrawable(int drawableId) {
        // Also resolved without a theme, so theme attributes inside the drawable are not applied.
        return getResources().getDrawable(drawableId);
    }
}
