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
    // ---- class feed: banners, messages to users and their read state, class students
    // (students are TeachingClass.studentUserIds)
    List<Banner> banners = new ArrayList<>();
    List<Message> messages = new ArrayList<>();
    List<MessageType> messageTypes = new ArrayList<>();

    /** A banner at a position of the app's pages (e.g. app_teaching_class_index_student); organId null: every organ. */
    static final class Banner {
        String organId;
        String position;
        String imgUrl;
        String redirectUrl;
    }

    /**
     * A message to users. messageType as the app reads it: 1 homework, 2 exam, 3 resource, 4 Q&A,
     * 5 discussion, 6 live, 7 attendance, 8 notification. states holds each receiver's user id with
     * that user's state ("u" unread, "r" read).
     */
    static final class Message {
        String messageId;
        String messageType;
        String messageType2nd;
        long createUserId;
        String sender;
        String text;
        String info;
        Map<String, Object> extraParams;
        List<String> teachingClassIds = new ArrayList<>();
        Map<Long, String> states = new java.util.LinkedHashMap<>();
        long createTime;
        long updateTime;
    }

    /** The name of a message type (message.user.unread.count). */
    static final class MessageType {
        String messageType;
        String typeName;
    }

    List<Lesson> lessons = new ArrayList<>();
    List<Attendance> attendances = new ArrayList<>();

    /** A weekly lesson of a class's timetable: weekDay 0 Sunday .. 6 Saturday, times HH:mm, within its cycle. */
    static final class Lesson {
        String lessonId;
        String teachingClassId;
        long teacherUserId;
        String location;
        int weekDay;
        String beginTime;
        String endTime;
        long cycleStartTime;
        long cycleEndTime;
    }

    /**
     * The attendance of one lesson (scheduleId is its Lesson) on one day: each student's state,
     * "at" present, "ab" absent, "la" late, "le" on leave; none yet while it is not taken.
     */
    static final class Attendance {
        String attId;
        String teachingClassId;
        String scheduleId;
        String attName;
        long attTime;
        Map<Long, String> states = new java.util.LinkedHashMap<>();
    }

    // ---- lives and their recorded videos
    List<Live> lives = new ArrayList<>();

    /** A live of some classes; state "v" not begun, "s" soon, "i" on air, "e" ended. */
    static final class Live {
        String liveId;
        String title;
        String remark;
        String state;
        List<String> teachingClassIds = new ArrayList<>();
        long createUserId;
        long hostUserId;
        long startTime;
        long endTime;
        long createTime;
        long updateTime;
        String cover;
        String chatRoomId;
        int avRoomId;
        String roomType;
        /** The videos recorded from an ended live (videos). */
        List<String> recordVideoIds = new ArrayList<>();
    }

    // ---- class resources, videos and files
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

    // ---- Exams: chapters / knowledge tree, questions, papers, published jobs, students' answers

    List<Knowledge> knowledges = new ArrayList<>();
    List<Question> questions = new ArrayList<>();
    List<Paper> papers = new ArrayList<>();
    List<Job> jobs = new ArrayList<>();
    List<AnswerCard> answerCards = new ArrayList<>();
    List<QuestionMark> questionCollects = new ArrayList<>();
    List<QuestionMark> questionNotes = new ArrayList<>();

    /** A node of a subject's knowledge tree: chapter (type 1) or section (type 2); parentId 0 at the top. */
    static final class Knowledge {
        int knowledgeId;
        String name;
        int type;
        int subjectId;
        int parentId;
        int sequence;
        String state;
    }

    /** A question; objective ones are scored by comparing answerSet with rightAnswer. */
    static final class Question {
        String questionId;
        int subjectId;
        /** A code of questionTypes. */
        String questionType;
        String content;
        List<Option> optionSet = new ArrayList<>();
        String rightAnswer;
        String analysis;
        /** "l" easy, "m" medium, "h" hard. */
        String difficultyType;
        double difficultyFactor;
        /** "1" the platform's question bank, "0" a teacher's own (createUserId). */
        String source;
        long createUserId;
        int chapterId;
        int sectionId;
        String state;
    }

    static final class Option {
        String letter;
        String content;
    }

    /** A paper: its questions with their scores, and the teachers who collected it. */
    static final class Paper {
        String paperId;
        String paperName;
        int subjectId;
        long createUserId;
        long createTime;
        List<PaperQuestion> questions = new ArrayList<>();
        List<Long> collectUserIds = new ArrayList<>();
    }

    static final class PaperQuestion {
        String questionId;
        double score;
    }

    /** A job published to classes: homework ("h") or exam ("e"); state "i" draft, "p" published, "e" ended. */
    static final class Job {
        String jobId;
        String paperId;
        String jobName;
        String useFor;
        int subjectId;
        /** "0" picked questions, "1" a collected paper, "2" a random paper. */
        String publishType;
        String remark;
        String state;
        List<String> classIds = new ArrayList<>();
        long createUserId;
        long createTime;
        long updateTime;
        long startTime;
        long endTime;
        long limitTime;
        long publishAnswerTime;
        /** 1 once the teacher has said marking is complete (teacher.job.annotation.complete). */
        int annotationComplete;
    }

    /** One student's answers to a job; state "s" submitted, "a" still answering. */
    static final class AnswerCard {
        String cardId;
        String jobId;
        String classId;
        long studentUserId;
        String state;
        long startTime;
        long submitTime;
        List<Answer> answers = new ArrayList<>();
    }

    /** A student's answer; score and annotation are the teacher's marking of a subjective question. */
    static final class Answer {
        String questionId;
        String answerSet;
        Double score;
        String annotation;
    }

    /** A question a user collected (content null) or wrote a note on (content the note). */
    static final class QuestionMark {
        long userId;
        String questionId;
        String useRange;
        String content;
        long createTime;
    }

    // ---- discussions and Q&A: discussions with replies, students' questions with answers

    /** Milliseconds the app waits at least between two discuss.pull.reply polls. */
    long discussPullMinInterval = 2000;
    List<Discuss> discusses = new ArrayList<>();
    List<QaQuestion> qaQuestions = new ArrayList<>();
    /** Uploaded images by path (DiscussMethods.IMAGE_PATH + id), served over HTTP; kept in memory only. */
    transient Map<String, Rpc.Upload> images = new java.util.HashMap<>();

    /** The subject, chapters and knowledge points a discussion or question is about. */
    static final class SubjectSet {
        int subjectId;
        List<Integer> chapterSectionIds;
        List<Integer> knowPointIds;
    }

    static final class Discuss {
        String discussId;
        String teachingClassId;
        long createUserId;
        String content;
        /** "v" going on, "e" ended. */
        String state;
        SubjectSet subject;
        /** The students taking part; empty: the whole class. */
        List<Long> studentUserIds = new ArrayList<>();
        /** Path of its image, or null. */
        String image;
        long createTime;
        List<DiscussReply> replies = new ArrayList<>();
    }

    static final class DiscussReply {
        String replyId;
        long replyUserId;
        String content;
        String image;
        long replyTime;
    }

    static final class QaQuestion {
        String questionId;
        String teachingClassId;
        long createUserId;
        String content;
        String image;
        SubjectSet subject;
        boolean teacherAnswerOnly;
        int visitNum;
        long createTime;
        List<QaAnswer> answers = new ArrayList<>();
    }

    static final class QaAnswer {
        String answerId;
        long answerUserId;
        String content;
        String image;
        long answerTime;
    }

    // ---- Publishing: paper templates and the teachers' temporary question lists

    List<PaperTemplate> paperTemplates = new ArrayList<>();
    List<TempQuestions> tempQuestions = new ArrayList<>();

    /** A teacher's paper template for a subject: how many questions of each type, at what score each. */
    static final class PaperTemplate {
        String paperTemplateId;
        long createUserId;
        int subjectId;
        String templateName;
        long createTime;
        long updateTime;
        long duration;
        /** 1 for the subject's default template (papertemplate.get). */
        int isDefault;
        List<TemplateItem> template = new ArrayList<>();
    }

    static final class TemplateItem {
        String questionType;
        int count;
        double score;
    }

    /** The questions a teacher has picked so far for a subject (teacher.job.questions.temp.*). */
    static final class TempQuestions {
        long userId;
        int subjectId;
        List<String> questionIds = new ArrayList<>();
    }
}
