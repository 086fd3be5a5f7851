/*
 * Fills four text views inside a given view with a paper's name, current page, total page count
 * and question type.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class PaperInfoHelper {
    public static void fillPaperInfo(final View view, final String paperName, final String page,
                                     final String totalPage, final String questionType){
        // All four IDs must exist under view. Otherwise findViewById returns null and the matching
        // setText call below throws.
        TextView tvPaperName = (TextView) view.findViewById(R.id.tv_paper_name);
        TextView tvPage = (TextView) view.findViewById(R.id.tv_page);
        TextView tvTotalPage = (TextView) view.findViewById(R.id.tv_total_page);
        TextView tvQuestionType = (TextView) view.findViewById(R.id.tv_question_type);

        tvPaperName.setText(paperName);
        tvPage.setText(page);
        tvTotalPage.setText(totalPage);
        tvQuestionType.setText(questionType);
    }
}
