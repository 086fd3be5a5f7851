/*
 * Binds ParadigmModelInfo to a Result that holds a single list of ProvinceInfo entries.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.util.List;

public class ResultProvinceInfo extends ParadigmModelInfo<ResultProvinceInfo.Result> {

    public static class Result {

        public List<ProvinceInfo> list;
    }
}
