/*
 * Edits a question's answer as a list of record rows, each a map holding a type chosen by two
 * radio buttons, a subject picked from a dialog, and a numeric value. Every edit writes into the
 * row's map in items, then rebuilds question.answerSet from all rows with
 * PaperUtil.accRecordToAnswerSet, so the answer set always follows the latest edit. Binding
 * attaches the caller's click and touch listeners and tags the views with jobId and row position.
 * Watchers are swapped on each bind because holders are recycled. In read-only mode the inputs are
 * disabled and no listeners are attached.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.base.YsRecyclerAdapter;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.framework.util.AspLog;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.AccountEntrySubjectDialogFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 录入题目Adapter
 */

public class RecyclerAdapterEntryQuestion extends YsRecyclerAdapter<Map<String, String>, RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "RAdapterEntryQuestion";
    private boolean readOnly;

    Activity activity;
    private Question question;

    /**
     * Tagged onto the editable views so the outside listeners can tell which job a row belongs to.
     */
    private int jobId;
    private View.OnClickListener itemClickListener;
    private View.OnTouchListener touchListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillItem((AdapterViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public RecyclerAdapterEntryQuestion(Context context, List items) {
        super(context,items);
    }

    /**
     * activity hosts the subject dialog, question receives the rebuilt answer set, readOnly
     * applies to every row, and both listeners are handed straight to row views.
     */
    public RecyclerAdapterEntryQuestion(Activity activity, Question question,List<Map<String, String>> items,int jobId,boolean readOnly,
                                        View.OnClickListener itemClickListener, View.OnTouchListener onTouchListener) {
        super(activity,items);
        this.activity=activity;
        this.question=question;
        this.jobId=jobId;
        this.readOnly=readOnly;
        this.itemClickListener=itemClickListener;
        this.touchListener=onTouchListener;
    }

    public AdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adapter_entry_question, parent, false);
        return new AdapterViewHolder(view);
    }

    public void fillItem(AdapterViewHolder holder, final int position) {
        // Each item is one record map read through PaperUtil keys for type, subject and value.
        String type = items.get(position).get(PaperUtil.JOB_RECORD_TYPE);
        AspLog.a(LOG_TAG,"JOB_RECORD_TYPE(" + position + ")=" + holder + " answerSet:" + items.get(position));
        //item 删除
        if (position < 2) {
            // Rows 0 and 1 never show delete; INVISIBLE rather than GONE keeps every row laid out
            // the same.
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
        }
        //item 添加
        if (position == items.size() - 1) {
            // Only the last row offers add; with three rows only position 2 shows it.
            holder.addButton.setVisibility(View.VISIBLE);
        } else {
            holder.addButton.setVisibility(View.INVISIBLE);
        }

        if (!readOnly) {
            //RadioButton Tag
            holder.borrowRadio.setTag(R.id.tag_job_id, jobId);
            holder.loanRadio.setTag(R.id.tag_job_id, jobId);

            holder.borrowRadio.setTag(R.id.tag_answer_position, position);
            holder.loanRadio.setTag(R.id.tag_answer_position, position);

            holder.borrowRadio.setTag(R.id.tag_value, context.getResources().getString(R.string.borrow));
            holder.loanRadio.setTag(R.id.tag_value, context.getResources().getString(R.string.lorn));

            //TextView Tag
            holder.selectSubjectLayout.setTag(R.id.tag_job_id, jobId);
            holder.subjectText.setTag(R.id.tag_answer_position, position);

            //EditText Tag
            holder.valueEdit.setTag(R.id.tag_job_id, jobId);

            //ImageButton Tag
            holder.deleteButton.setTag(R.id.tag_job_id, jobId);
            holder.deleteButton.setTag(R.id.tag_answer_position, position);

            //事件监听
            holder.deleteButton.setOnClickListener(itemClickListener);
            holder.addButton.setOnClickListener(itemClickListener);
            holder.borrowRadio.setOnTouchListener(touchListener);
            holder.loanRadio.setOnTouchListener(touchListener);
            // Registered before the setChecked calls at the end of this method, so a bind that
            // changes a radio's state also runs checkedListener.
            holder.borrowRadio.setOnCheckedChangeListener(checkedListener);
            holder.loanRadio.setOnCheckedChangeListener(checkedListener);
            holder.selectSubjectLayout.setOnTouchListener(touchListener);

            // The watcher saved from the previous bind is removed first; otherwise each rebind
            // would stack another watcher on the recycled view and every edit would be written
            // several times.
            holder.subjectText.removeTextChangedListener((TextWatcher) holder.subjectText.getTag(R.id.tag_text_watcher));
            SubjectWatcher subjectWatcher = new SubjectWatcher(holder.subjectText);
            holder.subjectText.addTextChangedListener(subjectWatcher);
            holder.subjectText.setTag(R.id.tag_text_watcher, subjectWatcher);
            holder.valueEdit.setTag(R.id.tag_answer_position, position);
            holder.valueEdit.removeTextChangedListener((TextWatcher) holder.valueEdit.getTag(R.id.tag_text_watcher));
            ValueWatcher valueWatcher = new ValueWatcher(holder.valueEdit);
            holder.valueEdit.addTextChangedListener(valueWatcher);
            holder.valueEdit.setOnTouchListener(touchListener);
            holder.valueEdit.setTag(R.id.tag_text_watcher, valueWatcher);

            final TextView subjectView = holder.subjectText;
            // The chosen subject is set on subjectText, and SubjectWatcher then stores it in the
            // record and rebuilds answerSet.
            holder.selectSubjectLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountEntrySubjectDialogFactory.show(activity, R.string.select_subject,
                            new DialogUtil.PublishListener() {

                                @Override
                                public void onPublish(Dialog dialog, String value) {
                                    subjectView.setText(value);
                                }
                            }, LOG_TAG);
                }
            });
            holder.valueEdit.setEnabled(true);
            holder.borrowRadio.setEnabled(true);
            holder.loanRadio.setEnabled(true);

        } else {
            // Read-only rows get no tags or listeners in this bind, only disabled inputs.
            holder.valueEdit.setEnabled(false);
            holder.borrowRadio.setEnabled(false);
            holder.loanRadio.setEnabled(false);
            holder.selectSubjectLayout.setEnabled(false);
        }
        // A radio is checked only when the stored type equals its string resource, so an empty or
        // unknown type leaves both unchecked.
        if (context.getResources().getString(R.string.borrow).equals(type)) {
            holder.borrowRadio.setChecked(true);
        } else {
            holder.borrowRadio.setChecked(false);
        }

        if (context.getResources().getString(R.string.lorn).equals(type)) {
            holder.loanRadio.setChecked(true);
        } else {
            holder.loanRadio.setChecked(false);
        }

        // These setText calls come after the watchers are attached, so they fire them;
        // ValueWatcher skips the write when the value matches answerSet, and SubjectWatcher skips
        // empty text.
        holder.subjectText.setText(items.get(position).get(PaperUtil.JOB_RECORD_SUBJECT));
        holder.valueEdit.setText(items.get(position).get(PaperUtil.JOB_RECORD_VALUE));
    }

    //借入贷出点击事件
    CompoundButton.OnCheckedChangeListener checkedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try {
                String value = (String) buttonView.getTag(R.id.tag_value);
                int position = (int) buttonView.getTag(R.id.tag_answer_position);
                AspLog.a(LOG_TAG, String.format("p:%d , value:%s, arg1:%b", position, value, isChecked));
                // An uncheck writes nothing; only a radio turning on stores its type and rebuilds
                // answerSet.
                if (TextUtils.isEmpty(value) || position<0)
                    return;
                HashMap<String, String> answer = (HashMap<String, String>) items.get(position);
                if (isChecked) {
                    answer.put(PaperUtil.JOB_RECORD_TYPE, value);
                    String str = PaperUtil.accRecordToAnswerSet(items);
                    // When the question had no answer set yet, the literal fragment in the replace
                    // call is cut from the rebuilt string before it is stored.
                    if (TextUtils.isEmpty(question.answerSet)) {
                        str = str.replace("\u501f,,;", "").trim();
                    }
                    question.answerSet = str;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    class SubjectWatcher implements TextWatcher {
        TextView textView = null;

        public SubjectWatcher(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // The position comes from the view's tag, which is refreshed at each bind, so a
            // recycled view writes to the row it now shows.
            int position = (int) textView.getTag(R.id.tag_answer_position);
            HashMap<String, String> answer = (HashMap<String, String>) items.get(position);
            String newinfo = editable.toString();
            // Empty text is ignored, so clearing the field keeps the subject already stored in the
            // record.
            if (TextUtils.isEmpty(newinfo))
                return;
            answer.put(PaperUtil.JOB_RECORD_SUBJECT, newinfo);
            String question_answer_set = PaperUtil.accRecordToAnswerSet(items);
            AspLog.a(LOG_TAG, "TVTextWatcher   after newinfo=" + newinfo + " position:" + position + " child question answerSet:" + question_answer_set);
            question.answerSet = question_answer_set;
        }
    }

    class ValueWatcher implements TextWatcher {
        EditText editText = null;

        public ValueWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            int position = (int) editText.getTag(R.id.tag_answer_position);
            Map<String, String> answer = items.get(position);
            String str = editable.toString();
            // Compares with the value parsed back from question.answerSet at this position; when
            // equal nothing is written, which skips the echo of binding's own setText. Example:
            // typing 12.5 where answerSet held 12 stores 12.5 and rebuilds answerSet from all
            // rows.
            String oldinfo = PaperUtil.convertAccRecord(question.answerSet).get(position).get(PaperUtil.JOB_RECORD_VALUE);
            if (str.equals(oldinfo)) return;
            answer.put(PaperUtil.JOB_RECORD_VALUE, str);
            AspLog.a(LOG_TAG, "ETTextWatcher after newinfo=" + str + " et:" + editable + " " + question.questionId + " position:" + position);
            String question_answer_set = PaperUtil.accRecordToAnswerSet(items);
            question.answerSet = question_answer_set;
        }
    }
    /**
     * Looks up the row views once at creation so binding can reach them without repeated searches.
     */
    public static class AdapterViewHolder extends RecyclerView.ViewHolder {

        LinearLayout container;
        ImageButton deleteButton;
        RadioButton borrowRadio;
        RadioButton loanRadio;
        LinearLayout selectSubjectLayout;
        TextView subjectText;
        EditText valueEdit;
        ImageButton addButton;

        AdapterViewHolder(View view) {
            super(view);
            container = (LinearLayout) view.findViewById(R.id.ll_item);
            deleteButton = (ImageButton) view.findViewById(R.id.ibtn_delete);
            borrowRadio = (RadioButton) view.findViewById(R.id.rbtn_borrow);
            loanRadio = (RadioButton) view.findViewById(R.id.rbtn_loan);
            selectSubjectLayout = (LinearLayout) view.findViewById(R.id.ll_select_subject);
            subjectText = (TextView) view.findViewById(R.id.tv_subject);
            valueEdit = (EditText) view.findViewById(R.id.et_subject_value);
            // Lets the value field take signed decimals such as -12.50.
            valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            addButton = (ImageButton) view.findViewById(R.id.ibtn_add);
        }
    }
}
