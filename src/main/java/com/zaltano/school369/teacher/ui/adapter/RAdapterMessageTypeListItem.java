/*
 * Shows one row per message category, with an icon picked by category code, the category name and
 * an unread badge. One click listener serves every row. It reads the row position stored under
 * tag_index and opens MessageListActivity with that row's messageType as the "messageType" extra.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zaltano.acc369common.model.bean.UnReadInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.message.MessageListActivity;

import databinding2.MessageTypeListItemBinding;

import java.util.List;

    public class RAdapterMessageTypeListItem extends BaseRecyclerAdapter<UnReadInfo> {

        /**
         * Because rows are recycled and change position, each bind refreshes the index tag this
         * listener reads.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the position from the last bind, so it points to the right item
                // only while the list is unchanged since then.
                int i = (int) v.getTag(R.id.tag_index);
                UnReadInfo unReadInfo = mDataList.get(i);
                Intent intent = new Intent(mContext, MessageListActivity.class);
                intent.putExtra("messageType", unReadInfo.messageType);
                mContext.startActivity(intent);
            }
        };

        public RAdapterMessageTypeListItem(Context mContext, List<UnReadInfo> mDataList) {
            super(mContext, mDataList, R.layout.adapter_message_type_list_item, 40);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            MessageTypeListItemBinding binding = (MessageTypeListItemBinding) holder.getBinding();
            UnReadInfo infoBean = mDataList.get(position);
            // Codes "1" to "8" each set an icon. Any other code sets none, so the view keeps
            // whatever image it already has.
            switch (infoBean.messageType) {
                // 作业
                case "1":
                    binding.ivMessage.setImageResource(R.drawable.icon_job);
                    break;
                // 考试
                case "2":
                    binding.ivMessage.setImageResource(R.drawable.icon_exam);
                    break;
                // 课件
                case "3":
                    binding.ivMessage.setImageResource(R.drawable.icon_resource);
                    break;
                // 问答
                case "4":
                    binding.ivMessage.setImageResource(R.drawable.icon_question);
                    break;
                // 答疑
                case "5":
                    binding.ivMessage.setImageResource(R.drawable.icon_talk);
                    break;
                // 录播
                case "6":
                    binding.ivMessage.setImageResource(R.drawable.icon_live);
                    break;
                // 考勤
                case "7":
                    binding.ivMessage.setImageResource(R.drawable.icon_attendance);
                    break;
                // 系统公告
                case "8":
                    binding.ivMessage.setImageResource(R.drawable.icon_notification);
                    break;

            }
            binding.tvName.setText(infoBean.typeName);
            // For example, a count of 3 shows a visible "3". A count of 0 or below clears the text
            // and hides the badge.
            if (infoBean.count > 0) {
                binding.tvUnread.setText("" + infoBean.count);
                binding.tvUnread.setVisibility(View.VISIBLE);
            } else {
                binding.tvUnread.setText("");
                binding.tvUnread.setVisibility(View.GONE);
            }

            // The row position goes under tag_index, which the click listener uses to find the
            // item in mDataList.
            binding.rootLayout.setTag(R.id.tag_index, position);
            binding.setListener(clickListener);


        }
    }
