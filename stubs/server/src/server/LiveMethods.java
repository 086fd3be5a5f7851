package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Lives of a class and their recorded videos (api/LiveApi, api/VideoApi's no-auth calls; the
 * videos are those of ResourceMethods), and the IM signature a live screen logs in with.
 */
final class LiveMethods {
    /** How long a signature made by live.usersig.create stays good, in seconds. */
    static final long USER_SIG_SECONDS = 180L * 24 * 3600;

    private LiveMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("live.list.by.teaching.class.id", LiveMethods::listByClass);
        methods.put("live.usersig.create", LiveMethods::createUserSig);
        methods.put("video.list.by.videoIds", LiveMethods::videosByIds);
        methods.put("video.playInfo.get.noauth", ResourceMethods::playInfo);
    }

    /** LiveBean. */
    record Live(String liveId, long createUserId, String createUserName, String title, String remark, String state,
                long startTime, long endTime, long createTime, long updateTime, String cover, String chatRoomId,
                int avRoomId, long hostUserId, String hostUserName, String roomType, List<String> recordVideoIds) {
    }

    /** ResultLives.Result. */
    record LivePage(int total, List<Live> list) {
    }

    /** ResultLiveUserSig.Result: times in milliseconds, expireTime in seconds. */
    record UserSig(String userSig, long createTime, long serverTime, long expireTime) {
    }

    /** ResultVideoListByVideoIds.Result. */
    record VideoList(List<ResourceMethods.Video> list) {
    }

    /**
     * ak, teachingClassId, state? ("v", "s", "i", "e"), pageNum, pageSize -> LivePage: the class's
     * lives, newest first.
     */
    static Object listByClass(Rpc.Call call) {
        call.user();
        String classId = call.required("teachingClassId");
        String state = call.str("state");
        List<Data.Live> found = new ArrayList<>();
        for (Data.Live live : call.data().lives) {
            if (live.teachingClassIds.contains(classId) && (state == null || state.isEmpty() || state.equals(live.state))) {
                found.add(live);
            }
        }
        found.sort(Comparator.comparingLong((Data.Live l) -> l.createTime).reversed());
        List<Live> page = new ArrayList<>();
        for (Data.Live l : call.page(found, 10)) {
            page.add(new Live(l.liveId, l.createUserId, DiscussMethods.nickname(call, l.createUserId), l.title,
                    l.remark, l.state, l.startTime, l.endTime, l.createTime, l.updateTime, call.url(l.cover),
                    l.chatRoomId, l.avRoomId, l.hostUserId, DiscussMethods.nickname(call, l.hostUserId), l.roomType,
                    l.recordVideoIds));
        }
        return new LivePage(found.size(), page);
    }

    /** ak -> UserSig: a new signature for the user's IM login. */
    static Object createUserSig(Rpc.Call call) {
        Data.User user = call.user();
        long now = System.currentTimeMillis();
        return new UserSig(user.userId + "." + call.store.randomHex(24), now, now, USER_SIG_SECONDS);
    }

    /** ak, videoIds -> VideoList: the stored videos among the ids, in the ids' order. */
    static Object videosByIds(Rpc.Call call) {
        call.user();
        List<ResourceMethods.Video> list = new ArrayList<>();
        JsonElement ids = call.params.get("videoIds");
        for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray() : new JsonArray()) {
            for (Data.Video v : call.data().videos) {
                if (v.videoId.equals(id.getAsString())) {
                    list.add(new ResourceMethods.Video(v.videoId, v.videoName, v.videoId, 0, v.duration, "v",
                            v.createTime, v.intro, call.url(v.imageUrl), v.authName, v.source, v.organId));
                }
            }
        }
        return new VideoList(list);
    }
}
