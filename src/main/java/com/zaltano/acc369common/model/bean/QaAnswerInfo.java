/*
 * Holds one answer to a Q&A question, with its content, media, time and author, and gives the
 * large image URL of its first media item.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.framework.util.CollectionUtil;

import java.util.List;

public class QaAnswerInfo {

    public String answerId;

    public String content;

    public List<AvatarInfo> multimedia;

    public long answerTime;

    public String answerUserNickname;

    public long answerUserId;


    public String getLargeUrl(){
        String url = "";
        if(CollectionUtil.isEmpty(multimedia)){
            return url;
        }

        // Only the first media entry is read; an empty list or a null first entry yields "".
        if(multimedia.get(0) != null){
            url = multimedia.get(0).large;
        }
        return url;
    }
}
