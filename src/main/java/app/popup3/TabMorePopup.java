/*
 * Shows the "more" menu from a bound layout, routing the binding's click listener to onClick. A
 * tap on the holder view just closes the menu, and any other view has its id passed to the
 * listener before the menu closes. The base class builds the window, and initViews fades in the
 * divider.
 */
package app.popup3;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.MyApplication;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.util.AspLog;

import databinding2.PopupTabMoreBinding;

/**
 * Description: 更多-弹出菜单
 */
public class TabMorePopup extends BasePopup<PopupTabMoreBinding> implements View.OnClickListener {
    private static final String TAG = "MenuPopupTabMore";
    private OnMoreItemListener listener;


    public interface OnMoreItemListener {
        void onItemSelected(int itemId);
    }

    public TabMorePopup(OnMoreItemListener listener, PopupWindow.OnDismissListener dismiss) {
        // super runs initViews before listener is assigned here, and listener is first read only
        // on a click.
        super(dismiss);
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        binding.setClickListener(this);
        Animation animation = AnimationUtils.loadAnimation(MyApplication.getAppContext(), R.anim.alpha_fast);
        binding.menuDivider.setAnimation(animation);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_tab_more;
    }

    @Override
    public void onClick(View v) {
        AspLog.info(TAG, "onClick:" + v);
        // Menu entries are identified by view id, so the listener receives the id of the tapped
        // view.
        switch (v.getId()) {
            case com.zaltano.acc369common.R.id.view_holder:
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            default:
                listener.onItemSelected(v.getId());
                popupWindow.dismiss();
                break;
        }

    }
}
