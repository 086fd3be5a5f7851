/*
 * Defines the fixed stroke widths and pen colors the drawing views offer, plus an eraser entry,
 * and builds stroke Paints for a size and color pair. Widths are given in dp and converted to
 * pixels. getPaint reads a two-dimensional slot indexed by the two enums' ordinals. When the slot
 * is null, it builds a rounded, anti-aliased stroke Paint. The eraser entry gets a clearing
 * transfer mode instead of a color.
 */
package com.zaltano.framework.view.palette;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.annotation.ColorInt;

import com.MyApplication;
import com.zaltano.framework.util.DensityUtil;

import java.lang.reflect.Array;

public class MyPaintManager {
    /**
     * The constructor converts each dp width to pixels once, when the enum class is first loaded,
     * so the application instance must already exist at that moment.
     */
    public enum PaintSize {
        SIZE_ONE(1),
        SIZE_TWO(2),
        SIZE_THREE(3),
        SIZE_FIVE(5),
        SIZE_NINE(9)
        ;
        private float paintSize;

        private PaintSize(float width){
            paintSize = DensityUtil.dp2px(MyApplication.getInstance(), width);
        }

        public float getPaintSize(){
            return paintSize;
        }
    }
    public enum PaintColor {
        COLOR_RED(Color.parseColor("#F82044")),
        COLOR_ORANGE(Color.parseColor("#F89F20")),
        COLOR_YELLOW(Color.parseColor("#FCE347")),
        COLOR_GREEN(Color.parseColor("#78E66B")),
        COLOR_PURPLE(Color.parseColor("#E120F8")),
        COLOR_BLACK(Color.parseColor("#000000")),
        COLOR_GREY(Color.parseColor("#B8B8B8")),
        COLOR_LIGHT_GREY(Color.parseColor("#E6E6E6")),
        COLOR_BLUE(Color.parseColor("#037DD3")),
        COLOR_LIGHT_BLUE(Color.parseColor("#6EDEFC")),

        /**
         * The 0 here is never applied to a Paint; getPaint treats this entry as an eraser instead.
         */
        COLOR_ERASER(0);

        private int color;

        private PaintColor(@ColorInt int color){
            this.color = color;
        }

        @ColorInt
        public int getColor(){
            return color;
        }
    }
    private Paint[][] paints;

    public MyPaintManager() {
        // One row per size (5) and one column per color (11), so the grid is 5 by 11 and every
        // slot starts null.
        paints = (Paint[][])Array.newInstance(Paint.class, new int[] {PaintSize.values().length, PaintColor.values().length});
    }

    /**
     * The slot is picked by ordinals, so reordering enum constants changes which slot a pair maps
     * to; for example, SIZE_THREE with COLOR_GREEN reads paints[2][3].
     */
    public Paint getPaint(PaintSize size, PaintColor color){
        Paint result = paints[size.ordinal()][color.ordinal()];
        if (result == null) {
            result = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
            result.setStyle(Paint.Style.STROKE);
            result.setFilterBitmap(true);
            result.setStrokeJoin(Paint.Join.ROUND);
            result.setStrokeCap(Paint.Cap.ROUND);
            if (color != PaintColor.COLOR_ERASER) {
                result.setStrokeWidth(size.paintSize);
                result.setColor(color.color);
            } else {
                // CLEAR makes the stroke wipe pixels to transparent on the bitmap it is drawn
                // onto. The requested size is ignored, and the width is always SIZE_NINE.
                result.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                result.setStrokeWidth(PaintSize.SIZE_NINE.paintSize);
            }
        }
        return result;
    }


}
