/*
 * Holds one exam question used while answering, covering its content, options, type, difficulty,
 * the user's answer and score, analysis, notes, child questions and media. Helper getters turn
 * stored codes and data into display values. A difficulty letter becomes a one-character label.
 * The media maps and the answerImageUrl JSON yield video, image and voice URLs, each returning ""
 * when its source map is empty.
 */
package com.zaltano.acc369common.model.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zaltano.framework.util.CollectionUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class Question implements Serializable{

    /**
     * Being transient, the URI is skipped by Java serialization and by Gson.
     */
    public transient Uri uri;

    public String questionId;//题目Id
    public int chapterId;//章Id
    public int sectionId;//节ID
    public String source;
    public String questionType;//题型
    public int questionNo;//题号
    public List<OptionSet> optionSet;//选项
    public String content;//内容，题目
    public String difficultyType;//难度，l为易，m为中，h为难
    public double difficultyFactor;//难度系数
    public String state;//状态
    public String answerState;//答题状态
    public List<OptionSet> optionSetNew;//选项
    public String answerSet;//所选答案
    public String analysis;//题目解析
    public String contentType;//内容格式
    public String noteContent;//笔记内容
    public String annotation;//批注内容
    public Map<String, String> vedioAnalysis;
    public int collectFlag;//是否被收藏
    /**
     * Starts at -1 rather than 0 until a score is assigned.
     */
    public double answerScore = -1;//得分

    public String parentId;//父题目Id
    public String parentType;//题目类型
    public String isAnswerRight = "";//是否答对
    public int questionSno;
    public int subjectId;//科目Id
    public String useFor;//用途
    public long answerDuration;
    public int groupIndex = 0;//分组号
    public String startTime = null;
    public String endTime = null;
    public long time = 0;

    public List<Question> childQuestions;//子题目数组

    public List<Integer> knowPointIds;//知识点
    public List<Integer> chapterSectionIds;

    public String[] optionSet2;
    public String rightPercent;//连对率
    public double rightRate;//正确率
    public String rightAnswer = "rightAnswer";//正确答案
    public String examChapter;//出题章节名称
    public double questionScore;//本题分数
    public Map<String, String> contentMedia;
    public boolean[] chooseState;//单选多选状态
    public int selectedOptionSet=-1;//选择的那项对应的下标,-1表示没有选
    public String answerImageUrl;
    public int knowId;


    public Question() {
        // Always allocates four choice flags, indexed 0 to 3.
        chooseState = new boolean[4];
    }

    public String getDifficultyDes(){
        String des = "";
        if(!TextUtils.isEmpty(difficultyType)){
            // Any code other than the three listed on difficultyType, and a null or empty one,
            // yields "".
            switch (difficultyType){
                case "l":
                    des = "易";
                    break;
                case "m":
                    des = "中";
                    break;
                case "h":
                    des = "难";
                    break;
            }
        }
        return des;
    }

    public String getVideoAnalysisUrl(){
        String url = "";
        if(CollectionUtil.isEmpty(vedioAnalysis)){
            return url;
        }
        // Only the entry under this fixed key is used; an empty map or a missing key gives "".
        if(!vedioAnalysis.containsKey("320.480.mp4")){
            return url;
        }
        url = vedioAnalysis.get("320.480.mp4");
        return url;
    }

    public String getSmallAnswerImageUrl(){
        String url = "";
        // answerImageUrl is read as a JSON object. A null or blank value yields no map and returns
        // "". Any parse error is printed and also returns "". A map without a thumbnail key
        // returns null.
        try{
            Gson gson = new Gson();
            Map<String, String> contentMap = gson.fromJson(answerImageUrl, Map.class);
            if(CollectionUtil.isEmpty(contentMap)){
                return url;
            }
            url = contentMap.get("thumbnail");
        }catch(Exception e){
            e.printStackTrace();
        }
        return url;
    }

    public String getBigAnswerImageUrl(){
        String url = "";
        // Same parsing and fallbacks as getSmallAnswerImageUrl, but reads the large entry.
        try{
            Gson gson = new Gson();
            Map<String, String> contentMap = gson.fromJson(answerImageUrl, Map.class);
            if(CollectionUtil.isEmpty(contentMap)){
                return url;
            }
            url = contentMap.get("large");
        }catch(Exception e){
            e.printStackTrace();
        }
        return url;
    }

    public String getVoiceUrl(){
        String url = "";
        // Returns "" when the map is empty or its voice entry is null or empty.
        if(CollectionUtil.isEmpty(contentMedia)){
            return url;
        }
        if(TextUtils.isEmpty(contentMedia.get("voice"))){
            return url;
        }
        url = contentMedia.get("voice");
        return url;
    }
}
