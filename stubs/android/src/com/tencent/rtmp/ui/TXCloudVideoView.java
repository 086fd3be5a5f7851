// Stand-in for the Tencent live player SDK: the video surface; an empty FrameLayout, as no video
// is ever drawn in this build.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * View the player draws its video into.
 */
public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Frees the drawing resources; the stand-in holds none.
     */
    public void onDestroy() {
    }
}
