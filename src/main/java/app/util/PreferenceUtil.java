/*
 * Writes single values into named SharedPreferences files, choosing the typed put method from the
 * value's runtime class.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 存储参数到SharePreference
 */
public class PreferenceUtil {

    /**
     * Kept so a preferences file can be opened by name on each call.
     */
    private Context context;

    public PreferenceUtil(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences(String pname) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(pname, Context.MODE_PRIVATE);
    }

    /**
     * 缓存参数
     *
     * @param fileName 存储默认参数设置的文件
     * @param key      键
     * @param value    值
     */
    public void putValue(String fileName, String key, Object value) {
        // A null value is ignored, and any existing entry for the key stays.
        if (null == value)
            return;
        // The simple class name of the boxed value decides the branch. Types with no branch, such
        // as Double, are silently not stored.
        String type = value.getClass().getSimpleName();
        if (type.equals("String")) {
            // Each branch opens its own editor and commits synchronously, converting through
            // String, e.g. Integer 42 goes to "42" and back to 42.
            getPreferences(fileName).edit().putString(key, String.valueOf(value)).commit();
        } else if (type.equals("Integer") || type.equals("int")) {
            getPreferences(fileName).edit().putInt(key, Integer.parseInt(String.valueOf(value))).commit();
        } else if (type.equals("Float")) {
            getPreferences(fileName).edit().putFloat(key, Float.parseFloat(String.valueOf(value))).commit();
        } else if (type.equals("Long")) {
            getPreferences(fileName).edit().putLong(key, Long.parseLong(String.valueOf(value))).commit();
        } else if (type.equals("Boolean")) {
            getPreferences(fileName).edit().putBoolean(key, Boolean.parseBoolean(String.valueOf(value))).commit();
        }
    }


}
