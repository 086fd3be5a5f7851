/*
 * Shows a discussion's detail screen as a list: position 0 is a header for the DiscussInfo, and
 * every later position is one reply, or a single empty-state row when there are no replies.
 * getItemCount and getItemViewType share the same offset rule, and onBindViewHolder uses it to map
 * position p to reply p - 1. Each header and reply view gets the same click listener, and the
 * views that need data are tagged with it: the header image and avatar with their URL, the action
 * icon with the reply.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltano.acc369common.model.bean.DiscussInfo;
import com.zaltano.acc369common.model.bean.DiscussReplyInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;

import app.dao.UserInfoPrefs;
import app.util.ImageUtil;
import databinding2.DiscussDetailHeadBinding;
import databinding2.ReplyListItemBinding;

import java.util.List;

/**
 * Row kinds returned by getItemViewType and read back in onCreateViewHolder to pick a layout.
 */
public class RAReplyList extends BaseRecyclerAdapter<DiscussReplyInfo> {

    private static final int TYPE_HEAD = 1;
    private static final int TYPE_ITEM = 2;
    private static final int TYPE_EMPTY = 3;
    private View.OnClickListener clickListener;
    private DiscussInfo discussInfo;
    /**
     * Read once in the constructor and then handed to every reply row, so a change of user is only
     * picked up by a new adapter.
     */
    private long currentUserId;
    private String emptyText;

    public RAReplyList(Context mContext, List<DiscussReplyInfo> mDataList, View.OnClickListener clickListener, DiscussInfo discussInfo, String emptyText) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mLayoutId = R.layout.adapter_reply_list;
        // mBrId is the variable id that setVariable uses when a reply row is bound.
        this.mBrId = 40;
        this.clickListener = clickListener;
        this.mInflater = LayoutInflater.from(this.mContext);
        this.discussInfo = discussInfo;
        this.currentUserId = UserInfoPrefs.getInstance().getUserId();
        this.emptyText = emptyText;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        // Any type other than head or item, which means TYPE_EMPTY, falls through to the empty
        // layout.
        if(viewType == TYPE_HEAD) {
            binding = DataBindingUtil.inflate(mInflater, R.layout.view_discuss_detail_head, parent, false);
        } else if(viewType == TYPE_ITEM) {
            binding = DataBindingUtil.inflate(mInflater, mLayoutId, parent, false);
        } else {
            binding = DataBindingUtil.inflate(mInflater, R.layout.view_empty, parent, false);
        }

        BaseViewHolder holder = new BaseViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        // Position 0 is always the header, even when the reply list is empty.
        if(position == 0) {
            DiscussDetailHeadBinding binding = (DiscussDetailHeadBinding) holder.getBinding();
            binding.setDiscussInfo(discussInfo);
            // The tag lets the shared click listener read the image URL from the clicked view.
            binding.imageView.setTag(discussInfo.getLargeUrl());
            binding.setClickListener(clickListener);
            // With no image URL the view is hidden and no load is started.
            if (TextUtils.isEmpty(discussInfo.getLargeUrl())) {
                binding.imageView.setVisibility(View.GONE);
            } else {
                binding.imageView.setVisibility(View.VISIBLE);
                ImageUtil.loadImage(binding.imageView,discussInfo.getLargeUrl());
            }
        } else {
            if (getItemViewType(position) == TYPE_ITEM) {
                // Replies are shifted by one because of the header, so with 3 replies position 2
                // binds mDataList.get(1).
                holder.getBinding().setVariable(mBrId,mDataList.get(position - 1));
                // Bindings are run at once so the reply set just above can be read back on the
                // next lines.
                holder.getBinding().executePendingBindings();

                ReplyListItemBinding binding = (ReplyListItemBinding) holder.getBinding();
                binding.setClickListener(clickListener);
                binding.setDiscuss(discussInfo);
                // The reply is read back from the binding, so mBrId must select the binding's
                // reply variable for this to be the item at position - 1.
                DiscussReplyInfo replyInfo = binding.getReply();
                // Tagging the action icon with the reply lets the shared click listener tell which
                // reply was tapped.
                binding.ivAction.setTag(replyInfo);
                binding.ivAvatar.setTag(replyInfo.getLargeUrl());
                binding.setUserId(currentUserId);
                if (TextUtils.isEmpty(replyInfo.getLargeUrl())) {
                    binding.ivAvatar.setVisibility(View.GONE);
                } else {
                    binding.ivAvatar.setVisibility(View.VISIBLE);
                    ImageUtil.loadImage(binding.ivAvatar,replyInfo.getLargeUrl());
                }
            } else {
                // Only reached for TYPE_EMPTY, which is position 1 when the reply list is null or
                // empty.
                TextView textView = (TextView) holder.getBinding().getRoot().findViewById(R.id.tv_empty);
                textView.setText(emptyText);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty or null list still gives two rows: the header and the empty-state row.
        if (CollectionUtil.isEmpty(mDataList)) {
            return 2;
        }else{
            // One extra row for the header, so 3 replies give a count of 4.
            return mDataList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        //因为有head
        int realPosition = position;
        if(realPosition == 0) {
            return TYPE_HEAD;
        } else {
            if (CollectionUtil.isEmpty(mDataList)) {
                return TYPE_EMPTY;
            }
            return TYPE_ITEM;
        }
    }
}
