/*
 * Reply whose result carries a currentTime value plus two lists, curriculum entries and schedule
 * templates. checkResult tests only result, not either list.
 */
package com.zaltano.acc369common.model;

import com.zaltano.acc369common.model.bean.CurriculumTableBean;
import com.zaltano.acc369common.model.bean.ScheduleTemplateBean;

import java.util.List;

public class ResultCurriculumTableList extends ParadigmModelInfo<ResultCurriculumTableList.Result> {
    public static class Result{
        public long currentTime;
        public List<CurriculumTableBean> list;
        public List<ScheduleTemplateBean> scheduleTemplate;
    }

}
