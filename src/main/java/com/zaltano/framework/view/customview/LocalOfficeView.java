/*
 * Embeds a TbsReaderView that fills this FrameLayout to show a local document file, and scales the
 * drawn content to follow a zoom container's matrix. openFile passes the reader a Bundle with the
 * file path and a temp directory, but only after preOpen accepts the file extension; stopReader
 * forwards onStop. For zoom, onSizeChanged records the unscaled bounds, onMatrixChanged moves
 * contentRect and rebuilds contentMatrix, and dispatchDraw applies that matrix to the children.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.util.ToastUtil;

import com.tencent.smtt.sdk.TbsReaderView;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.view.photo.MyControlContainer;

import java.io.File;

public class LocalOfficeView extends FrameLayout implements TbsReaderView.ReaderCallback, MyControlContainer.OnMatrixChangedListener
{
    private static String logTag = "LocalOfficeView";

    /**
     * Kept so openFile can recreate the reader and show a toast after construction.
     */
    private Context hostContext;
    private TbsReaderView readerView;

    /**
     * viewRect holds the unscaled bounds, contentRect is where the content lies after all matrix
     * updates, and contentMatrix maps the first onto the second for drawing.
     */
    protected RectF viewRect = new RectF();
    protected RectF contentRect = new RectF();
    protected Matrix contentMatrix = new Matrix();

    public LocalOfficeView(Context context)
    {
        this(context, null);
    }

    public LocalOfficeView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LocalOfficeView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        readerView = createReaderView(context);
        addView(readerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        hostContext = context;
    }

    private TbsReaderView createReaderView(Context context)
    {
        return new TbsReaderView(context, this);
    }

    public void openFile( String filePath) {
        // The temp directory is resolved, and created if absent, before the path is checked, so
        // this happens even when filePath is empty.
        String tempPath = getTempPath();
        if(!TextUtils.isEmpty(filePath)){
            Bundle param = new Bundle();
            param.putString("filePath", filePath);
            param.putString("tempPath", tempPath);

            if(readerView == null) {
                readerView = createReaderView(hostContext);
            }

            String extension = getFileExtension(filePath);
            // The reader decides from the extension whether to go on; when preOpen returns false
            // nothing is opened and no message is shown.
            if (readerView.preOpen(extension, false)) {
                readerView.openFile(param);
            }
        }
        else{
            // A null or empty path only produces a toast.
            ToastUtil.showToast(hostContext, "文件内容为空");
        }
    }

    /**
     * Returns the text after the last '.', e.g. "/sdcard/report.docx" gives "docx" and "a.b.pdf"
     * gives "pdf"; with no dot, or a null or empty path, the initial result is returned unchanged.
     */
    public static String getFileExtension(String path) {
        String result = "";
        if(!TextUtils.isEmpty(path)){
            int i = path.lastIndexOf('.');
            if (i > -1) {
                result = path.substring(i + 1);
            }
        }
        return result;
    }

    @Override
    public void onCallBackAction(Integer arg0, Object arg1, Object arg2) {

    }

    public void stopReader(){
        if(readerView != null){
            readerView.onStop();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The container undoes any zoom before a resize, so each size is the unscaled reference.
        viewRect.set(0,0,w,h);
        contentRect.set(viewRect);
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
        // mapRect transforms contentRect in place, so each matrix is applied on top of all earlier
        // ones. Example: a 100x200 view scaled by 2 about the origin gives contentRect 0,0,200,400
        // and a contentMatrix that scales by 2.
        matrix.mapRect(contentRect);
        contentMatrix.setRectToRect(viewRect, contentRect, Matrix.ScaleToFit.FILL);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The matrix is applied before the children draw, so the reader is painted scaled and
        // shifted while its own layout keeps the unscaled size.
        canvas.concat(contentMatrix);
        super.dispatchDraw(canvas);
    }

    private String getTempPath(){
        // mkdir creates only the last directory; on failure the error is logged and the path is
        // still returned.
        String tempPath = Environment.getExternalStorageDirectory() + "/TbsReaderTemp";
        File bsPath = new File(tempPath);
        if (!bsPath.exists()) {
            AspLog.b(logTag, "准备创建 " + tempPath.toString());
            if (!bsPath.mkdir()) {
                AspLog.e(logTag, "创建失败！！！" + tempPath.toString());
            }
        }
        return tempPath.toString();
    }
}
