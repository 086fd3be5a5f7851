/*
 * Client calls for the user message centre: pushing a message to teaching classes, listing main
 * tags, counting unread messages, listing messages for a user or a teacher, fetching one message,
 * and changing the state of one or many messages. Each method checks the network, calls
 * showLoading on the typed handler, and builds a HashMap from the common parameters plus the
 * access token and its own fields. It then posts the map as JSON with a ModelParser given a new
 * result object. The two update methods behave differently offline: they send nothing and show no
 * toast.
 */
package api;

import android.content.Context;
import android.text.TextUtils;

import app.network.ModelParser;
import app.util.ToastUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.global.RequestParams;
import com.zaltano.acc369common.model.ResultMessageDetail;
import com.zaltano.acc369common.model.ResultMessagePush;
import com.zaltano.acc369common.model.ResultMessageTags;
import com.zaltano.acc369common.model.ResultMessages;
import com.zaltano.acc369common.model.ResultUnReadCount;
import com.zaltano.acc369common.model.bean.ResultStateInfo;
import com.zaltano.framework.util.DensityUtil;

import java.util.HashMap;
import java.util.List;

public class MessageApi extends BaseApi {
	/**
	 * Created when the class loads; getInstance rebuilds it only if this field is null.
	 */
	private static MessageApi instance = new MessageApi();

	public static MessageApi getInstance() {
		if (instance == null) {
			instance = new MessageApi();
		}
		return instance;
	}

	/**
	 * 推送消息
	 */
	public void pushMessage(Context ctx, ApiHandler<ResultMessagePush> handler, String ak, String text, String info, List<String> teachingClassIds) {
		// text, info and the class id list are put as given, and none is checked here for null or
		// empty before the post.
		if (DensityUtil.isNetworkAvailable(ctx)) {
			showLoading(handler);
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			this.addCommonParams(paramMap);
			paramMap.put(RequestParams.AK_KEY, ak);
			paramMap.put("text", text);
			paramMap.put("info", info);
			paramMap.put("teachingClassIds", teachingClassIds);
			postJson(ctx, "message.user.push", paramMap, new ModelParser(ctx, handler, new ResultMessagePush()));
		} else {
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}

	/**
	 * 获取消息主标签列表
	 */
	public void getMessageTags(Context ctx, ApiHandler<ResultMessageTags> handler, String ak) {
		// Sends only the token and the common parameters, and the reply is parsed into
		// ResultMessageTags.
		if (DensityUtil.isNetworkAvailable(ctx)) {
			showLoading(handler);
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			this.addCommonParams(paramMap);
			paramMap.put(RequestParams.AK_KEY, ak);
			postJson(ctx, "message.user.tags", paramMap, new ModelParser(ctx, handler, new ResultMessageTags()));
		} else {
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}

	/**
	 * 未读消息数量
	 */
	public void getUnreadCount(Context ctx, ApiHandler<ResultUnReadCount> handler, String ak) {
		// Like getMessageTags, the request carries nothing beyond the token, so the count the
		// server returns applies to the whole user.
		if (DensityUtil.isNetworkAvailable(ctx)) {
			showLoading(handler);
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			this.addCommonParams(paramMap);
			paramMap.put(RequestParams.AK_KEY, ak);
			postJson(ctx, "message.user.unread.count", paramMap, new ModelParser(ctx, handler, new ResultUnReadCount()));
		} else {
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}

	/**
	 * 用户消息列表（主标签下）
	 */
	public void getMessageList(Context ctx, ApiHandler<ResultMessages> handler, String ak,String messageType, int pageNum, int pageSize) {
		if (DensityUtil.isNetworkAvailable(ctx)) {
			showLoading(handler);
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			this.addCommonParams(paramMap);
			paramMap.put(RequestParams.AK_KEY, ak);
			// messageType chooses which main tag's messages are listed, and pageNum and pageSize
			// go to the server without any bounds check.
			paramMap.put("messageType", messageType);
			paramMap.put("pageNum", pageNum);
			paramMap.put("pageSize", pageSize);
			postJson(ctx, "message.user.list", paramMap, new ModelParser(ctx, handler, new ResultMessages()));
		} else {
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}

	/**
	 * 教师端用户消息列表
	 * @param createUserId 创建人ID
	 */
	public void getMessageListForTeacher(Context ctx, ApiHandler<ResultMessages> handler, String ak,long createUserId, int pageNum, int pageSize) {
		if (DensityUtil.isNetworkAvailable(ctx)) {
			showLoading(handler);
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			this.addCommonParams(paramMap);
			paramMap.put(RequestParams.AK_KEY, ak);
			// Lists by the numeric creator id instead of a message type, so the teacher view shows
			// what that user created, not a tag's inbox.
			paramMap.put("createUserId", createUserId);
			paramMap.put("pageNum", pageNum);
			paramMap.put("pageSize", pageSize);
			postJson(ctx, "message.user.list.for.teacher", paramMap, new ModelParser(ctx, handler, new ResultMessages()));
		} else {
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}

	/**
	 * 获取用户消息详情
	 */
	public void getMessageDetail(Context ctx, ApiHandler<ResultMessageDetail> handler, String ak,String messageId) {
		if (DensityUtil.isNetworkAvailable(ctx)) {
			showLoading(handler);
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			this.addCommonParams(paramMap);
			paramMap.put(RequestParams.AK_KEY, ak);
			// The message id is the only call-specific field, and the reply is parsed into
			// ResultMessageDetail.
			paramMap.put("messageId", messageId);
			postJson(ctx, "message.user.detail", paramMap, new ModelParser(ctx, handler, new ResultMessageDetail()));
		} else {
			ToastUtil.showToast(ctx, R.string.checkNetwork);
		}
	}

	/**
	 * 单条消息处理
	 * @param messageId 消息ID
	 * @param state 处理方式，为空时按 r 处理
	 */
	public void updateMessageState(Context ctx, ApiHandler<ResultStateInfo> handler, String ak,String messageId,String state) {
		// There is no else branch, so when offline no toast is shown and the handler is never
		// called.
		if (DensityUtil.isNetworkAvailable(ctx)) {
			showLoading(handler);
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			this.addCommonParams(paramMap);
			paramMap.put(RequestParams.AK_KEY, ak);
			paramMap.put("messageId", messageId);
			// An empty or null state is replaced by "r". For example, null or "" posts state=r,
			// while any other value is passed through unchanged.
			paramMap.put("state", TextUtils.isEmpty(state)?"r":state);
			postJson(ctx, "message.user.state.update", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
		}
	}

	/**
	 * 批量消息已读
	 * @param messageType 消息分类
	 * @param messageType2nd 二级分类
	 * @param teachingClassId 班级id
	 */
	public void updateMessagesReadBatch(Context ctx, ApiHandler<ResultStateInfo> handler, String ak,String messageType,String messageType2nd,String teachingClassId) {
		// Like updateMessageState, this method does nothing when offline: no toast and no handler
		// callback.
		if (DensityUtil.isNetworkAvailable(ctx)) {
			showLoading(handler);
			HashMap<String, Object> paramMap = new HashMap<String, Object>();
			this.addCommonParams(paramMap);
			paramMap.put(RequestParams.AK_KEY, ak);
			// All three filter values are put even when null, unlike JobApi's classId, which is
			// left out when empty. Whether a null value reaches the server then depends on
			// postJson.
			paramMap.put("messageType", messageType);
			paramMap.put("messageType2nd", messageType2nd);
			paramMap.put("teachingClassId", teachingClassId);
			postJson(ctx, "message.user.read.update.batch", paramMap, new ModelParser(ctx, handler, new ResultStateInfo()));
		}
	}
}
