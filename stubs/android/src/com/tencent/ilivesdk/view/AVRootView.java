// Stand-in for the Tencent iLive SDK: holder of the room's video views; renders no video.
package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The view that holds each member's video.
 */
public class AVRootView extends FrameLayout {

    public AVRootView(Context context) {
        super(context);
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The video view of a member for a source type; null, as no member's video is shown.
     */
    public AVVideoView getUserAvVideoView(String identifier, int srcType) {
        return null;
    }
}
