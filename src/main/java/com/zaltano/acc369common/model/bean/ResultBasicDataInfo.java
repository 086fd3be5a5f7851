/*
 * Binds ParadigmModelInfo to a Result holding CertSubjectInfo and AccountBasicChildSubject lists.
 * It also declares PaperTemplateInfo, with a long duration, an int subjectId and a TemplateInfo
 * list, which Result does not reference.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultBasicDataInfo extends ParadigmModelInfo<ResultBasicDataInfo.Result> {

    public static class Result {

        public List<CertSubjectInfo> certSubjectList;

        public List<AccountBasicChildSubject> accountEntryList;

    }

    public static class PaperTemplateInfo {

        /**
         * 试卷时长
         */
        public long duration;

        /**
         * 科目节点id
         */
        public int subjectId;

        /**
         * 模版清单
         */
        public List<TemplateInfo> template;
    }
}
