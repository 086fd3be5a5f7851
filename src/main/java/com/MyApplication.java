/*
 * Abstract application base. On creation it records the singleton and application context, reads
 * the channel from manifest metadata, sets up push and sharing, and lets the subclass fill its
 * settings through initComponents. In the main process it then starts loading three data caches.
 * It hands out one lazily built Volley request queue and image loader and keeps the media
 * projection for screen capture. Static flags are shared process-wide: the screen mirror sends
 * frames only while streaming is on and the palette is showing or closed, and one screen-bright
 * wake lock is taken and let go through static methods.
 */
package com;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.os.PowerManager;
import android.support.multidex.MultiDexApplication;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import app.cache.BasicDataCacheManager;
import app.cache.ProvinceCityCacheManager;
import app.cache.QuestionTypeCacheManager;

import app.http.BitmapCache;

import app.storage.FileDownloadManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.zaltano.acc369common.open.umeng.UmengShareHelper;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.DensityUtil;

import push.PushHelper;

public abstract class MyApplication extends MultiDexApplication
{
    private static final String TAG = "MyApplication";

    /**
     * Both are set in onCreate; getInstance and getAppContext return null before the application
     * has been created.
     */
    private static MyApplication instance;
    private static Context context;

    public static String appName;//应用名称
    public static String channel;//应用渠道
    public static String productCode;//应用简写缩写
    public static String serverUrl = "";
    public static String apiHost = "";
    public static String appKey = "";
    public static String appType = "";// set by the subclass in initComponents
    public static String clientId = "";// device id the server gave at client.reg
    public static String downloadDirName = "download";// folder the upgrade apk is downloaded to
    protected static MediaProjectionManager mediaProjectionManager;
    protected static MediaProjection mediaProjection;
    public static String pushKey = "";
    public static String tagPrefix;
    /**
     * enabled and active move together through setActive, but setEnabled alone can make them
     * differ.
     */
    protected static boolean enabled = false;
    protected static boolean active = false;
    protected static boolean initialized = false;
    private static PowerManager.WakeLock wakeLock;
    private static boolean paletteShowing = false;
    /**
     * Starts true, so before any palette screen appears isSupportVideoStream depends only on
     * supportVideoStream.
     */
    private static boolean paletteClosed = true;
    private static boolean paletteStateLocked = false;
    private static boolean supportVideoStream = false;
    private static boolean needStartSocket = false;


    protected LocalBroadcastManager localBroadcastManager;
    private RequestQueue requestQueue;
    private ImageLoader imageLoader;

    /**
     * Plain flag set and read by outside code; nothing here sets it.
     */
    private boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // Set before anything else in onCreate, so code run later here, including initComponents,
        // can reach getInstance and getAppContext.
        instance = this;
        context = getApplicationContext();
        // Read before initComponents, so the subclass can already see the channel.
        channel = readChannel();
        // The subclass supplies the click handler; getUmengMessageHandler returns null unless
        // overridden, and PushHelper then uses PushMessageHandler.
        PushHelper.init(this, getUmengMessageHandler(), getUmengNotificationClickHandler());
        UmengShareHelper.initPlatforms(this);
        initComponents();
        // onCreate also runs in the app's other processes; the three caches are loaded only in the
        // main one.
        if (DensityUtil.isMainProcess(context))
        {
            BasicDataCacheManager.getInstance().getData();
            QuestionTypeCacheManager.getInstance().getData();
            ProvinceCityCacheManager.getInstance().getData();
        }
        // Set after initComponents, so getLocalBroadcastManager still returns null while
        // initComponents runs.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        FileDownloadManager.init(context);

        //腾讯浏览器X5内核初始化
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean arg0) {
                AspLog.debug(TAG, " onViewInitFinished is " + arg0);
            }
            @Override
            public void onCoreInitFinished() {
                AspLog.debug(TAG, " onCoreInitFinished ");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    public String getAppName() {
        // Returns productCode, not appName.
        return productCode;
    }

    public boolean isEdu4tOrOrgan() {
        // True only for these two product codes.
        if ("edu4t_and".equals(productCode) || "organ4t_and".equals(productCode)){
            return true;
        }
        return false;
    }

    protected abstract void initComponents();

    /**
     * Returns the CHANNEL metadata string, "" when the package lookup fails, and null when the
     * metadata has no CHANNEL key.
     */
    public String readChannel()
    {
        PackageManager packageManager = getPackageManager();
        String channelName = "";
        ApplicationInfo appinfo;
        try
        {
            appinfo = packageManager.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            channelName = appinfo.metaData.getString("CHANNEL");
        }
        catch (PackageManager.NameNotFoundException e)
        {
            AspLog.error(TAG, "get application channel exception:" + e.getMessage());
        }
        return channelName;
    }


    /**
     * Returns "" when any exception occurs while reading the package info.
     */
    public String getVersionName() {
        String versionName = "";
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = pInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }


    public abstract UmengNotificationClickHandler getUmengNotificationClickHandler();

    public UmengMessageHandler getUmengMessageHandler(){
        // Returning null makes PushHelper.init fall back to PushMessageHandler.
        return null;
    }

    public static synchronized MyApplication getInstance()
    {
        return instance;
    }

    public static Context getAppContext()
    {
        return context;
    }

    public LocalBroadcastManager getLocalBroadcastManager()
    {
        return localBroadcastManager;
    }

    public RequestQueue getRequestQueue()
    {
        // Built on first use with the application context, then reused for every request.
        if (requestQueue == null)
        {
            requestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return requestQueue;
    }

    public ImageLoader getImageLoader()
    {
        // Called for its side effect: requestQueue is non-null before the loader is built on it.
        getRequestQueue();
        if (imageLoader == null)
        {
            imageLoader = new ImageLoader(requestQueue, new BitmapCache());
        }
        return imageLoader;
    }

    public void addToRequestQueue(Request request, String tag)
    {
        // An empty or null tag falls back to TAG, so cancelAll(TAG) also cancels requests added
        // without a tag.
        request.setTag(TextUtils.isEmpty(tag) ? MyApplication.TAG : tag);
        getRequestQueue().add(request);
    }

    public void addToRequestQueue(Request request)
    {
        request.setTag(MyApplication.TAG);
        getRequestQueue().add(request);
    }

    public void cancelAll(Object tag)
    {
        // Does nothing if no request was ever queued, because the queue is then never built.
        if (requestQueue != null)
        {
            requestQueue.cancelAll(tag);
        }
    }

    public MediaProjectionManager getMediaProjectionManager() {
        // Looked up once and kept in a static field.
        if (mediaProjectionManager == null) {
            mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        }
        return mediaProjectionManager;
    }

    public MediaProjection getMediaProjection() {
        return mediaProjection;
    }

    public void setMediaProjection(MediaProjection mediaProjection) {
        // The instance setter writes a static field, so every caller sees the last projection set,
        // including null.
        MyApplication.mediaProjection = mediaProjection;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        MyApplication.enabled = enabled;
    }

    public static boolean isActive() {
        return active;
    }

    public static void setActive(boolean active) {
        MyApplication.active = active;
        // Keeps enabled equal to active: setActive(false) also disables.
        if (active) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }
    }

    /**
     * Whether the wake lock that keeps the screen on during video playback is held.
     */
    public static boolean isWakeLockHeld() {
        return wakeLock != null && wakeLock.isHeld();
    }

    /**
     * Takes (true) or lets go of (false) the wake lock that keeps the screen on while a video plays.
     */
    public static void setWakeLock(boolean on) {
        // Requires onCreate to have run, since context must be set to reach the PowerManager.
        if (on) {
            if (wakeLock == null) {
                PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                // Built once and reused; ON_AFTER_RELEASE keeps the screen lit a little longer
                // after release.
                wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, TAG);
            }
            // Wake locks are reference-counted by default, so a second acquire would need a second
            // release; checking isHeld keeps one acquire per release.
            if (!wakeLock.isHeld()) {
                // No timeout: the lock stays held until setWakeLock(false) or releaseWakeLock.
                wakeLock.acquire();
            }
        } else if (isWakeLockHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Lets go of the wake lock; with discard the lock itself is dropped, and the next one is made anew.
     */
    public static void releaseWakeLock(boolean discard) {
        // Dropping the lock only after release avoids losing a held lock; the next
        // setWakeLock(true) builds a new one.
        setWakeLock(false);
        if (discard) {
            wakeLock = null;
        }
    }

    /**
     * While locked, the palette screens leave the showing flag as it is.
     */
    public static boolean isPaletteStateLocked() {
        return paletteStateLocked;
    }

    /**
     * A palette screen came to the front (true) or went behind another screen (false); one that
     * comes to the front is open until it is closed.
     */
    public static void setPaletteShowing(boolean showing) {
        paletteShowing = showing;
        // Showing clears paletteClosed, and going behind leaves it as is. Example: a palette opens
        // (true), so closed becomes false; it goes behind (false), so closed stays false until
        // setPaletteClosed(true).
        paletteClosed = paletteClosed && !showing;
    }

    public static void setPaletteClosed(boolean closed) {
        paletteClosed = closed;
    }

    /**
     * Whether the screen mirror sends frames to the PC: while it is linked, unless a palette
     * screen is open but not showing (it went behind another screen), so the PC keeps the palette.
     */
    public static boolean isSupportVideoStream() {
        // Example with streaming on: a palette is showing, giving true; it goes behind (showing
        // false, closed false), giving false; it is closed (closed true), giving true again. With
        // streaming off the result is always false.
        return supportVideoStream && (paletteShowing || paletteClosed);
    }

    public static void setSupportVideoStream(boolean supportVideoStream) {
        MyApplication.supportVideoStream = supportVideoStream;
    }

    /**
     * Whether the screen mirror has to start its socket once frames are not being sent.
     */
    public static boolean isNeedStartSocket() {
        return needStartSocket;
    }

    public static void setNeedStartSocket(boolean need) {
        needStartSocket = need;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean initialized) {
        MyApplication.initialized = initialized;
    }

}
