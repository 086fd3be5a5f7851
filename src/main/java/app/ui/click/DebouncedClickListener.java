/*
 * Drops clicks that arrive within one second of the last accepted click and forwards the rest to
 * onNoDoubleClick.
 */
package app.ui.click;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    /**
     * 防止点多次，可以跟进情况适当调整时间
     */
    public static final int MIN_CLICK_INTERVAL_TIME = 1000;

    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // Only accepted clicks move mLastClickTime. For example, if a click is accepted at 0, a
        // click at 800 is dropped and one at 1001 passes.
        if (elapsedTime > MIN_CLICK_INTERVAL_TIME) {
            mLastClickTime = currentClickTime;
            onNoDoubleClick(v);
        }
    }

    public abstract void onNoDoubleClick(View v);
}
