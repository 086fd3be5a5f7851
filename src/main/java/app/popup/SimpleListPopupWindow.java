/*
 * Generic popup showing any RecyclerView adapter as a vertical list with dividers. The constructor
 * inflates getLayoutId, installs a dismiss listener that forwards to the callback and stores the
 * callback and adapter. It then calls initPopupWindow and initView, and initView reads both the
 * adapter and showCancelButton, so they must be set first. A row tap notifies the callback and
 * dismisses the popup; when showCancelButton is true, tapping a holder view also dismisses it.
 * Subclasses that use the no-arg constructor repeat this setup themselves.
 */
package app.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.PopupWindow;

import app.databinding.PopupSimpleListBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.BaseCallback;
import com.zaltano.acc369common.ui.base.BasePopupWindow;
import com.zaltano.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.zaltano.framework.view.recyclerview.RecyclerViewDivider;

public class SimpleListPopupWindow extends BasePopupWindow<PopupSimpleListBinding>
{
    protected BaseCallback itemCallback;
    protected RecyclerView.Adapter adapter;

    /**
     * Kept in a field so a subclass can remove it and handle row taps itself.
     */
    protected OnRecyclerItemClickListener itemClickListener;
    protected RecyclerView recyclerView;

    /**
     * Read by initView, so a subclass must change it before initView runs.
     */
    protected boolean showCancelButton = true;

    public SimpleListPopupWindow()
    {
    }

    public SimpleListPopupWindow(Context activity, final BaseCallback callback, RecyclerView.Adapter adapter)
    {
        this.context = activity;

        //加载的View
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), null, false);

        //PopupWindow 消失监听
        this.onDismissListener = dismissListener;


        // The callback and adapter are assigned after inflation but before initView, which
        // attaches the adapter.
        this.itemCallback = callback;
        this.adapter = adapter;

        initPopupWindow();

        initView(binding.getRoot());
    }


    /**
     * Instance field initializers run before the constructor body, so this listener already exists
     * when the constructor assigns it.
     */
    PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener()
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

    View.OnClickListener cancelListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            if (popupWindow != null)
            {
                popupWindow.dismiss();
            }
        }
    };

    @Override
    protected int getLayoutId()
    {
        return R.layout.popup_simple_list;
    }

    @Override
    protected void initView(View view)
    {
        // getBinding must return the binding inflated from popup_simple_list, whose recyclerView
        // and holderView this cast reaches.
        recyclerView = ((PopupSimpleListBinding) getBinding()).recyclerView;
        View holderView = ((PopupSimpleListBinding) getBinding()).holderView;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addItemDecoration(new RecyclerViewDivider(context));
        recyclerView.setAdapter(adapter);

        //设置监听
        setupItemClickListener(recyclerView);

        view.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_fast));


        // When false, the holder view is left as the layout defines it, with no click listener.
        if (showCancelButton)
        {
            holderView.setVisibility(View.VISIBLE);
            holderView.setAnimation(AnimationUtils.loadAnimation(context, R.anim.alpha_fast));
            holderView.setOnClickListener(cancelListener);
        }
    }

    private void setupItemClickListener(RecyclerView recyclerView)
    {
        itemClickListener = new OnRecyclerItemClickListener(recyclerView)
        {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position)
            {
                if (itemCallback != null)
                {
                    itemCallback.pWindowItemClick(vh, position);
                }

                if (popupWindow != null)
                {
                    popupWindow.dismiss();
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position)
            {

            }
        };
        recyclerView.addOnItemTouchListener(itemClickListener);
    }

    @Override
    public BaseAdapter getAdapter()
    {
        // This popup offers no BaseAdapter; its rows come from the RecyclerView adapter field.
        return null;
    }

}
