/*
 * Reads and writes two strings in one private SharedPreferences file, through static helpers only.
 * Reads return null until a value has been written.
 */
package app.whitelist;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the whitelist's tag and package list in the app's "whitelist" preferences.
 */
final class WhitelistStore {
    private static final String PREFS = "whitelist";
    private static final String KEY_TAG = "tag";
    private static final String KEY_PACKAGES = "packages";

    private WhitelistStore() {
    }

    private static SharedPreferences prefs(Context context) {
        // MODE_PRIVATE limits the file to this app, and every call for this name returns the same
        // instance.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    static String readTag(Context context) {
        return prefs(context).getString(KEY_TAG, null);
    }

    static String readPackages(Context context) {
        return prefs(context).getString(KEY_PACKAGES, null);
    }

    static void writeTag(Context context, String tag) {
        // commit writes to disk before returning, so it blocks the calling thread. A null tag
        // removes the key, and readTag then returns null.
        prefs(context).edit().putString(KEY_TAG, tag).commit();
    }

    static void writePackages(Context context, String packages) {
        // Same as writeTag: this blocks, and a null value removes the key.
        prefs(context).edit().putString(KEY_PACKAGES, packages).commit();
    }
}
