package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Publishing a job (api/ExamApi, PaperTemplateApi, TeacherJobApi, TeacherApi): question counts,
 * paper templates, random papers and questions, the question bank, the teacher's temporary
 * question list, papers, the classes to publish to, and the publishing or editing of a job, which
 * stores a paper of the chosen questions and scores and a job that teacher.job.list then lists.
 */
final class PublishMethods {
    private static final Random RANDOM = new Random();

    private PublishMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("exam.questioncount.list", PublishMethods::questionCounts);
        methods.put("papertemplate.get", PublishMethods::defaultTemplate);
        methods.put("papertemplate.list", PublishMethods::templateList);
        methods.put("papertemplate.info.get", PublishMethods::templateInfo);
        methods.put("papertemplate.add", PublishMethods::addTemplate);
        methods.put("teacher.job.paper.random.get", PublishMethods::randomPaper);
        methods.put("teacher.job.questions.random.get", PublishMethods::randomQuestions);
        methods.put("teacher.job.list.questions", PublishMethods::searchQuestions);
        methods.put("teacher.job.questions.temp.list", PublishMethods::tempList);
        methods.put("teacher.job.questions.temp.modify", PublishMethods::tempModify);
        methods.put("teacher.paper.list", PublishMethods::paperList);
        methods.put("teacher.paper.collect.list", PublishMethods::paperList);
        methods.put("exam.questionlist.look", PublishMethods::lookPaper);
        methods.put("teacher.class.list", PublishMethods::classList);
        methods.put("teacher.job.publish", PublishMethods::publish);
        methods.put("teacher.job.publish.new", PublishMethods::publish);
        methods.put("teacher.job.edit", PublishMethods::edit);
    }

    // ---- answer shapes (the app's model classes, by field name)

    /** TemplateInfo: count questions of a type at score each; totalCount is how many there are. */
    record Template(String questionType, String questionTypeName, int count, double score, int totalCount) {
    }

    /** ResultExamQuestionCountList.Result. */
    record TemplateList(List<Template> list) {
    }

    /** ResultPaperTemplateGet.Result. */
    record TemplateOfSubject(List<Template> template) {
    }

    /** PaperTemplateBean: its template as JSON text. */
    record PaperTemplate(String paperTemplateId, long createUserId, String template, int subjectId, String templateName,
                         long createTime, long updateTime, long duration, int isDefault) {
    }

    /** ResultPaperTemplateList.Result. */
    record PaperTemplates(List<PaperTemplate> list) {
    }

    /** ResultPaperTemplateInfoGet.Result. */
    record PaperTemplateInfo(PaperTemplate templateInfo) {
    }

    /** ResultPaperTemplateAdd.Result. */
    record TemplateAdded(String paperTemplateId) {
    }

    /** Question, numbered in its paper, with its score there. */
    record Question(String questionId, int subjectId, String questionType, int questionNo, String content,
                    List<ExamMethods.Option> optionSet, String[] optionSet2, String rightAnswer, String analysis, String difficultyType,
                    double difficultyFactor, String source, int chapterId, int sectionId, String state,
                    double questionScore) {
    }

    /** ExamResultInfo.CatalogsBean: the questions of one type. */
    record Catalog(String cata, List<String> ids, int questionCount) {
    }

    /** ExamResultInfo.Result. */
    record Questions(List<Question> questions, List<String> questionIds, List<Catalog> cataLogs, int total,
                     int questionSum, double totalScore) {
    }

    /** PaperInfo. */
    record PaperInfo(String paperId, String paperName, int subjectId, long createTime, int collectState,
                     int questionSum, double totalScore) {
    }

    /** ResultExamPaperList.Result. */
    record Papers(int total, List<PaperInfo> list) {
    }

    /** ClassWrapBean. */
    record ClassInfo(String classId, String organId, String className, int studentSum, long startTime, long endTime,
                     String appId, String state, long createTime, long updateTime, String inviteCode,
                     List<TeachingClassMethods.Subject> subjectList) {
    }

    /** ResultClassesInfo.Result. */
    record Classes(int total, List<ClassInfo> list) {
    }

    /** ResultTeacherJobPublish.Result. */
    record Published(String jobId) {
    }

    /** ResultStateInfo.Result. */
    record State(boolean state) {
    }

    // ---- question counts, templates

    /** subjectId, knowledgeIds?, source? -> TemplateList: how many usable questions of each type. */
    static Object questionCounts(Rpc.Call call) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (Data.Question q : pool(call, call.user(), null)) {
            counts.merge(q.questionType, 1, Integer::sum);
        }
        List<Template> list = new ArrayList<>();
        counts.forEach((type, count) -> list.add(new Template(type, typeName(call, type), count, 0, count)));
        return new TemplateList(list);
    }

    /** subjectId -> TemplateOfSubject: the teacher's default template for the subject (empty if none). */
    static Object defaultTemplate(Rpc.Call call) {
        Data.PaperTemplate found = null;
        for (Data.PaperTemplate t : templates(call)) {
            if (found == null || t.isDefault == 1 && found.isDefault != 1) {
                found = t;
            }
        }
        return new TemplateOfSubject(found == null ? new ArrayList<>() : items(call, found));
    }

    /** subjectId -> PaperTemplates: the teacher's templates for the subject. */
    static Object templateList(Rpc.Call call) {
        List<PaperTemplate> list = new ArrayList<>();
        for (Data.PaperTemplate t : templates(call)) {
            list.add(view(call, t));
        }
        return new PaperTemplates(list);
    }

    /** subjectId -> PaperTemplateInfo: the subject's default template, or null. */
    static Object templateInfo(Rpc.Call call) {
        Data.PaperTemplate found = null;
        for (Data.PaperTemplate t : templates(call)) {
            if (t.isDefault == 1) {
                found = t;
            }
        }
        return new PaperTemplateInfo(found == null ? null : view(call, found));
    }

    /** subjectId, templateName, template, duration -> TemplateAdded. */
    static Object addTemplate(Rpc.Call call) {
        Data.User user = call.user();
        Data.PaperTemplate t = new Data.PaperTemplate();
        t.templateName = call.required("templateName");
        t.template = templateParam(call);
        if (t.template.isEmpty()) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "请设置题型和题量");
        }
        t.paperTemplateId = nextId("t", call.data().paperTemplates.stream().map(x -> x.paperTemplateId).toList());
        t.createUserId = user.userId;
        t.subjectId = call.intParam("subjectId", 0);
        t.duration = call.longParam("duration", 0);
        t.createTime = t.updateTime = System.currentTimeMillis();
        call.data().paperTemplates.add(t);
        return new TemplateAdded(t.paperTemplateId);
    }

    private static List<Data.PaperTemplate> templates(Rpc.Call call) {
        Data.User user = call.user();
        int subjectId = call.intParam("subjectId", 0);
        List<Data.PaperTemplate> list = new ArrayList<>();
        for (Data.PaperTemplate t : call.data().paperTemplates) {
            if (t.createUserId == user.userId && t.subjectId == subjectId) {
                list.add(t);
            }
        }
        return list;
    }

    private static List<Template> items(Rpc.Call call, Data.PaperTemplate t) {
        List<Template> list = new ArrayList<>();
        for (Data.TemplateItem item : t.template) {
            list.add(new Template(item.questionType, typeName(call, item.questionType), item.count, item.score, 0));
        }
        return list;
    }

    private static PaperTemplate view(Rpc.Call call, Data.PaperTemplate t) {
        return new PaperTemplate(t.paperTemplateId, t.createUserId, new Gson().toJson(items(call, t)), t.subjectId,
                t.templateName, t.createTime, t.updateTime, t.duration, t.isDefault);
    }

    /** The "template" param: the items with a count, in the order given; else those of paperTemplateId. */
    private static List<Data.TemplateItem> templateParam(Rpc.Call call) {
        List<Data.TemplateItem> items = new ArrayList<>();
        JsonElement e = call.params.get("template");
        if (e != null && e.isJsonArray()) {
            for (Data.TemplateItem item : new Gson().fromJson(e, Data.TemplateItem[].class)) {
                if (item.count > 0) {
                    items.add(item);
                }
            }
        }
        for (Data.PaperTemplate t : call.data().paperTemplates) {
            if (items.isEmpty() && t.paperTemplateId.equals(templateId(call))) {
                items.addAll(t.template);
            }
        }
        return items;
    }

    // ---- random papers and questions, the question bank

    /**
     * subjectId, template (or paperTemplateId), knowledgeIds?, source? -> Questions: for each type
     * of the template, that many questions drawn at random, at the template's score each.
     */
    static Object randomPaper(Rpc.Call call) {
        List<Data.TemplateItem> template = templateParam(call);
        if (template.isEmpty()) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "请设置题型和题量");
        }
        List<Data.Question> pool = pool(call, call.user(), null);
        List<Data.Question> picked = new ArrayList<>();
        Map<String, Double> scores = new LinkedHashMap<>();
        for (Data.TemplateItem item : template) {
            List<Data.Question> ofType = ofType(pool, item.questionType);
            if (ofType.size() < item.count) {
                throw new Rpc.Error(Rpc.BAD_PARAM, typeName(call, item.questionType) + "题目不足" + item.count + "道");
            }
            for (Data.Question q : ofType.subList(0, item.count)) {
                picked.add(q);
                scores.put(q.questionId, item.score);
            }
        }
        return questions(call, picked, scores);
    }

    /** subjectId, questionType, count, knowledgeIds?, source?, exceptedQuestionIds? -> Questions. */
    static Object randomQuestions(Rpc.Call call) {
        List<Data.Question> ofType = ofType(pool(call, call.user(), call.strings("exceptedQuestionIds")),
                call.required("questionType"));
        return questions(call, ofType.subList(0, Math.min(ofType.size(), call.intParam("count", 1))), null);
    }

    /**
     * subjectId, knowledgeIds?, difficultyType?, source?, questionType?, content?, exceptedQuestionIds?,
     * pageNum, pageSize -> Questions: the page of the bank's questions that pass the filters.
     */
    static Object searchQuestions(Rpc.Call call) {
        String difficulty = call.str("difficultyType");
        String type = call.str("questionType");
        String content = call.str("content");
        List<Data.Question> found = new ArrayList<>();
        for (Data.Question q : pool(call, call.user(), call.strings("exceptedQuestionIds"))) {
            if ((difficulty == null || difficulty.equals(q.difficultyType)) && (type == null || type.equals(q.questionType))
                    && (content == null || q.content.contains(content))) {
                found.add(q);
            }
        }
        found.sort((a, b) -> a.questionId.compareTo(b.questionId));
        Questions page = questions(call, call.page(found, 10), null);
        return new Questions(page.questions(), page.questionIds(), page.cataLogs(), found.size(), found.size(), 0);
    }

    /**
     * The subject's questions the teacher may use, in random order, in the chapters or sections of
     * knowledgeIds when given, of the source when given, leaving out the excepted ids.
     */
    private static List<Data.Question> pool(Rpc.Call call, Data.User user, List<String> excepted) {
        int subjectId = call.intParam("subjectId", 0);
        List<String> knowledgeIds = call.strings("knowledgeIds");
        String source = call.str("source");
        List<Data.Question> pool = new ArrayList<>();
        for (Data.Question q : call.data().questions) {
            if (q.subjectId == subjectId && "v".equals(q.state) && ExamMethods.visible(q, user, source)
                    && (knowledgeIds.isEmpty() || knowledgeIds.contains(String.valueOf(q.chapterId))
                    || knowledgeIds.contains(String.valueOf(q.sectionId)))
                    && !excepted(excepted, q.questionId)) {
                pool.add(q);
            }
        }
        Collections.shuffle(pool, RANDOM);
        return pool;
    }

    private static boolean excepted(List<String> excepted, String questionId) {
        return excepted != null && excepted.contains(questionId);
    }

    private static List<Data.Question> ofType(List<Data.Question> pool, String type) {
        List<Data.Question> list = new ArrayList<>();
        for (Data.Question q : pool) {
            if (q.questionType.equals(type)) {
                list.add(q);
            }
        }
        return list;
    }

    /** The questions numbered in order, with their scores (null: none), and a catalog by type. */
    static Questions questions(Rpc.Call call, List<Data.Question> list, Map<String, Double> scores) {
        List<Question> questions = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        Map<String, Catalog> catalogs = new LinkedHashMap<>();
        double total = 0;
        for (Data.Question q : list) {
            double score = scores == null || !scores.containsKey(q.questionId) ? 0 : scores.get(q.questionId);
            total += score;
            questions.add(new Question(q.questionId, q.subjectId, q.questionType, questions.size() + 1, q.content,
                    ExamMethods.options(q), q.optionSet.isEmpty() ? new String[]{q.rightAnswer} : null, q.rightAnswer,
                    q.analysis, q.difficultyType, q.difficultyFactor, ExamMethods.sourceName(q), q.chapterId, q.sectionId, q.state, score));
            ids.add(q.questionId);
            catalogs.computeIfAbsent(q.questionType, t -> new Catalog(typeName(call, t), new ArrayList<>(), 0)).ids()
                    .add(q.questionId);
        }
        List<Catalog> cataLogs = new ArrayList<>();
        catalogs.values().forEach(c -> cataLogs.add(new Catalog(c.cata(), c.ids(), c.ids().size())));
        return new Questions(questions, ids, cataLogs, questions.size(), questions.size(), total);
    }

    private static String typeName(Rpc.Call call, String type) {
        Data.QuestionType t = call.store.questionType(type);
        return t == null ? type : t.questionTypeName;
    }

    // ---- the temporary question list

    /** subjectId -> Questions: the questions the teacher has picked for the subject so far. */
    static Object tempList(Rpc.Call call) {
        List<Data.Question> list = new ArrayList<>();
        for (String id : temp(call).questionIds) {
            Data.Question q = ExamMethods.question(call, id);
            if (q != null) {
                list.add(q);
            }
        }
        return questions(call, list, null);
    }

    /** subjectId, questionIds -> Questions: the picked questions become these, in this order. */
    static Object tempModify(Rpc.Call call) {
        temp(call).questionIds = call.strings("questionIds");
        return tempList(call);
    }

    private static Data.TempQuestions temp(Rpc.Call call) {
        Data.User user = call.user();
        int subjectId = call.intParam("subjectId", 0);
        for (Data.TempQuestions t : call.data().tempQuestions) {
            if (t.userId == user.userId && t.subjectId == subjectId) {
                return t;
            }
        }
        Data.TempQuestions t = new Data.TempQuestions();
        t.userId = user.userId;
        t.subjectId = subjectId;
        call.data().tempQuestions.add(t);
        return t;
    }

    // ---- papers

    /**
     * subjectId, paperName?, pageNum, pageSize -> Papers: teacher.paper.list gives the teacher's
     * own papers, teacher.paper.collect.list those the teacher collected.
     */
    static Object paperList(Rpc.Call call) {
        Data.User user = call.user();
        int subjectId = call.intParam("subjectId", 0);
        String name = call.str("paperName");
        boolean collected = call.method.equals("teacher.paper.collect.list");
        List<Data.Paper> found = new ArrayList<>();
        for (Data.Paper p : call.data().papers) {
            if ((subjectId <= 0 || p.subjectId == subjectId) && (name == null || p.paperName.contains(name))
                    && (collected ? p.collectUserIds.contains(user.userId) : p.createUserId == user.userId)) {
                found.add(p);
            }
        }
        found.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        List<PaperInfo> list = new ArrayList<>();
        for (Data.Paper p : call.page(found, 10)) {
            list.add(new PaperInfo(p.paperId, p.paperName, p.subjectId, p.createTime,
                    p.collectUserIds.contains(user.userId) ? 1 : 0, p.questions.size(), ExamMethods.totalScore(p)));
        }
        return new Papers(found.size(), list);
    }

    /** paperId -> Questions: the paper's questions with their scores. */
    static Object lookPaper(Rpc.Call call) {
        call.user();
        Data.Paper paper = ExamMethods.paper(call, call.required("paperId"));
        if (paper == null) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "试卷不存在");
        }
        List<Data.Question> list = new ArrayList<>();
        Map<String, Double> scores = new LinkedHashMap<>();
        for (Data.PaperQuestion pq : paper.questions) {
            Data.Question q = ExamMethods.question(call, pq.questionId);
            if (q != null) {
                list.add(q);
                scores.put(q.questionId, pq.score);
            }
        }
        return questions(call, list, scores);
    }

    // ---- classes, publishing, editing

    /** subjectId?, state? -> Classes: the valid classes where the teacher teaches (the subject). */
    static Object classList(Rpc.Call call) {
        List<ClassInfo> list = new ArrayList<>();
        for (TeachingClassMethods.TeachingClass c : ((TeachingClassMethods.ClassList) TeachingClassMethods.listForTeacher(call)).list()) {
            list.add(new ClassInfo(c.teachingClassId(), c.organId(), c.teachingClassName(), c.studentSum(), c.startTime(),
                    c.endTime(), c.appId(), c.state(), c.createTime(), c.updateTime(), c.inviteCode(), c.subjectList()));
        }
        return new Classes(list.size(), list);
    }

    /**
     * jobName, useFor, subjectId, startTime, endTime, publishAnswerTime, limitTime, classIds,
     * questionIds with template (scores by type) or paperId (or paperTemplateId: a random paper),
     * remark, publishType, jobState ("i" draft, else published), jobId? (a draft to publish) ->
     * Published. The picked questions become a new paper of the teacher's.
     */
    static Object publish(Rpc.Call call) {
        Data.User user = call.user();
        String state = "i".equals(call.str("jobState")) ? "i" : "p";
        String jobName = call.required("jobName");
        List<String> classIds = call.strings("classIds");
        if (!"i".equals(state) && classIds.isEmpty()) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "请选择班级");
        }
        long now = System.currentTimeMillis();
        Data.Job job = null;
        String jobId = call.str("jobId");
        if (jobId != null && !jobId.isEmpty()) {
            job = ExamMethods.job(call, jobId);
        }
        if (job == null) {
            job = new Data.Job();
            job.jobId = nextId("j", call.data().jobs.stream().map(x -> x.jobId).toList());
            job.createUserId = user.userId;
            job.createTime = now;
            call.data().jobs.add(job);
        }
        job.paperId = paperOf(call, user, jobName, job.paperId);
        job.jobName = jobName;
        job.useFor = call.str("useFor");
        job.subjectId = call.intParam("subjectId", 0);
        job.publishType = call.str("publishType") != null ? call.str("publishType") : templateId(call) != null ? "2" : "1";
        job.remark = call.str("remark");
        job.state = state;
        job.classIds = classIds;
        job.updateTime = now;
        job.startTime = call.longParam("startTime", now);
        job.endTime = call.longParam("endTime", 0);
        job.limitTime = call.longParam("limitTime", 0);
        job.publishAnswerTime = call.longParam("publishAnswerTime", 0);
        return new Published(job.jobId);
    }

    /**
     * The paper of the job being published: the given paper, or a new one of the questionIds (or
     * of a random draw from paperTemplateId) at the template's scores, or the job's earlier one.
     */
    private static String paperOf(Rpc.Call call, Data.User user, String name, String earlier) {
        List<String> ids = call.strings("questionIds");
        Map<String, Double> scores = new LinkedHashMap<>();
        if (ids.isEmpty() && templateId(call) != null) {
            Questions random = (Questions) randomPaper(call);
            random.questions().forEach(q -> scores.put(q.questionId(), q.questionScore()));
            ids = random.questionIds();
        }
        if (ids.isEmpty()) {
            String paperId = call.str("paperId") != null ? call.str("paperId") : earlier;
            if (ExamMethods.paper(call, paperId) == null) {
                throw new Rpc.Error(Rpc.BAD_PARAM, "请选择试题");
            }
            return paperId;
        }
        Data.Paper paper = new Data.Paper();
        paper.paperId = nextId("p", call.data().papers.stream().map(x -> x.paperId).toList());
        paper.paperName = name;
        paper.subjectId = call.intParam("subjectId", 0);
        paper.createUserId = user.userId;
        paper.createTime = System.currentTimeMillis();
        List<Data.TemplateItem> template = templateParam(call);
        for (String id : ids) {
            Data.Question q = ExamMethods.question(call, id);
            if (q == null) {
                throw new Rpc.Error(Rpc.BAD_PARAM, "试题不存在: " + id);
            }
            Data.PaperQuestion pq = new Data.PaperQuestion();
            pq.questionId = id;
            pq.score = scores.getOrDefault(id, 0.0);
            for (Data.TemplateItem item : template) {
                if (item.questionType.equals(q.questionType)) {
                    pq.score = item.score;
                }
            }
            paper.questions.add(pq);
        }
        call.data().papers.add(paper);
        return paper.paperId;
    }

    /** jobId, jobName, startTime, endTime, remark, publishAnswerTime -> State. */
    static Object edit(Rpc.Call call) {
        Data.User user = call.user();
        Data.Job job = ExamMethods.job(call, call.required("jobId"));
        if (job.createUserId != user.userId) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "作业不存在");
        }
        job.jobName = call.required("jobName");
        job.startTime = call.longParam("startTime", job.startTime);
        job.endTime = call.longParam("endTime", job.endTime);
        job.remark = call.str("remark");
        job.publishAnswerTime = call.longParam("publishAnswerTime", job.publishAnswerTime);
        job.updateTime = System.currentTimeMillis();
        return new State(true);
    }

    // ---- helpers

    /** The paperTemplateId param, or null when it is absent or empty. */
    private static String templateId(Rpc.Call call) {
        String id = call.str("paperTemplateId");
        return id == null || id.isEmpty() ? null : id;
    }

    /** The prefix and one more than the highest number after it among the ids. */
    private static String nextId(String prefix, List<String> ids) {
        long max = 0;
        for (String id : ids) {
            try {
                max = Math.max(max, Long.parseLong(id.substring(prefix.length())));
            } catch (RuntimeException e) {
                // an id of another form
            }
        }
        return prefix + (max + 1);
    }
}
