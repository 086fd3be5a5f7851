/*
 * Holds the class list for the current user only in memory: save just replaces cachedValue and
 * getFileName is empty, so nothing reaches disk. loadData asks TeachingClassApi for the teacher or
 * student list when nothing is held, and otherwise only rebroadcasts the class-list-changed
 * intent. Listeners also get that intent after a load that returns a non-null result, and with
 * code set to CODE_BAD_LINE when the server reports a bad line.
 */
package app.cache;

import android.content.Intent;
import android.text.TextUtils;

import api.ApiHandler;
import api.TeachingClassApi;

import app.dao.UserInfoPrefs;

import com.MyApplication;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.ResultTeachingList;
import com.zaltano.acc369common.model.bean.TeachingClassBean;
import com.zaltano.framework.util.BroadcastUtil;
import com.zaltano.framework.util.CollectionUtil;

/**
 * 班级数据只缓存在内存中，不写入文件
 */
public class ClassDataManager extends BaseCache<ResultTeachingList.Result> {
    /**
     * TAG
     */
    private static final String CLASS_DATA_TAG = "ClassDataManager";
	public static final int CODE_NORMAL = 0;		//普通情况
	public static final int CODE_BAD_LINE = 1;		//服务器维护

    /**
     * 单例
     */
    private static ClassDataManager INSTANCE = new ClassDataManager();

    /**
     * 返回单例
     */
    public synchronized static ClassDataManager getInstance() {
        return INSTANCE;
    }

    ApiHandler<ResultTeachingList> loadCallback = new ApiHandler() {

        @Override
        public void onError(int nCommand, ErrorInfo error) {
            refreshState = STATE_IDLE;
        }

		@Override
		public void onBadLine() {
			super.onBadLine();
	            // Only the bad-line failure is broadcast; the error and data-error callbacks just
	            // reset the state so the next getData retries.
	            refreshState = STATE_IDLE;
				Intent intent = new Intent("com.zaltano.appcommon.class_list_changed");
				intent.putExtra("code", CODE_BAD_LINE);
				BroadcastUtil.sendBroadcast(intent);
		}

		@Override
		public void onDataError() {
			super.onDataError();
            refreshState = STATE_IDLE;
		}

		@Override
		public void onSuccess(int nCommand, ModelInfo info) {
			onClassListReceived(nCommand, (ResultTeachingList)info);
		}

		@Override
		public void onGetting() {

		}
		public void onClassListReceived(int nCommand, ResultTeachingList result) {
			refreshState = STATE_LOADED;
	        if(result.result != null) {
	        	save(result.result);
				// Sent without a code extra, unlike the bad-line broadcast.
				Intent intent = new Intent("com.zaltano.appcommon.class_list_changed");
				BroadcastUtil.sendBroadcast(intent);
			}
		}
    };


    public void loadData() {
    	try {
	        boolean canload = false;
	        // Only a missing value triggers a request; a held list is not refreshed here until
	        // clear empties it.
	        if (cachedValue == null) {
	            canload = true;
	        }
	        if (canload){
	            //调用接口
		        refreshState = STATE_LOADING;
	            String accessKey= UserInfoPrefs.getInstance().getAccessKey();
				if (MyApplication.getInstance().isEdu4tOrOrgan()) {
					//获取老师在班级
					TeachingClassApi.getInstance()
							.listTeachingClassesForTeacher(context,loadCallback,accessKey,-1);
				} else {
					//学生班级列表
					TeachingClassApi.getInstance().listTeachingClassesForStudent(context,loadCallback,accessKey);
				}

	        } else {
				// 直接通知刷新
				Intent intent = new Intent("com.zaltano.appcommon.class_list_changed");
				BroadcastUtil.sendBroadcast(intent);
			}
    	} catch(Exception ex) {
    		ex.printStackTrace();
    	}
    }

    /**
     * 根据班级id查找班级对象
     * @param classId 班级id
     * @return 找不到时返回null
     */
    public TeachingClassBean findClass(String classId) {
    	if(TextUtils.isEmpty(classId)) {
    		return null;
    	}
    	// getData returns null while the first load is pending, so a lookup made before the list
    	// arrives returns null. The id match is exact and the first match wins.
    	ResultTeachingList.Result result = getData();
    	if(result == null || CollectionUtil.isEmpty(result.list)){
    		return null;
    	}
    	for(TeachingClassBean classBean : result.list) {
    		if(classBean.teachingClassId.equals(classId)) {
    			return classBean;
    		}
    	}
    	return null;
    }

    @Override
    protected String getFileName() {
        return "";
    }


	@Override
    public boolean clear() {
        cachedValue = null;
        return true;
    }

	@Override
	public boolean save(ResultTeachingList.Result value) {
		// Replaces the file-writing save, so a null value is stored as well and the call always
		// returns true.
		cachedValue = value;
		return true;
	}
}
