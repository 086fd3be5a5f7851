/*
 * Holds one message with its type codes, sender, read state, text and extra parameters, plus the
 * classes it concerns. getClassNameString joins those classes' names into one label.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.framework.util.CollectionUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MessageInfo implements Serializable{
	
	/**
	 * Value of state that marks an unread message.
	 */
	public static final String STATE_UNREAD = "u";

	public String messageId;
    public String messageType;
    public String messageType2nd;
    public String sender;
    public String state;
    public String text;
    public String info;
    public Map<String, Object> extraParams;
    public List<ClassInfo> classInfoList;
    public long createTime;
    public long updateTime;

    public String getClassNameString() {
        String classNameStr = "";
        if (!CollectionUtil.isEmpty(classInfoList)) {
            // Names are separated by "、" with none after the last, so classes A, B and C give
            // "A、B、C"; a null or empty list gives "".
            for (int i = 0; i < classInfoList.size() ; i++) {
                classNameStr += classInfoList.get(i).teachingClassName;
                if (i != classInfoList.size() - 1) {
                    classNameStr += "、";
                }
            }
        }
        return classNameStr;
    }
}
