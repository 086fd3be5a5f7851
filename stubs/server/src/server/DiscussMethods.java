package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.ToLongFunction;

/**
 * Class discussions (api/DiscussApi): a teacher starts, lists, ends and deletes them; replies are
 * pulled around an anchor reply, posted with an image (multipart) and deleted by their owner.
 * Uploaded images are kept in memory and served over HTTP under IMAGE_PATH.
 */
final class DiscussMethods {
    /** Where uploaded images are served (GET IMAGE_PATH + id). */
    static final String IMAGE_PATH = "/uploads/";
    /** The multipart field the app sends a file in. */
    private static final String FILE_PART = "upload.files";
    static final String NOT_OWNER = "2701";
    static final String NOT_FOUND = "2702";
    static final String DISCUSS_ENDED = "2703";

    private DiscussMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("discuss.list.by.teacher", DiscussMethods::listByTeacher);
        methods.put("discuss.detail.get", DiscussMethods::detail);
        methods.put("discuss.add.by.teacher", DiscussMethods::addByTeacher);
        methods.put("discuss.delete.by.owner", DiscussMethods::deleteByOwner);
        methods.put("discuss.end.by.owner", DiscussMethods::endByOwner);
        methods.put("discuss.pull.reply", DiscussMethods::pullReply);
        methods.put("discuss.reply", DiscussMethods::reply);
        methods.put("discuss.delete.reply.by.owner", DiscussMethods::deleteReply);
    }

    /** AvatarInfo: the image's addresses (no separate thumbnail here). */
    record Media(String bak, String large, String thumbnail) {
    }

    /** SubjectSetInfo. */
    record SubjectSet(int subjectId, List<Integer> chapterSectionIds, List<Integer> knowPointIds) {
    }

    /** DiscussInfo. */
    record Discuss(String discussId, String state, long createUserId, String createUserNickname, String content,
                   List<Media> multimedia, long lastReplyTime, long createTime, int replySum, SubjectSet subject) {
    }

    /** DiscussReplyInfo. */
    record Reply(String replyId, String content, long replyUserId, String replyUserNickname, long replyTime,
                 List<Media> multimedia) {
    }

    record DiscussList(int total, List<Discuss> list) {
    }

    record ReplyList(long minInterval, int total, List<Reply> list) {
    }

    record Id(String id) {
    }

    record State(boolean state) {
    }

    /** ak, teachingClassId, subjectId?, createUserId?, pageNum, pageSize -> the class's discussions, newest first. */
    static Object listByTeacher(Rpc.Call call) {
        call.user();
        String classId = call.required("teachingClassId");
        int subjectId = call.intParam("subjectId", -1);
        long createUserId = call.longParam("createUserId", -1);
        List<Discuss> list = new ArrayList<>();
        for (Data.Discuss d : call.data().discusses) {
            if (d.teachingClassId.equals(classId) && (subjectId < 0 || d.subject.subjectId == subjectId)
                    && (createUserId < 0 || d.createUserId == createUserId)) {
                list.add(view(call, d));
            }
        }
        list.sort((a, b) -> Long.compare(b.createTime(), a.createTime()));
        return new DiscussList(list.size(), call.page(list, 20));
    }

    /** ak, teachingClassId, discussId -> the discussion. */
    static Object detail(Rpc.Call call) {
        call.user();
        return view(call, discuss(call));
    }

    /** ak, teachingClassId, content, subject (JSON), studentUserIds (JSON)?, upload.files? -> its id. */
    static Object addByTeacher(Rpc.Call call) {
        Data.User user = call.user();
        String classId = call.required("teachingClassId");
        if (call.data().teachingClasses.stream().noneMatch(c -> c.teachingClassId.equals(classId))) {
            throw new Rpc.Error(NOT_FOUND, "班级不存在");
        }
        Data.Discuss d = new Data.Discuss();
        d.discussId = call.store.randomHex(8);
        d.teachingClassId = classId;
        d.createUserId = user.userId;
        d.content = call.required("content");
        d.state = "v";
        d.subject = call.params.has("subject") ? new Gson().fromJson(call.params.get("subject"), Data.SubjectSet.class) : null;
        if (d.subject == null || d.subject.subjectId <= 0) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "缺少参数: subject");
        }
        JsonElement students = call.params.get("studentUserIds");
        if (students != null && students.isJsonArray()) {
            for (JsonElement id : students.getAsJsonArray()) {
                d.studentUserIds.add(id.getAsLong());
            }
        }
        d.image = saveImage(call);
        d.createTime = System.currentTimeMillis();
        call.data().discusses.add(d);
        return new Id(d.discussId);
    }

    /** ak, discussId -> state; only its creator deletes a discussion. */
    static Object deleteByOwner(Rpc.Call call) {
        Data.Discuss d = ownDiscuss(call);
        call.data().discusses.remove(d);
        return new State(true);
    }

    /** ak, discussId -> state; only its creator ends a discussion, which then takes no reply. */
    static Object endByOwner(Rpc.Call call) {
        ownDiscuss(call).state = "e";
        return new State(true);
    }

    /**
     * ak, discussId, pageSize, replyId?, direct? -> replies, newest first: without replyId the
     * newest page; "u" the page older than replyId; "d" the replies newer than replyId (at most
     * pageSize, those next to it). minInterval is how long the app waits at least between polls.
     */
    static Object pullReply(Rpc.Call call) {
        call.user();
        Data.Discuss d = discuss(call);
        int pageSize = Math.max(1, call.intParam("pageSize", 20));
        String anchor = call.str("replyId");
        List<Data.DiscussReply> replies = d.replies;
        int from = Math.max(0, replies.size() - pageSize);
        int to = replies.size();
        if (anchor != null && !anchor.isEmpty()) {
            int at = -1;
            for (int i = 0; i < replies.size(); i++) {
                if (replies.get(i).replyId.equals(anchor)) {
                    at = i;
                }
            }
            if (at < 0) {
                from = to = 0;
            } else if ("d".equals(call.str("direct"))) {
                from = at + 1;
                to = Math.min(replies.size(), at + 1 + pageSize);
            } else {
                from = Math.max(0, at - pageSize);
                to = at;
            }
        }
        List<Reply> list = new ArrayList<>();
        for (Data.DiscussReply r : replies.subList(from, to)) {
            list.add(new Reply(r.replyId, r.content, r.replyUserId, nickname(call, r.replyUserId), r.replyTime,
                    media(call, r.image)));
        }
        Collections.reverse(list);
        return new ReplyList(call.data().discussPullMinInterval, replies.size(), list);
    }

    /** ak, discussId, replyContent, upload.files? -> state; an ended discussion takes no reply. */
    static Object reply(Rpc.Call call) {
        Data.User user = call.user();
        Data.Discuss d = discuss(call);
        if ("e".equals(d.state)) {
            throw new Rpc.Error(DISCUSS_ENDED, "讨论已结束，不能回复");
        }
        Data.DiscussReply r = new Data.DiscussReply();
        r.replyId = call.store.randomHex(8);
        r.replyUserId = user.userId;
        r.content = call.required("replyContent");
        r.image = saveImage(call);
        r.replyTime = System.currentTimeMillis();
        d.replies.add(r);
        return new State(true);
    }

    /** ak, discussId, replyId -> state; only its writer deletes a reply. */
    static Object deleteReply(Rpc.Call call) {
        call.user();
        return deleteOwn(call, discuss(call).replies, call.required("replyId"), r -> r.replyId, r -> r.replyUserId, "回复");
    }

    /** Removes the item with the id from the list (a reply, an answer); only its writer may. */
    static <T> State deleteOwn(Rpc.Call call, List<T> items, String id, Function<T, String> idOf,
                               ToLongFunction<T> writerOf, String what) {
        Data.User user = call.user();
        for (T item : items) {
            if (idOf.apply(item).equals(id)) {
                if (writerOf.applyAsLong(item) != user.userId) {
                    throw new Rpc.Error(NOT_OWNER, "只能删除自己的" + what);
                }
                items.remove(item);
                return new State(true);
            }
        }
        throw new Rpc.Error(NOT_FOUND, what + "不存在");
    }

    private static Data.Discuss discuss(Rpc.Call call) {
        String id = call.required("discussId");
        for (Data.Discuss d : call.data().discusses) {
            if (d.discussId.equals(id)) {
                return d;
            }
        }
        throw new Rpc.Error(NOT_FOUND, "讨论不存在");
    }

    private static Data.Discuss ownDiscuss(Rpc.Call call) {
        Data.User user = call.user();
        Data.Discuss d = discuss(call);
        if (d.createUserId != user.userId) {
            throw new Rpc.Error(NOT_OWNER, "只能操作自己发起的讨论");
        }
        return d;
    }

    private static Discuss view(Rpc.Call call, Data.Discuss d) {
        long last = d.replies.isEmpty() ? 0 : d.replies.get(d.replies.size() - 1).replyTime;
        return new Discuss(d.discussId, d.state, d.createUserId, nickname(call, d.createUserId), d.content,
                media(call, d.image), last, d.createTime, d.replies.size(), subjectSet(d.subject));
    }

    static SubjectSet subjectSet(Data.SubjectSet s) {
        return s == null ? null : new SubjectSet(s.subjectId, s.chapterSectionIds, s.knowPointIds);
    }

    static String nickname(Rpc.Call call, long userId) {
        Data.User user = call.store.user(userId);
        return user == null ? null : user.nickname;
    }

    /** The image's addresses, or an empty list. */
    static List<Media> media(Rpc.Call call, String image) {
        List<Media> list = new ArrayList<>();
        if (image != null) {
            String url = call.url(image);
            list.add(new Media(url, url, url));
        }
        return list;
    }

    /** Stores the call's uploaded image and returns its path, or null when it sent none. */
    static String saveImage(Rpc.Call call) {
        Rpc.Upload upload = call.files.get(FILE_PART);
        if (upload == null || upload.bytes.length == 0) {
            return null;
        }
        String path = IMAGE_PATH + call.store.randomHex(8) + ".jpg";
        call.data().images.put(path, upload);
        return path;
    }

    /** GET of an uploaded image. */
    static void serveImage(Store store, HttpExchange exchange) throws IOException {
        try {
            Rpc.Upload upload;
            synchronized (store) {
                upload = store.data.images.get(exchange.getRequestURI().getPath());
            }
            SchoolServer.log("GET " + exchange.getRequestURI().getPath() + (upload == null ? " -> not found" : " -> ok"));
            if (upload == null) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
            exchange.sendResponseHeaders(200, upload.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(upload.bytes);
            }
        } finally {
            exchange.close();
        }
    }
}
