/*
 * Base DialogFragment that logs an error-level message after the base cleanup each time a dialog
 * fragment is destroyed.
 */
package com.zaltano.acc369common.ui.dialog;

import android.app.DialogFragment;

import com.zaltano.framework.util.AspLog;

public class YsDialogFragment extends DialogFragment {

    @Override
    public void onDestroy() {
        super.onDestroy();
        AspLog.e("Dialog", " destory...");
    }

}
