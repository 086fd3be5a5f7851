/*
 * Runs one HTTP download on a worker thread and reports each stage to the listener through the
 * manager's post. start takes its id from DownloadManager2.idOf and hands the task to the manager,
 * which calls queued or warnDuplicate and then run. run writes into the temp file from its current
 * length, asks for the rest with a Range header, and renames the file to path once every byte has
 * arrived. status, soFar, total and pauseRequested are volatile because run writes them on its own
 * thread while pause and the getters read them from other threads; pause and the check at the top
 * of run share the task's lock.
 */
package downloader;

import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One file download: the URL is fetched into path + ".temp", which is renamed to path when the
 * download ends. A paused or failed task leaves the temp file, and the next task for the same URL
 * and path asks the server for the rest (Range) and goes on from there.
 */
public class DownloadTask implements Runnable {
    private static final int PROGRESS_INTERVAL_MS = 200;

    private final DownloadManager2 manager;
    private final String url;
    private String path;
    private DownloadListener listener;
    private int id;

    private volatile int status = DownloadManager2.STATUS_INVALID;
    private volatile boolean pauseRequested;
    private volatile long soFar;
    /**
     * -1 while the size is unknown, that is, before connecting or when the server sends no
     * Content-Length.
     */
    private volatile long total = -1;

    DownloadTask(DownloadManager2 manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    public DownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadTask setListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Queues the download; returns its id, which is the same for the same URL and path.
     */
    public int start() {
        // Set before manager.start, so the id is in place when the manager gets the task; a path
        // set after start does not change it.
        id = DownloadManager2.idOf(url, path);
        return manager.start(this);
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }

    public int getStatus() {
        return status;
    }

    public long getSoFar() {
        return soFar;
    }

    File tempFile() {
        return new File(path + ".temp");
    }

    boolean isActive() {
        return status > 0;
    }

    /**
     * Asks the task to stop; it reports paused once it has stopped, at once when it has not
     * started yet.
     */
    synchronized void pause() {
        pauseRequested = true;
        // Holding the same lock as the check at the top of run means there are two cases. A
        // pending task either sees the request there and returns, so this report is the only one.
        // Or it has already moved past pending, reports nothing here, and later reports from its
        // read loop.
        if (status == DownloadManager2.STATUS_PENDING) {
            reportPaused();
        }
    }

    void queued() {
        // A temp file left by an earlier pause or error counts as bytes already done, so the
        // pending report starts from its length.
        soFar = tempFile().length();
        status = DownloadManager2.STATUS_PENDING;
        final int done = (int) soFar;
        // The values are copied into finals so the listener gets them as they were when posted,
        // even if run changes them later.
        manager.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.pending(DownloadTask.this, done, -1);
            }
        });
    }

    void warnDuplicate() {
        status = DownloadManager2.STATUS_WARN;
        manager.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.warn(DownloadTask.this);
            }
        });
    }

    @Override
    public void run() {
        synchronized (this) {
            if (pauseRequested) {
                // Paused while queued: pause() has reported it.
                return;
            }
            status = DownloadManager2.STATUS_STARTED;
        }
        HttpURLConnection connection = null;
        try {
            if (TextUtils.isEmpty(path)) {
                throw new IOException("no path to download " + url + " to");
            }
            File temp = tempFile();
            File parent = temp.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // File.length gives 0 for a missing file, so a fresh download sends no Range header.
            long start = temp.length();
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (start > 0) {
                connection.setRequestProperty("Range", "bytes=" + start + "-");
            }
            int code = connection.getResponseCode();
            // Only a 206 answer to a Range request resumes the download. A 200 means the whole
            // file is coming, and any other code fails below. For example, start 1000 with a 200
            // answer gives fromBreakpoint false, and start is reset to 0.
            boolean fromBreakpoint = start > 0 && code == HttpURLConnection.HTTP_PARTIAL;
            if (code != HttpURLConnection.HTTP_OK && !fromBreakpoint) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (!fromBreakpoint) {
                start = 0;
            }
            long length = connection.getContentLength();
            soFar = start;
            // Content-Length counts only the bytes sent now, so the total adds the part already on
            // disk. For example, 1000 bytes on disk plus a 206 of 4000 gives 5000.
            total = length < 0 ? -1 : start + length;
            status = DownloadManager2.STATUS_CONNECTED;
            final String etag = connection.getHeaderField("ETag");
            final boolean resumed = fromBreakpoint;
            final int connectedSoFar = (int) soFar;
            final int connectedTotal = (int) total;
            manager.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.connected(DownloadTask.this, etag, resumed, connectedSoFar, connectedTotal);
                }
            });

            InputStream in = connection.getInputStream();
            RandomAccessFile out = new RandomAccessFile(temp, "rw");
            try {
                // Truncates the temp file to start. After a 200 answer this empties a partial
                // file; after a 206 it keeps exactly the resumed bytes.
                out.setLength(start);
                out.seek(start);
                byte[] buf = new byte[8192];
                long lastReport = 0;
                int n;
                while ((n = in.read(buf)) != -1) {
                    // Checked before writing, so the chunk read when the pause is seen is dropped.
                    // The next task asks for it again, starting from the file's length.
                    if (pauseRequested) {
                        break;
                    }
                    out.write(buf, 0, n);
                    soFar += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                        lastReport = now;
                        reportProgress();
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (pauseRequested) {
                reportPaused();
                return;
            }
            // With a known size, a stream that ends early is an error, and the temp file stays for
            // a later resume. With an unknown size, any end of stream counts as complete.
            if (total >= 0 && soFar < total) {
                throw new IOException("connection closed after " + soFar + " of " + total + " bytes");
            }
            File target = new File(path);
            // How File.renameTo treats an existing target depends on the platform, so the old file
            // is removed first.
            if (target.exists()) {
                target.delete();
            }
            if (!temp.renameTo(target)) {
                throw new IOException("cannot move " + temp + " to " + target);
            }
            // With no Content-Length, the final size is what was read, so the last progress report
            // shows done equal to total.
            if (total < 0) {
                total = soFar;
            }
            reportProgress();
            status = DownloadManager2.STATUS_COMPLETED;
            manager.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.blockComplete(DownloadTask.this);
                        listener.completed(DownloadTask.this);
                    }
                }
            });
        } catch (final IOException e) {
            status = DownloadManager2.STATUS_ERROR;
            manager.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.error(DownloadTask.this, e);
                }
            });
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void reportProgress() {
        status = DownloadManager2.STATUS_PROGRESS;
        final int done = (int) soFar;
        final int size = (int) total;
        manager.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.progress(DownloadTask.this, done, size);
            }
        });
    }

    private void reportPaused() {
        status = DownloadManager2.STATUS_PAUSED;
        final int done = (int) soFar;
        final int size = (int) total;
        manager.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.paused(DownloadTask.this, done, size);
            }
        });
    }
}
