/*
 * Keeps a short list of recently entered account names in a JSON file in the app's private
 * storage. The file maps each name to the time in milliseconds when it was last recorded.
 * recordAccount and removeAccount each reload the whole file into the shared history field, change
 * that map and write it back. getAccountNames reloads the file and returns the names newest first.
 * saveHistory serializes the field rather than its parameter, so each save relies on the caller
 * having just assigned the map to the field.
 */
package app.cache;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.FileUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AccountHistoryManager {
	/**
	 * Upper bound on stored names: trimHistory cuts a full map to one less than this, so the name
	 * added next brings it back to this count.
	 */
	public static final int MAX_RECORD_COUNT = 5;
	private static final String ACCOUNT_LIST_FILE_NAME = "account_list.json";
	private static Gson gson = new Gson();
	private static AccountHistoryManager instance = null;
	private HashMap<String, Long> history = new HashMap<String, Long>();
	/**
	 * Created on the first call; every caller then shares the same history field.
	 */
	public static AccountHistoryManager getInstance(){
		if (instance == null){
			instance = new AccountHistoryManager();
		}
		return instance;
	}
	/**
	 * 记录当前录入的帐号到帐号缓存中
	 */
	public boolean recordAccount(Context context,String accountName){
		boolean bAddOk = false;
		if (context != null && !TextUtils.isEmpty(accountName)){
			history = loadHistory(context);
			// Trimming runs before the put. For example, with 5 stored names the 4 newest are kept
			// and the new one makes 5 again; re-recording a kept name only refreshes its
			// timestamp.
			history = trimHistory(history);
			if (history == null){
				history = new HashMap<String, Long>();
			}
			history.put(accountName,System.currentTimeMillis());
			bAddOk = saveHistory(context,history);
		}
		return bAddOk;
	}
	/**
	 * 从帐号缓存中删除帐号
	 */
	public boolean removeAccount(Context context,String accountName){
		boolean bDeteteOk = false;
		if (context != null && !TextUtils.isEmpty(accountName)){
			history = loadHistory(context);
			if (history == null){
				history = new HashMap<String, Long>();
			}
			history.remove(accountName);
			bDeteteOk = saveHistory(context,history);
		}
		return bDeteteOk;
	}
	/**
	 * 获取本地帐号缓存
	 */
	public List<String> getAccountNames(Context context){
		List<String> accNames = new ArrayList<String>();
		history = loadHistory(context);
		if (history != null){
			List<Map.Entry<String, Long>> list = new ArrayList<Map.Entry<String, Long>>(history.entrySet());
			// Sorted with EntryComparator so the most recently recorded name comes first; a file
			// that yields no map gives an empty list.
			Collections.sort(list, new EntryComparator());
			for (Map.Entry<String, Long> entry : list) {
				accNames.add(entry.getKey());
				AspLog.e("json", "key:"+entry.getKey());
			}
		}
		return accNames;
	}
	/**
	 * 保存历史记录
	 */
	private boolean saveHistory(Context context, HashMap<String, Long> history) {
		try {
			String strJson = gson.toJson(this.history);
			if (!TextUtils.isEmpty(strJson)) {
				boolean bOk= FileUtils.writeFile(context, ACCOUNT_LIST_FILE_NAME, strJson);
				return bOk;
			}
			return false;

		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	/**
	 * 读取历史记录
	 */
	private HashMap<String, Long> loadHistory(Context context) {
		try {
			String strJson = FileUtils.readFile(context, ACCOUNT_LIST_FILE_NAME);
			Type type = new TypeToken<HashMap<String, Long>>() {}.getType();
			// Gson yields null for empty input, and a read or parse exception also returns null,
			// so callers substitute an empty map.
			history = gson.fromJson(strJson, type);
			return history;
		} catch (Exception e) {
			history = null;
			e.printStackTrace();
		}
		return history;
	}
	private class EntryComparator implements Comparator{
		@Override
		public int compare(Object lhs, Object rhs) {
			Map.Entry<String, Long> one = (Map.Entry<String, Long>) lhs;
			Map.Entry<String, Long> another = (Map.Entry<String, Long>) rhs;
			return compareNewestFirst(one, another);
		}
		public int compareNewestFirst(Map.Entry<String, Long> lhs, Map.Entry<String, Long> rhs) {
			// Descending by timestamp: for values 200 and 100, the entry at 200 sorts first.
			return Long.compare(rhs.getValue(), lhs.getValue());
		}
	}
	/**
	 *  裁剪多余的旧数据
	 */
	private HashMap<String, Long> trimHistory(HashMap<String, Long> record){
		HashMap<String, Long> retList = record;
		// Maps below the limit are returned unchanged.
		if (record != null && record.size() >= MAX_RECORD_COUNT){
			List<Map.Entry<String, Long>> list = new ArrayList<Map.Entry<String, Long>>(record.entrySet());
			Collections.sort(list, new EntryComparator());
			Iterator<Map.Entry<String, Long>> iter = list.iterator();
			retList = new HashMap<String, Long>();
			//防止原来的就超过最大数据条数
			while (iter.hasNext() && retList.size() < (MAX_RECORD_COUNT - 1)){
				Map.Entry<String, Long> tmpEntry = iter.next();
				retList.put(tmpEntry.getKey(), tmpEntry.getValue());
			}
		}else {
			AspLog.debug("josn", "nononononono");
		}
		return retList;
	}
}
