/*
 * Shows a swipeable gallery of images whose paths arrive in the imagePathList intent extra.
 * initParams copies the paths into imagePaths, and initView hands that same list to
 * GalleryPagerAdapter, which makes one PreviewImageFragment per page. Swipes and arrow clicks both
 * end in onPageSelected, which rewrites the current/total label, while the back button closes the
 * activity. initView builds the adapter from imagePaths, so the list must be filled before it
 * runs.
 */
package com.zaltano.acc369common.ui.previewFile;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.databinding.ActivityGalleryImageBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.AspLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity用于浏览图片库
 */
public class GalleryImageActivity extends YsDataBindingActivity<ActivityGalleryImageBinding> implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String TAG = "GalleryImageActivity";

    protected ViewPager viewPager;

    protected PagerAdapter pagerAdapter;

    protected ImageView leftArrow;

    protected TextView pageIndicator;

    protected ImageView rightArrow;

    protected ImageView backButton;

    /**
     * The adapter built in initView holds this same list, so the page count and the indicator's
     * total both read it.
     */
    protected List<String> imagePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so the views the base class creates pick it up.
        setTheme(R.style.NoStatusBarTheme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_gallery_image;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        ArrayList<String> paths = getIntent().getStringArrayListExtra("imagePathList");
        // Cleared first so a repeated call does not append the same paths twice; a missing extra
        // leaves the list empty.
        imagePaths.clear();
        if (paths != null) {
            imagePaths.addAll(paths);
        }
    }

    @Override
    protected void initView() {
        leftArrow = getContentViewBinding().ivLeft;
        pageIndicator = getContentViewBinding().tvPageIndicator;
        rightArrow = getContentViewBinding().ivRight;
        backButton = getContentViewBinding().ivBack;
        viewPager = getContentViewBinding().viewPager;
        pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager(), mActivity, imagePaths);
        viewPager.setAdapter(pagerAdapter);

        viewPager.setOnPageChangeListener(this);
        leftArrow.setOnClickListener(this);
        rightArrow.setOnClickListener(this);
        backButton.setOnClickListener(this);
        // Needed for the first page, since ViewPager does not call onPageSelected for the page it
        // starts on; index 0 of three images reads 1/3.
        updatePageIndicator();
    }

    protected void updatePageIndicator() {
        int currentItemNum = viewPager.getCurrentItem();
        pageIndicator.setText((currentItemNum + 1) + "/" + imagePaths.size());
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        updatePageIndicator();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            // On the first page preNum is -1 and the click does nothing; otherwise setCurrentItem
            // moves back and onPageSelected refreshes the label.
            int preNum = viewPager.getCurrentItem() - 1;
            AspLog.log(TAG, "preNum:" + preNum);
            if (preNum < 0) {
                return;
            }
            viewPager.setCurrentItem(preNum);
        } else if (v.getId() == R.id.iv_right) {

            int nextNum = viewPager.getCurrentItem() + 1;
            AspLog.log(TAG, " nextNum:" + nextNum);
            // With three images, a click on index 2 gives nextNum 3, which is not below the size,
            // so nothing moves.
            if (nextNum >= imagePaths.size()) {
                return;
            }
            viewPager.setCurrentItem(nextNum);
        } else if (v.getId() == R.id.iv_back) {
            mActivity.finish();
        }
    }
}
