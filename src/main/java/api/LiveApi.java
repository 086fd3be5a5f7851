/*
 * Client calls for scheduling and running live sessions and their rooms. They cover creating,
 * rescheduling, listing and deleting lives, creating and reporting a room, entering and leaving
 * it, beginning and ending a broadcast, listing and reporting members, and creating and checking a
 * UserSig. Every method follows one pattern: with a network it calls showLoading on the typed
 * ApiHandler, builds a HashMap from the common parameters plus its own fields, and posts it as
 * JSON to a named server method. The ModelParser holds a new result object of the expected type.
 * Offline, every method except quitRoom shows a check-network toast; quitRoom does nothing.
 */
package api;

import android.content.Context;

import app.network.ModelParser;
import app.util.ToastUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultLiveId;
import com.zaltano.acc369common.model.bean.ResultLiveUserSig;
import com.zaltano.acc369common.model.bean.ResultLives;
import com.zaltano.acc369common.model.bean.ResultRoom;
import com.zaltano.acc369common.model.bean.ResultRoomMembers;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.framework.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

public class LiveApi extends BaseApi {
    /**
     * Created when the class loads; getInstance re-creates it only when this field is null.
     */
    private static LiveApi instance = new LiveApi();

    public static LiveApi getInstance() {
        if (instance == null) {
            instance = new LiveApi();
        }
        return instance;
    }

    /**
     * 创建直播
     * @param ak : 用户身份令牌
     * @param organId : 主办方ID
     * @param teachingClassIds : 班级ID
     * @param title : 直播题目
     * @param startTime : 直播开始时间
     * @param endTime : 直播结束时间
     */
    public void createLiveByTeachingClassIds(Context ctx, ApiHandler<ResultLiveId> handler, String ak,
                                             String organId, List<String> teachingClassIds,
                                             String title, long startTime, long endTime) {
        // When offline, the toast is the only feedback: showLoading is not called and the handler
        // gets no callback, so any state the caller set up before calling stays as it was.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            // The specific keys are put after addCommonParams, so, by HashMap rules, any common
            // entry with the same name is replaced by the value given here.
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("organId", organId);
            // The class id list is put as one value under teachingClassIds. startTime and endTime
            // are longs put as given, and nothing here checks their order or range.
            paramMap.put("teachingClassIds", teachingClassIds);
            paramMap.put("title", title);
            paramMap.put("startTime", startTime);
            paramMap.put("endTime", endTime);
            postJson(ctx, "live.create.by.teaching.class.ids", paramMap, new ModelParser(ctx, handler, new ResultLiveId()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 删除直播
     * @param ak : 用户身份令牌
     * @param liveId ： 直播ID
     */
    public void deleteLive(Context ctx, ApiHandler<ResultStateInfo> handler, String ak, String liveId) {
        // Only the token and the live id are sent, and the reply is parsed into the generic
        // ResultStateInfo, not into a live-specific type.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("liveId", liveId);
            postJson(ctx, "live.delete", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 更新直播时间
     * @param ak : 用户身份令牌
     * @param liveId : 直播ID
     * @param startTime : 直播开始时间
     * @param endTime : 直播结束时间
     */
    public void updateLiveTime(Context ctx, ApiHandler<ResultStateInfo> handler, String ak,
                               String liveId, long startTime, long endTime) {
        // Sends the same liveId field as deleteLive plus the new start and end times; as in
        // createLiveByTeachingClassIds, the two times are not checked against each other.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("liveId", liveId);
            paramMap.put("startTime", startTime);
            paramMap.put("endTime", endTime);
            postJson(ctx, "live.update.time", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 根据ID查询直播信息列表
     * @param ak : 用户身份令牌
     * @param liveIds : 直播ID
     */
    public void getLivesByIds(Context ctx, ApiHandler<ResultLives> handler, String ak, List<String> liveIds) {
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            // The list of ids goes under the singular key liveId, not liveIds, so the server
            // receives the whole list in that one field.
            paramMap.put("liveId", liveIds);
            postJson(ctx, "live.list.by.ids", paramMap, new ModelParser(ctx, handler, new ResultLives()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 获取直播列表
     * @param ak : 用户身份令牌
     * @param teacherUserId : 创建人ID
     * @param lifeState : 直播状态
     * @param pageNum : 页号
     * @param pageSize : 每页条数
     */
    public void getLivesByTeacherId(Context ctx, ApiHandler<ResultLives> handler, String ak,
                             long teacherUserId, String lifeState, int pageNum, int pageSize) {
        // teacherUserId is a long, while live ids elsewhere in this class are Strings, so callers
        // must pass the numeric user id here.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("teacherUserId", teacherUserId);
            // The lifeState argument is sent under the key state, the same key
            // getLivesByTeachingClassId uses for its status filter.
            paramMap.put("state", lifeState);
            // pageNum and pageSize are passed to the server unchanged, with no check for zero or
            // negative values.
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            postJson(ctx, "live.list.by.teacher.id", paramMap, new ModelParser(ctx, handler, new ResultLives()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 根据班级ID获取直播列表
     * @param ak : 用户身份令牌
     * @param teachingClassId : 班级ID
     * @param lifeState : 直播状态
     * @param pageNum : 页号
     * @param pageSize : 每页条数
     */
    public void getLivesByTeachingClassId(Context ctx, ApiHandler<ResultLives> handler, String ak,
                                          String teachingClassId, String lifeState, int pageNum, int pageSize) {
        // Matches getLivesByTeacherId field for field, except that it filters by the String
        // teachingClassId and posts to a different server method; both parse into ResultLives.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("teachingClassId", teachingClassId);
            paramMap.put("state", lifeState);
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            postJson(ctx, "live.list.by.teaching.class.id", paramMap, new ModelParser(ctx, handler, new ResultLives()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 创建直播间信息
     * @param ak : 用户身份令牌
     * @param hostUserId : 主播用户ID
     * @param liveId : 直播ID
     */
    public void createRoom(Context ctx, ApiHandler<ResultRoom> handler, String ak, long hostUserId, String liveId) {
        // Sends the host's numeric user id with the live id and parses the reply into a
        // ResultRoom.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("hostUserId", hostUserId);
            paramMap.put("liveId", liveId);
            postJson(ctx, "live.create.room", paramMap, new ModelParser(ctx, handler, new ResultRoom()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 上报直播间信息
     * @param ak : 用户身份令牌
     * @param hostUserId : 主播ID
     * @param liveId : 直播ID
     * @param videoType : 视频类型
     * @param device : 设备类型
     * @param longitude : 经度
     * @param latitude : 纬度
     * @param address : 地址信息
     */
    public void reportRoomInfo(Context ctx, ApiHandler<ResultStateInfo> handler, String ak, long hostUserId, String liveId,
                               int videoType, int device, double longitude, double latitude, String address) {
        // Carries the widest request in this class: the host, the live, two int codes for video
        // type and device, a position and a free-text address.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("hostUserId", hostUserId);
            paramMap.put("liveId", liveId);
            paramMap.put("videoType", videoType);
            paramMap.put("device", device);
            // Longitude and latitude are doubles boxed into Double values, and address is put even
            // when null; nothing here checks that the coordinates are within range.
            paramMap.put("longitude", longitude);
            paramMap.put("latitude", latitude);
            paramMap.put("address", address);
            postJson(ctx, "live.report.room.info", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 进入直播间
     * @param ak : 用户身份令牌
     * @param liveRole : 直播角色
     * @param avRoomId : 直播间
     */
    public void enterRoom(Context ctx, ApiHandler<ResultStateInfo> handler, String ak, int liveRole, int avRoomId) {
        // Rooms are named here by the int avRoomId, not by the String liveId that most other
        // methods take; liveRole is an int sent as given.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("liveRole", liveRole);
            paramMap.put("avRoomId", avRoomId);
            postJson(ctx, "live.enter.room", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 退出直播间
     * @param ak : 用户身份令牌
     * @param liveRole : 直播角色
     * @param avRoomId : 房间号
     */
    public void quitRoom(Context ctx, ApiHandler<ResultStateInfo> handler, String ak, int liveRole, int avRoomId) {
        // This method has no else branch. When offline it returns with no toast, no showLoading
        // and no handler callback, so a caller leaving a room cannot tell from the handler that
        // nothing was sent.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("liveRole", liveRole);
            paramMap.put("avRoomId", avRoomId);
            postJson(ctx, "live.quit.room", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
        }
    }

    /**
     * 开启直播
     * @param ak : 用户身份令牌
     * @param liveId : 直播ID
     */
    public void beginLive(Context ctx, ApiHandler<ResultStateInfo> handler, String ak, String liveId) {
        // Needs only the token and the live id, and the reply is a plain ResultStateInfo.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("liveId", liveId);
            postJson(ctx, "live.begin", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 结束直播
     * @param ak : 用户身份令牌
     * @param liveId : 直播ID
     */
    public void endLive(Context ctx, ApiHandler<ResultStateInfo> handler, String ak, String liveId) {
        // Has the same request shape as beginLive and differs only in the live.end method name, so
        // the two must not be confused when wiring buttons.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("liveId", liveId);
            postJson(ctx, "live.end", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 获取直播间的成员列表
     * @param ak : 用户身份令牌
     * @param liveId : 直播ID
     * @param pageNum : 页号
     * @param pageSize : 每页条数
     */
    public void getRoomMembers(Context ctx, ApiHandler<ResultRoomMembers> handler, String ak,
                               String liveId, int pageNum, int pageSize) {
        // Pages through a live's room members by live id. As with the live lists, pageNum and
        // pageSize are sent unchanged.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("liveId", liveId);
            paramMap.put("pageNum", pageNum);
            paramMap.put("pageSize", pageSize);
            postJson(ctx, "live.room.member.list", paramMap, new ModelParser(ctx, handler, new ResultRoomMembers()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 更新直播间成员状态
     * @param ak : 用户身份令牌
     * @param liveId : 直播ID
     * @param action : 成员状态
     */
    public void reportMemberStatus(Context ctx, ApiHandler<ResultStateInfo> handler, String ak,
                                   String liveId, String action) {
        // action is a free String put as given, so the caller must send whatever status value the
        // server accepts.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            paramMap.put("liveId", liveId);
            paramMap.put("action", action);
            postJson(ctx, "live.room.member.status.report", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 创建UserSig
     * @param ak : 用户身份令牌
     */
    public void createUserSig(Context ctx, ApiHandler<ResultLiveUserSig> handler, String ak) {
        // Sends no fields besides the common parameters and the token, so the token alone tells
        // the server which user the UserSig is for.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put(RequestParams.AK_KEY, ak);
            postJson(ctx, "live.usersig.create", paramMap, new ModelParser(ctx, handler, new ResultLiveUserSig()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }

    /**
     * 校验UserSig
     * @param userSig : 数字签名
     */
    public void checkUserSig(Context ctx, ApiHandler<ResultStateInfo> handler, String userSig) {
        // No access token is added: the userSig string and the common parameters are the whole
        // request.
        if (DensityUtil.isNetworkAvailable(ctx)) {
            showLoading(handler);

            HashMap<String, Object> paramMap = new HashMap<String, Object>();
            this.addCommonParams(paramMap);
            paramMap.put("userSig", userSig);
            postJson(ctx, "live.usersig.check", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
        } else {
            ToastUtil.showToast(ctx, R.string.checkNetwork);
        }
    }
}
