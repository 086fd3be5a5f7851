/*
 * Reply whose result holds one PaperTemplateBean, which may still be null after checkResult
 * passes.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.PaperTemplateBean;

public class ResultPaperTemplateInfoGet extends ParadigmModelInfo<ResultPaperTemplateInfoGet.Result> {
    public static class Result{
        // 试卷模板数据
        public PaperTemplateBean templateInfo;
    }
}
