/*
 * Shows an adapter in a full-width list dropdown with a half-transparent backing and a holder view
 * that fades in and closes the window when tapped. The constructor inflates the layout from
 * getLayoutId, and initContent builds the window first, then binds the list and holder. Subclasses
 * can swap the layout through getLayoutId, provided it still has lv_list and view_holder, and can
 * reach listView and adapter directly. Row taps report to the callback and close the window, and
 * each close calls onNothingSelected.
 */
package app.popup3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.popup.OnItemSelectedCallback;
import com.zaltano.edu369.teacher.R;

public class ListViewPopup implements PopupContent {

    public static final String TAG = "MenuPopupListView";
    private Context context;
    protected BaseAdapter adapter;
    private OnItemSelectedCallback listener;

    private PopupWindow popupWindow;
    protected ListView listView;

    public ListViewPopup(Context context, BaseAdapter adapter, OnItemSelectedCallback listener) {
        this.context = context;
        this.adapter = adapter;
        this.listener = listener;
        // getLayoutId is called from this constructor, so an override runs before its subclass's
        // own fields are initialized and must not depend on them.
        View layout = LayoutInflater.from(context).inflate(getLayoutId(), null);

        initContent(layout);

    }

    protected int getLayoutId() {
        return R.layout.view_simple_listview;
    }

    protected void initContent(View layout) {
        initPopup(layout);
        listView = (ListView) layout.findViewById(R.id.lv_list);
        View holder = layout.findViewById(com.zaltano.acc369common.R.id.view_holder);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        // The holder is made visible whatever the layout sets, so it can serve as the tap-to-close
        // area.
        holder.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_fast);
        holder.setAnimation(animation);
        holder.setOnClickListener(maskClickListener);


    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Callback first, then dismiss; the dismiss listener adds onNothingSelected, so a pick
            // yields both calls.
            if (listener != null) {
                listener.onItemSelected(parent, view, position, id);
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            if (listener != null) {
                listener.onNothingSelected();
            }
        }
    };

    View.OnClickListener maskClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    };

    protected void initPopup(View layout) {
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(com.zaltano.edu369.teacher.R.style.YsPopupWindowAnim);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // The half-transparent colour fills the window behind the list, and as a background it
        // also enables outside-touch dismissal.
        popupWindow.setBackgroundDrawable(context.getResources().getDrawable(com.zaltano.acc369common.R.color.transparent_half));
        popupWindow.setOnDismissListener(dismissListener);
    }

    @Override
    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }

    @Override
    public BaseAdapter getAdapter() {
        return adapter;
    }
}
