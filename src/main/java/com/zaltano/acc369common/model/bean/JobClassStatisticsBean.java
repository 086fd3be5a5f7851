/*
 * Class statistics for one job: score totals, high, low and average, pass rate, time window and a
 * score distribution that arrives as a JSON string.
 */
package com.zaltano.acc369common.model.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public class JobClassStatisticsBean {

    public String classId; /* 班级id*/
    public  String jobId; /*job*/
    public  String jobName; /*job名称*/
    public  double totalScore; /*总分数*/
    private Map<String, Integer> map;

    /**
     * Parses scoreDistribution into a Map<String,Integer> on the first call and keeps it. Later
     * changes to scoreDistribution are not seen. If parsing yields null, the parse runs again on
     * the next call.
     */
    public Map<String, Integer> getMap() {
        if (null == map) {
            Gson gson = new Gson();
            Type json = new TypeToken<Map<String, Integer>>() {
            }.getType();
            map = gson.fromJson(scoreDistribution, json);
        }
        if (null != map) {
        }
        return map;
    }

    public  int studentSum; /*班级学生总数*/
    public  int answerSum; /*回答总的作业的人数*/
    public  double topScore; /*最高分*/
    public  double lowestScore; /*最低分*/
    public  String state; /*状态 v开启 u 没开启*/
    public  long   startTime; /*开始时间*/
    public  long   endTime; /*结束时间*/
    public  double avgScore; /*平均分*/
    public  double passRate;  /*通过率*/
    public  String scoreDistribution; /*分数分布*/
    public long serverTime;
}
