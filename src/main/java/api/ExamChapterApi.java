package api;

import android.content.Context;
import android.os.Handler;

import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ExamResultInfo;
import app.network.ModelParser;

import java.util.HashMap;

/**
 * 试题练习接口
 */
public class ExamChapterApi extends BaseApi {

    /**
     * Public and mutable, so getInstance checks for null before use.
     */
    public static ExamChapterApi INSTANCE = new ExamChapterApi();

    public static ExamChapterApi getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ExamChapterApi();
        }
        return INSTANCE;
    }

    /**
     * 空实现
     *
     * @param context
     * @param handler
     * @param ak
     * @param sectionId
     */
    public void loadChapterExercisesLegacy(Context context, Handler handler, String ak, int sectionId) {
    }

    /**
     * 空实现
     *
     * @param context
     * @param handler
     * @param ak
     * @param sectionId
     */
    public void loadChapterExercisesStub(Context context, Handler handler, String ak, int sectionId, String url) {
    }

    /**
     * @param context
     * @param handler
     * @param ak
     * @param sectionId
     * @param pageNum
     * @param pageSize
     * @param mode
     */
    public void loadChapterExercises(Context context, Handler handler, String ak, int sectionId, int pageNum, int pageSize, int mode) {
        // No network check or loading message; the mode value is handed to the parser as is.
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY, ak);
        params.put(RequestParams.SECTION_ID_KEY, sectionId);
        params.put(RequestParams.PAGE_NUM_KEY, pageNum);
        params.put(RequestParams.PAGE_SIZE_KEY, pageSize);
        postJson(context, "proxy.chapter.exercises.load", params, new ModelParser(context, handler, new ExamResultInfo(), mode));
    }

    /**
     * 根据章/节ID练习试题
     *
     * @param context
     * @param handler
     * @param ak
     * @param subjectId 科目ID
     * @param sectionId 章/节ID
     * @param useFor
     * @param redo      是否重新生成题目
     */
    public void loadChapterExercisesNew(Context context, Handler handler, String ak,
                                        int subjectId, int sectionId, String useFor, boolean redo, int mode) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        addCommonParams(params);
        params.put(RequestParams.AK_KEY, ak);
        params.put("subjectId", subjectId);
        params.put("sectionId", sectionId);
        params.put("useFor", useFor);
        // redo is sent as a boolean on every call, so false is sent explicitly rather than left
        // out.
        params.put("redo", redo);
        postJson(context, "proxy.exam.chapter.exercises.load.new", params, new ModelParser(context, handler, new ExamResultInfo(), mode));
    }

}
