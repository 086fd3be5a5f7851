/*
 * String constants that serve as broadcast action names across the app, grouped loosely by
 * feature. Sender and receiver must use the same constant, because an action matches only on the
 * whole string. No two constants here share a value, so each action can be told apart on its own.
 * For example, the main-activity switch-class value starts with the plain switch-class value but
 * is still a separate action.
 */
package com.zaltano.acc369common.global;

public class BroadcastActions {
    /**
     * Connect and disconnect are separate actions, so a receiver that follows socket state must
     * list both.
     */
    public static final String ACTION_SOCKET_CONNECT = "com.zaltano.socket_connect";
    public static final String ACTION_SOCKET_DISCONNECT = "com.zaltano.socket_disconnect";

    public static final String ACTION_CLASS_LIST_CHANGED = "com.zaltano.appcommon.class_list_changed";
    public static final String ACTION_MESSAGE_READED = "com.zaltano.appcommon.message.readed"; //消息已读

    /**
     * These three use a longer teacher prefix than most actions in the file; the whole string,
     * prefix included, has to match.
     */
    public static final String ACTION_TEACHER_MODIFY_SUBJECT = "com.zaltano.appcommon.ui.teacher.TEACHER_MODIFY_SUBJECT"; //修改科目内容
    public static final String ACTION_TEACHER_MODIFY_CLASS_INFO = "com.zaltano.appcommon.ui.teacher.TEACHER_MODIFY_CLASS_INFO"; //修改班级信息
    public static final String ACTION_TEACHER_LOADED_SUBJECT_INFO = "com.zaltano.appcommon.ui.teacher.TEACHER_LOADED_SUBJECT_INFO"; //已加载课程信息

    ///////////////////////微信//////////////////////

    public static final String ACTION_WEIXIN_CALLBACK = "com.zaltano.appcommon.open.weixin.WEIXIN_CALLBACK";
    //做题结果通知

    public static final String ACTION_DO_PAPER_RESULT = "com.zaltano.appcommon.ui.paper.DO_PAPER_RESULT";

    //session
    public static final String ACTION_SESSION = "com.zaltano.appcommon.session";

    //多端同时登陆
    public static final String ACTION_LOGIN_MULTI_TERMINAL = "com.zaltano.appcommon.login_multi_terminal";

    /**
     * The school and teacher subject-info actions differ only by the extra "teacher" segment, so a
     * receiver for one never gets the other.
     */
    public static final String ACTION_SCHOOL_SUBJECT_INFO = "com.zaltano.school.subjectInfo"; //课程信息
    public static final String ACTION_TEACHER_SUBJECT_INFO = "com.zaltano.school.teacher.subjectInfo"; //教师课程信息
    /**
     * Publish, collect, annotation and bind-account actions sit under a different root segment
     * than the nearby school actions, so copy the value from the constant, not from a neighbour.
     */
    public static final String ACTION_TEACHER_PUBLISH_PAPER = "com.zaltano.school369.teacher.publish_paper"; //发布试卷
    public static final String ACTION_TEACHER_COLLECT = "com.zaltano.school369.teacher.collect";
    public static final String ACTION_CLASS_STUDENT_DELETE = "com.zaltano.school.teacher.class_student_delete"; //学生移出班级
    public static final String ACTION_ANNOTATION_COMPLETE = "com.zaltano.school369.teacher.annotation.complete"; //批注完成
    public static final String ACTION_SUBMIT_ANNOTATION = "com.zaltano.school369.teacher.submit_annotation"; //提交批注

    //绑定账号
    public static final String ACTION_BIND_ACCOUNT = "com.zaltano.school369.bind_account";

    public static final String ACTION_SUBJECT_QUESTION_LOAD_FILE = "com.zaltano.school.subject_question.load_file"; //加载文件

    public static final String ACTION_SUBJECT_CHANGED = "com.zaltano.school.subject_changed";

    public static final String ACTION_JOB_CHANGED = "com.zaltano.school.job_changed";
    /**
     * Activity and fragment notice refreshes are separate actions (this one and
     * ACTION_NOTICE_FRAGMENT_REFRESH), so each screen's refresh is signalled on its own.
     */
    public static final String ACTION_NOTICE_ACTIVITY_REFRESH = "com.zaltano.common.notice_activity_refresh";

    /** 获取教师资料 */
    public static final String ACTION_TEACHER_RESOURCE_GET = "com.zaltano.school.teacher_resource_get";


    public static final String ACTION_STORAGE_DOWNLOAD_STATE_CHANGED = "com.zaltano.appcommon.storage_download_state_changed";
    public static final String ACTION_NOTICE_FRAGMENT_REFRESH = "com.zaltano.appcommon.notice_fragment_refresh";

    //切换班级
    public static final String ACTION_SWITCH_CLASS = "com.zaltano.appcommon.switch_class";
    public static final String ACTION_NO_CLASS = "com.zaltano.appcommon.no_class";

    //切换班级mainactivity
    public static final String ACTION_SWITCH_CLASS_FOR_MAIN = "com.zaltano.appcommon.switch_class_for_main_activity";

    //切换模块mainactivity
    public static final String ACTION_SWITCH_MODULE_FOR_MAIN = "com.zaltano.appcommon.switch_module_for_main_activity";
}
