/*
 * Key names for stored user preferences: device and version state, the signed-in user's profile,
 * study-card state, avatar sizes and generic flags. The fields are static but not final, so they
 * are not compile-time constants. Keys are case-sensitive, so "SessionId", "User_Type" and
 * "Account" are different keys from lower-case spellings such as RequestParams.ACCOUNT_KEY's
 * "account".
 */
package com.zaltano.acc369common.global;

public class UserPrefKeys {
    public static String DOWNLOAD_ID_KEY = "downloadId";
    public static String IS_FIRST_IN_KEY = "isFirstIn";
    public static String VERSION_NAME_KEY = "versionName";

    public static String CHOOSE_CERT_ID_KEY = "chooseCertId";
    public static String CERT_ID_KEY = "certId";

    /**
     * These hold the same strings as RequestParams.ROLE_KEY and RequestParams.SUBJECT_ID_KEY.
     */
    public static String ROLE_KEY_2 = "role";
    public static String SUBJECT_ID_KEY_2 = "subjectId";

    //sessionId
    public static String SESSION_ID_KEY = "SessionId";
    //用户ID
    public static String USER_ID_KEY = "userId";
    //用户类型
    public static String USER_TYPE_KEY_2 = "User_Type";
    //昵称
    public static String NICKNAME_KEY = "nickname";

    //账号
    public static String ACCOUNT_KEY_2 = "Account";


    //性别
    public static String SEX_KEY = "sex";
    //生日
    public static String BIRTHDAY_KEY = "birthday";
    //手机号
    public static String MOBILE_KEY_2 = "mobile";
    //邮箱
    public static String EMAIL_KEY = "email";
    //学号
    public static String STUDY_NO_KEY = "study_no";
    //绑定微信昵称
    public static String WEIXIN_NICKNAME_KEY = "weixinNickName";
    //绑定QQ昵称
    public static String QQ_NICKNAME_KEY = "qqNickName";

    //学校名称
    public static String SCHOOL_NAME_KEY = "schoolName";
    //学校logo
    public static String SCHOOL_LOGO_KEY = "schoolLogo";
    //tag列表
    public static String TAGS_KEY = "tags";
    //学习卡状态
    public static String STUDY_CARD_STATE_KEY = "studyCardState";
    //学习卡有效期
    public static String STUDY_CARD_END_TIME_KEY = "studyCardEndTime";
    //学习卡类型
    public static String STUDY_CARD_TYPE_KEY = "studyCardType";
    //是否引导开通学习卡
    public static String GUIDE_STUDY_CARD_KEY = "guideStudyCard";
    //是否引导升级学习卡
    public static String GUIDE_STUDY_CARD_UPGRADE_KEY = "guideStudyCardUpgrade";
    public static String RIGHT_TO_REMOVE_KEY = "rightToRemove";

    /**
     * The avatar keys use snake case, unlike most keys here; the four sized variants are separate
     * keys from the plain "avatar".
     */
    public static String AVATAR_KEY = "avatar";
    public static String AVATAR_SOURCE_KEY = "avatar_source";
    public static String AVATAR_SMALL_KEY = "avatar_small";
    public static String AVATAR_MIDDLE_KEY = "avatar_middle";
    public static String AVATAR_BIG_KEY = "avatar_big";

    public static String SORT_STYLE_KEY = "sortStyle";

    public static String TEMP_FILE_NAME_KEY = "tempFileName";

    public static String TEACHING_CLASS_BEAN_KEY = "teachingClassBean";

    /**
     * Unlike the fields above, these names have no _KEY suffix, but their values are still plain
     * key strings.
     */
    public static String TOKEN = "token";
    public static String USER_ROLE = "userRole";
    public static String USER_NAME = "userName";
    public static String SCHOOL_ID = "schoolId";
    public static String REAL_NAME = "realName";
    public static String SIGNATURE = "signature";
    public static String CITY_CODE = "cityCode";
    public static String PROVINCE_CODE = "provinceCode";
    public static String USER_TAG = "userTag";
    public static String MOTTO = "motto";
    public static String EXTRAS = "extras";
    public static String STRING_LIST = "stringList";
    public static String GROUP_ID = "groupId";
    /**
     * The field is named ACCESS_KEY, but the stored key is "groupName", next to GROUP_ID's
     * "groupId".
     */
    public static String ACCESS_KEY = "groupName";

    // flags and per-position values in the per-user prefs (AccountPrefs)
    public static String FLAG = "flag";
    public static String OTHER_FLAG = "otherFlag";
    public static String ANOTHER_FLAG = "anotherFlag";
    /**
     * If a key is built from one of these prefixes plus a suffix, the int, string and long forms
     * land under different keys, for example "int_3" and "string_3".
     */
    public static String INT_VALUE_PREFIX = "int_";
    public static String STRING_VALUE_PREFIX = "string_";
    public static String LONG_VALUE_PREFIX = "long_";
}
