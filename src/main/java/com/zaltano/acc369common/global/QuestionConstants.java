/*
 * Collects string and int codes for question types, paper modes, document formats, channels and
 * other coded fields, plus two maps and two lookup helpers over the question-type codes.
 * TYPE_NAMES turns a type code into its display name, and TYPE_INDEXES turns it into a position
 * from 0 to 9. getTypeIndex trims its input before using the second map. Many constants in
 * different groups share one value, such as TYPE_UNCERTAIN_CHOICE and MODE_UNIFIED both being "u",
 * so a value alone does not say which group it came from.
 */
package com.zaltano.acc369common.global;

import java.util.HashMap;
import java.util.Map;

/**
 * 题型、渠道等常量
 */
public class QuestionConstants {
    //单选题
    public static final String TYPE_SINGLE_CHOICE = "s";
    //多选题
    public static final String TYPE_MULTI_CHOICE = "m";
    //判断题
    public static final String TYPE_JUDGE = "j";
    //计算分析
    public static final String TYPE_CALC = "c";
    //案例分析
    public static final String TYPE_CASE = "e";
    //填空题
    public static final String TYPE_FILL = "f";
    //实操题
    public static final String TYPE_PRACTICAL = "o";
    /**
     * TYPE_P is in neither map, so getTypeIndex returns -1 for it and TYPE_NAMES has no name for
     * it.
     */
    public static final String TYPE_P = "p";
    //会计分录
    public static final String TYPE_ACCOUNTING = "r";
    //不定项资料
    public static final String TYPE_UNCERTAIN_DATA = "d";
    //不定项选择
    public static final String TYPE_UNCERTAIN_CHOICE = "u";
    //统一出题
    public static final String MODE_UNIFIED = "u";
    //个性出题
    public static final String MODE_PERSONALIZED = "i";

    /**
     * Levels run from 0 to 3 as ints, unlike the string-valued NUM_* codes below, so an int level
     * never equals one of those strings.
     */
    public static final int LEVEL_ZERO = 0;
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    public static final int LEVEL_THREE = 3;

    public static final String ATTR_AT = "at";
    public static final String ATTR_AB = "ab";
    public static final String ATTR_LA = "la";
    public static final String ATTR_LE = "le";


    /**
     * These are numeric codes stored as strings; compare them with equals, since == on Strings
     * checks identity.
     */
    public static final String NUM_0 = "0";
    public static final String NUM_1 = "1";
    public static final String NUM_2 = "2";
    public static final String NUM_3 = "3";
    public static final String NUM_4 = "4";

    public static final int ORDER_ONE = 1;
    public static final int ORDER_TWO = 2;
    public static final int ORDER_THREE = 3;

    public static final String CODE_0 = "0";
    public static final String CODE_1 = "1";
    public static final String CODE_2 = "2";
    public static final String CODE_11 = "11";
    public static final String CODE_12 = "12";
    public static final String CODE_13 = "13";
    /**
     * CODE_13_ALT holds the same "13" as CODE_13, so a check against either accepts exactly the
     * same input.
     */
    public static final String CODE_13_ALT = "13";
    public static final String CODE_14 = "14";

    //文档格式
    //word
    public static final String DOC_WORD = "word";
    //excel
    public static final String DOC_EXCEL = "excel";
    //ppt
    public static final String DOC_PPT = "ppt";
    //pdf
    public static final String DOC_PDF = "pdf";
    //压缩文件
    public static final String DOC_ZIP = "zip";
    //文本
    public static final String DOC_TXT = "txt";
    //图片
    public static final String DOC_PIC = "pic";
    //视频
    public static final String DOC_VIDEO = "video";
    //语音
    public static final String DOC_VOICE = "voice";


    //性别
    //男
    public static final String SEX_MALE = "男";
    //女
    public static final String SEX_FEMALE = "女";
    //保密
    public static final String SEX_SECRET = "保密";
    //男
    public static final String SEX_M = "m";
    //女
    public static final String SEX_F = "f";
    /**
     * STATE_ON is 1, the same int as STATE_ONE, FLAG_ON, ENABLED and STATUS_1.
     */
    public static final int STATE_ON = 1;
    //class  index page  type
    //教师
    public static final String TEACHING_CLASS_INDEX_TEACHER = "app_teaching_class_index_teacher";
    //学生
    public static final String TEACHING_CLASS_INDEX_STUDENT = "app_teaching_class_index_student";
    public static final String RESOURCE_SWF_640 = "640.480.swf";

    public static final String RESOURCE_MP4_320 = "320.480.mp4";


    /**
     * Uses double-brace initialisation: an anonymous HashMap subclass whose instance initialiser
     * runs these ten puts once, when the class is initialised. get returns null for any code not
     * listed, such as TYPE_P.
     */
    public static Map<String, String> TYPE_NAMES = new HashMap<String, String>() {
        {
            put(TYPE_SINGLE_CHOICE, "单选题");
            put(TYPE_MULTI_CHOICE, "多选题");
            put(TYPE_JUDGE, "判断题");
            put(TYPE_CALC, "计算分析");
            put(TYPE_CASE, "案例分析");
            put(TYPE_FILL, "填空题");
            put(TYPE_ACCOUNTING, "会计分录");
            put(TYPE_UNCERTAIN_DATA, "不定项资料");
            put(TYPE_UNCERTAIN_CHOICE, "不定项选择");
            put(TYPE_PRACTICAL, "实操题");
        }
    };

    /**
     * Holds exactly the same ten keys as TYPE_NAMES, so a code has an index only if it has a name.
     * The indexes are set here, not by declaration order: TYPE_PRACTICAL is declared seventh but
     * maps to 9, while TYPE_ACCOUNTING maps to 6.
     */
    public static Map<String, Integer> TYPE_INDEXES = new HashMap<String, Integer>() {
        {
            put(TYPE_SINGLE_CHOICE, 0);
            put(TYPE_MULTI_CHOICE, 1);
            put(TYPE_JUDGE, 2);
            put(TYPE_CALC, 3);
            put(TYPE_CASE, 4);
            put(TYPE_FILL, 5);
            put(TYPE_ACCOUNTING, 6);
            put(TYPE_UNCERTAIN_DATA, 7);
            put(TYPE_UNCERTAIN_CHOICE, 8);
            put(TYPE_PRACTICAL, 9);
        }
    };


    /**
     * DISABLED is 2 rather than 0, so a zero value is neither ENABLED nor DISABLED; FLAG_OFF and
     * FLAG_0 use 0 instead.
     */
    public static final int ENABLED = 1;
    public static final int DISABLED = 2;

    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    /**
     * These repeat the values of NUM_1, NUM_2 and NUM_0, so these names and the originals are
     * interchangeable in comparisons.
     */
    public static final String NUM_1_B = "1";
    public static final String NUM_1_C = "1";
    public static final String NUM_2_B = "2";
    public static final String NUM_0_B = "0";

    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;


    /**
     * ORGAN_S and ORGAN_T begin with "organ", so if MyApplication.appType holds either one,
     * EditionUtils.isOrganEdition returns true; SCHOOL_S, SCHOOL_T, SCHOOL and EXAM give false.
     */
    public static final String SCHOOL_S = "school_s";
    public static final String SCHOOL_T = "school_t";
    public static final String SCHOOL = "school";
    public static final String ORGAN_S = "organ_s";
    public static final String ORGAN_T = "organ_t";
    public static final String EXAM = "exam";

    public static final String USER = "user";
    public static final String HELP = "help";
    /**
     * Several KIND_* names share one letter; for example, KIND_N, KIND_N2, KIND_N3, KIND_N4 and
     * KIND_N5 are all "n", so comparing against any of them matches the same input.
     */
    public static final String KIND_E = "e";
    public static final String KIND_I = "i";
    public static final String KIND_P = "p";
    public static final String KIND_N = "n";
    public static final String KIND_V = "v";
    public static final String KIND_N2 = "n";
    public static final String KIND_E2 = "e";
    public static final String KIND_P2 = "p";
    public static final String KIND_G = "g";
    public static final String KIND_V2 = "v";

    public static final String KIND_U = "u";
    public static final String KIND_R = "r";
    public static final String KIND_C = "c";
    public static final String KIND_Z = "z";
    
    public static final String KIND_S = "s";

    /**
     * These are int modes, separate from the string MODE_UNIFIED and MODE_PERSONALIZED that
     * getModeName uses.
     */
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;

    public static final String KIND_A3 = "a";
    public static final String KIND_D2 = "d";

    public static final String NUM_1_2 = "1";
    public static final String NUM_2_2 = "2";
    public static final String NUM_3_2 = "3";
    public static final String KIND_W = "w";
    public static final String KIND_S2 = "s";
    public static final String KIND_U2 = "u";

    public static final String RES_O = "o";
    public static final String RES_P = "p";
    public static final String RES_V = "v";

    public static final String KIND_F = "f";
    public static final String KIND_R2 = "r";
    public static final String KIND_L = "l";
    public static final String KIND_B = "b";
    public static final String KIND_Q = "q";
    public static final String KIND_Y = "y";
    public static final int FLAG_0 = 0;
    public static final int FLAG_1 = 1;

    public static final String KIND_N3 = "n";
    public static final String KIND_Y2 = "y";
    public static final String KIND_N4 = "n";
    public static final String KIND_A2 = "a";
    public static final String KIND_P3 = "p";
    public static final String KIND_R3 = "r";
    public static final String KIND_E3 = "e";
    public static final String KIND_Z2 = "z";
    public static final String KIND_N5 = "n";


    public static final String KIND_P4 = "p";
    public static final String KIND_U3 = "u";

    public static final String KIND_VC = "vc";
    public static final String KIND_T = "t";
    public static final String DIR_IT = "it";
    public static final String DIR_IS = "is";
    public static final String DIR_OS = "os";
    public static final String DIR_OT = "ot";

    public static final String ROLE_O = "o";
    public static final String ROLE_E = "e";
    public static final String ROLE_C = "c";
    public static final String ROLE_A = "a";

    public static final String VERSION_3_1 = "3.1";
    public static final String VERSION_3_2 = "3.2";

    //渠道
    public static final String CHANNEL_ACC369 = "acc369_acc369";
    /**
     * All channel values share one prefix and differ only in the part after the underscore.
     */
    public static final String CHANNEL_BAIDU = "acc369_baidu";
    public static final String CHANNEL_QQ = "acc369_qq";
    public static final String CHANNEL_WANDOUJIA = "acc369_wandoujia";
    public static final String CHANNEL_HUAWEI = "acc369_huawei";
    public static final String CHANNEL_91 = "acc369_91";
    public static final String CHANNEL_XIAOMI = "acc369_xiaomi";
    public static final String CHANNEL_ANDROID = "acc369_android";
    public static final String CHANNEL_360 = "acc369_360";

    public static final String KIND_E5 = "e";

    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;

    public static final String VALUE_L = "l";
    public static final String VALUE_M = "m";
    public static final String VALUE_H = "h";

    public static final String VALUE_F = "f";
    public static final String VALUE_P5 = "p";
    public static final String VALUE_S5 = "s";
    public static final String VALUE_O = "o";
    public static final String VALUE_J = "j";
    public static final String VALUE_I2 = "i";
    public static final String VALUE_G2 = "g";
    public static final String VALUE_H2 = "h";
    public static final String VALUE_R2 = "r";
    
    public static final String VALUE_N6 = "n";
    public static final String VALUE_S4 = "s";
    public static final String VALUE_T2 = "t";
    public static final String VALUE_X = "x";
    
    
    public static final String VALUE_H3 = "h";
    public static final String VALUE_E6 = "e";

    public static final String VALUE_U3 = "u";
    public static final String VALUE_D2 = "d";

    /**
     * CODE_1_B and CODE_2_B_B repeat the values of CODE_1 and CODE_2; CODE_3 to CODE_8 continue
     * the run as strings.
     */
    public static final String CODE_1_B = "1";
    public static final String CODE_2_B_B = "2";
    public static final String CODE_3 = "3";
    public static final String CODE_4 = "4";
    public static final String CODE_5 = "5";
    public static final String CODE_6 = "6";
    public static final String CODE_7 = "7";
    public static final String CODE_8 = "8";

    public static final String KIND_S3 = "s";
    public static final String KIND_S4 = "s";
    public static final String KIND_E4 = "e";
    public static final String KIND_E6 = "e";
    public static final String KIND_F2 = "f";
    public static final String KIND_I2 = "i";
    public static final String KIND_N6 = "n";
    public static final String KIND_T2 = "t";

    /**
     * 出题方式名称，未知方式返回空串
     */
    public static String getModeName(String mode) {
        // equalsIgnoreCase makes "U" and "u" both give the unified name. A null mode throws
        // NullPointerException, because the method is called on it. Any code equal to "u" or "i"
        // matches here, including TYPE_UNCERTAIN_CHOICE.
        return mode.equalsIgnoreCase(MODE_UNIFIED) ? "统一出题"
                : mode.equalsIgnoreCase(MODE_PERSONALIZED) ? "个性出题" : "";
    }

    /**
     * 题型序号，未知题型返回 -1
     */
    public static int getTypeIndex(String typeCode) {
        // Trimming lets " f " find index 5, but the lookup is case-sensitive, so "F" gives -1,
        // unlike getModeName's case-insensitive match. A null typeCode throws NullPointerException
        // at trim.
        String trimmed = typeCode.trim();
        // containsKey guards get, so intValue never unboxes null for a missing code.
        return TYPE_INDEXES.containsKey(trimmed) ? TYPE_INDEXES.get(trimmed).intValue() : -1;
    }
}
