package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Teaching classes (api/TeachingClassApi): the classes a teacher teaches, with their subjects,
 * teachers and student count.
 */
final class TeachingClassMethods {

    private TeachingClassMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("teaching.class.info.list.for.teacher", TeachingClassMethods::listForTeacher);
    }

    /** ClassWrapBean.Teacher. */
    record Teacher(long teacherUserId, String teacherName) {
    }

    /** SubjectBean. */
    record Subject(int subjectId, String subjectName, List<Teacher> teacherList) {
    }

    /** TeachingClassBean. */
    record TeachingClass(String teachingClassId, String teachingClassName, String state, List<Subject> subjectList,
                         String appId, String organId, int studentSum, long createUserId, long createTime,
                         long updateTime, long startTime, long endTime, List<Long> teacherUserIds,
                         String inviteCode) {
    }

    /** ResultTeachingList.Result. */
    record ClassList(List<TeachingClass> list) {
    }

    /** ak, subjectId? -> ClassList: the classes where the user teaches (that subject). */
    static Object listForTeacher(Rpc.Call call) {
        Data.User user = call.user();
        int subjectId = call.intParam("subjectId", 0);
        List<TeachingClass> list = new ArrayList<>();
        for (Data.TeachingClass c : call.data().teachingClasses) {
            boolean teaches = false;
            for (Data.ClassSubject s : c.subjects) {
                if (s.teacherUserId == user.userId && (subjectId <= 0 || s.subjectId == subjectId)) {
                    teaches = true;
                }
            }
            if (teaches) {
                list.add(view(call, c));
            }
        }
        return new ClassList(list);
    }

    /** A stored class in the app's TeachingClassBean shape. */
    static TeachingClass view(Rpc.Call call, Data.TeachingClass c) {
        List<Subject> subjects = new ArrayList<>();
        List<Long> teacherIds = new ArrayList<>();
        for (Data.ClassSubject s : c.subjects) {
            Data.Subject subject = call.store.subject(s.subjectId);
            Data.User teacher = call.store.user(s.teacherUserId);
            List<Teacher> teachers = new ArrayList<>();
            teachers.add(new Teacher(s.teacherUserId, teacher == null ? null : teacher.nickname));
            // One entry per subject; a subject listed twice (two teachers) joins the first entry.
            Subject existing = null;
            for (Subject added : subjects) {
                if (added.subjectId() == s.subjectId) {
                    existing = added;
                }
            }
            if (existing != null) {
                existing.teacherList().addAll(teachers);
            } else {
                subjects.add(new Subject(s.subjectId, subject == null ? null : subject.subjectName, teachers));
            }
            if (!teacherIds.contains(s.teacherUserId)) {
                teacherIds.add(s.teacherUserId);
            }
        }
        return new TeachingClass(c.teachingClassId, c.teachingClassName, c.state, subjects, c.appId, c.organId,
                c.studentUserIds.size(), c.createUserId, c.createTime, c.updateTime, c.startTime, c.endTime,
                teacherIds, c.inviteCode);
    }
}
