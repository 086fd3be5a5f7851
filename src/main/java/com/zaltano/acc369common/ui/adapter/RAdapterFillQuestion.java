/*
 * Lists the answer blanks of a fill-in question and writes each edit back into the answer list and
 * into the question's serialized answer set. Each bound holder gets its own TextWatcher that knows
 * its row position. The watcher attached on the previous bind is removed first, so a recycled row
 * writes only to the position it currently shows. Rows are editable only in mode 0, and the remove
 * control is hidden while there is one blank or none.
 */
package com.zaltano.acc369common.ui.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.AdapterFillQuestionBinding;

import com.google.gson.Gson;
import com.zaltano.acc369common.AppConstants;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.acc369common.ui.paper.PaperUtil;

import java.util.List;
import java.util.WeakHashMap;

public class RAdapterFillQuestion extends BaseRecyclerAdapter<String>{

	/**
	 * Shared by every row watcher to serialize the answer list through PaperUtil.
	 */
	private Gson gson=new Gson();
	
	private Question question;
	private TextWatcher textWatcher;
	/**
	 * Maps each holder to the watcher added on its last bind. Weak keys let an entry go when its
	 * holder is discarded.
	 */
	private WeakHashMap<BaseViewHolder,TextWatcher> rowWatchers=new WeakHashMap<BaseViewHolder,TextWatcher>();
	//mode:0可编辑模式;1只读,不可编辑模式
	private int mode;
	
	
	public RAdapterFillQuestion(Activity activity, List<String> list,Question question,TextWatcher textWatcher,int mode) {
		super(activity, list, R.layout.adapter_fill_question,AppConstants.fillQuestionBrId);
		this.question=question;
		this.textWatcher=textWatcher;
		this.mode=mode;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder holder, final int position) {
		// The old watcher still points at its previous position, so it is detached before the
		// rebind to stop it writing into mDataList.
		TextWatcher oldWatcher=rowWatchers.remove(holder);
		if(oldWatcher!=null){
			((AdapterFillQuestionBinding)holder.getBinding()).answerEdit.removeTextChangedListener(oldWatcher);
		}
		super.onBindViewHolder(holder, position);
		
		AdapterFillQuestionBinding binding=(AdapterFillQuestionBinding)holder.getBinding();
		binding.setIndex((position+1)+""); 
		
		// The remove control is hidden for zero or one blank and shown for two or more.
		if(mDataList.size()<=1){
			binding.removeView.setVisibility(View.GONE);
		}else{
			binding.removeView.setVisibility(View.VISIBLE);
		}
		//只有可编辑模式才允许输入
		if(mode==0){
			binding.answerEdit.setEnabled(true);
		}else{
			binding.answerEdit.setEnabled(false);
		}
		
		// Stored under tag_index so other code can read the row index from the edit view.
		binding.answerEdit.setTag(R.id.tag_index,position);
		
		// The passed watcher is only checked for null here; a row watcher is created only when it
		// is set.
		if(textWatcher!=null){
			TextWatcher rowWatcher=new TextWatcher() {
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					String answer=s.toString();
					// Example: typing in the second row sets mDataList[1] and then rebuilds
					// answerSet from the whole list, so answerSet reflects every blank.
					mDataList.set(position, answer);
					question.answerSet=PaperUtil.convertFillAnswerSet(gson,question.questionType,mDataList);
				}
			};
			binding.answerEdit.addTextChangedListener(rowWatcher);
			rowWatchers.put(holder,rowWatcher);
		}
	}

}
