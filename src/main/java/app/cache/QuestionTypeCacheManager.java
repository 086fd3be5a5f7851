/*
 * Caches the question-type list in question_type.json, falling back to the bundled asset, and
 * answers lookups keyed by subject id and question type. loadData serves the stored value at once.
 * When that value is outdated by date or came from the asset, loadData requests a new list using
 * the user's access key. The reply is merged with the list already held, so types the server no
 * longer returns are kept, and the merged result is saved to the file. The lookup helpers scan
 * cachedValue.list in order and take the first entry whose subject and type both match.
 */
package app.cache;

import android.text.TextUtils;

import api.ApiHandler;
import api.BasicDataApi;

import app.dao.UserInfoPrefs;

import com.google.gson.reflect.TypeToken;
import com.zaltano.acc369common.model.ErrorInfo;
import com.zaltano.acc369common.model.ModelInfo;
import com.zaltano.acc369common.model.bean.JsonCacheBean;
import com.zaltano.acc369common.model.bean.QuestionTypeBean;
import com.zaltano.acc369common.model.bean.ResultQuestionTypeList;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.FileUtils;
import com.zaltano.framework.util.StringUtils;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionTypeCacheManager extends BaseCache<ResultQuestionTypeList.Result> {
    /**
     * TAG
     */
    private static final String QUESTION_TYPE_CACHE_TAG = "QuestionTypeCacheManager";
    private static final String QUESTION_TYPE_FILE_NAME = "question_type.json";
    /**
     * 单例
     */
    private static QuestionTypeCacheManager INSTANCE = new QuestionTypeCacheManager();

    /**
     * 返回单例
     */
    public synchronized static QuestionTypeCacheManager getInstance() {

        return INSTANCE;
    }

    ApiHandler<ResultQuestionTypeList> loadCallback = new ApiHandler(){

        @Override
        public void onGetting() {
        }

		@Override
		public void onError(int nCommand, ErrorInfo error) {
            // Failures reset the state to IDLE, so the next getData asks again.
            refreshState = STATE_IDLE;
		}

		@Override
		public void onBadLine() {
			super.onBadLine();
            refreshState = STATE_IDLE;
		}

		@Override
		public void onDataError() {
			super.onDataError();
            refreshState = STATE_IDLE;
		}

        @Override
        public void onSuccess(int nCommand, ModelInfo info) {
            onQuestionTypeReceived(nCommand, (ResultQuestionTypeList)info);
        }

        public void onQuestionTypeReceived(int nCommand, ResultQuestionTypeList result) {
		    refreshState = STATE_LOADED;
		    if(result.result != null) {
                // An absent list becomes empty so the merge below can append kept entries to it.
                if(result.result.list == null){
                    //设置空
                    result.result.list = new ArrayList<>();
                }
                // Merges by the key subjectId_questionType: server entries win on a clash, and
                // held entries with no match are appended. For example, with held (3, A) and (3,
                // B) and a reply of only (3, A), the saved list is the reply's (3, A) followed by
                // the old (3, B).
                if(!CollectionUtil.isEmpty(cachedValue.list)){
                    //检查是否有新增
                    Map<String,QuestionTypeBean> htInfo = new HashMap<>();
                    for(QuestionTypeBean resultInfo:result.result.list){
                        htInfo.put(resultInfo.subjectId+"_"+resultInfo.questionType,resultInfo);
                    }
                    //遍历原先结果
                    for(QuestionTypeBean resultInfo: cachedValue.list){
                        if(!htInfo.containsKey(resultInfo.subjectId+"_"+
                                resultInfo.questionType)){
                            //查找不到则加进
                            AspLog.info(QUESTION_TYPE_CACHE_TAG,
                                    resultInfo.subjectId+"_"+
                                            resultInfo.questionType);
                            result.result.list.add(resultInfo);
                        }
                    }
                }
		    	// Saving rewrites the file with a fresh save time, so a later loadData on the same
		    	// day finds it current.
		    	save(result.result);	
		    }
        }
	};	
	public void loadData(){
        try {
            // Stays true on the asset path, so bundled data always leads to a request when an
            // access key is present.
            boolean isExpired = true;
            File file = new File(context.getFilesDir() + "/" + getFileName());
            Type type = new TypeToken<JsonCacheBean<ResultQuestionTypeList.Result>>() {}.getType();
            if(file.exists()) {
                AspLog.debug(QUESTION_TYPE_CACHE_TAG,getFileName()+" exist");
                String strJson = FileUtils.readFile(context, getFileName());
                cacheBean = gson.fromJson(strJson,type);
                isExpired = isStale(cacheBean);
            } else {
                AspLog.debug(QUESTION_TYPE_CACHE_TAG,getFileName()+" not exist");
                InputStream inStream = context.getAssets().open(QUESTION_TYPE_FILE_NAME);
                String strJson = StringUtils.readStream(inStream, null);
                cacheBean = gson.fromJson(strJson,type);
            }
            if (cacheBean != null) {
                // A file that parses to null keeps whatever value was already in memory.
                cachedValue = cacheBean.result;
            }
            AspLog.info(QUESTION_TYPE_CACHE_TAG, "mResultQuestionTypeList:" + cachedValue
                    + " isExpired:" + isExpired);
            if (isExpired) {
                //加载同时判断是否为已加入的身份才进行加载
                //TODO:确认是否可能没有sessionId的情况
                String sessionId = UserInfoPrefs.getInstance().getAccessKey();
                // With no access key no request is sent and the state stays IDLE, so each later
                // getData tries again.
                if (TextUtils.isEmpty(sessionId)){
                    AspLog.info(QUESTION_TYPE_CACHE_TAG,
                            "sessionId is empty...");
                }else {
                    refreshState = STATE_LOADING;
                    BasicDataApi.getInstance().getQuestionTypeListNew(context, loadCallback,
                            sessionId,0);
                }

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
	}

    @Override
    protected String getFileName() {
        return QUESTION_TYPE_FILE_NAME;
    }

    public String getQuestionTypeName(int subject,
                                      String questionType){
        // Gives an empty string when nothing is cached or no entry matches; an exception during
        // the scan is caught and the empty default is returned.
        String result = "";
        if (cachedValue == null || cachedValue.list == null){
            return result;
        }
        try {
            for(int index = 0;index<cachedValue.list.size();index++){
                int cacheSubject = cachedValue.list.get(index).subjectId;
                String cacheType = cachedValue.list.get(index).questionType;
                if (cacheSubject == subject && cacheType.equals(questionType)){
                    result = cachedValue.list.get(index).questionTypeName;
                    break;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }
    public String getObjectivelyFlag(int subject,String questionType){
        // Returns the first match's objectively field as stored, and "0" when nothing is cached or
        // nothing matches.
        String result = "0";
        if (cachedValue == null || cachedValue.list == null){
            return result;
        }
        try {
            for(int index = 0;index<cachedValue.list.size();index++){
                int cacheSubject = cachedValue.list.get(index).subjectId;
                String cacheType = cachedValue.list.get(index).questionType;
                if (cacheSubject == subject && cacheType.equals(questionType)){
                    result = cachedValue.list.get(index).objectively;
                    break;
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }
    public boolean isAnswerClient(int subject,String questionType){
        // False when no list is cached, and true when the scan throws. On a match, it is true only
        // if answerClient is above 1: 2 gives true, while 1 or 0 give false.
        boolean result = false;
        if (cachedValue == null || cachedValue.list == null){
            return result;
        }
        // 未找到对应题型时返回true
        result = true;
        try {
            for(int index = 0;index<cachedValue.list.size();index++){
                int cacheSubject = cachedValue.list.get(index).subjectId;
                String cacheType = cachedValue.list.get(index).questionType;
                if (cacheSubject == subject && cacheType.equals(questionType)){
                    result = cachedValue.list.get(index).answerClient > 1;
                    break;
                }
            }
        }catch (Exception ex){
            result = true;
            ex.printStackTrace();
        }
        return result;
    }
    public List<QuestionTypeBean> getQuestionTypesBySubject(int subject){
        // Collects every entry of the subject, in cache order, into a new list that is empty when
        // none match. The entries are the cached objects themselves, so changing them changes the
        // cache.
        List<QuestionTypeBean> result  = new ArrayList<>();
        if (cachedValue == null || cachedValue.list == null){
            return result;
        }
        try {
            for(int index = 0;index<cachedValue.list.size();index++){
                int cacheSubject = cachedValue.list.get(index).subjectId;
                if (cacheSubject == subject){
                    result.add(cachedValue.list.get(index));
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return result;
    }
}
