/*
 * Reply whose result is one QaQuestionInfo, with no wrapper class.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.QaQuestionInfo;

public class ResultQaQuestionDetailGet extends ParadigmModelInfo<QaQuestionInfo> {
}
