/*
 * Keeps one shared set of downloads. create gives a DownloadTask for a URL, and start records the
 * task in a map by id and hands it to a three-thread pool, while post runs a Runnable on the main
 * thread. An id is a hash of the URL and the path, so the same pair always maps to the same entry,
 * which is how getStatus, pause and clear find a download. All map access goes through methods
 * synchronized on the one instance.
 */
package downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.zaltano.framework.util.NamedThreadFactory;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Small download engine: tasks made by create(url) run in a pool of three threads over
 * HttpURLConnection; a paused task is taken up again by starting a new task for the same URL and
 * path. Status codes: -3 completed, -2 paused, -1 error, -4 already running, 0 unknown, 1 pending,
 * 2 connected, 3 progress, 6 started.
 */
public class DownloadManager2 {
    public static final int STATUS_WARN = -4;
    public static final int STATUS_COMPLETED = -3;
    public static final int STATUS_PAUSED = -2;
    public static final int STATUS_ERROR = -1;
    public static final int STATUS_INVALID = 0;
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_CONNECTED = 2;
    public static final int STATUS_PROGRESS = 3;
    public static final int STATUS_STARTED = 6;

    /**
     * There is one instance, made lazily by init or getInstance, both synchronized on the class.
     */
    private static DownloadManager2 instance;

    private final ExecutorService pool = Executors.newFixedThreadPool(3, new NamedThreadFactory("download"));
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Tasks by id: running and queued ones, and the last one of each id that ended. */
    private final Map<Integer, DownloadTask> tasks = new HashMap<Integer, DownloadTask>();

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new DownloadManager2();
        }
    }

    public static synchronized DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }

    static int idOf(String url, String path) {
        // Masking with 0x7fffffff clears the sign bit, so the id is never negative; for example, a
        // hash of -5 becomes 2147483643.
        return (url + "|" + path).hashCode() & 0x7fffffff;
    }

    public DownloadTask create(String url) {
        return new DownloadTask(this, url);
    }

    synchronized int start(DownloadTask task) {
        DownloadTask old = tasks.get(task.getId());
        // Only an active entry blocks a start; a finished or paused task with the same id is
        // replaced by the new one.
        if (old != null && old.isActive()) {
            task.warnDuplicate();
            // The duplicate is neither stored nor run, yet the id returned equals the running
            // task's id.
            return task.getId();
        }
        // The task is put in the map before it runs, so getStatus and pause see it at once.
        tasks.put(task.getId(), task);
        task.queued();
        pool.execute(task);
        return task.getId();
    }

    void post(Runnable runnable) {
        // Runs the Runnable on the main looper's thread, whichever thread calls this.
        mainHandler.post(runnable);
    }

    /**
     * Status of the download with this id; for one this process did not run, the files at path
     * tell: a finished file is completed, a temp file is paused.
     */
    public synchronized int getStatus(int id, String path) {
        DownloadTask task = tasks.get(id);
        if (task != null) {
            return task.getStatus();
        }
        if (path != null) {
            // The temp file is checked first, so if both files exist the download counts as
            // paused, not completed.
            if (new File(path + ".temp").exists()) {
                return STATUS_PAUSED;
            }
            if (new File(path).exists()) {
                return STATUS_COMPLETED;
            }
        }
        return STATUS_INVALID;
    }

    /**
     * Bytes the task with this id has in its file so far; 0 for an unknown id.
     */
    public synchronized long getDownloadedLength(int id) {
        DownloadTask task = tasks.get(id);
        return task == null ? 0 : task.getSoFar();
    }

    public synchronized void pause(int id) {
        DownloadTask task = tasks.get(id);
        // Pausing an unknown id or a task that is not active does nothing.
        if (task != null && task.isActive()) {
            task.pause();
        }
    }

    public synchronized void pauseAll() {
        for (DownloadTask task : tasks.values()) {
            if (task.isActive()) {
                task.pause();
            }
        }
    }

    /**
     * Pauses every download and forgets all tasks (on log out); files stay.
     */
    public synchronized void stopAll() {
        pauseAll();
        // After the clear, getStatus for these ids falls back to the files, so a half-done
        // download reads as paused.
        tasks.clear();
    }

    /**
     * Stops the download with this id and deletes its file and temp file.
     */
    public synchronized void clear(int id, String path) {
        // pause takes this object's lock again, which Java allows for the same thread; the files
        // are deleted even when no task had this id.
        pause(id);
        tasks.remove(id);
        if (path != null) {
            new File(path + ".temp").delete();
            new File(path).delete();
        }
    }
}
