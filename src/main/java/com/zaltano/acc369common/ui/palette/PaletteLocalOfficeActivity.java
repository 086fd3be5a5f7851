/*
 * Opens a local office document, whose path comes from the intent, in the LocalOfficeView that
 * serves as the palette container's content view. The reader is stopped when the screen is
 * destroyed.
 */
package com.zaltano.acc369common.ui.palette;

import android.os.Bundle;
import android.text.TextUtils;

import app.databinding.PaletteLocalOfficeBinding;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.customview.LocalOfficeView;
import com.zaltano.framework.view.palette.PaletteContainer;

/**
 * Open a local office file, such as word/powerpoint/excel
 */
public class PaletteLocalOfficeActivity extends PaletteSyncScreenActivity<PaletteLocalOfficeBinding> {

    /**
     * office file read by office engine
     */
    protected LocalOfficeView officeView;

    /**
     * file path
     */
    protected String filePath;

    /**
     * the palette container
     */
    protected PaletteContainer container;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_palette_local_office;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        // Keeps the base class's parameter handling before the file path is read.
        super.initParams(savedInstanceState);

        filePath = getIntent().getStringExtra("filePath");
    }

    @Override
    protected void initView() {
        container = getContentViewBinding().paletteContainer;
        // The cast holds only when the layout's content view is a LocalOfficeView.
        officeView = (LocalOfficeView) container.getContentView();

        // An empty or missing path leaves the view without a file.
        if (!TextUtils.isEmpty(filePath)) {
            officeView.openFile(filePath);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onDestroy() {
        // Called even when no file was opened, before the base class tears down.
        officeView.stopReader();
        super.onDestroy();
    }
}
