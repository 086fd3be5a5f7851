/*
 * Static helpers that prepare and interpret exam questions for display, answering and submission.
 * Right answers are first rebuilt from option flags, learner answers are kept as strings in
 * answerSet, and those strings are converted to and from row maps, JSON arrays and letter lists.
 * Answered questions are then turned into ReqAnswerInfo requests for submission. Result data is
 * grouped into catalogs by question type, and those catalogs yield counts and scores. Question
 * nesting is handled only one level deep in most methods, while generateRightAnswerSet recurses
 * through every level.
 */
package com.zaltano.acc369common.ui.paper;

import android.content.Context;
import android.text.TextUtils;

import app.cache.QuestionTypeCacheManager;

import com.google.gson.Gson;
import com.zaltano.acc369common.model.ReqAnswerInfo;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.OptionSet;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.StringUtils;
import com.zaltano.framework.util.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PaperUtil {
    /**
     * Font sizes the reader can switch between; the chosen value replaces HOLDER_FONT_SIZE in the
     * HTML template.
     */
    public static final float[] sFontSizeArray = new float[]{14,19,25};
    public static final float sDefaultFontSize = 14;
    public static final String sSubPaperTitleString = "第%d题";
    public static final String ASSET_FILE_NAME = "paper/content_template.html";
    /**
     * Placeholder in the asset template that getHtmlContent swaps for the question body; it must
     * match the template text exactly or the body is never inserted.
     */
    private static final String HOLDER_HTML_BODY = "--body--";
    private static final String HOLDER_FONT_SIZE = "--fontSize--";

    /**
     * Shared map keys for one accounting row: convertAccRecord writes them and
     * accRecordToAnswerSet reads them back, so renaming one breaks the round trip.
     */
    public static String JOB_RECORD_TYPE = "jobRecordT"; // 借、贷...
    public static String JOB_RECORD_SUBJECT = "jobRecordS"; //科目编号
    public static String JOB_RECORD_VALUE = "jobRecordV"; //本（日）币金额

    /**
     * The first branch matches a whole img tag and captures its src value in group 1; the second
     * matches a run of characters that does not begin an img tag, so repeated find calls split
     * content into alternating image and text pieces.
     */
    public static final String REGEX_HTML_IMG = "<img .*?src=\"(\\S*?)\"[^>]*>|((?!(<img [^>]*>)).)+";

    /**
     * Reluctant match, so two blank holders on one line count as two matches, not one long span.
     */
    protected static final String REGEX_HTML_BLANK = "(<holder:blank>).*?(</holder:blank>)";
    protected static final String REGEX_HTML_TAG = "<([^>]*)>";
    private static final String TAG = "PaperUtil";

    /**
     * Fills rightAnswer on each question and its direct children. Any exception stops the whole
     * loop, so questions after a failing one are left unchanged.
     */
    public static void rebuildInfos(List<Question> questions) {
        try {
            for (int i = 0; i < questions.size(); i++) {
                Question question = questions.get(i);
                PaperUtil.rebuildInfo(question);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Covers the question and one level of children only; grandchildren are not visited.
     */
    private static void rebuildInfo(Question question) {
        buildRightAnswer(question);
        if (question.childQuestions != null) {
            for (int i = 0; i < question.childQuestions.size(); i++) {
                Question childQues = question.childQuestions.get(i);
                buildRightAnswer(childQues);
            }
        }
    }


    /**
     * Resets rightAnswer and rebuilds it: first the letters of options whose isAnswer is "y", then
     * every non-empty optionSet2 entry, all comma joined in list order. Example: options A(y),
     * B(n), C(y) plus optionSet2 {"", "x"} give "A,C,x". Because the order follows the option
     * list, isAnswerCorrect's exact string comparison relies on answers being joined in that same
     * order.
     */
    private static void buildRightAnswer(Question question) {
        question.rightAnswer = "";
        if (question.optionSet != null) {
            for (int j = 0; j < question.optionSet.size(); j++) {
                OptionSet item = question.optionSet.get(j);
                if (item.isAnswer != null && item.isAnswer.equals("y")) {
                    if (question.rightAnswer.equals("")) {
                        question.rightAnswer = item.letter;
                    } else {
                        question.rightAnswer += "," + item.letter;
                    }
                }
            }
        }

        if (question.optionSet2 != null) {
            for (int j = 0; j < question.optionSet2.length; j++) {
                String item = question.optionSet2[j];
                if (!TextUtils.isEmpty(item)) {
                    if (question.rightAnswer.equals("")) {
                        question.rightAnswer = item;
                    } else {
                        question.rightAnswer += "," + item;
                    }
                }
            }
        }
    }

    /**
     * Clears answerSet on top-level questions and their direct children only. A null element in
     * the list or a null child list element throws, and the catch ends the clearing early.
     */
    public static void cleanAnswerSet(List<Question> questions) {
        if (questions == null)
            return;
        try {
            for (int i = 0; i < questions.size(); i++) {
                questions.get(i).answerSet = "";
                if (questions.get(i).childQuestions != null) {
                    int size = questions.get(i).childQuestions.size();
                    for (int j = 0; j < size; j++) {
                        questions.get(i).childQuestions.get(j).answerSet = "";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies rightAnswer into answerSet at every nesting depth. A zero time becomes 1 so that
     * getAnwserInfoList, which drops top-level questions with time 0, still submits these answers.
     */
    public static void generateRightAnswerSet(List<Question> questions) {
        if (questions == null)
            return;

        for (Question question : questions) {
            question.answerSet = question.rightAnswer;
                if(question.time == 0) {
                    question.time = 1;
            }

            if (question.childQuestions != null)
                generateRightAnswerSet(question.childQuestions);
        }
    }

    /**
     * Parses "type,subject,value;..." into row maps. Rows that do not split into exactly three
     * fields are dropped. The limit of -1 keeps trailing empty fields, so "贷,2001," still yields
     * three fields with an empty value.
     */
    public static List<Map<String, String>> convertAccRecord(String answerSet) {
        List<Map<String, String>> mList = new ArrayList<Map<String, String>>();
        if (answerSet == null) {
            answerSet = "";
        }

        //answerSet: 类型,科目,值;类型,科目,值
        String[] arr = answerSet.split(";");
        for (int i = 0; i < arr.length; i++) {
            String[] recrodItem = arr[i].split(",", -1);
            if (recrodItem.length == 3) {
                Map<String, String> recordMap = new HashMap<String, String>();
                recordMap.put(JOB_RECORD_TYPE, recrodItem[0]);
                recordMap.put(JOB_RECORD_SUBJECT, recrodItem[1]);
                recordMap.put(JOB_RECORD_VALUE, recrodItem[2]);
                mList.add(recordMap);
            }
        }

        // The result always has at least two rows: null, empty or malformed input produces rows of
        // type "借" with an empty subject and value. For example "" splits to one empty piece,
        // which is skipped, and then two default rows are added.
        if (mList.size() < 2) {
            while (mList.size() < 2) {
                Map<String, String> recordMap = new HashMap<String, String>();
                recordMap.put(JOB_RECORD_TYPE, "借");
                recordMap.put(JOB_RECORD_SUBJECT, "");
                recordMap.put(JOB_RECORD_VALUE, "");
                mList.add(recordMap);
            }
        }
        return mList;
    }

    /**
     * [{"jobRecordT":"借","jobRecordS":"1","jobRecordV":"String"}] 类型,科目,值;类型,科目,值
     */
    public static String accRecordToAnswerSet(List<Map<String, String>> accRecordList) {
        // Only maps with exactly three entries are written, so a row map holding an extra key is
        // silently dropped. Each row ends with ";", so two rows give "借,1,50;贷,2,50;" with the
        // trailing separator kept; trim removes whitespace only.
        String result = "";
        if (accRecordList != null && accRecordList.size() > 0) {
            for (int i = 0; i < accRecordList.size(); i++) {
                Map<String, String> item = accRecordList.get(i);
                if (item.size() == 3) {
                    result += item.get(JOB_RECORD_TYPE) + "," + item.get(JOB_RECORD_SUBJECT) + "," + item.get(JOB_RECORD_VALUE) + ";";
                }
            }
            result = result.trim();//字符串首末的空格
            AspLog.e(TAG, " === after replace answerSet:" + result);
        }
        return result;
    }

    /**
     * Wraps each comma-separated value in its own map under JOB_RECORD_VALUE. split without a
     * limit drops trailing empty pieces, so "a,," gives one entry, while "" gives one entry
     * holding "". Null input also gives a single empty entry, so callers always get at least one
     * row.
     */
    public static List<Map<String, String>> convertAccFill(String answerSet) {
        List<Map<String, String>> mList = new ArrayList<Map<String, String>>();
        if (answerSet != null) {
            String[] arr = answerSet.split(",");
            for (String a : arr
                    ) {
                Map<String, String> recordMap = new HashMap<String, String>();
                recordMap.put(JOB_RECORD_VALUE, a);
                mList.add(recordMap);
            }
        } else {
            Map<String, String> recordMap = new HashMap<String, String>();
            recordMap.put(JOB_RECORD_VALUE, "");
            mList.add(recordMap);
        }

        return mList;
    }

    /**
     * Reads only indexes 0 to 3, so the array needs at least four elements or it throws. Example:
     * {true, false, true, false} builds "A,C," and the final comma is then cut, giving "A,C".
     */
    public static String convertChoiceAnswerSet(boolean[] answerSet) {
        String selectAnswerString = "";
        if (answerSet[0]) {
            selectAnswerString += "A" + ",";
        }
        if (answerSet[1]) {
            selectAnswerString += "B" + ",";
        }
        if (answerSet[2]) {
            selectAnswerString += "C" + ",";
        }
        if (answerSet[3]) {
            selectAnswerString += "D" + ",";
        }

        // Any non-empty result ends with a comma and is at least two characters long, so this only
        // skips the empty case.
        if (selectAnswerString.length() > 1) {
            selectAnswerString = selectAnswerString.substring(0,
                    selectAnswerString.length() - 1);
        }
        return selectAnswerString;
    }

    /**
     * Joins the letters of selected options in list order, using the same trailing-comma trimming
     * as the boolean version. A null list gives "".
     */
    public static String convertChoiceAnswerSet(List<OptionSet> newOptionSet) {
        String answerString = "";
        if (newOptionSet != null) {
            for (int i = 0; i < newOptionSet.size(); i++) {
                answerString = newOptionSet.get(i).isSelected ? answerString + newOptionSet.get(i).letter + "," : answerString;
            }
        }
        if (answerString.length() > 1) {
            answerString = answerString.substring(0, answerString.length() - 1);
        }
        return answerString;
    }

    /**
     * Types "13" and "14" are stored as a JSON array such as ["a","b"]; every other type is comma
     * joined as "a,b". A null or empty list gives "" either way. questionType must not be null,
     * because a switch on a null String throws.
     */
    public static String convertFillAnswerSet(Gson gson, String questionType, List<String> answers) {
        String result = "";
        switch (questionType) {
            case "13":
            case "14":
                if (CollectionUtil.isEmpty(answers)) {
                    result = "";
                } else {
                    result = gson.toJson(answers);
                }
                break;
            default:
                if (CollectionUtil.isEmpty(answers)) {
                    result = "";
                } else {
                    result = "";
                    for (int i = 0; i < answers.size(); i++) {
                        result = result + answers.get(i);
                        if (i != answers.size() - 1) {
                            result = result + ",";
                        }
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Returns answerSet unchanged except for types "f", "13" and "14" stored as a JSON array,
     * which are flattened to a comma list so they can be compared with rightAnswer. For example
     * ["1","2"] becomes "1,2". If parsing fails or the array is empty, the raw answerSet is
     * returned. The questionType switch sits outside the try, so a null type is not caught here.
     */
    public static String formatAnswerSet(Gson gson, Question question) {
        if (question == null) {
            return "";
        }
        String typeString = question.answerSet;
        if (TextUtils.isEmpty(typeString)) {
            typeString = "";
        } else {
            switch (question.questionType) {
                case "f":
                case "13":
                case "14":
                    //多空相关的答案
                    try {
                        //兼容老数据
                        if (question.answerSet.indexOf("[") == 0) {
                            if (gson == null) {
                                gson = new Gson();
                            }
                            List result1 = gson.fromJson(question.answerSet, List.class);
                            if (!CollectionUtil.isEmpty(result1)) {
                                typeString = "";
                                for (int i = 0; i < result1.size(); i++) {
                                    typeString = typeString + result1.get(i);
                                    if (i != result1.size() - 1) {
                                        typeString = typeString + ",";
                                    }
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }
        return typeString;
    }

    //是否应答
    public static boolean isAnswer(Question question) {
        boolean result = false;
        if (!TextUtils.isEmpty(question.answerSet)) {
            result = true;
        } else if (question.childQuestions != null) {
            for (int i = 0; i < question.childQuestions.size(); i++) {
                String answerString = question.childQuestions.get(i).answerSet;
                if (!TextUtils.isEmpty(answerString)) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * Builds one submission entry per answered child of a parent, or one per answered top-level
     * question that has no children. Child entries are added whatever their time. Top-level
     * entries need time > 0 plus either an answer or an image URL.
     */
    public static List<ReqAnswerInfo> getAnwserInfoList(List<Question> ques) {
        List<ReqAnswerInfo> answerList = new ArrayList<ReqAnswerInfo>();
        if (ques != null) {
            for (int i = 0; i < ques.size(); i++) {
                Question currentQues = ques.get(i);
                AspLog.b(TAG, "index:" + i + ",answerImageUrl:" + currentQues.answerImageUrl);
                if (currentQues.childQuestions != null && currentQues.childQuestions.size() > 0) {
                    for (int j = 0; j < currentQues.childQuestions.size(); j++) {
                        if (!TextUtils.isEmpty(currentQues.childQuestions.get(j).answerSet)) {
                            ReqAnswerInfo answerInfo = new ReqAnswerInfo();
                            answerInfo.answerSet = "";
                            answerInfo.questionId = currentQues.childQuestions.get(j).questionId;
                            // This mutates the question itself: a child answer ending in "," gets
                            // "0" appended, so "1,2," is stored and sent as "1,2,0".
                            if (currentQues.childQuestions.get(j).answerSet
                                    .endsWith(",")) {
                                currentQues.childQuestions.get(j).answerSet += "0";
                            }
                            answerInfo.answerSet += currentQues.childQuestions.get(j).answerSet
                                    + ";";

                            // A ";" is appended, any doubled ";;" is collapsed, and the last
                            // character is dropped, so both "x" and "x;" end up as "x".
                            if (answerInfo.answerSet.length() > 0) {
                                answerInfo.answerSet = answerInfo.answerSet
                                        .replace(";;", ";");
                                answerInfo.answerSet = answerInfo.answerSet.substring(0,
                                        answerInfo.answerSet.length() - 1);
                            }
                            // time is cast to int, so any fractional part is truncated.
                            answerInfo.answerDuration = (int) currentQues.childQuestions
                                    .get(j).time;
                            answerInfo.answerImageUrl = currentQues.childQuestions.get(j).answerImageUrl;
                            answerList.add(answerInfo);
                        }
                    }

                } else {
                    ReqAnswerInfo answerInfo = new ReqAnswerInfo();
                    answerInfo.questionId = currentQues.questionId;
                    answerInfo.answerSet = currentQues.answerSet;
                    answerInfo.answerImageUrl = currentQues.answerImageUrl;
                    if (currentQues.time > 0 && (!TextUtils.isEmpty(answerInfo.answerSet) || !TextUtils.isEmpty(answerInfo.answerImageUrl))) {
                        answerInfo.answerDuration = (int) currentQues.time;
                        answerList.add(answerInfo);
                    }

                }

            }
        }

        return answerList;
    }

    public static boolean useWebView(String text) {
        return StringUtils.isHtml(text);
    }

    public static boolean canAnswer(Question question) {
        // The decision comes entirely from the cached question type configuration for this subject
        // and type.
        return QuestionTypeCacheManager.getInstance().isAnswerClient(question.subjectId, question.questionType);
    }

    //判断是否为客观题
    public static boolean isObjectiveQuestion(Question question) {
        // Every flag other than "0" is treated as objective.
        String objectivlyFlag = QuestionTypeCacheManager.getInstance().getObjectivelyFlag(question.subjectId, question.questionType);
        return !objectivlyFlag.equals("0");
    }

    /**
     * The listed paper types return false; every other type returns true.
     */
    public static boolean isShowAnswerStatus(int examPaperType) {
        switch (examPaperType) {
            case 8:
            case 9:
            case 14:
            case 16:
            case 17:
            case 18:
            case 19:
                return false;
            default:
                return true;
        }
    }

    /**
     * 消耗运费或者金币的试题类型
     */
    public static boolean isNeedSubmitPaperType(int examPaperType) {
        // The listed paper types return false; every other type returns true.
        switch (examPaperType) {
            case 5:
            case 19:
            case 2:
            case 3:
            case 4:
            case 7:
            case 13:
                return false;
            default:
                return true;

        }
    }

    /**
     * Tests the type code alone: only "d", "c" and "e" return true. The Question overload below
     * uses a different rule based on children and parentType, so the two can disagree for the same
     * question.
     */
    public static boolean isBigQuestion(String questionType) {
        boolean isBig = true;
        switch (questionType) {
            case "d": //综合分析
            case "c": //高级计算
            case "e": //新增计算
                isBig = true;
                break;
            default:
                isBig = false;
                break;
        }
        return isBig;
    }

    /**
     * True only when the question has at least one child and its parentType is "f". Callers use
     * this to decide whether to look at child ids instead of the parent's id.
     */
    public static boolean isBigQuestion(Question question) {
        return question != null && !CollectionUtil.isEmpty(question.childQuestions) && "f".equals(question.parentType);
    }

    public static boolean isMultiChoiceQuestion(String questionType) {
        return "m".equals(questionType) || "u".equals(questionType);
    }

    //提交前检查是否有未答试题
    public static boolean isEmptyAnswer(List<Question> questionBeanList) {
        boolean result = true;
        if (questionBeanList != null && questionBeanList.size() > 0) {
            try {
                for (int i = 0; i < questionBeanList.size(); i++) {
                    Question question = questionBeanList.get(i);
                    if (!isEmptyAnswer(question)) {
                        result = false;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 是否还没有答案
     */
    public static boolean isEmptyAnswer(Question question) {
        if (question == null) {
            return true;
        }
         if (!TextUtils.isEmpty(question.answerSet) || !TextUtils.isEmpty(question.answerImageUrl)) {
            return false;
        }
        if (question.childQuestions != null) {
            for (int i = 0; i < question.childQuestions.size(); i++) {
                Question childQuestion = question.childQuestions.get(i);
                if (!TextUtils.isEmpty(childQuestion.answerSet) || !TextUtils.isEmpty(childQuestion.answerImageUrl)) {
                    return false;
                }
            }
        }
        return true;
    }

    //是否是简答题,可以答完提交
    public static boolean isOperationQuestion(Question question) {
        // Throws if questionType is null.
        return question.questionType.equals("o");
    }

    //答完所有题才可提交
    public static boolean isAnswerAllQuestion(List<Question> questionBeans) {
        if (questionBeans != null) {
            for (int i = 0; i < questionBeans.size(); i++) {
                Question question = questionBeans.get(i);
                if (isEmptyAnswer(question)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Uses the first source that is present: answerState ("r" ignoring case means correct), then
     * isAnswerRight == "y", and only then an exact match between the formatted answer and
     * rightAnswer. The match depends on order, so "B,A" does not equal "A,C". Any exception,
     * including a null question, results in false.
     */
    public static boolean isAnswerCorrect(Question question) {
        boolean result = false;
        try {
            String state = question.answerState;
            if (!TextUtils.isEmpty(state)) {
                result = state.equalsIgnoreCase("r");
            } else if (!TextUtils.isEmpty(question.isAnswerRight)) {
                result = "y".equals(question.isAnswerRight);
            } else {
                String formatedAnswerSet = PaperUtil.formatAnswerSet(null, question);
                String rightAnswer = question.rightAnswer;
                if (!TextUtils.isEmpty(formatedAnswerSet) && !TextUtils.isEmpty(rightAnswer) && formatedAnswerSet.equals(rightAnswer)) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 是否所有题目都正确
     */
    public static boolean isAllCorrectAnswer(List<Question> questionBeanList) {
        boolean result = false;
        if (questionBeanList != null && questionBeanList.size() > 0) {
            for (int i = 0; i < questionBeanList.size(); i++) {
                if (!isAnswerCorrect(questionBeanList.get(i))) {
                    return false;
                }
            }
            return true;
        }
        return result;
    }

    /**
     * 进行序号标序（大题小题）
     */
    public static void buildQuestion(List<Question> questionBeanList) {

        // Numbers questions one after another, where a parent with children gets no number of its
        // own and its children take the numbers instead. Example: single, parent with three
        // children, single gives 1, then 2, 3, 4, then 5.
        int quesIndex = 1;
        for (Question quesBean : questionBeanList) {

            if (CollectionUtil.isEmpty(quesBean.childQuestions)) {
                quesBean.questionNo = quesIndex;
                quesIndex++;
            } else {
                for (Question subQuesBean : quesBean.childQuestions) {
                    subQuesBean.questionNo = quesIndex;
                    quesIndex++;
                }
            }
        }
    }

    /**
     * Loads the asset template and fills in the body and font size. If opening the asset fails, ""
     * is returned. If a replace fails, for example because contentText is null, the template is
     * returned with the placeholders still in it.
     */
    public static String getHtmlContent(Context context, String contentText, int fontSize) {
        String content = "";
        try {
            content = StringUtils.readStream(context.getAssets().open(ASSET_FILE_NAME), null);
            content = content.replace(HOLDER_HTML_BODY, contentText);
            content = content.replace(HOLDER_FONT_SIZE, fontSize + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * Counts non-overlapping blank holders. Because . does not match a line break, a holder whose
     * content spans lines is not counted.
     */
    public static int getBlankHolderNum(String str) {
        Pattern p = Pattern.compile(REGEX_HTML_BLANK);
        Matcher m = p.matcher(str);
        int count = 0;
        while (m.find()) {
            count++;
        }
        return count;
    }

    /**
     * Removes every <...> span and keeps the text between tags. Entities such as &nbsp; are left
     * alone; filterAndReplaceHtml handles those.
     */
    public static String filterHtml(String str) {
        Pattern pattern = Pattern.compile(REGEX_HTML_TAG);
        Matcher matcher = pattern.matcher(str);
        StringBuffer sb = new StringBuffer();
        boolean result1 = matcher.find();
        while (result1) {
            matcher.appendReplacement(sb, "");
            result1 = matcher.find();
        }
        matcher.appendTail(sb);
        return sb.toString();
    }

    public static String filterAndReplaceHtml(String desContent) {
        desContent = filterHtml(desContent);
        // The form with a semicolon is listed first so that "&nbsp;" is replaced whole and no
        // stray ";" is left behind.
        desContent = desContent.replaceAll("&nbsp;|&nbsp"," ");
        return desContent;
    }

    /**
     * Null or empty input gives "", otherwise the same entity replacement as filterAndReplaceHtml,
     * without removing tags.
     */
    public static String replaceBlank(String str) {
        String dest = "";
        if (TextUtils.isEmpty(str)) {
            return dest;
        } else {
            dest = str.replaceAll("&nbsp;|&nbsp", " ");
        }

        return dest;
    }
    
    /**
     * Returns the cata of the catalog whose ids contain the question's id. The break leaves only
     * the inner loop, so if several catalogs list the id, the last one wins. No match, or missing
     * result data, gives "".
     */
    public static String getCataContent(ExamResultInfo examResultInfo, Question question) {
        String cataName = "";

        if (examResultInfo == null || examResultInfo.result == null || CollectionUtil.isEmpty(examResultInfo.result.cataLogs)) {
            return cataName;
        }
        for (int i = 0; i < examResultInfo.result.cataLogs.size(); i++) {
            ExamResultInfo.CatalogsBean catalogsBean = examResultInfo.result.cataLogs.get(i);
            if (CollectionUtil.isEmpty(catalogsBean.ids)) {
                continue;
            }
            for (int j = 0; j < catalogsBean.ids.size(); j++) {
                if (question.questionId.equals(catalogsBean.ids.get(j))) {
                    cataName = catalogsBean.cata;
                    break;
                }
            }
        }
        return cataName;
    }

    /**
     * Groups question ids into one catalog per questionType and names each catalog from the type
     * cache. A big question contributes its children's ids rather than its own. Catalog order
     * follows HashMap iteration, not the order of the questions, and any existing cataLogs are
     * replaced.
     */
    public static void buildCata(ExamResultInfo resultInfo, int subjectId) {
        if (resultInfo == null || resultInfo.result == null || CollectionUtil.isEmpty(resultInfo.result.questions)) {
            return;
        }
        List<Question> questionList = resultInfo.result.questions;

        Map<String, ExamResultInfo.CatalogsBean> catalogsBeanMap = new HashMap<>();
        for (int i = 0; i < questionList.size(); i++) {
            Question question = questionList.get(i);
            if (catalogsBeanMap.containsKey(question.questionType)) {
                if (isBigQuestion(question)) {
                    for (int j = 0; j < question.childQuestions.size(); j++) {
                        Question childQuestion = question.childQuestions.get(j);
                        catalogsBeanMap.get(question.questionType).ids.add(childQuestion.questionId);
                    }
                } else {
                    catalogsBeanMap.get(question.questionType).ids.add(question.questionId);
                }
            } else {
                ExamResultInfo.CatalogsBean catalogsBean = new ExamResultInfo.CatalogsBean();
                catalogsBean.cata = QuestionTypeCacheManager.getInstance().getQuestionTypeName(subjectId, question.questionType);

                catalogsBean.ids = new ArrayList<>();

                if (isBigQuestion(question)) {
                    for (int j = 0; j < question.childQuestions.size(); j++) {
                        Question childQuestion = question.childQuestions.get(j);
                        catalogsBean.ids.add(childQuestion.questionId);
                    }
                } else {
                    catalogsBean.ids.add(question.questionId);
                }
                catalogsBeanMap.put(question.questionType, catalogsBean);
            }
        }

        if (CollectionUtil.isEmpty(catalogsBeanMap)) {
            return;
        }

        resultInfo.result.cataLogs = new ArrayList<>(catalogsBeanMap.values());
    }

    /**
     * One TemplateInfo per questionType with a count of its questions. The score is taken from the
     * first question of that type only. Null or empty input returns null, not an empty list.
     */
    public static List<TemplateInfo> buildTemplateList(List<Question> questionList) {
        List<TemplateInfo> templateInfoList = null;
        if (CollectionUtil.isEmpty(questionList)) {
            return templateInfoList;
        }

        Map<String, TemplateInfo> templateInfoMap = new HashMap<>();
        for (int i = 0; i < questionList.size(); i++) {
            Question question = questionList.get(i);
            if (templateInfoMap.containsKey(question.questionType)) {
                templateInfoMap.get(question.questionType).count++;
            } else {
                TemplateInfo templateInfo = new TemplateInfo(question.questionType, 1, question.questionScore);
                templateInfoMap.put(question.questionType, templateInfo);
            }
        }

        templateInfoList = new ArrayList<>(templateInfoMap.values());

        return templateInfoList;
    }

    public static List<TemplateInfo> buildCataTemplateList(List<ExamResultInfo.CatalogsBean> catalogsBeanList, List<Question> questionList) {
        List<TemplateInfo> templateInfoList = null;
        if (CollectionUtil.isEmpty(catalogsBeanList) || CollectionUtil.isEmpty(questionList)) {
            return templateInfoList;
        }

        // Both a big question and its children are mapped, so a catalog may refer to either one.
        Map<String, Question> questionMap = new HashMap<>();
        for (int i = 0; i < questionList.size(); i++) {
            Question question = questionList.get(i);
            questionMap.put(question.questionId, question);
            if (isBigQuestion(question)) {
                for (Question childQuestion : question.childQuestions) {
                    questionMap.put(childQuestion.questionId, childQuestion);
                }
            }
        }

        templateInfoList = new ArrayList<>();

        for (ExamResultInfo.CatalogsBean catalogsBean : catalogsBeanList) {
            int num = 0;
            double score = 0;

            // num counts every id in the catalog, even ids with no matching question, while score
            // adds only the matched ones. Example: ids {a, b, x} where a and b score 2 each and x
            // is unknown give num 3 and score 4.
            if (!CollectionUtil.isEmpty(catalogsBean.ids)) {
                num = catalogsBean.ids.size();
                for (String questionId : catalogsBean.ids) {
                    if (questionMap.containsKey(questionId)) {
                        Question question = questionMap.get(questionId);
                        score += question.questionScore;
                    }
                }
            }

            String cata = PaperUtil.filterAndReplaceHtml(catalogsBean.cata);
            TemplateInfo templateInfo = new TemplateInfo(cata, num, score, true);

            templateInfoList.add(templateInfo);
        }

        return templateInfoList;
    }

    /**
     * 计算章节下试题总分
     * @param isTotal 是否总分
     */
    public static double getCataTotalScore(ExamResultInfo.CatalogsBean catalogsBean, List<Question> questionList, boolean isTotal) {
        if (catalogsBean == null || CollectionUtil.isEmpty(catalogsBean.ids)
                || CollectionUtil.isEmpty(questionList)) {
            return 0;
        }

        Map<String, Question> questionMap = new HashMap<>();
        for (int i = 0; i < questionList.size(); i++) {
            Question question = questionList.get(i);

            if (question != null) {
                if (PaperUtil.isBigQuestion(question)) {
                    for (int j = 0; j < question.childQuestions.size(); j++) {
                        Question childQuestion = question.childQuestions.get(j);
                        questionMap.put(childQuestion.questionId, childQuestion);
                    }
                } else {
                    questionMap.put(question.questionId, question);
                }
            }
        }

        double score = 0;

        for (int i = 0; i < catalogsBean.ids.size(); i++) {
            String id = catalogsBean.ids.get(i);
            if (TextUtils.isEmpty(id)) {
                continue;
            }

            Question question = questionMap.get(id);
            if (question == null) {
                continue;
            }
            score += question.questionScore;

            if (!isTotal && score > 0) {
                break;
            }
        }

        return score;
    }
}
