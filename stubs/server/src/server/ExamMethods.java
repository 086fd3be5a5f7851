package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Exams (api/ExamApi, TeacherJobApi, TeacherApi): a subject's knowledge tree and the jobs a
 * teacher published, with scores computed from the students' stored answers.
 */
final class ExamMethods {

    private ExamMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("exam.knowledgeTree.list", ExamMethods::knowledgeTree);
        methods.put("teacher.job.list", ExamMethods::jobList);
    }

    // ---- answer shapes (the app's model classes, by field name)

    /** KnowledgeBean. */
    record Knowledge(int knowledgeId, String name, int type, int parentId, int subjectId, int sequence, String state,
                     int questionSum, List<Knowledge> childList) {
    }

    /** ResultChapterList.Result. */
    record KnowledgeList(List<Knowledge> list) {
    }

    /** ClassInfo. */
    record ClassName(String teachingClassId, String teachingClassName) {
    }

    /** JobInfoBean; the figures are those of the given class, or of all the job's classes. */
    record JobInfo(String jobId, String paperId, String jobName, String publishType, String remark, String subjectName,
                   int subjectId, String state, long createTime, long updateTime, long limitTime, long startTime,
                   long endTime, double totalScore, double objectiveTotalScore, double avgScore, int answerSum,
                   int studentSum, long serverTime, String useFor, int collectState, long publishAnswerTime,
                   int annotationComplete, int needAnnotation, String createUserName, List<ClassName> classList) {
    }

    /** ResultJobInfo.Result. */
    record JobPage(int total, List<JobInfo> list) {
    }

    // ---- methods

    /**
     * subjectId, showQuestionSum, source? ("1" platform, "0" the teacher's own) -> KnowledgeList:
     * chapters with their sections, each with the number of its questions when asked.
     */
    static Object knowledgeTree(Rpc.Call call) {
        Data.User user = call.user();
        int subjectId = call.intParam("subjectId", 0);
        boolean counts = call.boolParam("showQuestionSum", false);
        String source = call.str("source");
        return new KnowledgeList(children(call, user, subjectId, 0, counts, source));
    }

    private static List<Knowledge> children(Rpc.Call call, Data.User user, int subjectId, int parentId, boolean counts,
                                            String source) {
        List<Data.Knowledge> nodes = new ArrayList<>();
        for (Data.Knowledge k : call.data().knowledges) {
            if (k.subjectId == subjectId && k.parentId == parentId) {
                nodes.add(k);
            }
        }
        nodes.sort(Comparator.comparingInt(k -> k.sequence));
        List<Knowledge> list = new ArrayList<>();
        for (Data.Knowledge k : nodes) {
            int sum = 0;
            if (counts) {
                for (Data.Question q : call.data().questions) {
                    if ((q.chapterId == k.knowledgeId || q.sectionId == k.knowledgeId) && visible(q, user, source)) {
                        sum++;
                    }
                }
            }
            list.add(new Knowledge(k.knowledgeId, k.name, k.type, k.parentId, k.subjectId, k.sequence, k.state, sum,
                    children(call, user, subjectId, k.knowledgeId, counts, source)));
        }
        return list;
    }

    /** A question the teacher may use: the platform's, or the teacher's own; source narrows it to one. */
    static boolean visible(Data.Question q, Data.User user, String source) {
        boolean own = "0".equals(q.source);
        if (own && q.createUserId != user.userId) {
            return false;
        }
        return source == null || source.isEmpty() || source.equals(q.source);
    }

    /**
     * useFor, pageNum, pageSize, classId?, subjectId?, jobName?, collectUserId? -> JobPage: the
     * user's jobs, newest first, with the class's figures.
     */
    static Object jobList(Rpc.Call call) {
        Data.User user = call.user();
        String useFor = call.str("useFor");
        String classId = call.str("classId");
        int subjectId = call.intParam("subjectId", -1);
        String jobName = call.str("jobName");
        long collectUserId = call.longParam("collectUserId", 0);
        List<Data.Job> found = new ArrayList<>();
        for (Data.Job job : call.data().jobs) {
            Data.Paper paper = paper(call, job.paperId);
            if (job.createUserId == user.userId
                    && (useFor == null || useFor.equals(job.useFor))
                    && (classId == null || job.classIds.contains(classId))
                    && (subjectId <= 0 || job.subjectId == subjectId)
                    && (jobName == null || job.jobName.contains(jobName))
                    && (collectUserId <= 0 || paper != null && paper.collectUserIds.contains(collectUserId))) {
                found.add(job);
            }
        }
        found.sort(Comparator.comparingLong((Data.Job job) -> job.createTime).reversed());
        List<JobInfo> list = new ArrayList<>();
        for (Data.Job job : page(call, found)) {
            list.add(jobInfo(call, user, job, classId));
        }
        return new JobPage(found.size(), list);
    }

    // ---- shared look-ups and figures

    /** The items of the page asked for by pageNum (from 1) and pageSize. */
    static <T> List<T> page(Rpc.Call call, List<T> all) {
        int pageNum = Math.max(1, call.intParam("pageNum", 1));
        int pageSize = call.intParam("pageSize", 10);
        if (pageSize <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        return all.subList(from, Math.min(all.size(), from + pageSize));
    }

    static Data.Job job(Rpc.Call call, String jobId) {
        for (Data.Job job : call.data().jobs) {
            if (job.jobId.equals(jobId)) {
                return job;
            }
        }
        throw new Rpc.Error(Rpc.BAD_PARAM, "作业不存在");
    }

    static Data.Paper paper(Rpc.Call call, String paperId) {
        for (Data.Paper paper : call.data().papers) {
            if (paper.paperId.equals(paperId)) {
                return paper;
            }
        }
        return null;
    }

    static Data.Question question(Rpc.Call call, String questionId) {
        for (Data.Question q : call.data().questions) {
            if (q.questionId.equals(questionId)) {
                return q;
            }
        }
        return null;
    }

    static Data.TeachingClass teachingClass(Rpc.Call call, String classId) {
        for (Data.TeachingClass c : call.data().teachingClasses) {
            if (c.teachingClassId.equals(classId)) {
                return c;
            }
        }
        return null;
    }

    /** True for a question the server scores itself (its type is objective). */
    static boolean objective(Rpc.Call call, Data.Question q) {
        Data.QuestionType type = call.store.questionType(q.questionType);
        return type != null && "1".equals(type.objectively);
    }

    /** The answer's score: objective ones full when the letters match the right answer, subjective ones as marked. */
    static double score(Rpc.Call call, Data.PaperQuestion pq, Data.Answer answer) {
        Data.Question q = question(call, pq.questionId);
        if (answer == null || q == null) {
            return 0;
        }
        if (objective(call, q)) {
            return letters(answer.answerSet).equals(letters(q.rightAnswer)) ? pq.score : 0;
        }
        return answer.score == null ? 0 : answer.score;
    }

    private static String letters(String answer) {
        if (answer == null) {
            return "";
        }
        char[] chars = answer.replaceAll("[\\s,，]", "").toUpperCase().toCharArray();
        java.util.Arrays.sort(chars);
        return new String(chars);
    }

    static Data.Answer answer(Data.AnswerCard card, String questionId) {
        for (Data.Answer a : card.answers) {
            if (a.questionId.equals(questionId)) {
                return a;
            }
        }
        return null;
    }

    /** The card's total over the paper's questions. */
    static double cardScore(Rpc.Call call, Data.Paper paper, Data.AnswerCard card) {
        double sum = 0;
        for (Data.PaperQuestion pq : paper.questions) {
            sum += score(call, pq, answer(card, pq.questionId));
        }
        return sum;
    }

    /** True when every subjective answer on the card has been given a score. */
    static boolean marked(Rpc.Call call, Data.Paper paper, Data.AnswerCard card) {
        for (Data.PaperQuestion pq : paper.questions) {
            Data.Question q = question(call, pq.questionId);
            Data.Answer a = answer(card, pq.questionId);
            if (q != null && !objective(call, q) && a != null && a.score == null) {
                return false;
            }
        }
        return true;
    }

    static double totalScore(Data.Paper paper) {
        double sum = 0;
        for (Data.PaperQuestion pq : paper.questions) {
            sum += pq.score;
        }
        return sum;
    }

    static boolean hasSubjective(Rpc.Call call, Data.Paper paper) {
        for (Data.PaperQuestion pq : paper.questions) {
            Data.Question q = question(call, pq.questionId);
            if (q != null && !objective(call, q)) {
                return true;
            }
        }
        return false;
    }

    /** The submitted cards of the job, of one class (or all when classId is null). */
    static List<Data.AnswerCard> submitted(Rpc.Call call, Data.Job job, String classId) {
        List<Data.AnswerCard> cards = new ArrayList<>();
        for (Data.AnswerCard card : call.data().answerCards) {
            if (card.jobId.equals(job.jobId) && "s".equals(card.state) && (classId == null || classId.equals(card.classId))) {
                cards.add(card);
            }
        }
        return cards;
    }

    static int studentSum(Rpc.Call call, Data.Job job, String classId) {
        int sum = 0;
        for (String id : job.classIds) {
            Data.TeachingClass c = teachingClass(call, id);
            if (c != null && (classId == null || classId.equals(id))) {
                sum += c.studentUserIds.size();
            }
        }
        return sum;
    }

    static JobInfo jobInfo(Rpc.Call call, Data.User user, Data.Job job, String classId) {
        Data.Paper paper = paper(call, job.paperId);
        Data.Subject subject = call.store.subject(job.subjectId);
        double total = 0;
        double objectiveTotal = 0;
        double scoreSum = 0;
        List<Data.AnswerCard> cards = submitted(call, job, classId);
        if (paper != null) {
            total = totalScore(paper);
            for (Data.PaperQuestion pq : paper.questions) {
                Data.Question q = question(call, pq.questionId);
                objectiveTotal += q != null && objective(call, q) ? pq.score : 0;
            }
            for (Data.AnswerCard card : cards) {
                scoreSum += cardScore(call, paper, card);
            }
        }
        List<ClassName> classes = new ArrayList<>();
        for (String id : job.classIds) {
            Data.TeachingClass c = teachingClass(call, id);
            classes.add(new ClassName(id, c == null ? null : c.teachingClassName));
        }
        Data.User creator = call.store.user(job.createUserId);
        return new JobInfo(job.jobId, job.paperId, job.jobName, job.publishType, job.remark,
                subject == null ? null : subject.subjectName, job.subjectId, job.state, job.createTime, job.updateTime,
                job.limitTime, job.startTime, job.endTime, total, objectiveTotal,
                cards.isEmpty() ? 0 : round(scoreSum / cards.size()), cards.size(), studentSum(call, job, classId),
                System.currentTimeMillis(), job.useFor,
                paper != null && paper.collectUserIds.contains(user.userId) ? 1 : 0, job.publishAnswerTime,
                job.annotationComplete, paper != null && hasSubjective(call, paper) ? 1 : 0,
                creator == null ? null : creator.nickname, classes);
    }

    /** Two decimals. */
    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }
}
