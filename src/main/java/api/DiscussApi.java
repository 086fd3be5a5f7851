/*
 * Drives discussion threads for teaching classes: paged lists for teachers and students, a detail
 * fetch, posting, replying, deleting, ending, and two ways to read replies. JSON calls build a
 * HashMap from addCommonParams plus the ak and post it with postJson. Calls that may carry an
 * attachment build a MultipartBody and go through uploadFile instead. Every method checks
 * connectivity first, calls showLoading before any request, and wraps the handler and a new result
 * object in a ModelParser; offline it toasts and sends nothing.
 */
package api;

import android.content.Context;
import android.text.TextUtils;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.bean.ResultDiscussDetailGet;
import com.zaltano.acc369common.model.bean.ResultDiscussList;
import com.zaltano.acc369common.model.bean.ResultDiscussReplyList;
import com.zaltano.acc369common.model.bean.ResultId;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import app.http.MultipartBody;
import app.network.ModelParser;
import app.util.ToastUtil;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiscussApi extends BaseApi {

    /**
     * Created at class load; getInstance returns it with no null check.
     */
    public static DiscussApi instance = new DiscussApi();

    public static DiscussApi getInstance() {
        return instance;
    }

    public void getTeacherDiscussList(Context context, ApiHandler<ResultDiscussList> apiHandler, String ak,
        String teachingClassId, int subjectId, long createUserId, int pageNum, int pageSize) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // teachingClassId, pageNum and pageSize are always sent; only the two ids below are
            // optional.
            params.put("teachingClassId", teachingClassId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);

            // -1 is the sentinel for no subject filter: subjectId -1 leaves the key out, while 0
            // or any other value is sent.
            if (subjectId != -1) {
                params.put("subjectId", subjectId);
            }

            // createUserId uses the same -1 rule separately, so either filter can be on without
            // the other; for example subjectId 4 with createUserId -1 sends subjectId only.
            if (createUserId != -1) {
                params.put("createUserId", createUserId);
            }

            postJson(context, "discuss.list.by.teacher", params,
                new ModelParser<ResultDiscussList>(context, apiHandler, new ResultDiscussList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getStudentDiscussList(Context context, ApiHandler<ResultDiscussList> apiHandler, String ak,
        String teachingClassId, int subjectId, int pageNum, int pageSize) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            params.put("teachingClassId", teachingClassId);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);

            if (subjectId != -1) {
                params.put("subjectId", subjectId);
            }

            // Same body as the teacher list minus the createUserId filter.
            postJson(context, "discuss.list.by.student", params,
                new ModelParser<ResultDiscussList>(context, apiHandler, new ResultDiscussList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void getDiscussDetail(Context context, ApiHandler<ResultDiscussDetailGet> apiHandler, String ak,
        String teachingClassId, String discussId) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // Both ids are put as given; neither is checked for null or empty.
            params.put("teachingClassId", teachingClassId);
            params.put("discussId", discussId);

            postJson(context, "discuss.detail.get", params,
                new ModelParser<ResultDiscussDetailGet>(context, apiHandler, new ResultDiscussDetailGet()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void addDiscussByTeacher(Context context, ApiHandler<ResultId> apiHandler, String ak,
        String teachingClassId, String content, Map<String, Object> subject, List<Long> studentUserIds,
        InputStream zipFileIs) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);
            // A multipart body rather than JSON, since the optional zip stream travels beside the
            // text fields.
            MultipartBody body = new MultipartBody();
            // The returned body is kept, so whatever addCommonMultipartParams hands back is what
            // gets sent.
            body = addCommonMultipartParams(body);
            // The attachment is optional; a null stream sends the post without an upload.files
            // part.
            if (zipFileIs != null) {
                body.addStreamPart("upload.files", zipFileIs);
            }
            // When CollectionUtil.isEmpty reports the list empty, no studentUserIds part is added;
            // otherwise the ids are written as one JSON part.
            if (!CollectionUtil.isEmpty(studentUserIds)) {
                body.addJsonPart("studentUserIds", studentUserIds);
            }
            body.addTextPart(RequestParams.AK_KEY, ak);
            body.addTextPart("teachingClassId", teachingClassId);
            // subject is a map, so it goes as a JSON part, while ak, teachingClassId and content
            // are plain text parts.
            body.addJsonPart("subject", subject);
            body.addTextPart("content", content);

            // uploadFile takes no Context; the Context reaches the response only through the
            // ModelParser.
            uploadFile("discuss.add.by.teacher", body,
                new ModelParser<ResultId>(context, apiHandler, new ResultId()));
        }
        else {
            // The toast text is resolved here to a String, unlike the JSON calls, which pass the
            // resource id.
            ToastUtil.showToast(context, context.getResources().getString(R.string.checkNetwork));
        }
    }

    public void deleteDiscussByOwner(Context context, ApiHandler<ResultStateInfo> apiHandler, String ak,
        String discussId) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // Only the discussion id is sent to identify what to delete; the teaching class is not
            // sent.
            params.put("discussId", discussId);

            postJson(context, "discuss.delete.by.owner", params,
                new ModelParser<ResultStateInfo>(context, apiHandler, new ResultStateInfo()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void deleteDiscussReply(Context context, ApiHandler<ResultStateInfo> apiHandler, String ak, String discussId,
        String replyId) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            params.put("discussId", discussId);
            // Sends discussId and replyId together, neither checked for null or empty.
            params.put("replyId", replyId);

            postJson(context, "discuss.delete.reply.by.owner", params,
                new ModelParser<ResultStateInfo>(context, apiHandler, new ResultStateInfo()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void replyDiscuss(Context context, ApiHandler<ResultStateInfo> apiHandler, String ak, String discussId,
        String replyContent, InputStream zipFileIs) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            MultipartBody body = new MultipartBody();
            body = addCommonMultipartParams(body);
            // Same optional zip rule as addDiscussByTeacher: a null stream means a text-only
            // reply.
            if (zipFileIs != null) {
                body.addStreamPart("upload.files", zipFileIs);
            }
            body.addTextPart(RequestParams.AK_KEY, ak);
            // replyContent is sent even when empty; nothing here guards a blank reply.
            body.addTextPart("replyContent", replyContent);
            body.addTextPart("discussId", discussId);

            uploadFile("discuss.reply", body,
                new ModelParser<ResultStateInfo>(context, apiHandler, new ResultStateInfo()));
        }
        else {
            ToastUtil.showToast(context, context.getResources().getString(R.string.checkNetwork));
        }
    }

    /**
     * Takes pageSize before pageNum, the reverse of the list calls above, so callers must pass
     * them in this order.
     */
    public void getDiscussReplyList(Context context, ApiHandler<ResultDiscussReplyList> apiHandler, String ak,
        String discussId, int pageSize, int pageNum) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            params.put("discussId", discussId);
            // pageSize and pageNum go through with no bounds check, so zero or negative values are
            // sent as they are.
            params.put("pageSize", pageSize);
            params.put("pageNum", pageNum);

            postJson(context, "discuss.reply.list.by.id", params,
                new ModelParser<ResultDiscussReplyList>(context, apiHandler, new ResultDiscussReplyList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    /**
     * Pages by anchor instead of page number: no pageNum is sent, only pageSize, an optional
     * replyId and the direction.
     */
    public void getReplyList(Context context, ApiHandler<ResultDiscussReplyList> apiHandler, String ak,
        String discussId, String replyId, String direction, int pageSize) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            params.put("discussId", discussId);
            params.put("pageSize", pageSize);
            // A null or empty replyId leaves the key out entirely.
            if (!TextUtils.isEmpty(replyId)) {
                params.put("replyId", replyId);
            }
            // The direction is always sent, under the key direct, even when it is null.
            params.put("direct", direction);

            postJson(context, "discuss.pull.reply", params,
                new ModelParser<ResultDiscussReplyList>(context, apiHandler, new ResultDiscussReplyList()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }

    public void endDiscussByOwner(Context context, ApiHandler<ResultStateInfo> apiHandler, String ak,
        String discussId) {

        if (DensityUtil.isNetworkAvailable(context)) {
            showLoading(apiHandler);

            HashMap<String, Object> params = new HashMap<>();
            addCommonParams(params);
            params.put(RequestParams.AK_KEY, ak);
            // Ending takes only the discussion id, like deleteDiscussByOwner, but posts to its own
            // endpoint.
            params.put("discussId", discussId);

            postJson(context, "discuss.end.by.owner", params,
                new ModelParser<ResultStateInfo>(context, apiHandler, new ResultStateInfo()));
        }
        else {
            ToastUtil.showToast(context, R.string.checkNetwork);
        }
    }
}
