/*
 * Shows one image full screen, either decoded on the device or fetched through the app's shared
 * Volley ImageLoader. initParams reads the intent extras, decoding an optional uri extra into
 * bitmap at once, and initView then picks loadLocalImage or loadOnlineImage from isLocal. Tapping
 * the image or the layout around it closes the screen. onDestroy recycles bitmap and clears
 * photoView, and the network callbacks check photoView so a reply arriving after that touches no
 * view.
 */
package com.zaltano.acc369common.ui.previewFile;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.databinding.PreviewImageBinding;
import app.util.ImageUtil;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import com.MyApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.bm.library.PhotoView;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.YsDataBindingActivity;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BitmapUtils;

/**
 * Image preview.
 */
public class PreviewImageActivity<VDB extends PreviewImageBinding> extends YsDataBindingActivity<PreviewImageBinding> {
    private static final String TAG = "PreviewImageActivity";

    protected PhotoView photoView;

    protected LinearLayout mainLayout;

    private Bitmap bitmap;
    private String thumbnailUrl;
    private String imageUrl;
    private boolean isLocal;
    /**
     * 1 unless the imageType extra says otherwise; in local mode 3 means imageUrl holds Base64
     * text and any other value means a file path.
     */
    private int imageType = 1;
    /**
     * The in-flight thumbnail request, kept so it can be cancelled once the full image is in.
     */
    private ImageLoader.ImageContainer thumbnailContainer;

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
        Uri uri = getIntent().getParcelableExtra("uri");
        if (uri != null) {
            // A bitmap decoded here wins over imageUrl: loadLocalImage skips its own decoding, and
            // the online path shows it while the full image loads.
            bitmap = ImageUtil.decodeUri(uri, MyApplication.getAppContext());
        }

        thumbnailUrl = getIntent().getStringExtra("thumbnailImageUrl");
        imageUrl = getIntent().getStringExtra("imageUrl");
        isLocal = getIntent().getBooleanExtra("isLocal", false);
        imageType = getIntent().getIntExtra("imageType", 1);
        AspLog.log(TAG, "imageUrl:" + imageUrl);
    }

    @Override
    protected void initView() {
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        photoView = (PhotoView) findViewById(R.id.iv_image);
        // Both the surrounding layout and the image close the screen on a tap.
        mainLayout.setOnClickListener(finishListener);
        photoView.setOnClickListener(finishListener);
        if (isLocal) {
            loadLocalImage();
        } else {
            loadOnlineImage();
        }
    }

    protected void loadOnlineImage() {
        photoView.a();
        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.showToast(this, R.string.picture_not_exist);
        } else {
            if (TextUtils.isEmpty(thumbnailUrl)) {
                // Replaces null with an empty string; an empty one is not fetched, as its failing
                // load would put the default icon over the picture when it comes after it.
                thumbnailUrl = "";
            }
            // Volley's ImageLoader calls onResponse at once, with a null bitmap when the image is
            // not cached, and again with the bitmap when the download finishes; a failure goes to
            // onErrorResponse instead.
            MyApplication.getInstance().getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer imageContainer, boolean b) {
                    // photoView is null after onDestroy; the loading dialog is still hidden so it
                    // does not stay up once the screen is gone.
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
                        // The first, immediate call lands here: a spinner shows until the full
                        // image arrives, with the uri bitmap or the thumbnail as a placeholder,
                        // and the thumbnail request shows the default icon if it fails.
                        LoadingDialogUtil.showLoading(PreviewImageActivity.this, R.string.loading);
                        if (bitmap != null) {
                            photoView.setImageBitmap(bitmap);
                        } else if (!TextUtils.isEmpty(thumbnailUrl)) {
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


    protected void loadLocalImage() {
        photoView.a();
        if (bitmap == null) {
            switch (imageType) {
                case 3:
                    bitmap = BitmapUtils.decodeBase64(imageUrl);
                    photoView.setBackgroundResource(R.color.bg_color_white);
                    break;
                default:
                    bitmap = BitmapFactory.decodeFile(imageUrl);
                    break;
            }
        }
        // A null bitmap, whether the decode failed or there was nothing to decode, makes the
        // screen toast and close.
        if (bitmap == null) {
            ToastUtil.showToast(this, R.string.pic_damaged);
            finish();
        } else {
            photoView.setImageBitmap(bitmap);
        }
    }

    @Override
    protected void loadData() {

    }


    View.OnClickListener finishListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    private void adjustScaleType(int imageHeight, int imageWidth) {


        int mHeight = photoView.getHeight();
        int mWidth = photoView.getWidth();

        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int screenWidth = metric.widthPixels;
        int screenHeight = metric.heightPixels;

        // The view's size is 0 until it has been laid out, so the screen size stands in for either
        // missing side.
        if (mWidth <= 0) {
            mWidth = screenWidth;
        }
        if (mHeight <= 0) {
            mHeight = screenHeight;
        }

        // Integer division compares whole multiples: view 1080 wide by 1920 high and image 200
        // wide by 1000 high give 1 < 5, so CENTER_INSIDE, while a 300-by-400 image gives 4 < 3,
        // false, so FIT_CENTER.
        if ((mHeight / imageHeight) < (mWidth / imageWidth)) {
            photoView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }


    @Override
    protected void onDestroy() {
        if (bitmap != null) {
            // recycle frees the pixel memory now instead of waiting for garbage collection; the
            // field is cleared so nothing later draws the recycled bitmap.
            bitmap.recycle();
            bitmap = null;
        }
        photoView = null;

        super.onDestroy();
    }
}
