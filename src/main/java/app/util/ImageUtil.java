/*
 * Starts image capture or gallery picking, turns the returned result into a Uri, decodes that Uri
 * into a scaled Bitmap, and loads remote images into ImageViews. Each camera launch creates a
 * fresh file whose path is saved in a shared preference. getPickedImageUri later reads that path
 * back, so a capture has to go through createImageFile before its result arrives. The
 * source-choice dialogs start either the camera or the picker with the same request codes that
 * getPickedImageUri switches on.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import app.dao.OtherPrefs;
import com.MyApplication;
import com.android.volley.toolbox.ImageLoader;
import com.zaltano.acc369common.ui.dialog.AlertDialogFragmentSimpleList;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.FileUtils;
import com.zaltano.framework.util.PermissionUtil;
import com.zaltano.acc369common.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ImageUtil {
    /**
     * Request codes passed to startActivityForResult and matched again in getPickedImageUri.
     */
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_PICK = 2;
    public static final int REQUEST_OTHER = 3;
    public static final String IMAGE_SIZE_LARGE = "564.378";
    public static final String IMAGE_SIZE_SMALL = "200.134";
    public static final String BAK_DIR_NAME = "bak";
    public static final String LARGE_SUFFIX = "large";
    public static final String BAK_SUFFIX = "bak";
    public static final String THUMBNAIL_SUFFIX = "thumbnail";
    private static final String TAG = "ImageUtil";
    /**
     * Computed once when the class loads.
     */
    private static final String APP_DIR = Environment.getExternalStorageDirectory() + "/edu369/";

    public static void startCamera(Activity activity) {
        try {
            // Any failure, including being unable to create the file, is only printed, and no
            // camera is launched.
            FileUtils.captureImage(activity, createImageFile(activity), "", REQUEST_CAMERA );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startPickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    public static void startCamera(Fragment fragment) {
        try {
            FileUtils.captureImage(fragment, createImageFile(fragment.getContext()), "", REQUEST_CAMERA );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startPickImage(Fragment fragment) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, REQUEST_PICK);
    }


    /**
     * Returns null unless resultCode is RESULT_OK and the request code is camera or pick. For the
     * camera the Uri comes from the saved path rather than from the returned Intent. The scan
     * broadcast asks the media scanner to index the new photo.
     */
    public static Uri getPickedImageUri(int requestCode, int resultCode, Intent data,Context context){
        Uri uri =null;
        if(resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case ImageUtil.REQUEST_CAMERA:
                    String path = OtherPrefs.getInstance((Context) null).getStringSetting();
                    uri = Uri.fromFile(new File(path));
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                    break;
                case ImageUtil.REQUEST_PICK:
                    uri = data.getData();
                    break;

            }
        }
        return uri;
    }

    /**
     * Returns the value of the first map in list order that contains the key, which may itself be
     * null if the map stores null. Returns "" for a null or empty list or when no map has the key.
     */
    public static String getValueByKey(List<Map<String, String>> data, String keyName) {
        if (data != null && data.size() > 0) {
            for (Map<String, String> map : data) {
                if (map.containsKey(keyName)) {
                    return map.get(keyName);
                }
            }
        }
        return "";
    }

    public static void loadImage(String imageUrl, ImageView imageView, int resId, int errorId) {
        AspLog.log(TAG, "json imageUrl:" + imageUrl);
        // Empty or null URLs are ignored, and the view keeps whatever it shows. The view's earlier
        // request is cancelled, so a late answer for a recycled row does not cover this one.
        if (!TextUtils.isEmpty(imageUrl)) {
            Object previous = imageView.getTag(R.id.tag_image_request);
            if (previous instanceof ImageLoader.ImageContainer) {
                ((ImageLoader.ImageContainer) previous).cancelRequest();
            }
            // The returned container is kept under the view tag so the next call for this view can
            // cancel it.
            imageView.setTag(R.id.tag_image_request, MyApplication.getInstance().getImageLoader()
                    .get(imageUrl, ImageLoader.getImageListener(imageView, resId, errorId)));
        }
    }


    /**
     * Resource id 0 means no placeholder and no error image is set.
     */
    public static void loadImage(ImageView imageView, String imageUrl) {
        loadImage(imageUrl, imageView, 0, 0);
    }

    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        // 原始图片的宽高
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        // Images that already fit both bounds keep a sample size of 1, meaning full resolution.
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽高和期望宽高的比例
            final int heightRatio = Math.round((float)height / (float)reqHeight);
            final int widthRatio = Math.round((float)width / (float)reqWidth);
            // 选择宽和高中最小的比例作为inSampleSize的比例，保证最终的图片宽和高一定会大于期望宽高
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    /**
     * Uses the screen width and height as the target bounds.
     */
    public static Bitmap decodeUri(Uri uri, Context context) {
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        return decodeUri(uri, context, wm.getDefaultDisplay().getWidth(), wm.getDefaultDisplay().getHeight());
    }

    public static Bitmap decodeUri(Uri uri, Context context, int targetWidth, int targetHeight ){
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // In this first pass only outWidth and outHeight are filled in and no pixels are
        // allocated, so the returned bitmap is null.
        opts.inJustDecodeBounds = true;

        ContentResolver cr = context.getContentResolver();
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri), null, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        opts.inSampleSize = ImageUtil.calculateInSampleSize(opts, targetWidth, targetHeight);

        opts.inJustDecodeBounds = false;
        // RGB_565 takes 2 bytes per pixel instead of 4, at the cost of alpha and colour depth.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        try {
            // The Uri is opened again because the first stream was already read by the bounds
            // pass. The result is null if this open or the decode fails.
            bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri), null, opts);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Item 0 starts the camera and item 1 starts the picker. On API 23 and above the camera
     * permission is requested, and the camera is launched in the same click without waiting for
     * the answer.
     */
    public static void showImageSourceDialog(final Activity activity ) {
        String[] strItems = {"拍照上传", "本地上传"};
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        AlertDialogFragmentSimpleList dialog = AlertDialogFragmentSimpleList.newInstance();
        dialog.setItems("选择图片", strItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.CAMERA);
                        PermissionUtil.requestPermissions(activity, permissions);
                    }
                    ImageUtil.startCamera(activity);
                } else {
                    ImageUtil.startPickImage(activity);
                }
            }
        });
        dialog.show(ft, ImageUtil.TAG);
    }

    /**
     * The permission request goes through the activity, but the camera or picker is started from
     * the fragment, so the result arrives in the fragment's onActivityResult.
     */
    public static void showImageSourceDialog(final Activity activity, final Fragment fragment ) {
        String[] strItems = {"拍照上传", "本地上传"};
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        AlertDialogFragmentSimpleList dialog = AlertDialogFragmentSimpleList.newInstance();
        dialog.setItems("选择图片", strItems, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.CAMERA);
                        PermissionUtil.requestPermissions(activity, permissions);
                    }
                    ImageUtil.startCamera(fragment);
                } else {
                    ImageUtil.startPickImage(fragment);
                }
            }
        });
        dialog.show(ft, ImageUtil.TAG);
    }

    /**
     * 获取照相保存路径
     * @return
     */
    private static File getImageDir(Context context) {
        // An app-specific external directory.
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /**
     * 创建照片
     * @return
     * @throws IOException
     */
    private static File createImageFile(Context context) throws IOException {
        // createTempFile adds generated characters between prefix and suffix, so the file name
        // holds ".jpg" twice, e.g. "123.jpg4567.jpg".
        String imageFileName = System.currentTimeMillis() + ".jpg";
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                getImageDir(context)      /* directory */
        );
        String imagePath = image.getAbsolutePath();
        // Saved so getPickedImageUri can find the photo when the camera returns, because the path
        // is not kept anywhere else.
        OtherPrefs.getInstance((Context) null).setStringSetting(imagePath);
        return image;
    }
}
