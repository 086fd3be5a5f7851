/*
 * Drop-down list of saved account names kept by AccountHistoryManager. Tapping a row puts its name
 * into the TitleDescBean title, clears the description and closes the popup. Tapping a row's
 * right-hand icon deletes that account from storage and from the list, and deleting the last one
 * hides the arrow and closes the popup. Dismissal resets the arrow icon image.
 */
package app.popup;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.cache.AccountHistoryManager;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.localbean.TitleDescBean;
import com.zaltano.acc369common.ui.adapter.RAdapterAccountList;

import java.util.List;

public class AccountPopupWindow extends SimpleListPopupWindow implements View.OnClickListener
{
    private TitleDescBean accountSelectCallback;
    private ImageView arrowIcon;
    private int width;
    private List<String> accounts;
    PopupWindow.OnDismissListener arrowResetListener = new PopupWindow.OnDismissListener()
    {
        @Override
        public void onDismiss()
        {
            resetArrow();
        }
    };

    /**
     * Uses the parent's no-arg constructor and repeats its setup so that the cancel button can be
     * turned off and the adapter created before initView runs, since initView reads both.
     */
    public AccountPopupWindow(Context activity, ImageView arrowView, TitleDescBean callback, int width)
    {
        this.width = width;
        this.accountSelectCallback = callback;
        this.arrowIcon = arrowView;
        this.context = activity;
        super.showCancelButton = false;

        //加载的View
        binding = DataBindingUtil.inflate(LayoutInflater.from(activity), getLayoutId(), null, false);

        //PopupWindow 消失监听
        this.onDismissListener = arrowResetListener;

        loadAccounts();

        initPopupWindow();

        initView(binding.getRoot());
    }

    private void loadAccounts()
    {
        accounts = AccountHistoryManager.getInstance().getAccountNames(context);
        // The adapter receives this as its click listener, so row and icon taps arrive in onClick,
        // which reads the account name from the view's tag.
        adapter = new RAdapterAccountList(context, accounts, this);
    }

    @Override
    protected void initView(View view)
    {
        super.initView(view);
        // Removes the parent's dismiss-on-tap row handler, so row taps are handled only through
        // onClick.
        super.recyclerView.removeOnItemTouchListener(super.itemClickListener);

        view.setBackgroundResource(R.drawable.shape_rectangle_stroke_grey);
    }

    @Override
    protected void setSize(int width, int height)
    {
        // Ignores the requested width and uses the one passed to the constructor; the height
        // passes through.
        super.setSize(this.width,height);
    }

    private void resetArrow()
    {
        if (arrowIcon != null)
        {
            arrowIcon.setImageResource(R.drawable.icon_verification_unfold);
        }
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.ll_item)
        {
            accountSelectCallback.setTitle((String) v.getTag());
            accountSelectCallback.setDesc("");
            popupWindow.dismiss();
        }
        else if (v.getId() == R.id.iv_right)
        {
            removeAccount((String) v.getTag());
        }
    }

    private void removeAccount(String account)
    {
        if (!TextUtils.isEmpty(account))
        {
            AccountHistoryManager.getInstance().removeAccount(context, account);
            // Storage is updated first, so an account missing from the in-memory list is still
            // removed there; only the list update is skipped.
            int position = accounts.indexOf(account);
            if (position < 0)
            {
                return;
            }
            accounts.remove(position);
            adapter.notifyItemRemoved(position);

            if (accounts.size() < 1)
            {
                arrowIcon.setVisibility(View.GONE);
                popupWindow.dismiss();
            }



        }
    }

}
