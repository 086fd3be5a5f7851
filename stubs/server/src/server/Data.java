package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The server's stored data, read with Gson from stubs/server/data.json; field names are those of
 * the file. Methods change it in memory only, so every start begins from the file again.
 */
final class Data {
    List<EduType> eduTypes = new ArrayList<>();
    List<Province> provinces = new ArrayList<>();
    List<School> schools = new ArrayList<>();
    List<Cert> certs = new ArrayList<>();
    List<Subject> subjects = new ArrayList<>();
    List<QuestionType> questionTypes = new ArrayList<>();
    List<User> users = new ArrayList<>();
    List<TeachingClass> teachingClasses = new ArrayList<>();
    List<ClientVersion> clientVersions = new ArrayList<>();
    List<Device> devices = new ArrayList<>();
    List<Feedback> feedbacks = new ArrayList<>();

    /** An education type (the register screen's tabs): 0 basic, 1 vocational. */
    static final class EduType {
        int eduType;
        String name;
    }

    static final class Province {
        int regionNo;
        String provinceName;
        List<City> citys = new ArrayList<>();
    }

    static final class City {
        int regionNo;
        String cityName;
    }

    static final class School {
        long schoolId;
        String name;
        int eduType;
        int provinceCode;
        int cityCode;
        String tel;
        String address;
        /** Logo paths by size ("100*100"); a path is made absolute against the request's host. */
        Map<String, String> logo;
    }

    /** A certificate (course of study) grouping subjects, e.g. 高中. */
    static final class Cert {
        int certId;
        String certName;
        int eduType;
    }

    static final class Subject {
        int subjectId;
        String subjectName;
        int certId;
        /** Codes of the question types the subject uses (see questionTypes). */
        List<String> questionTypes = new ArrayList<>();
    }

    static final class QuestionType {
        String questionType;
        String questionTypeName;
        /** "1" objective, "0" subjective. */
        String objectively;
        /** Greater than 1 when the question is answered in the app. */
        int answerClient;
    }

    /** Teachers ("t", or "it" when self-registered) and students ("s"). */
    static final class User {
        long userId;
        String loginId;
        String mobile;
        /** MD5 hex of the password, as the app's CommonUtils.hashString makes it. */
        String passwordMd5;
        String role;
        String userType;
        String nickname;
        String sex;
        String email;
        String birthday;
        String userSno;
        int eduType;
        int certId;
        int provinceCode;
        int cityCode;
        /** Set when schoolName is one of the stored schools. */
        Long schoolId;
        String schoolName;
        String collegeName;
        List<String> tags = new ArrayList<>();
        long startTime;
        long endTime;
        long createTime;
    }

    static final class TeachingClass {
        String teachingClassId;
        String teachingClassName;
        /** "v" valid. */
        String state;
        String appId;
        String organId;
        long createUserId;
        long createTime;
        long updateTime;
        long startTime;
        long endTime;
        String inviteCode;
        List<ClassSubject> subjects = new ArrayList<>();
        List<Long> studentUserIds = new ArrayList<>();
    }

    /** A subject taught in a class and the teacher teaching it. */
    static final class ClassSubject {
        int subjectId;
        long teacherUserId;
    }

    /** The newest build of one app type; a client below minVersion must upgrade. */
    static final class ClientVersion {
        String appType;
        String newestVersion;
        String minVersion;
        String updateUrl;
        String title;
        String memo;
    }

    /** A device registered by client.reg. */
    static final class Device {
        String deviceId;
        String deviceToken;
        String imei;
        String imsi;
        String os;
        String osVersion;
        String osSn;
        String model;
        String product;
        String appVersion;
        String mac;
        String appType;
        long regTime;
        long updateTime;
    }

    static final class Feedback {
        long feedbackId;
        long userId;
        String content;
        String appType;
        long createTime;
    }

    // ---- class resources, videos and files (issue 10)
    List<Resource> resources = new ArrayList<>();
    List<ClassResource> classResources = new ArrayList<>();
    List<FileItem> files = new ArrayList<>();
    List<Video> videos = new ArrayList<>();
    List<VideoCourse> videoCourses = new ArrayList<>();

    /**
     * A teacher's own resource: a micro-video ("v", contentId a videoId), a video course ("vc",
     * contentId a videoCourseId) or a handout ("f", contentId a fileId).
     */
    static final class Resource {
        String contentId;
        String contentName;
        String contentType;
        String organId;
        List<Integer> subjectIds = new ArrayList<>();
        String authorName;
        long createUserId;
        long createTime;
        long updateTime;
    }

    /** A resource given to a class for one of its subjects. */
    static final class ClassResource {
        String teachingClassId;
        int subjectId;
        String contentId;
        long createTime;
    }

    /** A stored file; path (and pageImagesPath, a zip of page images) is served under /files/. */
    static final class FileItem {
        String fileId;
        String fileName;
        /** pdf, word, excel, ppt, pic, video, voice, txt. */
        String fileType;
        String path;
        String pageImagesPath;
        long createUserId;
        long createTime;
    }

    static final class Video {
        String videoId;
        String videoName;
        /** Seconds. */
        long duration;
        String path;
        String intro;
        String imageUrl;
        String authName;
        String source;
        String organId;
        long createTime;
    }

    /** A video course: its videos by category, and its teachers. */
    static final class VideoCourse {
        String videoCourseId;
        List<CourseCategory> categories = new ArrayList<>();
        List<CourseTeacher> teachers = new ArrayList<>();
    }

    static final class CourseCategory {
        String category;
        List<String> videoIds = new ArrayList<>();
    }

    static final class CourseTeacher {
        String imageUrl;
        String name;
        String profile;
    }
}
