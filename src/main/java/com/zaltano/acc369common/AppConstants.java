/*
 * Fixed int ids shared by the beans and the adapters. The beans pass them to notifyPropertyChanged
 * after a setter changes a value, and the adapters pass the variable ids when they bind a row.
 * Each value must equal the id that the binding classes compare, or the matching view is not
 * refreshed or filled.
 */
package com.zaltano.acc369common;

/**
 * Data-binding ids used by the shared code: property ids passed to notifyPropertyChanged, and the
 * variable ids that the adapters set on their item bindings.
 */
public class AppConstants {

    // AttendanceTeacherInfoBean properties (AdapterAttendanceBinding)
    // DataBinderMapper "attState"; no binding class checks it
    public static final int ATT_STATE = 5;
    /**
     * This id is separate from ATT_STATE, so a change notified only under ATT_STATE does not
     * refresh a view bound to this description.
     */
    public static final int ATT_STATE_DESC = 6;
    // DataBinderMapper "atRate"; no binding class checks it
    public static final int AT_RATE = 3;
    public static final int AT_RATE_DESC = 4;

    // JobInfoBean collectState (JobListItemBinding)
    public static final int COLLECT_STATE = 15;

    // DiscussReplyInfo content (ReplyListItemBinding)
    public static final int CONTENT = 17;

    // DiscussInfo properties (DiscussListItemBinding, DiscussDetailHeadBinding, ReplyListItemBinding)
    public static final int REPLY_SUM = 70;
    /**
     * STATE, STATE_COLOR and STATE_DESC are notified separately; StudentAttendanceInfo.setState
     * notifies STATE only.
     */
    public static final int STATE = 75;
    public static final int STATE_COLOR = 76;
    public static final int STATE_DESC = 77;
    // DataBinderMapper "subject"; no binding class checks it
    public static final int SUBJECT = 80;
    public static final int SUBJECT_DESC = 81;

    // UserInfoPrefs properties (ActivityMyProfileBinding, FragmentMineBinding)
    // real name row (DataBinderMapper "mobile")
    public static final int MOBILE = 53;
    // user name row (DataBinderMapper "nickname")
    public static final int NICKNAME = 56;
    // gender row (DataBinderMapper "sexDes")
    public static final int SEX = 73;

    // TemplateInfo properties (TemplateItemBinding, TemplateInfoItemBinding)
    public static final int count = 20;
    /**
     * Each desc id is one above its value id: count 20 and countDesc 21, score 71 and scoreDesc
     * 72.
     */
    public static final int countDesc = 21;
    public static final int score = 71;
    public static final int scoreDesc = 72;

    // StudentInfo number (StudentItemBinding)
    public static final int no = 57;

    // TeachingClassBean student count (TeachingClassItemBinding)
    public static final int studentSum = 79;

    // Item variables of adapter layouts
    // SimpleFilterItemBinding, FilterStringItemBinding, FilterSortItemBinding, SimpleListItemBinding
    public static final int textBrId = 40;
    // SimpleFilterItemBinding, FilterStringItemBinding, FilterSortItemBinding
    public static final int selectedBrId = 42;
    // SimpleQuestionBinding (view_simple_question)
    public static final int questionVariableId = 68;
    // AccountListBinding is missing: DataBinderMapper "text", the account string of the row
    public static final int accountListBrId = 85;
    // AdapterFillQuestionBinding is missing: DataBinderMapper "text", the answer string of the row
    public static final int fillQuestionBrId = 85;
}
