/*
 * Shows a full-screen dialog where the user writes or edits the note attached to a question. Every
 * edit passes through a text watcher, which strips characters the filter rejects, updates the
 * count against a 200-character limit and keeps the latest text in inputText. Tapping save sends
 * that text through ExamApi.saveNote with mHandler. On the success message the question's
 * noteContent is overwritten, the text is forwarded to the caller's handler as doUpdateData, and
 * the dialog closes. The constructor builds the views, so showDialog only sizes and displays the
 * window.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import api.ExamApi;
import app.dao.UserInfoPrefs;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.skin.Skinnable;
import com.zaltano.acc369common.ui.skin.SkinManager;
import com.zaltano.framework.util.AspLog;
import com.zaltano.school369.teacher.R;

public class NoteBookDialog implements Skinnable {

	public static final String TAG = "NoteBookDialog";
	/**
	 * Upper bound on note length. It is the denominator of the counter (for example "12/200") and
	 * is enforced in afterTextChanged.
	 */
	public static final int MAX_WORD_NUM = 200;

	Activity mContext = null;

	private Question mQuestion;

	/**
	 * Latest filtered text, set only by the watcher. It is what gets saved and what is reported
	 * back on success.
	 */
	private String inputText;

	LinearLayout llMainLayout;
	ImageView ivBack, ivRight;
	TextView tvTitle, tvSave, tvWordCount;
	EditText etContent;
	
	Handler mCallbackHandler = null;

	private String mUseRange; // 使用范围
	
	private boolean mIsUpdate = false; // 是否是更新笔记

	Dialog mNoteDialog;
	View mNoteView;

	public NoteBookDialog(Activity context, Handler callbackHandler,
			Question question, String useRange, boolean isUpdate) {
		mContext = context;
		mCallbackHandler = callbackHandler;
		mQuestion = question;
		mUseRange = useRange;
		mIsUpdate = isUpdate;
		
		initView();
	}

	public void initView() {
		mNoteView = mContext.getLayoutInflater().inflate(R.layout.dialog_notebook, null);
		mNoteDialog = new Dialog(mContext, R.style.Theme_dialog);
		// A plain background: the theme's inset one would cut the full-width note off at the right.
		mNoteDialog.getWindow().setBackgroundDrawableResource(R.color.bg_color_white);
		mNoteDialog.setContentView(mNoteView,
				new ViewGroup.LayoutParams(mContext.getWindowManager().getDefaultDisplay().getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));

		llMainLayout = (LinearLayout) mNoteView.findViewById(R.id.ll_main_layout);
		ivBack = (ImageView) mNoteView.findViewById(R.id.iv_left);
		tvTitle = (TextView) mNoteView.findViewById(R.id.tv_menu_title);
		tvSave = (TextView) mNoteView.findViewById(R.id.tv_right);
		ivRight = (ImageView) mNoteView.findViewById(R.id.iv_right);
		etContent = (EditText) mNoteView.findViewById(R.id.et_content);
		tvWordCount = (TextView) mNoteView.findViewById(R.id.tv_word_count);

		ivRight.setVisibility(View.GONE);
		tvSave.setVisibility(View.VISIBLE);
		tvTitle.setText(R.string.edit_note);
		tvSave.setText(R.string.save);
		
		// The text is set before the watcher is attached a few lines below, so a prefilled note
		// does not set inputText, and saving without editing first hits the empty-content check.
		if(!TextUtils.isEmpty(mQuestion.noteContent)){
			etContent.setText(mQuestion.noteContent);
		}

		ivBack.setOnClickListener(clickListener);
		tvSave.setOnClickListener(clickListener);
		etContent.addTextChangedListener(textWatcher);
		
		SkinManager.getInstance(mContext).addListener(this);
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			switch (v.getId()) {
			case R.id.iv_left:
				mNoteDialog.dismiss();
				break;
			case R.id.tv_right:

				AspLog.a(TAG, String.format(
						"save commit... questionId:%s, useRange:%s, content:%s",
						mQuestion.questionId, mUseRange, inputText));
				// inputText is null until the user edits, and a field emptied by the user also
				// fails here, so nothing is sent in either case.
				if (TextUtils.isEmpty(inputText)) {
					ToastUtil.showToast(mContext, R.string.empty_content);
					return;
				}
				String ak = UserInfoPrefs.getInstance(mContext).getAccessKey();
				// The two calls differ only in the final flag, which is true when the dialog was
				// opened for an existing note.
				if (mIsUpdate) { // 更新笔记
					ExamApi.getInstance().saveNote(mContext, mHandler, ak, mQuestion.questionId, mUseRange, inputText, true);
				} else { 
					ExamApi.getInstance().saveNote(mContext, mHandler, ak, mQuestion.questionId, mUseRange, inputText, false);
				}
				break;

			default:
				break;
			}
		}
	};

	private interface IJugeFilter {
		Boolean jugeFilter(char codePoint);
	}

	public class JugeEmoji implements IJugeFilter {

		@Override
		public Boolean jugeFilter(char codePoint) {
			// Keeps 0x0, tab, line feed, carriage return and the ranges 0x20–0xD7FF and
			// 0xE000–0xFFFD. A char holds one UTF-16 unit, so surrogate halves (0xD800–0xDFFF)
			// match no range and are rejected, which drops emoji outside the Basic Multilingual
			// Plane.
			if ((codePoint == 0x0)
					|| (codePoint == 0x9)
					|| (codePoint == 0xA)
					|| (codePoint == 0xD)
					|| ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
					|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
					|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF))) {
				return true;
			} else
				return false;
		}
	}

	/**
	 * Copies the accepted characters in order. For "a😀b" (length 4, the emoji stored as two
	 * surrogates) the result is "ab".
	 */
	public static String filterString(String string, IJugeFilter filter) {
		int sl = string.length();

		StringBuilder sb = new StringBuilder(sl);
		for (int i = 0; i < sl; i++) {
			char c = string.charAt(i);
			if (filter.jugeFilter(c)) {
				sb.append(c);
			}
		}
		return sb.toString();
	}

	TextWatcher textWatcher = new TextWatcher() {

		private CharSequence temp;
		private int selectionStart;
		private int selectionEnd;

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			temp = s;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {

			String str = filterString(s.toString(), new JugeEmoji());

			// Rewrites the editable only when something was stripped. The rewrite re-enters this
			// callback, where the lengths then match and nothing more changes.
			if (str.length() != s.length()) {
				s.clear();
				s.insert(0, str);
			}

			tvWordCount.setText(s.length() + "/" + MAX_WORD_NUM);

			selectionStart = etContent.getSelectionStart();
			selectionEnd = etContent.getSelectionEnd();

			// Over the limit, this removes text from one character before the selection start up
			// to the selection end, which is the character just typed when the cursor is
			// collapsed. It then pushes the text back into the field and moves the cursor to the
			// old selection end.
			if (str.length() > MAX_WORD_NUM) {
				s.delete(selectionStart - 1, selectionEnd);
				int tempSelection = selectionEnd;
				etContent.setText(s);
				etContent.setSelection(tempSelection);
			}
			inputText = s.toString();
		}
	};

	Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case R.id.doError:
				LoadingDialogUtil.hideLoading();
				Toast.makeText(mContext, "保存失败，请重试！",
						Toast.LENGTH_SHORT).show();
				break;
			case R.id.doSuccess:
				LoadingDialogUtil.hideLoading();
				Toast.makeText(mContext, "保存成功！",
						Toast.LENGTH_SHORT).show();
				// The question receives inputText itself, not a value from the reply, so the
				// caller's copy matches what was typed.
				mQuestion.noteContent = inputText;
				Message msgMsg = new Message();
				msgMsg.what = R.id.doUpdateData;
				msgMsg.obj = inputText;
				mCallbackHandler.sendMessage(msgMsg);
				mNoteDialog.dismiss();
				break;
			case R.id.doGetting:
				LoadingDialogUtil.showLoading(mContext,
						R.string.loading);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * 显示Dialog，并设置动画样式、大小和位置
	 */
	public void showDialog() {
		Window window = mNoteDialog.getWindow();
		mNoteDialog.show();
		window.setWindowAnimations(R.style.main_menu_animstyle);

		// The top of the visible display frame is taken as the status bar height. The window is as
		// wide as the display and that much shorter, for example 1920 − 75 = 1845 pixels on a
		// 1920-pixel display, anchored at the top.
		Rect frame = new Rect();
		mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
		int statusBarHeight = frame.top;

		Display d = mContext.getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = mNoteDialog.getWindow().getAttributes();
		p.width = d.getWidth();
		p.height = d.getHeight() - statusBarHeight;
		mNoteDialog.getWindow().setAttributes(p);

		mNoteDialog.getWindow().setGravity(Gravity.TOP);
		mNoteDialog.setCanceledOnTouchOutside(true);
	}

	@Override
	public void setSkin() {
		
	}
}
