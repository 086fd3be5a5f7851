package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class resources (api/TeachingClassApi), videos (api/VideoApi) and files (api/FileApi): a
 * teacher's own resources, those given to a class, play and file addresses; and the files
 * themselves, served from stubs/server/files under /files/ with Range requests.
 */
final class ResourceMethods {
    static final String FILES_PATH = "/files/";
    private static final String FILES_DIR = "stubs/server/files";
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private ResourceMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("teaching.class.resource.list.for.teacher", ResourceMethods::listForClass);
        methods.put("teaching.class.resource.delete.by.teacher", ResourceMethods::delete);
        methods.put("teaching.class.resource.list.for.teacher.self", ResourceMethods::listSelf);
        methods.put("teaching.class.resource.allocate.by.teacher", ResourceMethods::allocate);
        methods.put("file.info.get", ResourceMethods::fileInfo);
        methods.put("video.playInfo.get", ResourceMethods::playInfo);
        methods.put("video.info.list", ResourceMethods::videoInfoList);
    }

    /** ClassResourceBean. */
    record ClassResource(String contentId, String contentName, String contentType, String fType, String organId,
                         List<Integer> subjectIds, String authorName, long createUserId, long createTime,
                         long updateTime, long duration) {
    }

    /** ResultClassResource.Result. */
    record Page(int total, List<ClassResource> list) {
    }

    /** FileInfoBean (contentType is always "f"). */
    record FileInfo(String fileId, String fileName, String fType, String fileType, String accessUrl,
                    String meSignature, String previewUrl, String pptImageUrl, long fileSize, String state,
                    long createUserId, long createTime, long updateTime, long serverTime) {
    }

    /** ResultPlayInfo.PlaySet: 20 is the standard definition the app plays. */
    record PlaySet(int definition, String url) {
    }

    /** ResultPlayInfo.Result. */
    record PlayInfo(String videoName, String videoId, long duration, List<PlaySet> playSet) {
    }

    /** VideoBean. */
    record Video(String videoId, String videoName, String fileId, long fileSize, long duration, String state,
                 long createTime, String intro, String imageUrl, String authName, String source, String organId) {
    }

    /** ResultVideoInfoList.VideoCourse and TeacherResource, and its Result. */
    record Category(String category, List<Video> list) {
    }

    record Teacher(String imageUrl, String name, String profile) {
    }

    record VideoInfoList(List<Category> list, List<Teacher> teacherResource) {
    }

    /** ak, classId, subjectId?, type[], pageNum, pageSize -> Page: the class's resources of those types. */
    static Object listForClass(Rpc.Call call) {
        call.user();
        String classId = call.required("classId");
        int subjectId = call.intParam("subjectId", 0);
        List<String> types = call.strings("type");
        List<ClassResource> found = new ArrayList<>();
        for (Data.ClassResource given : call.data().classResources) {
            Data.Resource r = resource(call, given.contentId);
            if (r != null && given.teachingClassId.equals(classId) && (subjectId <= 0 || given.subjectId == subjectId)
                    && (types.isEmpty() || types.contains(r.contentType)) && !contains(found, r.contentId)) {
                found.add(view(call, r));
            }
        }
        return new Page(found.size(), call.page(found, 20));
    }

    /** ak, teachingClassId, subjectId (0 or less: any), contentId -> State; the class no longer has it. */
    static Object delete(Rpc.Call call) {
        call.user();
        String classId = call.required("teachingClassId");
        String contentId = call.required("contentId");
        int subjectId = call.intParam("subjectId", 0);
        boolean removed = call.data().classResources.removeIf(given -> given.teachingClassId.equals(classId)
                && given.contentId.equals(contentId) && (subjectId <= 0 || given.subjectId == subjectId));
        if (!removed) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "班级没有该资源");
        }
        return new AccountMethods.State(true);
    }

    /**
     * ak, organId, exceptTeachingClassId, subjectIds[], contentTypes[], pageNum, pageSize -> Page:
     * the user's own resources of those subjects and types that the class does not have yet.
     */
    static Object listSelf(Rpc.Call call) {
        Data.User user = call.user();
        String exceptClassId = call.str("exceptTeachingClassId");
        List<String> subjectIds = call.strings("subjectIds");
        List<String> types = call.strings("contentTypes");
        List<ClassResource> found = new ArrayList<>();
        for (Data.Resource r : call.data().resources) {
            boolean subject = subjectIds.isEmpty();
            for (Integer id : r.subjectIds) {
                subject |= subjectIds.contains(String.valueOf(id));
            }
            if (r.createUserId == user.userId && subject && (types.isEmpty() || types.contains(r.contentType))
                    && !given(call, exceptClassId, r.contentId)) {
                found.add(view(call, r));
            }
        }
        return new Page(found.size(), call.page(found, 20));
    }

    /** ak, teachingClassId, subjectId, contentIds[] -> State: the user's resources are given to the class. */
    static Object allocate(Rpc.Call call) {
        Data.User user = call.user();
        String classId = call.required("teachingClassId");
        int subjectId = call.intParam("subjectId", 0);
        List<String> contentIds = call.strings("contentIds");
        if (contentIds.isEmpty()) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "请选择资源");
        }
        for (String contentId : contentIds) {
            Data.Resource r = resource(call, contentId);
            if (r == null || r.createUserId != user.userId) {
                throw new Rpc.Error(Rpc.BAD_PARAM, "没有该资源: " + contentId);
            }
        }
        for (String contentId : contentIds) {
            if (!given(call, classId, contentId)) {
                Data.ClassResource given = new Data.ClassResource();
                given.teachingClassId = classId;
                given.subjectId = subjectId;
                given.contentId = contentId;
                given.createTime = System.currentTimeMillis();
                call.data().classResources.add(given);
            }
        }
        return new AccountMethods.State(true);
    }

    /** ak, fileId -> FileInfo with the file's address, signed for the user, and its page images. */
    static Object fileInfo(Rpc.Call call) {
        call.user();
        String fileId = call.required("fileId");
        for (Data.FileItem f : call.data().files) {
            if (f.fileId.equals(fileId)) {
                String url = call.url(FILES_PATH + f.path);
                return new FileInfo(f.fileId, f.fileName, f.fileType, f.fileType, url,
                        Store.md5Hex(f.fileId + ":" + call.ak()), url,
                        f.pageImagesPath == null ? null : call.url(FILES_PATH + f.pageImagesPath), size(f.path), "v",
                        f.createUserId, f.createTime, f.createTime, System.currentTimeMillis());
            }
        }
        throw new Rpc.Error(Rpc.BAD_PARAM, "文件不存在");
    }

    /** ak, videoId, videoCourseId? -> PlayInfo: the video's address. */
    static Object playInfo(Rpc.Call call) {
        call.user();
        Data.Video v = video(call, call.required("videoId"));
        if (v == null) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "视频不存在");
        }
        return new PlayInfo(v.videoName, v.videoId, v.duration, List.of(new PlaySet(20, call.url(FILES_PATH + v.path))));
    }

    /** ak, videoCourseId -> VideoInfoList: the course's videos by category and its teachers. */
    static Object videoInfoList(Rpc.Call call) {
        call.user();
        String courseId = call.required("videoCourseId");
        for (Data.VideoCourse course : call.data().videoCourses) {
            if (course.videoCourseId.equals(courseId)) {
                List<Category> list = new ArrayList<>();
                for (Data.CourseCategory c : course.categories) {
                    List<Video> videos = new ArrayList<>();
                    for (String videoId : c.videoIds) {
                        Data.Video v = video(call, videoId);
                        videos.add(new Video(v.videoId, v.videoName, v.videoId, size(v.path), v.duration, "v",
                                v.createTime, v.intro, call.url(v.imageUrl), v.authName, v.source, v.organId));
                    }
                    list.add(new Category(c.category, videos));
                }
                List<Teacher> teachers = new ArrayList<>();
                for (Data.CourseTeacher t : course.teachers) {
                    teachers.add(new Teacher(call.url(t.imageUrl), t.name, t.profile));
                }
                return new VideoInfoList(list, teachers);
            }
        }
        throw new Rpc.Error(Rpc.BAD_PARAM, "课程不存在");
    }

    private static ClassResource view(Rpc.Call call, Data.Resource r) {
        String fType = null;
        long duration = 0;
        for (Data.FileItem f : call.data().files) {
            if (f.fileId.equals(r.contentId)) {
                fType = f.fileType;
            }
        }
        Data.Video v = video(call, r.contentId);
        if (v != null) {
            fType = "video";
            duration = v.duration;
        }
        return new ClassResource(r.contentId, r.contentName, r.contentType, fType, r.organId, r.subjectIds,
                r.authorName, r.createUserId, r.createTime, r.updateTime, duration);
    }

    private static boolean contains(List<ClassResource> list, String contentId) {
        for (ClassResource r : list) {
            if (r.contentId().equals(contentId)) {
                return true;
            }
        }
        return false;
    }

    private static boolean given(Rpc.Call call, String classId, String contentId) {
        for (Data.ClassResource given : call.data().classResources) {
            if (given.teachingClassId.equals(classId) && given.contentId.equals(contentId)) {
                return true;
            }
        }
        return false;
    }

    private static Data.Resource resource(Rpc.Call call, String contentId) {
        for (Data.Resource r : call.data().resources) {
            if (r.contentId.equals(contentId)) {
                return r;
            }
        }
        return null;
    }

    private static Data.Video video(Rpc.Call call, String videoId) {
        for (Data.Video v : call.data().videos) {
            if (v.videoId.equals(videoId)) {
                return v;
            }
        }
        return null;
    }

    private static long size(String path) {
        try {
            return Files.size(Paths.get(FILES_DIR, path));
        } catch (IOException e) {
            return 0;
        }
    }

    /** Serves stubs/server/files under /files/: GET or HEAD, whole or from a "bytes=a-[b]" Range (206). */
    static void serveFiles(HttpServer http) {
        http.createContext(FILES_PATH, ResourceMethods::serve);
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(FILES_PATH.length());
            Path dir = Paths.get(FILES_DIR).toAbsolutePath().normalize();
            Path file = dir.resolve(name).normalize();
            String range = exchange.getRequestHeaders().getFirst("Range");
            SchoolServer.log("GET " + FILES_PATH + name + (range == null ? "" : " Range " + range));
            if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] bytes = Files.readAllBytes(file);
            int from = 0;
            int to = bytes.length - 1;
            int status = 200;
            Matcher m = range == null ? null : RANGE.matcher(range.trim());
            if (m != null && m.matches()) {
                from = Integer.parseInt(m.group(1));
                if (!m.group(2).isEmpty()) {
                    to = Math.min(to, Integer.parseInt(m.group(2)));
                }
                if (from > to) {
                    exchange.getResponseHeaders().set("Content-Range", "bytes */" + bytes.length);
                    exchange.sendResponseHeaders(416, -1);
                    return;
                }
                status = 206;
                exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
            }
            exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
            exchange.getResponseHeaders().set("Content-Type", contentType(name));
            boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
            exchange.sendResponseHeaders(status, head ? -1 : to - from + 1);
            if (!head) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes, from, to - from + 1);
                }
            }
        } finally {
            exchange.close();
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".pdf")) {
            return "application/pdf";
        } else if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".zip")) {
            return "application/zip";
        } else if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }
}
