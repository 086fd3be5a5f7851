/*
 * Links one certificate to one subject by id and name.
 */
package com.zaltano.acc369common.model.bean;

public class CertSubjectInfo {
    public int certId; /*证书id*/
    public String certName; /*证书名称*/
    public int subjectId;
    public String subjectName;
}
