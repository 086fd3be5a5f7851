package com.zaltano.acc369common.model.bean;

import java.io.Serializable;
import java.util.Map;

/**
 * 题目统计
 *
 */
public class QuestionStatistics implements Serializable{

	/**
	 * Per-question statistics: rates, the right answer and the count for each chosen answer.
	 */
	public String questionId;
	public String no;//题号
	public String questionType;//题型
	public String questionNo;//题号
	public String content;//题目
	public float rightRate;//正确率
	public float completionRate;//完成率
	public String rightAnswer;//正确答案
	public Map<String, Integer> answerDistribution;//答案分布
	public int sectionId;//节id
	
	public QuestionStatistics(){
		
	}
}
