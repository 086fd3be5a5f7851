/*
 * Observable record of a downloadable file that derives its download state, labels, colors and
 * progress text for data binding. The state is not stored. getDownloadState asks DownloadManager2
 * for the status of downloadId at the local path from getPath, and the label, color and desc
 * getters all build on that answer. setCurrentLength computes a speed from successive byte counts.
 * While the speed is nonzero, it schedules a main-thread SpeedUpdater, which reads the downloaded
 * length three seconds later and feeds it back through setCurrentLength.
 */
package com.zaltano.acc369common.localbean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import downloader.DownloadManager2;

import com.zaltano.acc369common.BR;
import com.zaltano.acc369common.R;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.DigestUtils;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.util.StringUtils;

import java.io.File;
import java.io.Serializable;

public class StorageFileBean extends BaseObservable implements Serializable
{

	private static final String TAG = "StorageFileBean";
	/**
	 * getDownloadState never returns STATE_ALL or STATE_DOWNLOAD_CANCEL; getDownloadDesc gives
	 * STATE_ALL the not-started label.
	 */
	public static final int STATE_ALL = -1;// 状态_全部
	public static final int STATE_DOWNLOAD_NOT_START = 0;// 下载_尚未开始
	public static final int STATE_DOWNLOAD_ING = 1;// 下载_正在下载
	public static final int STATE_DOWNLOAD_PAUSE = 2;// 下载_已暂停
	public static final int STATE_DOWNLOAD_COMPLETE = 3;// 下载_下载成功
	public static final int STATE_DOWNLOAD_FAILED = 4;// 下载_下载失败
	public static final int STATE_DOWNLOAD_CANCEL = 5;// 下载_取消下载
	public static final int STATE_DOWNLOAD_WIATTING = 6;//下载_等待下载

	/**
	 * -1 means no task, and getDownloadState then reports not started without asking the manager.
	 */
	private int downloadId = -1;

	private int downloadZipId = -1;
	/**
	 * Matters only when the manager reports status 0, where true turns waiting into complete.
	 */
	private boolean isComplete = false;

	@Bindable
	public int getDownloadId() {
		return downloadId;
	}

	public void setDownloadId(int downloadId) {
		this.downloadId = downloadId;
		// The state, label, color and desc properties all derive from the id, so changing it
		// refreshes all four.
		notifyPropertyChanged(BR.downloadState);
		notifyPropertyChanged(BR.downloadDesc);
		notifyPropertyChanged(BR.descColor);
		notifyPropertyChanged(BR.desc);
	}

	public int getDownloadZipId() {
		return downloadZipId;
	}

	public void setDownloadZipId(int downloadZipId) {
		this.downloadZipId = downloadZipId;
	}

	public void setComplete(boolean complete) {
		isComplete = complete;
		notifyPropertyChanged(BR.downloadState);
		notifyPropertyChanged(BR.downloadDesc);
		notifyPropertyChanged(BR.descColor);
		notifyPropertyChanged(BR.desc);
		// Also bindable as complete, so it is notified along with the state-derived properties.
		notifyPropertyChanged(BR.complete);
	}

	@Bindable
	public boolean getComplete() {
		return isComplete;
	}

	protected String id;
	//文件名称
	protected String fileName;
	//下载地址
	protected String accessUrl;
	//文件大小
	protected long length;
	//文件类型
	protected String contentType;
	protected String fType;
	protected String name;
	//下载状态
	protected int downloadState;
	//下载完成状态
	protected int finished;
	protected String dirPath;
	public int pptImageState;
	public String pptImageUrl;

	private boolean checked;

	public StorageFileBean()
	{
	}

	public StorageFileBean( String name, String contentType, String fType )
	{
		super();
		this.fileName = name;
		this.contentType = contentType;
		this.fType = fType;
	}

	public String getId()
	{
		return id;
	}

	public void setId( String id )
	{
		this.id = id;
	}

	public String getFileName()
	{
		return fileName;
	}

	public void setFileName( String fileName )
	{
		this.fileName = fileName;
	}

	public String getName()
	{
		return fileName;
	}

	public String getDirPath()
	{
		return dirPath;
	}

	public void setDirPath( String dirPath )
	{
		this.dirPath = dirPath;
	}

	public void setChecked( boolean checked )
	{
		this.checked = checked;
		notifyPropertyChanged(BR.checked);
	}

	@Bindable
	public boolean isChecked()
	{
		return checked;
	}

	@Bindable
	public long getLength()
	{
		return length;
	}

	public void setLength( long length )
	{
		this.length = length;
		notifyPropertyChanged(BR.length);
	}

	public String getContentType()
	{
		return contentType;
	}

	public void setContentType( String contentType )
	{
		this.contentType = contentType;
	}

	public String getfType()
	{
		return fType;
	}

	public void setfType( String fType )
	{
		this.fType = fType;
	}

	@Bindable
	public int getDownloadState() {
		if (getDownloadId() != -1) {
			// maps the download manager's status codes to the local states
			int status = DownloadManager2.getInstance().getStatus(getDownloadId(), getPath());
			// -3 maps to complete, -2 to paused and -1 to failed. 0 maps to waiting unless
			// setComplete(true) was called. 1 through 6 map to downloading, and any other code
			// maps to not started.
			switch (status) {
				case -3:
					return STATE_DOWNLOAD_COMPLETE;
				case -2:
					return STATE_DOWNLOAD_PAUSE;
				case -1:
					return STATE_DOWNLOAD_FAILED;
				case 0:
					return isComplete ? STATE_DOWNLOAD_COMPLETE : STATE_DOWNLOAD_WIATTING;
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
					return STATE_DOWNLOAD_ING;
				default:
					return STATE_DOWNLOAD_NOT_START;
			}
		}
		return STATE_DOWNLOAD_NOT_START;
	}

	public void setDownloadState(int downloadState) {
		this.downloadState = downloadState;
	}

	public String getUrl()
	{
		return accessUrl;
	}

	public void setUrl( String url )
	{
		this.accessUrl = url;
	}

	public int getFinished()
	{
		return finished;
	}

	public void setFinished( int finished )
	{
		this.finished = finished;
	}

	public boolean isExist()
	{
		// Both parts must be non-empty. This looks in dirPath for the plain fileName, not for the
		// hashed name that getPath builds.
		if ( TextUtils.isEmpty( dirPath ) || TextUtils.isEmpty( fileName ) )
		{
			return false;
		}
		return new File( dirPath, fileName ).exists();
	}

	// local file: md5 of the url plus the file name's extension (or the url's)
	public String getPath()
	{
		String url = getUrl();
		String name = getFileName();
		// Null unless the directory, url and file name are all non-empty; the base name is the MD5
		// hex of the url.
		if ( TextUtils.isEmpty( getDirPath() ) || TextUtils.isEmpty( getUrl() ) ||
				TextUtils.isEmpty( name ) )
		{
			return null;
		}
		String fileExt = "";
		int fileExtStartIndex = getUrl().lastIndexOf( "." );
		int tempIndex = getUrl().lastIndexOf( "?" ) > -1 ? getUrl().lastIndexOf( "?" ) + 1 : -1;
		int fileExtEndIndex = tempIndex > -1 && tempIndex > fileExtStartIndex ? getUrl().lastIndexOf( "?" ) :
				getUrl().length();
		if ( fileExtStartIndex > -1 )
			fileExt = getUrl().substring( fileExtStartIndex, fileExtEndIndex );
		// The file name's own extension wins over the url's. For example, name "notes.docx" with a
		// url ending ".pdf" gives the url hash plus ".docx".
		String extra = name.lastIndexOf( "." ) != -1 ?
				name.substring( name.lastIndexOf( "." ), name.length() ) : fileExt;
		name = DigestUtils.md5Hex( url ) + extra;
		String filePath = getDirPath() + File.separator + name;
		AspLog.debug( TAG, "filePaht:" + filePath + " url:" + url + " url md5:" + DigestUtils.md5Hex( url ) );
		return filePath;
	}

	public String getZipFilePath() {
		// Uses the same url-extension rule as getPath but on pptImageUrl, and the file name plays
		// no part.
		String url = getPptImageUrl();
		if (TextUtils.isEmpty(getDirPath()) || TextUtils.isEmpty(url)) {
			return null;
		}
		String fileExt = "";
		int fileExtStartIndex = url.lastIndexOf(".");
		int tempIndex = url.lastIndexOf("?") > -1 ? url.lastIndexOf("?") + 1 : -1;
		int fileExtEndIndex = tempIndex > -1 && tempIndex > fileExtStartIndex ? url.lastIndexOf("?") :
				url.length();
		if (fileExtStartIndex > -1)
			fileExt = url.substring(fileExtStartIndex, fileExtEndIndex);
		String name = DigestUtils.md5Hex(url) + fileExt;
		String filePath = getDirPath() + File.separator + name;
		AspLog.debug(TAG, "filePaht:" + filePath + " url:" + url + " url md5:" + DigestUtils.md5Hex(url));
		return filePath;
	}

	@Bindable
	public String getDownloadDesc()
	{
		// The cancel state and unknown states keep this initial not-started label.
		String desc = "尚未开始";
		switch ( getDownloadState() )
		{
			case STATE_ALL:
			case STATE_DOWNLOAD_NOT_START:
				desc = "尚未开始";
				break;
			case STATE_DOWNLOAD_ING:
				desc = "正在下载";
				break;
			case STATE_DOWNLOAD_PAUSE:
				desc = "已暂停";
				break;
			case STATE_DOWNLOAD_COMPLETE:
				desc = "下载成功";
				break;
			case STATE_DOWNLOAD_FAILED:
				desc = "下载失败";
				break;
			case STATE_DOWNLOAD_WIATTING:
				desc = "准备就绪";
				break;
			case STATE_DOWNLOAD_CANCEL:
				break;
			default:
				break;
		}
		return desc;

	}

	@Bindable
	public int getDescColor()
	{
		// Only paused and failed turn red; every other state stays grey.
		int blackColor = ResourceUtils.getColor( R.color.text_color_grey);
		int mDescColor = blackColor;
		switch ( getDownloadState() )
		{
			case STATE_DOWNLOAD_PAUSE:
			case STATE_DOWNLOAD_FAILED:
				mDescColor = ResourceUtils.getColor( R.color.text_color_red );
				break;
			case STATE_DOWNLOAD_COMPLETE:
			case STATE_DOWNLOAD_NOT_START:
			case STATE_DOWNLOAD_ING:
			case STATE_DOWNLOAD_CANCEL:
			default:
				break;
		}
		return mDescColor;
	}

	@Bindable
	public String getDesc() {
		// While downloading with a known total, shows the downloaded size over the total size;
		// with a length of 0 it falls back to the state label.
		if (getDownloadState() == STATE_DOWNLOAD_ING) {
			if (getLength() != 0L) {
				return StringUtils.formatSize(currentLength) + "/" + StringUtils.formatSize(getLength());
			}
			return getDownloadDesc();
		}
		return getDownloadDesc();
	}

	private int progress;

	@Bindable
	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		this.progress = progress;
		notifyPropertyChanged(BR.progress);
	}

	//当前下载速度
	private long currentSpeed;

	@Bindable
	public long getCurrentSpeed() {
		return currentSpeed;
	}

	public void setCurrentSpeed(long currentSpeed) {
		// A negative speed, which arises when the new length is below the previous one, is clamped
		// to 0.
		this.currentSpeed = currentSpeed < 0 ? 0 : currentSpeed;
		notifyPropertyChanged(BR.currentSpeed);
		notifyPropertyChanged(BR.currentSpeedDesc);
	}

	@Bindable
	public String getCurrentSpeedDesc() {
		return StringUtils.formatSize(currentSpeed) + "/s";
	}


	//当前下载大小
	private long currentLength;

	private long lastTime;

	@Bindable
	public long getCurrentLength() {
        return currentLength;
	}

	/**
	 * Transient, so after deserialization this field is null rather than a fresh updater.
	 */
	private transient SpeedUpdater run = new SpeedUpdater(this);

	/**
	 * One static main-looper handler is shared by every bean, so scheduled updates run on the UI
	 * thread.
	 */
	private static Handler handler = new Handler(Looper.getMainLooper());

	public void setCurrentLength(long currentLength) {

		long thisTime = System.currentTimeMillis();
		// Any pending poll for this bean is dropped first, so at most one stays queued and each
		// call restarts the delay from now.
		handler.removeCallbacks(run);
		// The first call only records the time and length; a speed needs a second sample.
		if (lastTime != 0) {
			long deltaTime = thisTime - lastTime;
			// Two calls in the same millisecond are ignored, which avoids dividing by zero; the
			// new length is not stored either.
			if (deltaTime == 0) {
				return;
			}
			// The times 1000 happens before the integer division: 5000 bytes over 2000 ms gives
			// 2500, and 500 bytes over 2000 ms gives 250.
			long curSpeed = (currentLength - this.currentLength) * 1000 / deltaTime;
			setCurrentSpeed(curSpeed);
			// A zero speed ends the polling chain. Otherwise the updater re-reads the length after
			// 3000 ms, which calls back here and may schedule again.
			if (curSpeed != 0) {
				handler.postDelayed(run, 3000);
			}
		}
		lastTime = thisTime;
		this.currentLength = currentLength;
		notifyPropertyChanged(BR.currentLength);
		notifyPropertyChanged(BR.desc);
	}

	/**
	 * Reads the downloaded length for the bean's downloadId from the manager and passes it to
	 * setCurrentLength, closing the polling loop.
	 */
	private static class SpeedUpdater implements Runnable {
		private StorageFileBean bean;

		public SpeedUpdater(StorageFileBean bean) {
			this.bean = bean;
		}

		@Override
		public void run() {
			if (bean != null) {
				DownloadManager2 manager = DownloadManager2.getInstance();
				long currentLength = manager.getDownloadedLength(bean.getDownloadId());
				bean.setCurrentLength(currentLength);
			}
		}
	}



	public String getPptImageUrl() {
		return pptImageUrl;
	}

	public void setPptImageUrl(String pptImageUrl) {
		this.pptImageUrl = pptImageUrl;
	}

	public int getPptImageState() {
		return pptImageState;
	}

	public void setPptImageState(int pptImageState) {
		this.pptImageState = pptImageState;
	}
}
