// Stand-in for the Tencent iLive SDK: one member's video; renders nothing.
package com.tencent.ilivesdk.view;

/**
 * One member's video inside the room view.
 */
public class AVVideoView {

    /**
     * Whether video frames are being drawn; never, as there is no video engine.
     */
    public boolean isRendering() {
        return false;
    }
}
