/*
 * Shows the image paths from the intent in a ViewPager inside a palette, so the user can page
 * through the images and draw on each one. The left and right buttons step the pager, and every
 * page change calls refreshPage. refreshPage updates the "n/total" label, stores the strokes drawn
 * on the page being left in pathsByPage, and loads the strokes kept for the new page into the
 * single shared PaletteView. lastPage records which page the PaletteView's current strokes belong
 * to, so each switch saves and restores the right set.
 */
package com.zaltano.acc369common.ui.palette;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import app.databinding.PaletteGalleryImageBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.previewFile.GalleryPagerAdapter;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.view.palette.PaletteContainer;
import com.zaltano.framework.view.palette.PaletteControlBar;
import com.zaltano.framework.view.palette.PaletteView;
import com.zaltano.framework.view.photo.MyControlContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of images can be browsed
 */
public class PaletteGalleryImageActivity extends PaletteSyncScreenActivity<PaletteGalleryImageBinding> implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private static final String TAG = "PaletteGalleryImageActivity";
    protected TextView indexText;

    /**
     * 图片列表
     * The list of images
     */
    protected List<String> imagePaths = new ArrayList<>();
    protected ViewPager viewPager;
    protected PagerAdapter pagerAdapter;

    /**
     * the palette container
     */
    protected PaletteContainer paletteContainer;
    protected PaletteControlBar controlBar;
    protected PaletteView paletteView;
    protected MyControlContainer controlContainer;

    /**
     * save the paths of every pages
     */
    protected SparseArray<List<PaletteView.Stroke>> pathsByPage;
    /**
     * Stays -1 until refreshPage first runs, which marks that the PaletteView does not yet hold
     * any page's strokes.
     */
    private int lastPage = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set in front of super.onCreate(savedInstanceState);
        setTheme(R.style.NoStatusBarTheme);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_palette_gallery_image;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // Copies the intent list into imagePaths, the same list the adapter is given; pathsByPage
        // is only created when the extra is present.
        List<String> lst = getIntent().getStringArrayListExtra("imagePathList");
        imagePaths.clear();
        if (lst != null) {
            imagePaths.addAll(lst);
            pathsByPage = new SparseArray<>(imagePaths.size());
        }
    }

    @Override
    protected void initView() {
        getContentViewBinding().setClickListener(this);
        paletteContainer = getContentViewBinding().container;
        controlBar = paletteContainer.getControlBar();
        paletteView = paletteContainer.getPaletteView();
        controlContainer = paletteContainer.getRlContainer();
        viewPager = (ViewPager) paletteContainer.getContentView().findViewById(R.id.vp_content);
        indexText = (TextView) controlBar.findViewById(R.id.tv_index);
        // The adapter receives the imagePaths instance itself, so it sees whatever that list
        // holds.
        pagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager(), mActivity, imagePaths);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // Called once here so the label and fit are set for the first page, because ViewPager does
        // not call onPageSelected for the initial item.
        refreshPage();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left) {
            // Steps back one page; on the first page preNum is -1 and the pager does not move.
            int preNum = viewPager.getCurrentItem() - 1;
            AspLog.log(TAG, "preNum:" + preNum);
            if (preNum >= 0) {
                viewPager.setCurrentItem(preNum);
            }
        } else if (view.getId() == R.id.iv_right) {
            int nextNum = viewPager.getCurrentItem() + 1;
            AspLog.log(TAG, " nextNum:" + nextNum);
            // With three images, pressing right on page 2 gives nextNum 3, which is not below 3,
            // so the pager stays.
            if (nextNum < imagePaths.size()) {
                viewPager.setCurrentItem(nextNum);
            }
        }
    }

    protected void refreshPage() {
        int page = viewPager.getCurrentItem();

        // Page indexes start at 0, so page 0 of 4 images shows "1/4".
        indexText.setText((page + 1) + "/" + imagePaths.size());

        // save new strokes of last page
        if (lastPage >= 0) {
            // Saves the strokes drawn while lastPage was shown before the PaletteView is switched;
            // SparseArray.get returns null for a page that was never visited.
            pathsByPage.put(lastPage, paletteView.getPaths());
            // get this page's paths
            paletteView.setPaths(pathsByPage.get(page));
        }

        // Records which page now owns the PaletteView's strokes, ready for the next switch.
        lastPage = page;
        // reset the scale and the transition of the paintView
        controlContainer.fitContent();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        refreshPage();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
