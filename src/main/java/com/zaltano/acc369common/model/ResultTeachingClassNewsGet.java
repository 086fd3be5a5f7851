/*
 * Reply whose result groups five lists (discussions, files, jobs, videos and questions) and an
 * isLiving flag. The file and video lists share the ClassResourceBean type. checkResult tests only
 * that result exists, so any of the lists may still be null.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.DiscussInfo;
import com.zaltano.acc369common.model.bean.JobInfoBean;
import com.zaltano.acc369common.model.bean.QaQuestionInfo;

import java.util.List;

public class ResultTeachingClassNewsGet extends ParadigmModelInfo<ResultTeachingClassNewsGet.Result> {
    public static class Result {
        public List<DiscussInfo> discussList;
        public List<ClassResourceBean> fileList;
        public List<JobInfoBean> jobList;
        public boolean isLiving;
        public List<ClassResourceBean> videoList;
        public List<QaQuestionInfo> qaList;

    }
}
