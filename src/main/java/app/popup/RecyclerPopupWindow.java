/*
 * Choice popup on the popup_window_recycler_view layout, built entirely by the parent constructor,
 * with the layout's triangle view hidden.
 */
package app.popup;

import android.content.Context;
import android.view.View;

import app.databinding.PopupWindowRecyclerViewBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.adapter.RAdapterFilter;
import com.zaltano.acc369common.ui.base.BaseCallback;

/**
 * 带RecyclerView列表的PopupWindow
 */
public class RecyclerPopupWindow extends BaseChoicePopupWindow<PopupWindowRecyclerViewBinding>
{
    public RecyclerPopupWindow(Context activity,
                               RAdapterFilter adapter,
                               final BaseCallback callback)
    {
        super(activity, adapter, callback);
    }

    @Override
    protected void initView(View view)
    {
        // The parent setup runs first; the triangle is hidden afterwards through the binding,
        // which the parent constructor has already inflated.
        super.initView(view);
        ((PopupWindowRecyclerViewBinding) getBinding()).triangleView.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.popup_window_recycler_view;
    }
}
