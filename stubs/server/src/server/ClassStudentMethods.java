package server;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One teaching class (api/TeachingClassApi): its details, its students, and their removal by a
 * teacher of the class.
 */
final class ClassStudentMethods {

    private ClassStudentMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("teaching.class.student.list", ClassStudentMethods::studentList);
        methods.put("teaching.class.student.delete", ClassStudentMethods::deleteStudents);
        methods.put("teaching.class.info.get", ClassStudentMethods::classInfo);
    }

    /** StudentInfo. */
    record Student(long userId, String userSno, String nickname, String sex) {
    }

    /** ResultStudentList.Result. */
    record StudentList(int total, List<Student> list) {
    }

    /** ResultClass.Result. */
    record ClassInfo(TeachingClassMethods.TeachingClass classInfo) {
    }

    /** ak, classId -> ClassInfo: the stored class. */
    static Object classInfo(Rpc.Call call) {
        call.user();
        return new ClassInfo(TeachingClassMethods.view(call, teachingClass(call, call.required("classId"))));
    }

    /** ak, classId -> StudentList: the class's students in stored order. */
    static Object studentList(Rpc.Call call) {
        call.user();
        Data.TeachingClass c = teachingClass(call, call.required("classId"));
        List<Student> list = new ArrayList<>();
        for (long id : c.studentUserIds) {
            Data.User s = call.store.user(id);
            if (s != null) {
                list.add(new Student(s.userId, s.userSno, s.nickname, s.sex));
            }
        }
        return new StudentList(list.size(), list);
    }

    /** ak, classId, studentUserIds -> State: the students leave the class; only its teachers may do it. */
    static Object deleteStudents(Rpc.Call call) {
        Data.User user = call.user();
        Data.TeachingClass c = teachingClass(call, call.required("classId"));
        boolean teaches = c.createUserId == user.userId;
        for (Data.ClassSubject s : c.subjects) {
            teaches |= s.teacherUserId == user.userId;
        }
        if (!teaches) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "您不是该班级的老师");
        }
        JsonElement ids = call.params.get("studentUserIds");
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "缺少参数: studentUserIds");
        }
        for (JsonElement id : ids.getAsJsonArray()) {
            c.studentUserIds.remove(Long.valueOf(id.getAsLong()));
        }
        c.updateTime = System.currentTimeMillis();
        return new MessageMethods.State(true);
    }

    /** The stored class of the id; BAD_PARAM when there is none. */
    static Data.TeachingClass teachingClass(Rpc.Call call, String classId) {
        Data.TeachingClass c = call.store.teachingClass(classId);
        if (c == null) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "班级不存在");
        }
        return c;
    }
}
