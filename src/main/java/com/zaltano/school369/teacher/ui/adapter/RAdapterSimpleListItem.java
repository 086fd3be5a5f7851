/*
 * A single-choice list of strings. Each row shows its text in a middle area. The row whose text
 * equals the selected string gets a yellow rounded background and green text, while the others get
 * a transparent background and white text. Selection is by value, so duplicate strings are all
 * highlighted together. The view holder looks up left, middle and right parts but leaves only the
 * middle text showing.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.ui.base.YsRecyclerAdapter;
import com.zaltano.school369.teacher.R;

import java.util.List;

public class RAdapterSimpleListItem extends YsRecyclerAdapter<String, RecyclerView.ViewHolder>{
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder in this class always returning an
        // AdapterViewHolder.
        AdapterViewHolder viewHolder = (AdapterViewHolder) holder;
        this.bindItem(viewHolder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    /**
     * Starts as defaultItem. It is compared with each row's text by calling equals on it, so it
     * must be non-null whenever rows are bound.
     */
    protected String  selectedItem;

    public RAdapterSimpleListItem(Context context, List<String> items, String defaultItem){
        super(context,items);
        this.selectedItem = defaultItem;
    }

    public AdapterViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        // attachToRoot is false because RecyclerView adds the item view itself; the parent is
        // passed only so the layout params are resolved.
        View view = inflater.inflate(R.layout.adapter_simple_listview_item, parent, false);
        AdapterViewHolder viewHolder = new AdapterViewHolder(view);
        return viewHolder;
    }

    public void bindItem(AdapterViewHolder holder, int position) {
        String item = items.get(position);
        holder.middleText.setText(item);
        // Both branches set the background and text color, so a recycled row never keeps the
        // highlight from an earlier item.
        if (selectedItem.equals(item)) {
            holder.middleLayout.setBackgroundResource(R.drawable.shape_rectangle_round_corner_yellow);
            holder.middleText.setTextColor(context.getResources().getColor(R.color.text_color_green));
        }else{
            holder.middleLayout.setBackgroundResource(R.color.transparent);
            holder.middleText.setTextColor(context.getResources().getColor(R.color.text_color_white));
        }
    }

    /**
     * Only stores the value. The caller must notify the adapter afterwards for the highlight to
     * move to the new row.
     */
    public void setSelectedItem(String selectedItem){
        this.selectedItem = selectedItem;
    }

    public static class AdapterViewHolder extends RecyclerView.ViewHolder{
        LinearLayout leftLayout;
        LinearLayout middleLayout;
        LinearLayout rightLayout;
        LinearLayout itemLayout;

        ImageView leftIcon;
        ImageView middleIcon;
        ImageView rightIcon;

        TextView leftText;
        TextView middleText;
        TextView rightText;

        public AdapterViewHolder(View itemView){
            super(itemView);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.ll_item);
            leftLayout = (LinearLayout) itemView.findViewById(R.id.ll_left);
            middleLayout = (LinearLayout) itemView.findViewById(R.id.ll_middle);
            rightLayout = (LinearLayout) itemView.findViewById(R.id.ll_right);

            leftIcon = (ImageView) itemView.findViewById(R.id.iv_left);
            middleIcon = (ImageView) itemView.findViewById(R.id.iv_middle);
            rightIcon = (ImageView) itemView.findViewById(R.id.iv_right);

            leftText = (TextView) itemView.findViewById(R.id.tv_left);
            middleText = (TextView) itemView.findViewById(R.id.tv_middle);
            rightText = (TextView) itemView.findViewById(R.id.tv_right);

            // Every row shows only the middle layout with its text; the icon inside that layout is
            // hidden as well.
            leftLayout.setVisibility(View.GONE);
            middleLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);

            middleIcon.setVisibility(View.GONE);
        }
    }
}
