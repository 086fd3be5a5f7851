/*
 * Checks that the user's stored day or night skin reaches skinnable parts. A listener added to the
 * skin manager is called at once and again on each toggle, and a newly built screen's background
 * takes the night colour. Listeners and the day theme are reset at the end for later tests.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;

import com.zaltano.acc369common.ui.skin.SkinConfig;
import com.zaltano.acc369common.ui.skin.SkinManager;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.user.RegisterPhoneActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.skin.SkinBackgroundHelper;

import static org.junit.Assert.assertEquals;

/**
 * J39: the day/night skin stored for the user, which skinnable parts follow.
 */
public class SkinTest extends MessagingTest {

    /** J39: a skinnable part takes the stored skin, is re-skinned when it changes, and backgrounds follow it. */
    @Test
    public void skinnablesFollowTheStoredSkin() {
        MainActivity main = MainFrameTest.loginToMain();
        SkinConfig config = SkinConfig.getInstance(main);
        config.setTheme(SkinConfig.THEME_DAY);
        int[] skinned = {0};
        // Adding a listener calls it at once with the current skin, hence the count of one.
        SkinManager.getInstance(main).addListener(() -> skinned[0]++);
        assertEquals(1, skinned[0]);

        // Toggling returns the new theme and calls every listener again.
        assertEquals(SkinConfig.THEME_NIGHT, config.toggleTheme());
        assertEquals(2, skinned[0]);
        Activity screen = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        SkinBackgroundHelper.applySkinBackground(screen);
        assertEquals(main.getResources().getColor(R.color.bg_color_main_skin_night),
                ((ColorDrawable) screen.findViewById(R.id.ll_main_layout).getBackground()).getColor());
        // Reset because both stores outlive the test.
        SkinManager.clearListeners();
        config.setTheme(SkinConfig.THEME_DAY);
    }
}
