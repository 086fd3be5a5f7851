/*
 * Holds one Q&A question with its content, attached media, author, answer and visit counts,
 * subject and whether it can be answered. Two getters give the thumbnail and large image URLs of
 * the first media item.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.framework.util.CollectionUtil;

import java.io.Serializable;
import java.util.List;

public class QaQuestionInfo implements Serializable{

    public String questionId;

    public String content;

    public List<AvatarInfo> multimedia;

    public long createTime;

    public String createUserNickname;

    public long createUserId;

    public int answerSum;

    public long answerTime;

    public long answerUserId;

    public int visitNum;

    public SubjectSetInfo subject;

    public boolean canAnswerFlag;

    /**
     * Returns "" for a null or empty list or a null first entry; otherwise returns the first
     * item's thumbnail, which may itself be null.
     */
    public String getThumbnailUrl(){
        String url = "";
        if(CollectionUtil.isEmpty(multimedia)){
            return "";
        }

        if(multimedia.get(0) != null){
            url = multimedia.get(0).thumbnail;
        }
        return url;
    }

    /**
     * Same rules as getThumbnailUrl, but reads the large field.
     */
    public String getLargeUrl(){
        String url = "";
        if(CollectionUtil.isEmpty(multimedia)){
            return "";
        }

        if(multimedia.get(0) != null){
            url = multimedia.get(0).large;
        }
        return url;
    }
}
