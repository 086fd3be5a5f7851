/*
 * Formats one question's statistics for display. Its number becomes a title and its two rates
 * become percentages. Its type name is looked up by subject in the shared type cache fetched once
 * in the constructor.
 */
package com.zaltano.acc369common.localbean;

import app.cache.QuestionTypeCacheManager;

import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.framework.util.StringUtils;

public class QuestionStatisticsViewModel
{

	private QuestionStatistics statistics;
	private QuestionTypeCacheManager cacheManager;

	public QuestionStatisticsViewModel( QuestionStatistics statistics )
	{
		this.statistics = statistics;
		cacheManager = QuestionTypeCacheManager.getInstance();
	}

	public String getQuestionTypeName(int subjectCode)
	{
		return cacheManager.getQuestionTypeName( subjectCode, statistics.questionType );
	}

	public String getTitle()
	{
		// %s accepts any type, so a number of 3 gives "第3题".
		return String.format( "第%s题", statistics.no );
	}

	public String getCompletionRateText()
	{
		// The stored rate is a fraction scaled by 100 before formatting, so 0.5 becomes 50.0, then
		// "%" is appended.
		return StringUtils.formatDecimal( statistics.completionRate * 100, 2 ) + "%";
	}

	public String getRightRateText()
	{
		return StringUtils.formatDecimal( statistics.rightRate * 100, 2 ) + "%";
	}
}
