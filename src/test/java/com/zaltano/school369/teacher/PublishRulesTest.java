/*
 * Robolectric checks, without the server, of two rules the publish flows depend on. The first is
 * how PublishJobSetQuestionTypeScoreActivity spreads 100 points over a template's question types.
 * The second is how SchoolTeacherApplication swaps one picked question for another in place.
 */
package com.zaltano.school369.teacher;

import android.content.Intent;
import android.view.View;

import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.school369.teacher.ui.job.PublishJobSetQuestionTypeScoreActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The rules the publish flows rest on: spreading 100 points over picked questions, and swapping a pick. */
@RunWith(RobolectricTestRunner.class)
public class PublishRulesTest {

    /** The scores each type gets when 100 points are spread over picked questions of these types and counts. */
    private static List<Double> spread(Object... typesAndCounts) {
        // spread builds a minimal publish request with one template entry per type and count pair.
        // It launches the score screen with that request under the "publishJobBean" extra and then
        // reads each entry's score back.
        PublishJobBean bean = new PublishJobBean();
        bean.setSubjectId(101);
        bean.setClassIds(new ArrayList<>(Arrays.asList("3001")));
        bean.setPublishType("0");
        List<TemplateInfo> template = new ArrayList<>();
        // Arguments alternate between type and count. An odd length throws
        // ArrayIndexOutOfBoundsException, and a value of the wrong type throws ClassCastException.
        for (int i = 0; i < typesAndCounts.length; i += 2) {
            template.add(new TemplateInfo((String) typesAndCounts[i], (Integer) typesAndCounts[i + 1]));
        }
        bean.setTemplate(template);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishJobSetQuestionTypeScoreActivity.class);
        intent.putExtra("publishJobBean", bean);
        PublishJobSetQuestionTypeScoreActivity scores = Robolectric.buildActivity(PublishJobSetQuestionTypeScoreActivity.class, intent).setup().get();
        // The tips text and the 100分 total must show before the scores are read.
        assertEquals(View.VISIBLE, scores.getContentViewBinding().tipsText.getVisibility());
        assertEquals("100分", scores.getContentViewBinding().totalScoreText.getText().toString());
        List<Double> each = new ArrayList<>();
        for (TemplateInfo info : template) {
            each.add(info.score);
        }
        return each;
    }

    /** Three questions of three types total 100 (not 99): the last type takes the point left over. */
    @Test
    public void hundredPointsSpreadInWholePoints() {
        // Worked case: 100/3 is about 33.3, so the first two types get 33 each and the last type
        // takes 100 - 66 = 34.
        assertEquals(Arrays.asList(33.0, 33.0, 34.0), spread("s", 1, "m", 1, "f", 1));
        // Worked case: 7 questions, and 100/7 is about 14.3. Each of the six s questions gets 14,
        // which is 84 in all, and f, the last type, takes 100 - 84 = 16.
        assertEquals(Arrays.asList(14.0, 16.0), spread("s", 6, "f", 1));
    }

    /** A swapped question takes the place of the one it replaces among the picked questions. */
    @Test
    public void replacementKeepsThePickedOrder() {
        List<Question> picked = new ArrayList<>();
        for (String id : new String[] {"q1", "q2", "q3", "q4"}) {
            Question q = new Question();
            q.questionId = id;
            picked.add(q);
        }
        // Only q1 to q3 are picked. q4 comes from outside the picks as the replacement.
        SchoolTeacherApplication.setQuestions(picked.subList(0, 3));
        SchoolTeacherApplication.replaceQuestion(picked.get(1), picked.get(3));
        // The keys read q1, q4, q3, so q4 took q2's place rather than being appended.
        assertEquals(Arrays.asList("q1", "q4", "q3"), new ArrayList<>(SchoolTeacherApplication.getQuestions().keySet()));
    }
}
