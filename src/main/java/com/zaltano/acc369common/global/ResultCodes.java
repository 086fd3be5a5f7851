/*
 * Integer result codes, each named after its own value, in two groups: 10001 to 10012 with no
 * gaps, and four codes from 2003 to 2011.
 */
package com.zaltano.acc369common.global;

public class ResultCodes {
    public static final int RESULT_10001 = 10001;
    public static final int RESULT_10002 = 10002;
    public static final int RESULT_10003 = 10003;
    public static final int RESULT_10004 = 10004;
    public static final int RESULT_10005 = 10005;

    public static final int RESULT_10006 = 10006;
    public static final int RESULT_10007 = 10007;
    public static final int RESULT_10008 = 10008;
    public static final int RESULT_10009 = 10009;
    public static final int RESULT_10010 = 10010;
    public static final int RESULT_10011 = 10011;
    public static final int RESULT_10012 = 10012;

    /**
     * The 2000-range codes are not contiguous: 2003, then 2009 to 2011.
     */
    public static final int RESULT_2003 = 2003;
    public static final int RESULT_2009 = 2009;
    public static final int RESULT_2010 = 2010;
    public static final int RESULT_2011 = 2011;

}
