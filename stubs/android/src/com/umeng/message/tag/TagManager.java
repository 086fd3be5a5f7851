// Stand-in for the Umeng push SDK: device tags kept in the push stand-in's SharedPreferences.
package com.umeng.message.tag;

import android.content.SharedPreferences;

import com.umeng.message.common.inter.ITagManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The tags of this device, kept locally.
 */
public class TagManager {
    private static final String KEY_TAGS = "tags";

    private final SharedPreferences prefs;

    public TagManager(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Adds the tags to those already kept.
     */
    public void add(TCallBack callback, String... tags) {
        Set<String> kept = new HashSet<String>(prefs.getStringSet(KEY_TAGS, new HashSet<String>()));
        kept.addAll(Arrays.asList(tags));
        prefs.edit().putStringSet(KEY_TAGS, kept).apply();
        // Tags stay local and success comes at once; the SDK sends them to its server and answers
        // later.
        callback.onMessage(true, new ITagManager.Result());
    }

    /**
     * Removes every tag of this device.
     */
    public void reset(TCallBack callback) {
        prefs.edit().remove(KEY_TAGS).apply();
        callback.onMessage(true, new ITagManager.Result());
    }

    /**
     * Outcome of a tag request.
     */
    public interface TCallBack {
        void onMessage(boolean isSuccess, ITagManager.Result result);
    }
}
