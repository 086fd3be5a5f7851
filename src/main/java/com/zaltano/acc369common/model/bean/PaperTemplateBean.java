/*
 * Holds a paper template record whose template field carries a JSON array of TemplateInfo, parsed
 * lazily by getTempalteList.
 */
package com.zaltano.acc369common.model.bean;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class PaperTemplateBean {

    public String paperTemplateId;
    public long createUserId;
    public String template;
    public int subjectId;
    public String templateName;
    public long createTime;
    public long updateTime;
    /**
     * 时长
     */
    public long duration;
    public int isDefault;
    public List<TemplateInfo> templateInfoList;

    public List<TemplateInfo> getTempalteList() {
        // Parses template with Gson only while templateInfoList is null, then keeps returning the
        // cached list, so later changes to template are not read again. A null or empty template
        // returns null without caching. Malformed JSON makes Gson throw, and nothing here catches
        // it.
        if (templateInfoList == null) {
            if (TextUtils.isEmpty(template)) {
                return templateInfoList;
            }
            Gson gson = new Gson();
            templateInfoList = gson.fromJson(template, new TypeToken<List<TemplateInfo>>() {
            }.getType());
        }
        return templateInfoList;
    }
}
