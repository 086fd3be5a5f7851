/*
 * Edits an exam template with one row per question type and two number fields: how many questions
 * to use and the score per question. Typed text is written straight back into the matching
 * TemplateInfo by a watcher that finds its row through a tag on the field. Every edit recomputes
 * the total score and writes it into a TextView supplied by the caller. Each count is also
 * compared with the count stored in templateMap for the same question type, and the row turns red
 * when it is larger.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import app.cache.QuestionTypeCacheManager;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;
import databinding2.QuestionTypeBinding;

import java.util.List;
import java.util.Map;

/**
 * 两个EditText的指
 */
public class RAdapterQuestionTypeListItem extends BaseRecyclerAdapter<TemplateInfo> {
    /**
     * When false, both fields are disabled, so their values only change when a row is bound.
     */
    private boolean editable;

    /**
     * Keyed by question type. Each value's count is the limit shown after the slash and is used to
     * pick the row color.
     */
    private Map<String,TemplateInfo> templateMap;
    private int paperType;
    /**
     * Supplied by the caller and rewritten after every change in either field.
     */
    private TextView totalScoreView;

    public RAdapterQuestionTypeListItem(Context context, List<TemplateInfo> dataList, int paperType, Map<String,TemplateInfo> templateMap
            ,boolean editable,TextView totalScoreView){
        this.mContext = context;
        this.mDataList = dataList;
        this.paperType = paperType;
        this.templateMap = templateMap;
        this.editable = editable;
        this.totalScoreView = totalScoreView;

        mLayoutId = R.layout.view_template_question_type;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        bindItem(holder,position,editable);
    }

    //有EditText，注意 position会被打乱 6次编辑没有失去焦点,建议使用viewHolder 但是不转让editText
    //可以利用两个EditText ,还可以给EditText加上position 的tag
    private void bindItem(BaseViewHolder holder, int position, boolean editable) {
        QuestionTypeBinding questionTypeBinding = (QuestionTypeBinding) holder.getBinding();
        questionTypeBinding.numEdit.setEnabled(editable);
        questionTypeBinding.scoreEdit.setEnabled(editable);
        questionTypeBinding.numEdit.addTextChangedListener(new QuestionTextWatcher(questionTypeBinding.numEdit,false));
        questionTypeBinding.scoreEdit.addTextChangedListener(new QuestionTextWatcher(questionTypeBinding.scoreEdit,true));

        TemplateInfo templateInfo = mDataList.get(position);
        // The tags must be set before the setText calls below, because setText fires the watchers
        // added above, which read this tag and unbox it. That write-back then stores the same
        // values the row already holds.
        questionTypeBinding.numEdit.setTag(R.id.tag_index,position);
        questionTypeBinding.scoreEdit.setTag(R.id.tag_index,position);
        questionTypeBinding.questionTypeNameText.setText(QuestionTypeCacheManager.getInstance().getQuestionTypeName(paperType,templateInfo.questionType));
        questionTypeBinding.numEdit.setText(""+templateInfo.count);
        questionTypeBinding.scoreEdit.setText(""+templateInfo.score);
        // A missing key or a null value gives a limit of 0, so any positive count shows red.
        // Example: a count of 6 against a limit of 5 is red, while 5 keeps the main text color.
        int count = 0;
        if(templateMap.containsKey(templateInfo.questionType) && templateMap.get(templateInfo.questionType)!= null){
            count = templateMap.get(templateInfo.questionType).count;
        }
        questionTypeBinding.totalNumText.setText("/"+count);
        if(templateInfo.count <= count){
            questionTypeBinding.numLabel.setTextColor(mContext.getResources().getColor(R.color.text_color_main));
            questionTypeBinding.numEdit.setTextColor(mContext.getResources().getColor(R.color.text_color_main));
            questionTypeBinding.totalNumText.setTextColor(mContext.getResources().getColor(R.color.text_color_main));
        }else{
            questionTypeBinding.numLabel.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
            questionTypeBinding.numEdit.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
            questionTypeBinding.totalNumText.setTextColor(mContext.getResources().getColor(R.color.text_color_red));
        }
    }

    private void bindEmpty(BaseViewHolder holder, int position) {

    }

    /**
     * Writes one field's text into the data item whose index is tagged on that field. isScore
     * chooses whether the text is parsed as a double score or as an int count.
     */
    class QuestionTextWatcher implements TextWatcher
    {
        EditText editText = null;
        boolean isScore = false;
        public QuestionTextWatcher(EditText editText,boolean isScore)
        {
            this.editText = editText;
            this.isScore = isScore;
        }
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after)
        {
        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count)
        {
        }
        @Override
        public void afterTextChanged(Editable editable)
        {
            // The index is read from the tag at the moment of the edit, not fixed when the watcher
            // was made, so it follows whatever row the view is currently bound to.
            int index = (Integer) editText.getTag(R.id.tag_index);
            String num = editable.toString();
            if(isScore){
                // Empty or unparsable text stores 0. For a score, parseDouble throws on empty text
                // and the exception is caught; for a count, the empty check skips the parse.
                // Example: "3.5" stores 3.5, while "abc" stores 0.
                double score = 0;
                try {
                    score = Double.parseDouble(num);
                }catch (Exception e){
                    e.printStackTrace();
                }
                mDataList.get(index).score = score;
            }else{
                int count = 0;
                if(!TextUtils.isEmpty(num)){
                    try {
                        count = Integer.parseInt(num);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                mDataList.get(index).count = count;
            }
            // The new total goes through StringUtils.formatNumber and is followed by the 分 suffix.
            totalScoreView.setText(StringUtils.formatNumber(getTotalScore())+"分");
        }
    }

    /**
     * Sums count times score over all rows. Example: counts 5 and 2 with scores 2.0 and 10.0 give
     * 5*2 + 2*10 = 30. A null or empty list gives 0.
     */
    public double getTotalScore(){
        double totalScore = 0;
        if(mDataList != null && mDataList.size() > 0){
            for(int i=0;i<mDataList.size();i++){
                totalScore += mDataList.get(i).count* mDataList.get(i).score;
            }
        }
        return totalScore;
    }

    /**
     * Adds up the counts only. A null or empty list gives 0.
     */
    public int getTotalCount(){
        int totalCount = 0;
        if(mDataList != null && mDataList.size() > 0){
            for(TemplateInfo info:mDataList){
                totalCount += info.count;
            }
        }
        return totalCount;
    }
}
