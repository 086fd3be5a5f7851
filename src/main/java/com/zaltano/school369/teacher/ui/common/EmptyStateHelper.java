/*
 * Toggles the empty-content placeholder and, optionally, its tip text. Each call looks the views
 * up by id in either an Activity or a parent View, so nothing is cached and callers may show and
 * hide in any order. When the placeholder is not in the layout, the call changes nothing.
 */
package com.zaltano.school369.teacher.ui.common;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.school369.teacher.R;

/**
 * Shows and hides the empty-content placeholder (ll_empty_content) and sets its tip text (tv_empty_tip).
 */
public class EmptyStateHelper {

    /**
     * Makes the placeholder visible without touching the tip, so any text an earlier showEmptyTip
     * call set is still shown.
     */
    public static void showEmpty(Activity activity) {
        LinearLayout llEmpty = (LinearLayout) activity.findViewById(R.id.ll_empty_content);
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
        }
    }

    public static void showEmptyTip(Activity activity, String tip) {
        LinearLayout llEmpty = (LinearLayout) activity.findViewById(R.id.ll_empty_content);
        TextView tvTip = (TextView) activity.findViewById(R.id.tv_empty_tip);
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            // A null tip keeps the previous text instead of clearing it, and a missing tip view
            // still leaves the placeholder visible.
            if (tvTip != null && tip != null) {
                tvTip.setText(tip);
            }
        }
    }

    public static void showEmptyTipRes(Activity activity, int tipResId) {
        LinearLayout llEmpty = (LinearLayout) activity.findViewById(R.id.ll_empty_content);
        TextView tvTip = (TextView) activity.findViewById(R.id.tv_empty_tip);
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            if (tvTip != null) {
                // setText(int) resolves the id as a string resource, so an id with no string
                // resource throws instead of being skipped.
                tvTip.setText(tipResId);
            }
        }
    }

    public static void showEmptyTip(View parentView, String tip) {
        LinearLayout llEmpty = (LinearLayout) parentView.findViewById(R.id.ll_empty_content);
        TextView tvTip = (TextView) parentView.findViewById(R.id.tv_empty_tip);
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
            if (tvTip != null && tip != null) {
                tvTip.setText(tip);
            }
        }
    }

    public static void hideEmpty(Activity activity) {
        LinearLayout llEmpty = (LinearLayout) activity.findViewById(R.id.ll_empty_content);
        if (llEmpty != null) {
            // GONE rather than INVISIBLE also frees the placeholder's layout space.
            llEmpty.setVisibility(View.GONE);
        }
    }

    public static void hideEmpty(View parentView) {
        LinearLayout llEmpty = (LinearLayout) parentView.findViewById(R.id.ll_empty_content);
        if (llEmpty != null) {
            llEmpty.setVisibility(View.GONE);
        }
    }
}
