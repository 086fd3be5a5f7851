/*
 * Presenter that keeps either a plain Activity or a YsActivity, whichever its constructor got; the
 * other field stays null.
 */
package base;

import android.app.Activity;

import com.zaltano.acc369common.ui.base.YsActivity;

public class ActivityPresenter extends BasePresenter
{
    protected Activity activity;
    protected YsActivity ysActivity;
    public ActivityPresenter(Activity activity)
    {
        super();
        this.activity = activity;
    }

    public ActivityPresenter(YsActivity activity)
    {
        super();
        this.ysActivity = activity;
    }
}
