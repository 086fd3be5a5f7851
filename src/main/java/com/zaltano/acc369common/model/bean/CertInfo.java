/*
 * Certificate id and name. The no-argument constructor is there for deserialisation.
 */
package com.zaltano.acc369common.model.bean;

public class CertInfo {
    public CertInfo(){}

    public CertInfo(int certId, String certName) {
        this.certId = certId;
        this.certName = certName;
    }

    public int certId;
    public String certName;
}
