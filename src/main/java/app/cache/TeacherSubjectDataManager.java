/*
 * Holds the teacher's subject list in static fields and splits it into two derived lists by
 * subject type. Reads go through getTeacherSubjectsOrFetch: an empty cache or a forced fetch
 * starts a TeacherApi request and returns null. The static callback later calls updateSubjects and
 * broadcasts the outcome with a state extra of doSuccess or doError. Through DataCache, save and
 * get map to updateSubjects and getTeacherSubjectList, and clear empties everything so the next
 * read fetches again.
 */
package app.cache;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;

import api.ApiHandler;
import api.TeacherApi;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.bean.ResultTeacherSubjectList;
import com.zaltano.acc369common.model.bean.SubjectInfo;
import com.zaltano.framework.util.BroadcastUtil;

import java.util.ArrayList;
import java.util.List;

public class TeacherSubjectDataManager implements DataCache {
	/**
	 * These lists are emptied and refilled in place, never replaced, so a reference handed out
	 * earlier sees later refreshes.
	 */
	private static List<SubjectInfo> primarySubjects = new ArrayList<>();
	private static List<SubjectInfo> secondarySubjects = new ArrayList<>();
	private static ResultTeacherSubjectList teacherSubjectList;

	private String tag = TeacherSubjectDataManager.class.getSimpleName();
	private static TeacherSubjectDataManager instance = new TeacherSubjectDataManager();

	@Override
	public boolean save(Object data) {
		// The cast throws ClassCastException for anything but a ResultTeacherSubjectList.
		return updateSubjects((ResultTeacherSubjectList) data);
	}

	@Override
	public Object get() {
		return getTeacherSubjectList();
	}

	public static synchronized TeacherSubjectDataManager getInstance() {
		return instance;
	}

	/**
	 * Every failure path (error, data error, bad line) broadcasts state doError. Success
	 * broadcasts doSuccess only after the cache is updated, so a receiver reading on doSuccess
	 * sees the new lists.
	 */
	static ApiHandler<ResultTeacherSubjectList> subjectListCallback = new ApiHandler<ResultTeacherSubjectList>() {
		@Override
		public void onSuccess(int requestCode, ResultTeacherSubjectList result) {
			handleSuccess(requestCode, result);
		}

		@Override
		public void onGetting() {

		}

		@Override
		public void onError(int requestCode, ErrorInfo error) {
			error.processErrorCode(MyApplication.getAppContext());

			Intent mIntent = new Intent("com.zaltano.school.teacher.subjectInfo");
			mIntent.putExtra("state", R.id.doError);
			MyApplication.getAppContext().sendBroadcast(mIntent);
		}

		public void handleSuccess(int requestCode, ResultTeacherSubjectList result) {
			getInstance().updateSubjects(result);

			Intent mIntent = new Intent("com.zaltano.school.teacher.subjectInfo");
			mIntent.putExtra("state", R.id.doSuccess);
			MyApplication.getAppContext().sendBroadcast(mIntent);
		}

		@Override
		public void onDataError() {
			super.onDataError();

			Intent mIntent = new Intent("com.zaltano.school.teacher.subjectInfo");
			mIntent.putExtra("state", R.id.doError);
			MyApplication.getAppContext().sendBroadcast(mIntent);
		}

		@Override
		public void onBadLine() {
			Intent mIntent = new Intent("com.zaltano.school.teacher.subjectInfo");
			mIntent.putExtra("state", R.id.doError);
			MyApplication.getAppContext().sendBroadcast(mIntent);
		}

	};

	public List<SubjectInfo> getTeacherSubjects(Activity mActivity, String ak) {
		return getTeacherSubjectsOrFetch(mActivity, ak, false);
	}

	public List<SubjectInfo> getTeacherSubjectsOrFetch(Activity mActivity, String ak,
			boolean forceFetch) {
		List<SubjectInfo> subjectInfoList = null;

		// 触发条件：缓存为空（没数据或被清）
		if (isEmpty() || forceFetch) {
			fetchSubjects(mActivity, subjectListCallback, ak);
		} else {
			// The cached response's result may be null, in which case null is returned even though
			// no fetch was started.
			if (teacherSubjectList != null && teacherSubjectList.result != null) {
				subjectInfoList = teacherSubjectList.result.list;
			}
		}

		return subjectInfoList;
	}

	public List<SubjectInfo> getPrimarySubjects(Activity mActivity, String ak) {
		return fetchPrimarySubjects(mActivity, ak, false);
	}

	public List<SubjectInfo> fetchPrimarySubjects(Activity mActivity, String ak,
			boolean forceFetch) {
		List<SubjectInfo> primarySubjectList = null;
		getTeacherSubjectsOrFetch(mActivity, ak, forceFetch);
		// Returns the shared static list itself; until updateSubjects has run it is empty, not
		// null.
		primarySubjectList = primarySubjects;
		return primarySubjectList;
	}

	public List<SubjectInfo> getSecondarySubjects(Activity mActivity, String ak) {
		return fetchSecondarySubjects(mActivity, ak, false);
	}

	public List<SubjectInfo> fetchSecondarySubjects(Activity mActivity, String ak,
			boolean forceFetch) {
		List<SubjectInfo> secondarySubjectList = null;
		getTeacherSubjectsOrFetch(mActivity, ak, forceFetch);
		secondarySubjectList = secondarySubjects;
		return secondarySubjectList;
	}

	@Override
	public boolean isEmpty() {
		return teacherSubjectList == null;
	}

	public ResultTeacherSubjectList getTeacherSubjectList() {
		return teacherSubjectList;
	}

	/**
	 * subjectList and its result must be non-null, or the list access throws. Entries with type e
	 * go to primarySubjects and those with s go to secondarySubjects; other types are dropped, and
	 * a null type makes the string switch throw. For example, types e, s, x, e give two primary
	 * subjects and one secondary.
	 */
	public boolean updateSubjects(ResultTeacherSubjectList subjectList) {
		teacherSubjectList = subjectList;
		primarySubjects.clear();
		secondarySubjects.clear();
		if (teacherSubjectList.result.list != null && teacherSubjectList.result.list.size() != 0) {
			for (SubjectInfo subjectInfo : teacherSubjectList.result.list) {
				switch (subjectInfo.subjectType) {
				case "e":
					primarySubjects.add(subjectInfo);
					break;
				case "s":
					secondarySubjects.add(subjectInfo);
					break;
				default:
					break;
				}
			}
		}
		return true;
	}

	@Override
	public boolean clear() {
		// Nulling the response makes isEmpty true, so the next read triggers a fetch.
		teacherSubjectList = null;
		primarySubjects.clear();
		secondarySubjects.clear();
		return true;
	}

	private void fetchSubjects(Activity mActivity, ApiHandler<ResultTeacherSubjectList> subjectListCallback, String ak) {
		TeacherApi.getInstance().getTeacherSubjectList(mActivity, subjectListCallback, ak, true);
	}

	public void registerReceiver(Activity mActivity, BroadcastReceiver receiver) {
		BroadcastUtil.registerActivityReceiver(mActivity, receiver, "com.zaltano.school.teacher.subjectInfo");

	}

	public void unregisterReceiver(Activity mActivity, BroadcastReceiver receiver) {
		BroadcastUtil.unregisterActivityReceiver(mActivity, receiver);
	}
}
