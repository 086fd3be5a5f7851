/*
 * Binds ParadigmModelInfo to a Result with newest and current version strings, an update URL, an
 * int type, a memo and a title.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultClientVersionCheck extends ParadigmModelInfo<ResultClientVersionCheck.Result> {


    public static class Result {

        public String newestVersion;

        public String currentVersion;

        public String updateUrl;

        public int type;

        public String memo;

        public String title;

    }
}
