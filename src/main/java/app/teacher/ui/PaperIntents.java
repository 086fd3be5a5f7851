/*
 * Opens the teacher's paper screens for a result. Each method builds an explicit Intent for one
 * activity and puts its arguments in extras under fixed string keys. The target must read each key
 * back with the same key and type. Each method then calls startActivityForResult with the caller's
 * request code, so the answer arrives in the caller's onActivityResult with that code. Most
 * methods also set a fixed paperType number and the answer-card title.
 */
package app.teacher.ui;

import android.app.Activity;
import android.content.Intent;

import com.zaltano.acc369common.localbean.LocalVerticalPaperBean;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.QuestionStatistics;
import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.school369.teacher.ui.paper.TeacherLookPaperActivity;
import com.zaltano.school369.teacher.ui.paper.TeacherLookStudentPaperActivity;
import com.zaltano.school369.teacher.ui.paper.TeacherPaperActivity;
import com.zaltano.school369.teacher.ui.paper.TeacherPickPaperActivity;
import com.zaltano.school369.teacher.ui.paper.TeacherPublishCollectPaperActivity;
import com.zaltano.school369.teacher.ui.paper.TeacherRandomPaperActivity;
import com.zaltano.school369.teacher.ui.paper.TeacherStatisticsPaperActivity;
import com.zaltano.school369.teacher.ui.paper.VerticalPaperActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperIntents {


    /**
     * Carries display values and the query that selects questions. The id lists go in as typed
     * Integer or String array lists, so the target must read them with the matching getter.
     */
    public static void startTeacherPaper(Activity activity,
                                         //显示参数
                                         int subjectId, String paperName, boolean isShowAnalysis,
                                         //请求参数
                                         String useFor, String questionSource, ArrayList<Integer> chapterIdList,
                                         ArrayList<Integer> sectionIdList, ArrayList<Integer> knowledgeIdList,
                                         String paperTemplateId, long beginTime, long endTime,
                                         ArrayList<String> classIdList, String tips,
                                         int code) {
        Intent intent = new Intent(activity, TeacherPaperActivity.class);
        //显示参数
        intent.putExtra("paperType", 8);
        intent.putExtra("title", "");
        //请求参数
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("paperName", paperName);
        intent.putExtra("isShowAnalysis", isShowAnalysis);
        intent.putExtra("useFor", useFor);
        // The times are stored as long extras and must be read with getLongExtra.
        intent.putExtra("beginTime", beginTime);
        intent.putExtra("endTime", endTime);
        intent.putStringArrayListExtra("classIdList", classIdList);
        intent.putExtra("tips", tips);
        intent.putExtra("questionSource", questionSource);
        intent.putIntegerArrayListExtra("chapterIdList", chapterIdList);
        intent.putIntegerArrayListExtra("sectionIdList", sectionIdList);
        intent.putIntegerArrayListExtra("knowledgeIdList", knowledgeIdList);
        intent.putExtra("paperTemplateId", paperTemplateId);
        //显示参数
        intent.putExtra("answerCardTitle", "答题卡");
        activity.startActivityForResult(intent, code);
    }

    /**
     * Sends paperType 19 with analysis always shown, and the job bean travels whole under
     * "publishJobBean".
     */
    public static void startRandomPaper(Activity activity, PublishJobBean publishJobBean, int code) {
        Intent intent = new Intent(activity, TeacherRandomPaperActivity.class);
        //显示参数
        intent.putExtra("paperType", 19);
        intent.putExtra("isShowAnalysis", true);
        intent.putExtra("answerCardTitle", "答题卡");
        intent.putExtra("publishJobBean", publishJobBean);
        activity.startActivityForResult(intent, code);
    }

    public static void startPublishCollectPaper(Activity activity, LocalVerticalPaperBean paperBean, String jobId, int code, String way) {
        Intent intent = new Intent(activity, TeacherPublishCollectPaperActivity.class);
        //显示参数
        if (paperBean != null) {
            paperBean.setPaperType(14);
            paperBean.setAnswerCardTitle("答题卡");
        }
        intent.putExtra("paperBean", paperBean);
        intent.putExtra("way", way);
        intent.putExtra("jobId", jobId);

        activity.startActivityForResult(intent, code);
    }

    /**
     * Uses paperType 9, and the userId argument is stored under the key "studentUid" as a long.
     */
    public static void startLookPaper(Activity activity, String paperName, boolean isShowAnalysis,
                                      String useFor, String jobId, String paperId,
                                      long userId, int code) {
        Intent intent = new Intent(activity, TeacherLookPaperActivity.class);
        //显示参数
        intent.putExtra("paperType", 9);
        intent.putExtra("title", "");
        //请求参数
        intent.putExtra("jobId", jobId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", paperName);
        intent.putExtra("isShowAnalysis", isShowAnalysis);
        intent.putExtra("useFor", useFor);
        //显示参数
        intent.putExtra("studentUid", userId);
        intent.putExtra("answerCardTitle", "答题卡");
        activity.startActivityForResult(intent, code);
    }

    /**
     * Puts the same extras as startLookPaper, but with paperType 15; the answer-card title comes
     * from the caller, and canAnnotation is added.
     */
    public static void startLookStudentPaper(Activity activity, String paperName, boolean isShowAnalysis,
                                             String useFor, String jobId, String paperId,
                                             long userId, String answerCardTitle, boolean canAnnotation, int code) {
        Intent intent = new Intent(activity, TeacherLookStudentPaperActivity.class);
        //显示参数
        intent.putExtra("paperType", 15);
        intent.putExtra("title", "");
        //请求参数
        intent.putExtra("jobId", jobId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", paperName);
        intent.putExtra("isShowAnalysis", isShowAnalysis);
        intent.putExtra("useFor", useFor);
        //显示参数
        intent.putExtra("studentUid", userId);
        intent.putExtra("answerCardTitle", answerCardTitle);
        intent.putExtra("canAnnotation", canAnnotation);
        activity.startActivityForResult(intent, code);
    }

    public static void startStatisticsPaper(Activity activity, String paperName, boolean isShowAnalysis,
                                            String useFor, String jobId, String paperId,
                                            int questionIndex, List<QuestionStatistics> questions, int code) {
        Intent intent = new Intent(activity, TeacherStatisticsPaperActivity.class);
        //显示参数
        intent.putExtra("paperType", 16);
        // This is the only title set to non-empty text; the other methods leave it empty or unset.
        intent.putExtra("title", "答题情况");
        //请求参数
        intent.putExtra("jobId", jobId);
        intent.putExtra("paperId", paperId);
        intent.putExtra("paperName", paperName);
        intent.putExtra("isShowAnalysis", isShowAnalysis);
        intent.putExtra("useFor", useFor);
        intent.putExtra("questionIndex", questionIndex);
        //显示参数
        intent.putExtra("answerCardTitle", "答题卡");
        // The cast requires questions to be a Serializable list such as ArrayList; any other List
        // type throws ClassCastException here.
        intent.putExtra("questionStatisticsList", (Serializable) questions);
        activity.startActivityForResult(intent, code);
    }

    /**
     * Uses paperType 8, the same number as startTeacherPaper, but sets it on the bean itself.
     */
    public static void startVerticalPaper(Activity activity, LocalVerticalPaperBean paperBean, int code) {
        Intent intent = new Intent(activity, VerticalPaperActivity.class);
        //显示参数
        if (paperBean != null) {
            paperBean.setPaperType(8);
            paperBean.setAnswerCardTitle("答题卡");
        }
        intent.putExtra("paperBean", paperBean);

        activity.startActivityForResult(intent, code);
    }

    public static void startPickPaper(Activity activity, int subjectId, String paperName, boolean isShowAnalysis,
                                      String useFor, List<Question> questionList, ArrayList<String> classIds,
                                      String paperId, PublishJobBean publishJobBean, int code) {
        Intent intent = new Intent(activity, TeacherPickPaperActivity.class);
        //显示参数
        intent.putExtra("paperType", 18);
        intent.putExtra("title", "");
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("paperName", paperName);
        intent.putExtra("isShowAnalysis", isShowAnalysis);
        intent.putExtra("useFor", useFor);
        //请求参数
        intent.putExtra("questionList", (ArrayList) questionList);
        intent.putStringArrayListExtra("classIds", classIds);

        //显示参数
        intent.putExtra("answerCardTitle", "答题卡");

        // paperId and publishJobBean come after the display extras, but extras are read by key, so
        // their order does not matter.
        intent.putExtra("paperId", paperId);
        intent.putExtra("publishJobBean", publishJobBean);

        activity.startActivityForResult(intent, code);
    }
}
