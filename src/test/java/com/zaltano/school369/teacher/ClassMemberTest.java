package com.zaltano.school369.teacher;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltano.acc369common.ui.dialog.AlertDialogFragmentTwoButton;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.teachingClass.ClassMemberActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J11: the members of a class, opened from the class home's grid, against the stand-in. */
public class ClassMemberTest extends LocalBroadcastsServerTest {

    /** Logs in and opens the 成员 module of the current class from the class home's grid. */
    static ClassMemberActivity openMembers(String account) {
        MainActivity main = (MainActivity) next(LoginTest.typeLogin(account, "123456"));
        View header = ClassHomeTest.header(main);
        ClassHomeTest.row((RecyclerView) header.findViewById(R.id.module_recycler_view), 9).performClick();
        ClassMemberActivity members = (ClassMemberActivity) next(main);
        waitFor(() -> names(members).size() > 0);
        return members;
    }

    /** The names shown in the member list, in order. */
    static List<String> names(ClassMemberActivity members) {
        RecyclerView list = members.getContentViewBinding().recyclerview;
        List<String> names = new ArrayList<>();
        for (int i = 1; i < list.getAdapter().getItemCount() - 1; i++) {
            ViewGroup content = (ViewGroup) ClassHomeTest.row(list, i).findViewById(R.id.ll_content);
            names.add(((TextView) content.getChildAt(2)).getText().toString());
        }
        return names;
    }

    /** A self-registered teacher ("it") sees the class's students and the share button; deleting the second removes that one, also on the next read. */
    @Test
    public void membersListedAndDeleted() {
        ClassMemberActivity members = openMembers("teacher04");
        assertEquals(List.of("陈晨(2025001)", "周杰(2025005)", "何鹏(2024011)"), names(members));
        assertEquals(View.VISIBLE, members.findViewById(R.id.tv_right).getVisibility());

        ClassHomeTest.row(members.getContentViewBinding().recyclerview, 2).findViewById(R.id.bt_delete).performClick();
        waitFor(() -> members.getFragmentManager().findFragmentByTag("delete") != null);
        AlertDialogFragmentTwoButton confirm = (AlertDialogFragmentTwoButton) members.getFragmentManager().findFragmentByTag("delete");
        waitFor(() -> confirm.getContentViewBinding() != null);
        confirm.getContentViewBinding().firstButton.performClick(); // 是
        waitFor(() -> names(members).size() == 2);
        assertEquals(List.of("陈晨(2025001)", "何鹏(2024011)"), names(members));
        assertTrue(ShadowToast.showedToast(members.getString(R.string.delect_success)));

        ClassMemberActivity again = Robolectric.buildActivity(ClassMemberActivity.class, members.getIntent()).setup().get();
        waitFor(() -> names(again).size() > 0);
        assertEquals(List.of("陈晨(2025001)", "何鹏(2024011)"), names(again));
    }
}
