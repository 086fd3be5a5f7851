/*
 * Choice popup for filters whose list uses one of two layouts, chosen by the leftAligned flag.
 */
package app.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.adapter.RAdapterFilter;
import com.zaltano.acc369common.ui.base.BaseCallback;

/**
 * 筛选用的PopupWindow
 */
public class FilterPopupWindow extends BaseChoicePopupWindow
{

    public static final String TAG_FILTER = "PopupWindowFilter";

    private boolean leftAligned;

    public FilterPopupWindow(Context activity, RAdapterFilter adapter, final BaseCallback callback)
    {
        // The three-argument form uses the default layout, not the left-aligned one.
        this(activity, adapter, callback, false);
    }

    /**
     * Does the setup itself instead of calling the parent's three-argument constructor, because
     * that constructor calls getLayoutId before leftAligned is assigned, so the default layout
     * would always be picked.
     */
    public FilterPopupWindow(Context activity, RAdapterFilter adapter, final BaseCallback callback, boolean leftAligned)
    {
        this.filterAdapter = adapter;
        this.itemCallback = callback;

        this.leftAligned = leftAligned;

        this.context = activity;

        //加载的View
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), null, false);

        //PopupWindow 消失监听
        this.onDismissListener = new PopupWindow.OnDismissListener()
        {
            @Override
            public void onDismiss()
            {
                if (itemCallback != null)
                {
                    itemCallback.onDismiss();
                }
            }
        };

        initPopupWindow();

        initView(binding.getRoot());
    }

    @Override
    protected int getLayoutId()
    {
        return leftAligned ? R.layout.popup_window_choice_left : R.layout.popup_window_choice;
    }
}
