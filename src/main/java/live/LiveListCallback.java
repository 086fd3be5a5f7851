package live;

import com.zaltano.acc369common.model.bean.LiveBean;

/**
 * Live callback that also receives a live's details and per-room live status changes.
 */
public interface LiveListCallback extends LiveCallback {
    void onLiveInfo(LiveBean live);

    void onLiveStatus(String roomId, int isLive,String textMsgId);
}
