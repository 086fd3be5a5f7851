/*
 * Holds the three image URLs for one avatar or picture: the 80x80 version, the original and a
 * thumbnail.
 */
package com.zaltano.acc369common.model.bean;

import java.io.Serializable;

public class AvatarInfo implements Serializable{
    public String bak; /* 80*80头像 */
    public String large;/* 原图*/
    public String thumbnail;/* 缩略图*/
}
