/*
 * Lists class members as swipeable rows, each showing a nickname and, when present, a student
 * number next to it. The click and swipe listeners come from the caller and are attached once per
 * created holder, while each bind only refreshes the text and the delete button's tag.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.model.bean.StudentInfo;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.view.customview.MySwipeLayout;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.SchoolTeacherApplication;

import databinding2.StudentItemBinding;

import java.util.List;

public class RecyclerAdapterClassMember extends BaseRecyclerAdapter<StudentInfo> {
    private View.OnClickListener clickListener;
    private MySwipeLayout.SwipeActionListener swipeListener;

    public RecyclerAdapterClassMember(List<StudentInfo> studentInfos, MySwipeLayout.SwipeActionListener onswipeListener, View.OnClickListener onClickListener) {
        super(SchoolTeacherApplication.getInstance(), studentInfos, R.layout.adapter_class_member, 78);
        this.clickListener = onClickListener;
        this.swipeListener = onswipeListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        StudentInfo studentInfo = mDataList.get(position);
        StudentItemBinding itemBinding = (StudentItemBinding) holder.getBinding();
        // The delete button carries the student's userId, so the shared click listener can tell
        // which member to remove.
        itemBinding.deleteButton.setTag(studentInfo.userId);
        if (TextUtils.isEmpty(studentInfo.userSno)) {
            itemBinding.nicknameText.setText(studentInfo.nickname);
        } else {
            // With nickname Tom and userSno 07 the row reads Tom(07); an empty or null userSno
            // shows the nickname alone.
            itemBinding.nicknameText.setText(String.format("%s(%s)", studentInfo.nickname, studentInfo.userSno));
        }

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        StudentItemBinding studentItemBinding = (StudentItemBinding) holder.getBinding();
        // Listeners are wired at creation rather than at bind because they are the same for every
        // row; the swipe layout is tagged with its row binding so code holding that layout can
        // reach the row's views.
        studentItemBinding.deleteButton.setOnClickListener(clickListener);
        studentItemBinding.swipeLayout.setSwipeListener(swipeListener);
        studentItemBinding.swipeLayout.setTag(studentItemBinding);
        return holder;
    }
}
