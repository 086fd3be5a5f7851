/*
 * Shows one level of an account subject tree as a simple list and drills down in place. Tapping a
 * subject that has children replaces the list contents with those children, while tapping a leaf
 * marks it as the selection. The only other state is selectedPosition, which binding uses to show
 * the blue hook on the selected leaf alone.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.AccountBasicChildSubject;
import com.zaltano.acc369common.ui.base.YsRecyclerAdapter;
import com.zaltano.school369.teacher.R;

import java.util.List;

/**
 * 科目列表选择
 */
public class RecyclerAdapterEntrySubjectListItem extends YsRecyclerAdapter<AccountBasicChildSubject, RecyclerView.ViewHolder> {

    /**
     * Index of the selected leaf in the current level, or -1 for none; it is reset whenever the
     * list contents are replaced.
     */
    private int selectedPosition = -1;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillItem((AdapterViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public RecyclerAdapterEntrySubjectListItem(Context context, List items) {
        super(context,items);
    }

    public AdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.list_item_simple, parent, false);
        return new AdapterViewHolder(view);
    }

    public void fillItem(AdapterViewHolder holder, final int position) {
        holder.rightContainer.setVisibility(View.VISIBLE);
        holder.rightText.setVisibility(View.GONE);
        holder.rightIcon.setVisibility(View.VISIBLE);
        AccountBasicChildSubject subject = items.get(position);
        try{
            holder.contentText.setText(subject.name);
            // Branch subjects always show an arrow, so the hook never appears on a row that can be
            // opened.
            if(subject.children!=null&&subject.children.size()>0){
                holder.rightIcon.setImageResource(R.drawable.icon_arrow_right);
            }else{
                holder.rightIcon.setImageResource(R.drawable.icon_hook_in_circle_blue);
                // Only the leaf at selectedPosition keeps its icon; for the list [a branch, Cash]
                // after selectItem(1), only the Cash row shows the hook.
                if(selectedPosition==position) {
                    holder.rightIcon.setVisibility(View.VISIBLE);
                }else
                    holder.rightIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    //1、改变adapter的底层数据（items）
    //2、刷新当前界面（notifyDataSetChanged）
    public void selectItem(int position) {
        AccountBasicChildSubject subject = items.get(position);
        // The tapped item is read before items is cleared, so its children survive the
        // replacement; selectedPosition goes back to -1 because old indexes mean nothing in the
        // new level.
        if(subject.children!=null&&subject.children.size()>0){
            //如果有下级菜单，替换掉已有数据
            items.clear();
            items.addAll(subject.children);
            selectedPosition=-1;
            notifyDataSetChanged();
        }else{
            //没有下级菜单记录
            selectedPosition=position;
            notifyDataSetChanged();
        }
    }
    public void setSubjects(List<AccountBasicChildSubject> subjects){
        // A null list is ignored and keeps the current contents; any other list replaces them and
        // clears the selection.
        if(subjects!=null){
            selectedPosition=-1;
            items.clear();
            items.addAll(subjects);
            notifyDataSetChanged();
        }
    }
    public static class AdapterViewHolder extends RecyclerView.ViewHolder {
        LinearLayout leftContainer;
        LinearLayout middleContainer;
        TextView contentText;
        LinearLayout rightContainer;
        ImageView rightIcon;
        TextView rightText;

        AdapterViewHolder(View view) {
            super(view);
            leftContainer = (LinearLayout) view.findViewById(R.id.ll_left);
            middleContainer = (LinearLayout) view.findViewById(R.id.ll_middle);
            contentText = (TextView) view.findViewById(R.id.tv_content);
            rightContainer = (LinearLayout) view.findViewById(R.id.ll_right);
            rightIcon = (ImageView) view.findViewById(R.id.iv_right);
            rightText = (TextView) view.findViewById(R.id.tv_right);
            middleContainer.setGravity(Gravity.LEFT);
        }
    }
}
