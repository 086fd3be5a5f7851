/*
 * Lists the account names kept in the account history as a dropdown, so the user can put one into
 * a title/description bean or delete entries. createPopup inflates the content and calls initList.
 * initList calls loadAccounts to fill the shared accounts list and adapter, and createPopup then
 * wraps the content in a separate PopupWindow held in dropdownPopup. Item picks and delete clicks
 * both work on that same accounts list, and each dismiss() on the dropdown returns the arrow image
 * to its unfolded icon.
 */
package app.popup3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.cache.AccountHistoryManager;
import com.zaltano.acc369common.localbean.TitleDescBean;
import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.util.AspLog;
import com.zaltano.school369.teacher.ui.adapter.AccountListAdapter;

import java.util.List;

/**
 * 账号列表显示
 */
public class AccountListPopup extends PopupWindow {
    public static final String TAG = "MenuPopupAccountList";
    private Activity activity;

    private List<String> accounts;
    private BaseAdapter adapter;
    private PopupWindow dropdownPopup;
    private ImageView arrowView;
    private ListView listView;
    /**
     * Receives the picked account as its title; its description is cleared on each pick.
     */
    private TitleDescBean titleDesc;
    /**
     * Passed unchanged to setWidth, so it is a width in pixels.
     */
    private int w;

    public AccountListPopup(Activity activity, ImageView arrowView, TitleDescBean titleDesc, int w) {
        this.activity = activity;
        this.arrowView = arrowView;
        this.titleDesc = titleDesc;
        this.w = w;
    }

     /**
      * Each call inflates new content, reloads the accounts and replaces dropdownPopup, then
      * returns that popup unshown for the caller to position.
      */
     public PopupWindow createPopup() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        final View content = activity.getLayoutInflater().inflate(R.layout.view_popup_account_list, null);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.setMargins(30,0,30,0);
        content.setLayoutParams(contentParams);
        // 内容，高度不能写死，使用WRAP_CONTENT
        initList(content);
        // Overriding dismiss() ties the arrow reset to every dismissal made through this method.
        dropdownPopup = new PopupWindow(activity) {
            @Override
            public void dismiss() {
                //关闭PopupWindow
                super.dismiss();
                //重置箭头图标
                resetArrow();
            }
        };
        dropdownPopup.setWidth(w);// 指定宽度
        dropdownPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);// 指定高度
        dropdownPopup.setContentView(content);
        dropdownPopup.setBackgroundDrawable(activity.getResources().getDrawable(R.color.bg_color_white));
        // Style 0 turns off the show and hide animation.
        dropdownPopup.setAnimationStyle(0);
        dropdownPopup.setFocusable(true);
        dropdownPopup.setTouchable(true);
        dropdownPopup.setOutsideTouchable(true);
         return dropdownPopup;
    }

    private void initList(View content) {
        listView = (ListView) content.findViewById(R.id.lv_list);
        loadAccounts();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dropdownPopup.dismiss();
                // position indexes accounts, the list the adapter was built from, so the tapped
                // row and the name match.
                titleDesc.setTitle(accounts.get(position));
                titleDesc.setDesc("");
                resetArrow();
            }
        });
    }

    View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag of the tapped delete view carries the account name to remove.
            String accountName = v.getTag().toString();
            AspLog.debug("xxxx", "xxxxx remove " + accountName);
            if (!TextUtils.isEmpty(accountName)) {
                AccountHistoryManager.getInstance().removeAccount(activity, accountName);
                // Refilled in place instead of reassigned, so accounts stays the object handed to
                // the adapter before notifyDataSetChanged.
                accounts.clear();
                accounts.addAll(AccountHistoryManager.getInstance().getAccountNames(activity));
                adapter.notifyDataSetChanged();
                // Once the last account is deleted, the arrow is hidden.
                if (accounts.size() < 1) {
                    arrowView.setVisibility(View.GONE);
                }
            }
        }
    };


    private void loadAccounts() {
        // Sets accounts and adapter together, and both must be set before initList attaches the
        // adapter and before any delete click.
        accounts = AccountHistoryManager.getInstance().getAccountNames(activity);
        adapter = new AccountListAdapter(activity, accounts, deleteClickListener);
        AspLog.debug("jsonxxxx", "mAdapter: " + adapter);
    }

    private void resetArrow() {
        if (arrowView != null) {
            arrowView.setImageResource(R.drawable.icon_verification_unfold);
        }
    }
}
