/*
 * Turns a local PDF into page images and shows them in this web view. loadPdf reports the start
 * and hands the file to a background thread running renderPages. The resulting HTML is posted back
 * to the main thread, where loadDataWithBaseURL points the relative image names at the page
 * folder. The WebViewClient set in the constructor reports the end once that HTML, the message
 * page or the plain file URL finishes loading. The callback field is shared state: each call
 * replaces it, so only the latest caller hears the end.
 */
package com.zaltano.framework.view.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * WebView that shows a local PDF file. Each page is rendered to a PNG in the app's cache (on a
 * background thread) and the pages are shown one below the other, fitted to the width, in a
 * simple HTML page. Below Android 5.0, which has no PdfRenderer, the file's URL is loaded as it is.
 */
public class PdfWebView extends WebView {

    /** Page images are rendered this many pixels wide. */
    private static final int PAGE_WIDTH_PX = 1080;

    /**
     * Bound to the main looper so the rendered HTML reaches the web view on the UI thread, where
     * WebView calls must be made.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WebViewCallback callback;

    public PdfWebView(Context context) {
        this(context, null);
    }

    public PdfWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed for the page images, which are file URLs in the cache folder.
        getSettings().setAllowFileAccess(true);
        // Pinch zoom stays on, but the on-screen zoom buttons are hidden.
        getSettings().setBuiltInZoomControls(true);
        getSettings().setDisplayZoomControls(false);
        getSettings().setSupportZoom(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (callback != null) {
                    callback.onPageEnd();
                }
            }
        });
    }

    /**
     * Shows the PDF at filePath; the callback hears the start at once (rendering takes a while)
     * and the end when the page holding the images has loaded.
     */
    public void loadPdf(final String filePath, WebViewCallback callback) {
        this.callback = callback;
        if (callback != null) {
            callback.onPageStart();
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            loadUrl(Uri.fromFile(new File(filePath)).toString());
            return;
        }
        // All loads share this one folder, and renderPages empties it before writing.
        final File pageDir = new File(getContext().getCacheDir(), "pdf_pages");
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread, since opening, rendering and PNG-compressing every
                // page can take seconds.
                final String html = renderPages(filePath, pageDir);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The trailing slash makes the base a folder, so a bare image name
                        // resolves to a file inside pageDir.
                        loadDataWithBaseURL(Uri.fromFile(pageDir).toString() + "/", html, "text/html",
                                "UTF-8", null);
                    }
                });
            }
        }, "PdfWebView").start();
    }

    /**
     * Renders every page into pageDir and returns the HTML that shows them, or an HTML message
     * when the file cannot be read as a PDF.
     */
    private static String renderPages(String filePath, File pageDir) {
        if (!pageDir.isDirectory() && !pageDir.mkdirs()) {
            return messageHtml("无法打开文件");
        }
        // Images of the previous load are removed so the cache does not grow with every PDF shown;
        // a null from listFiles is skipped.
        File[] oldPages = pageDir.listFiles();
        if (oldPages != null) {
            for (File oldPage : oldPages) {
                oldPage.delete();
            }
        }
        StringBuilder html = new StringBuilder();
        // The viewport fits the page to the device width, and each image is stretched to full
        // width with an 8px grey gap below it.
        html.append("<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">")
                .append("<style>body{margin:0;background:#e5e5e5;}")
                .append("img{display:block;width:100%;margin:0 0 8px 0;background:#fff;}</style>")
                .append("</head><body>");
        ParcelFileDescriptor descriptor = null;
        PdfRenderer renderer = null;
        try {
            descriptor = ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
            // A file name unique to this load, so the web view shows no cached page of an earlier PDF.
            String prefix = "page_" + System.currentTimeMillis() + "_";
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the loop opens the next.
                PdfRenderer.Page page = renderer.openPage(i);
                // Keeps the page's aspect ratio at 1080 px wide, multiplying before dividing: a
                // 595 x 842 page gives 1080 * 842 / 595 = 1528. The max(1, ...) guards stop a zero
                // width dividing by zero and a zero height reaching createBitmap, which rejects
                // it.
                int height = Math.max(1, PAGE_WIDTH_PX * page.getHeight() / Math.max(1, page.getWidth()));
                Bitmap bitmap = Bitmap.createBitmap(PAGE_WIDTH_PX, height, Bitmap.Config.ARGB_8888);
                // Areas the PDF leaves transparent come out white in the PNG.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                String name = prefix + i + ".png";
                OutputStream out = new FileOutputStream(new File(pageDir, name));
                try {
                    // PNG is lossless, so the quality of 100 has no effect; the stream is closed
                    // even if compress throws.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
                // Frees the pixels at once; one 1080 x 1528 page at 4 bytes a pixel is about 6.6
                // MB.
                bitmap.recycle();
                html.append("<img src=\"").append(name).append("\"/>");
            }
        } catch (IOException | RuntimeException e) {
            return messageHtml("无法打开文件");
        } finally {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                try {
                    descriptor.close();
                } catch (IOException ignored) {
                    // Nothing is left to release.
                }
            }
        }
        html.append("</body></html>");
        return html.toString();
    }

    private static String messageHtml(String message) {
        // The message is HTML-escaped before it enters the markup.
        return "<html><body style=\"text-align:center;padding-top:40%;color:#999;\">"
                + TextUtils.htmlEncode(message) + "</body></html>";
    }
}
