/*
 * Caches subject lists in a static map keyed by the withSubjectInfo flag, so the two variants are
 * stored apart. A read that finds its key empty, or is forced, starts a request through ExamApi
 * and returns null. The matching static callback later stores the reply under its key and sends
 * the subjectInfo broadcast. Activities register a receiver for that broadcast and can then read
 * the cache again.
 */
package app.cache;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;

import api.ExamApi;
import api.ApiHandler;

import com.MyApplication;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ResultSubjectInfoList;
import com.zaltano.framework.util.BroadcastUtil;

import java.util.HashMap;
import java.util.Map;

public class SubjectDataManager {
	private static SubjectDataManager instance = new SubjectDataManager();
	/**
	 * Shared across all callers; a key maps to null until its request succeeds or cacheSubjects
	 * fills it.
	 */
	private static Map<Boolean, ResultSubjectInfoList> subjectInfoCache = new HashMap<>();
	private String tag = SubjectDataManager.class.getSimpleName();
	public static final int STATE_ON = 1;
	public static final int STATE_OFF = 0;

	public static synchronized SubjectDataManager getInstance() {
		return instance;
	}

	/**
	 * Callback for the true variant. On success it stores the reply under key true and broadcasts
	 * with no extra. On a bad line it broadcasts with code=1 instead, and on an error it runs
	 * catchEcSingleLogin.
	 */
	static ApiHandler<ResultSubjectInfoList> subjectCallbackTrue = new ApiHandler<ResultSubjectInfoList>() {
		@Override
		public void onSuccess(int requestCode, ResultSubjectInfoList result) {
			handleSuccess(requestCode, result);
		}

		@Override
		public void onGetting() {

		}

		@Override
		public void onError(int requestCode, ErrorInfo error) {
			error.catchEcSingleLogin();
		}

		public void handleSuccess(int requestCode, ResultSubjectInfoList result) {
			subjectInfoCache.put(true, result);
			Intent mIntent = new Intent("com.zaltano.school.subjectInfo");
			MyApplication.getAppContext().sendBroadcast(mIntent);
		}

		@Override
		public void onDataError() {

			super.onDataError();
		}

		@Override
		public void onBadLine() {
			Intent mIntent = new Intent("com.zaltano.school.subjectInfo");
			mIntent.putExtra("code", 1);
			MyApplication.getAppContext().sendBroadcast(mIntent);
		}
	};
	/**
	 * Callback for the false variant. Success caches the reply under key false and broadcasts, but
	 * errors and bad lines send nothing, so a receiver hears nothing when this variant fails.
	 */
	static ApiHandler<ResultSubjectInfoList> subjectCallbackFalse = new ApiHandler<ResultSubjectInfoList>() {
		@Override
		public void onSuccess(int requestCode, ResultSubjectInfoList result) {
			handleSuccess(requestCode, result);
		}

		@Override
		public void onGetting() {

		}

		@Override
		public void onError(int requestCode, ErrorInfo error) {

		}

		public void handleSuccess(int requestCode, ResultSubjectInfoList result) {
			subjectInfoCache.put(false, result);
			Intent mIntent = new Intent("com.zaltano.school.subjectInfo");
			MyApplication.getAppContext().sendBroadcast(mIntent);
		}

		@Override
		public void onDataError() {

			super.onDataError();
		}

		@Override
		public void onBadLine() {

		}
	};

	public ResultSubjectInfoList getSubjects(Activity mActivity, String ak, boolean withSubjectInfo) {
		return getSubjectsWithRefresh(mActivity, ak, withSubjectInfo, false);
	}

	/**
	 * Returns the cache only when no request is started. For example, a first call finds no entry,
	 * requests, and returns null; after the broadcast the same call returns the stored list.
	 * forceRefresh=true always returns null.
	 */
	public ResultSubjectInfoList getSubjectsWithRefresh(Activity mActivity, String ak, boolean withSubjectInfo, boolean forceRefresh) {
		ResultSubjectInfoList result = null;
		// 触发条件：缓存为空（没数据或被清）
		if (isSubjectsMissing(withSubjectInfo) || forceRefresh) {
			requestSubjects(mActivity, ak, withSubjectInfo);
		} else {
			result = getCachedSubjects(withSubjectInfo);
		}
		return result;
	}

	public boolean isSubjectsMissing(boolean withSubjectInfo) {
		return getCachedSubjects(withSubjectInfo) == null;
	}

	public ResultSubjectInfoList getCachedSubjects(boolean withSubjectInfo) {
		return subjectInfoCache.get(withSubjectInfo);
	}

	public boolean cacheSubjects(ResultSubjectInfoList subjectInfoList, boolean withSubjectInfo) {
		subjectInfoCache.put(withSubjectInfo, subjectInfoList);
		return true;
	}

	public boolean clearCache() {
		subjectInfoCache.clear();
		return true;
	}

	public void requestSubjects(Activity mActivity, String ak, boolean withSubjectInfo) {
		// The callback is picked by the same flag, so the reply lands under the key it was
		// requested for.
		ApiHandler<ResultSubjectInfoList> subjectInfoCallback = withSubjectInfo ? subjectCallbackTrue : subjectCallbackFalse;
		ExamApi.getInstance().getSubjectInfoList(mActivity, subjectInfoCallback, ak, true, withSubjectInfo, true);
	}

	public void registerReceiver(Activity mActivity, BroadcastReceiver receiver) {
		BroadcastUtil.registerActivityReceiver(mActivity, receiver, "com.zaltano.school.subjectInfo");
	}

	public void unregisterReceiver(Activity mActivity, BroadcastReceiver receiver) {
		BroadcastUtil.unregisterActivityReceiver(mActivity, receiver);
	}

}
