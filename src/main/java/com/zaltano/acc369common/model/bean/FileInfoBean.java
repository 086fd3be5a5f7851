/*
 * Downloadable file record on top of StorageFileBean. Its content type is always "f", the type
 * ClassResourceBean.deleteFile handles through FileMapStore. The display name is the raw inherited
 * fileName, while getFileName returns a URL-encoded form. getUrl adds the signature to the
 * inherited URL as a sign parameter.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.framework.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class FileInfoBean extends StorageFileBean {

    public String fileId;
    public String meSignature;/*链接sign*/
    public String previewUrl;
    public String state;
    public long createUserId;
    public long fileSize;
    public long signEffectTime;/* 链接最串有效期*/
    public String fileType;
    @Override
    public String getContentType() {
        return "f";
    }

    public long createTime;
    public long updateTime;
    public long serverTime;
    @Override
    public String getName() {
        return fileName;
    }

    @Override
    public String getFileName() {
        // UTF-8 encoding turns spaces into '+' and non-ASCII characters into %XX bytes. If
        // UnsupportedEncodingException is thrown, the trace is printed and null is returned.
        String fileName = null;
        try {
            fileName = URLEncoder.encode(this.fileName, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fileName;
    }


    @Override
    public long getLength() {
        // Uses the server-reported fileSize as the length.
        return fileSize;
    }

    @Override
    public String getId() {
        return fileId;
    }

    public String getMeSignature() {
        return meSignature;
    }

    public void setMeSignature(String meSignature) {
        this.meSignature = meSignature;
    }
    @Override
    public String getUrl() {
        // Puts meSignature in a map under "sign" and appends it to the inherited URL with
        // StringUtils.appendParams.
        String url = super.getUrl();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sign",meSignature);
        url = StringUtils.appendParams(url,paramsMap);
        return url;
    }
}
