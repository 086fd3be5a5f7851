/*
 * Wraps the exam endpoints: loading question lists and papers, submitting answers, error-question
 * review and redo, chapter and knowledge trees, subject and count queries, answer image upload and
 * delete, and note saving. Calls that take a plain Handler pass it to ModelParser, most with a
 * loadLvl, and some of them send without any connectivity check. Calls that take an ApiHandler
 * check the network, call showLoading, and toast when offline. All build a HashMap from
 * addCommonParams plus the ak and post JSON, except uploadAnswerImage, which sends a MultipartBody
 * through uploadFile.
 */
package api;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.Answers;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import com.zaltano.acc369common.model.bean.Question;
import com.zaltano.acc369common.model.bean.ResultAnswerUploadInfo;
import com.zaltano.acc369common.model.bean.ResultChapterList;
import com.zaltano.acc369common.model.bean.ResultCourseInfoList;
import com.zaltano.acc369common.model.bean.ResultErrorCountInfo;
import com.zaltano.acc369common.model.bean.ResultExamPaperList;
import com.zaltano.acc369common.model.bean.ResultExamQuestionCountList;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.acc369common.model.bean.ResultSubjectInfoList;
import com.zaltano.acc369common.model.bean.ResultWrongState;
import com.zaltano.acc369common.ui.paper.PaperUtil;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import app.http.MultipartBody;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

public class ExamApi extends BaseApi {

    /**
     * Public and not final; getInstance rebuilds it if it has been set to null.
     */
    public static ExamApi instance = new ExamApi();

    public static ExamApi getInstance() {

        if (instance == null) {
            instance = new ExamApi();
        }
        return instance;
    }

    /**
     * Sends at once, with no connectivity check and no loading call; the Handler is reached only
     * through ModelParser at the given loadLvl. Every argument is put as given, so a null bizId or
     * examCourseId is still stored as a key with a null value.
     */
    public void getExamQuestionList(Context context, Handler handler, String ak, String paperId, String useFor,
        String examCourseId, int subjectId, boolean isNeedAnalysis, boolean isReDo, int loadLvl, String bizId) {

        HashMap<String, Object> params = new HashMap<>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY, ak);
        params.put("paperId", paperId);
        params.put("useFor", useFor);
        params.put("needAnalysis", isNeedAnalysis);
        params.put("redo", isReDo);
        params.put("examCourseId", examCourseId);
        params.put("subjectId", subjectId);
        params.put("bizId", bizId);

        postJson(context, "exam.questionlist.get", params,
            new ModelParser<ExamResultInfo>(context, handler, new ExamResultInfo(), loadLvl));
    }

    /**
     * Posts the course id, knowledgeId and bizId with no network check, reporting to the Handler
     * at loadLvl.
     */
    public void getChapterQuestionList(Context context, Handler handler, String ak, String examCourseId,
        int knowledgeId, int loadLvl, String bizId) {

        HashMap<String, Object> params = new HashMap<>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY, ak);
        params.put("examCourseId", examCourseId);
        params.put("knowledgeId", knowledgeId);
        params.put("bizId", bizId);

        postJson(context, "exam.chapter.questionlist.get", params,
            new ModelParser<ExamResultInfo>(context, handler, new ExamResultInfo(), loadLvl));
    }

    public void getPaperResult(Context context, Handler handler, String ak, int subjectId, String cardId,
        int needQuestions, int loadLvl) {

        // Like the Handler calls above it, this one skips the connectivity check and sends at
        // once.
        HashMap<String, Object> params = new HashMap<>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY, ak);
        params.put("subjectId", subjectId);
        // The card id goes under RequestParams.CARD_ID_KEY here but under the literal "cardId" in
        // submitExamAnswers and the image calls.
        params.put(RequestParams.CARD_ID_KEY, cardId);
        // needQuestions is an int flag, not a boolean, unlike needAnalysis elsewhere in this
        // class.
        params.put("needQuestions", needQuestions);

        postJson(context, "exam.paperresult.get", params,
            new ModelParser<ExamResultInfo>(context, handler, new ExamResultInfo(), loadLvl));
    }

    public void submitExamAnswers(Context context, Handler handler, String ak, String cardId, List<Question> answers,
        int isSubmit, int loadLvl) {

        // No network check here either, so submission is attempted even offline.
        HashMap<String, Object> params = new HashMap<>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY, ak);
        params.put("cardId", cardId);
        params.put("isSubmit", isSubmit);
        // The Question list is not sent directly; PaperUtil.getAnwserInfoList converts it first,
        // so the body holds whatever that method returns.
        params.put("answers", PaperUtil.getAnwserInfoList(answers));

        // Parses into ResultStateInfo, so the Handler gets a state result rather than question
        // data.
        postJson(context, "exam.answer.submit", params,
            new ModelParser<ResultStateInfo>(context, handler, new ResultStateInfo(), loadLvl));
    }

    public void getWeakSpotExam(Context context, Handler handler, String ak, int subjectId, int loadLvl) {

        if (DensityUtil.isNetworkAvailable(context)) {
            // Sends doGetting to the Handler before the request; offline neither the message nor
            // the request happens, only the toast.
            Message msg = new Message();
            msg.what = R.id.doGetting;
            handler.sendMessage(msg);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // Only subjectId and the ak are sent beyond the common params.
            params.put("subjectId", subjectId);

            postJson(context, "proxy.exam.weak.spot.load", params,
                new ModelParser<ExamResultInfo>(context, handler, new ExamResultInfo(), loadLvl));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getChapterList(Context context, ApiHandler<ResultChapterList> apiHandler, String ak, int subjectId) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            // Uses the literal key "ak" instead of RequestParams.AK_KEY, as do the error, chapter
            // and knowledge tree calls below.
            params.put("ak", ak);
            params.put("subjectId", subjectId);

            postJson(context, "exam.error.list", params,
                new ModelParser<ResultChapterList>(context, apiHandler, new ResultChapterList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getErrorQuestions(Context context, Handler handler, String ak, int subjectId, int knowledgeId, int type,
        int loadLvl) {
        // Checks the network but sends no doGetting message and calls no showLoading; the Handler
        // is reached only through ModelParser.
        if (DensityUtil.isNetworkAvailable(context)) {
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put("ak", ak);
            params.put("subjectId", subjectId);
            params.put("knowledgeId", knowledgeId);
            // type is sent as a bare int; this class gives no meaning to its values.
            params.put("type", type);

            postJson(context, "exam.error.question.get", params,
                new ModelParser<ExamResultInfo>(context, handler, new ExamResultInfo(), loadLvl));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void redoErrorQuestions(Context context, Handler handler, String ak, int subjectId, List<Answers> answers) {
        if (DensityUtil.isNetworkAvailable(context)) {
            // Online, no doGetting message or showLoading precedes the post, as in
            // getErrorQuestions.
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put("ak", ak);
            params.put("subjectId", subjectId);
            // Unlike submitExamAnswers, the Answers list goes in unconverted.
            params.put("answers", answers);

            // This ModelParser is built without a loadLvl, the only Handler call in this class
            // that omits one.
            postJson(context, "exam.error.question.redo", params,
                new ModelParser<ResultWrongState>(context, handler, new ResultWrongState()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getChapterListByCourse(Context context, ApiHandler<ResultChapterList> apiHandler, String ak, String examCourseId,
        String bizId) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put("ak", ak);
            params.put("examCourseId", examCourseId);
            params.put("bizId", bizId);

            // Parses into the same ResultChapterList type as getChapterList and getKnowledgeTree.
            postJson(context, "exam.chapter.list.new", params,
                new ModelParser<ResultChapterList>(context, apiHandler, new ResultChapterList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getExamPaperList(Context context, ApiHandler<ResultExamPaperList> apiHandler, String ak,
        String examCourseId, String useFor, int pageNum, int pageSize, String bizId) {

        if (DensityUtil.isNetworkAvailable(context)) {

            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            params.put("examCourseId", examCourseId);
            params.put("useFor", useFor);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("bizId", bizId);

            // pageNum, pageSize and bizId pass through unchecked, each always present as a key.
            postJson(context, "exam.paper.list", params,
                new ModelParser<ResultExamPaperList>(context, apiHandler, new ResultExamPaperList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getSubjectInfoList(Context context, ApiHandler<ResultSubjectInfoList> apiHandler, String ak,
        boolean isNeedExt,
        boolean isNeedUpdateSubject,
        boolean isLoading) {
        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // isNeedExt is sent as extSubjectModule and isNeedUpdateSubject as userSubject, so the
            // parameter names differ from the keys.
            params.put("extSubjectModule", isNeedExt);
            params.put("userSubject", isNeedUpdateSubject);
            postJson(context, "exam.subjectinfo.list", params,
                new ModelParser<ResultSubjectInfoList>(context, apiHandler, new ResultSubjectInfoList(), isLoading));
        }
        else {
            // With isLoading true the offline path is silent: no toast, no showLoading, no
            // callback.
            if (!isLoading) {
                ToastUtil.showToast(context, R.string.checkNetwork);
            }
        }
    }

    public void getErrorCount(Context context, ApiHandler<ResultErrorCountInfo> apiHandler, String ak,
        List<Integer> subjectId) {
        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // The list parameter named subjectId is sent under the plural key subjectIds.
            params.put("subjectIds", subjectId);
            postJson(context, "exam.error.count", params,
                new ModelParser<ResultErrorCountInfo>(context, apiHandler, new ResultErrorCountInfo()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getQuestionCount(Context context, ApiHandler<ResultExamQuestionCountList> apiHandler, String ak,
        int subjectId, List<Integer> knowledgeId, int visibleRange, String source) {
        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            params.put("subjectId", subjectId);
            // With no knowledge ids, both knowledgeIds and knowledgeType are put with null values
            // and visibleRange is ignored. With ids, for example [3, 5] and visibleRange 1, the
            // map gets knowledgeIds [3, 5] and knowledgeType 1.
            if (CollectionUtil.isEmpty(knowledgeId)) {
                params.put("knowledgeIds", null);
                params.put("knowledgeType", null);
            }
            else {
                params.put("knowledgeIds", knowledgeId);
                params.put("knowledgeType", visibleRange);
            }
            // source is always put, even when null or empty, unlike in getKnowledgeTree.
            params.put("source", source);
            postJson(context, "exam.questioncount.list", params,
                new ModelParser<ResultExamQuestionCountList>(context, apiHandler, new ResultExamQuestionCountList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Sends with no network check, like getExamQuestionList, but without useFor, redo,
     * examCourseId or bizId.
     */
    public void lookExamQuestionList(Context context, Handler handler, String ak, String paperId, int subjectId,
        boolean isNeedAnalysis, int loadLvl) {
        HashMap<String, Object> params = new HashMap<>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY, ak);
        params.put("paperId", paperId);
        params.put("needAnalysis", isNeedAnalysis);
        params.put("subjectId", subjectId);

        postJson(context, "exam.questionlist.look", params,
            new ModelParser<ExamResultInfo>(context, handler, new ExamResultInfo(), loadLvl));
    }

    public void uploadAnswerImage(Context context, ApiHandler<ResultAnswerUploadInfo> apiHandler, InputStream zipFileIs,
        String ak, String questionId, String cardId, boolean isLoading) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            // Multipart is used because the answer image travels as a stream part beside the text
            // fields.
            MultipartBody body = new MultipartBody();
            body = addCommonMultipartParams(body);

            // The stream part is added without a null check, unlike the optional attachments in
            // the discussion calls.
            body.addStreamPart("upload.files", zipFileIs);
            body.addTextPart(RequestParams.AK_KEY, ak);
            body.addTextPart("questionId", questionId);
            body.addTextPart("cardId", cardId);

            // isLoading reaches only the ModelParser here; the offline toast below shows
            // regardless of it.
            uploadFile("exam.answer.img.upload", body,
                new ModelParser<ResultAnswerUploadInfo>(context, apiHandler, new ResultAnswerUploadInfo(), isLoading));
        }
        else {
            ToastUtil.showToast(context, context.getResources().getString(R.string.checkNetwork));
        }
    }

    public void deleteAnswerImage(Context context, ApiHandler<ResultStateInfo> apiHandler, String answerImageUrl,
        String ak, String questionId, String cardId) {
        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // Deletion names the image by answerImageUrl along with the question and card ids; no
            // stream is involved, so it is a plain JSON post.
            params.put("answerImageUrl", answerImageUrl);
            params.put("questionId", questionId);
            params.put("cardId", cardId);

            postJson(context, "exam.answer.img.delete", params,
                new ModelParser<ResultStateInfo>(context, apiHandler, new ResultStateInfo()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getCourseListByIds(Context context, ApiHandler<ResultCourseInfoList> apiHandler, String ak,
        List<String> examCourseIds) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            params.put("examCourseIds", examCourseIds);

            // The course id list is sent whole; an empty or null list is still put.
            postJson(context, "exam.course.list.by.ids", params,
                new ModelParser<ResultCourseInfoList>(context, apiHandler, new ResultCourseInfoList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getChapterListBySubject(Context context, ApiHandler<ResultChapterList> apiHandler, String ak,
        int subjectId) {

        // Delegates with showQuestionCount false, visibleRange -1 and source null, so the request
        // carries ak, subjectId and showQuestionSum false, with no visibleRange or source key.
        getKnowledgeTree(context, apiHandler, ak, subjectId, false, -1, null);
    }

    public void getKnowledgeTree(Context context, ApiHandler<ResultChapterList> apiHandler, String ak, int subjectId,
        boolean showQuestionCount, int visibleRange, String source) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put("ak", ak);
            params.put("subjectId", subjectId);
            params.put("showQuestionSum", showQuestionCount);
            // A visibleRange below zero means no range: -1 leaves the key out, while 0 is a real
            // value and is sent.
            if (visibleRange >= 0) {
                params.put("visibleRange", visibleRange);
            }
            // source is dropped when null or empty, matching the null passed by
            // getChapterListBySubject.
            if (!TextUtils.isEmpty(source)) {
                params.put("source", source);
            }

            postJson(context, "exam.knowledgeTree.list", params,
                new ModelParser<ResultChapterList>(context, apiHandler, new ResultChapterList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Saves the user's note on a question, as a new note or over the one it has; the handler gets
     * doGetting, then doSuccess or doError.
     */
    public void saveNote(Context context, Handler handler, String ak, String questionId, String useRange,
        String content, boolean update) {

        if (DensityUtil.isNetworkAvailable(context)) {
            // Uses sendEmptyMessage for doGetting, where getWeakSpotExam builds a Message; both
            // give the Handler the same what value.
            handler.sendEmptyMessage(R.id.doGetting);
            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            params.put("questionId", questionId);
            params.put("useRange", useRange);
            params.put("content", content);
            // The update flag only picks the endpoint; add and update send the same body, and
            // loadLvl is fixed at 0.
            postJson(context, update ? "proxy.note.question.update" : "proxy.note.question.add", params,
                new ModelParser<ResultStateInfo>(context, handler, new ResultStateInfo(), 0));
        }
        else {
            // Offline, no doGetting is sent, so the Handler gets no message at all.
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }
}
