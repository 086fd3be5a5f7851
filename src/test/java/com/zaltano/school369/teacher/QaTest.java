package com.zaltano.school369.teacher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.school369.teacher.ui.qa.QaQuestionActivity;
import com.zaltano.school369.teacher.ui.qa.QaQuestionDetailInfoActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;


import static com.zaltano.school369.teacher.DiscussTest.find;
import static com.zaltano.school369.teacher.DiscussTest.layOut;
import static com.zaltano.school369.teacher.DiscussTest.shownRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J26 Q&A: the class's questions in three tabs, a question answered with an image, against the stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QaTest extends ServerTest {

    /** J26: from the grid, a student's question gets the teacher's answer with an image and moves to the answered tab. */
    @Test
    public void answerWithImageMovesQuestionToAnsweredTab() throws Exception {
        QaQuestionActivity qa = (QaQuestionActivity) DiscussTest.openModule(2);
        String question = "老师，奇函数的图像一定经过原点吗？";
        waitFor(() -> shownRows(qa).size() == 2);
        DiscussTest.selectTab(qa, 1);
        waitFor(() -> shownRows(qa).contains(question));
        assertEquals(1, shownRows(qa).size());

        View row = find(layOut(qa), v -> v.getId() == R.id.ll_item && v.isShown());
        row.performClick();
        QaQuestionDetailInfoActivity detail = (QaQuestionDetailInfoActivity) next(qa);
        View bar = layOut(detail).findViewById(R.id.pl_publish);
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        layOut(detail).findViewById(R.id.iv_add_image).performClick();
        DiscussTest.pickImage(detail);
        Thread.sleep(3100); // the answer bar takes one tap in three seconds
        DiscussTest.send(detail, "不一定，要看原点是否在定义域内。");
        waitFor(() -> find(layOut(detail), v -> v.getId() == R.id.iv_answer_image && v.isShown()
                && ((ImageView) v).getDrawable() instanceof BitmapDrawable) != null);
        ImageView image = (ImageView) find(layOut(detail), v -> v.getId() == R.id.iv_answer_image && v.isShown());
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        assertTrue(Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)) > 200);
        TextView count = (TextView) find(layOut(detail), v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("回复数"));
        assertEquals("回复数: 1", count.getText().toString());

        detail.onBackPressed();
        DiscussTest.selectTab(qa, 2);
        waitFor(() -> shownRows(qa).contains(question));
        assertEquals(2, shownRows(qa).size());
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.publish_success)));
    }
}
