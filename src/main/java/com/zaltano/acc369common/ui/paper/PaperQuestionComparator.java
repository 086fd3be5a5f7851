/*
 * Orders questions by the index that QuestionConstants gives their type, so sorting groups them by
 * type in that order. If the lookup throws, the trace is printed and -1 is returned.
 */
package com.zaltano.acc369common.ui.paper;

import com.zaltano.acc369common.global.QuestionConstants;
import com.zaltano.acc369common.model.bean.Question;

import java.util.Comparator;

public class PaperQuestionComparator implements Comparator<Question> {
    @Override
    public int compare(Question question1, Question question2) {
        int val = 0;
        try {
            val = QuestionConstants.getTypeIndex(question1.questionType) - QuestionConstants.getTypeIndex(question2.questionType);
        } catch (Exception e) {
            e.printStackTrace();
            val = -1;
        }
        return val;
    }
}
