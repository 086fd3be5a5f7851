/*
 * Shows one image in the palette in paint mode, taken from a content Uri, a local file or base64
 * text, or fetched over the network. initParams reads the intent extras, then initView picks the
 * local or the online path based on the isLocal flag. The online path uses the app's shared Volley
 * ImageLoader. While the full image is pending, it shows a loading dialog and an interim picture,
 * either the Uri bitmap or a thumbnail. When the full image arrives, it cancels the thumbnail
 * request and chooses a scale type from the image and view sizes.
 */
package com.zaltano.acc369common.ui.palette;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;

import app.util.ImageUtil;
import app.util.LoadingDialogUtil;
import app.util.ToastUtil;

import com.MyApplication;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.zaltano.acc369common.R;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.util.BitmapUtils;
import com.zaltano.framework.view.palette.PaletteControlBar;

/**
 * 图片画板窗口
 * Show a palette for user
 */
public class PaletteImageActivity extends PaletteActivity {
    public static final int TYPE_ONE            = 1;

    public static final int TYPE_TWO            = 2;

    /**
     * base64图片
     * base64 image
     */
    public static final int TYPE_THREE          = 3;

    public static final int TYPE_FOUR           = 4;


    private static final String TAG = "PreviewImageActivity";
    private String thumbnailUrl;
    private String imageUrl;
    private boolean isLocal;
    private Bitmap bitmap;
    /**
     * Only TYPE_THREE changes decoding in loadLocalImage; any other value reads imageUrl as a file
     * path.
     */
    private int imageType = TYPE_ONE;
    /**
     * Kept so the thumbnail request can be cancelled if the full image arrives first.
     */
    private ImageLoader.ImageContainer thumbnailContainer;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        Uri uri = getIntent().getParcelableExtra("uri");
        if (uri != null) {
            // A bitmap from the Uri takes priority over any path or URL: loadLocalImage skips
            // decoding, and the online path shows it while loading.
            bitmap = ImageUtil.decodeUri(uri, MyApplication.getAppContext());
        }

        thumbnailUrl = getIntent().getStringExtra("thumbnailImageUrl");
        imageUrl = getIntent().getStringExtra("imageUrl");
        isLocal = getIntent().getBooleanExtra("isLocal",false);
        imageType = getIntent().getIntExtra("imageType",TYPE_ONE);

        AspLog.log(TAG, "imageUrl:" + imageUrl);
    }

    @Override
    protected void initView() {
        // Super runs first so that contentImage and paletteContainer are bound before any image is
        // loaded.
        super.initView();

        if (isLocal) {
            loadLocalImage();
        } else {
            loadOnlineImage();
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * 加载网络图片
     * load a online image
     */
    protected void loadOnlineImage() {
        paletteContainer.setControlState(PaletteControlBar.ControlState.PAINT);

        if (TextUtils.isEmpty(imageUrl)) {
            ToastUtil.showToast(this, R.string.picture_not_exist);
        } else {
            if (TextUtils.isEmpty(thumbnailUrl)) {
                // Swaps a null thumbnail for ""; an empty one is not fetched, as its failing load
                // would put the default icon over the picture when it comes after it.
                thumbnailUrl = "";
            }

            MyApplication.getInstance().getImageLoader().get(imageUrl, new ImageLoader.ImageListener() {
                @Override
                public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                    // Volley's ImageLoader calls back at once without a bitmap when the image is
                    // not cached, then calls again with the bitmap once it is loaded.
                    if (response.getBitmap() != null) { // 已获取到图片
                        LoadingDialogUtil.hideLoading();
                        // A thumbnail still on its way would cover the full image.
                        if (thumbnailContainer != null) {
                            thumbnailContainer.cancelRequest();
                        }
                        contentImage.setImageBitmap(response.getBitmap());
                        int contentHeight = response.getBitmap().getHeight();
                        int contentWidth = response.getBitmap().getWidth();
                        // Height is passed before width, matching adjustScaleType's parameter
                        // order.
                        adjustScaleType(contentHeight, contentWidth);
                    } else { // 等待拉取中
                        LoadingDialogUtil.showLoading(PaletteImageActivity.this, R.string.loading);

                        if (bitmap != null) {
                            contentImage.setImageBitmap(bitmap);
                        } else if (!TextUtils.isEmpty(thumbnailUrl)) {
                            // The thumbnail's own listener places its image, or the default icon
                            // if loading fails, in contentImage, until the full image arrives.
                            thumbnailContainer = MyApplication.getInstance().getImageLoader().get(thumbnailUrl,
                                    ImageLoader.getImageListener(contentImage,
                                            R.drawable.icon_default_answer,
                                            R.drawable.icon_default_answer));
                        }
                    }
                }

                @Override
                public void onErrorResponse(VolleyError error) {
                    LoadingDialogUtil.hideLoading();
                    // On failure the default icon replaces whatever interim picture was shown.
                    contentImage.setImageResource(R.drawable.icon_default_answer);
                }
            });
        }
    }

    /**
     * load a local image
     */
    protected void loadLocalImage() {
        paletteContainer.setControlState(PaletteControlBar.ControlState.PAINT);

        if (bitmap == null) {
            switch (imageType) {
                case TYPE_THREE:
                    // For base64 input, imageUrl carries the encoded data rather than a path; the
                    // white background is drawn behind any transparent pixels.
                    bitmap = BitmapUtils.decodeBase64(imageUrl);
                    contentImage.setBackgroundResource(R.color.bg_color_white);
                    break;
                default:
                    bitmap = BitmapFactory.decodeFile(imageUrl);
                    break;
            }
        }

        // Covers both a failed decode and a missing source; the screen closes instead of showing
        // an empty palette.
        if (bitmap == null) {
            ToastUtil.showToast(this, R.string.pic_damaged);
            finish();
        } else {
            contentImage.setImageBitmap(bitmap);
        }
    }

    /**
     * 调整图片显示模式
     * Choose the scale type of the image
     *
     * @param contentHeight image height
     * @param contentWidth  image width
     */
    private void adjustScaleType(int contentHeight, int contentWidth) {
        // A view that has not been laid out yet reports 0, in which case the screen size is used
        // below.
        int viewHeight = contentImage.getHeight();
        int viewWidth = contentImage.getWidth();

        // 大于零则延用原来的值，否则取屏幕尺寸
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = getWindowManager();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;
        int mScreenHeigh = displayMetrics.heightPixels;
        viewWidth = viewWidth > 0 ? viewWidth : mScreenWidth;
        viewHeight = viewHeight > 0 ? viewHeight : mScreenHeigh;

        // These are integer ratios. For a 1080x1920 view and an image 300 wide and 900 high,
        // scaleHRate is 1920/900=2 and scaleWRate is 1080/300=3, so 2<3 gives CENTER_INSIDE. For
        // an image 1000 wide and 400 high, the rates are 4 and 1, giving FIT_CENTER.
        int scaleHRate = viewHeight / contentHeight;
        int scaleWRate = viewWidth / contentWidth;

        // 高度方向的整数倍率小于宽度方向时居中显示，否则等比适配
        if (scaleHRate < scaleWRate) {
            contentImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        } else {
            contentImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops this screen's reference to the decoded bitmap.
        bitmap = null;
        super.onDestroy();
    }
}
