/*
 * Abstract base for popups that show an RAdapterFilter list and close after one choice. The
 * three-argument constructor inflates the subclass's getLayoutId layout, installs a dismiss
 * listener that forwards to the callback, then calls initPopupWindow and initView in that order.
 * That layout must contain a RecyclerView with id rv_choices. A row tap records the selection in
 * the adapter, notifies the callback and dismisses the popup, which always wraps its content.
 */
package app.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.adapter.RAdapterFilter;
import com.zaltano.acc369common.ui.base.BaseCallback;
import com.zaltano.acc369common.ui.base.BasePopupWindow;
import com.zaltano.framework.view.recyclerview.OnRecyclerItemClickListener;

/**
 * 简单列表选择的PopupWindow基类
 */
public abstract class BaseChoicePopupWindow<VDB extends ViewDataBinding> extends BasePopupWindow<VDB>
{
    public static final String TAG = "BasePopupWindowRecyclerView";

    protected BaseCallback itemCallback;
    protected RAdapterFilter filterAdapter;

    /**
     * Leaves all setup to the subclass, which must assign context, adapter, callback and binding
     * itself before calling initPopupWindow and initView.
     */
    public BaseChoicePopupWindow()
    {
    }

    public BaseChoicePopupWindow(Context activity, RAdapterFilter adapter, final BaseCallback callback)
    {
        this.context = activity;
        this.filterAdapter = adapter;
        this.itemCallback = callback;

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
    protected void setSize(int width, int height)
    {
        // Both requested dimensions are ignored.
        super.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void initView(View view)
    {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_choices);

        setupLayoutManager(recyclerView);

        recyclerView.setAdapter(filterAdapter);

        //设置监听
        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView)
        {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position)
            {
                // The selection is stored in the adapter before the callback runs, and dismissal
                // comes last.
                filterAdapter.setSelectedPosition(position);
                if (itemCallback != null)
                {
                    itemCallback.pWindowItemClick(vh, position);
                }

                if (popupWindow != null)
                {
                    popupWindow.dismiss();
                }
            }

            // Long presses are ignored.
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position)
            {

            }
        });

        //动画
        view.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_fast));
    }

    /**
     * Layout hook called by initView before the adapter is attached; the default is a vertical
     * list, and a subclass may override it with another layout.
     */
    protected void setupLayoutManager(RecyclerView recyclerView)
    {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

}
