/*
 * Reads and writes UTF-8 text in the app's private files area, lists the regular files directly
 * under a directory, and builds Intents that view a file or start the camera. getFileUri turns a
 * directory and name into the Uri that openFile and captureImage hand to other apps; launchCamera
 * starts the camera without one.
 */
package com.zaltano.framework.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {
    private static final String ENCODING = "UTF-8";
    private static final String TAG = "FileUtils";

    /**
     * Returns an empty string when the file is missing or any read fails, so an empty file and a
     * failure look the same to callers.
     */
    public static String readFile(Context context, String fileName) {
        String returnStr = "";
        FileInputStream inputStream = null;
        try {
            inputStream = context.openFileInput(fileName);
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            returnStr = new String(buffer, ENCODING);
        } catch (FileNotFoundException e) {
            AspLog.d(TAG, fileName + " open failed: no such file");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null)
                    inputStream.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return returnStr;
    }

    /**
     * MODE_PRIVATE replaces any earlier content instead of appending; false means opening or
     * writing failed.
     */
    public static boolean writeFile(Context context, String fileName, String content) {
        boolean flag = false;
        FileOutputStream outputStream = null;
        try {
            outputStream = context.openFileOutput(fileName,
                    Context.MODE_PRIVATE);
            outputStream.write(content.getBytes(ENCODING));
            flag = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null)
                    outputStream.close();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return flag;
    }

    /**
     * Subfolders are skipped, not searched; a missing, unreadable or non-directory path gives an
     * empty list because listFiles returns null.
     */
    public static List<File> listFiles2(String path) {
        List<File> result = new ArrayList<>();
        File root = new File(path);
        File[] folders = root.listFiles();
        if (folders == null) {
            return result;
        }
        for (int i = 0; i < folders.length; i++) {
            File f = folders[i];
            if (f.isFile()) {
                result.add(f);
            }
        }
        return result;
    }

    /**
     * Same selection as listFiles2, but returns each file's path string.
     */
    public static List<String> listFileNames(String path) {
        List<String> result = new ArrayList<>();
        File root = new File(path);
        if (root.exists()) {
            File[] folders = root.listFiles();
            if (folders != null && folders.length > 0) {
                for (int i = 0; i < folders.length; i++) {
                    File f = folders[i];
                    if (f.isFile()) {
                        result.add(f.toString());
                    }
                }
            }
        }

        return result;
    }

    /**
     * Grants the viewing app read and write access to the Uri; fileType is the MIME type used to
     * pick that app, and ActivityNotFoundException is thrown when none matches. A null context
     * does nothing.
     */
    public static void openFile(Context context, File fileDir, String fileName, String fileType) throws ActivityNotFoundException {
        if (context != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);

            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(getFileUri(context, fileDir, fileName), fileType);
            // A non-Activity context can only start an activity with FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * EXTRA_OUTPUT makes the camera app store the full-size photo at the file's Uri; the result
     * returns to onActivityResult with requestCode.
     */
    public static void captureImage(Activity mActivity, File fileDir, String fileName, int requestCode) {
        if (mActivity != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(mActivity, fileDir, fileName));
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same as the Activity variant, but the Uri is built from the Fragment's context and the
     * result goes to the Fragment.
     */
    public static void captureImage(Fragment mFragment, File fileDir, String fileName, int requestCode) {
        if (mFragment != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Context context = mFragment.getContext();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, getFileUri(context, fileDir, fileName));
            mFragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * No EXTRA_OUTPUT is set here, so the camera app is not told to write to any file.
     */
    public static void launchCamera(Activity mActivity, File fileDir, String fileName, int requestCode) {
        if (mActivity != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mActivity.startActivityForResult(intent, requestCode);
        }
    }

    public static void launchCamera(Fragment mFragment, File fileDir, String fileName, int requestCode) {
        if (mFragment != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            mFragment.startActivityForResult(intent, requestCode);
        }
    }

    public static Uri getFileUri(Context context, File fileDir, String fileName) {
        if (context == null || fileDir == null) {
            throw new NullPointerException();
        }
        Uri uri = null;
        // On Android N and later, an app targeting it raises FileUriExposedException for a file
        // Uri in an Intent, so a FileProvider content Uri is built instead. The manifest must
        // declare a provider with authority package name plus .fileprovider whose paths include
        // fileDir, or getUriForFile throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(fileDir, fileName));
        } else {
            uri = Uri.fromFile(new File(fileDir, fileName));
        }
        return uri;
    }
}
