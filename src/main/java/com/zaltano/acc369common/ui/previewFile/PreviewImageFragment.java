/*
 * Shows one image inside a page of the gallery pager, tied to the fragment's view rather than to a
 * whole screen. newInstance stores the type and image string in the arguments, initParams reads
 * them back, and initView decodes types 2 and 3 on the device and fetches every other type through
 * the shared Volley ImageLoader. adjustScaleType waits for layout before it measures, and
 * onDestroyView drops photoView and bitmap so a reply that arrives later touches no view.
 */
package com.zaltano.acc369common.ui.previewFile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.databinding.PreviewImageBinding;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import com.MyApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.bm.library.PhotoView;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.YsDataBindingFragment;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BitmapUtils;

/**
 * 图片预览的核心逻辑处理
 */
public class PreviewImageFragment extends YsDataBindingFragment<PreviewImageBinding> {

    private static final String TAG = "PreviewImageFragment";
    protected PhotoView photoView;

    protected LinearLayout mainLayout;
    private Bitmap bitmap;
    private String thumbnailUrl;
    private String imageUrl;
    private int imageType = 1;
    /**
     * Holds the in-flight thumbnail request so the arrival of the full image can cancel it.
     */
    private ImageLoader.ImageContainer thumbnailContainer;

    /**
     * Puts no thumbnailImageUrl in the arguments, so a fragment made here starts with a null
     * thumbnailUrl.
     */
    public static PreviewImageFragment newInstance(int imageType, String imageUrl) {

        Bundle args = new Bundle();
        args.putInt("imageType", imageType);
        args.putString("imageUrl", imageUrl);

        PreviewImageFragment fragment = new PreviewImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected int getTopbarViewId() {
        return 0;
    }

    @Override
    protected void initParams(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            thumbnailUrl = bundle.getString("thumbnailImageUrl");
            imageUrl = bundle.getString("imageUrl");
            // getInt returns 0 for a missing key, and 0, like the default 1 kept when there are no
            // arguments, sends initView to the network branch.
            imageType = bundle.getInt("imageType");
        }

        AspLog.log(TAG, "imageUrl:" + imageUrl);
    }

    @Override
    protected void initView(View view) {

        mainLayout = getContentBinding().llMain;
        photoView = getContentBinding().ivImage;
        // type 2 is used by the gallery for image file paths
        switch (imageType) {
            case 2:
            case 3:
                loadLazily();
                break;
            default:
                loadIfVisible();
                break;
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * Loads the image through the shared image loader, falling back to the thumbnail.
     */
    protected void loadIfVisible() {

        photoView.a();
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.showToast(activity, R.string.picture_not_exist);
        } else {
            if (TextUtils.isEmpty(thumbnailUrl)) {
                thumbnailUrl = "";
            }
            // onResponse comes once right away, with a null bitmap if the image is not cached, and
            // again with the bitmap after the download; failures go to onErrorResponse.
            MyApplication.getInstance().getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
                    // photoView is null after onDestroyView; the spinner is still hidden so it
                    // does not stay up for a page that is gone.
                    if (photoView == null) {
                        LoadingDialogUtil.hideLoading();
                        return;
                    }
                    if (imageContainer.getBitmap() != null) {
                        LoadingDialogUtil.hideLoading();
                        // A thumbnail still on its way would cover the full image.
                        if (thumbnailContainer != null) {
                            thumbnailContainer.cancelRequest();
                        }
                        photoView.setImageBitmap(imageContainer.getBitmap());
                        int height = imageContainer.getBitmap().getHeight();
                        int width = imageContainer.getBitmap().getWidth();
                        adjustScaleType(height, width);
                    } else {
                        // The immediate, uncached call: a spinner shows and a thumbnail request
                        // fills photoView as a placeholder, with the default icon if that request
                        // fails.
                        LoadingDialogUtil.showLoading(activity, R.string.loading);
                        if (bitmap != null) {
                            photoView.setImageBitmap(bitmap);
                        } else {
                            thumbnailContainer = MyApplication.getInstance().getImageLoader().get(thumbnailUrl, ImageLoader.getImageListener(
                                    photoView, R.drawable.icon_default_answer, R.drawable.icon_default_answer));
                        }
                    }
                }

                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    LoadingDialogUtil.hideLoading();
                    if (photoView == null) {
                        return;
                    }
                    // A failed download leaves the default icon in place of the picture.
                    photoView.setImageResource(R.drawable.icon_default_answer);
                }
            });
        }
    }

    /**
     * Decodes the image from a local file, or from Base64 data for type 3.
     */
    protected void loadLazily() {
        photoView.a();
        if (bitmap == null) {
            switch (imageType) {
                case 3:
                    // For type 3 imageUrl carries Base64 text and the image gets a white
                    // background; any other type treats it as a file path.
                    bitmap = BitmapUtils.decodeBase64(imageUrl);
                    photoView.setBackgroundResource(R.color.bg_color_white);
                    break;
                default:
                    bitmap = BitmapFactory.decodeFile(imageUrl);
                    break;
            }
        }
        // A failed decode only shows a toast; the page stays in the pager without an image.
        if (bitmap == null) {
            ToastUtil.showToast(activity, R.string.pic_damaged);
        } else {
            photoView.setImageBitmap(bitmap);
            adjustScaleType(bitmap.getHeight(), bitmap.getWidth());
        }
    }

    /**
     * Picks the scale type once the view is laid out (it may be called from initView, before its
     * size is known).
     */
    private void adjustScaleType(final int imageHeight, final int imageWidth) {
        // Captured in a final local because the posted runnable may run after onDestroyView has
        // set photoView to null.
        final PhotoView view = photoView;
        view.post(new Runnable() {
            @Override
            public void run() {
                int mHeight = view.getHeight();
                int mWidth = view.getWidth();

                // Integer division: view 1080x1920 and image 1000x500 gives 3 < 1 false, so FIT_CENTER,
                // which keeps the aspect ratio. A zero image dimension would throw ArithmeticException.
                if ((mHeight / imageHeight) < (mWidth / imageWidth)) {
                    view.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    view.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {

        photoView = null;
        // Cleared rather than recycled; a recreated view finds bitmap null and decodes the image
        // again.
        bitmap = null;
        super.onDestroyView();
    }
}
