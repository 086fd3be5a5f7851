/*
 * Holds numeric codes as public String constants. As strings they keep the leading zeros in values
 * such as "001" and "009", which an int would drop, so callers must compare them with equals, not
 * ==. Each name repeats its value. The values range from three to six digits and are not in sorted
 * order, so look them up by name.
 */
package api;

/**
 * 错误码常量类
 */
public class ServiceCodes {

    /**
     * final static String fields with literal values are compile-time constants, so classes that
     * use them compile the value in and must be recompiled if a value changes.
     */
    public final static String CODE_2614="2614";
    public final static String CODE_3300="3300";
    public final static String CODE_3303="3303";
    public final static String CODE_3304="3304";
    public final static String CODE_3306="3306";
    public final static String CODE_3307="3307";
    public final static String CODE_3312="3312";
    public final static String CODE_2264="2264";
    public final static String CODE_3313="3313";
    public final static String CODE_3320="3320";
    public final static String CODE_3323="3323";
    public final static String CODE_3324="3324";
    public final static String CODE_3328="3328";
    public final static String CODE_3329="3329";
    public final static String CODE_3330="3330";
    public final static String CODE_3331="3331";
    public final static String CODE_3332="3332";
    public final static String CODE_3333="3333";
    public final static String CODE_3334="3334";
    public final static String CODE_3335="3335";
    public final static String CODE_3336="3336";
    public final static String CODE_3337="3337";
    public final static String CODE_3338="3338";
    public final static String CODE_3339="3339";
    public final static String CODE_2460="2460";
    public final static String CODE_3340="3340";
    /**
     * The leading zeros are part of the value: "001" does not equal "1".
     */
    public final static String CODE_001="001";
    public final static String CODE_3348="3348";
    public final static String CODE_2622="2622";
    public final static String CODE_2619="2619";
    public final static String CODE_11003="11003";

    public final static String CODE_102040="102040";

    public final static String CODE_009="009";

    public final static String CODE_111="111";

    public final static String CODE_2212="2212";
    public final static String CODE_2218="2218";
    public final static String CODE_2119="2119";
    public final static String CODE_2123="2123";
    public final static String CODE_2122="2122";
    public final static String CODE_2263="2263";
    public final static String CODE_2406="2406";
    public final static String CODE_2416="2416";
    public final static String CODE_2422="2422";
    public final static String CODE_2428="2428";
    public final static String CODE_2430="2430";
    public final static String CODE_2436="2436";
    public final static String CODE_2443="2443";
    public final static String CODE_2446="2446";
    public final static String CODE_2448="2448";
    public final static String CODE_2449="2449";
    public final static String CODE_2450="2450";
    public final static String CODE_2451="2451";
    public final static String CODE_2452="2452";
    public final static String CODE_2457="2457";
    public final static String CODE_2459="2459";
    public final static String CODE_2606="2606";
    public final static String CODE_2607="2607";
}
