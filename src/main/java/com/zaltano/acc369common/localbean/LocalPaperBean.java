/*
 * Holds the settings a paper screen is opened with, as public fields with matching getters and
 * setters. The bean travels between screens in serialized form, so every field is a primitive or a
 * String.
 */
package com.zaltano.acc369common.localbean;

import java.io.Serializable;

/**
 * What a paper screen is opened with: paper type, title, subject, paper id and name, whether
 * the analysis shows, the answer card's title and what the paper is used for (job or exam).
 * Passed between screens as an intent extra.
 */
public class LocalPaperBean implements Serializable
{
	/**
	 * Nothing here checks the value; it stays 0 if the opener never sets it.
	 */
	public int paperType;
	public String title;
	public int subjectId;
	public String subjectName;
	public String paperId;
	public String paperName;
	/**
	 * Defaults to false, so the analysis stays hidden unless a caller sets it.
	 */
	public boolean isShowAnalysis;
	public String answerCardTitle;
	/**
	 * A free String rather than a constant; it stays null until setUseFor is called.
	 */
	public String useFor;

	public int getPaperType()
	{
		return paperType;
	}

	public void setPaperType( int paperType )
	{
		this.paperType = paperType;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle( String title )
	{
		this.title = title;
	}

	public int getSubjectId()
	{
		return subjectId;
	}

	public void setSubjectId( int subjectId )
	{
		this.subjectId = subjectId;
	}

	public String getSubjectName()
	{
		return subjectName;
	}

	public void setSubjectName( String subjectName )
	{
		this.subjectName = subjectName;
	}

	public String getPaperId()
	{
		return paperId;
	}

	public void setPaperId( String paperId )
	{
		this.paperId = paperId;
	}

	public String getPaperName()
	{
		return paperName;
	}

	public void setPaperName( String paperName )
	{
		this.paperName = paperName;
	}

	public boolean isShowAnalysis()
	{
		return isShowAnalysis;
	}

	public void setShowAnalysis( boolean isShowAnalysis )
	{
		this.isShowAnalysis = isShowAnalysis;
	}

	public String getAnswerCardTitle()
	{
		return answerCardTitle;
	}

	public void setAnswerCardTitle( String answerCardTitle )
	{
		this.answerCardTitle = answerCardTitle;
	}

	public String getUseFor()
	{
		return useFor;
	}

	public void setUseFor( String useFor )
	{
		this.useFor = useFor;
	}
}
