/*
 * Holds the JSON-RPC base address and the request parameter names.
 */
package com.zaltano.acc369common.global;

public class RequestParams {
    public static final String API_BASE_URL = "http://jsonrpc-host.example/app-server/jsonrpc/";
    
    /**
     * Same value as QuestionConstants.SCHOOL.
     */
    public static final String SCHOOL = "school";


    public static final String APP_ID_KEY = "appId";

    /**
     * From here on the keys are static but not final, so they are not compile-time constants and
     * cannot serve as switch case labels.
     */
    public static String USERNAME_KEY = "username";
    public static String MOBILE_KEY = "mobile";
    public static String ACCOUNT_KEY = "account";
    public static String VALIDATE_CODE_KEY = "validateCode";
    public static String VALIDATE_CODE_TYPE_KEY = "validateCodeType";
    public static String MSG_CODE_KEY = "msgCode";
    public static String TYPE_KEY = "type";

    /**
     * user_type uses snake case while the surrounding keys use camel case; the spelling has to
     * match exactly.
     */
    public static String USER_TYPE_KEY = "user_type";
    public static String AK_KEY = "ak";

    public static String LOGIN_ID_KEY = "loginId";
    public static String SUBJECT_ID_KEY = "subjectId";

    public static String SECTION_ID_KEY = "sectionId";
    public static String PAGE_NUM_KEY = "pageNum";
    public static String PAGE_SIZE_KEY = "pageSize";
    public static String CARD_ID_KEY = "cardId";

    public static String USE_FOR_KEY = "useFor";

    public static String JOB_ID_KEY = "jobId";

    public static String CLIENT_VERSION_KEY = "clientVersion";
    public static String CLIENT_ID_KEY = "clientId";

    //app渠道
    public static String CHANNEL_KEY = "channel";

    /**
     * PERSON_TEACHER holds a value, not a parameter name. ROLE_KEY's "role" is also the preference
     * key UserPrefKeys.ROLE_KEY_2.
     */
    public static String ROLE_KEY = "role";
    public static String PERSON_TEACHER = "person_teacher";
    public static String APP_TYPE_KEY = "appType";
}
