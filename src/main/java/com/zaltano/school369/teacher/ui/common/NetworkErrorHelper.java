/*
 * Shows the network-error placeholder with a click listener that acts as the retry action, and
 * hides it again. Each call finds the view by id in an Activity or a parent View and does nothing
 * if it is absent.
 */
package com.zaltano.school369.teacher.ui.common;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltano.school369.teacher.R;

/**
 * Shows and hides the network error placeholder (ll_network_invalid).
 */
public class NetworkErrorHelper {

    public interface RetryCallback {
        void retry();
    }

    public static void showNetworkError(Activity activity, final View.OnClickListener retryListener) {
        LinearLayout llError = (LinearLayout) activity.findViewById(R.id.ll_network_invalid);
        if (llError != null) {
            llError.setVisibility(View.VISIBLE);
            // The whole placeholder becomes the retry target. Setting a listener also makes the
            // view clickable, and passing null removes any earlier listener.
            llError.setOnClickListener(retryListener);
        }
    }

    public static void showNetworkError(View parentView, final View.OnClickListener retryListener) {
        LinearLayout llError = (LinearLayout) parentView.findViewById(R.id.ll_network_invalid);
        if (llError != null) {
            llError.setVisibility(View.VISIBLE);
            llError.setOnClickListener(retryListener);
        }
    }

    public static void hideNetworkError(Activity activity) {
        LinearLayout llError = (LinearLayout) activity.findViewById(R.id.ll_network_invalid);
        if (llError != null) {
            // Hiding leaves the retry listener attached, so the next show call replaces it.
            llError.setVisibility(View.GONE);
        }
    }

    public static void hideNetworkError(View parentView) {
        LinearLayout llError = (LinearLayout) parentView.findViewById(R.id.ll_network_invalid);
        if (llError != null) {
            llError.setVisibility(View.GONE);
        }
    }
}
