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

    // ---- Exams (issue 7): chapters / knowledge tree, questions, papers, published jobs, students' answers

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

    // ---- Publishing (issue 8): paper templates and the teachers' temporary question lists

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
