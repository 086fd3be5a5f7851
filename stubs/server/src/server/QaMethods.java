package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Students' questions and their answers (api/QaApi): listed by class with the all / unanswered /
 * answered-by filters, answered with an image (multipart), deleted by their owners.
 */
final class QaMethods {

    private QaMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("qa.question.list", QaMethods::list);
        methods.put("qa.question.detail.get", QaMethods::detail);
        methods.put("qa.question.delete.by.owner", QaMethods::deleteByOwner);
        methods.put("qa.question.list.answers.by.id", QaMethods::answers);
        methods.put("qa.question.answer", QaMethods::answer);
        methods.put("qa.question.delete.answer.by.owner", QaMethods::deleteAnswer);
    }

    /** QaQuestionInfo; answerTime and answerUserId are those of the latest answer. */
    record Question(String questionId, String content, List<DiscussMethods.Media> multimedia, long createTime,
                    String createUserNickname, long createUserId, int answerSum, long answerTime, long answerUserId,
                    int visitNum, DiscussMethods.SubjectSet subject, boolean canAnswerFlag) {
    }

    /** QaAnswerInfo. */
    record Answer(String answerId, String content, List<DiscussMethods.Media> multimedia, long answerTime,
                  String answerUserNickname, long answerUserId) {
    }

    record QuestionList(int total, List<Question> list) {
    }

    record AnswerList(int total, List<Answer> list) {
    }

    /**
     * ak, teachingClassId, answered ("1" answered, by answerUserId when given; "2" unanswered;
     * else all), createUserId?, subjectId?, pageNum, pageSize -> questions, newest first.
     */
    static Object list(Rpc.Call call) {
        Data.User user = call.user();
        String classId = call.required("teachingClassId");
        String answered = call.str("answered");
        long createUserId = call.longParam("createUserId", 0);
        long answerUserId = call.longParam("answerUserId", 0);
        int subjectId = call.intParam("subjectId", -1);
        List<Question> list = new ArrayList<>();
        for (Data.QaQuestion q : call.data().qaQuestions) {
            boolean answeredBy = answerUserId <= 0 ? !q.answers.isEmpty()
                    : q.answers.stream().anyMatch(a -> a.answerUserId == answerUserId);
            if (q.teachingClassId.equals(classId) && (createUserId <= 0 || q.createUserId == createUserId)
                    && (subjectId < 0 || q.subject.subjectId == subjectId)
                    && (!"1".equals(answered) || answeredBy) && (!"2".equals(answered) || q.answers.isEmpty())) {
                list.add(view(call, user, q));
            }
        }
        list.sort((a, b) -> Long.compare(b.createTime(), a.createTime()));
        return new QuestionList(list.size(), call.page(list, 20));
    }

    /** ak, teachingClassId, questionId -> the question; each look counts as a visit. */
    static Object detail(Rpc.Call call) {
        Data.User user = call.user();
        Data.QaQuestion q = question(call);
        q.visitNum++;
        return view(call, user, q);
    }

    /** ak, questionId -> state; only the student who asked deletes a question. */
    static Object deleteByOwner(Rpc.Call call) {
        Data.User user = call.user();
        Data.QaQuestion q = question(call);
        if (q.createUserId != user.userId) {
            throw new Rpc.Error(DiscussMethods.NOT_OWNER, "只能删除自己的提问");
        }
        call.data().qaQuestions.remove(q);
        return new DiscussMethods.State(true);
    }

    /** ak, questionId, pageNum, pageSize -> answers, newest first. */
    static Object answers(Rpc.Call call) {
        call.user();
        Data.QaQuestion q = question(call);
        List<Answer> list = new ArrayList<>();
        for (Data.QaAnswer a : q.answers) {
            list.add(0, new Answer(a.answerId, a.content, DiscussMethods.media(call, a.image), a.answerTime,
                    DiscussMethods.nickname(call, a.answerUserId), a.answerUserId));
        }
        return new AnswerList(list.size(), call.page(list, 20));
    }

    /** ak, questionId, answerContent, upload.files? -> state; only those who may answer do. */
    static Object answer(Rpc.Call call) {
        Data.User user = call.user();
        Data.QaQuestion q = question(call);
        if (!canAnswer(call, user, q)) {
            throw new Rpc.Error(DiscussMethods.NOT_OWNER, "只有老师可以回答这个问题");
        }
        Data.QaAnswer a = new Data.QaAnswer();
        a.answerId = call.store.randomHex(8);
        a.answerUserId = user.userId;
        a.content = call.required("answerContent");
        a.image = DiscussMethods.saveImage(call);
        a.answerTime = System.currentTimeMillis();
        q.answers.add(a);
        return new DiscussMethods.State(true);
    }

    /** ak, questionId, answerId -> state; only its writer deletes an answer. */
    static Object deleteAnswer(Rpc.Call call) {
        call.user();
        return DiscussMethods.deleteOwn(call, question(call).answers, call.required("answerId"), a -> a.answerId,
                a -> a.answerUserId, "回答");
    }

    private static Data.QaQuestion question(Rpc.Call call) {
        String id = call.required("questionId");
        for (Data.QaQuestion q : call.data().qaQuestions) {
            if (q.questionId.equals(id)) {
                return q;
            }
        }
        throw new Rpc.Error(DiscussMethods.NOT_FOUND, "问题不存在");
    }

    /** A teacher of the class answers; its students too unless only teachers may. */
    private static boolean canAnswer(Rpc.Call call, Data.User user, Data.QaQuestion q) {
        for (Data.TeachingClass c : call.data().teachingClasses) {
            if (c.teachingClassId.equals(q.teachingClassId)) {
                boolean teaches = c.subjects.stream().anyMatch(s -> s.teacherUserId == user.userId);
                return teaches || !q.teacherAnswerOnly && c.studentUserIds.contains(user.userId);
            }
        }
        return false;
    }

    private static Question view(Rpc.Call call, Data.User user, Data.QaQuestion q) {
        Data.QaAnswer last = q.answers.isEmpty() ? null : q.answers.get(q.answers.size() - 1);
        return new Question(q.questionId, q.content, DiscussMethods.media(call, q.image), q.createTime,
                DiscussMethods.nickname(call, q.createUserId), q.createUserId, q.answers.size(),
                last == null ? 0 : last.answerTime, last == null ? 0 : last.answerUserId, q.visitNum,
                DiscussMethods.subjectSet(q.subject), canAnswer(call, user, q));
    }
}
