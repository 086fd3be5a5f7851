/*
 * Decides how to show a file from its type string: it either starts a preview activity with the
 * path or address as extras, or shows a player dialog for video and voice. Local files are checked
 * for existence first. Office documents prefer the page images from a zip, which is unpacked once
 * and sorted into page order. Unknown types show a toast and open nothing.
 */
package com.zaltano.acc369common.ui.previewFile;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import app.util.ToastUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.FileInfoBean;
import com.zaltano.acc369common.model.bean.ResultFileInfoGet;
import com.zaltano.acc369common.ui.dialog.DialogFactory;
import com.zaltano.acc369common.ui.palette.PaletteGalleryImageActivity;
import com.zaltano.acc369common.ui.palette.PaletteImageActivity;
import com.zaltano.acc369common.ui.palette.PaletteLocalOfficeActivity;
import com.zaltano.acc369common.ui.palette.PaletteOnlineOfficeActivity;
import com.zaltano.framework.util.ZipUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Opens a class file by its type (fType: pdf, word, excel, ppt, pic, video, voice) in the matching
 * preview screen. While the screen is synced to a PC the palette screens, which can be drawn on,
 * are used instead.
 */
public class FilePreviewUtil {
    /**
     * Passed to the player dialogs as a tag.
     */
    private static final String TAG = "FilePreviewUtil";

    /** Opens a downloaded file in the plain preview screens. */
    public static void openStorageFile(Activity activity, StorageFileBean file) {
        // Same as openStorageFileWithChoice with screen sync turned off.
        openStorageFileWithChoice(activity, file, false);
    }

    /**
     * Opens a downloaded file: pdf in PreviewPdfActivity, word/excel/ppt as the page images of
     * their downloaded image zip when there is one, else in the local office viewer, pictures in
     * PreviewImageActivity, video and voice in the player dialogs. isScreenSync picks the palette
     * screens.
     */
    public static void openStorageFileWithChoice(Activity activity, StorageFileBean file, boolean isScreenSync) {
        // A null file is treated like a missing path, so both cases end in the toast.
        String path = file == null ? null : file.getPath();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            ToastUtil.showToast(activity, "文件不存在");
            return;
        }
        // A null type becomes an empty string, which keeps the switch from throwing and sends it
        // to the default toast.
        String type = file.getfType() == null ? "" : file.getfType();
        Intent intent;
        switch (type) {
            case "pdf":
                if (isScreenSync) {
                    intent = new Intent(activity, PaletteLocalOfficeActivity.class);
                } else {
                    intent = new Intent(activity, PreviewPdfActivity.class);
                    // Only the plain viewer gets a title; the palette screen gets the path alone.
                    intent.putExtra("title", file.getName());
                }
                intent.putExtra("filePath", path);
                break;
            case "word":
            case "excel":
            case "ppt":
                // An empty list means there is no usable zip or no images in it, so the local
                // office viewer is used instead.
                ArrayList<String> images = getPageImages(file.getZipFilePath());
                if (!images.isEmpty()) {
                    intent = new Intent(activity, isScreenSync ? PaletteGalleryImageActivity.class : GalleryImageActivity.class);
                    intent.putStringArrayListExtra("imagePathList", images);
                } else {
                    intent = new Intent(activity, isScreenSync ? PaletteLocalOfficeActivity.class : PreviewLocalOfficeActivity.class);
                    intent.putExtra("filePath", path);
                }
                break;
            case "pic":
                intent = new Intent(activity, isScreenSync ? PaletteImageActivity.class : PreviewImageActivity.class);
                intent.putExtra("imageUrl", path);
                // Tells the image screen that the path is a file on the device, not an address.
                intent.putExtra("isLocal", true);
                break;
            case "video":
                DialogFactory.showVideoDialog(activity, file.getName(), path, null, isScreenSync, TAG);
                // The dialogs show over this activity, so no intent is started.
                return;
            case "voice":
                DialogFactory.showAudioDialog(activity, file.getName(), path, TAG);
                return;
            default:
                ToastUtil.showToast(activity, R.string.no_support_online_see);
                return;
        }
        // Reached only from the pdf, office and picture cases, and each of them sets intent.
        activity.startActivity(intent);
    }

    /**
     * Opens a file on the server from its file info: documents through their preview page,
     * pictures from their address, video and voice in the player dialogs. title names the file.
     */
    public static void openOnlineFileWithTitle(Activity activity, String title, ResultFileInfoGet data, boolean isScreenSync) {
        // data and its result must not be null; unlike the local method, this one does no check.
        FileInfoBean info = data.result;
        String type = info.getfType() == null ? "" : info.getfType();
        Intent intent;
        switch (type) {
            case "pdf":
            case "word":
            case "excel":
            case "ppt":
                intent = new Intent(activity, isScreenSync ? PaletteOnlineOfficeActivity.class : PreviewOnlineOfficeActivity.class);
                intent.putExtra("title", title);
                // Documents open from previewUrl, while pictures and media use getUrl().
                intent.putExtra("url", info.previewUrl);
                break;
            case "pic":
                intent = new Intent(activity, isScreenSync ? PaletteImageActivity.class : PreviewImageActivity.class);
                intent.putExtra("imageUrl", info.getUrl());
                intent.putExtra("isLocal", false);
                break;
            case "video":
                DialogFactory.showVideoDialog(activity, title, info.getUrl(), null, isScreenSync, TAG);
                return;
            case "voice":
                DialogFactory.showAudioDialog(activity, title, info.getUrl(), TAG);
                return;
            default:
                ToastUtil.showToast(activity, R.string.no_support_online_see);
                return;
        }
        activity.startActivity(intent);
    }

    /**
     * The page images of a document's image zip, unpacked beside the zip into a folder named
     * after it, in page order; empty when there is no zip.
     */
    private static ArrayList<String> getPageImages(String zipPath) {
        ArrayList<String> images = new ArrayList<>();
        // No zip, or a path that does not exist, gives an empty list.
        if (TextUtils.isEmpty(zipPath) || !new File(zipPath).exists()) {
            return images;
        }
        int dot = zipPath.lastIndexOf('.');
        // The folder is the zip path without its extension: /a/b/doc.zip gives /a/b/doc. When the
        // only dot is in a folder name, as in /a/b.c/doc, the result is /a/b.c/doc_files.
        String unzipPath = dot > zipPath.lastIndexOf(File.separatorChar) ? zipPath.substring(0, dot) : zipPath + "_files";
        File unzipDir = new File(unzipPath);
        // Unpacks only when the folder is absent, so later opens reuse the images from earlier.
        if (!unzipDir.isDirectory()) {
            ZipUtil.unzip(zipPath, unzipPath);
        }
        List<File> files = new ArrayList<>();
        // Walks into subfolders as well.
        collectImages(unzipDir, files);
        // Page files are numbered (1.png, 2.png ... 10.png): a shorter name sorts first.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                String na = a.getAbsolutePath();
                String nb = b.getAbsolutePath();
                // Compares full paths, so the shorter-first rule orders by name only within one
                // folder; across folders the whole path length decides. For 2.png and 10.png in
                // the same folder, 2.png is shorter and comes first; paths of equal length fall
                // back to string order.
                return na.length() != nb.length() ? na.length() - nb.length() : na.compareTo(nb);
            }
        });
        for (File f : files) {
            images.add(f.getAbsolutePath());
        }
        return images;
    }

    private static void collectImages(File dir, List<File> out) {
        File[] children = dir.listFiles();
        // listFiles returns null for a missing or unreadable folder, which then adds nothing.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Lower-cased so that extensions match in any letter case, for example PAGE1.PNG.
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collectImages(child, out);
            } else if (name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                    || name.endsWith(".bmp") || name.endsWith(".gif") || name.endsWith(".webp")) {
                out.add(child);
            }
        }
    }
}
