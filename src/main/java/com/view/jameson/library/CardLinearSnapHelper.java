/*
 * Wraps LinearSnapHelper so snapping can be switched off at runtime through a public flag;
 * otherwise the parent's snap distance is used.
 */
package com.view.jameson.library;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class CardLinearSnapHelper extends LinearSnapHelper {

    // 为 true 时不再吸附，吸附距离恒为 0
    public boolean snapDisabled = false;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager lm, @NonNull View targetView) {
        // A {0,0} result means no snap scroll on either axis.
        return snapDisabled ? new int[]{0,0} : super.calculateDistanceToFinalSnap(lm, targetView);
    }
}
