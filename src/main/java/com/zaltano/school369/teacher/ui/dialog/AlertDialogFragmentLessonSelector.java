/*
 * Shows the lessons passed to setLessons in a horizontal RecyclerView backed by
 * RAdapterLessonSelector. Tapping a lesson dismisses the dialog and opens LessonInfoActivity with
 * that lesson in the Intent. Both the adapter and the click handler read the same lessons list, so
 * setLessons must be called before initView runs. loadData does nothing, so the list shown is only
 * what the caller supplied.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.view.jameson.library.c_2;
import com.zaltano.acc369common.model.bean.CurriculumTableBean;
import com.zaltano.acc369common.ui.base.YsDataBindingDialogFragment;
import com.zaltano.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterLessonSelector;
import com.zaltano.school369.teacher.ui.curriculumTable.LessonInfoActivity;

import databinding2.DialogLessonSelectorBinding;

import java.io.Serializable;
import java.util.List;

public class AlertDialogFragmentLessonSelector extends YsDataBindingDialogFragment<DialogLessonSelectorBinding> {
    protected RecyclerView recyclerView;
    protected RecyclerView.Adapter adapter;
    private List<CurriculumTableBean> lessons;

    private c_2 recyclerHelper = null;

    public static AlertDialogFragmentLessonSelector newInstance(){
        return new AlertDialogFragmentLessonSelector();
    }

    /**
     * The reference is stored as given. The adapter and the tap handler both index into this same
     * list.
     */
    public void setLessons(List<CurriculumTableBean> lessons){
        this.lessons = lessons;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.dialog_lesson_selector;
    }

    @Override
    protected void initView(View contentView) {
        recyclerView = getContentViewBinding().lessonRecyclerView;

        // A horizontal layout that is not reversed places the lessons left to right.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(new RAdapterLessonSelector(mActivity, lessons));

        recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                // The dialog is dismissed before the new activity starts.
                mDialog.dismiss();
                Intent intent = new Intent(mActivity, LessonInfoActivity.class);
                // The lesson at the tapped position travels under the key "tableBean". The cast
                // requires the bean to be Serializable at runtime.
                intent.putExtra("tableBean", (Serializable) lessons.get(position));
                mActivity.startActivity(intent);
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {

            }
        });

        recyclerHelper = new c_2();
        recyclerHelper.a(0);
        recyclerHelper.a(recyclerView);
    }

    @Override
    protected void loadData() {

    }
}
