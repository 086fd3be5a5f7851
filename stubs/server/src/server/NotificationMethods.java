package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Notifications (api/MessageApi): one message's detail, the notifications a teacher published, and
 * publishing one to chosen classes. Built on MessageMethods' messages and read states.
 */
final class NotificationMethods {
    static final String NOTIFICATION = "8";

    private NotificationMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("message.user.detail", NotificationMethods::detail);
        methods.put("message.user.list.for.teacher", NotificationMethods::listForTeacher);
        methods.put("message.user.push", NotificationMethods::push);
    }

    /** ResultMessagePush.Result. */
    record Pushed(String id) {
    }

    /** ak, messageId -> Message: a message the user received or sent, with the user's state. */
    static Object detail(Rpc.Call call) {
        Data.User user = call.user();
        String messageId = call.required("messageId");
        for (Data.Message m : call.data().messages) {
            if (m.messageId.equals(messageId) && (m.states.containsKey(user.userId) || m.createUserId == user.userId)) {
                return MessageMethods.view(call, m, user);
            }
        }
        throw new Rpc.Error(Rpc.BAD_PARAM, "消息不存在");
    }

    /**
     * ak, createUserId, pageNum, pageSize -> MessageList: the notifications of every class of that
     * teacher, those it published and those it received, newest first.
     */
    static Object listForTeacher(Rpc.Call call) {
        Data.User user = call.user();
        long createUserId = call.longParam("createUserId", user.userId);
        List<Data.Message> found = new ArrayList<>();
        for (Data.Message m : call.data().messages) {
            if (NOTIFICATION.equals(m.messageType) && (m.createUserId == createUserId || m.states.containsKey(createUserId))) {
                found.add(m);
            }
        }
        found.sort(Comparator.comparingLong((Data.Message m) -> m.createTime).reversed());
        List<MessageMethods.Message> list = new ArrayList<>();
        for (Data.Message m : call.page(found, 10)) {
            list.add(MessageMethods.view(call, m, user));
        }
        return new MessageMethods.MessageList(found.size(), list);
    }

    /**
     * ak, text (title), info (body), teachingClassIds -> Pushed: a notification to the classes the
     * user teaches among them; their students and other teachers receive it unread.
     */
    static Object push(Rpc.Call call) {
        Data.User user = call.user();
        String text = call.required("text").trim();
        String info = call.required("info");
        JsonElement ids = call.params.get("teachingClassIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "缺少参数: teachingClassIds");
        }
        Data.Message m = new Data.Message();
        m.states = new LinkedHashMap<>();
        for (JsonElement id : ids.getAsJsonArray()) {
            Data.TeachingClass c = taught(call, user, id.getAsString());
            m.teachingClassIds.add(c.teachingClassId);
            for (Long student : c.studentUserIds) {
                m.states.put(student, MessageMethods.UNREAD);
            }
            for (Data.ClassSubject s : c.subjects) {
                if (s.teacherUserId != user.userId) {
                    m.states.put(s.teacherUserId, MessageMethods.UNREAD);
                }
            }
        }
        long max = 0;
        for (Data.Message other : call.data().messages) {
            max = Math.max(max, Long.parseLong(other.messageId));
        }
        m.messageId = String.valueOf(max + 1);
        m.messageType = NOTIFICATION;
        m.createUserId = user.userId;
        m.sender = user.nickname;
        m.text = text;
        m.info = info;
        m.extraParams = new LinkedHashMap<>();
        m.extraParams.put("teachingClassId", m.teachingClassIds.get(0));
        m.createTime = System.currentTimeMillis();
        m.updateTime = m.createTime;
        call.data().messages.add(m);
        return new Pushed(m.messageId);
    }

    /** The class of that id where the user teaches; else BAD_PARAM. */
    private static Data.TeachingClass taught(Rpc.Call call, Data.User user, String classId) {
        for (Data.TeachingClass c : call.data().teachingClasses) {
            for (Data.ClassSubject s : c.subjects) {
                if (c.teachingClassId.equals(classId) && s.teacherUserId == user.userId) {
                    return c;
                }
            }
        }
        throw new Rpc.Error(Rpc.BAD_PARAM, "不是您任教的班级: " + classId);
    }
}
