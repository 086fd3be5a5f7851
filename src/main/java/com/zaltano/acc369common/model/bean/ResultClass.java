/*
 * Binds ParadigmModelInfo to a Result that wraps one TeachingClassBean as classInfo.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultClass extends ParadigmModelInfo<ResultClass.Result> {

    public static class Result {
        public TeachingClassBean classInfo;
    }
}
