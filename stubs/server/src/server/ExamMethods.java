package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Exams (api/ExamApi, TeacherJobApi, TeacherApi): a subject's knowledge tree, the subjects a teacher
 * teaches, and the jobs a teacher published, with scores computed from the students' stored answers.
 */
final class ExamMethods {

    private ExamMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("exam.knowledgeTree.list", ExamMethods::knowledgeTree);
        methods.put("exam.subjectinfo.list", ExamMethods::subjectInfoList);
        methods.put("teacher.job.list", ExamMethods::jobList);
        methods.put("teacher.paper.collect.state.update", ExamMethods::collectPaper);
        methods.put("teacher.job.delete", ExamMethods::deleteJob);
        methods.put("teacher.job.annotation.complete", ExamMethods::completeAnnotation);
        methods.put("teacher.job.questionlist.get", ExamMethods::jobQuestionList);
        methods.put("teacher.job.answer.annotation", ExamMethods::annotate);
        methods.put("proxy.collect.question.add", ExamMethods::collectQuestion);
        methods.put("proxy.collect.question.delete", ExamMethods::uncollectQuestions);
        methods.put("proxy.note.question.add", ExamMethods::saveNote);
        methods.put("proxy.note.question.update", ExamMethods::saveNote);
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

    /** OptionSet: isAnswer "y" on the right options. */
    record Option(String letter, String content, String isAnswer) {
    }

    /** The bank a question comes from, by name, as the paper shows it ("1" is the platform's). */
    static String sourceName(Data.Question q) {
        return "1".equals(q.source) ? "平台题库" : "我的题库";
    }

    /** The question's options, each marked right or not, from which the app builds the right answer. */
    static List<Option> options(Data.Question q) {
        List<Option> options = new ArrayList<>();
        for (Data.Option o : q.optionSet) {
            options.add(new Option(o.letter, o.content, q.rightAnswer.contains(o.letter) ? "y" : "n"));
        }
        return options;
    }

    /** Question, as one of a job's paper, with the student's answer when one is asked for. */
    record QuestionView(String questionId, String questionType, int questionNo, int subjectId, String content,
                        List<Option> optionSet, String[] optionSet2, String rightAnswer, String analysis,
                        String difficultyType, double difficultyFactor, String source, int chapterId, int sectionId,
                        String examChapter, double questionScore, String useFor, int collectFlag, String noteContent,
                        String answerSet, double answerScore, String annotation, String isAnswerRight) {
    }

    /** ExamResultInfo.Result; cataLogs are the answer card's sections, by question type. */
    record PaperResult(String paperId, List<QuestionView> questions, List<String> questionIds,
                       List<PublishMethods.Catalog> cataLogs, int total,
                       int questionSum, double totalScore, double objectiveScore, String cardId, String answerState,
                       double score, int rightNum, int errorNum, int needAnnotation, int annotationComplete,
                       int jobAnnotationComplete, JobInfo job, long annotationTime, boolean showCata,
                       long answerDuration) {
    }

    /** ResultStateInfo.Result. */
    record State(boolean state) {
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

    /** The subject's chapters under the parent (0: the top), in their order. */
    static List<Data.Knowledge> childKnowledges(Rpc.Call call, int subjectId, int parentId) {
        List<Data.Knowledge> nodes = new ArrayList<>();
        for (Data.Knowledge k : call.data().knowledges) {
            if (k.subjectId == subjectId && k.parentId == parentId) {
                nodes.add(k);
            }
        }
        nodes.sort(Comparator.comparingInt(k -> k.sequence));
        return nodes;
    }

    private static List<Knowledge> children(Rpc.Call call, Data.User user, int subjectId, int parentId, boolean counts,
                                            String source) {
        List<Data.Knowledge> nodes = childKnowledges(call, subjectId, parentId);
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
        for (Data.Job job : call.page(found, 10)) {
            list.add(jobInfo(call, user, job, classId));
        }
        return new JobPage(found.size(), list);
    }

    /**
     * ak, extSubjectModule, userSubject -> ListOf(Subject): the subjects the user teaches in a
     * class, in the data's order, with the user as their teacher (the app asks with userSubject).
     */
    static Object subjectInfoList(Rpc.Call call) {
        Data.User user = call.user();
        List<TeachingClassMethods.Subject> list = new ArrayList<>();
        for (Data.Subject subject : call.data().subjects) {
            boolean teaches = false;
            for (Data.TeachingClass c : call.data().teachingClasses) {
                for (Data.ClassSubject s : c.subjects) {
                    teaches |= s.subjectId == subject.subjectId && s.teacherUserId == user.userId;
                }
            }
            if (teaches) {
                list.add(new TeachingClassMethods.Subject(subject.subjectId, subject.subjectName,
                        List.of(new TeachingClassMethods.Teacher(user.userId, user.nickname))));
            }
        }
        return new BasicDataMethods.ListOf<>(list);
    }

    /** paperId, operation ("a" collect, "d" no longer) -> State. */
    static Object collectPaper(Rpc.Call call) {
        Data.User user = call.user();
        Data.Paper paper = paper(call, call.required("paperId"));
        if (paper == null) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "试卷不存在");
        }
        paper.collectUserIds.remove(user.userId);
        if ("a".equals(call.required("operation"))) {
            paper.collectUserIds.add(user.userId);
        }
        return new State(true);
    }

    /** A job of the calling teacher; another teacher's is refused. */
    static Data.Job ownJob(Rpc.Call call) {
        Data.User user = call.user();
        Data.Job job = job(call, call.required("jobId"));
        if (job.createUserId != user.userId) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "无权操作该作业");
        }
        return job;
    }

    /** jobId -> State: the job and its students' answers are gone. */
    static Object deleteJob(Rpc.Call call) {
        Data.Job job = ownJob(call);
        call.data().jobs.remove(job);
        call.data().answerCards.removeIf(card -> card.jobId.equals(job.jobId));
        return new State(true);
    }

    /** jobId -> State: marking is closed and the results are final. */
    static Object completeAnnotation(Rpc.Call call) {
        ownJob(call).annotationComplete = 1;
        return new State(true);
    }

    /**
     * jobId, paperId?, studentId? -> PaperResult: the job's paper with the right answers, and the
     * student's answers, scores, annotations and answering time when a student is given.
     */
    static Object jobQuestionList(Rpc.Call call) {
        Data.User user = call.user();
        Data.Job job = job(call, call.required("jobId"));
        Data.Paper paper = paper(call, job.paperId);
        long studentId = call.longParam("studentId", 0);
        Data.AnswerCard card = null;
        for (Data.AnswerCard c : call.data().answerCards) {
            if (c.jobId.equals(job.jobId) && c.studentUserId == studentId) {
                card = c;
            }
        }
        List<QuestionView> questions = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<Data.Question> asked = new ArrayList<>();
        double objectiveScore = 0;
        int rightNum = 0;
        int errorNum = 0;
        for (Data.PaperQuestion pq : paper.questions) {
            Data.Question q = question(call, pq.questionId);
            Data.Answer answer = card == null ? null : answer(card, pq.questionId);
            boolean objective = objective(call, q);
            double score = answer == null || !objective && answer.score == null ? -1 : score(call, pq, answer);
            String right = answer == null || score < 0 ? "" : score >= pq.score ? "y" : "n";
            if (objective && answer != null) {
                objectiveScore += score;
                rightNum += "y".equals(right) ? 1 : 0;
                errorNum += "n".equals(right) ? 1 : 0;
            }
            List<Option> options = options(q);
            Data.Knowledge chapter = knowledge(call, q.chapterId);
            questions.add(new QuestionView(q.questionId, q.questionType, questions.size() + 1, q.subjectId, q.content,
                    options, options.isEmpty() ? new String[]{q.rightAnswer} : null, q.rightAnswer, q.analysis,
                    q.difficultyType, q.difficultyFactor, sourceName(q), q.chapterId, q.sectionId,
                    chapter == null ? null : chapter.name, pq.score, job.useFor,
                    mark(call.data().questionCollects, user, q.questionId) == null ? 0 : 1,
                    noteOf(call, user, q.questionId), answer == null ? null : answer.answerSet, score,
                    answer == null ? null : answer.annotation, right));
            ids.add(q.questionId);
            asked.add(q);
        }
        boolean subjective = hasSubjective(call, paper);
        return new PaperResult(paper.paperId, questions, ids, PublishMethods.questions(call, asked, null).cataLogs(),
                ids.size(), ids.size(), totalScore(paper), objectiveScore,
                card == null ? null : card.cardId, card == null ? null : card.state,
                card == null ? 0 : cardScore(call, paper, card), rightNum, errorNum, subjective ? 1 : 0,
                card != null && marked(call, paper, card) ? 1 : 0, job.annotationComplete,
                jobInfo(call, user, job, card == null ? null : card.classId), 0, false,
                card == null || card.submitTime == 0 ? 0 : card.submitTime - card.startTime);
    }

    /**
     * jobId, studentUserId, annotationList [{questionId, answerScore, annotation}] -> State: the
     * score and comment of each subjective answer, up to the question's score, until marking is
     * complete.
     */
    static Object annotate(Rpc.Call call) {
        Data.Job job = ownJob(call);
        if (job.annotationComplete == 1) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "批改已完成，不能再批改");
        }
        long studentId = call.longParam("studentUserId", 0);
        Data.AnswerCard card = null;
        for (Data.AnswerCard c : submitted(call, job, null)) {
            if (c.studentUserId == studentId) {
                card = c;
            }
        }
        if (card == null) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "该学生尚未提交");
        }
        Data.Paper paper = paper(call, job.paperId);
        com.google.gson.JsonElement list = call.params.get("annotationList");
        if (list == null || !list.isJsonArray()) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "缺少参数: annotationList");
        }
        for (com.google.gson.JsonElement e : list.getAsJsonArray()) {
            com.google.gson.JsonObject item = e.getAsJsonObject();
            String questionId = item.get("questionId").getAsString();
            Data.Answer answer = answer(card, questionId);
            Data.PaperQuestion pq = null;
            for (Data.PaperQuestion p : paper.questions) {
                pq = p.questionId.equals(questionId) ? p : pq;
            }
            double score;
            try {
                score = Double.parseDouble(item.get("answerScore").getAsString().trim());
            } catch (RuntimeException ex) {
                throw new Rpc.Error(Rpc.BAD_PARAM, "分数格式不正确");
            }
            if (answer == null || pq == null || objective(call, question(call, questionId))) {
                throw new Rpc.Error(Rpc.BAD_PARAM, "该题不能批改");
            }
            if (score < 0 || score > pq.score) {
                throw new Rpc.Error(Rpc.BAD_PARAM, "分数应在0到" + pq.score + "之间");
            }
            answer.score = score;
            answer.annotation = item.has("annotation") && !item.get("annotation").isJsonNull()
                    ? item.get("annotation").getAsString() : null;
        }
        return new State(true);
    }

    /** questionId -> State: the question is in the user's collection. */
    static Object collectQuestion(Rpc.Call call) {
        Data.User user = call.user();
        String questionId = call.required("questionId");
        if (question(call, questionId) == null) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "试题不存在");
        }
        if (mark(call.data().questionCollects, user, questionId) == null) {
            call.data().questionCollects.add(newMark(user, questionId, null, null));
        }
        return new State(true);
    }

    /** questionIds -> State: they are out of the user's collection. */
    static Object uncollectQuestions(Rpc.Call call) {
        Data.User user = call.user();
        com.google.gson.JsonElement ids = call.params.get("questionIds");
        if (ids == null || !ids.isJsonArray()) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "缺少参数: questionIds");
        }
        for (com.google.gson.JsonElement id : ids.getAsJsonArray()) {
            call.data().questionCollects.remove(mark(call.data().questionCollects, user, id.getAsString()));
        }
        return new State(true);
    }

    /** questionId, useRange, content -> State: the user's note on the question is that content. */
    static Object saveNote(Rpc.Call call) {
        Data.User user = call.user();
        String questionId = call.required("questionId");
        String content = call.required("content");
        if (question(call, questionId) == null) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "试题不存在");
        }
        call.data().questionNotes.remove(mark(call.data().questionNotes, user, questionId));
        call.data().questionNotes.add(newMark(user, questionId, call.str("useRange"), content));
        return new State(true);
    }

    private static Data.QuestionMark newMark(Data.User user, String questionId, String useRange, String content) {
        Data.QuestionMark mark = new Data.QuestionMark();
        mark.userId = user.userId;
        mark.questionId = questionId;
        mark.useRange = useRange;
        mark.content = content;
        mark.createTime = System.currentTimeMillis();
        return mark;
    }

    static Data.QuestionMark mark(List<Data.QuestionMark> marks, Data.User user, String questionId) {
        for (Data.QuestionMark mark : marks) {
            if (mark.userId == user.userId && mark.questionId.equals(questionId)) {
                return mark;
            }
        }
        return null;
    }

    private static String noteOf(Rpc.Call call, Data.User user, String questionId) {
        Data.QuestionMark note = mark(call.data().questionNotes, user, questionId);
        return note == null ? null : note.content;
    }

    // ---- shared look-ups and figures

    static Data.Knowledge knowledge(Rpc.Call call, int knowledgeId) {
        for (Data.Knowledge k : call.data().knowledges) {
            if (k.knowledgeId == knowledgeId) {
                return k;
            }
        }
        return null;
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
            Data.TeachingClass c = call.store.teachingClass(id);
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
            Data.TeachingClass c = call.store.teachingClass(id);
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
