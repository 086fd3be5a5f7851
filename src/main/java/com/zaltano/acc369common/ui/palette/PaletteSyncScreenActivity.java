/*
 * Base for palette screens that keeps the app's palette-showing flag in step with visibility. It
 * sets the flag on resume and clears it on stop unless the palette state is locked, and it marks
 * the palette closed on destroy.
 */
package com.zaltano.acc369common.ui.palette;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.MyApplication;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;

public abstract class PaletteSyncScreenActivity<VDB extends ViewDataBinding> extends YsDataBindingActivity<VDB> {

    @Override
    protected void initParams(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!MyApplication.isPaletteStateLocked()) {
            MyApplication.setPaletteShowing(true);
        }
    }

    @Override
    protected void onStop() {
        if (!MyApplication.isPaletteStateLocked()) {
            MyApplication.setPaletteShowing(false);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Unlike the showing flag, this is set even while the state is locked.
        MyApplication.setPaletteClosed(true);
        super.onDestroy();
    }
}
