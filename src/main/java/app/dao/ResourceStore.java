/*
 * Persists downloaded class resources, videos and course video lists as JSON in three per-user
 * SharedPreferences files: the base name, the base name with _video, and the base name with
 * _course. saveBean and removeBean pick the file by the bean's runtime type. saveCourse and
 * removeCourse handle a resource entry and its course entry together under the same id. Lookups
 * return null when nothing is stored or the JSON fails to parse. The file names are fixed at
 * construction, so clearInstance is needed before another user's files can be opened.
 */
package app.dao;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.MyApplication;
import com.google.gson.Gson;
import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.acc369common.model.bean.VideoBean;
import com.zaltano.framework.util.CollectionUtil;

import java.util.HashMap;
import java.util.Map;

public class ResourceStore {
    private static ResourceStore instance;
    private static final String BASE_NAME = "DownloadResource";

    private Context context;
    private SharedPreferences resourcePrefs;
    private SharedPreferences videoPrefs;
    private SharedPreferences coursePrefs;
    private Gson gson;

    public static synchronized ResourceStore getInstance() {
        if (instance == null) {
            instance = new ResourceStore();

        }
        return instance;
    }

    /**
     * 子类可复写以修改文件名
     *
     * @return
     */
    protected String getPrefsName() {
        // The constructor calls this three times, once per file, so an override changes the names
        // of all three files.
        return BASE_NAME + "_" + UserInfoPrefs.getInstance(context).getUserId();
    }


    private ResourceStore() {
        gson = new Gson();
        // context must be assigned before the files are opened, since getPrefsName reads the user
        // id through it.
        context = MyApplication.getAppContext();
        resourcePrefs = context.getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
        videoPrefs = context.getSharedPreferences(getPrefsName() + "_video", Context.MODE_PRIVATE);
        coursePrefs = context.getSharedPreferences(getPrefsName() + "_course", Context.MODE_PRIVATE);
    }

    public boolean saveBean(StorageFileBean storageFileBean) {
        boolean rst = false;
        // Any StorageFileBean that is neither a ClassResourceBean nor a VideoBean is not stored,
        // and false is returned.
        if (storageFileBean instanceof ClassResourceBean) {
            rst = saveResource(storageFileBean.getId(), (ClassResourceBean) storageFileBean);
        } else if (storageFileBean instanceof VideoBean) {
            rst = saveVideo(storageFileBean.getId(), (VideoBean) storageFileBean);
        }
        return rst;
    }

    public void removeBean(StorageFileBean storageFileBean) {
        // Other bean types are ignored, so nothing is removed and no result is reported.
        if (storageFileBean instanceof ClassResourceBean) {
            removeResource(storageFileBean.getId());
        } else if (storageFileBean instanceof VideoBean) {
            removeVideo(storageFileBean.getId());
        }
    }


    public boolean saveResource(String id, ClassResourceBean classResourceBean) {
        String value = gson.toJson(classResourceBean);
        // Saving under an id that is already present replaces the earlier JSON.
        return resourcePrefs.edit().putString(id, value).commit();
    }

    /**
     * 查询单个资源文件
     * @param id
     * @return
     */
    public ClassResourceBean getResource(String id) {
        ClassResourceBean classResourceBean = null;
        String value = resourcePrefs.getString(id, "");
        if (!TextUtils.isEmpty(value)) {
            try {
                classResourceBean = gson.fromJson(value, ClassResourceBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return classResourceBean;
    }

    /**
     * 根据资源的id删除资源文件
     * @param id
     * @return
     */
    public boolean removeResource(String id) {
        return resourcePrefs.edit().remove(id).commit();
    }

    /**
     * 根据资源文件的状态查询（-1）
     * @param downloadState
     * @return
     */
    public Map<String, ClassResourceBean> getResourcesByState(int downloadState) {
        Map<String, ClassResourceBean> classResourceBeanMap = new HashMap<>();
        Map<String, ?> itemMap = resourcePrefs.getAll();
        if (!CollectionUtil.isEmpty(itemMap)) {
            for (Map.Entry<String, ?> item : itemMap.entrySet()) {
                try {
                    ClassResourceBean classResourceBean = gson.fromJson((String) item.getValue(), ClassResourceBean.class);
                    // The state filter applies only to beans whose content type is v, and other
                    // resources are always returned. With downloadState 1, a v entry at state 0 is
                    // skipped, but a non-v entry at state 0 is kept. A negative state returns
                    // everything. A non-String value or bad JSON throws inside the try and that
                    // entry is left out.
                    if ("v".equals(classResourceBean.getContentType()) && downloadState >= 0 && classResourceBean.getDownloadState() != downloadState) {
                        continue;
                    }
                    classResourceBeanMap.put(item.getKey(), classResourceBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return classResourceBeanMap;
    }

    /**
     * 保存video beasn object
     * @param id
     * @param videoBean
     * @return
     */
    public boolean saveVideo(String id, VideoBean videoBean) {
        String value = gson.toJson(videoBean);
        return videoPrefs.edit().putString(id, value).commit();
    }

    /**
     * 根据 video id 查询视频
     * @param videoId
     * @return
     */
    public VideoBean getVideo(String videoId) {
        VideoBean videoBean = null;
        String value = videoPrefs.getString(videoId, "");
        if (!TextUtils.isEmpty(value)) {
            try {
                videoBean = gson.fromJson(value, VideoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoBean;
    }

    /**
     * 根据状态查询所有的 video
     * @param downloadState
     * @return
     */
    public Map<String, VideoBean> getVideosByState(int downloadState) {
        Map<String, VideoBean> videoBeanMap = new HashMap<>();
        Map<String, ?> itemMap = videoPrefs.getAll();
        if (!CollectionUtil.isEmpty(itemMap)) {
            for (Map.Entry<String, ?> item : itemMap.entrySet()) {
                try {
                    VideoBean videoBean = gson.fromJson((String) item.getValue(), VideoBean.class);
                    // A negative downloadState returns every video; otherwise only exact state
                    // matches are kept.
                    if (downloadState >= 0 && videoBean.getDownloadState() != downloadState) {
                        continue;
                    }
                    videoBeanMap.put(item.getKey(), videoBean);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return videoBeanMap;
    }

    /**
     * 删除一个 video 根据id
     * @param videoId
     * @return
     */
    public boolean removeVideo(String videoId) {
        return videoPrefs.edit().remove(videoId).commit();
    }

    /**
     * 保存课程信息
     * @param classResourceBean
     * @param videoInfoList
     * @return
     */
    public boolean saveCourse(ClassResourceBean classResourceBean, ResultVideoInfoList videoInfoList) {
        String value = gson.toJson(videoInfoList);
        // The resource is stored through saveBean before the course list, but that result is
        // ignored. The return value reports only the course write.
        saveBean(classResourceBean);
        // The course list is keyed by the resource id, so getCourse and removeCourse must be given
        // that same id.
        return coursePrefs.edit().putString(classResourceBean.getId(), value).commit();
    }

    /**
     * 查询课程信息
     * @param resourceId
     * @return
     */
    public ResultVideoInfoList getCourse(String resourceId) {
        ResultVideoInfoList videoInfoList = null;
        String value = coursePrefs.getString(resourceId, "");
        if (!TextUtils.isEmpty(value)) {
            try {
                videoInfoList = gson.fromJson(value, ResultVideoInfoList.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videoInfoList;
    }

    /**
     * 删除课程信息
     * @param classResourceBean
     * @return
     */
    public boolean removeCourse(ClassResourceBean classResourceBean) {
        // The resource entry is removed first, and only the result of the course removal is
        // returned.
        removeResource(classResourceBean.getId());
        return coursePrefs.edit().remove(classResourceBean.getId()).commit();
    }

    public static void clearInstance(){
        instance = null;
    }

}
