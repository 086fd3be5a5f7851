/*
 * Lets the teacher choose between the whole class and a subset of students picked in
 * StudentListActivity. The current choice is held in students, where null or empty means the whole
 * class. The screen shows either the chosen nicknames joined by "、" or a default label. Complete
 * and system back both go through onBackPressed, which returns students with result code 204.
 */
package com.zaltano.school369.teacher.ui.discuss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaltano.acc369common.model.bean.StudentInfo;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;

import databinding2.ChooseJoinPersonBinding;

import ui.TitleBarHelper;

import java.io.Serializable;
import java.util.List;

/**
 * 选择参与人
 */
public class ChooseJoinPersonActivity extends YsDataBindingActivity<ChooseJoinPersonBinding> implements View.OnClickListener {

    private String classId;
    /**
     * Null or empty means the whole class, and that is also how the caller reads it.
     */
    private List<StudentInfo> students;


    @Override
    protected void initParams(Bundle parms) {
        mActivity = this;
        students = (List<StudentInfo>) getIntent().getSerializableExtra("students");
        classId = getIntent().getStringExtra("classId");
    }

    @Override
    protected void initView() {
        TitleBarHelper.setBackButton(mActivity);
        TitleBarHelper.setMenuTitle(mActivity, R.string.choose_join_person);
        TitleBarHelper.setRightText(mActivity, R.string.complete, this);
        getContentViewBinding().setClickListener(this);
        // The branch guarantees at least one student, so the final substring always has a trailing
        // "、" to trim.
        if (!CollectionUtil.isEmpty(students)) {
            getContentViewBinding().chooseOneImage.setVisibility(View.INVISIBLE);
            String str = "";
            getContentViewBinding().chooseTwoImage.setVisibility(View.VISIBLE);
            // Each nickname is followed by "、", and the last one is cut off afterwards. For
            // example, nicknames A and B give "A、B、", then "A、B".
            for (StudentInfo student : students) {
                str += student.nickname;
                str += "、";
            }
            getContentViewBinding().partText.setText(str.substring(0, str.length() - 1));
        } else {
            getContentViewBinding().chooseOneImage.setVisibility(View.VISIBLE);
            getContentViewBinding().chooseTwoImage.setVisibility(View.INVISIBLE);
            getContentViewBinding().partText.setText(ResourceUtils.getString(R.string.teaching_class_part_join));
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_join_person;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_one:
                // Choosing the whole class throws away any subset picked earlier.
                students = null;
                getContentViewBinding().chooseOneImage.setVisibility(View.VISIBLE);
                getContentViewBinding().chooseTwoImage.setVisibility(View.INVISIBLE);
                getContentViewBinding().partText.setText(ResourceUtils.getString(R.string.teaching_class_part_join));
                break;
            case R.id.rl_two:
                Intent intent = new Intent(this, StudentListActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("students", (Serializable) students);
                // The current subset is passed so the student list can preselect it. The result is
                // handled in onActivityResult whatever its codes.
                startActivityForResult(intent, 105);
                break;
            case R.id.tv_right:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no data comes back, the earlier selection is kept. The display below is refreshed
        // either way.
        if (data != null) {
            students = (List<StudentInfo>) data.getSerializableExtra("students");
        }
        if (!CollectionUtil.isEmpty(students)) {
            getContentViewBinding().chooseOneImage.setVisibility(View.INVISIBLE);
            getContentViewBinding().chooseTwoImage.setVisibility(View.VISIBLE);
            String str = "";
            getContentViewBinding().chooseTwoImage.setVisibility(View.VISIBLE);
            for (StudentInfo student : students) {
                str += student.nickname;
                str += "、";
            }
            // The branch guarantees a non-empty list, so trimming the last "、" is always possible.
            getContentViewBinding().partText.setText(str.substring(0, str.length() - 1));
        } else {
            getContentViewBinding().chooseOneImage.setVisibility(View.VISIBLE);
            getContentViewBinding().chooseTwoImage.setVisibility(View.INVISIBLE);
            getContentViewBinding().partText.setText(ResourceUtils.getString(R.string.teaching_class_part_join));
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra("students", (Serializable) students);
        // Every exit returns result 204, so the caller overwrites its participant list each time,
        // including with null for the whole class.
        setResult(204, data);
        super.onBackPressed();
    }
}
