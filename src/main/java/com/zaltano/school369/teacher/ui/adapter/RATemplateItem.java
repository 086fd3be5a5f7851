/*
 * Shows an editable list of chosen question-type templates with a trailing "add" row, backed by
 * two lists: mDataList holds the chosen entries shown as rows, and templates holds every available
 * type. getItemCount and getItemViewType append the add row only while some types are still
 * unchosen. Tapping that row opens a dialog built from the unchosen types, and the pick is
 * appended to mDataList. Each item row wires swipe handling, a delete button that drops the entry,
 * and score and count fields whose focus handlers normalise the bound values. Every list change
 * ends in notifyDataSetChanged, so all rows rebind.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.dialog.CommonDialogFactory;

import databinding2.TemplateAddBinding;
import databinding2.TemplateItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RATemplateItem extends BaseRecyclerAdapter<TemplateInfo> {
    private List<TemplateInfo> templates;
    private Observable.OnPropertyChangedCallback propertyCallback;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ADD = 1;
    private MySwipeLayout.SwipeActionListener swipeListener;

    /**
     * dataList is the chosen subset and is changed in place by delete and add, while allTemplates
     * is only read, as the pool of candidates. propertyCallback is attached only to entries
     * created through the add dialog.
     */
    public RATemplateItem(Context context, List<TemplateInfo> dataList,List<TemplateInfo> allTemplates,MySwipeLayout.SwipeActionListener swipeListener,Observable.OnPropertyChangedCallback propertyCallback) {
        mContext = context;
        mDataList = dataList;
        mLayoutId = R.layout.adapter_template_item;
        mBrId = 40;
        this.templates = allTemplates;
        this.propertyCallback = propertyCallback;
        mInflater = LayoutInflater.from(mContext);
        this.swipeListener = swipeListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mLayoutId;
        if (viewType == TYPE_ADD){
            layoutId = R.layout.view_template_add;
        }
        ViewDataBinding binding = DataBindingUtil.inflate(mInflater, layoutId, parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A position equal to mDataList.size() is the add row, matching getItemViewType. It has no
        // data item, so the base binding is skipped for it.
        if (position==mDataList.size()){
            TemplateAddBinding addBinding = (TemplateAddBinding) holder.getBinding();
            addBinding.addText.setOnClickListener(itemClickListener);
        }else {
            super.onBindViewHolder(holder, position);
            TemplateItemBinding binding = (TemplateItemBinding) holder.getBinding();
            binding.swipeLayout.setSwipeListener(swipeListener);
            // Only the first row gets its top margin set to its bottom margin, so the gap above
            // the list matches the gap below each row.
            if (position==0){
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.swipeLayout.getLayoutParams();
                layoutParams.setMargins(layoutParams.leftMargin,layoutParams.bottomMargin,layoutParams.rightMargin,layoutParams.bottomMargin);
                binding.swipeLayout.setLayoutParams(layoutParams);
            }
            binding.tvDelete.setOnClickListener(itemClickListener);
            // The tag carries the entry so the shared click listener knows which one to delete.
            binding.tvDelete.setTag(mDataList.get(position));
            binding.etScore.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // When there is text but the caret sits at index 0, as after the bound value
                    // is written into the field, the caret is moved to the end so typing appends.
                    if (binding.etScore.getSelectionStart()==0&&s.length()!=0){
                        binding.etScore.setSelection(s.length());
                    }
                }
            });
            binding.etScore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    String scoreDesc = binding.getTemplate().getScoreDesc();
                    // On leaving the field, a trailing decimal point is dropped and an empty value
                    // becomes "0": "12." becomes "12", and "." becomes "" and then "0". On
                    // entering, a plain "0" is cleared so the user need not delete it first.
                    if (!hasFocus){
                        if (scoreDesc.contains(".")&&scoreDesc.indexOf(".")==scoreDesc.length()-1){
                            scoreDesc = scoreDesc.substring(0,scoreDesc.length()-1);
                            binding.getTemplate().setScoreDesc(scoreDesc);
                        }
                        if (TextUtils.isEmpty(scoreDesc)){
                            binding.getTemplate().setScoreDesc("0");
                        }
                    }else {
                        if ("0".equals(binding.getTemplate().getScoreDesc())){
                            binding.getTemplate().setScoreDesc("");
                        }
                    }
                }
            });
            binding.etCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (binding.etCount.getSelectionStart()==0&&s.length()!=0){
                        binding.etCount.setSelection(s.length());
                    }
                }
            });
            binding.etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // This is the same normalisation as the score field without the decimal-point
                    // step: empty becomes "0" on blur, and "0" becomes empty on focus.
                    if (!hasFocus){
                        if (TextUtils.isEmpty(binding.getTemplate().getCountDesc())){
                            binding.getTemplate().setCountDesc("0");
                        }
                    }else {
                        if ("0".equals(binding.getTemplate().getCountDesc())){
                            binding.getTemplate().setCountDesc("");
                        }
                    }
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The extra add row is counted only when templates is non-empty and the chosen count
        // differs from it. With 5 templates and 3 chosen, the count is 4 and row 3 is the add row;
        // with all 5 chosen, the base count applies.
        if (mDataList.size()!=templates.size()&&!CollectionUtil.isEmpty(templates)){
            return mDataList.size()+1;
        }
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.size()==position? TYPE_ADD:TYPE_ITEM;
    }

    private View.OnClickListener itemClickListener=new View.OnClickListener(){
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_add:
                    showAddQuestionTypeDialog();
                    break;
                // The entry is removed from the chosen list and its count reset to "0". After the
                // rebind the add row reappears, because the two list sizes now differ.
                case R.id.tv_delete:
                    TemplateInfo template = (TemplateInfo) v.getTag();
                    mDataList.remove(template);
                    template.setCountDesc("0");
                    notifyDataSetChanged();
                    break;
            }
        }
    };


    private void showAddQuestionTypeDialog() {
        final List<TemplateInfo> candidates;
        // differCount is the number of types still unchosen and sizes the label array. The loop
        // below reads that many candidates, so candidates must hold at least differCount entries.
        int differCount = templates.size()-mDataList.size();
        String[] questionTypes = new String[differCount];
        if (!CollectionUtil.isEmpty(mDataList)){
            // Chosen entries are indexed by questionType, and each template whose type is absent
            // becomes a candidate. With types A, B, C, D and only B chosen, differCount is 3 and
            // the candidates are A, C, D in template order.
            Map<Object,TemplateInfo> map = new HashMap<>(mDataList.size());
            candidates = new ArrayList<>(differCount);
            for (TemplateInfo template : mDataList) {
                map.put(template.questionType,template);
            }
            for (TemplateInfo tem : templates) {
                if (map.get(tem.questionType)==null){
                    candidates.add(tem);
                }
            }
        }else {
            // With nothing chosen, every template is a candidate, and the same list object is
            // used.
            candidates=templates;
        }
        for (int i = 0; i < differCount; i++) {
            questionTypes[i] = candidates.get(i).questionTypeName;
        }
        CommonDialogFactory.showSimpleListDialog((Activity) mContext, "请选择新增题型", questionTypes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes the labels array, which was filled from candidates in the same
                // order, so it selects the matching candidate.
                TemplateInfo template = candidates.get(which);
                // A new TemplateInfo is built instead of adding the candidate itself, copying only
                // type, name and totalCount, so the entry in templates is not modified.
                TemplateInfo newAdd = new TemplateInfo();
                newAdd.questionType = template.questionType;
                newAdd.questionTypeName = template.questionTypeName;
                newAdd.totalCount = template.totalCount;
                newAdd.addOnPropertyChangedCallback(propertyCallback);
                mDataList.add(newAdd);
                notifyDataSetChanged();
                // Fires the just-registered callback once for the new entry, after it is already
                // in the list.
                newAdd.notifyPropertyChanged(20);
                dialog.dismiss();
            }
        },"");
    }

}
