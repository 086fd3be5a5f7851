/*
 * Hosts five tabbed resource pages for one teaching class and subject in a ViewPager, along with a
 * popup menu that jumps between them. initParams reads the class and subject id from the
 * arguments; initView then either shows the empty view or fills the page list and binds the pager
 * and tab layout. Each page gets the same class and subject plus a type filter, and the popup's
 * open state is kept in viewState.flag for the layout binding.
 */
package com.zaltano.school369.teacher.ui.resource;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.PopupWindow;

import com.zaltano.acc369common.localbean.TextFlagBean;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.acc369common.ui.base.YsDataBindingFragment;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.AdapterResource;
import com.zaltano.school369.teacher.ui.exam.BaseCourseFragment;

import databinding2.FragmentTeachingResourceBinding;

import app.popup3.TabMorePopup;

import java.util.ArrayList;
import java.util.List;

public class TeachingResourceFragment extends YsDataBindingFragment<FragmentTeachingResourceBinding> implements View.OnClickListener, PopupWindow.OnDismissListener, TabMorePopup.OnMoreItemListener {

    private TabMorePopup morePopup;

    private List<AdapterResource.PageInfo> pages = new ArrayList<>();
    private AdapterResource pagerAdapter;

    /**
     * viewState.text carries the class name shown in the layout, and flag is true while the popup
     * is open.
     */
    private TextFlagBean viewState = new TextFlagBean();

    private ViewPager viewPager;

    private TeachingClassBean teachingClass;
    /**
     * -1 means no subject, and initView shows the empty view for it.
     */
    private int subjectId =-1;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_teaching_resource;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle bundle) {
        Bundle data=getArguments();
        teachingClass=null;
        if(data!=null) {
            teachingClass = (TeachingClassBean) data.getSerializable("class");
            // Bundle.getInt yields 0 when the key is absent, so subjectId stays -1 only when the
            // fragment has no arguments or -1 was stored.
            subjectId=data.getInt("subjectId");
        }
        morePopup = new TabMorePopup(this, this);
        if(teachingClass!=null){
            viewState.text.set(teachingClass.teachingClassName);
        }
    }

    @Override
    protected void initView(View view) {
        // In this case no page is built and the pager is never set up. onItemSelected depends on
        // the click listener, which is bound just below, never being set here, so the popup cannot
        // be opened.
        if(teachingClass==null||subjectId==-1){
            showEmptyView();
            return;
        }
        getContentBinding().setData(viewState);
        getContentBinding().setClickListener(this);

        // Pages are added before the adapter is created, and the adapter receives this same list
        // instance.
        loadIfVisible();

        pagerAdapter = new AdapterResource(getChildFragmentManager(), pages);
        viewPager = getContentBinding().viewPager;
        viewPager.setAdapter(pagerAdapter);
        getContentBinding().tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Each call appends five more pages, so it runs once per initView. The page order here fixes
     * the indices used by onItemSelected.
     */
    protected void loadIfVisible() {
        Bundle b1 = new Bundle();
        Bundle b2 = new Bundle();
        Bundle b3 = new Bundle();
        Bundle b4 = new Bundle();
        Bundle b5 = new Bundle();
        // The question page gets an empty type, and "v,vc" joins the two video content types so
        // that videos and video courses share one tab.
        b1.putString("type", "");
        b1.putSerializable("class",teachingClass);
        b1.putInt("subjectId",subjectId);
        b2.putString("type", "v,vc");
        b2.putSerializable("class",teachingClass);
        b2.putInt("subjectId",subjectId);
        b3.putString("type", "f");
        b3.putSerializable("class",teachingClass);
        b3.putInt("subjectId",subjectId);
        b4.putString("type", "l");
        b4.putSerializable("class",teachingClass);
        b4.putInt("subjectId",subjectId);
        b5.putString("type", "o");
        b5.putSerializable("class",teachingClass);
        b5.putInt("subjectId",subjectId);
        // Index 0 uses BaseCourseFragment; indices 1 to 4 use QuestionsFragment with types v,vc,
        // f, l and o.
        pages.add(new AdapterResource.PageInfo(BaseCourseFragment.class.getName(), getString(R.string.resource_page_question), b1));
        pages.add(new AdapterResource.PageInfo(QuestionsFragment.class.getName(), getString(R.string._video), b2));
        pages.add(new AdapterResource.PageInfo(QuestionsFragment.class.getName(), getString(R.string._handout), b3));
        pages.add(new AdapterResource.PageInfo(QuestionsFragment.class.getName(), getString(R.string._live), b4));
        pages.add(new AdapterResource.PageInfo(QuestionsFragment.class.getName(), getString(R.string.resource_page_other), b5));
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_tab_more:
                morePopup.show(getContentBinding().anchorView);
                // The flag is set after show so the layout reflects the open popup; onDismiss
                // clears it again.
                viewState.flag.set(true);
                break;
        }
    }

    @Override
    public void onDismiss() {
        viewState.flag.set(false);
    }

    @Override
    public void onItemSelected(int resId) {
        // Each menu item maps to the page index set in loadIfVisible, and the pager scrolls there
        // smoothly.
        switch (resId) {
            case R.id.ll_question:
                viewPager.setCurrentItem(0, true);
                break;
            case R.id.ll_video:
                viewPager.setCurrentItem(1, true);
                break;
            case R.id.ll_handout:
                viewPager.setCurrentItem(2, true);
                break;
            case R.id.ll_live:
                viewPager.setCurrentItem(3, true);
                break;
            case R.id.ll_other:
                viewPager.setCurrentItem(4, true);
                break;
        }
    }

}
