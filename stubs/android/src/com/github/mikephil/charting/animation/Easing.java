// Stand-in for MPAndroidChart (com.github.mikephil.charting): easing options for chart animations.
package com.github.mikephil.charting.animation;

/**
 * Easing curves that a chart animation can take.
 */
public class Easing {

    /**
     * The named easing curves.
     */
    public enum EasingOption {
        /**
         * Only this one of the library's many easing options exists here.
         */
        EaseInOutQuart
    }
}
