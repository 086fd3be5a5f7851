package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The timetable (api/CurriculumTableApi): the weekly lessons a teacher gives, each marked when the
 * teacher has unread messages of its class.
 */
final class CurriculumMethods {

    private CurriculumMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("curriculum.table.list.for.teacher", CurriculumMethods::listForTeacher);
    }

    /** CurriculumTableBean. */
    record Lesson(String teacherClassId, String teachingClassName, String location, int weekDay, String beginTime,
                  String endTime, long cycleStartTime, long cycleEndTime, boolean hasNew) {
    }

    /** ScheduleTemplateBean. */
    record ScheduleSlot(String startTime, String endTime, int sequence) {
    }

    /** ResultCurriculumTableList.Result: the stand-in's schools keep no schedule template. */
    record Timetable(long currentTime, List<Lesson> list, List<ScheduleSlot> scheduleTemplate) {
    }

    /** ak -> Timetable: the user's lessons in stored order. */
    static Object listForTeacher(Rpc.Call call) {
        Data.User user = call.user();
        List<Lesson> list = new ArrayList<>();
        for (Data.Lesson l : call.data().lessons) {
            if (l.teacherUserId == user.userId) {
                Data.TeachingClass c = ClassStudentMethods.teachingClass(call, l.teachingClassId);
                boolean hasNew = false;
                for (Data.Message m : MessageMethods.received(call, user)) {
                    hasNew |= m.teachingClassIds.contains(c.teachingClassId)
                            && MessageMethods.UNREAD.equals(m.states.get(user.userId));
                }
                list.add(new Lesson(c.teachingClassId, c.teachingClassName, l.location, l.weekDay, l.beginTime, l.endTime,
                        l.cycleStartTime, l.cycleEndTime, hasNew));
            }
        }
        return new Timetable(System.currentTimeMillis(), list, new ArrayList<>());
    }
}
