/*
 * A TextView subclass whose constructors pass straight through to TextView, so it lays out and
 * draws text exactly as TextView does.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontFitTextView extends TextView {

    private float minSize;
    private float maxSize;
    private Paint paint;

    public FontFitTextView(Context context) {
        super(context);
    }

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
