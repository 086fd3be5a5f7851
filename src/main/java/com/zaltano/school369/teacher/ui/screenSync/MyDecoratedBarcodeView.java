/*
 * Adds no behaviour of its own to DecoratedBarcodeView; the scan page's layout refers to it by
 * class name.
 */
package com.zaltano.school369.teacher.ui.screenSync;

import android.content.Context;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * The scanner view of the screen sync's scan page (activity_scan).
 */
public class MyDecoratedBarcodeView extends DecoratedBarcodeView {

    public MyDecoratedBarcodeView(Context context) {
        super(context);
    }

    /**
     * This is the constructor the layout inflater calls for views declared in XML.
     */
    public MyDecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
