/*
 * Shows an adapter's items in a wrap-content dropdown below an anchor, choosing a right-hand or
 * default layout at construction. The constructor inflates the layout, and initContent builds the
 * window, binds the list to the shared item listener and closes on taps on the content container.
 * Picking a row reports it to the callback and dismisses, and every dismissal, including the one
 * after a pick, then calls onNothingSelected.
 */
package app.popup3;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.popup.OnItemSelectedCallback;
import com.zaltano.acc369common.ui.base.MenuPopupProvider;
import com.zaltano.edu369.teacher.R;

public class ChoicePopup implements MenuPopupProvider {

    public static final String TAG = "MenuPopup";
    private Context context;
    private BaseAdapter adapter;
    private OnItemSelectedCallback listener;

    private PopupWindow popupWindow;

    public ChoicePopup(Context context, BaseAdapter adapter, OnItemSelectedCallback listener) {
        this(context, adapter, listener, false);
    }

    /**
     * isRight picks the right-hand layout, and either layout must contain ll_content and
     * lv_choices, which initContent looks up.
     */
    public ChoicePopup(Context context, BaseAdapter adapter, OnItemSelectedCallback listener, boolean isRight) {
        this.context = context;
        this.adapter = adapter;
        this.listener = listener;

        View layout;
        if (isRight) {
            layout = LayoutInflater.from(context).inflate(R.layout.popup_choice_right, null);
        } else {
            layout = LayoutInflater.from(context).inflate(R.layout.popup_choice, null);
        }

        initContent(layout);

    }

    protected void initContent(View layout) {
        // The window is built first, so popupWindow is set before any listener below can fire.
        initPopup(layout);
        LinearLayout rootView = (LinearLayout) layout.findViewById(R.id.ll_content);
        // A tap on the ll_content container closes the popup.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
        ListView listView = (ListView) layout.findViewById(R.id.lv_choices);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        Animation animation = AnimationUtils.loadAnimation(context, R.anim.alpha_fast);
        layout.setAnimation(animation);

    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The callback runs before dismiss, and the dismiss listener then calls
            // onNothingSelected, so one pick yields both calls in that order.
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

    protected void initPopup(View layout) {
        // The final true makes the window focusable, so it takes key input such as back.
        popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(0);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A fully transparent background; outside-touch dismissal depends on a background being
        // set.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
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
