/*
 * Hosts a palette screen over a single image: it applies a theme without a status bar, inflates
 * the palette layout and exposes the palette container, its control container and the content
 * image so subclasses can fill the image in.
 */
package com.zaltano.acc369common.ui.palette;

import android.os.Bundle;
import android.widget.ImageView;

import app.databinding.PaletteBinding;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.palette.PaletteContainer;
import com.zaltano.framework.view.photo.MyControlContainer;

/**
 * 图片画板窗口
 * Show a palette for user
 */
public class PaletteActivity extends PaletteSyncScreenActivity<PaletteBinding> {

    /**
     * the palette container
     */
    protected PaletteContainer paletteContainer;
    protected MyControlContainer controlContainer;
    protected ImageView contentImage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set in front of super.onCreate(savedInstanceState);
        setTheme(R.style.NoStatusBarTheme);

        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pallete;
    }

    @Override
    protected int getTopbarViewId() {
        // Returns zero, so no top bar layout id is given to the base class.
        return 0;
    }

    @Override
    protected void initView() {
        paletteContainer = getContentViewBinding().paletteContainer;
        controlContainer = paletteContainer.getRlContainer();
        // Looked up by id across the whole window rather than taken from the binding.
        contentImage = (ImageView) findViewById(R.id.iv_content_image);
    }

    @Override
    protected void loadData() {

    }


}
