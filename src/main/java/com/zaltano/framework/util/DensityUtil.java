/*
 * Stateless helpers, each asking one platform service or the Context's resources and reducing the
 * answer to a number, string or flag. The network checks share getActiveNetworkInfo, so a missing
 * ConnectivityManager and no active network both read as "no network". The id readers turn a
 * refused permission into null. The dp conversions and getDensityTag read the same display metrics
 * that the screen size methods use.
 */
package com.zaltano.framework.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.List;

/**
 * Device helpers: dp/px conversion, screen size, network state, device ids, the soft keyboard,
 * resource look-ups by name and process checks.
 */
public class DensityUtil {

    /** getNetworkState: no usable network. */
    private static final int NETWORK_NONE = 0;
    /** getNetworkState: mobile network of the 2G class. */
    private static final int NETWORK_2G = 1;
    /** getNetworkState: mobile network of the 3G class. */
    private static final int NETWORK_3G = 2;
    /** getNetworkState: mobile network of the 4G class or newer. */
    private static final int NETWORK_4G = 3;
    /** getNetworkState: Wi-Fi (or any other non-mobile connection). */
    private static final int NETWORK_WIFI = 4;

    /** Converts dp to whole pixels, rounded. */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel for positive values: 10 dp at
        // density 2.75 is 27.5 + 0.5, giving 28. For negative values the cast truncates toward
        // zero, so -10 dp gives -27.
        return (int) (dp * density + 0.5f);
    }

    /** Converts dp to whole pixels, rounded. */
    public static int dip2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Converts dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Converts pixels to whole dp, rounded. */
    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // 100 px at density 3 is 33.33 + 0.5, giving 33 dp.
        return (int) (px / density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        // Read from the resources' current display metrics, so width and height swap when the
        // orientation changes.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Names the screen's density bucket: ldpi, mdpi, hdpi, xhdpi, xxhdpi or xxxhdpi.
     */
    public static String getDensityTag(Context context) {
        // Each constant is an inclusive upper bound: 320 dpi gives "xhdpi", 400 dpi gives
        // "xxhdpi", and anything above 480 gives "xxxhdpi".
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }

    /** Hides the soft keyboard shown for the activity's window. */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With no focused view, the decor view still carries the activity window's token,
            // which is what the hide call needs.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Hides the soft keyboard shown for the activity's window. */
    public static void hideSoftInput(Activity activity) {
        hideKeyboard(activity);
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null manager becomes a null info, which every caller treats as no network.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** True when there is an active network that is available. */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Available only means the network could be used; it can be true before the connection is
        // made, unlike isNetworkConnected.
        return info != null && info.isAvailable();
    }

    /** True when there is an active network that is connected. */
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /** True when the active network is a connected Wi-Fi network. */
    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Only the active network is looked at, so a connected Wi-Fi that is not the active
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * The kind of the active connection: NETWORK_NONE (0), NETWORK_2G (1), NETWORK_3G (2),
     * NETWORK_4G (3) or NETWORK_WIFI (4). Non-mobile connections count as Wi-Fi.
     */
    public static int getNetworkState(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // The connection is checked before the type, so a disconnected network of any type gives
        // NETWORK_NONE.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            // Ethernet, Bluetooth and any other type that is not mobile land here as well.
            return NETWORK_WIFI;
        }
        // The subtype is only read for mobile networks, where it names the radio technology.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NETWORK_2G;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return NETWORK_3G;
            default:
                // The default takes LTE and newer types, and also NETWORK_TYPE_UNKNOWN, so an
                // unrecognised subtype reports 4G.
                return NETWORK_4G;
        }
    }

    /**
     * The device id (IMEI), or null when the app may not read it.
     */
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /**
     * The subscriber id (IMSI), or null when there is none or the app may not read it.
     */
    public static String getImsi(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            return tm.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    /** The Wi-Fi MAC address, or null when it cannot be read. */
    public static String getMacAddress(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wm == null ? null : wm.getConnectionInfo();
        return info == null ? null : info.getMacAddress();
    }

    /**
     * Free bytes where downloads are kept: external storage when mounted, otherwise the data
     * partition.
     */
    public static long getAvailableSize() {
        File dir;
        // External storage is used only while mounted; otherwise the internal data partition is
        // measured.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = Environment.getExternalStorageDirectory();
        } else {
            dir = Environment.getDataDirectory();
        }
        StatFs stat = new StatFs(dir.getPath());
        // Both values are cast to long before multiplying. 2 000 000 blocks of 4096 bytes is 8 192
        // 000 000, far past the int range.
        return (long) stat.getAvailableBlocks() * (long) stat.getBlockSize();
    }

    /** The application's icon resource id. */
    public static int getAppIconId(Context context) {
        return context.getApplicationInfo().icon;
    }

    /** The id of the drawable with this name, or 0 when there is none. */
    public static int getIdentifier(Context context, String name) {
        // Looks only in the drawable type of this package. The name has no extension, and a mipmap
        // or other type with that name still gives 0.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The id of the drawable with this name, or 0 when there is none. */
    public static int getResourceId(Context context, String name) {
        // The same query as getIdentifier.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** True when the application is built debuggable. */
    public static boolean isDebuggable(Context context) {
        // FLAG_DEBUGGABLE is a single bit in flags, so masking tests it regardless of the other
        // flags.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** True when some activity can handle the intent. */
    public static boolean isIntentAvailable(Context context, Intent intent) {
        // MATCH_DEFAULT_ONLY counts only activities that accept CATEGORY_DEFAULT, which are the
        // ones startActivity can launch for an implicit intent.
        List<?> list = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list != null && list.size() > 0;
    }

    /**
     * True when the calling process is the application's main process, whose name is the
     * package name.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // Without the process list, the method cannot tell and answers false.
        if (processes == null) {
            return false;
        }
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                // Only this process's own entry decides. A secondary process whose name adds a
                // suffix to the package name gives false.
                return context.getPackageName().equals(process.processName);
            }
        }
        // Reached when this pid is not in the returned list.
        return false;
    }
}
