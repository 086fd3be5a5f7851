/*
 * Drawing surface laid over its child views. While drawing is enabled, touches build a smoothed
 * path that is drawn live onto an offscreen bitmap and committed as a Stroke when the finger
 * lifts. draw paints the children first and then overlays that bitmap. undo and setPaths erase the
 * bitmap and replay the stroke list. The pen comes from MyPaintManager through setPenColor and
 * setPainSize. Container matrix changes are turned into this view's own scale and scroll, and
 * touch points add the scroll offset to stay in bitmap coordinates.
 */
package com.zaltano.framework.view.palette;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.view.photo.MyControlContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 画图板控件，目前仅支持按自己设置画笔粗细和颜色画线<br>
 */
public class PaletteView extends FrameLayout implements MyControlContainer.OnMatrixChangedListener{
    protected ChangedListener changedListener;

    public interface ChangedListener {

        void onChanged();

    }

     /**
      * Each stroke keeps the Paint reference that was current when it was committed. setPenColor
      * and setPainSize swap the field's reference rather than changing that object.
      */
     public abstract static class Stroke {

        Paint paint;



        abstract void draw2(Canvas canvas);

    }
    private static class PathStroke extends Stroke {



        Path path;



        @Override

        void draw2(Canvas canvas) {

            canvas.drawPath(path, paint);

        }

    }
    private Bitmap bitmap;
    private Canvas canvas;
    private Paint paint;
    private MyPaintManager paintManager;
    private MyPaintManager.PaintSize paintSize;
    private MyPaintManager.PaintColor paintColor;
    /**
     * Committed strokes in drawing order; undo removes the last one.
     */
    private List<Stroke> paths;
    private float lastX;
    private float lastY;
    /**
     * Stroke in progress; commitPath stores a copy of it, not this object.
     */
    private Path currentPath = new Path();
    /**
     * Set false on each down, and set true by strokeReadyTask once its delay has passed.
     */
    private boolean strokeReady;
    public PaletteView(Context context) {
        this(context, null);
    }

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(true);
        initPaint();
    }

    private void initPaint(){
        setWillNotDraw(false);
        paintManager = new MyPaintManager();
        paintColor = MyPaintManager.PaintColor.COLOR_RED;
        paintSize = MyPaintManager.PaintSize.SIZE_ONE;
        paint = paintManager.getPaint(paintSize, paintColor);
        paths = new ArrayList<Stroke>(20);
    }

    private void ensureBitmap(){
        if (getWidth() > 0 && getHeight() > 0) {
            // The bitmap is sized to the view at first draw and is not rebuilt on later resizes.
            // With zero width or height it stays null.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // This canvas writes into the bitmap and is shared by replay, clear and live drawing
            // in dispatchTouchEvent.
            canvas = new Canvas(bitmap);
            for (Stroke stroke : paths) {
                stroke.draw2(canvas);
            }
        }
    }

    public List<Stroke> getPaths() {
        // Returns a new list, but the Stroke objects themselves are shared with this view.
        return new ArrayList<>(paths);
    }

    /**
     * Null or empty input leaves no strokes. Unlike undo and clear, this does not notify
     * changedListener.
     */
    public void setPaths(List<Stroke> paths) {
        this.paths.clear();
        if (!CollectionUtil.isEmpty(paths)) {
            this.paths.addAll(paths);
        }
        redrawPaths();
    }

    private boolean sizeInitialized;
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The container undoes any zoom before a resize, so the new size is the reference.
        sizeInitialized = true;
        initCenter();
    }

    private float centerX;
    private float centerY;
    private Matrix matrix = new Matrix();
    private RectF viewRect = new RectF();
    private RectF scaledRect = new RectF();


    /**
     * Records the unscaled bounds and their center; for a 1080 by 1920 view, the center is (540,
     * 960).
     */
    private void initCenter() {
        if (sizeInitialized) {
            int width = getWidth();
            int height = getHeight();
            viewRect.set(0, 0, width, height);
            scaledRect.set(0, 0, width, height);
            centerX = viewRect.width() / 2f;
            centerY = viewRect.height() / 2f;
        }
    }

    @Override
    public void onMatrixChanged(Matrix matrix) {
        // scaledRect is mapped in place, so each call applies its matrix to the result of the
        // previous call. For a 1000 by 500 view and a 2x scale about the origin, the rect becomes
        // 2000 by 1000 with center (1000, 500). Both scales are 2, so scrollTo(-250, -125).
        matrix.mapRect(scaledRect);
        float vScale = scaledRect.height() / viewRect.height();
        float hScale = scaledRect.width() / viewRect.width();
        setScaleX(vScale);
        setScaleY(hScale);
        float zCenterX = (scaledRect.left + scaledRect.right) / 2;
        float zCenterY = (scaledRect.top + scaledRect.bottom) / 2;
        scrollTo(-(int)((zCenterX - centerX) / vScale), -(int)((zCenterY - centerY) / hScale));
    }

    /**
     * Nothing happens when the size is unchanged. Otherwise a Paint for the new size with the
     * current color is fetched; in eraser mode, its width stays SIZE_NINE.
     */
    public void setPainSize(MyPaintManager.PaintSize size) {
        if (paintSize != size) {
            paintSize = size;
            paint = paintManager.getPaint(paintSize, paintColor);
        }
    }

    public void setPenColor(MyPaintManager.PaintColor color) {
        if (paintColor != color) {
            paintColor = color;
            paint = paintManager.getPaint(paintSize, paintColor);
        }
    }

    public MyPaintManager.PaintColor getPenColor(){
        return paintColor;
    }

    public MyPaintManager.PaintSize getPenSize(){
        return paintSize;
    }
    private void redrawPaths() {
        // Without a bitmap nothing is replayed here; ensureBitmap replays the strokes when it makes
        // the bitmap.
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
            for (Stroke stroke : paths) {
                stroke.draw2(canvas);
            }

            invalidate();
        }
    }

    /**
     * The listener is notified before the replay, so it runs while the bitmap still shows the
     * removed stroke.
     */
    public void undo() {
        if (!CollectionUtil.isEmpty(paths)) {
            paths.remove(paths.size() - 1);
            //replay to background bitmap
            if (changedListener != null) {
                changedListener.onChanged();
            }
            redrawPaths();
        }
    }

    /**
     * Without a bitmap this does nothing, and the stroke list is also left intact.
     */
    public void clear() {
        if (bitmap != null) {
            paths.clear();
            if (changedListener != null) {
                changedListener.onChanged();
            }
            bitmap.eraseColor(Color.TRANSPARENT);
            invalidate();
        }
    }

    public Bitmap getSnapshot() {
        // Copies the drawing cache enabled in the constructor, then destroys the cache so the next
        // call captures current content.
        Bitmap result = Bitmap.createBitmap(getDrawingCache());
        destroyDrawingCache();
        return result;
    }

    private void commitPath() {
        // A path with no segments (a tap with no accepted moves) adds nothing and does not notify
        // the listener.
        if (!currentPath.isEmpty()) {
            Path t = new Path(currentPath);
            Paint p = paint;
            PathStroke pathStroke = new PathStroke();
            pathStroke.path = t;
            pathStroke.paint = p;
            paths.add(pathStroke);
            if (changedListener != null) {
                changedListener.onChanged();
            }
        }
    }
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void draw(Canvas canvas1) {
        super.draw(canvas1);

        if (bitmap == null)
            ensureBitmap();
        // If the view still has zero width or height, bitmap remains null here.
        if (bitmap != null)
            canvas1.drawBitmap(bitmap, 0 ,0, null);


    }

    private boolean drawEnabled = true;

    public boolean dispatchTouchEvent(MotionEvent event) {
        // When drawing is off, children get the event as usual. In both branches, returning true
        // keeps the whole gesture on this view.
        if (!drawEnabled) {
            super.dispatchTouchEvent(event);
        } else {
            int action = event.getAction() & MotionEvent.ACTION_MASK;
            // Adding the scroll offset maps touch points into bitmap coordinates after
            // onMatrixChanged has scrolled the view.
            float x2 = event.getX() + getScrollX();
            float y2 = event.getY() + getScrollY();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    currentPath.reset();
                    // moves within the first 20 ms of a touch are not drawn
                    strokeReady = false;
                    postDelayed(strokeReadyTask, 20);
                    break;
                case MotionEvent.ACTION_UP:
                    // If the finger lifts before the delay ends, nothing is committed, and the
                    // next down resets the path.
                    if (strokeReady) {
                        commitPath();
                        currentPath.reset();
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!strokeReady) {
                        break;
                    }
                    // The first accepted move only anchors the path; drawing starts with the
                    // second move.
                    if (currentPath.isEmpty()) {
                        lastX = x2;
                        lastY = y2;
                        currentPath.moveTo(x2, y2);
                    } else {
                        // The curve ends at the midpoint, with the previous point as control. From
                        // (10,10) to (20,30), it ends at (15,20). The whole path is redrawn onto
                        // the bitmap on every move.
                        currentPath.quadTo(lastX, lastY, (lastX + x2) / 2.0f,
                                (lastY + y2) / 2.0f);
                        if (bitmap == null)
                            ensureBitmap();
                        canvas.drawPath(currentPath, paint);
                        invalidate();
                        lastX = x2;
                        lastY = y2;
                    }
                    break;
            }
        }
        return true;
    }
    public boolean hasPaths() {
        return !CollectionUtil.isEmpty(paths);
    }
    Runnable strokeReadyTask = new Runnable() {
        @Override
        public void run() {
            strokeReady = true;
        }
    };

    public void setChangedListener(ChangedListener changedListener) {
        this.changedListener = changedListener;
    }

    /**
     * Switching modes commits any path in progress with the Paint that is current at this call.
     */
    public void setEnableDraw(boolean enabled) {
        drawEnabled = enabled;
        commitPath();
    }

    /**
     * Returns null, not an empty array, when there are no children.
     */
    public View[] getChildViews() {
        View[] result = null;
        int childCount = getChildCount();
        if (childCount > 0) {
            result = new View[childCount];
            for (int i = 0; i < childCount; i++) {
                result[i] = getChildAt(i);
            }
        }
        return result;
    }

}
