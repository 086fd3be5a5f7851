/*
 * Starts, tracks and cancels file downloads through DownloadManager2, keeping each StorageFileBean
 * saved and telling the UI of changes by broadcast. startDownload first queues a companion zip for
 * ppt, word and excel types, then starts the main download; its listener updates the bean's
 * progress, length and completion flag. Each save goes to FileMapStore when the content type is
 * "f" and to ResourceStore otherwise. Beans in progress sit in the static fileMap, keyed by id,
 * and in fileList; completed, cancelDownload and clearAll remove them. init must run before any
 * download so that DownloadManager2 is set up.
 */
package app.storage;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.dao.FileMapStore;
import app.dao.ResourceStore;

import downloader.DownloadListener;
import downloader.DownloadManager2;
import downloader.DownloadTask;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BroadcastUtil;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @description file download
 */
public class FileDownloadManager {
    /**
     * Created lazily by getInstance; every instance shares the static state below.
     */
    public static FileDownloadManager instance = null;
    private final static String LOG_TAG = "FileDownloadManager";

    /**
     * Set only by init.
     */
    private static Context context;
    /**
     * fileMap and fileList hold the same beans, by id and in start order; startDownload keeps one
     * entry per id in both.
     */
    private static Map<String, StorageFileBean> fileMap = new HashMap<String, StorageFileBean>();
    private static List<StorageFileBean> fileList = new LinkedList<StorageFileBean>();

    /**
     * getInstance
     */
    public static FileDownloadManager getInstance() {
        if (instance == null) {
            synchronized (FileDownloadManager.class) {
                if (instance == null) {
                    instance = new FileDownloadManager();
                }
            }
        }
        return instance;
    }

    /**
     * @description init FileDownloadManager
     */
    public static void init(Context ctx) {
        // Must be called before startDownload or downloadZipFile, since both use
        // DownloadManager2.getInstance().
        context = ctx;
        DownloadManager2.init(context);
    }

    public void startDownload(final StorageFileBean bean, String dirPath) {
        String url = bean.getUrl();
        String path = bean.getPath();

        // startDownload
        AspLog.log(LOG_TAG, String.format("start load fileName:%s, name:%s, dirPath:%s, path:%s, url:%s", bean.getFileName(), bean.getName(), bean.getDirPath(), path, url));

        // Queues the zip first; for ppt, word and excel this stores a zip download id on the bean
        // before the main task starts.
        downloadByType(bean);
        int downloadId = DownloadManager2.getInstance().create(url).setPath(path).setListener(new DownloadListener() {
            @Override
            protected void pending(DownloadTask task, int soFar, int total) {
                AspLog.log(LOG_TAG, "pending,status:" + DownloadManager2.getInstance().getStatus(bean.getDownloadId(), bean.getPath()) + ",name:" + bean.getName());
                bean.setDownloadId(bean.getDownloadId());
            }

            @Override
            protected void connected(DownloadTask task, String etag, boolean fromBreakpoint, int soFar, int total) {
                AspLog.log(LOG_TAG, "connected,status:" + DownloadManager2.getInstance().getStatus(bean.getDownloadId(), bean.getPath()) + ",name:" + bean.getName());
                bean.setDownloadId(bean.getDownloadId());
            }

            @Override
            protected void progress(DownloadTask task, int soFar, int total) {
                AspLog.log(LOG_TAG, "progress,status:" + DownloadManager2.getInstance().getStatus(bean.getDownloadId(), bean.getPath()) + ",name:" + bean.getName());
                // Percentage from byte counts: soFar 512 of total 2048 gives 25.0, stored as 25.
                // With total 0 the float division gives NaN (cast to 0) or Infinity (cast to
                // Integer.MAX_VALUE).
                float pro = (float) soFar / total * 100;
                bean.setProgress((int) pro);
                // The bean is saved only when the reported total changes, usually on the first
                // tick; progress and currentLength stay in memory until a later save.
                if (bean.getLength() != total) {
                    bean.setLength(total);
                    if ("f".equals(bean.getContentType())) {
                        FileMapStore.getInstance().saveFile(bean.getId(), bean);
                    } else {
                        ResourceStore.getInstance().saveBean(bean);
                    }
                }
                bean.setCurrentLength(soFar);
                AspLog.log(LOG_TAG, bean.getFileName() + ",progress =" + (int) pro + "%");
                bean.setDownloadId(bean.getDownloadId());
            }

            @Override
            protected void blockComplete(DownloadTask task) {
                AspLog.log(LOG_TAG, "blockComplete,status:" + DownloadManager2.getInstance().getStatus(bean.getDownloadId(), bean.getPath()) + ",name:" + bean.getName());
                bean.setDownloadId(bean.getDownloadId());
                // Marks the bean complete and saves it; completed below saves again, broadcasts
                // and stops tracking it.
                bean.setComplete(true);
                if ("f".equals(bean.getContentType())) {
                    FileMapStore.getInstance().saveFile(bean.getId(), bean);
                } else {
                    ResourceStore.getInstance().saveBean(bean);
                }
            }

            @Override
            protected void retry(DownloadTask task, Throwable e, int retryingTimes, int soFar) {
                AspLog.log(LOG_TAG, "retry,status:" + DownloadManager2.getInstance().getStatus(bean.getDownloadId(), bean.getPath()) + ",name:" + bean.getName());
                bean.setDownloadId(bean.getDownloadId());
            }

            @Override
            protected void completed(DownloadTask task) {
                AspLog.log(LOG_TAG, "completed,status:" + DownloadManager2.getInstance().getStatus(bean.getDownloadId(), bean.getPath()) + "," + bean.getFileName() + ",path:" + bean.getDirPath());
                // Receivers read the bean from the "info" extra.
                Intent i = new Intent();
                i.setAction("com.zaltano.appcommon.storage_download_state_changed");
                i.putExtra("info", bean);
                bean.setComplete(true);
                bean.setDownloadId(bean.getDownloadId());
                if ("f".equals(bean.getContentType())) {
                    FileMapStore.getInstance().saveFile(bean.getId(), bean);
                } else {
                    ResourceStore.getInstance().saveBean(bean);
                }

                // send to UI
                BroadcastUtil.sendBroadcast(i);
                // Removed only after saving and broadcasting, so getFileList lists only downloads
                // that haven't completed.
                fileMap.remove(bean.getId());
                fileList.remove(bean);
            }

            @Override
            protected void paused(DownloadTask task, int soFar, int total) {
                AspLog.log(LOG_TAG, "paused,status:" + DownloadManager2.getInstance().getStatus(bean.getDownloadId(), bean.getPath()) + ",name:" + bean.getName());
                // Paused only broadcasts; the bean isn't saved and stays tracked.
                Intent i = new Intent();
                i.setAction("com.zaltano.appcommon.storage_download_state_changed");
                i.putExtra("info", bean);
                bean.setDownloadId(bean.getDownloadId());
                BroadcastUtil.sendBroadcast(i);
            }

            @Override
            protected void error(DownloadTask task, Throwable e) {
                e.printStackTrace();
                AspLog.log(LOG_TAG, "error,status:" + DownloadManager2.getInstance().getStatus(bean.getDownloadId(), bean.getPath()) + ",name:" + bean.getName());
                // On error the bean is broadcast but not saved, not marked complete and left in
                // fileMap and fileList.
                Intent i = new Intent();
                i.setAction("com.zaltano.appcommon.storage_download_state_changed");
                i.putExtra("info", bean);
                BroadcastUtil.sendBroadcast(i);
                bean.setDownloadId(bean.getDownloadId());
            }

            @Override
            protected void warn(DownloadTask task) {
                AspLog.log(LOG_TAG, "warn,status:" + DownloadManager2.getInstance().getStatus(bean.getDownloadId(), bean.getPath()) + ",name:" + bean.getName());
                bean.setDownloadId(bean.getDownloadId());
            }
        }).start();
        // The id from start() goes on the bean, which cancelDownload later uses to clear the task.
        bean.setDownloadId(downloadId);

        // Saves the bean with its new download id to the store its content type selects, the same
        // one cancelDownload removes from.
        if ("f".equals(bean.getContentType())) {
            FileMapStore.getInstance().saveFile(bean.getId(), bean);
        } else {
            ResourceStore.getInstance().saveBean(bean);
        }

        // UI start loading; without the record, which may read as finished by the time this
        // arrives
        Intent i = new Intent();
        i.setAction("com.zaltano.appcommon.storage_download_state_changed");
        BroadcastUtil.sendBroadcast(i);

        // Restarting an id replaces the earlier bean: if "a" was already tracked, its old bean
        // leaves fileList and the new one is appended, so the list never holds two beans for "a".
        StorageFileBean fileBean = fileMap.get(bean.getId());
        if (fileBean != null) {
            fileList.remove(fileBean);
        }
        fileMap.put(bean.getId(), bean);
        fileList.add(bean);
    }


    /**
     * @description cancelDownload
     */
    public void cancelDownload(StorageFileBean bean) {
        // A null bean is ignored.
        if (bean != null) {
            int downloadId = bean.getDownloadId();
            // -1 means no task was created; the main file and the zip are each cleared with their
            // own path.
            if (downloadId != -1) {
                DownloadManager2.getInstance().clear(downloadId, bean.getPath());
            }
            int zipDownloadId = bean.getDownloadZipId();
            if (zipDownloadId != -1) {
                DownloadManager2.getInstance().clear(bean.getDownloadZipId(), bean.getZipFilePath());
            }

            // Removes the saved record from the store chosen by content type, matching where
            // startDownload saved it.
            if ("f".equals(bean.getContentType())) {
                FileMapStore.getInstance().removeFile(bean.getId());
            } else {
                ResourceStore.getInstance().removeBean(bean);
            }

            fileMap.remove(bean.getId());
            fileList.remove(bean);

            // Broadcasts after removal so receivers see the bean already gone from the shared
            // collections.
            Intent i = new Intent();
            i.setAction("com.zaltano.appcommon.storage_download_state_changed");
            i.putExtra("info", bean);
            BroadcastUtil.sendBroadcast(i);
        }
    }

    /**
     * @return List<StorageFileBean>
     * @description get fileList
     */
    public static List<StorageFileBean> getFileList() {
        // Returns the live static list, not a copy, so callers see later changes and their own
        // edits affect this class.
        return fileList;
    }

    /**
     * @return Map<String,StorageFileBean>
     * @description get fileMap
     */
    public static Map<String, StorageFileBean> getFileMap() {
        // Also the live static map, keyed by bean id.
        return fileMap;
    }

    /**
     * clearAll
     */
    public static void clearAll() {
        // Stops downloads and empties the tracking collections; records already saved in
        // FileMapStore or ResourceStore are left in place.
        DownloadManager2.getInstance().stopAll();
        fileList.clear();
        fileMap.clear();
    }

    /**
     * downloadZipFile
     */
    public static void downloadZipFile(StorageFileBean bean) {
        // The zip URL comes from getPptImageUrl; if the URL or save path is empty the method
        // returns without starting a task or setting a zip id.
        String zipUrl = bean.getPptImageUrl();
        String savePath = bean.getZipFilePath();

        if (TextUtils.isEmpty(zipUrl)) {
            AspLog.log(LOG_TAG, "empty zipUrl:" + zipUrl);
            return;
        }

        if (TextUtils.isEmpty(savePath)) {
            AspLog.log(LOG_TAG, "empty savePath :" + savePath);
            return;
        }

        int downloadZipId = DownloadManager2.getInstance().create(zipUrl).setPath(savePath).setListener(new DownloadListener() {
            @Override
            protected void pending(DownloadTask task, int soFar, int total) {
                AspLog.log(LOG_TAG, "pending, status:" + task.getStatus());
            }

            @Override
            protected void connected(DownloadTask task, String etag, boolean fromBreakpoint, int soFar, int total) {
                AspLog.log(LOG_TAG, "connected, status:" + task.getStatus());
            }

            @Override
            protected void progress(DownloadTask task, int soFar, int total) {
            }

            @Override
            protected void blockComplete(DownloadTask task) {
            }

            @Override
            protected void retry(DownloadTask task, Throwable e, int retryingTimes, int soFar) {
            }

            @Override
            protected void completed(DownloadTask task) {
                // Only a broadcast follows; the bean isn't saved or marked complete here.
                AspLog.log(LOG_TAG, "completed, status:" + task.getStatus() + " path:" + task.getPath());
                // A deck waiting for its page images hears of them here.
                Intent i = new Intent();
                i.setAction("com.zaltano.appcommon.storage_download_state_changed");
                i.putExtra("info", bean);
                BroadcastUtil.sendBroadcast(i);
            }

            @Override
            protected void paused(DownloadTask task, int soFar, int total) {
            }

            @Override
            protected void error(DownloadTask task, Throwable e) {
                e.printStackTrace();
                // A failed zip download is only logged; no broadcast is sent and the bean is
                // unchanged.
                AspLog.log(LOG_TAG, "error, status:" + task.getStatus());
            }

            @Override
            protected void warn(DownloadTask task) {
                AspLog.log(LOG_TAG, "warn, status:" + task.getStatus());
            }
        }).start();

        // Stored on the bean only; startDownload's save a moment later persists it along with the
        // main download id.
        bean.setDownloadZipId(downloadZipId);
    }

    /**
     * downloadByType
     */
    protected static void downloadByType(StorageFileBean bean) {
        // Switching on a String calls hashCode on it, so a null type throws NullPointerException.
        switch (bean.getfType()) {
            case "ppt":
            case "word":
            case "excel":
                // Only these three types get a zip download; any other type downloads the main
                // file alone.
                downloadZipFile(bean);
                break;

            default:
                break;
        }
    }
}
