/*
 * Banner with its image URL and the address to open when tapped.
 */
package com.zaltano.acc369common.model.bean;

public class BannerInfoBean {
    public String imgUrl;
    public String redirectUrl;/* 跳转地址*/
}
