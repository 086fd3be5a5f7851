/*
 * Class statistics page that hosts two tabs, chapter correctness and score trend, under a subject
 * picker in the top bar. The class bean from the intent supplies the id, the name and the subject
 * list. loadData copies the subjects into the inherited list so the picker can show them, and each
 * tab receives its class and the currently selected subject through getTabArguments.
 */
package com.zaltano.school369.teacher.ui.statistics;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.base.BaseFilterSubjectActivity;

/**
 * 班级统计页面
 */
public class ClassStatisticsActivity extends BaseFilterSubjectActivity {

    protected String classId;
    protected String className2;
    protected String subjectName;
    protected TeachingClassBean classBean;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        super.initParams(savedInstanceState);
        // The classBean extra is required. The hosted fragments also read this field and
        // getSubjectId() from this activity directly.
        classBean = (TeachingClassBean) getIntent().getSerializableExtra("classBean");
        classId = classBean.teachingClassId;
        className2 = classBean.teachingClassName;
    }

    @Override
    protected Class[] getFragmentClasses() {
        // This array and the title and icon arrays below are matched by index, so tab 0 is the
        // chapter fragment with the first title and icon.
        return new Class[]{
                StatisticsChapterFragment.class,
                StatisticsChartFragment.class
        };
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{
                getResources().getString(R.string.chapter_right_rate),
                getResources().getString(R.string.score_trend_chart)
        };
    }

    @Override
    protected int[] getTabIcons() {
        return new int[]{
                R.drawable.selector_tab,
                R.drawable.selector_tab};
    }


    @Override
    protected Bundle getTabArguments(int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("subjectId", getSubjectId());
        bundle.putString("classId", classId);
        bundle.putString("className", className2);
        // The subject name is looked up in the class's own subject list by the currently selected
        // subject id.
        bundle.putString("subjectName", findSubjectName(getSubjectId(), classBean.subjectList));

        return bundle;
    }

    @Override
    protected void initView() {
        super.initView();
        topbarSubject.setLeftRightMargin(DensityUtil.dp2px(ClassStatisticsActivity.this, 80.0F));

        topbarSubject.setRightTextRes(R.string.student_list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ClassStatisticsActivity.this, ClassStudentListActivity.class);
                intent.putExtra("classId", classId);
                intent.putExtra("className", className2);
                intent.putExtra("subjectId",  getSubjectId());
                // Reads the subject at click time, so the list opens for whichever subject is
                // selected then.
                intent.putExtra("subjectName", findSubjectName(getSubjectId(), subjectList));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        subjectList.clear();
        // With no subjects, the picker arrow is hidden and the inherited list stays empty.
        if (!CollectionUtil.isEmpty(classBean.subjectList)) {
            subjectList.addAll(classBean.subjectList);
            // 初始化title view
            topbarSubject.setSubjects(subjectList);
        } else {
            topbarSubject.hideChoiceIcon();
        }
    }
}
