package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Attendance (api/AttendanceApi): a class's attendance records, their rates, one record's
 * students, taking or changing it, and each student's totals. A student counts as attending when
 * present or late; a record's rate is its attending students over the class's students.
 */
final class AttendanceMethods {
    static final String PRESENT = "at";
    static final String ABSENT = "ab";
    static final String LATE = "la";
    static final String LEAVE = "le";
    /** AttendanceTeacherInfoBean.attState: 1 not taken yet, 2 taken. */
    static final int NOT_TAKEN = 1;
    static final int TAKEN = 2;

    private AttendanceMethods() {
    }

    static void register(Map<String, Rpc.Method> methods) {
        methods.put("attendance.list.for.teacher", AttendanceMethods::listForTeacher);
        methods.put("attendance.rate.list", AttendanceMethods::rateList);
        methods.put("attendance.detail.get", AttendanceMethods::detail);
        methods.put("attendance.update", AttendanceMethods::update);
        methods.put("attendance.statistics.for.class", AttendanceMethods::classStatistics);
    }

    /** AttendanceTeacherInfoBean. */
    record Record(String attId, String attName, int attState, long attTime, String scheduleId, double atRate) {
    }

    /** ResultAttendanceTeacherInfo.Result: attSum records taken, aveAttRate their mean rate. */
    record RecordList(int total, int attSum, double aveAttRate, List<Record> list) {
    }

    /** AttendanceRateInfo. */
    record Rate(double atRate, long attTime) {
    }

    /** ResultAttendanceRateInfo.Result. */
    record RateList(int total, List<Rate> list) {
    }

    /** AttendanceDetailInfo.StudentAttendanceInfo. */
    record StudentState(long studentUserId, String studentName, String userSno, String state) {
    }

    /** AttendanceDetailInfo. */
    record Detail(String attId, double atRate, int studentSum, List<StudentState> studentData) {
    }

    /** ResultAttendanceUpdateState.Result. */
    record Updated(boolean state, String attId) {
    }

    /** AttendanceStudentStatisticsInfo. */
    record StudentTotals(long studentUserId, int atSum, int attSum, int leSum, int laSum, String teachingClassId,
                         double atRate, int abSum, String userSno, String studentName) {
    }

    /** ResultAttendanceClassStatistics.Result. */
    record TotalsList(List<StudentTotals> list) {
    }

    /** ak, teachingClassId, pageNum, pageSize, showStatistics -> RecordList, newest first. */
    static Object listForTeacher(Rpc.Call call) {
        call.user();
        Data.TeachingClass c = ClassStudentMethods.teachingClass(call, call.required("teachingClassId"));
        List<Data.Attendance> all = records(call, c);
        int taken = 0;
        double rates = 0;
        for (Data.Attendance a : all) {
            if (!a.states.isEmpty()) {
                taken++;
                rates += rate(c, a);
            }
        }
        List<Record> list = new ArrayList<>();
        for (Data.Attendance a : call.page(all, 20)) {
            list.add(new Record(a.attId, a.attName, a.states.isEmpty() ? NOT_TAKEN : TAKEN, a.attTime, a.scheduleId,
                    rate(c, a)));
        }
        return new RecordList(all.size(), taken, taken == 0 ? 0 : rates / taken, list);
    }

    /** ak, teachingClassId, pageNum, pageSize -> RateList: the rates of the records taken, newest first. */
    static Object rateList(Rpc.Call call) {
        call.user();
        Data.TeachingClass c = ClassStudentMethods.teachingClass(call, call.required("teachingClassId"));
        List<Data.Attendance> taken = new ArrayList<>();
        for (Data.Attendance a : records(call, c)) {
            if (!a.states.isEmpty()) {
                taken.add(a);
            }
        }
        List<Rate> list = new ArrayList<>();
        for (Data.Attendance a : call.page(taken, 20)) {
            list.add(new Rate(rate(c, a), a.attTime));
        }
        return new RateList(taken.size(), list);
    }

    /** ak, attId, teachingClassId -> Detail: every student of the class with the record's state ("" when none). */
    static Object detail(Rpc.Call call) {
        call.user();
        Data.TeachingClass c = ClassStudentMethods.teachingClass(call, call.required("teachingClassId"));
        Data.Attendance a = record(call, call.required("attId"));
        List<StudentState> students = new ArrayList<>();
        for (long id : c.studentUserIds) {
            Data.User s = call.store.user(id);
            String state = a.states.get(id);
            students.add(new StudentState(id, s == null ? null : s.nickname, s == null ? null : s.userSno,
                    state == null ? "" : state));
        }
        return new Detail(a.attId, rate(c, a), c.studentUserIds.size(), students);
    }

    /**
     * ak, teachingClassId, attId?, scheduleId, attTime, attName, studentData [{studentUserId,
     * state}] -> Updated: the record (a new one without attId) takes the students' states.
     */
    static Object update(Rpc.Call call) {
        call.user();
        Data.TeachingClass c = ClassStudentMethods.teachingClass(call, call.required("teachingClassId"));
        String attId = call.str("attId");
        Data.Attendance a;
        if (attId == null || attId.isEmpty()) {
            a = new Data.Attendance();
            a.attId = call.store.randomHex(8);
            a.teachingClassId = c.teachingClassId;
            a.scheduleId = call.str("scheduleId");
            a.attTime = call.longParam("attTime", System.currentTimeMillis());
            a.attName = call.str("attName");
            call.data().attendances.add(a);
        } else {
            a = record(call, attId);
        }
        JsonElement data = call.params.get("studentData");
        if (data == null || !data.isJsonArray()) {
            throw new Rpc.Error(Rpc.BAD_PARAM, "缺少参数: studentData");
        }
        for (JsonElement e : data.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            String state = s.get("state").getAsString();
            if (!List.of(PRESENT, ABSENT, LATE, LEAVE).contains(state)) {
                throw new Rpc.Error(Rpc.BAD_PARAM, "考勤状态不正确: " + state);
            }
            a.states.put(s.get("studentUserId").getAsLong(), state);
        }
        return new Updated(true, a.attId);
    }

    /** ak, teachingClassId -> TotalsList: each student's records, attendances, leaves, lates, absences and rate. */
    static Object classStatistics(Rpc.Call call) {
        call.user();
        Data.TeachingClass c = ClassStudentMethods.teachingClass(call, call.required("teachingClassId"));
        List<StudentTotals> list = new ArrayList<>();
        for (long id : c.studentUserIds) {
            int sum = 0;
            int attended = 0;
            int leave = 0;
            int late = 0;
            int absent = 0;
            for (Data.Attendance a : records(call, c)) {
                String state = a.states.get(id);
                if (state != null) {
                    sum++;
                    attended += PRESENT.equals(state) || LATE.equals(state) ? 1 : 0;
                    late += LATE.equals(state) ? 1 : 0;
                    leave += LEAVE.equals(state) ? 1 : 0;
                    absent += ABSENT.equals(state) ? 1 : 0;
                }
            }
            Data.User s = call.store.user(id);
            list.add(new StudentTotals(id, sum, attended, leave, late, c.teachingClassId,
                    sum == 0 ? 0 : (double) attended / sum, absent, s == null ? null : s.userSno,
                    s == null ? null : s.nickname));
        }
        return new TotalsList(list);
    }

    /** The class's records, newest first. */
    static List<Data.Attendance> records(Rpc.Call call, Data.TeachingClass c) {
        List<Data.Attendance> list = new ArrayList<>();
        for (Data.Attendance a : call.data().attendances) {
            if (c.teachingClassId.equals(a.teachingClassId)) {
                list.add(a);
            }
        }
        list.sort(Comparator.comparingLong((Data.Attendance a) -> a.attTime).reversed());
        return list;
    }

    static Data.Attendance record(Rpc.Call call, String attId) {
        for (Data.Attendance a : call.data().attendances) {
            if (a.attId.equals(attId)) {
                return a;
            }
        }
        throw new Rpc.Error(Rpc.BAD_PARAM, "考勤记录不存在");
    }

    /** The record's attending students (present or late) of the class's current students, over their number. */
    static double rate(Data.TeachingClass c, Data.Attendance a) {
        if (c.studentUserIds.isEmpty()) {
            return 0;
        }
        int attended = 0;
        for (long id : c.studentUserIds) {
            String state = a.states.get(id);
            attended += PRESENT.equals(state) || LATE.equals(state) ? 1 : 0;
        }
        return (double) attended / c.studentUserIds.size();
    }
}
