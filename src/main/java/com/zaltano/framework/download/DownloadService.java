/*
 * Downloads an APK through the system DownloadManager and opens the installer when it finishes.
 * onStartCommand reads the title and URL, then checks the download id saved in OtherPrefs so a
 * transfer that is still running is not enqueued twice. startDownload enqueues the request, saves
 * the new id and registers DownloadCompleteReceiver. The receiver reacts only to that saved id,
 * starts the install and stops the service, and onDestroy then unregisters it.
 */
package com.zaltano.framework.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import app.dao.OtherPrefs;

import com.MyApplication;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CommonUtils;
import com.zaltano.framework.util.DensityUtil;

import java.io.File;

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";

    /**
     * Set to the service itself in onCreate, so the inner receiver can reach OtherPrefs through
     * it.
     */
    private Context appContext;
    private DownloadManager downloadManager;

    private String title;
    private String downloadUrl;

    /**
     * Kept so onDestroy can unregister it; it is null until startDownload runs.
     */
    private DownloadCompleteReceiver receiver;

    /**
     * The service is only started, never bound, so binding returns null.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        appContext = this;
        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent skips this block, so title and downloadUrl keep whatever an earlier start
        // set on this instance.
        if (intent != null) {
            title = intent.getExtras().getString("title");
            downloadUrl = intent.getExtras().getString("downloadUrl");
        }

        // Every download uses the same name for a given app name and density tag, so a new
        // download replaces the previous file at the same path.
        String fileName = String.format("acc369_%s_%s.apk", MyApplication.getInstance().getAppName(), DensityUtil.getDensityTag(this));
        AspLog.a(TAG, String.format("title:%s, fileName:%s, downloadUrl:%s", title, fileName, downloadUrl));

        if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(downloadUrl)) {
            // 查看下上次下载的downloadId是啥
            long oldId = OtherPrefs.getInstance(this).getLongSetting();
            AspLog.a(TAG, "old downloadId:" + oldId);

            // An id of 0 is treated as "nothing was ever enqueued".
            if (oldId != 0) {
                // 曾经下载过369了，查看下现在是否在正在下载
                if (isDownloading(oldId)) {
                    // 正在下载，提示不需要重复下载
                    Toast.makeText(this, "正在下载...", Toast.LENGTH_SHORT).show();
                } else {
                    // 没有在下载，那就下载吧
                    startDownload(downloadUrl, title, fileName);
                }
            } else {
                // 未曾下载过369，开始下载
                startDownload(downloadUrl, title, fileName);
            }
        }

        // Service's default result lets the system restart the service after it is killed, which
        // is how a null intent can arrive.
        return super.onStartCommand(intent, flags, startId);
    }

    private void startDownload(String downloadUrl, String title, String fileName) {
        // 指定文件下载路径
        String filePath = CommonUtils.getDirectory(this, MyApplication.downloadDirName) + fileName;
        AspLog.a(TAG, "filePath:" + filePath);
        File file = new File(filePath);
        // Removes a copy left by an earlier run so the path holds only this download's file.
        if (file.exists()) file.delete();

        // Request
        receiver = new DownloadCompleteReceiver();
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // 允许wifi和移动网络下载
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setVisibleInDownloadsUi(true);

        // Points the download at the app's own directory instead of the DownloadManager default
        // location.
        request.setDestinationUri(Uri.fromFile(file));

        // 执行下载，获取此次的downloadId
        request.setTitle(title);
        // The id is stored before the receiver is registered, so a completion broadcast always
        // finds the id it must match.
        long downloadId = downloadManager.enqueue(request);
        OtherPrefs.getInstance(appContext).setLongSetting(downloadId);

        // The broadcast goes to every app's completed downloads; onReceive sorts them out by id.
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Only STATUS_RUNNING counts as downloading. A pending, paused, failed or finished download,
     * or an id DownloadManager no longer knows (empty cursor), returns false, and the caller then
     * enqueues a new download.
     */
    private boolean isDownloading(long downloadId) {
        boolean isDownloading = false;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        // An empty cursor leaves the result false.
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    AspLog.a(TAG, "status: STATUS_FAILED");
                    break;
                case DownloadManager.STATUS_PAUSED:
                    AspLog.a(TAG, "status: STATUS_PAUSED");
                    break;
                case DownloadManager.STATUS_PENDING:
                    AspLog.a(TAG, "status: STATUS_PENDING");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    isDownloading = true;
                    AspLog.a(TAG, "status: STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    AspLog.a(TAG, "status: STATUS_SUCCESSFUL");
                    break;
                default:
                    break;
            }
        }

        return isDownloading;
    }

    @Override
    public void onDestroy() {
        // Null means startDownload never ran, so nothing was registered.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    /**
     * Reacts only to the download id last saved in OtherPrefs; any other id, or -1 when the extra
     * is missing, is logged and ignored.
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 获取广播意图的action
            String action = intent.getAction();

            // 判断当前的action是否是下载完成的action
            if (action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // 获取id
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                AspLog.a(TAG, "onReceive() downloadId:" + downloadId);

                // 只处理本Service发起的下载
                if (downloadId == -1 || downloadId != OtherPrefs.getInstance(appContext).getLongSetting()) {
                    AspLog.e(TAG, "warn: unknown downloadId " + downloadId);
                    return;
                }

                // 保存此次下载的downloadId
                OtherPrefs.getInstance(appContext).setLongSetting(downloadId);

                // getUriForDownloadedFile returns null for a download that did not succeed, which
                // installApk checks for. stopSelf runs either way, and onDestroy unregisters this
                // receiver.
                installApk(downloadManager.getUriForDownloadedFile(downloadId));
                // 关闭Service
                DownloadService.this.stopSelf();

            }
        }

        /**
         * Opens the system package installer on the downloaded file; a null URI only logs.
         */
        private void installApk(Uri fileUri) {
            if (fileUri == null) {
                AspLog.e(TAG, "warn: apk uri is null...");
                return;
            }

            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setDataAndType(fileUri, "application/vnd.android.package-archive");
            // NEW_TASK is needed to start an activity from a non-activity context; the read grant
            // lets the installer open the URI.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            AspLog.a(TAG, "install 369 apk.......");
            startActivity(i);

        }
    }
}
