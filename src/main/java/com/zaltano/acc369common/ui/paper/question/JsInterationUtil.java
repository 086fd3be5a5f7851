/*
 * Injects small scripts into the WebView's current page through javascript: URLs.
 */
package com.zaltano.acc369common.ui.paper.question;

import android.webkit.WebView;

/**
 * Scripts run in a loaded page: image clicks go to the page's "control" JavaScript interface,
 * whose openImage(src) the caller registers.
 */
public class JsInterationUtil {

    /** Gives every img node an onclick that calls window.control.openImage(this.src). */
    public static void addImageClickListner(WebView webView) {
        // Only img nodes that exist when this runs get the handler, so call it after the page has
        // loaded; images added later are not clickable. window.control must be registered for a
        // click to reach the app.
        webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++) " + " { "
                + "   objs[i].onclick=function() " + "     { " + "         window.control.openImage(this.src); " + "     }  " + "}" + "})()");
    }

    /** Limits every img node to maxWidth pixels wide, keeping its aspect ratio. */
    public static void setImageSize(WebView webView, int maxWidth) {
        // maxWidth is in CSS pixels; for 300 the script sets max-width to 300px and height to
        // auto.
        webView.loadUrl("javascript:(function(){" + "var objs = document.getElementsByTagName(\"img\"); " + "for(var i=0;i<objs.length;i++) " + " { "
                + "   objs[i].style.maxWidth=\"" + maxWidth + "px\"; " + "   objs[i].style.height=\"auto\"; " + "}" + "})()");
    }
}
