/*
 * Plain holder for a school's name, telephone and address strings.
 */
package com.zaltano.acc369common.model.bean;

public class SchoolInfo {

    /**
     * 学校名称
     */
    public String name;

    /**
     * 电话
     */
    public String tel;

    /**
     * 地址
     */
    public  String address;
}
