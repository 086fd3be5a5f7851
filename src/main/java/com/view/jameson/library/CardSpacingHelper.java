/*
 * Sizes and spaces card-style RecyclerView items. Each card is narrower than the parent by twice
 * the spacing plus edge margin, and is padded inside by the spacing. Only the first and last cards
 * get outer margins, so the row starts and ends inset. Both values are kept in dp and converted to
 * pixels on every call.
 */
package com.view.jameson.library;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import com.zaltano.framework.util.DensityUtil;

public class CardSpacingHelper {
    
    private int spacingDp = 15; // Default spacing
    private int edgeMarginDp = 60; // Default edge margin
    
    public void adjustItemWidth(ViewGroup parent, View itemView) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        int totalHorizontalSpacing = DensityUtil.dpToPx(itemView.getContext(),
                (spacingDp + edgeMarginDp) * 2);
        
        // With the defaults, (15 + 60) * 2 = 150 dp is converted and subtracted, so a card is
        // about 150 dp narrower than its parent.
        layoutParams.width = parent.getWidth() - totalHorizontalSpacing;
        itemView.setLayoutParams(layoutParams);
    }
    
    /**
     * With a single item, position 0 is also itemCount - 1, so that item gets both outer margins.
     */
    public void applyItemSpacing(View itemView, int position, int itemCount) {
        int itemSpacingPx = DensityUtil.dpToPx(itemView.getContext(), spacingDp);
        // 为单个项目设置内边距
        itemView.setPadding(itemSpacingPx, 0, itemSpacingPx, 0);
        // 只有首尾项目带左右外边距
        int leftMargin = (position == 0) ? itemSpacingPx + DensityUtil.dpToPx(
                itemView.getContext(), edgeMarginDp) : 0;
        int rightMargin = (position == itemCount - 1) ? itemSpacingPx + DensityUtil.dpToPx(
                itemView.getContext(), edgeMarginDp) : 0;
        applyMargins(itemView, leftMargin, 0, rightMargin, 0);
    }
    
    private void applyMargins(View itemView, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();
        // 只有当边距真正改变时才设置布局参数
        boolean marginChanged = layoutParams.leftMargin != left ||
                layoutParams.topMargin != top ||
                layoutParams.rightMargin != right ||
                layoutParams.bottomMargin != bottom;
        
        // setLayoutParams requests a new layout, so skipping it when nothing changed avoids a
        // relayout on every rebind.
        if (marginChanged) {
            layoutParams.setMargins(left, top, right, bottom);
            itemView.setLayoutParams(layoutParams);
        }
    }
    
    /**
     * New values apply only to later calls; views that were already adjusted keep their old sizes
     * and margins.
     */
    public void setSpacingDp(int spacingDp) {
        this.spacingDp = spacingDp;
    }
    
    public void setEdgeMarginDp(int edgeMarginDp) {
        this.edgeMarginDp = edgeMarginDp;
    }
}
