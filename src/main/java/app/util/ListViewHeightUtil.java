/*
 * Sets a ListView's height to the sum of its items' natural heights plus dividers, so the list
 * shows all rows at once instead of scrolling.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public class ListViewHeightUtil {

    public static void setListViewHeightByChildren(ListView listView){
        ListAdapter adapter=listView.getAdapter();
        // Without an adapter the height is left unchanged.
        if(adapter==null){
            return;
        }
        int totalHeight = 0;
        for(int i=0;i<adapter.getCount();i++){
            View listItem=adapter.getView(i, null, listView);
            // measure(0, 0) is UNSPECIFIED in both directions, so each row reports its natural
            // size.
            listItem.measure(0, 0);
            totalHeight+=listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params=listView.getLayoutParams();
        // Example: 3 rows of 100 px with a 2 px divider give 300 + 2*3 = 306.
        params.height=totalHeight+(listView.getDividerHeight()*adapter.getCount());
        listView.setLayoutParams(params);
    }

}
