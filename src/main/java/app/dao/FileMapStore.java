/*
 * Keeps JSON copies of StorageFileBean objects in a per-user SharedPreferences file, keyed by qid,
 * so download records outlive the process. The file name is fixed when the single instance is
 * built. After a user change, clearInstance must be called so that the next getInstance opens the
 * new user's file. Reads decode each value as FileInfoBean and swallow parse errors.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.MyApplication;
import com.google.gson.Gson;
import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.FileInfoBean;
import com.zaltano.framework.util.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

public class FileMapStore {
    private static FileMapStore instance;
    private static final String BASE_NAME = "DownloadFileMap";

    private Context context;
    private SharedPreferences prefs;
    private Gson gson;

    public static synchronized FileMapStore getInstance() {
        if (instance == null) {
            instance = new FileMapStore();

        }
        return instance;
    }

    /**
     * 子类可复写以修改文件名
     *
     * @return
     */
    protected String getPrefsName() {
        // Called from the constructor, so an override runs before any subclass fields are set and
        // must not rely on them.
        return BASE_NAME + "_" + UserInfoPrefs.getInstance(context).getUserId();
    }


    public FileMapStore() {
        gson = new Gson();
        // context has to be set before the next line, because getPrefsName reads the user id
        // through it.
        context = MyApplication.getAppContext();
        prefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public boolean saveFile(String qid, StorageFileBean storageFileBean) {
        String value = gson.toJson(storageFileBean);
        // commit writes synchronously and returns whether the write succeeded. An entry already
        // stored under the same qid is replaced.
        return prefs.edit().putString(qid, value).commit();
    }

    public StorageFileBean getFile(String qid) {
        StorageFileBean storageFileBean = null;
        String value = prefs.getString(qid, "");
        if (!TextUtils.isEmpty(value)) {
            try {
                storageFileBean = gson.fromJson(value, FileInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return storageFileBean;
    }

    public boolean removeFile(String qid) {
        return prefs.edit().remove(qid).commit();
    }



    public Map<String, StorageFileBean> getFilesByState(int downloadState) {
        Map<String, StorageFileBean> fileBeanMap = new HashMap<>();
        Map<String, ?> itemMap = prefs.getAll();
        if (!CollectionUtil.isEmpty(itemMap)) {
            for (Map.Entry<String, ?> item : itemMap.entrySet()) {
                try {
                    FileInfoBean videoInfoBean = gson.fromJson((String) item.getValue(), FileInfoBean.class);
                    // A negative downloadState turns filtering off, so -1 returns every entry,
                    // while 2 keeps only beans whose state is 2. Values that are not Strings or
                    // fail to parse throw inside the try and are skipped.
                    if (downloadState >= 0 && videoInfoBean.getDownloadState() != downloadState) {
                        continue;
                    }
                    fileBeanMap.put(item.getKey(), videoInfoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return fileBeanMap;
    }

    public static void clearInstance() {
        instance = null;
    }
}
