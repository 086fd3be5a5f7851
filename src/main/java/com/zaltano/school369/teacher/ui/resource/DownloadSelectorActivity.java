/*
 * Shows the storage files handed in by the launching intent and lets the user tick the ones not
 * yet downloaded, then starts downloads for the ticked ones. initParams copies the "fileList"
 * extra into the shared dataList and registers a receiver that redraws the list on download-state
 * broadcasts. onDestroy removes that receiver. Row clicks toggle selection only for state 0, and
 * the confirm button stays enabled while any item is checked. Confirming checks connectivity and
 * asks for consent off Wi-Fi. downloadFiles then hands each checked file to FileDownloadManager
 * and closes the screen.
 */
package com.zaltano.school369.teacher.ui.resource;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import app.storage.FileDownloadManager;
import app.util.ToastUtil;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.FileInfoBean;
import com.zaltano.acc369common.ui.base.BaseBindingRecyclerViewActivity;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.dialog.DialogFactory;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterDownloadListItem;
import com.zaltano.school369.teacher.ui.downloadResource.DownloadingActivity;

import databinding2.ActivityDownloadSelectorBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import ui.TitleBarHelper;

public class DownloadSelectorActivity extends BaseBindingRecyclerViewActivity<StorageFileBean,ActivityDownloadSelectorBinding> {
	/**
	 * Used both as the log tag and as the tag passed to DialogFactory for the mobile-data prompt.
	 */
	private static final String TAG4 = "DownloadSelectorActivity";
	
	@Override
	protected int getContentViewId() {
		return R.layout.activity_download_selector;
	}
	@Override
	protected int getTopbarViewId() {
		return R.layout.topbar_menu;
	}
	
	@Override
	protected void initParams(Bundle parms) {
		super.initParams(parms);
		// The extra must be present, because a null list would make addAll throw
		// NullPointerException; the cast is unchecked, so its elements are only checked as they
		// are used.
		ArrayList<? extends StorageFileBean> list = (ArrayList<? extends StorageFileBean>) getIntent().getSerializableExtra("fileList");
		// Clearing first means that running initParams again replaces the list instead of
		// duplicating it.
		dataList.clear();
		dataList.addAll(list);
		// The receiver is paired with the unregister call in onDestroy; both must use the same
		// receiver object.
		BroadcastUtil.registerReceiver(downloadStateReceiver, "com.zaltano.appcommon.storage_download_state_changed");
	}
	
	@Override
	protected RecyclerView createRecyclerView(){
		return getContentViewBinding().recyclerView;
	}
	
	@Override
	protected void initView() {
		super.initView();
		TitleBarHelper.setBackButton(mActivity);
		TitleBarHelper.setMenuTitle(mActivity, R.string.need_to_download_file);
		getContentViewBinding().adapterBinding.emptyLayout.setVisibility(View.GONE);
		// The same listener is passed to the adapter in createAdapter, so the layout and the rows
		// share one switch on view id, which handles only btn_confirm.
		getContentViewBinding().setClickListener(this.confirmClickListener);
		// Starts disabled; only toggleSelection enables it again.
		getContentViewBinding().selectorButton.setEnabled(false);
		TitleBarHelper.setRightButtonResource(mActivity, R.drawable.icon_go_loading, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mActivity,DownloadingActivity.class);
				startActivity(intent);
			}
		});
	}

	@Override
	protected RecyclerView.Adapter createAdapter(List<StorageFileBean> dataList) {
		return new RAdapterDownloadListItem(mActivity, dataList, confirmClickListener);
	}



	@Override
	public void onItemClick(RecyclerView.ViewHolder holder, int position) {
		StorageFileBean fileInfo=dataList.get(position);
		// Any state other than 0, 1 and 3 falls through with no feedback.
		switch (fileInfo.getDownloadState()) {
		case 0: // not downloaded yet
			toggleSelection(fileInfo);
			// Redraws just this row so its checked state updates.
			adapter.notifyItemChanged(position);
			break;
		case 1: // downloading
			ToastUtil.showToast(mActivity, R.string.file_downloading);
			break;
		case 3: // already downloaded
			ToastUtil.showToast(mActivity, R.string.file_already_download);
			break;
		}
	}

	@Override
	public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

	}

	/**
	 * Flips one item, then rescans the whole list to decide the button state. For example, with
	 * two items of which only one is checked, unchecking it leaves none checked and disables the
	 * button.
	 */
	protected void toggleSelection(StorageFileBean fileInfo) {
		boolean isChecked=fileInfo.isChecked();
		fileInfo.setChecked(!isChecked);
		boolean canDownload=false;
		for(StorageFileBean file:dataList){
			if(file.isChecked()){
				canDownload=true;
				break;
			}
		}
		getContentViewBinding().selectorButton.setEnabled(canDownload);
	}
	
	private void downloadFiles(){
		// Walks dataList and downloads the checked entries.
		for(int index=0;index<dataList.size();index++){
			StorageFileBean fileInfo=dataList.get(index);
			if(!fileInfo.isChecked())
				continue;
			String savePath;
			//根据不同的类型，使用不同的文件夹
			String signature = null;
			// "f" entries go to the documents directory and carry the signature from FileInfoBean,
			// so they must be FileInfoBean instances or the cast throws ClassCastException. Other
			// types use the videos directory with a null signature.
			if("f".equals(fileInfo.getContentType())){
				savePath=ClassResourceUtil.getDocumentsDir();
				signature = ((FileInfoBean) fileInfo).meSignature;
			}else{
				savePath=ClassResourceUtil.getVideosDir();
			}
			AspLog.log(TAG4, " savePath:" + savePath);
			// The target directory is stored on the bean before it is handed to the download
			// manager.
			fileInfo.setDirPath(savePath);
			//创建文件夹
			File file=new File(savePath);
			// The result of mkdirs is ignored.
			if(!file.exists())
				file.mkdirs();
			// A file with an empty URL only produces a toast; the loop goes on, so the other
			// checked files still start.
			if(TextUtils.isEmpty(fileInfo.getUrl())){
				ToastUtil.showToast(mActivity, R.string.url_not_found);
			}else {
				FileDownloadManager.getInstance().startDownload(fileInfo, signature);
			}
		}
		// Closes the screen after the loop, however many downloads actually started.
		finish();
	}

	View.OnClickListener confirmClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			switch (view.getId()){
				case R.id.btn_confirm:
					// Offline means no download at all; the Wi-Fi check below only runs when some
					// network is connected.
					if (!DensityUtil.isNetworkConnected(mActivity)) {
						ToastUtil.showToast(mActivity,R.string.network_error);
						return;
					}
					if(!DensityUtil.isWifiConnected(mActivity)){
						// On a non-Wi-Fi connection, the download waits for the right-hand button
						// of this dialog; the return stops the direct call below.
						DialogFactory.showTwoButtonDialog(mActivity, R.string.no_wifi_to_download, R.string.cancel, R.string.confirm,
								new DialogUtil.ConfirmListener() {
									@Override
									public void clickLeft(Dialog dialog) {
										dialog.dismiss();
									}

									@Override
									public void clickRight(Dialog dialog) {
										downloadFiles();
										dialog.dismiss();
									}
								},TAG4);
						return;
					}
					downloadFiles();
					break;
			}
		}
	};
	
	BroadcastReceiver downloadStateReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The receiver is registered in initParams, so a broadcast can arrive before the
			// adapter is set.
			if(adapter != null){
				// The intent is not read, so every row is redrawn from the current beans.
				adapter.notifyDataSetChanged();
			}
		}
	};
	
	@Override
	protected void onDestroy() {
		BroadcastUtil.unregisterReceiver(downloadStateReceiver);
		super.onDestroy();
	}
	
}
