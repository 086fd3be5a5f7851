/*
 * Loads the members of the live group whose id is the stored room number. It drops the current
 * user and marks which members are showing video. The result goes to the MemberListCallback.
 * release clears the callback and context, so results that arrive after release are built but not
 * delivered.
 */
package app.live.session;

import android.content.Context;

import app.dao.LiveInfoPrefs;
import app.dao.UserInfoPrefs;

import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMValueCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVVideoView;
import com.zaltano.acc369common.open.tencent.qcloud.iLive.model.LiveMemberInfo;
import com.zaltano.framework.util.AspLog;

import live.MemberListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责获取直播房间内除自己以外的成员列表
 */
public class MemberListLoader extends ReleasableComponent {

    private static final String TAG = MemberListLoader.class.getSimpleName();
    private Context context;
    private ArrayList<LiveMemberInfo> members = new ArrayList<>();
    private MemberListCallback callback;

    public MemberListLoader(Context context, MemberListCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Results that arrive after this call still rebuild members, but callback is null, so they are
     * not delivered.
     */
    @Override
    public void release() {
        callback = null;
        context = null;
    }

    public void loadMembers() {
        // The room number is turned into a string by concatenating it with "", and that string is
        // used as the group id.
        TIMGroupManager.getInstance().getGroupMembers("" + LiveInfoPrefs.getInstance().getUserRoomNum(),
                new TIMValueCallBack() {
            @Override
            public void onError(int i, String s) {
                // A failure is only logged; the callback is not called, so the caller gets no
                // result.
                AspLog.c(TAG, "get MemberList ");
            }

            @Override
            public void onSuccess(Object o) {
                List<TIMGroupMemberInfo> list = (List<TIMGroupMemberInfo>) o;
                applyMembers(list);
            }

            // The outer-class qualifier is required. Without it, this same-named method would call
            // itself and recurse forever.
            public void applyMembers (List<TIMGroupMemberInfo> list) {
                AspLog.c(TAG, "get MemberList ");
                MemberListLoader.this.applyMembers(list);
            }
        });
    }

    private void applyMembers(List<TIMGroupMemberInfo> list) {
        // The same list object is cleared and refilled on every load, so a list held by the
        // callback changes when the next load completes.
        members.clear();
        for (TIMGroupMemberInfo info : list) {
            // The current user is skipped by comparing each member id with the string form of the
            // stored user id.
            if (info.getUser().equals("" + UserInfoPrefs.getInstance().getUserId()) == false) {
                LiveMemberInfo member = new LiveMemberInfo();
                member.setUserId(info.getUser());
                AVVideoView view = ILiveRoomManager.getInstance().getRoomView().getUserAvVideoView(info.getUser(), 1);
                // hasVideo is set only when a view exists for the user and is rendering; otherwise
                // it keeps the default from LiveMemberInfo.
                if (view != null && view.isRendering()) {
                    member.setHasVideo(true);
                }
                members.add(member);
            }
        }
        if (callback != null) {
            callback.onMemberList(members);
        }
    }

}
