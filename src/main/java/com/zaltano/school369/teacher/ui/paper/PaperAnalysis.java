/*
 * Question analysis view whose click listener opens a full-size preview of the answer image or a
 * NoteBookDialog for the current question, while noteHandler applies the dialog's results. The
 * dialog is told to update when the question already has note content. Its saved text comes back
 * as doUpdateData and is written to the question and redrawn.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.util.LoadingDialogUtil;

import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.ui.paper.BasePaperAnalysis;
import android.text.TextUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.previewImage.PreviewImageActivity;

public class PaperAnalysis extends BasePaperAnalysis{

	public PaperAnalysis() {
		mAnalysisClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.ll_answer_image:
					Intent intent = new Intent(mActivity,
							PreviewImageActivity.class);
					intent.putExtra("thumbnailImageUrl", currQuestion.getSmallAnswerImageUrl());
					intent.putExtra("imageUrl", currQuestion.getBigAnswerImageUrl());
					mActivity.startActivity(intent);
					break;
					
				case R.id.tv_edit_note:	
					NoteBookDialog noteBookDialog = new NoteBookDialog(mActivity, noteHandler,
							currQuestion, "o", !TextUtils.isEmpty(currQuestion.noteContent));
					noteBookDialog.showDialog();
					break;
				default:
					break;
				}
			}
		};
	}
	
	Handler noteHandler = new Handler() {

		public void handleMessage(Message msg) {

			switch (msg.what) {
			case R.id.doGetting:
				LoadingDialogUtil.showLoading(mActivity, R.string.loading);
				break;
			case R.id.doError:
				LoadingDialogUtil.hideLoading();
				((ErrorInfo) msg.obj).processErrorCode(mActivity);
				break;
			case R.id.doUpdateData:
				String content = (String) msg.obj;
				currQuestion.noteContent = content;
				updateView(content);
				break;
			}
			// Every message, handled or not, is also passed to the base Handler.
			super.handleMessage(msg);
		};
	};

	@Override
	protected int getAnswerSetResId() {
		return R.string.paper_his_answer_symbol;
	}

}
