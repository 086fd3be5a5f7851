/*
 * Listener contract for a live room. It reports join and leave results, member lists and counts,
 * chat messages and notices, room status, mute changes, kicks, errors and warnings, mic and member
 * state, logout and stream push results. Implementers receive these events and answer a single
 * query, isJoined.
 */
package live;

import com.tencent.TIMUserProfile;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.zaltano.acc369common.model.bean.ResultRoomMembers;
import com.zaltano.acc369common.open.tencent.qcloud.iLive.model.LiveMemberInfo;

import java.util.List;

/**
 * QAV逻辑层监听回调
 */
public interface RoomCallback extends LiveCallback
{
    public void onJoinRoom(String code,String msg);
       void onLeave(String code);
    void onMembers(List<ResultRoomMembers.Member> members);
    void onMemberCount(String code,String msg,final int count);
    void onMessage(String id, String name, String text);
    void onNotice(String code,String msg,String text);
    void onRoomStatus(String code,String msg,int status);
    void onRoomUpdate(String code,String msg);
    void onMuteList(boolean mute,List<String> mutedList);
    void onUserJoin(String code,String msg,TIMUserProfile userProfile);
    void onExit();
    /**
     * The only method here that returns a value: the implementer says whether it is in the given
     * room.
     */
    boolean isJoined(String roomId);
    void onKick(final String adminMsg);
    void onError(String c, String msg);
    void onWarning(String msg);
       void onRoomInfo(String code, final String msg);
    void onUserInfo( String m);
    void onRefresh();
    void setMicState(int code, boolean bEnabled);
       void setMemberState(int code, boolean bEnabled,LiveMemberInfo user);
    void onLogout();
    void setMuted(boolean isMuted);

    void onPushResult(ILivePushRes res);
}
