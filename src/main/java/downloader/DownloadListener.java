/*
 * Receives the course of a download as a series of callbacks, each passing the DownloadTask so
 * that one listener can serve several tasks.
 */
package downloader;

/**
 * Callbacks of one DownloadTask, all on the main thread. soFar and total are byte counts; total is
 * -1 while the size is not known.
 */
public abstract class DownloadListener {

    /** The task is queued; soFar is what an earlier, paused run left. */
    protected abstract void pending(DownloadTask task, int soFar, int total);

    /** The server answered; fromBreakpoint is true when it goes on from soFar. */
    protected abstract void connected(DownloadTask task, String etag, boolean fromBreakpoint, int soFar, int total);

    /**
     * Called as bytes arrive, with the same soFar and total units as pending.
     */
    protected abstract void progress(DownloadTask task, int soFar, int total);

    /** All bytes are in the file, just before completed. */
    protected abstract void blockComplete(DownloadTask task);

    /**
     * e is the failure behind the retry, retryingTimes is the retry count, and soFar is the bytes
     * held at that point.
     */
    protected abstract void retry(DownloadTask task, Throwable e, int retryingTimes, int soFar);

    protected abstract void completed(DownloadTask task);

    protected abstract void paused(DownloadTask task, int soFar, int total);

    protected abstract void error(DownloadTask task, Throwable e);

    /** The same download (same URL and path) is already running; this start was not made. */
    protected abstract void warn(DownloadTask task);
}
