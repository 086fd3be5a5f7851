package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Results and class statistics (api/TeacherJobApi, TeacherStatisticsApi), all computed from the
 * students' stored answers: a job's figures per class and per student, its questions' right rates,
 * a class's chapters and jobs, a student's jobs.
 */
final class StatisticsMethods {

    private StatisticsMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("teacher.job.class.statistics", StatisticsMethods::jobClassStatistics);
        methods.put("teacher.job.student.statistics", StatisticsMethods::jobStudentStatistics);
        methods.put("teacher.job.student.statistics.list", StatisticsMethods::studentJobList);
        methods.put("teacher.statistics.class.question.list", StatisticsMethods::questionStatistics);
        methods.put("teacher.statistics.class.chapter.list", StatisticsMethods::chapterStatistics);
        methods.put("teacher.statistics.class.job.list", StatisticsMethods::classJobList);
        methods.put("teacher.statistics.student.summary.list", StatisticsMethods::studentSummaries);
    }

    // ---- answer shapes (the app's model classes, by field name)

    /** JobClassStatisticsBean; scoreDistribution is a JSON object of "from-to" bands and counts. */
    record ClassFigures(String classId, String jobId, String jobName, double totalScore, int studentSum, int answerSum,
                        double topScore, double lowestScore, String state, long startTime, long endTime,
                        double avgScore, double passRate, String scoreDistribution, long serverTime) {
    }

    /** ResultJobClassStatistics.Result and ResultStatisticsClassJobList.Result. */
    record ClassFiguresList(int total, List<ClassFigures> list) {
    }

    /** JobStudentStatisticsBean. */
    record StudentFigures(String jobId, String classId, String className, String cardId, long studentUserId,
                          String studentNickname, String studentSno, int subjectId, String jobName, String useFor,
                          String state, long updateTime, double score, double subjectiveScore, double objectiveScore,
                          int ranking, int classRanking, int needAnnotation, int annotationComplete,
                          int jobAnnotationComplete, long submitTime, long startAnswerTime, long jobStartTime,
                          long jobEndTime, long serverTime) {
    }

    /** ResultJobStudentStatistics.Result. */
    record StudentFiguresList(int total, List<StudentFigures> list) {
    }

    /** QuestionStatistics. */
    record QuestionFigures(String questionId, String questionType, String questionNo, String content, float rightRate,
                           float completionRate, String rightAnswer, Map<String, Integer> answerDistribution,
                           int sectionId) {
    }

    /** ResultClassQuestionStatistics.TypeStatistics. */
    record TypeFigures(String questionType, float rightRate) {
    }

    /** ResultClassQuestionStatistics.ChapterSectionStatistics. */
    record SectionFigures(int sectionId, float rightRate) {
    }

    /** ResultClassQuestionStatistics.Result. */
    record QuestionFiguresList(List<QuestionFigures> questionStatisticsList,
                               List<TypeFigures> questionTypeStatisticsList,
                               List<SectionFigures> chapterSectionStatisticsList) {
    }

    /** KnowledgeStatBean. */
    record ChapterFigures(int knowledgeId, String name, int parentId, int hierarchy, int questionSum,
                         int rightAnswerSum, int answerSum, double rightRate, List<ChapterFigures> childList) {
    }

    /** ResultChapterStatisticsList.Result. */
    record ChapterFiguresList(List<ChapterFigures> list) {
    }

    /** StudentSummaryInfo. */
    record StudentSummary(String classId, int subjectId, long userId, String studentSno, String studentNickname,
                          int jobSum, int submitJobSum, int examSum, int submitExamSum) {
    }

    /** ResultTeacherStatisticsStudentSummaryList.Result. */
    record StudentSummaryList(List<StudentSummary> list) {
    }

    // ---- methods

    /** jobId -> ClassFiguresList: the job's figures in each of its classes. */
    static Object jobClassStatistics(Rpc.Call call) {
        call.user();
        Data.Job job = ExamMethods.job(call, call.required("jobId"));
        List<ClassFigures> list = new ArrayList<>();
        for (String classId : job.classIds) {
            list.add(classFigures(call, job, classId));
        }
        return new ClassFiguresList(list.size(), list);
    }

    /** jobId, classId, pageNum, pageSize -> StudentFiguresList: each student of the class, best first. */
    static Object jobStudentStatistics(Rpc.Call call) {
        call.user();
        Data.Job job = ExamMethods.job(call, call.required("jobId"));
        String classId = call.required("classId");
        Data.TeachingClass c = call.store.teachingClass(classId);
        List<StudentFigures> list = new ArrayList<>();
        if (c != null) {
            for (long studentId : c.studentUserIds) {
                list.add(studentFigures(call, job, c, studentId));
            }
        }
        list.sort(Comparator.comparingInt(StudentFigures::ranking)
                .thenComparing(f -> f.studentSno() == null ? "" : f.studentSno()));
        return new StudentFiguresList(list.size(), call.page(list, 10));
    }

    /**
     * studentUserId, useFor, classId, subjectIds?, pageNum, pageSize -> StudentFiguresList: the
     * student's result in each published job of the class, newest first.
     */
    static Object studentJobList(Rpc.Call call) {
        call.user();
        long studentId = call.longParam("studentUserId", 0);
        String classId = call.required("classId");
        List<Integer> subjectIds = new ArrayList<>();
        if (call.params.has("subjectIds") && call.params.get("subjectIds").isJsonArray()) {
            call.params.getAsJsonArray("subjectIds").forEach(e -> subjectIds.add(e.getAsInt()));
        }
        Data.TeachingClass c = call.store.teachingClass(classId);
        List<StudentFigures> list = new ArrayList<>();
        for (Data.Job job : published(call, classId, call.str("useFor"))) {
            if (c != null && (subjectIds.isEmpty() || subjectIds.contains(job.subjectId))) {
                list.add(studentFigures(call, job, c, studentId));
            }
        }
        list.sort(Comparator.comparingLong(StudentFigures::jobStartTime).reversed());
        return new StudentFiguresList(list.size(), call.page(list, 10));
    }

    /**
     * classId, jobId -> QuestionFiguresList: for each question of the job's paper the share of the
     * class's submitted answers that are right and that are given, how the options were chosen;
     * the right rates of the objective question types and of the sections.
     */
    static Object questionStatistics(Rpc.Call call) {
        call.user();
        Data.Job job = ExamMethods.job(call, call.required("jobId"));
        Data.Paper paper = ExamMethods.paper(call, job.paperId);
        List<Data.AnswerCard> cards = ExamMethods.submitted(call, job, call.str("classId"));
        List<QuestionFigures> questions = new ArrayList<>();
        Map<String, int[]> types = new LinkedHashMap<>();
        Map<Integer, int[]> sections = new LinkedHashMap<>();
        int no = 0;
        for (Data.PaperQuestion pq : paper.questions) {
            Data.Question q = ExamMethods.question(call, pq.questionId);
            int right = 0;
            int given = 0;
            Map<String, Integer> distribution = new LinkedHashMap<>();
            for (Data.Option o : q.optionSet) {
                distribution.put(o.letter, 0);
            }
            for (Data.AnswerCard card : cards) {
                Data.Answer answer = ExamMethods.answer(card, pq.questionId);
                if (answer != null && answer.answerSet != null && !answer.answerSet.trim().isEmpty()) {
                    given++;
                    right += ExamMethods.score(call, pq, answer) >= pq.score ? 1 : 0;
                    for (Data.Option o : q.optionSet) {
                        if (answer.answerSet.toUpperCase().contains(o.letter)) {
                            distribution.merge(o.letter, 1, Integer::sum);
                        }
                    }
                }
            }
            no++;
            questions.add(new QuestionFigures(q.questionId, q.questionType, String.valueOf(no), q.content,
                    rate(right, cards.size()), rate(given, cards.size()), q.rightAnswer, distribution, q.sectionId));
            if (ExamMethods.objective(call, q)) {
                add(types.computeIfAbsent(q.questionType, k -> new int[2]), right, cards.size());
            }
            add(sections.computeIfAbsent(q.sectionId, k -> new int[2]), right, cards.size());
        }
        List<TypeFigures> typeList = new ArrayList<>();
        types.forEach((type, sums) -> typeList.add(new TypeFigures(type, rate(sums[0], sums[1]))));
        List<SectionFigures> sectionList = new ArrayList<>();
        sections.forEach((id, sums) -> sectionList.add(new SectionFigures(id, rate(sums[0], sums[1]))));
        return new QuestionFiguresList(questions, typeList, sectionList);
    }

    /**
     * subjectId, classId -> ChapterFiguresList: the subject's chapters and sections, each with the
     * class's submitted answers to its questions in published jobs and how many were right.
     */
    static Object chapterStatistics(Rpc.Call call) {
        call.user();
        int subjectId = call.intParam("subjectId", 0);
        String classId = call.str("classId");
        // Per question: {right, answered}.
        Map<String, int[]> answered = new LinkedHashMap<>();
        for (Data.Job job : published(call, classId, null)) {
            Data.Paper paper = ExamMethods.paper(call, job.paperId);
            if (job.subjectId != subjectId || paper == null) {
                continue;
            }
            for (Data.AnswerCard card : ExamMethods.submitted(call, job, classId)) {
                for (Data.PaperQuestion pq : paper.questions) {
                    Data.Answer answer = ExamMethods.answer(card, pq.questionId);
                    add(answered.computeIfAbsent(pq.questionId, k -> new int[2]),
                            answer != null && ExamMethods.score(call, pq, answer) >= pq.score ? 1 : 0, 1);
                }
            }
        }
        return new ChapterFiguresList(chapters(call, subjectId, 0, 0, answered));
    }

    private static List<ChapterFigures> chapters(Rpc.Call call, int subjectId, int parentId, int hierarchy,
                                                 Map<String, int[]> answered) {
        List<Data.Knowledge> nodes = ExamMethods.childKnowledges(call, subjectId, parentId);
        List<ChapterFigures> list = new ArrayList<>();
        for (Data.Knowledge k : nodes) {
            int questions = 0;
            int right = 0;
            int answers = 0;
            for (Map.Entry<String, int[]> e : answered.entrySet()) {
                Data.Question q = ExamMethods.question(call, e.getKey());
                if (q.chapterId == k.knowledgeId || q.sectionId == k.knowledgeId) {
                    questions++;
                    right += e.getValue()[0];
                    answers += e.getValue()[1];
                }
            }
            list.add(new ChapterFigures(k.knowledgeId, k.name, k.parentId, hierarchy, questions, right, answers,
                    rate(right, answers), chapters(call, subjectId, k.knowledgeId, hierarchy + 1, answered)));
        }
        return list;
    }

    /** subjectId, classId, useFor, pageNum, pageSize -> ClassFiguresList: the class's published jobs, newest first. */
    static Object classJobList(Rpc.Call call) {
        call.user();
        int subjectId = call.intParam("subjectId", 0);
        String classId = call.required("classId");
        List<Data.Job> jobs = new ArrayList<>();
        for (Data.Job job : published(call, classId, call.str("useFor"))) {
            if (subjectId <= 0 || job.subjectId == subjectId) {
                jobs.add(job);
            }
        }
        jobs.sort(Comparator.comparingLong((Data.Job job) -> job.startTime).reversed());
        List<ClassFigures> list = new ArrayList<>();
        for (Data.Job job : call.page(jobs, 10)) {
            list.add(classFigures(call, job, classId));
        }
        return new ClassFiguresList(jobs.size(), list);
    }

    /**
     * classId, subjectId, userIds? -> StudentSummaryList: each student of the class (or those
     * asked for) with the number of homework and exams published to the class and submitted.
     */
    static Object studentSummaries(Rpc.Call call) {
        call.user();
        String classId = call.required("classId");
        int subjectId = call.intParam("subjectId", 0);
        Data.TeachingClass c = call.store.teachingClass(classId);
        List<Long> userIds = new ArrayList<>();
        if (call.params.has("userIds") && call.params.get("userIds").isJsonArray()) {
            call.params.getAsJsonArray("userIds").forEach(e -> userIds.add(e.getAsLong()));
        }
        List<StudentSummary> list = new ArrayList<>();
        for (long studentId : c == null ? new ArrayList<Long>() : c.studentUserIds) {
            if (!userIds.isEmpty() && !userIds.contains(studentId)) {
                continue;
            }
            int[] sums = new int[4];
            for (Data.Job job : published(call, classId, null)) {
                if (subjectId > 0 && job.subjectId != subjectId) {
                    continue;
                }
                int at = "e".equals(job.useFor) ? 2 : 0;
                sums[at]++;
                for (Data.AnswerCard card : ExamMethods.submitted(call, job, classId)) {
                    sums[at + 1] += card.studentUserId == studentId ? 1 : 0;
                }
            }
            Data.User s = call.store.user(studentId);
            list.add(new StudentSummary(classId, subjectId, studentId, s == null ? null : s.userSno,
                    s == null ? null : s.nickname, sums[0], sums[1], sums[2], sums[3]));
        }
        return new StudentSummaryList(list);
    }

    // ---- figures

    /** The class's jobs that are published (not drafts), homework or exams or both. */
    static List<Data.Job> published(Rpc.Call call, String classId, String useFor) {
        List<Data.Job> jobs = new ArrayList<>();
        for (Data.Job job : call.data().jobs) {
            if (!"i".equals(job.state) && (classId == null || job.classIds.contains(classId))
                    && (useFor == null || useFor.equals(job.useFor))) {
                jobs.add(job);
            }
        }
        return jobs;
    }

    /** The job's figures in one class: average, top, lowest, pass rate (60%) and score bands (fifths). */
    static ClassFigures classFigures(Rpc.Call call, Data.Job job, String classId) {
        Data.Paper paper = ExamMethods.paper(call, job.paperId);
        double total = ExamMethods.totalScore(paper);
        List<Data.AnswerCard> cards = ExamMethods.submitted(call, job, classId);
        double sum = 0;
        double top = 0;
        double lowest = cards.isEmpty() ? 0 : Double.MAX_VALUE;
        int passed = 0;
        int band = (int) Math.ceil(total / 5);
        Map<String, Integer> bands = new LinkedHashMap<>();
        for (int from = 0; from < total; from += band) {
            bands.put(from + "-" + (int) Math.min(total, from + band), 0);
        }
        for (Data.AnswerCard card : cards) {
            double score = ExamMethods.cardScore(call, paper, card);
            sum += score;
            top = Math.max(top, score);
            lowest = Math.min(lowest, score);
            passed += score >= total * 0.6 ? 1 : 0;
            int from = Math.min((int) (score / band), bands.size() - 1) * band;
            bands.merge(from + "-" + (int) Math.min(total, from + band), 1, Integer::sum);
        }
        return new ClassFigures(classId, job.jobId, job.jobName, total, ExamMethods.studentSum(call, job, classId),
                cards.size(), top, lowest, job.state, job.startTime, job.endTime,
                cards.isEmpty() ? 0 : ExamMethods.round(sum / cards.size()), cards.isEmpty() ? 0 : (double) passed / cards.size(),
                new com.google.gson.Gson().toJson(bands), System.currentTimeMillis());
    }

    /** One student's result in a job, ranked by score among the class's submitted answers (ties share a rank). */
    static StudentFigures studentFigures(Rpc.Call call, Data.Job job, Data.TeachingClass c, long studentId) {
        Data.Paper paper = ExamMethods.paper(call, job.paperId);
        List<Data.AnswerCard> cards = ExamMethods.submitted(call, job, c.teachingClassId);
        Data.AnswerCard card = null;
        for (Data.AnswerCard each : call.data().answerCards) {
            if (each.jobId.equals(job.jobId) && each.studentUserId == studentId) {
                card = each;
            }
        }
        double score = 0;
        double objective = 0;
        // Those who did not submit come after all who did.
        int ranking = cards.size() + 1;
        boolean submitted = card != null && "s".equals(card.state);
        if (submitted) {
            for (Data.PaperQuestion pq : paper.questions) {
                double s = ExamMethods.score(call, pq, ExamMethods.answer(card, pq.questionId));
                score += s;
                objective += ExamMethods.objective(call, ExamMethods.question(call, pq.questionId)) ? s : 0;
            }
            ranking = 1;
            for (Data.AnswerCard other : cards) {
                ranking += ExamMethods.cardScore(call, paper, other) > score ? 1 : 0;
            }
        }
        Data.User student = call.store.user(studentId);
        Data.Subject subject = call.store.subject(job.subjectId);
        return new StudentFigures(job.jobId, c.teachingClassId, c.teachingClassName, card == null ? null : card.cardId,
                studentId, student == null ? null : student.nickname, student == null ? null : student.userSno,
                subject == null ? 0 : subject.subjectId, job.jobName, job.useFor, card == null ? "n" : card.state,
                job.updateTime, score, score - objective, objective, ranking, ranking,
                ExamMethods.hasSubjective(call, paper) ? 1 : 0, submitted && ExamMethods.marked(call, paper, card) ? 1 : 0,
                job.annotationComplete, card == null ? 0 : card.submitTime, card == null ? 0 : card.startTime,
                job.startTime, job.endTime, System.currentTimeMillis());
    }

    private static void add(int[] sums, int right, int count) {
        sums[0] += right;
        sums[1] += count;
    }

    /** part / whole, 0 when there is no whole. */
    static float rate(int part, int whole) {
        return whole == 0 ? 0 : Math.round(part * 10000f / whole) / 10000f;
    }
}
