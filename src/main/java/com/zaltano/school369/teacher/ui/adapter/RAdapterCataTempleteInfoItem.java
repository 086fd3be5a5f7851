/*
 * Lists a paper template's question types as read-only rows showing type name, question count and
 * total score, and sums those totals for the caller. Each row's score input is hidden, so the rows
 * only display values already held in the TemplateInfo entries.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;

import databinding2.TemplateInfoItemBinding;

import java.util.List;

/**
 * 试卷模板的试卷信息
 */
public class RAdapterCataTempleteInfoItem extends BaseRecyclerAdapter<TemplateInfo> {

    private TextView totalScoreView;
    private boolean scoreMode;
    private int inputType;

    /**
     * inputType and scoreMode are stored as given; totalScoreView is the caller's label for the
     * overall score.
     */
    public RAdapterCataTempleteInfoItem(Activity context, List<TemplateInfo> dataList, int inputType, boolean scoreMode, TextView tv) {
        super(context, dataList, R.layout.adapter_template_info_item, 84);
        this.inputType = inputType;
        this.totalScoreView = tv;
        this.scoreMode = scoreMode;
    }

    /**
     * The base variable is bound first; then the three text views are filled directly from the
     * entry at position.
     */
    public void onBindViewHolder(BaseViewHolder baseViewHolder, final int position) {
        super.onBindViewHolder(baseViewHolder, position);
        TemplateInfo bean = mDataList.get(position);
        TemplateInfoItemBinding binding = (TemplateInfoItemBinding) baseViewHolder.getBinding();
        // The score field is hidden on every bind, so recycled rows never show it.
        binding.etScore.setVisibility(View.GONE);
        AspLog.e("jsonjson", "tem:" + bean.questionTypeName + " ts:" + bean.totalScore);
        binding.tvQuestionType.setText(bean.questionTypeName);
        // The count is followed by the question unit, and the total goes through
        // StringUtils.formatDouble into the sentence template.
        binding.tvCount.setText(bean.count + " 题");
        binding.tvScoreDesc.setText(String.format("共计%s分", StringUtils.formatDouble(bean.totalScore)));
    }


    class ScoreInputWatcher implements TextWatcher {
        EditText editText=null;
        boolean isScoreInput = false;
        public ScoreInputWatcher(EditText editText,boolean isScoreInput) {
            this.editText = editText;
            this.isScoreInput = isScoreInput;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}
        @Override
        public void afterTextChanged(Editable s) {
            int position=(Integer)editText.getTag(R.id.tag_index);
            String theScore = s.toString();
            if (isScoreInput){
                double score=0;
                try {
                    score = Double.parseDouble(theScore);
                }catch (Exception e){
                    e.printStackTrace();
                }
                mDataList.get(position).score = score;
            }else {
                int count=0;
                if (!TextUtils.isEmpty(theScore)){
                    try {
                        count = Integer.parseInt(theScore);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                mDataList.get(position).count = count;
            }
            totalScoreView.setText(StringUtils.formatDouble(getTotalScore())+"分");
        }

    }


    /**
     * Adds up totalScore over all entries, and a null or empty list yields 0. For example, entries
     * with 10 and 15.5 give 25.5.
     */
    public double getTotalScore() {
        double totalScore = 0;
        if (mDataList != null && mDataList.size() > 0) {
            for(int i=0;i<mDataList.size(); i++){
                totalScore = totalScore +  mDataList.get(i).totalScore;
            }
        }
        return totalScore;
    }
}
