/*
 * Live callback that also receives the current list of live room members.
 */
package live;

import com.zaltano.acc369common.open.tencent.qcloud.iLive.model.LiveMemberInfo;

import java.util.ArrayList;

public interface MemberListCallback extends LiveCallback
{
    public void onMemberList(ArrayList<LiveMemberInfo> memberList);
}
