/*
 * Exercises the Q&A module reached through DiscussTest.openModule(2): tab filtering, answering
 * with an image, a draft image kept across the chapter chooser, and which answers the teacher may
 * delete. Views are found by walking the laid-out tree with DiscussTest.find and layOut, and most
 * checks also require isShown, so only rows of the current tab count. answerRow and openQuestion
 * are shared helpers; openQuestion returns only after the detail's publish bar is visible, so
 * callers start from a loaded detail screen. Native graphics give decoded bitmaps real pixels,
 * which the red-centre check depends on.
 */
package com.zaltano.school369.teacher;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.school369.teacher.ui.qa.QaQuestionActivity;
import com.zaltano.school369.teacher.ui.qa.QaQuestionChooseChapterListActivity;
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
        // The first tab shows both of the class's questions; tab 1 must narrow the list to the
        // question answered here, which has no answer yet.
        waitFor(() -> shownRows(qa).size() == 2);
        DiscussTest.selectTab(qa, 1);
        waitFor(() -> shownRows(qa).contains(question));
        assertEquals(1, shownRows(qa).size());

        // Tab 1 shows a single row, so the first shown ll_item is that question.
        View row = find(layOut(qa), v -> v.getId() == R.id.ll_item && v.isShown());
        row.performClick();
        QaQuestionDetailInfoActivity detail = (QaQuestionDetailInfoActivity) next(qa);
        View bar = layOut(detail).findViewById(R.id.pl_publish);
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        layOut(detail).findViewById(R.id.iv_add_image).performClick();
        // The image is picked before the text is sent, so the answer goes out carrying it.
        DiscussTest.pickImage(detail);
        Thread.sleep(3100); // the answer bar takes one tap in three seconds
        DiscussTest.send(detail, "不一定，要看原点是否在定义域内。");
        // The answer image arrives asynchronously; the wait ends only when the shown
        // iv_answer_image holds a BitmapDrawable, the type the pixel check below casts to.
        waitFor(() -> find(layOut(detail), v -> v.getId() == R.id.iv_answer_image && v.isShown()
                && ((ImageView) v).getDrawable() instanceof BitmapDrawable) != null);
        ImageView image = (ImageView) find(layOut(detail), v -> v.getId() == R.id.iv_answer_image && v.isShown());
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // The centre pixel's red channel above 200 proves the bitmap was really decoded and drawn,
        // which only native graphics allow.
        assertTrue(Color.red(shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2)) > 200);
        TextView count = (TextView) find(layOut(detail), v -> v instanceof TextView
                && ((TextView) v).getText().toString().startsWith("回复数"));
        assertEquals("回复数: 1", count.getText().toString());

        // After going back, tab 2 must hold this question plus one other, two rows in all, and the
        // publish_success toast must have been shown during the answer.
        detail.onBackPressed();
        DiscussTest.selectTab(qa, 2);
        waitFor(() -> shownRows(qa).contains(question));
        assertEquals(2, shownRows(qa).size());
        assertTrue(ShadowToast.showedToast(detail.getString(R.string.publish_success)));
    }

    /** The row of the answer with the text, or null. */
    static View answerRow(Activity detail, String answer) {
        // Only the list's current children are scanned, so a removed or scrolled-out answer yields
        // null; the delete check below relies on that null.
        android.view.ViewGroup list = (android.view.ViewGroup) layOut(detail).findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (find(row, v -> v instanceof TextView && answer.equals(((TextView) v).getText().toString())) != null) {
                return row;
            }
        }
        return null;
    }

    /** Opens the question in the showing tab that holds the text. */
    static QaQuestionDetailInfoActivity openQuestion(QaQuestionActivity qa, String question) {
        // A row matches when its subtree holds a TextView whose text equals the question exactly;
        // the row must be laid out in the current tab for performClick to reach it.
        find(layOut(qa), v -> v.getId() == R.id.ll_item && find(v, t -> t instanceof TextView
                && question.equals(((TextView) t).getText().toString())) != null).performClick();
        QaQuestionDetailInfoActivity detail = (QaQuestionDetailInfoActivity) next(qa);
        View bar = layOut(detail).findViewById(R.id.pl_publish);
        waitFor(() -> bar.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Students' questions have no delete for the teacher; the chapter viewer leaves the answer's draft image; only one's own answer is deleted. */
    @Test
    public void onlyOwnAnswerIsDeletedAndChapterViewerKeepsDraftImage() throws Exception {
        QaQuestionActivity qa = (QaQuestionActivity) DiscussTest.openModule(2);
        waitFor(() -> shownRows(qa).size() == 2);
        // moreOf returns the question row's more button; GONE means a student's question offers
        // the teacher no delete.
        assertEquals(View.GONE, DiscussTest.moreOf(qa, "老师，奇函数的图像一定经过原点吗？").getVisibility());

        QaQuestionDetailInfoActivity detail = openQuestion(qa, "老师，奇函数的图像一定经过原点吗？");
        // The chapter label 第二章 loading shows the detail has its data before the draft image is
        // added.
        waitFor(() -> DiscussTest.textView(detail, "第二章") != null);
        layOut(detail).findViewById(R.id.iv_add_image).performClick();
        DiscussTest.pickImage(detail);
        View draft = layOut(detail).findViewById(R.id.fl_publish_image);
        assertEquals(View.VISIBLE, draft.getVisibility());
        // ll_chapter_section_item opens QaQuestionChooseChapterListActivity; returning from it
        // through returnResult must leave fl_publish_image visible, meaning the result handling
        // does not clear the draft.
        layOut(detail).findViewById(R.id.ll_chapter_section_item).performClick();
        Activity chapters = next(detail);
        assertEquals(QaQuestionChooseChapterListActivity.class, chapters.getClass());
        chapters.onBackPressed();
        DiscussTest.returnResult(detail, chapters);
        assertEquals(View.VISIBLE, draft.getVisibility());

        // This question holds both a student's answer and the teacher's own, so both rows are
        // waited for before iv_more is compared.
        QaQuestionDetailInfoActivity answered = openQuestion(qa, "二次函数在区间上的最值怎么求？");
        String student = "可以先画出函数的图像看看。";
        String mine = "先配方，再看对称轴是否在区间内。";
        waitFor(() -> answerRow(answered, student) != null && answerRow(answered, mine) != null);
        assertEquals(View.GONE, answerRow(answered, student).findViewById(R.id.iv_more).getVisibility());
        View more = answerRow(answered, mine).findViewById(R.id.iv_more);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        // The popup's first entry deletes the teacher's answer; the wait ends when its row is
        // gone, and the student's row must remain.
        DiscussTest.chooseFirstInPopup();
        waitFor(() -> answerRow(answered, mine) == null);
        assertTrue(answerRow(answered, student) != null);
    }
}
