package com.zaltano.acc369common.ui.record;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.Image;
import android.media.ImageReader;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.MyApplication;
import com.zaltano.framework.util.AspLog;

import app.socket.SocketClient;

import java.nio.ByteBuffer;

/**
 * 手机屏幕录屏类
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ScreenMirror extends FrameRecorder {

    private static final String tag = ScreenMirror.class.getSimpleName();
    private MediaProjection projection;
    private ImageReader portraitReader;
    private ImageReader landscapeReader;
    private VirtualDisplay portraitDisplay;
    private VirtualDisplay landscapeDisplay;
    private HandlerThread thread;
    private Handler handler;
    private Display display;

    public ScreenMirror(SocketClient client) {
        super(client);
    }

    @Override
    protected void onStart() {
        setupCapture();
    }

    @Override
    protected void onStop() {
        if (null != portraitDisplay) {
            portraitDisplay.release();
            portraitDisplay = null;
        }
        if (null != landscapeDisplay) {
            landscapeDisplay.release();
        }
        if (null != portraitReader) {
            portraitReader.close();
        }
        if (null != landscapeReader) {
            landscapeReader.close();
        }
        if (null != projection) {
            projection.stop();
            projection = null;
        }
        if (null != thread) {
            thread.quit();
            thread = null;
        }
    }

    private void setupCapture() {
        if (null == thread) {
            thread = new HandlerThread("Screen Record");
            thread.start();
        }
        handler = new Handler(thread.getLooper());

        WindowManager wm = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int dencity = metrics.densityDpi;
        int height = metrics.heightPixels;
        int width = metrics.widthPixels;
        this.projection = MyApplication.getInstance().getMediaProjection();
        // Both readers hold at most one image, so processImage must close every acquired image or
        // the reader stops delivering frames.
        this.portraitReader = ImageReader.newInstance(width, height, PixelFormat.RGBA_8888, 1);
        // Width and height are swapped here so this reader produces landscape frames, e.g. a
        // 1080x1920 screen gives a 1920x1080 reader.
        this.landscapeReader = ImageReader.newInstance(height, width, PixelFormat.RGBA_8888, 1);

        // Both virtual displays share one handler thread, so the two listeners never run at the
        // same time.
        this.portraitDisplay = projection.createVirtualDisplay("screenMirror", width, height, dencity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, portraitReader.getSurface(), null, handler);
        this.landscapeDisplay = projection.createVirtualDisplay("screenMirror", height, width, dencity, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, landscapeReader.getSurface(), null, handler);

        portraitReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                AspLog.debug(tag, "call mImageReader onImageAvailable");
                processImage(reader);
            }
        }, handler);

        landscapeReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                AspLog.debug(tag, "call mHzImageReader onImageAvailable");
                processImage(reader);
            }
        }, handler);
    }

    /**
     * Converts the newest frame of one reader to a bitmap and sends it. When no frame arrives or
     * streaming is off, it starts the socket once if the application flags that it is needed.
     */
    private void processImage(ImageReader reader) {
        Bitmap bitmap = null;
        Image image = null;
        try {
            image = reader.acquireLatestImage();
            boolean supportVideoStream = MyApplication.isSupportVideoStream();
            if (image != null && supportVideoStream) {
                Image.Plane[] planes = image.getPlanes();
                if (planes[0].getBuffer() == null) {
                    return;
                }
                int width = image.getWidth();
                int height = image.getHeight();

                // 判断屏幕水平还是垂直
                final boolean imgWHRatio = width > height;
                int orientation = display.getRotation();
                final boolean orientationWHRatio = orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270;

                // Only the reader whose aspect matches the current rotation is sent, so each frame
                // goes out once and in the right orientation.
                if (imgWHRatio == orientationWHRatio) {
                    ByteBuffer buffer = planes[0].getBuffer();
                    //每个像素的间距
                    int pixelStride = planes[0].getPixelStride();
                    //总的间距
                    int rowStride = planes[0].getRowStride();
                    // Rows may be wider than the image. For example, with rowStride 4352,
                    // pixelStride 4 and width 1080, the padding is 32 bytes, which is 8 extra
                    // pixels per row.
                    int rowPadding = rowStride - pixelStride * width;
                    // The bitmap is made wide enough to take the padded rows, because
                    // copyPixelsFromBuffer needs the buffer to match the bitmap layout exactly.
                    bitmap = Bitmap.createBitmap(width + rowPadding / pixelStride, height, Bitmap.Config.ARGB_8888);
                    bitmap.copyPixelsFromBuffer(buffer);
                    // Crops off the padding columns so the frame sent is exactly width x height.
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    sendFrame(bitmap);
                }
            } else {
                if (MyApplication.isNeedStartSocket()) {
                    socket.onStart();
                    MyApplication.setNeedStartSocket(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The bitmap is recycled once sendFrame returns, so sendFrame must finish with the
            // pixels before it returns.
            if (bitmap != null) {
                bitmap.recycle();
            }

            if (image != null) {
                image.close();
            }
        }
    }

}
