/*
 * Reply whose result wraps a list of TemplateInfo in the template field.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.TemplateInfo;

import java.util.List;

public class ResultPaperTemplateGet extends ParadigmModelInfo<ResultPaperTemplateGet.Result> {
    public static class Result {
        public List<TemplateInfo> template;
    }
}
