/*
 * Base for popups whose content comes from data binding. The constructor inflates the subclass
 * layout with the application context, then builds the PopupWindow, then calls initViews, so
 * initViews may use both binding and popupWindow. The window fills the parent width, wraps its
 * height, uses a half-transparent background and reports dismissal to the listener passed in.
 */
package app.popup3;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.MyApplication;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.util.ResourceUtils;

public abstract class BasePopup<VB extends ViewDataBinding> {

    protected VB binding;
    protected PopupWindow popupWindow;
    protected PopupWindow.OnDismissListener dismissListener;

    public BasePopup(PopupWindow.OnDismissListener listener) {
        // getLayoutId and initViews run from this constructor, before the subclass constructor
        // body, so subclass fields are still unassigned while they run.
        binding = DataBindingUtil.inflate(LayoutInflater.from(MyApplication.getAppContext()), getLayoutId(), null, false);
        dismissListener = listener;
        initPopup();
        initViews();
    }


    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initPopup() {
        popupWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(com.zaltano.edu369.teacher.R.style.YsPopupWindowAnim);

        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(ResourceUtils.getDrawable(com.zaltano.acc369common.R.color.transparent_half));
        popupWindow.setOnDismissListener(dismissListener);
    }

    public void show(View anchor) {
        popupWindow.showAsDropDown(anchor);
    }
}
