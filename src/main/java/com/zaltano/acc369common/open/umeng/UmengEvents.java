/*
 * Defines the analytics event IDs for teacher and student actions and sends them through
 * MobclickAgent. Each track method builds a fresh attribute map, picks one event ID and hands both
 * to onEvent, which forwards them unchanged. Where a method takes a question type letter or a
 * history flag, that value decides the event ID. initUmeng sets the agent's debug, encryption and
 * activity-duration options. getDeviceInfo builds a JSON string of the device's MAC and an
 * identifier that falls back from the telephony device ID to the MAC and then to ANDROID_ID.
 */
package com.zaltano.acc369common.open.umeng;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.zaltano.framework.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds only static members, so no state is kept between calls.
 */
public class UmengEvents {

    /**
     * 教师发布判断类题目
     */
    public static final String publishJudgeEvent = "t_publish_j";

    /**
     * 教师发布计算类题目
     */
    public static final String publishEssayEvent = "t_publish_e";

    /**
     * Event ID sent by trackCreateTpl, with the subject ID as a String attribute.
     */
    public static final String createTplEvent = "t_create_tpl";
    /**
     * 教师查看判断类题目答题情况
     */
    public static final String judgeAnswerEvent = "t_j_answer";

    /**
     * 教师查看计算类题目答题情况
     */
    public static final String essayAnswerEvent = "t_e_answer";

    /**
     * 教师查看判断类解析
     */
    public static final String judgeAnalysisEvent = "t_j_analysis";

    /**
     * 教师查看计算类解析
     */
    public static final String essayAnalysisEvent = "t_e_analysis";

    /**
     * 教师查看班级知识点掌握情况
     */
    public static final String classCSt = "t_class_c_st";

    /**
     * 教师查看班级判断类学情
     */
    public static final String classJSt = "t_class_j_st";

    /**
     * 教师查看班级计算类学情
     */
    public static final String classESt = "t_class_e_st";

    /**
     * 教师查看判断类学情
     */
    public static final String studentJSt = "t_student_j_st";

    /**
     * 教师查看计算类学情
     */
    public static final String studentESt = "t_student_e_st";

    /**
     * 教师查看课程列表
     */
    public static final String coursesLEvent = "t_courses_l";

    /**
     * 教师增加班级课程
     */
    public static final String coursesAEvent = "t_courses_a";

    /**
     * 教师删除课程
     */
    public static final String coursesDEvent = "t_courses_d";

    /**
     * 教师查看班级列表
     */
    public static final String classSLEvent = "t_class_s_l";

    /**
     * 教师解散班级
     */
    public static final String classSDEvent = "t_class_s_d";

    /**
     * 学生做试卷
     */
    public static final String doPaperEvent = "s_do_paper";

    /**
     * 学生查看试卷
     */
    public static final String lookPaperEvent = "s_look_paper";

    /**
     * 学生观看视频
     */
    public static final String lookVideoEvent = "s_look_vedio";

    /**
     * 学生观看家长视频
     */
    public static final String lookPtVideoEvent = "s_look_pt_vedio";

    /**
     * 学生绑定老师和班级
     */
    public static final String bindSchoolEvent = "s_bind_school";

    /**
     * 学生绑定报考机构
     */
    public static final String bindOrganEvent = "s_bind_organ";

    /**
     * 学生查看能力素质学情
     */
    public static final String abilityStEvent = "s_ability_st";

    /**
     * 学生查看工作技能学情
     */
    public static final String jobStEvent = "s_job_st";

    /**
     * 学生切换角色
     */
    public static final String switchRoleEvent = "s_switch_role";

    /**
     * Debug mode is switched on only when DensityUtil reports the app as debuggable. Encryption is
     * enabled and automatic activity duration tracking is turned off in every build.
     */
    public static void initUmeng(Context context) {
        boolean isDebug = DensityUtil.isDebuggable(context);
        if (isDebug) {
            MobclickAgent.setDebugMode(true);
        }
        MobclickAgent.enableEncrypt(true);
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * Returns a JSON string with the keys mac and device_id, or null if any step throws. Each
     * fallback for the identifier is used only when the value before it is null or empty.
     */
    public static String getDeviceInfo(Context context) {
        try {
            org.json.JSONObject json = new org.json.JSONObject();
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);

            // This value is read before the fallbacks below; a null or empty result is what
            // triggers them.
            String device_id = tm.getDeviceId();

            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            // The MAC is stored under its own key even when device_id comes from elsewhere. With
            // org.json, putting a null value removes the key instead of storing null.
            String mac = wifi.getConnectionInfo().getMacAddress();
            json.put("mac", mac);

            // Example: with no telephony ID and a MAC present, device_id becomes the MAC and the
            // ANDROID_ID lookup below is skipped.
            if (TextUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            if (TextUtils.isEmpty(device_id)) {
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            // Any failure, such as a missing system service, ends here, and the caller gets null
            // instead of a partial JSON string.
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 上报崩溃信息
     */
    public static void reportError(Context context, Throwable e) {
        // The throwable is printed before it is reported, so its trace also reaches the local log.
        e.printStackTrace();
        MobclickAgent.reportError(context, e);
    }

    /**
     * 事件埋点
     */
    public static void onEvent(Context context, String event, Map attributes) {
        // Every track method below ends here. The map is passed as is, so its values keep the type
        // the caller put in, either a boxed Integer or a String.
        MobclickAgent.onEvent(context, event, attributes);
    }

    /**
     * 教师发布题目
     *
     * @param type      题目类型 j:判断题;e:计算题
     */
    public static void trackPublish(Context context, String type, int subjectId, String way) {
        // Only the type "e" selects the essay event; any other value, null included, selects the
        // judge event. subjectId goes in as a boxed Integer, and way is stored even when it is
        // null.
        HashMap hashMap = new HashMap();
        hashMap.put("subjectId", subjectId);
        hashMap.put("way", way);
        if ("e".equals(type)) {
            onEvent(context, publishEssayEvent, hashMap);
        } else {
            onEvent(context, publishJudgeEvent, hashMap);
        }
    }

    /**
     * 教师创建模版
     */
    public static void trackCreateTpl(Context context, int subjectId) {
        HashMap hashMap = new HashMap();
        // The ID is sent as a String here, so 12 becomes "12", unlike the Integer that
        // trackPublish sends.
        hashMap.put("subjectId", "" + subjectId);
        onEvent(context, createTplEvent, hashMap);
    }

    /**
     * 教师查看题目答题情况
     *
     * @param type      题目类型 j:判断题;e:计算题
     */
    public static void trackAnswer(Context context, String type, int subjectId) {
        // Uses the same type rule as trackPublish: only "e" picks the essay event.
        HashMap hashMap = new HashMap();
        hashMap.put("subjectId", subjectId);
        if ("e".equals(type)) {
            onEvent(context, essayAnswerEvent, hashMap);
        } else {
            onEvent(context, judgeAnswerEvent, hashMap);
        }
    }

    /**
     * 教师查看题目解析
     *
     * @param type      题目类型 j:判断题;e:计算题
     */
    public static void trackAnalysis(Context context, String type, int subjectId) {
        HashMap hashMap = new HashMap();
        // Only "e" chooses the essay analysis event; anything else is counted as a judge analysis.
        hashMap.put("subjectId", subjectId);
        if ("e".equals(type)) {
            onEvent(context, essayAnalysisEvent, hashMap);
        } else {
            onEvent(context, judgeAnalysisEvent, hashMap);
        }
    }

    /**
     * 教师查看知识点掌握情况
     */
    public static void trackClassCSt(Context context, int subjectId) {
        HashMap hashMap = new HashMap();
        hashMap.put("subjectId", "" + subjectId);
        onEvent(context, classCSt, hashMap);
    }

    /**
     * 教师查看班级判断类/计算类做题学情
     *
     * @param type      题目类型 j:判断题;e:计算题
     */
    public static void trackClassSt(Context context, String type, int subjectId) {
        HashMap hashMap = new HashMap();
        hashMap.put("subjectId", subjectId);
        // Only "e" selects the class essay event; any other type, null included, is counted as
        // judge.
        if ("e".equals(type)) {
            onEvent(context, classESt, hashMap);
        } else {
            onEvent(context, classJSt, hashMap);
        }
    }

    /**
     * 教师查看学生判断类/计算类做题学情
     *
     * @param type      题目类型 j:判断题;e:计算题
     */
    public static void trackStudentSt(Context context, String type, int subjectId) {
        HashMap hashMap = new HashMap();
        hashMap.put("subjectId", subjectId);
        // Only "e" selects the student essay event; any other type is counted as judge.
        if ("e".equals(type)) {
            onEvent(context, studentESt, hashMap);
        } else {
            onEvent(context, studentJSt, hashMap);
        }
    }

    /**
     * 教师查看课程列表
     */
    public static void trackCoursesL(Context context) {
        // The event is sent with an empty attribute map rather than null.
        HashMap hashMap = new HashMap();
        onEvent(context, coursesLEvent, hashMap);
    }

    /**
     * 教师增加班级课程
     */
    public static void trackCoursesA(Context context, int subjectId) {
        HashMap hashMap = new HashMap();
        hashMap.put("subjectId", "" + subjectId);
        onEvent(context, coursesAEvent, hashMap);
    }

    /**
     * 教师删除班级课程
     */
    public static void trackCoursesD(Context context, int subjectId) {
        HashMap hashMap = new HashMap();
        hashMap.put("subjectId", "" + subjectId);
        onEvent(context, coursesDEvent, hashMap);
    }

    /**
     * 教师查看班级列表
     */
    public static void trackClassSL(Context context, String className) {
        HashMap hashMap = new HashMap();
        // String concatenation turns a null className into the text "null" instead of leaving the
        // value null.
        hashMap.put("className", "" + className);
        onEvent(context, classSLEvent, hashMap);
    }

    /**
     * 教师解散班级
     */
    public static void trackClassSD(Context context, String className) {
        HashMap hashMap = new HashMap();
        hashMap.put("className", "" + className);
        onEvent(context, classSDEvent, hashMap);
    }

    /**
     * 学生做试卷
     */
    public static void trackPaper(Context context, int subjectId, String paperName, boolean isHistory) {
        HashMap hashMap = new HashMap();
        hashMap.put("subjectId", "" + subjectId);
        // paperName is stored under the key paperType. isHistory decides whether the action is
        // counted as viewing an earlier paper or doing a new one.
        hashMap.put("paperType", paperName);
        if (isHistory) {
            onEvent(context, lookPaperEvent, hashMap);
        } else {
            onEvent(context, doPaperEvent, hashMap);
        }
    }

    /**
     * 学生观看视频
     */
    public static void trackLookVideo(Context context, String courseId) {
        HashMap hashMap = new HashMap();
        // A null courseId is sent as the text "null".
        hashMap.put("courseId", "" + courseId);
        onEvent(context, lookVideoEvent, hashMap);
    }

    /**
     * 学生观看家长视频
     */
    public static void trackLookPtVideo(Context context, String courseId) {
        HashMap hashMap = new HashMap();
        hashMap.put("courseId", "" + courseId);
        onEvent(context, lookPtVideoEvent, hashMap);
    }

    /**
     * 学生绑定老师和班级
     */
    public static void trackBindSchool(Context context) {
        // The event is sent with an empty map, because this action has no attributes.
        HashMap hashMap = new HashMap();
        onEvent(context, bindSchoolEvent, hashMap);
    }

    /**
     * 学生绑定报考机构
     */
    public static void trackBindOrgan(Context context) {
        HashMap hashMap = new HashMap();
        onEvent(context, bindOrganEvent, hashMap);
    }


    /**
     * 学生查看能力素质学情
     */
    public static void trackAbilitySt(Context context, int subjectId) {
        HashMap hashMap = new HashMap();
        // The subject ID is sent as a String, as in trackCreateTpl.
        hashMap.put("subjectId", "" + subjectId);
        onEvent(context, abilityStEvent, hashMap);
    }

    /**
     * 学生查看工作技能学情
     */
    public static void trackJobSt(Context context, int subjectId) {
        HashMap hashMap = new HashMap();
        hashMap.put("subjectId", "" + subjectId);
        onEvent(context, jobStEvent, hashMap);
    }

    /**
     * 学生切换角色
     */
    public static void trackSwitchRole(Context context) {
        HashMap hashMap = new HashMap();
        onEvent(context, switchRoleEvent, hashMap);

    }

}
