/*
 * Builds a full-width filter list dropdown from a FilterAdapter. Tapping the mask view or a row
 * closes the window, and a row tap first forwards to the caller's item listener when one is given.
 * The caller's dismiss listener is attached to the window, so it runs on every close.
 */
package app.popup3;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zaltano.edu369.teacher.R;
import com.zaltano.school369.teacher.ui.menu.adapter.FilterAdapter;

public class FilterPopup implements PopupContent {

    private PopupWindow popupWindow;

    private BaseAdapter adapter;

    public FilterPopup(Context context, FilterAdapter adapter, final AdapterView.OnItemClickListener itemClickListener, PopupWindow.OnDismissListener listener) {
        View layout = LayoutInflater.from(context).inflate(R.layout.popup_filter,null);
        // popupWindow is read only when the mask is tapped, after the constructor has assigned it
        // below.
        layout.findViewById(R.id.view_mask).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        ListView mListView = (ListView) layout.findViewById(R.id.lv_filter_list);
        mListView.setAdapter(adapter);
        this.adapter = adapter;

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener () {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The caller's listener is optional, and the row still closes the popup without
                // it.
                if(itemClickListener != null)
                    itemClickListener.onItemClick(parent, view, position, id);
                popupWindow.dismiss();
            }
        });
        // The final true makes the window focusable, so no separate setFocusable call is made.
        popupWindow = new PopupWindow(layout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        popupWindow.setOnDismissListener(listener);
        popupWindow.setAnimationStyle(0);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * 显示view
     */
    @Override
    public void show(View anchor){
        popupWindow.showAsDropDown(anchor);
    }

    /**
     * 获取adapter
     */
    @Override
    public BaseAdapter getAdapter(){
        return adapter;
    }
}
