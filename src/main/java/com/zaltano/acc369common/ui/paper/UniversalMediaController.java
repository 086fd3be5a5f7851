/*
 * Wraps the universalvideoview media controller so the title bar stays hidden whenever the
 * controller is shown outside full-screen mode.
 */
package com.zaltano.acc369common.ui.paper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltano.acc369common.R;

public class UniversalMediaController extends com.universalvideoview.UniversalMediaController
{
    /**
     * Starts false, so the title is hidden until setIsFullScreen(true) is called.
     */
    private boolean mIsFullScreen = false;

    public UniversalMediaController(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public UniversalMediaController(Context context)
    {
        super(context);
    }

    @Override
    public void show(int timeout)
    {
        super.show(timeout);

        // This runs after super.show, so the hide takes effect whatever the base call set. When
        // full screen, the title is only left alone, never made visible here.
        LinearLayout titleLayout = (LinearLayout) findViewById(R.id.title_part) ;

        //当不是全屏时,隐藏标题
        if (!mIsFullScreen)
        {
            titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Takes effect on the next show call.
     */
    public void setIsFullScreen(boolean isFullScreen)
    {
        this.mIsFullScreen = isFullScreen;
    }



    public boolean getIsFullScreen()
    {
        return mIsFullScreen;
    }
}
