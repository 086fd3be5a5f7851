/*
 * Resizes list views to the measured height of their children. setListViewHeightByChildren
 * measures every row. The expandable pair adds or subtracts the height of one group's children, so
 * expand and collapse calls must match for each group to get back to the starting height.
 */
package com.zaltano.framework.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView工具类
 */
public class ListViewUtils {


    /**
     * 根据子项高度设置ListView的高度
     */
    public  static void setListViewHeightByChildren(ListView listView) {
      ListAdapter listAdapter = listView.getAdapter();
      if (listAdapter == null) {
        return;
      }

      int totalHeight = 0;
      final int count = listAdapter.getCount();
      for (int i = 0; i < count; i++) {
        // Each row is built without a recycled view and measured unconstrained, since 0 is
        // MeasureSpec.UNSPECIFIED with size 0.
        View listItem = listAdapter.getView(i, null, listView);
        listItem.measure(0, 0);
        totalHeight += listItem.getMeasuredHeight();
      }

      ViewGroup.LayoutParams params = listView.getLayoutParams();
      // One divider is counted per row: 3 rows of 48px with a 2px divider give 144 + 6 = 150px.
      params.height = totalHeight
          + (listView.getDividerHeight() * (listAdapter.getCount()));
      listView.setLayoutParams(params);
    }

    /**
     * 根据子项的View设置Group的高度
     */
    public  static void expandGroupHeight(ExpandableListView listView, int groupPosition) {
        ExpandableListAdapter expandableListAdapter = listView.getExpandableListAdapter();

        if (expandableListAdapter == null) {
            return;
        }

        // The first child's height is counted once per child, so 4 children measuring 60px change
        // the height by 240px. params.height must already be a pixel value, not MATCH_PARENT (-1)
        // or WRAP_CONTENT (-2).
        View childView = expandableListAdapter.getChildView(groupPosition,0,true,null,listView);
        childView.measure(0,0);

        int totalHeight = 0;
        for(int i=0;i<expandableListAdapter.getChildrenCount(groupPosition);i++)
        {
            totalHeight = totalHeight + childView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + params.height;
        listView.setLayoutParams(params);


    }

    /**
     * 折叠Group子项的View设置Group的高度
     */
    public  static void collapseGroupHeight(ExpandableListView listView, int groupPosition) {
        ExpandableListAdapter expandableListAdapter = listView.getExpandableListAdapter();

        if (expandableListAdapter == null) {
            return;
        }

        // Subtracts exactly what expandGroupHeight added for the same group and child count.
        View childView = expandableListAdapter.getChildView(groupPosition,0,true,null,listView);
        childView.measure(0,0);

        int totalHeight = 0;
        for(int i=0;i<expandableListAdapter.getChildrenCount(groupPosition);i++)
        {
            totalHeight = totalHeight + childView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        params.height = params.height - totalHeight;
        listView.setLayoutParams(params);


    }

}
