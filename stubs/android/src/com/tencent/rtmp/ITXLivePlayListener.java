// Stand-in for the Tencent live player SDK: player event listener.
package com.tencent.rtmp;

import android.os.Bundle;

/**
 * Told of each player event (code plus details) and of network status updates.
 */
public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
