/*
 * Drives the free-text answer area of a question: a text field capped at 1000 characters and one
 * answer image that can be picked, uploaded, previewed and deleted. Typing writes straight into
 * mQuestion.answerSet. The image state lives in mQuestion.uri for the local picture and
 * mQuestion.answerImageUrl for the uploaded copy. setViewInfo restores both from the question and
 * applies the paper state. setBitmap decides which of the image, upload and delete views are
 * visible and starts uploads or downloads, and the API and image-loader callbacks report back
 * through it or set the views directly.
 */
package com.zaltano.acc369common.ui.paper.question;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import app.util.ImageUtil;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import api.ApiHandler;
import api.ExamApi;

import app.dao.UserInfoPrefs;

import com.MyApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.google.gson.Gson;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.PaperStateBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.ResultAnswerUploadInfo;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.ui.paper.BasePaperActivity;
import com.zaltano.acc369common.ui.previewFile.PreviewImageActivity;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BitmapUtils;
import com.zaltano.framework.util.DensityUtil;

import java.io.ByteArrayInputStream;

/**
 * 主观题
 * 控制整个主观题UI表现<br/>
 */
public class SubjectiveQuestion extends AbstractPaperQuestion {

    private static final String TAG = "SubjectiveQuestion";
    //主观题最大答案字数
    private static final int MAX_WORD_COUNT = 1000;
	/**
	 * Access key read once from user prefs and sent with every upload and delete request.
	 */
	private String mSessionId;
	private Fragment mFragment;
	private String mCardId;
	
	public SubjectiveQuestion(){
		
	}
	
	public SubjectiveQuestion(Activity activity, Fragment fragment, Question question, PaperStateBean mPaperStateBean, View.OnClickListener clickListener){
		super(activity,question,mPaperStateBean);
		mSessionId = UserInfoPrefs.getInstance().getAccessKey();
		mFragment = fragment;
		// mCardId is set only when the host activity is a BasePaperActivity and stays null
		// otherwise.
		if(mActivity instanceof BasePaperActivity){
			mCardId = ((BasePaperActivity) mActivity).getCardId();
		}
	}
	
	@Override
	protected void initView(View rootView) {
		super.initView(rootView);
		//隐藏选择
		mLlChoice.setVisibility(View.GONE);
		mLlSubjective.setVisibility(View.VISIBLE);
		
		// All three image views share mClickListener, which tells them apart by view id.
		mEtAnswer.addTextChangedListener(etTextWatcher);
		mIvUploadImage.setOnClickListener(mClickListener);
		mIvDeleteImage.setOnClickListener(mClickListener);
		mIvAnswerImage.setOnClickListener(mClickListener);
	}
	
	/**
	 * 最大字数1000
	 */
	TextWatcher etTextWatcher = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		@Override
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}

		@Override
		public void afterTextChanged(Editable editable) {
			// Longer text is cut to 1000 characters and written back. setText fires this watcher
			// again, but the length is then exactly 1000, so it stops after one more pass. Pasting
			// up to 1005 characters leaves 1000, the cursor at the end and "1000/1000" shown.
			String text = editable.toString();
			int len = text.length();
			if (len > MAX_WORD_COUNT) {
				text = text.substring(0, MAX_WORD_COUNT);
				mEtAnswer.setText(text);
				mEtAnswer.setSelection(text.length());
			}
			
			// Every change, trimmed or not, is stored as the answer.
			mQuestion.answerSet = text;
			mTvWordCount.setText(text.length()+"/"+MAX_WORD_COUNT);
		}
	};
	
	View.OnClickListener mClickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			//上传图片
			if(v.getId() == R.id.iv_upload_answer_image){
				ImageUtil.showImageSourceDialog(mActivity,mFragment);
			}else if(v.getId() == R.id.iv_delete_answer_image){
				//删除按钮
				ExamApi.getInstance().deleteAnswerImage(mActivity, deleteHandler
						, mQuestion.answerImageUrl, mSessionId,mQuestion.questionId,mCardId);
			}else if(v.getId() == R.id.iv_answer_img){
				// The preview is started through mFragment, not the activity, and gets both image
				// URLs and the local uri.
				Intent intent = new Intent(mActivity, PreviewImageActivity.class);
				intent.putExtra("questionId", mQuestion.questionId);
				intent.putExtra("thumbnailImageUrl", mQuestion.getSmallAnswerImageUrl());
				intent.putExtra("imageUrl", mQuestion.getBigAnswerImageUrl());
				intent.putExtra("uri", mQuestion.uri);
				mFragment.startActivity(intent);
			}
		}

	};

	@Override
	protected void setViewInfo() {
		super.setViewInfo();
		// Paper state 2 hides the answer area here; state 1 is shown read-only through
		// setButtonViewInfo.
		if(mPaperStateBean.getPaperState() == 2){
			mLlSubjective.setVisibility(View.GONE);
		}else{
			mLlSubjective.setVisibility(View.VISIBLE);
			setFontSize(mFontSize);
			// Setting the saved text also runs the watcher, which writes the same text back to
			// answerSet and refreshes the counter.
			if (!TextUtils.isEmpty(mQuestion.answerSet)) {
				mEtAnswer.setText(mQuestion.answerSet);
			}

			// Passing the stored values back in re-runs the image logic: a uri with no URL starts
			// a new upload, while a URL alone is downloaded.
			setBitmap(mQuestion.uri, mQuestion.answerImageUrl);
			setButtonViewInfo();
		}
	}

	private void setButtonViewInfo(){
		switch(mPaperStateBean.getPaperState()){
			case 2:
				mLlSubjective.setVisibility(View.GONE);
				break;
			// State 1 is read-only: editing is disabled and both image buttons are hidden. Other
			// states re-enable them, but the visibility of the upload and delete buttons is left
			// to setBitmap.
			case 1:
				mLlSubjective.setVisibility(View.VISIBLE);
				mEtAnswer.setEnabled(false);
				mIvUploadImage.setClickable(false);
				mIvDeleteImage.setClickable(false);
				mIvUploadImage.setVisibility(View.GONE);
				mIvDeleteImage.setVisibility(View.GONE);
				break;
			default:
				mLlSubjective.setVisibility(View.VISIBLE);
				mEtAnswer.setEnabled(true);
				mIvUploadImage.setClickable(true);
				mIvDeleteImage.setClickable(true);
		}
	}

    /**
     * Records uri and answerImageUrl on the question first, so setBitmap(null, null) clears the
     * answer image and shows only the upload button. With a uri, the picture is decoded and, if it
     * has no URL yet, compressed and uploaded. With only a URL, the small version is fetched
     * through Volley.
     */
    public void setBitmap(Uri uri,String answerImageUrl) {
		mQuestion.uri = uri;
		MyApplication myApplication = MyApplication.getInstance();
		mQuestion.answerImageUrl = answerImageUrl;
		if(uri != null){
            Bitmap bmp = ImageUtil.decodeUri(uri,myApplication);
			// An undecodable uri falls back to the empty layout, but the uri remains recorded on
			// the question.
			if(bmp == null) {
				mIvAnswerImage.setVisibility(View.GONE);
				mIvUploadImage.setVisibility(View.VISIBLE);
				mIvDeleteImage.setVisibility(View.GONE);
			}else {
				mIvAnswerImage.setImageBitmap(bmp);
				mIvAnswerImage.setVisibility(View.VISIBLE);
				mIvUploadImage.setVisibility(View.GONE);
			
				// No URL means this picture is not uploaded yet; delete stays hidden until the
				// upload handler reports success.
				if(TextUtils.isEmpty(answerImageUrl)) {
					mIvDeleteImage.setVisibility(View.GONE);
					ByteArrayInputStream picStream = null;
					try {
						picStream = BitmapUtils.compressToDefaultStream(bmp);
					} catch (Exception e) {
						ToastUtil.showToast(mActivity, R.string.pic_damaged);
						return;
					}
			
					// When offline, the picture is hidden and the upload button comes back, while
					// the uri stays on the question.
					if(DensityUtil.isNetworkAvailable(mActivity)) {
						ExamApi.getInstance().uploadAnswerImage(mActivity, handler, picStream, mSessionId,mQuestion.questionId,mCardId,true);
					}else {
						ToastUtil.showToast(mActivity, R.string.upload_fail);
						mIvAnswerImage.setVisibility(View.GONE);
						mIvUploadImage.setVisibility(View.VISIBLE);
						mIvDeleteImage.setVisibility(View.GONE);
					}
				}else {
					// Already uploaded, so delete is offered.
					mIvDeleteImage.setVisibility(View.VISIBLE);
				}
			}
			
		
		}else{
			if(TextUtils.isEmpty(answerImageUrl)) {
				mIvAnswerImage.setVisibility(View.GONE);
				mIvUploadImage.setVisibility(View.VISIBLE);
				mIvDeleteImage.setVisibility(View.GONE);
			}else {
				// imageListener closes this dialog on both response and error.
				LoadingDialogUtil.showLoading(mActivity, R.string.loading);
				MyApplication.getInstance().getImageLoader()
						.get(mQuestion.getSmallAnswerImageUrl(), imageListener);
			}
		}
	}

	//删除答案图片
	ApiHandler<ResultStateInfo> deleteHandler = new ApiHandler<ResultStateInfo>() {

		@Override
		public void onGetting() {
			LoadingDialogUtil.showLoading(mActivity, R.string.loading);
		}

		@Override
		public void onError(int statusCode, ErrorInfo errorInfo) {
			LoadingDialogUtil.hideLoading();
			errorInfo.processErrorCode(mActivity);
		}

		@Override
		public void onSuccess(int resultCode, ResultStateInfo resultInfo) {
			LoadingDialogUtil.hideLoading();
			// Only a true state from the server clears the image; otherwise the current image
			// stays.
			if (resultInfo.result.state) {
                setBitmap(null,null);
			}
		}

	};

	ApiHandler<ResultAnswerUploadInfo> handler = new ApiHandler<ResultAnswerUploadInfo>() {

		@Override
		public void onGetting() {
			LoadingDialogUtil.showLoading(mActivity, R.string.upload,false);
		}

		@Override
		public void onError(int statusCode, ErrorInfo errorInfo) {
			LoadingDialogUtil.hideLoading();
			errorInfo.processErrorCode(mActivity);
            // Each upload failure path resets through setBitmap(null, null), which drops the local
            // uri too, and shows the failure toast.
            setBitmap(null,null);
            ToastUtil.showToast(mActivity,R.string.upload_fail);
		}

		@Override
		public void onSuccess(int resultCode, ResultAnswerUploadInfo resultInfo) {
			LoadingDialogUtil.hideLoading();
			// The returned answerImageUrl is stored as its Gson JSON text, not as the raw value,
			// and is then broadcast with the question id.
			if (resultInfo.result.answerImageUrl != null) {
                String answerImgUrl = new Gson().toJson(resultInfo.result.answerImageUrl);
				mQuestion.answerImageUrl = answerImgUrl;
                mIvDeleteImage.setVisibility(View.VISIBLE);

				//通知图片已上传
				Intent intent = new Intent();
				intent.setAction("com.zaltano.school.subject_question.load_file");
				intent.putExtra("url", mQuestion.answerImageUrl);
				intent.putExtra("questionId", mQuestion.questionId);
				mActivity.sendBroadcast(intent);
			} else {
                setBitmap(null,null);
                ToastUtil.showToast(mActivity, R.string.upload_fail);
			}

			AspLog.log(TAG,mQuestion.answerImageUrl);
		}

		@Override
		public void onDataError() {
			super.onDataError();
            setBitmap(null,null);
            ToastUtil.showToast(mActivity, R.string.upload_fail);
		}

		@Override
		public void onBadLine() {
			super.onBadLine();
            setBitmap(null,null);
            ToastUtil.showToast(mActivity, R.string.upload_fail);
		}

	};

	ImageLoader.ImageListener imageListener = new ImageLoader.ImageListener() {

		@Override
		public void onResponse(ImageLoader.ImageContainer response,
							   boolean isImmediate) {
			LoadingDialogUtil.hideLoading();

			// Volley's ImageLoader calls this once right away, with a null bitmap when the image
			// is not cached, and again when loading ends. The null case shows the default icon
			// until then, and the loading dialog is hidden on the first call.
			if (response.getBitmap() != null) {
				mIvAnswerImage.setImageBitmap(response.getBitmap());
			} else {
				mIvAnswerImage.setImageResource(R.drawable.icon_default_answer);
			}
			mIvAnswerImage.setVisibility(View.VISIBLE);
			mIvUploadImage.setVisibility(View.GONE);
			mIvDeleteImage.setVisibility(View.VISIBLE);
		}

		@Override
		public void onErrorResponse(VolleyError volleyError) {
			// On failure the default icon stands in for the image, and delete stays available
			// because the URL is still set.
			LoadingDialogUtil.hideLoading();
			mIvAnswerImage.setImageResource(R.drawable.icon_default_answer);
			mIvAnswerImage.setVisibility(View.VISIBLE);
			mIvUploadImage.setVisibility(View.GONE);
			mIvDeleteImage.setVisibility(View.VISIBLE);
		}

	};

}
