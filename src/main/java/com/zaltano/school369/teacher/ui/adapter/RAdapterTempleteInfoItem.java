/*
 * Shows one row per question type of a template, with its question count and per-question score.
 * The score field can be edited only when the adapter is editable. Each score EditText carries its
 * row index as a tag, and a NumberTextWatcher writes the parsed input back into the matching
 * TemplateInfo. After each edit the watcher refreshes the shared total label, computed as the sum
 * of count times score. A focus listener clears a zero score when the field gains focus and
 * rewrites the formatted stored score when it loses focus.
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
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.school369.teacher.R;

import app.cache.QuestionTypeCacheManager;
import databinding2.TemplateInfoItemBinding;

import java.util.List;

public class RAdapterTempleteInfoItem extends BaseRecyclerAdapter<TemplateInfo> {
    private int subjectId;
    private TextView totalScoreView;
    private boolean editable;

    public RAdapterTempleteInfoItem(Activity activity, List<TemplateInfo> list, int subjectId, boolean editable, TextView totalScoreView) {
        super(activity, list, R.layout.adapter_template_info_item, 84);
        this.subjectId = subjectId;
        this.totalScoreView = totalScoreView;
        this.editable = editable;
        // The total is shown once at construction. For example, rows with count 10 and score 2 and
        // with count 5 and score 4 give a total of 40.
        this.totalScoreView.setText(StringUtils.formatNumber(getTotalScore()) + "分");
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int p) {
        super.onBindViewHolder(holder, p);
        TemplateInfo templateInfo = mDataList.get(p);
        TemplateInfoItemBinding binding = ((TemplateInfoItemBinding)holder.getBinding());
        // The tag is set before setText below, so any watcher fired by that setText reads this
        // row's index rather than the index from the view's previous binding.
        binding.etScore.setTag(R.id.tag_index, p);
        binding.etScore.setEnabled(editable);
        if (editable) {
            binding.etScore.setTextColor(ResourceUtils.getColor(R.color.text_color_main));
            // scoreMode true makes the watcher parse the text as a double score instead of an
            // integer count.
            binding.etScore.addTextChangedListener(new NumberTextWatcher(binding.etScore, true));
            binding.etScore.setOnFocusChangeListener(focusChangeListener);
        } else {
            binding.etScore.setTextColor(ResourceUtils.getColor(R.color.text_color_grey));
        }
        binding.tvQuestionType.setText(QuestionTypeCacheManager.getInstance().getQuestionTypeName(subjectId, templateInfo.questionType));
        binding.tvCount.setText(templateInfo.count + " 题");
        // When editable, this setText fires the watcher, which parses the formatted text back into
        // the same bean's score and recolours the field.
        binding.etScore.setText(StringUtils.formatNumber(templateInfo.score));
    }

    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            int p = (Integer) v.getTag(R.id.tag_index);
            TemplateInfo templateInfo = mDataList.get(p);
            if (hasFocus) {
                // A stored score of 0 is cleared on focus. The watcher then parses the empty text
                // as 0, so the bean keeps score 0.
                if (templateInfo.score == 0.0) {
                    editText.setText("");
                }
            } else {
                // On blur the field is rewritten from the stored score, which normalises typed
                // input. An emptied field shows the formatted 0 again.
                editText.setText(StringUtils.formatNumber(templateInfo.score));
            }
        }
    };

    /**
     * Sums count times score over all rows. A null or empty list yields 0.
     */
    public double getTotalScore() {
        double totalScore = 0;
        if (mDataList != null && mDataList.size() > 0) {
            for (int i = 0; i < mDataList.size(); i++) {
                totalScore += mDataList.get(i).count * mDataList.get(i).score;
            }
        }
        return totalScore;
    }


    /**
     * Writes edited text back into the bean at the index tagged on its EditText: as score in
     * scoreMode, otherwise as count. It then refreshes the total label.
     */
    class NumberTextWatcher implements TextWatcher {
        EditText editText = null;
        boolean scoreMode = false;

        public NumberTextWatcher(EditText editText, boolean scoreMode) {
            this.editText = editText;
            this.scoreMode = scoreMode;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int index = (int) editText.getTag(R.id.tag_index);
            String str = s.toString();
            if (scoreMode) {
                double value = 0;
                try {
                    // Empty or non-numeric text makes parseDouble throw, so value stays 0 and
                    // score 0 is stored.
                    value = Double.parseDouble(str);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mDataList.get(index).score = value;
                // A zero score is shown in red, any other value in the main text colour.
                if (value == 0.0) {
                    editText.setTextColor(ResourceUtils.getColor(R.color.text_color_red));
                } else {
                    editText.setTextColor(ResourceUtils.getColor(R.color.text_color_main));
                }
            } else {
                int intValue = 0;
                // Empty text skips parsing and stores a count of 0. Unparsable text also leaves 0.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        intValue = Integer.parseInt(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mDataList.get(index).count = intValue;
            }
            // Recomputed after every edit. For example, changing a score from 2 to 3 on a row with
            // count 10 raises the total by 10.
            totalScoreView.setText(StringUtils.formatNumber(getTotalScore()) + "分");
        }
    }


}
