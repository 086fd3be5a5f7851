/*
 * Static helpers for an Android app: byte and hex conversion, stream and file copying, zip
 * extraction with a check that keeps entries inside the target folder, storage space queries, URL
 * classification, DOM path lookup, bitmap decoding, toasts and hashing. Many methods reach hidden
 * platform classes (SystemProperties, FileUtils, NetworkUtils, ActivityManagerNative, WebView
 * internals) through ReflectUtils and map a null reflective result to a default such as false, -1
 * or a fallback value. Most methods stand alone. Shared state is limited to the lazily built work
 * executor, which shutdownExecutors can reset, and the cached WebSettings zoom enum.
 * bringTaskToFrontOrStart coordinates a main-looper Handler, an activity watcher callback and
 * timed retries before it finally starts the given intent.
 */
package com.zaltano.framework.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.IActivityWatcher;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.StatFs;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Every member is static except prepareAndInstall, which needs an instance to be called.
 */
public class CommonUtils {

    /**
     * isRawUrl matches this prefix. isFileUrl excludes it, even though it also starts with
     * FILE_PREFIX.
     */
    public static final String RAW_PREFIX = "file:///android_raw/";
    public static final String ASSET_PREFIX = "file:///android_asset/";
    /**
     * Both the asset and raw prefixes start with this one, so isFileUrl must rule them out
     * explicitly.
     */
    public static final String FILE_PREFIX = "file://";
    public static final String accountUiPackage = "com.example.accountui";
    /**
     * Log tag for every AspLog call in this class.
     */
    private static final String TAG = "AspireUtils";
    // util functions

    // Packs the IPv4 address into an int with the first octet in the lowest byte.
    public static int hostToIp(String host) {
        // -1 is returned unchanged when the host cannot be resolved.
        int ip = -1;
        InetAddress address = null;
        try {
            address = InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            return ip;
        }
        byte[] ipbytes = address.getAddress();
        ip = (ipbytes[3] & 0xff) << 24;
        ip |= (ipbytes[2] & 0xff) << 16;
        ip |= (ipbytes[1] & 0xff) << 8;
        ip |= ipbytes[0] & 0xff;

        return ip;
    }

    /**
     * Calls NetworkUtils.addHostRoute by reflection. It succeeds only when that call returns 0,
     * and a null result from the reflective call gives false.
     */
    public static boolean addHostRoute(String host, int gateway) {
        Integer result = (Integer) ReflectUtils.invokeStatic(
                "android.net.NetworkUtils", "addHostRoute", new Class[]{
                        String.class, int.class},
                new Object[]{host, Integer.valueOf(gateway)});
        return result != null ? result.intValue() == 0 : false;
    }

    /**
     * defaultVal is not passed to the platform getter. It replaces the result only when the
     * reflective call yields null.
     */
    public static String getSystemProperty(String key, String defaultVal) {
        String result = (String) ReflectUtils.invokeStatic(
                "android.os.SystemProperties", "get", new Class[]{String.class}, new Object[]{key});
        return result == null ? defaultVal : result;
    }

    /**
     * Any return value or failure of the reflective SystemProperties.set call is ignored.
     */
    public static void setSystemProperty(String key, String value) {
        ReflectUtils.invokeStatic(
                "android.os.SystemProperties", "set", new Class[]{String.class, String.class}, new Object[]{key, value});
    }

    /**
     * Each byte is masked to 0..255 so a negative byte does not turn into eight hex digits. A
     * one-digit value gets a leading zero. Example: byte 10 gives "a", padded to "0a", and byte -1
     * gives "ff". The output is lowercase and twice raw.length long.
     */
    public static String bytesToHex(byte[] raw) {
        StringBuilder hex = new StringBuilder();
        for (int i = 0; i < raw.length; i++) {
            String tmp = Integer.toHexString(raw[i] & 0xFF);
            if (tmp.length() == 1) {
                hex.append("0");
            }
            hex.append(tmp);
        }
        return hex.toString();
    }

    /**
     * Integer division halves the length, so a trailing odd character is ignored. A pair that is
     * not hex becomes 0 instead of throwing. parseInt with radix 16 accepts both cases. Example:
     * "0aFF" gives {10, -1}.
     */
    public static byte[] hexToBytes(String hexString) {
        int length = hexString.length() / 2;
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            String value = hexString.substring(pos, pos + 2);
            try {
                bytes[i] = (byte) (Integer.parseInt(value, 16) & 255);
            } catch (NumberFormatException e) {
                bytes[i] = 0;
            }
        }
        return bytes;
    }

    /**
     * Reflective FileUtils.isFilenameSafe. A null result from the reflective call gives false.
     */
    public static boolean isFilenameSafe(File file) {
        Boolean result = (Boolean) ReflectUtils.invokeStatic("android.os.FileUtils", "isFilenameSafe",
                new Class[]{File.class}, new Object[]{file});
        return result != null ? result.booleanValue() : false;
    }

    /**
     * Reflective FileUtils.copyToFile. A null result gives false. The stream is passed through as
     * is and is not closed here.
     */
    public static boolean copyToFile(InputStream inputStream, File destFile) {
        Boolean result = (Boolean) ReflectUtils.invokeStatic("android.os.FileUtils", "copyToFile",
                new Class[]{InputStream.class, File.class}, new Object[]{inputStream, destFile});
        return result != null ? result.booleanValue() : false;
    }

    /**
     * Returns -1 when the reflective call yields null. Otherwise it returns the platform code,
     * where 0 means success. The mode is logged in octal, so 0755 appears as "755".
     */
    public static int setPermissions(String file, int mode, int uid, int gid) {
        Integer result = (Integer) ReflectUtils.invokeStatic("android.os.FileUtils", "setPermissions",
                new Class[]{String.class, int.class, int.class, int.class}, new Object[]{file, mode, uid, gid});
        AspLog.w(TAG, "setPermissions file=" + file + ",mode=" + Integer.toOctalString(mode) + ",ret=" + (result != null && result.intValue() == 0 ? "success" : "fail") + ",code=" + result);
        return result != null ? result.intValue() : -1;
    }

    /**
     * readStream returns null on an IOException, and bytesToString then passes that null through.
     */
    public static String streamToString(InputStream in, String encoding) {
        byte[] data = readStream(in);
        return bytesToString(data, encoding);
    }

    /**
     * Null data short-circuits to null before the encoding is used. An unknown encoding name falls
     * back to the platform default charset.
     */
    public static String bytesToString(byte[] data, String encoding) {
        String result = null;
        try {
            result = data == null ? null : new String(data, encoding);
        } catch (UnsupportedEncodingException e) {
            result = new String(data);
        }
        return result;
    }

    /**
     * Reads 2048-byte chunks until read returns -1 or 0. Any IOException discards what was read
     * and returns null. The input stream is left open for the caller to close.
     */
    public static byte[] readStream(InputStream in) {
        byte[] data = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[2048];
            int count = 0;
            while ((count = in.read(buffer, 0, buffer.length)) > 0) {
                baos.write(buffer, 0, count);
            }
            data = baos.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Keeps reading until b is full. It returns b.length on success, and a shorter count when the
     * stream ends or fails after some bytes arrived. It returns -1 only when nothing was read.
     * Example: a 10-byte buffer over a 6-byte stream returns 6. An empty b returns 0 without
     * reading.
     */
    public static int readFully(InputStream inputStream, byte[] b) {
        int len = b.length;
        int total = 0;
        while (total < len) {
            int count = len - total;
            int result = -1;
            try {
                result = inputStream.read(b, total, count);
            } catch (IOException e) {
                e.printStackTrace();
                return total == 0 ? -1 : total;
            }
            if (result < 0) {
                return total == 0 ? -1 : total;
            }
            total += result;
        }
        return total;
    }

    public static boolean isRawUrl(String url) {
        return url != null && url.startsWith(RAW_PREFIX);
    }

    public static boolean isAssetUrl(String url) {
        return url != null && url.startsWith(ASSET_PREFIX);
    }

    public static boolean isFileUrl(String url) {
        return url != null && url.startsWith(FILE_PREFIX) && !url.startsWith(ASSET_PREFIX) && !url.startsWith(RAW_PREFIX);
    }

    public static boolean isHttpUrl(String url) {
        return url != null && (url.startsWith("http://") || url.startsWith("https://"));
    }

    /**
     * True for any of the four URL kinds. A null URL is false for all four checks.
     */
    public static boolean isKnownUrl(String url) {
        return isAssetUrl(url) || isRawUrl(url) || isFileUrl(url) || isHttpUrl(url);
    }

    public static InputStream openAsset(Context context, String url) throws IOException {
        String path;
        int idx = url.indexOf(63);
        if (idx > 0) {
            path = stripFragment(url.substring(ASSET_PREFIX.length(), idx));
        } else {
            path = stripFragment(url.substring(ASSET_PREFIX.length()));
        }
        InputStream in = context.getAssets().open(path);
        return in;
    }

    /**
     * assetPath must be a full asset URL, since openAsset strips ASSET_PREFIX. Parent folders are
     * created first. Nothing is copied when destFile already exists, so a stale file is never
     * refreshed.
     */
    public static void copyAssetIfMissing(Context context, String filePath, String assetPath) {
        File destFile = new File(filePath);
        if (!destFile.getParentFile().exists()) {
            destFile.getParentFile().mkdirs();
        }
        if (!destFile.exists()) {
            InputStream in = null;
            try {
                in = openAsset(context, assetPath);
                destFile.createNewFile();
                saveInputStreamToFile(in, destFile);
            } catch (IOException e) {
                e.printStackTrace();
                AspLog.e(TAG, "ensureCachedFileExist file=" + assetPath + " fail! reason=" + e.getMessage());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Overwrites destFile. On any exception the file is deleted so no partial copy remains. The
     * input stream is not closed here.
     */
    public static void saveInputStreamToFile(InputStream in, File destFile) {
        FileOutputStream fos = null;
        try {
            AspLog.i(TAG, "saveInputStreamToFile to file=" + destFile.getPath());
            fos = new FileOutputStream(destFile);
            byte[] buf = new byte[8 * 1024];
            int len = 0;
            while ((len = in.read(buf, 0, buf.length)) > 0) {
                fos.write(buf, 0, len);
            }
            fos.flush();
        } catch (Exception e) {
            AspLog.e(TAG, "saveInputStreamToFile to file=" + destFile.getPath() + " fail,reason=" + e.getMessage());
            e.printStackTrace();
            destFile.delete();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    AspLog.i(TAG, "saveInputStreamToFile to file=" + destFile.getPath() + " close fail,reason=" + e.getMessage());
                }
            }
        }
    }

    /**
     * The stream is always opened in append mode. overwrite=true deletes the old file first so the
     * append starts from an empty file, while false adds content to the end. The writer uses the
     * platform default charset, and errors are only printed.
     */
    public static void writeStringToFile(String content, String filePath, boolean overwrite) {
        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        try {
            File writeFile = new File(filePath);
            if (!writeFile.getParentFile().exists()) {
                writeFile.getParentFile().mkdirs();
            }
            if (overwrite && writeFile.exists()) {
                writeFile.delete();
            }
            fos = new FileOutputStream(writeFile, true);
            osw = new OutputStreamWriter(fos);
            osw.write(content);
            osw.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }
            if (osw != null) {
                try {
                    osw.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Parses the Build.VERSION.SDK string and applies the transition only above DONUT. The call
     * goes to the outermost parent activity found by getRootActivity. Any exception, including a
     * failed parse, is swallowed.
     */
    public static void animateActivity(Activity activity, int enterId, int exitId) {
        try {
            int ver = Integer.parseInt(Build.VERSION.SDK);
            if (ver > Build.VERSION_CODES.DONUT) {
                AspLog.v("animeteActivity:", "overridePendingTransition");
                ReflectUtils.invoke(CommonUtils.getRootActivity(activity), "overridePendingTransition", new Class[]{int.class, int.class},
                        new Object[]{enterId, exitId});
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Cuts at the first '#', so "a#b#c" becomes "a". A URL without '#' is returned as is.
     */
    public static String stripFragment(String url) {
        int pos = url.indexOf('#');
        if (pos != -1) {
            return url.substring(0, pos);
        }
        return url;
    }

    /**
     * Big-endian: 0x1234 gives {0x12, 0x34}. mask is (byte)0xff, which is -1 and keeps every bit.
     * The byte cast then keeps the low 8 bits.
     */
    public static byte[] shortToBytes(short s) {
        byte mask = (byte) 0xff;
        byte[] rv = new byte[2];
        rv[1] = (byte) (s & mask);
        int temp = (s & 0xff00) >> 8;
        rv[0] = (byte) temp;
        return rv;
    }

    /**
     * Inverse of shortToBytes, reading b[s] as the high byte and b[s+1] as the low byte. s+1 must
     * be inside the array.
     */
    public static short bytesToShort(byte[] b, int s) {
        return (short) (((short) (b[s + 0] & 0xff) << 8) | (short) (b[s + 1] & 0xff));
    }

    /**
     * Big-endian: 0x01020304 gives {1,2,3,4}. The top byte's arithmetic shift can carry sign bits,
     * but the byte cast drops them.
     */
    public static byte[] intToBytes(int myInt) {
        byte mask = (byte) 0xff;
        byte[] rv = new byte[4];
        rv[3] = (byte) (myInt & mask);
        int temp = (myInt & 0xff00) >> 8;
        rv[2] = (byte) temp;
        temp = (myInt & 0xff0000) >> 16;
        rv[1] = (byte) temp;
        temp = (myInt & 0xff000000) >> 24;
        rv[0] = (byte) temp;
        return rv;
    }

    /**
     * Inverse of intToBytes. The four shifted bytes never overlap, so adding them gives the same
     * result as OR. offset+3 must be inside the array.
     */
    public static int bytesToInt(byte[] byteArray4, int offset) {
        int value = (byteArray4[offset + 0] & 0xff) << 24;
        value += (byteArray4[offset + 1] & 0xff) << 16;
        value += (byteArray4[offset + 2] & 0xff) << 8;
        value += (byteArray4[offset + 3] & 0xff);
        return value;
    }

    /**
     * From API 14 on, this always returns false. Below 14 it walks android.webkit.Network to the
     * RequestQueue's mProxyHost field by reflection. It returns true if any object or the field
     * cannot be reached. Once the field is read, the proxy value is only logged and the result is
     * false.
     */
    public static boolean needLocalProxy(Context c) {
        if (Build.VERSION.SDK_INT < 14) {
            Object network = ReflectUtils.invokeStatic(
                    "android.webkit.Network", "getInstance", new Class[]{Context.class}, new Object[]{c});
            if (network == null) return true;
            Object requestQueue = ReflectUtils.getFieldValue(network, "mRequestQueue");
            if (requestQueue == null) return true;
            Class clazz = requestQueue.getClass();
            Object proxy = null;
            try {
                Field proxyField = clazz.getDeclaredField("mProxyHost");
                proxyField.setAccessible(true);
                proxy = proxyField.get(requestQueue);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return true;
            }
            AspLog.w(TAG, "**** needLocalProxy proxy=" + proxy);
        }
        return false;
    }

    /**
     * tags is a path starting at root. tags[0] must equal root's name, and each later tag picks
     * the first direct child with that name. Example: root <a><b><c/></b></a> with {"a","b","c"}
     * returns the c node. {"a"} returns root itself. A missing level or a mismatched root gives
     * null, and the mismatch is logged.
     */
    public static Node findNode(Node root, String[] tags) {
        if (tags == null || tags.length < 1) return null;
        Node ret = null;
        int tagCount = tags.length;
        if (tags[0].equals(root.getNodeName())) {
            NodeList tmpNodes = root.getChildNodes();
            ret = root;
            for (int i = 1; i < tagCount; i++) {
                boolean found = false;
                for (int j = 0; j < tmpNodes.getLength(); j++) {
                    // ret is overwritten while scanning. If no child matches, the !found branch
                    // resets it to null, so a non-matching sibling is never returned.
                    ret = tmpNodes.item(j);
                    if (tags[i].equals(ret.getNodeName())) {
                        tmpNodes = ret.getChildNodes();
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    ret = null;
                    break;
                }
            }
        } else {
            AspLog.e("getNode", "tags[0]=" + tags[0] + " nodename=" + root.getNodeName());
        }
        return ret;
    }

    /**
     * Element nodes have a null node value, so this returns the value of the first direct
     * TEXT_NODE child, or null if there is none. Text and attribute nodes return their own value.
     */
    public static String getNodeText(Node root) {
        String text = root.getNodeValue();
        if (text == null) {
            Node child = root.getFirstChild();
            while (child != null) {
                if (child.getNodeType() == Node.TEXT_NODE) {
                    return child.getNodeValue();
                }
                child = child.getNextSibling();
            }
            return null;
        }
        return text;
    }

    /**
     * Only checks for an '@' anywhere. A null argument throws NullPointerException.
     */
    public static boolean isEmailLike(String email) {
        return email.indexOf('@') != -1;
    }

    /**
     * True exactly when the string has 11 characters, whatever they are. A null argument is caught
     * and gives false.
     */
    public static boolean isMobileNumber(String number) {
        boolean ret = false;
        try {
            if (number.length() == 11) {
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Requires one or more ASCII digits, so "" gives false. A null argument fails in the matcher,
     * is caught, and gives false. The pattern is compiled on every call.
     */
    public static boolean isDigitsOnly(String number) {
        boolean ret = false;
        try {
            Pattern pattern = Pattern.compile("[0-9]+");
            Matcher matcher = pattern.matcher(number);
            ret = matcher.matches();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Filled once by setDefaultZoomFar and reused on later calls. Neither field is reset.
     */
    private static Class<?> zoomDensityClass;
    private static Enum<?> farZoomDensity;

    /**
     * Needs API ECLAIR_MR1 or later. It looks up the WebSettings$ZoomDensity enum by name, keeps
     * its constant named "FAR", and calls setDefaultZoom with it by reflection. Any lookup failure
     * returns silently and leaves the settings unchanged.
     */
    public static void setDefaultZoomFar(WebSettings webSettings) {
        int ver = Integer.parseInt(Build.VERSION.SDK);
        if (ver >= Build.VERSION_CODES.ECLAIR_MR1) {
            if (zoomDensityClass == null) {
                try {
                    zoomDensityClass = Class.forName("android.webkit.WebSettings$ZoomDensity");
                } catch (ClassNotFoundException e) {
                    AspLog.e(TAG, e.getMessage());
                    return;
                }
            }
            if (farZoomDensity == null) {
                if (zoomDensityClass.isEnum()) {
                    Object[] vals = zoomDensityClass.getEnumConstants();
                    if (vals == null) {
                        return;
                    }
                    for (Object obj : vals) {
                        Enum<?> zoomDensity = (Enum<?>) obj;
                        if ("FAR".equals(zoomDensity.name())) {
                            farZoomDensity = zoomDensity;
                        }
                    }
                    if (farZoomDensity == null) {
                        return;
                    }
                } else {
                    return;
                }
            }
            ReflectUtils.invoke(webSettings, "setDefaultZoom", new Class[]{zoomDensityClass}, new Object[]{farZoomDensity});
        }
    }

    /**
     * 14 digits with no separators, in the order year, month, day, hour, minute, second, using
     * local time.
     */
    public static String currentTimestamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.SIMPLIFIED_CHINESE);
        return sdf.format(new Date());
    }

    /**
     * Compresses the whole array in memory. finish() writes the gzip trailer before the bytes are
     * collected. Any exception, including null input, gives null.
     */
    public static byte[] gzip(byte in[]) {
        byte[] byteOut = null;
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            GZIPOutputStream gzip = new GZIPOutputStream(baos);
            gzip.write(in);
            gzip.finish();
            gzip.close();
            byteOut = baos.toByteArray();
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return byteOut;
    }

    /**
     * Follows getParent() to the outermost activity. A null argument returns null.
     */
    public static Activity getRootActivity(Activity context) {
        Activity parent = context;
        while (parent != null && parent.getParent() != null) {
            parent = parent.getParent();
        }
        return parent;
    }

    /**
     * The literal text "null" in any letter case also counts as empty, so "NULL" returns true.
     */
    public static boolean isEmptyOrNull(String text) {
        if (text == null || text.length() == 0 || text.equalsIgnoreCase("null")) {
            return true;
        }
        return false;
    }

    /**
     * Walks WebView.mWebViewCore, then WebViewCore.mBrowserFrame, then calls
     * BrowserFrame.documentAsText, all by reflection. Each missing step is logged and thrown as an
     * Exception whose message names that step. A non-String result is also treated as failure.
     */
    public static String getPageText(WebView webView) throws Exception {
        Object mWebViewCore = ReflectUtils.getDeclaredFieldValue(webView, "android.webkit.WebView", "mWebViewCore");
        if (mWebViewCore == null) {
            AspLog.e(TAG, "WebView doesn't find mWebViewCore member!");
            throw new Exception("mWebViewCore not found");
        }
        Object mBrowserFrame = ReflectUtils.getDeclaredFieldValue(mWebViewCore, "android.webkit.WebViewCore", "mBrowserFrame");
        if (mBrowserFrame == null) {
            AspLog.e(TAG, "WebViewCore doesn't find mBrowserFrame member!");
            throw new Exception("mBrowserFrame not found");
        }
        Object ret = ReflectUtils.invokeDeclared(mBrowserFrame, "android.webkit.BrowserFrame", "documentAsText", null, null);
        if (ret == null || !(ret instanceof String)) {
            AspLog.e(TAG, "BrowserFrame doesn't find documentAsText! val=" + ret);
            throw new Exception("documentAsText not found");
        }
        String text = (String) ret;
        return text;
    }


    /**
     * Gets ActivityManagerNative.getDefault() by reflection and does nothing if that is null. A
     * null binder is replaced by a new Binder token. The log shows this process's own pid, which
     * may differ from the pid argument.
     */
    public static void setProcessForeground(IBinder binder, int pid, boolean isForeground) {
        Object am = ReflectUtils.invokeStatic("android.app.ActivityManagerNative", "getDefault", (Class[]) null, (Object[]) null);
        if (am != null) {
            if (binder == null) {
                binder = new Binder();
            }
            AspLog.d(TAG, "call setProcessForeground pid=" + android.os.Process.myPid() + ",isforeground=" + isForeground);
            ReflectUtils.invoke(am, "setProcessForeground", new Class[]{IBinder.class, int.class, boolean.class},
                    new Object[]{binder, pid, isForeground});
        }
    }

    /**
     * Created lazily by queueWork under lock, and set back to null by shutdownExecutors.
     */
    private static ExecutorService workExecutor;
    private static ExecutorService secondaryExecutor;
    private static final int POOL_SIZE = 5;
    /**
     * Guards creation of workExecutor in queueWork.
     */
    private static final Object lock = new Object();

    public static void queueWork(Runnable task) {
        queueWork(task, false);
    }

    /**
     * Uses double-checked creation under lock. The pool has exactly 5 threads and an unbounded
     * queue, so execute does not reject work before shutdown. With immediately=true, a backlog of
     * 5 or more queued tasks sends the task to its own new thread instead. Example: 5 running and
     * 5 queued means it runs at once on a dedicated thread.
     */
    public static void queueWork(Runnable task, boolean immediately) {
        if (workExecutor == null) {
            synchronized (lock) {
                if (workExecutor == null) {
                    // Core and maximum size are equal, so the pool never grows past 5 and the
                    // 30-second keep-alive applies to no thread.
                    workExecutor = new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                            new NamedThreadFactory("fixed"));
                }
            }
        }
        ThreadPoolExecutor pool = (ThreadPoolExecutor) workExecutor;
        BlockingQueue<Runnable> queue = pool.getQueue();
        if (immediately && queue != null && queue.size() >= pool.getCorePoolSize()) {
            Thread t = new Thread(task);
            t.start();
        } else {
            pool.execute(task);
        }
        if (AspLog.debugEnabled) {
            AspLog.d(TAG, "queueWork task=" + task + ",immdeiately=" + immediately);
        }
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones. The fields are cleared, so a
     * later queueWork builds a fresh pool.
     */
    public static void shutdownExecutors() {
        if (secondaryExecutor != null && !secondaryExecutor.isShutdown()) secondaryExecutor.shutdownNow();
        secondaryExecutor = null;
        if (workExecutor != null && !workExecutor.isShutdown()) workExecutor.shutdownNow();
        workExecutor = null;
    }

    /**
     * Each entry is checked against unzipurl before anything is written, and files are checked
     * again after their path is resolved. A violation throws ZipException after closing the zip.
     * Directory entries join unzipurl and the name as plain strings, so unzipurl is expected to
     * end with a separator. The method always returns 0, and failures throw.
     */
    public static int unzip(File zipFile, String unzipurl) throws ZipException, IOException {
        ZipFile zip = new ZipFile(zipFile);
        Enumeration<?> entries = zip.entries();
        byte[] buf = new byte[1024];
        int readedBytes = 0;
        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            checkZipEntryPath(unzipurl, new File(unzipurl, entry.getName()), entry.getName(), zip);
            if (entry.isDirectory()) {
                String unzipurl2 = unzipurl + entry.getName();
                // Takes the name's characters as ISO-8859-1 bytes and decodes those bytes as
                // GB2312, as resolveZipEntryFile also does.
                unzipurl2 = new String(unzipurl2.getBytes("8859_1"), "GB2312");
                File dirs = new File(unzipurl2);
                dirs.mkdir();
                continue;
            }
            File file = resolveZipEntryFile(unzipurl, entry.getName());
            checkZipEntryPath(unzipurl, file, entry.getName(), zip);
            OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
            InputStream is = new BufferedInputStream(zip.getInputStream(entry));
            while ((readedBytes = is.read(buf, 0, 1024)) != -1)
                os.write(buf, 0, readedBytes);
            is.close();
            os.close();
        }
        zip.close();
        return 0;
    }

    /**
     * getCanonicalPath resolves ".." and symbolic links before comparing. The separator-terminated
     * prefix keeps "/out" from matching "/outside/x". A target equal to the base itself is
     * accepted. The zip is closed here because unzip does not close it when this throws.
     */
    private static void checkZipEntryPath(String basePath, File target, String entryName, ZipFile zip) throws IOException {
        String base = new File(basePath).getCanonicalPath();
        String path = target.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            zip.close();
            throw new ZipException("Zip entry is outside of the target directory: " + entryName);
        }
    }

    /**
     * Splits the name on '/'. Each segment is re-decoded from ISO-8859-1 bytes as GB2312 and
     * appended to basePath. The parent folders are created, and the last segment becomes the file.
     * Example: base "/x" with "a/b/c.txt" creates /x/a/b and returns /x/a/b/c.txt.
     */
    public static File resolveZipEntryFile(String basePath, String namePath) {
        String[] pathArray = namePath.split("/");
        File file = new File(basePath);
        if (pathArray.length > 1) {
            for (int i = 0; i < pathArray.length - 1; i++) {
                String path = pathArray[i];
                try {
                    path = new String(path.getBytes("8859_1"), "GB2312");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                file = new File(file, path);
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            String exceptPath = pathArray[pathArray.length - 1];
            try {
                exceptPath = new String(exceptPath.getBytes("8859_1"), "GB2312");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            file = new File(file, exceptPath);
        }
        return file;
    }

    /**
     * Creates or truncates the target, then writes PNG data. It returns silently if the file
     * cannot be opened. The boolean result of compress is ignored.
     */
    public static void saveBitmapAsPng(Bitmap map, String destPath) {
        File iconFile = new File(destPath);
        FileOutputStream fos = null;
        try {
            iconFile.createNewFile();
            fos = new FileOutputStream(iconFile);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        map.compress(Bitmap.CompressFormat.PNG, 100, fos);
        try {
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the text after the last '/'. "/a/b.apk" gives "b.apk", while "b.apk" or an empty or
     * "null" path gives null.
     */
    public static String getFileName(String path) {
        String fileName = null;
        if (!CommonUtils.isEmptyOrNull(path)) {
            int index = path.lastIndexOf("/");
            if (index != -1) {
                fileName = path.substring(index + 1);
            }
            AspLog.i(TAG, "getFileName=" + fileName);
        }
        return fileName;
    }

    /**
     * Whole days since timestamp, truncated toward zero, so 36 hours gives 1 and a future time
     * gives 0 or less. 1000*3600*24 = 86,400,000 fits in an int. Any parse failure returns 0.
     */
    public static int daysSince(String timestamp, String srcFormat) {
        int days = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat(srcFormat);
            Date srcDate = format.parse(timestamp);
            Date now = new Date();
            long diff = now.getTime() - srcDate.getTime();
            days = (int) (diff / (1000 * 3600 * 24));
        } catch (Exception e) {
        }
        return days;
    }

    /**
     * 将String转化为制定长度的byte[]，不足的地方补0
     */
    public static byte[] stringToFixedBytes(String srcString,
                                            int fixedBytesLength) throws IOException {
        // Uses the platform default charset. Longer input is cut at the byte limit, which can
        // split a multi-byte character. Example: "abcdef" with length 4 gives the bytes of "abcd".
        byte[] dd = new byte[fixedBytesLength];
        int srcStringLen = srcString.getBytes().length;
        if (srcStringLen >= fixedBytesLength) {
            System.arraycopy(srcString.getBytes(), 0, dd, 0, fixedBytesLength);
        } else {
            System.arraycopy(srcString.getBytes(), 0, dd, 0, srcStringLen);
        }
        return dd;
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" in the default time zone. An unparseable or null input returns
     * 0.
     */
    public static long parseDateToMillis(String timestamp) {
        long millis = 0;
        Date time = null;
        try {
            SimpleDateFormat df = new SimpleDateFormat();
            df.applyPattern("yyyy-MM-dd HH:mm:ss");
            time = df.parse(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (time != null) {
            millis = time.getTime();
        }
        return millis;
    }

    /**
     * The float result holds byte counts exactly only up to 2^24. Larger sizes lose their low
     * digits.
     */
    public static float getExternalAvailableSize() {
        String path = Environment.getExternalStorageDirectory().getPath();
        return getAvailableSize(path);
    }

    public static float getExternalExtAvailableSize() {
        // Looks at a sibling of the external storage path with "-ext" appended to its name.
        String path = Environment.getExternalStorageDirectory().getPath() + "-ext";
        return getAvailableSize(path);
    }

    public static float getDataAvailableSize() {
        String path = Environment.getDataDirectory().getPath();
        return getAvailableSize(path);
    }

    public static float getDataTotalSize() {
        String path = Environment.getDataDirectory().getPath();
        return getStatFsTotalSize(path);
    }

    public static float getExternalTotalSize() {
        String path = Environment.getExternalStorageDirectory().getPath();
        return getStatFsTotalSize(path);
    }

    public static float getExternalExtTotalSize() {
        String path = Environment.getExternalStorageDirectory().getPath() + "-ext";
        return getStatFsTotalSize(path);
    }

    /**
     * A path that is not a directory, including a missing one, is replaced by its parent before
     * StatFs. Block size and count are int values multiplied as long. For example, 4096 *
     * 1,000,000 = 4,096,000,000 would overflow an int.
     */
    private static float getStatFsTotalSize(String path) {
        File dest = new File(path);
        if (!dest.isDirectory()) {
            path = dest.getParent();
        }
        AspLog.i(TAG, "getStatFsAvailableSize: path = " + path);
        StatFs statfs = new StatFs(path);
        int size = statfs.getBlockSize();
        int totalBlocks = statfs.getBlockCount();
        long totalSize = (long) totalBlocks * size;
        AspLog.d(TAG, "getStatFstotalSize: " + totalSize);
        return (float) totalSize;
    }

    /**
     * Throws IllegalArgumentException for an empty path or a size of zero or less. The check is
     * strict, so a size equal to the free space returns false.
     */
    public static boolean hasEnoughSpace(String destFolderPath, long size) {
        AspLog.v(TAG, "hasEnoughAvailableSize: " + destFolderPath + " " + size);
        if (TextUtils.isEmpty(destFolderPath)) {
            throw new IllegalArgumentException("path = " + destFolderPath);
        }

        if (size <= 0) {
            throw new IllegalArgumentException("length = " + size);
        }

        float availSize = getAvailableSize(destFolderPath);
        return size < availSize;
    }

    /**
     * Same parent substitution and long multiplication as getStatFsTotalSize, but counts only the
     * blocks available to the app.
     */
    public static float getAvailableSize(String path) {
        File dest = new File(path);
        if (!dest.isDirectory()) {
            path = dest.getParent();
        }
        AspLog.i(TAG, "getStatFsAvailableSize: path = " + path);
        StatFs statfs = new StatFs(path);
        int size = statfs.getBlockSize();
        int availableBlocks = statfs.getAvailableBlocks();
        long availableSize = (long) availableBlocks * size;
        AspLog.d(TAG, "getStatFsAvailableSize: " + availableSize);
        return (float) availableSize;
    }

    public static void installPackage(Context context, String filePath) throws FileNotFoundException, Exception {
        AspLog.d(TAG, "installPackage: " + filePath + " " + context);
        File file = new File(filePath);
        if (!file.exists()) {
            throw new FileNotFoundException("File is not exists filePath = " + filePath);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    // Moves the app's running task to the front through hidden ActivityManagerNative APIs,
    // retrying a few times and falling back to startActivity.
    public static void bringTaskToFrontOrStart(final Context context, final Intent intent) {
        // May be null. In that case the code below skips the reflective path and just starts the
        // intent.
        final Object ams = ReflectUtils.invokeStatic("android.app.ActivityManagerNative", "getDefault", (Class[]) null, (Object[]) null);
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        Handler handler = new Handler(context.getMainLooper()) {
            // Counts retries for this one call. It persists across messages because the Handler
            // instance is private to the call.
            int tryCount = 0;

            @Override
            public void handleMessage(Message msg) {
                // For message 1, arg1 is the task id and obj is the watcher. arg2 is 1 when posted
                // as a timeout, meaning no resume has been seen, and 0 when posted by the watcher
                // after it saw this app's task resume.
                switch (msg.what) {
                    case 1: {
                        removeMessages(1);
                        boolean moveFailed = true;
                        // ++tryCount runs only when arg2 is nonzero, so timeouts allow 3 retries
                        // one second apart. On the 4th timeout, or once the watcher reports with
                        // arg2=0, control falls through to the final startActivity.
                        if (msg.arg2 != 0 && ++tryCount < 4) {
                            AspLog.i(TAG, "moveTaskToFront fail,try count=" + tryCount);
                            if (ReflectUtils.hasMethod(ams, "registerActivityWatcher", new Class[]{IActivityWatcher.class})) {
                                if (ReflectUtils.hasMethod(ams, "moveTaskToFront", new Class[]{int.class})) {
                                    ReflectUtils.invoke(ams, "moveTaskToFront", new Class[]{int.class}, new Object[]{msg.arg1});
                                    moveFailed = false;
                                } else if (ReflectUtils.hasMethod(ams, "moveTaskToFront", new Class[]{int.class, int.class})) {
                                    ReflectUtils.invoke(ams, "moveTaskToFront", new Class[]{int.class, int.class}, new Object[]{msg.arg1, ActivityManager.MOVE_TASK_WITH_HOME});
                                    moveFailed = false;
                                } else if (ReflectUtils.hasMethod(ams, "moveTaskToFront", new Class[]{int.class, int.class, Bundle.class})) {
                                    ReflectUtils.invoke(ams, "moveTaskToFront", new Class[]{int.class, int.class, Bundle.class}, new Object[]{msg.arg1, ActivityManager.MOVE_TASK_WITH_HOME, null});
                                    moveFailed = false;
                                } else {
                                    AspLog.e(TAG, "moveTaskToFront not support!");
                                }
                                // The handled Message is recycled after handleMessage returns, so
                                // a copy is sent instead of the original.
                                if (!moveFailed) msg = Message.obtain(msg);
                            } else {
                                AspLog.e(TAG, "registerActivityWatcher not support!");
                            }
                            if (!moveFailed) {
                                sendMessageDelayed(msg, 1000);
                            }
                        }
                        // Reached after success, exhausted retries or missing APIs. The watcher is
                        // unregistered and the intent is started either way, so it is delivered to
                        // the task that is now in front.
                        if (moveFailed) {
                            ReflectUtils.invoke(ams, "unregisterActivityWatcher", new Class[]{IActivityWatcher.class}, new Object[]{msg.obj});
                            context.startActivity(intent);
                        }
                    }
                    break;
                    default: {
                        super.handleMessage(msg);
                    }
                }
            }
        };
        // Captured before the watcher is registered. activityResuming uses it to measure how long
        // the move took.
        long startTime = System.currentTimeMillis();
        final IActivityWatcher.Stub watcher = new IActivityWatcher.Stub() {

            @Override
            public void closingSystemDialogs(String reason) throws RemoteException {
            }

            // Called through the platform watcher interface. When the top task's base activity is
            // in this package, it cancels pending retries and posts a success message.
            @Override
            public void activityResuming(int activityId) throws RemoteException {
                // Falls back to the reflective getRunningTasks when the public call returns
                // nothing.
                List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
                if (tasks == null || tasks.size() == 0) {
                    tasks = getRunningTasks(1);
                }
                if (tasks != null && tasks.size() > 0) {
                    if (context.getPackageName().equals(tasks.get(0).baseActivity.getPackageName())) {
                        handler.removeMessages(1);
                        Message msg = handler.obtainMessage(1, this);
                        msg.arg1 = tasks.get(0).id;
                        msg.arg2 = 0;
                        long delay = 200;
                        // delay stays 200 unless more than 3000 ms have passed. Then it becomes
                        // (excess / 1000) * 100 + 400, capped at 600. Example: 4500 ms elapsed
                        // gives excess 1500, so 100 + 400 = 500 ms. Any excess of 2000 ms or more
                        // hits the cap.
                        long diff = System.currentTimeMillis() - startTime - 3000;
                        if (diff > 0) {
                            delay = diff / 1000 * 100 + 200 + delay;
                            if (delay > 600) delay = 600;
                        }
                        AspLog.i(TAG, "moveTaskToFront success! startActivity after " + delay + "ms");
                        handler.sendMessageDelayed(msg, delay);
                    }
                }
            }

        };
        int taskId = -1;

        // Scans up to 100 tasks and takes the first whose base activity belongs to this package.
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(100);
        if (tasks != null) {
            for (ActivityManager.RunningTaskInfo taskInfo : tasks) {
                if (context.getPackageName().equals(taskInfo.baseActivity.getPackageName())) {
                    taskId = taskInfo.id;
                    break;
                }
            }
        }
        // no task of this app is running, so start the activity directly
        if (taskId < 0 || ams == null) {
            context.startActivity(intent);
        } else {
            // Time before the first retry check. It is 3000 ms normally, 1200 ms when no activity
            // watcher can report a resume, and 500 ms when no moveTaskToFront variant exists.
            int timeout = 3000;
            if (!ReflectUtils.hasMethod(ams, "registerActivityWatcher", new Class[]{IActivityWatcher.class})) {
                timeout = 1200;
                AspLog.e(TAG, "registerActivityWatcher not support!");
            }
            ReflectUtils.invoke(ams, "registerActivityWatcher", new Class[]{IActivityWatcher.class}, new Object[]{watcher});
            // The three signatures are tried in order, since different platform versions declare
            // different parameter lists.
            if (ReflectUtils.hasMethod(ams, "moveTaskToFront", new Class[]{int.class})) {
                ReflectUtils.invoke(ams, "moveTaskToFront", new Class[]{int.class}, new Object[]{taskId});
            } else if (ReflectUtils.hasMethod(ams, "moveTaskToFront", new Class[]{int.class, int.class})) {
                ReflectUtils.invoke(ams, "moveTaskToFront", new Class[]{int.class, int.class}, new Object[]{taskId, ActivityManager.MOVE_TASK_WITH_HOME});
            } else if (ReflectUtils.hasMethod(ams, "moveTaskToFront", new Class[]{int.class, int.class, Bundle.class})) {
                ReflectUtils.invoke(ams, "moveTaskToFront", new Class[]{int.class, int.class, Bundle.class}, new Object[]{taskId, ActivityManager.MOVE_TASK_WITH_HOME, null});
            } else {
                timeout = 500;
                AspLog.e(TAG, "moveTaskToFront not support!");
                // Lists the actual declared methods to the log so the available signature can be
                // seen.
                Method methods[] = ams.getClass().getDeclaredMethods();
                for (Method method : methods) {
                    AspLog.i(TAG, "method=" + method.toString());
                }
            }
            Message msg = handler.obtainMessage(1, watcher);
            msg.arg1 = taskId;
            // arg2 = 1 marks this as a timeout message, so the handler retries rather than
            // treating it as a confirmed resume.
            msg.arg2 = 1;
            handler.sendMessageDelayed(msg, timeout);
        }
    }

    /**
     * Gets the activity service binder from ServiceManager, wraps it through
     * ActivityManagerNative.asInterface, and calls getTasks(max, 0, null) with IThumbnailReceiver
     * as the third parameter type. It returns null when any of these steps is unavailable.
     */
    public static List<ActivityManager.RunningTaskInfo> getRunningTasks(int max) {
        Object obj = ReflectUtils.invokeStatic("android.os.ServiceManager", "getService", new Class[]{String.class}, new Object[]{Context.ACTIVITY_SERVICE});
        if (obj != null) {
            Object activityManagerNative = ReflectUtils.invokeStatic("android.app.ActivityManagerNative", "asInterface", new Class[]{IBinder.class}, new Object[]{obj});
            if (activityManagerNative != null) {
                Class<?> clazz = null;
                try {
                    clazz = Class.forName("android.app.IThumbnailReceiver");
                } catch (ClassNotFoundException e) {
                    AspLog.e(TAG, "Class 'android.app.IThumbnailReceiver' not found!");
                    return null;
                }
                return (List<ActivityManager.RunningTaskInfo>) ReflectUtils.invoke(activityManagerNative, "getTasks", new Class[]{int.class, int.class, clazz}, new Object[]{max, 0, null});
            }
        }
        return null;
    }

    public static void showLongToast(final Context context, String text) {
        showToast(context, text, Toast.LENGTH_LONG);
    }

    /**
     * A null text shows nothing. The toast is always shown on the main thread: through
     * runOnUiThread for an Activity, or by posting to a Handler on the main looper otherwise.
     */
    public static void showToast(final Context context, final String text, final int length) {
        AspLog.d(TAG, "showToast: " + context + " " + text);
        if (text != null) {
            final Runnable showToast = new Runnable() {

                @Override
                public void run() {
                    Toast.makeText(context, text, length).show();
                }

            };
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(showToast);
            } else {
                Handler handler = new Handler(context.getMainLooper());
                handler.post(showToast);
            }
        }
    }

    /**
     * Characters dropped by removeIllegalChars: backslash, slash, colon, question mark, asterisk,
     * angle brackets, pipe and double quote.
     */
    public static String ILLEGAL_FILE_CHARS = "\\/:?*<>|\"";

    /**
     * Keeps every character not in ILLEGAL_FILE_CHARS, so "a/b:c?.txt" becomes "abc.txt". Null
     * input returns null.
     */
    public static String removeIllegalChars(String original) {
        if (original == null) return null;
        int length = original.length();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < length; i++) {
            char currentChar = original.charAt(i);
            if (ILLEGAL_FILE_CHARS.indexOf(currentChar) == -1) {
                sb.append(currentChar);
            }
        }
        return sb.toString();
    }

    /**
     * Acts only on an existing regular file. Opening it without append already empties it, and
     * truncate(0) enforces that. If either step fails, the file is deleted and recreated empty.
     */
    public static void truncateFile(String path) {
        AspLog.i(TAG, "zeroFileLength file=" + path);
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(file);
                fos.getChannel().truncate(0);
            } catch (Exception e) {
                file.delete();
                try {
                    file.createNewFile();
                } catch (IOException ioe) {
                }
            } finally {
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
    }


    /**
     * Only MEDIA_MOUNTED counts. A read-only mount reports a different state and gives false.
     */
    public static boolean isExternalStorageMounted() {
        boolean mounted = false;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            mounted = true;
        }
        return mounted;
    }

    /**
     * Synchronized on the class, so concurrent archive parses run one at a time. The result is
     * null when the archive cannot be parsed.
     */
    public static synchronized PackageInfo getApkPackageInfo(Context context, String filePath) throws Exception {
        PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        return pkgInfo;
    }

    /**
     * Does nothing when the path does not exist. The boolean result of delete is ignored, and
     * non-empty directories stay in place.
     */
    public static void deleteFile(String filePathString) {
        try {
            File file = new File(filePathString);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Recursively removes everything below filePath but keeps filePath itself. It returns quietly
     * for a missing path or a plain file.
     */
    public static void deleteDirContents(String filePath) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        if (!file.isDirectory()) {
            return;
        }
        String[] tempList = file.list();
        File temp = null;
        for (int i = 0; i < tempList.length; i++) {
            if (filePath.endsWith(File.separator)) {
                temp = new File(filePath + tempList[i]);
            } else {
                temp = new File(filePath + File.separator + tempList[i]);
            }
            if (temp.isFile()) {
                temp.delete();
            }
            if (temp.isDirectory()) {
                deleteDirContents(filePath + "/" + tempList[i]);// 先删除文件夹里面的文件
                // deleteDir empties the subfolder once more before deleting it. That second pass
                // finds nothing left after the recursive call above.
                deleteDir(filePath + "/" + tempList[i]);// 再删除空文件夹
            }
        }
    }

    public static void deleteDir(String filePath) {
        try {
            deleteDirContents(filePath);// 删除完里面所有内容
            File file = new File(filePath);
            file.delete();// 删除空文件夹
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String currentTimeMillisString() {
        return String.valueOf(System.currentTimeMillis());
    }

    /**
     * Returns the app's data directory plus "/files/", with a trailing slash. It falls back to the
     * fixed path above if the lookup throws.
     */
    public static final String getAppFilesDir(Context context) {
        PackageManager pm = context.getPackageManager();
        String filesDir = "/data/data/com.example.app/files/";
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            filesDir = appInfo.dataDir + "/files/";
        } catch (Exception e) {
        }
        return filesDir;
    }

    /**
     * mkdir creates only the last level, so dir's parent folders must already exist. The path is
     * returned with a trailing separator whether or not mkdir succeeded.
     */
    public static final String createExternalDir(String dir) {
        String externalDir = Environment.getExternalStorageDirectory()
                + File.separator + dir + File.separator;
        File dirFile = new File(externalDir);
        if (!dirFile.exists()) {
            dirFile.mkdir();
            AspLog.d(TAG, "mkdir " + dirFile.getAbsolutePath());
        } else {
            AspLog.d(TAG, "dir exists " + dirFile.getAbsolutePath());
        }
        return externalDir;
    }

    /**
     * When external storage is not mounted, path is ignored and the app files directory is
     * returned instead.
     */
    public static final String getDirectory(Context context, String path) {
        if (CommonUtils.isExternalStorageMounted()) {
            return createExternalDir(path);
        } else {
            return CommonUtils.getAppFilesDir(context);
        }
    }

    /**
     * Reads and discards until end of stream, a zero-length read, or any exception. The stream is
     * not closed.
     */
    public static void drainStream(InputStream in) {
        if (in != null) {
            byte[] buf = new byte[2048];
            int readCount = 0;
            do {
                try {
                    readCount = in.read(buf, 0, buf.length);
                } catch (Exception e) {
                    break;
                }
            } while (readCount > 0);
        }
    }

    /**
     * Recycles the shared Bitmap itself, so any other drawable holding the same bitmap can no
     * longer draw it.
     */
    public static void recycleBitmap(Drawable drawable) {
        if (drawable != null && drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            bitmap.recycle();
        }
    }

    /**
     * True when value starts with "/" or "../". Null gives false.
     */
    public static boolean isRelativePath(String value) {
        if (value != null && (value.startsWith("/") || value.startsWith("../") || value.startsWith("../"))) {
            return true;
        }
        return false;
    }

    /**
     * Returns the last path segment before any '?', but only if it contains ".apk". Example:
     * "x/app.apk?v=2" gives "app.apk". A URL with no '/' gives null.
     */
    public static String getApkNameFromUrl(String url) {
        String name = null;
        int pos = url.lastIndexOf('/');
        if (pos != -1) {
            int entry = url.indexOf('?', pos);
            if (entry == -1) {
                name = url.substring(pos + 1);
            } else {
                name = url.substring(pos + 1, entry);
            }
            if (!name.contains(".apk")) {
                name = null;
            }
        }
        return name;
    }

    /**
     * When either side is null or not a BitmapDrawable, this is plain reference equality. Two
     * BitmapDrawables count as the same when they share one Bitmap instance.
     */
    public static boolean isSameDrawable(Drawable first, Drawable second) {
        if (first == null || second == null || !(first instanceof BitmapDrawable) || !(second instanceof BitmapDrawable)) {
            return first == second;
        }
        return ((BitmapDrawable) first).getBitmap() == ((BitmapDrawable) second).getBitmap();
    }

    public static Bitmap getDrawableBitmap(Drawable drawable) {
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    /**
     * value is whole MiB, truncated. Up to 1024 MiB the exact size is shown in M, so 1,572,864
     * bytes gives "1.5M". Above that, G is derived from the truncated MiB, so 3,221,225,472 bytes
     * gives 3072 and then "3.0G". The decimal mark follows the default locale.
     */
    public static String formatSize(long size) {
        long value = size / (1024 * 1024);
        if (value <= 1024) {
            return String.format("%.1fM", size / (float) (1024 * 1024));
        } else {
            return String.format("%.1fG", value / (float) 1024);
        }
    }

    /**
     * Makes the parent folder 0755 and the file 0644, so other uids can traverse the folder and
     * read the package before installPackage launches the installer. Failures are only printed.
     */
    void prepareAndInstall(Context context, String filePath) {
        File file = new File(filePath);
        String parent = file.getParent();
        CommonUtils.setPermissions(parent, 0755, -1, -1);
        CommonUtils.setPermissions(filePath, 0644, -1, -1);
        try {
            CommonUtils.installPackage(context, filePath);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Two passes: computeSampleOptions reads only the bounds from path, then the stream is decoded
     * with that sample size. The result is scaled to the screen's density because inTargetDensity
     * and inScaled are set. Any failure returns null.
     */
    public static Bitmap decodeSampledBitmap(String path, Context context) {
        Bitmap bitmap = null;
        FileInputStream fs = null;
        BufferedInputStream bs = null;
        try {
            fs = new FileInputStream(path);
            bs = new BufferedInputStream(fs);
            BitmapFactory.Options options = computeSampleOptions(path);
            options.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
            options.inScaled = true;
            bitmap = BitmapFactory.decodeStream(bs, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                bs.close();
                fs.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;

    }

    /**
     * The sample size is the average of width/480 and height/800 in integer math, at least 1.
     * Example: 1920x1600 gives (4 + 2) / 2 = 3. Unreadable files report zero size and keep 1.
     * RGB_565 uses 2 bytes per pixel.
     */
    public static BitmapFactory.Options computeSampleOptions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;
        options.inDither = false;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inSampleSize = 1;
        if (width != 0 && height != 0) {
            options.inSampleSize = (width / 480 + height / 800) / 2;
            if (options.inSampleSize < 1) {
                options.inSampleSize = 1;
            }
        }
        options.inJustDecodeBounds = false;
        return options;
    }

    /**
     * Sends a POST with no body, a 10 s connect timeout and a 5 s read timeout. Only a 200
     * response is decoded, and anything else or any exception returns null. Decoding finishes
     * inside the try, before finally disconnects.
     */
    public static Bitmap downloadBitmap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(5000);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();
            if (conn.getResponseCode() == 200) {
                return BitmapFactory.decodeStream(conn.getInputStream());

            } else {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Like getApkNameFromUrl, but any '.' qualifies. With no '/', the input is returned as is,
     * even without a dot. Example: "d/photo.png?s=1" gives "photo.png", while "d/readme" gives
     * null.
     */
    public static String getFileNameWithExtension(String path) {
        String name = path;
        int pos = path.lastIndexOf('/');
        if (pos != -1) {
            int entry = path.indexOf('?', pos);
            if (entry == -1) {
                name = path.substring(pos + 1);
            } else {
                name = path.substring(pos + 1, entry);
            }
            if (!name.contains(".")) {
                name = null;
            }
        }
        return name;
    }

    /**
     * Applies DigestUtils.md5Hex twice: first to input, then to that trimmed result with suffix
     * appended.
     */
    public static String hashWithSuffix(String input, String suffix) {
        return DigestUtils.md5Hex(DigestUtils.md5Hex(input).toString().trim() + suffix).toString().trim();
    }

    public static String hashString(String input) {
        return DigestUtils.md5Hex(input).toString().trim();
    }

    /**
     * The suffix is a random integer from 0 to 999, so repeated calls with the same input usually
     * give different results.
     */
    public static String hashWithRandomSuffix(String input) {
        String random = String.valueOf((int) (Math.random() * 1000));
        return DigestUtils.md5Hex(DigestUtils.md5Hex(input).toString().trim() + random).toString().trim();
    }

}
