/*
 * Hosts a course's screen as two tabs, the video catalog and the teacher introduction, under a
 * title bar showing the course name. initParams reads the intent extras first: the course, which
 * is required, an optional preloaded video list and a screen-sync flag. getTabArguments then
 * passes these to each tab. The tabs read or replace the shared video and teacher lists through
 * the getters and setTeacherResources. The right title button opens the download queue screen.
 */
package com.zaltano.school369.teacher.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.base.BaseTopMultiFragmentActivity;
import com.zaltano.school369.teacher.ui.downloadResource.DownloadingActivity;
import com.zaltano.school369.teacher.ui.exam.TeacherIntroduceFragment;

import ui.TitleBarHelper;

import java.util.List;

public class VideoCourseActivity extends BaseTopMultiFragmentActivity {

    protected String courseName;
    protected String courseId;
    /**
     * Filled from the intent extra, or later by the catalog fragment once it has fetched the list.
     */
    protected List<ResultVideoInfoList.TeacherResource> teacherResources;
    /**
     * Non-empty only when a preloaded list came in the intent, and that is what makes the tabs
     * skip fetching.
     */
    protected List<ResultVideoInfoList.VideoCourse> videoCourses;
    /**
     * Alias of this, used inside the click listener, where this refers to the listener.
     */
    private Activity activity;
    protected ClassResourceBean course;
    private boolean isScreenSync;

    @Override
    protected void initParams(Bundle bundle) {
        super.initParams(bundle);
        isScreenSync = getIntent().getBooleanExtra("isScreenSync",false);

        activity = this;
        course = (ClassResourceBean)getIntent().getSerializableExtra("course");
        ResultVideoInfoList resultVideoInfoList = (ResultVideoInfoList)getIntent().getSerializableExtra("resultVideoInfo");
        // The video list extra is optional, and without it both lists stay null.
        if(resultVideoInfoList != null) {
            teacherResources = resultVideoInfoList.result.teacherResource;
            videoCourses = resultVideoInfoList.result.list;
        }
        // The course extra must be present, since it is read here without a null check.
        courseId = course.contentId;
        courseName = course.contentName;

    }

    @Override
    protected Class[] getFragmentClasses() {
        return new Class[]{VideoCourseFragment.class, TeacherIntroduceFragment.class};
    }

    @Override
    protected String[] getTabTitles() {
        return new String[]{getResources().getString(R.string.course_catalog),getResources().getString(R.string.teacher_introduce)};
    }

    @Override
    protected int[] getTabIcons() {
        return new int[]{R.drawable.selector_tab, R.drawable.selector_tab};
    }

    @Override
    protected Bundle getTabArguments(int tabIndex) {
        // Every tab gets the same bundle, and tabIndex is not consulted.
        Bundle data = new Bundle();
        data.putString("courseId",courseId);
        data.putString("courseName",courseName);
        data.putSerializable("course",course);
        // True only for a non-empty preloaded list: an extra holding two courses gives true, while
        // a missing extra gives false.
        data.putBoolean("isFromDownloaded",!CollectionUtil.isEmpty(videoCourses));
        data.putBoolean("isScreenSync",isScreenSync);
        return data;
    }

    public void setTeacherResources(List<ResultVideoInfoList.TeacherResource> teacherResources){
        this.teacherResources = teacherResources;
    }

    public List<ResultVideoInfoList.TeacherResource> getTeacherResources(){
        return teacherResources;
    }

    @Override
    protected void initView() {
        super.initView();
        TitleBarHelper.setBackButton(this);
        TitleBarHelper.setMenuTitle(this,courseName);

        TitleBarHelper.setRightButtonResource(activity, R.drawable.icon_go_loading, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, DownloadingActivity.class);
                startActivity(intent);
            }
        });
    }

    public List<ResultVideoInfoList.VideoCourse> getVideoCourses() {
        return videoCourses;
    }
}
