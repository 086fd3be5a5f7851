/*
 * Gives per-user Documents_ and Videos_ folders under the app's external Downloads files
 * directory, creating each on first use and returning its absolute path, or an empty string when
 * it can't be made.
 */
package app.storage;

import android.os.Environment;

import app.dao.UserInfoPrefs;

import com.MyApplication;

import java.io.File;

public class DownloadDirManager {
    private static final String LOG_TAG = "DownloadDirManager";

    public static String getDocumentsDir() {
        String dir = "";

        long uId = UserInfoPrefs.getInstance().getUserId();
        // For user id 42 this is <external files dir>/Download/Documents_42, so each signed-in
        // user gets a separate folder.
        File file = new File(MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Documents_" + uId);

        if (file.exists()) {
            dir = file.getAbsolutePath();
        } else {
            // mkdir creates only the last folder; if it fails, dir stays "" and callers must treat
            // the empty string as no directory.
            if (file.mkdir()) {
                dir = file.getAbsolutePath();
            }
        }
        return dir;
    }

    public static String getVideosDir() {
        String dir = "";
        long uId = UserInfoPrefs.getInstance().getUserId();
        // Same lookup as getDocumentsDir with the Videos_ prefix, e.g. Videos_42 for user id 42.
        File file = new File(MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) + "/Videos_" + uId);
        if (file.exists()) {
            dir = file.getAbsolutePath();
        } else {
            if (file.mkdir()) {
                dir = file.getAbsolutePath();
            }
        }
        return dir;
    }
}
