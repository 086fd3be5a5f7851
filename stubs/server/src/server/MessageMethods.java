package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The class feed (api/BannerApi, api/MessageApi): banners, the messages a user has received with
 * that user's read state, read updates and unread counts by type.
 */
final class MessageMethods {
    static final String UNREAD = "u";
    static final String READ = "r";

    private MessageMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("banner.list", MessageMethods::bannerList);
        methods.put("message.user.list", MessageMethods::messageList);
        methods.put("message.user.state.update", MessageMethods::updateState);
        methods.put("message.user.read.update.batch", MessageMethods::readBatch);
        methods.put("message.user.unread.count", MessageMethods::unreadCount);
    }

    /** BannerInfoBean. */
    record Banner(String imgUrl, String redirectUrl) {
    }

    /** ResultBannerList.Result. */
    record BannerList(List<Banner> list) {
    }

    /** ClassInfo. */
    record ClassInfo(String teachingClassId, String teachingClassName) {
    }

    /** MessageInfo: state is the calling user's. */
    record Message(String messageId, String messageType, String messageType2nd, String sender, String state,
                   String text, String info, Map<String, Object> extraParams, List<ClassInfo> classInfoList,
                   long createTime, long updateTime) {
    }

    /** ResultMessages.Result. */
    record MessageList(int total, List<Message> list) {
    }

    /** UnReadInfo. */
    record UnreadCount(String messageType, String typeName, int count) {
    }

    /** ResultUnReadCount.Result. */
    record UnreadList(List<UnreadCount> list) {
    }

    /** ResultStateInfo.Result. */
    record State(boolean state) {
    }

    /** ak, organId, position -> BannerList: the banners of the position for that organ or every organ. */
    static Object bannerList(Rpc.Call call) {
        call.user();
        String organId = call.str("organId");
        String position = call.str("position");
        List<Banner> list = new ArrayList<>();
        for (Data.Banner b : call.data().banners) {
            if ((b.organId == null || b.organId.equals(organId)) && (position == null || position.equals(b.position))) {
                list.add(new Banner(call.url(b.imgUrl), b.redirectUrl));
            }
        }
        return new BannerList(list);
    }

    /** ak, messageType?, pageNum, pageSize -> MessageList: the user's messages (of that type), newest first. */
    static Object messageList(Rpc.Call call) {
        Data.User user = call.user();
        String type = call.str("messageType");
        List<Data.Message> found = new ArrayList<>();
        for (Data.Message m : received(call, user)) {
            if (type == null || type.isEmpty() || type.equals(m.messageType)) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingLong((Data.Message m) -> m.createTime).reversed());
        List<Message> list = new ArrayList<>();
        for (Data.Message m : call.page(found, 10)) {
            list.add(view(call, m, user));
        }
        return new MessageList(found.size(), list);
    }

    /** ak, messageId, state -> State: the user's state of that message becomes the given one. */
    static Object updateState(Rpc.Call call) {
        Data.User user = call.user();
        String messageId = call.required("messageId");
        String state = call.str("state") == null ? READ : call.str("state");
        for (Data.Message m : received(call, user)) {
            if (m.messageId.equals(messageId)) {
                m.states.put(user.userId, state);
                return new State(true);
            }
        }
        throw new Rpc.Error(Rpc.BAD_PARAM, "消息不存在");
    }

    /** ak, messageType?, messageType2nd?, teachingClassId? -> State: the user's matching messages are read. */
    static Object readBatch(Rpc.Call call) {
        Data.User user = call.user();
        String type = call.str("messageType");
        String type2nd = call.str("messageType2nd");
        String classId = call.str("teachingClassId");
        for (Data.Message m : received(call, user)) {
            if ((type == null || type.equals(m.messageType)) && (type2nd == null || type2nd.equals(m.messageType2nd))
                    && (classId == null || m.teachingClassIds.contains(classId))) {
                m.states.put(user.userId, READ);
            }
        }
        return new State(true);
    }

    /** ak -> UnreadList: each message type with the number of the user's unread messages of it. */
    static Object unreadCount(Rpc.Call call) {
        Data.User user = call.user();
        List<UnreadCount> list = new ArrayList<>();
        for (Data.MessageType t : call.data().messageTypes) {
            int count = 0;
            for (Data.Message m : received(call, user)) {
                if (t.messageType.equals(m.messageType) && UNREAD.equals(m.states.get(user.userId))) {
                    count++;
                }
            }
            list.add(new UnreadCount(t.messageType, t.typeName, count));
        }
        return new UnreadList(list);
    }

    /** The messages the user is a receiver of. */
    static List<Data.Message> received(Rpc.Call call, Data.User user) {
        List<Data.Message> list = new ArrayList<>();
        for (Data.Message m : call.data().messages) {
            if (m.states.containsKey(user.userId)) {
                list.add(m);
            }
        }
        return list;
    }

    /** A stored message in the app's MessageInfo shape, with the user's state and its classes' names. */
    static Message view(Rpc.Call call, Data.Message m, Data.User user) {
        List<ClassInfo> classes = new ArrayList<>();
        for (String id : m.teachingClassIds) {
            for (Data.TeachingClass c : call.data().teachingClasses) {
                if (c.teachingClassId.equals(id)) {
                    classes.add(new ClassInfo(id, c.teachingClassName));
                }
            }
        }
        return new Message(m.messageId, m.messageType, m.messageType2nd, m.sender, m.states.get(user.userId), m.text,
                m.info, m.extraParams, classes, m.createTime, m.updateTime);
    }
}
