/*
 * Hosts two tabs that both show RegisterPhoneFragment. They differ only in title and in the
 * eduType argument each tab passes, 0 or 1, which the fragment sends with its registration
 * request.
 */
package com.zaltano.school369.teacher.ui.user;

import android.os.Bundle;

import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.base.BaseTopMultiFragmentActivity;

import ui.TitleBarHelper;

public class RegisterPhoneActivity extends BaseTopMultiFragmentActivity {


    @Override
    protected Class[] getFragmentClasses() {
        return new Class[]{RegisterPhoneFragment.class, RegisterPhoneFragment.class};
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{"基础教育", "职业教育"};
    }

    @Override
    protected int[] getTabIcons() {
        return new int[]{R.drawable.selector_tab, R.drawable.selector_tab};
    }

    @Override
    protected Bundle getTabArguments(int position) {
        Bundle args = new Bundle();
        // Position 0 gives eduType 0 and position 1 gives 1. Any other position returns an empty
        // bundle, which leaves the fragment's eduType at its default of 0.
        switch (position) {
            case 0:
                args.putInt("eduType", 0);
                break;
            case 1:
                args.putInt("eduType", 1);
                break;
        }
        return args;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setMenuTitle(this, "注册云课堂");
        TitleBarHelper.setBackButton(this);
    }
}
