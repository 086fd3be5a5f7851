/*
 * Extends the local paper record with knowledge ids, a chapter section, class ids and replace
 * settings. Per its field comment, questionType limits a replacement to questions of the same
 * type. Being Serializable, it can be written out with these fields.
 */
package com.zaltano.acc369common.localbean;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalVerticalPaperBean extends LocalPaperBean implements Serializable
{
	public ArrayList<Integer> knowledgeIdList;
	public String chapterSection;
	public boolean isReplace;
	public ArrayList<String> classIds;//班级ID集合
	/**
	 * Unlike the other fields, this one has no getter or setter and is read and written directly.
	 */
	public String questionType;//替换时只选同题型

	public ArrayList<Integer> getKnowledgeIdList()
	{
		return knowledgeIdList;
	}

	public void setKnowledgeIdList( ArrayList<Integer> knowledgeIdList )
	{
		this.knowledgeIdList = knowledgeIdList;
	}

	public String getChapterSection()
	{
		return chapterSection;
	}

	public void setChapterSection( String chapterSection )
	{
		this.chapterSection = chapterSection;
	}

	public boolean isReplace()
	{
		return isReplace;
	}

	public void setReplace( boolean isReplace )
	{
		this.isReplace = isReplace;
	}

	public ArrayList<String> getClassIds()
	{
		return classIds;
	}

	public void setClassIds( ArrayList<String> classIds )
	{
		this.classIds = classIds;
	}
}
