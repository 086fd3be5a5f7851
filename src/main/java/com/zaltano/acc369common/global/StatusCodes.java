/*
 * Integer status codes named after their values: zero, then every value from 200 to 212.
 */
package com.zaltano.acc369common.global;

public class StatusCodes {
    /**
     * Zero sits apart from the 200 run, so a range check from 200 to 212 does not include it.
     */
    public static final int STATUS_ZERO = 0;
    public static final int STATUS_200 = 200;
    public static final int STATUS_201 = 201;
    public static final int STATUS_202 = 202;
    public static final int STATUS_203 = 203;
    public static final int STATUS_204 = 204;
    public static final int STATUS_205 = 205;
    public static final int STATUS_206 = 206;
    public static final int STATUS_207 = 207;
    public static final int STATUS_208 = 208;
    public static final int STATUS_209 = 209;
    public static final int STATUS_210 = 210;
    public static final int STATUS_211 = 211;
    public static final int STATUS_212 = 212;
}
