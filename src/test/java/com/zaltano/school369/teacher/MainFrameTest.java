/*
 * Provides loginToMain for the other tests: it logs in as teacher01 and waits until the drawer
 * menu holds three classes. It also checks the main frame's tabs and drawer. Tabs 1 to 3 are
 * selected in turn, and each fragment is found by its "tab" + index tag. The drawer check compares
 * the class stored in AccountPrefs before and after a menu row is tapped.
 */
package com.zaltano.school369.teacher;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.curriculumTable.CurriculumTableFragment;
import com.zaltano.school369.teacher.ui.message.MessageTypeListFragment;
import com.zaltano.school369.teacher.ui.user.MeFragment;

import org.junit.Test;


import app.dao.AccountPrefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainFrameTest extends ServerTest {

    static MainActivity loginToMain() {
        MainActivity main = (MainActivity) next(LoginTest.typeLogin("teacher01", "123456"));
        RecyclerView menu = main.getContentViewBinding().menuRecyclerView;
        waitFor(() -> menu.getAdapter().getItemCount() == 3);
        return main;
    }

    /** J9: every tab opens its screen, and a class chosen in the drawer becomes the current one. */
    @Test
    public void tabsOpenAndDrawerSwitchesClass() {
        MainActivity main = loginToMain();
        // Index 0 stays null so each fragment class sits at its tab's index; the loop starts at 1
        // because tab 0 is the class home.
        Class<?>[] tabs = {null, CurriculumTableFragment.class, MessageTypeListFragment.class, MeFragment.class};
        for (int i = 1; i < tabs.length; i++) {
            main.selectTab(i);
            // Runs the transaction from selectTab at once, so findFragmentByTag sees the newly
            // shown fragment.
            main.getSupportFragmentManager().executePendingTransactions();
            Fragment shown = main.getSupportFragmentManager().findFragmentByTag("tab" + i);
            assertEquals(tabs[i], shown.getClass());
            assertTrue(shown.isVisible());
        }
        main.openDrawer();
        RecyclerView menu = main.getContentViewBinding().menuRecyclerView;
        String first = new AccountPrefs().loadTeachingClass().teachingClassId;
        AttendanceTest.tap(menu, 1);
        assertTrue(!first.equals(new AccountPrefs().loadTeachingClass().teachingClassId));
    }
}
