/*
 * Reuses BaseChoicePopupWindow's choice list with its own layout and sets the popup to the full
 * width of the screen.
 */
package app.popup2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.PopupWindowRecyclerViewMatchParentBinding;
import app.popup.BaseChoicePopupWindow;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.adapter.RAdapterFilter;
import com.zaltano.acc369common.ui.base.BaseCallback;

/**
 * The RecyclerView choice popup, as wide as the screen.
 */
public class MatchParentPopup extends BaseChoicePopupWindow<PopupWindowRecyclerViewMatchParentBinding>
{
    public MatchParentPopup(Context activity, RAdapterFilter adapter, BaseCallback callback)
    {
        super(activity, adapter, callback);
    }

    @Override
    protected void initView(View view)
    {
        super.initView(view);
        // Set after super.initView, so it replaces any width set there.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.popup_window_recycler_view_match_parent;
    }
}
