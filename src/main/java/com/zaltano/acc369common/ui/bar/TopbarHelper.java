/*
 * Static helpers that configure a shared top bar layout, found either in an Activity's content or
 * under a given topbar root View. Each side of the bar holds three alternative views (an image
 * button, an image icon and a text view); each setter shows one of them, hides the others, fills
 * it and attaches a click listener. The title slot likewise alternates between a text view and a
 * chronometer. No state is kept between calls, so the last call for a side decides what it shows.
 * Apart from setTopbarBackground, the methods dereference the looked-up views without a null
 * check, so the ids must exist in the searched layout.
 */
package com.zaltano.acc369common.ui.bar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;

public class TopbarHelper {

    /**
     * Unlike the other helpers, this does nothing when the layout has no fl_topbar view. colorRes
     * goes through setBackgroundResource, so it may name a color or a drawable resource.
     */
    public static void setTopbarBackground(Activity activity, int colorRes) {
        RelativeLayout topbar = (RelativeLayout) activity.findViewById(R.id.fl_topbar);
        if (topbar != null) {
            topbar.setBackgroundResource(colorRes);
        }
    }

    /**
     * Shows iv_left and makes it hide the soft keyboard and then call onBackPressed. The icon
     * image itself is left as the layout defines it.
     */
    public static void setBackButton(final Activity activity) {
        bindBackClick(activity);
    }

    private static void bindBackClick(final Activity activity) {
        ImageView ImageView = ((ImageView) activity.findViewById(R.id.iv_left));
        ImageView.setVisibility(View.VISIBLE);
        ImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {// 返回页面，自动隐藏键盘
                    InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                    // getCurrentFocus() returns null when no view holds focus, so the token lookup
                    // can throw; the catch swallows that so onBackPressed below still runs.
                    manager.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
                } catch (Exception e) {
                }
                activity.onBackPressed();
            }
        });
    }

    /**
     * Only shows iv_left and sets its listener; the other left views and the icon image keep their
     * current state.
     */
    public static void setLeftIconListener(View topbar, View.OnClickListener listener) {
        ImageView leftIcon = (ImageView) topbar.findViewById(R.id.iv_left);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setOnClickListener(listener);
    }

    /**
     * Switches the left slot to text: ibtn_left and iv_left are hidden, so only tv_left takes
     * clicks. Padding is reset to zero here, which the resource-id variant below does not do, so
     * the layout's padding survives only there.
     */
    public static void setLeftText(View topbar, String str, View.OnClickListener listener) {
        ImageButton leftButton = (ImageButton) topbar.findViewById(R.id.ibtn_left);
        ImageView leftIcon = (ImageView) topbar.findViewById(R.id.iv_left);
        TextView leftTextView = (TextView) topbar.findViewById(R.id.tv_left);

        leftButton.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);

        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText(str);
        leftTextView.setPadding(0, 0, 0, 0);
        leftTextView.setOnClickListener(listener);
    }

    public static void setLeftTextRes(Activity activity, int textRes, View.OnClickListener listener) {
        ImageButton leftButton = (ImageButton) activity.findViewById(R.id.ibtn_left);
        ImageView leftIcon = (ImageView) activity.findViewById(R.id.iv_left);
        TextView leftTextView = (TextView) activity.findViewById(R.id.tv_left);

        leftButton.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);

        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText(textRes);
        leftTextView.setOnClickListener(listener);
    }

    /**
     * Always shows tv_left with the text and listener. When isClose is true, iv_left is also shown
     * and finishes the activity rather than calling onBackPressed. Example: isClose=false hides
     * iv_left, leaving only the text visible.
     */
    public static void setLeftTextAndIcon(final Activity activity, int textRes, View.OnClickListener listener, boolean isClose) {
        ImageButton leftButton = (ImageButton) activity.findViewById(R.id.ibtn_left);
        ImageView leftIcon = (ImageView) activity.findViewById(R.id.iv_left);
        TextView leftTextView = (TextView) activity.findViewById(R.id.tv_left);

        leftButton.setVisibility(View.GONE);

        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText(textRes);
        leftTextView.setOnClickListener(listener);

        if (isClose) {
            leftIcon.setVisibility(View.VISIBLE);
            leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {// 关闭页面，自动隐藏键盘
                        InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
                        // The same null-focus guard as the back handler, so a missing focus view
                        // cannot stop finish() from running.
                        manager.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
                    } catch (Exception e) {
                    }
                    activity.finish();
                }
            });
        } else {
            leftIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows iv_left with the given image and listener and hides the other two left views. The
     * Activity overload below does the same lookups on the activity layout.
     */
    public static void setLeftIconRes(View topbar, int iconRes, View.OnClickListener listener) {
        ImageButton leftButton = (ImageButton) topbar.findViewById(R.id.ibtn_left);
        ImageView leftIcon = (ImageView) topbar.findViewById(R.id.iv_left);
        TextView leftTextView = (TextView) topbar.findViewById(R.id.tv_left);
        leftButton.setVisibility(View.GONE);
        leftIcon.setVisibility(View.VISIBLE);
        leftTextView.setVisibility(View.GONE);
        leftIcon.setImageResource(iconRes);
        leftIcon.setOnClickListener(listener);
    }

    public static void setLeftIconRes(Activity activity, int iconRes, View.OnClickListener listener) {
        ImageButton leftButton = (ImageButton) activity.findViewById(R.id.ibtn_left);
        ImageView leftIcon = (ImageView) activity.findViewById(R.id.iv_left);
        TextView leftTextView = (TextView) activity.findViewById(R.id.tv_left);
        leftButton.setVisibility(View.GONE);
        leftIcon.setVisibility(View.VISIBLE);
        leftTextView.setVisibility(View.GONE);
        leftIcon.setImageResource(iconRes);
        leftIcon.setOnClickListener(listener);
    }

    /**
     * Hides all three left views, so nothing on the left is clickable until a setter shows one
     * again.
     */
    public static void hideLeftViews(Activity activity) {
        ImageButton leftButton = (ImageButton) activity.findViewById(R.id.ibtn_left);
        ImageView leftIcon = (ImageView) activity.findViewById(R.id.iv_left);
        TextView leftTextView = (TextView) activity.findViewById(R.id.tv_left);

        leftButton.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);
        leftTextView.setVisibility(View.GONE);
    }

    public static void hideLeftViews(View topbar) {
        ImageButton leftButton = (ImageButton) topbar.findViewById(R.id.ibtn_left);
        ImageView leftIcon = (ImageView) topbar.findViewById(R.id.iv_left);
        TextView leftTextView = (TextView) topbar.findViewById(R.id.tv_left);

        leftButton.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);
        leftTextView.setVisibility(View.GONE);
    }


    /**
     * Writes tv_menu_title and makes it visible but, unlike the HideTimer variants, leaves the
     * chronometer's visibility alone.
     */
    public static void setTitleText(Activity activity, String str) {
        TextView titleView = (TextView) activity.findViewById(R.id.tv_menu_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(str);
    }

    public static void setTitleRes(Activity activity, int textRes) {
        TextView titleView = (TextView) activity.findViewById(R.id.tv_menu_title);
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(textRes);
    }

    /**
     * The title text and the chronometer share the title slot: these two methods show the text and
     * hide the timer, while showTimer does the reverse.
     */
    public static void setTitleTextHideTimer(View topbar, String str) {
        TextView titleView = (TextView) topbar.findViewById(R.id.tv_menu_title);
        Chronometer timer = (Chronometer) topbar.findViewById(R.id.chronometer);
        titleView.setVisibility(View.VISIBLE);
        timer.setVisibility(View.GONE);
        titleView.setText(str);
    }

    public static void setTitleResHideTimer(View topbar, int textRes) {
        TextView titleView = (TextView) topbar.findViewById(R.id.tv_menu_title);
        Chronometer timer = (Chronometer) topbar.findViewById(R.id.chronometer);
        titleView.setVisibility(View.VISIBLE);
        timer.setVisibility(View.GONE);
        titleView.setText(textRes);
    }

    /**
     * Copies the base of the given timer so the bar's chronometer shows the same elapsed time,
     * then starts it. With a null timer, the chronometer keeps its current base. Example: a timer
     * whose base was set 90 seconds ago makes the bar read 01:30 at once.
     */
    public static void showTimer(View topbar, Chronometer timer) {
        TextView titleView = (TextView) topbar.findViewById(R.id.tv_menu_title);
        Chronometer chronometer = (Chronometer) topbar.findViewById(R.id.chronometer);

        titleView.setVisibility(View.GONE);
        chronometer.setVisibility(View.VISIBLE);
        if (timer != null) {
            chronometer.setBase(timer.getBase());
        }
        chronometer.start();
    }

    /**
     * The right-side counterpart of setLeftText: ibtn_right and iv_right are hidden so that only
     * tv_right shows and takes clicks.
     */
    public static void setRightText(Activity activity, String str, View.OnClickListener listener) {
        ImageButton rightButton = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView rightIcon = (ImageView) activity.findViewById(R.id.iv_right);
        TextView rightTextView = (TextView) activity.findViewById(R.id.tv_right);

        rightButton.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(str);
        rightTextView.setOnClickListener(listener);
    }

    public static void setRightTextRes(Activity activity, int textRes, View.OnClickListener listener) {
        // Despite their left* names, these locals hold the right-side views ibtn_right, iv_right
        // and tv_right.
        ImageButton leftButton = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView leftIcon = (ImageView) activity.findViewById(R.id.iv_right);
        TextView leftTextView = (TextView) activity.findViewById(R.id.tv_right);

        leftButton.setVisibility(View.GONE);
        leftIcon.setVisibility(View.GONE);

        leftTextView.setVisibility(View.VISIBLE);
        leftTextView.setText(textRes);
        leftTextView.setOnClickListener(listener);
    }

    public static void setRightTextRes(View topbar, int textRes, View.OnClickListener listener) {
        ImageButton rightButton = (ImageButton) topbar.findViewById(R.id.ibtn_right);
        ImageView rightIcon = (ImageView) topbar.findViewById(R.id.iv_right);
        TextView rightTextView = (TextView) topbar.findViewById(R.id.tv_right);

        rightButton.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightTextView.setVisibility(View.VISIBLE);
        rightTextView.setText(textRes);
        rightTextView.setOnClickListener(listener);
    }

    public static void hideRightViews(Activity activity) {
        ImageButton rightButton = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView rightIcon = (ImageView) activity.findViewById(R.id.iv_right);
        TextView rightTextView = (TextView) activity.findViewById(R.id.tv_right);

        rightButton.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
    }

    public static void hideRightViews(View topbar) {
        ImageButton rightButton = (ImageButton) topbar.findViewById(R.id.ibtn_right);
        ImageView rightIcon = (ImageView) topbar.findViewById(R.id.iv_right);
        TextView rightTextView = (TextView) topbar.findViewById(R.id.tv_right);

        rightButton.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
    }

    /**
     * Always installs the listener, so passing null clears an earlier click handler. The View
     * overload below keeps the old handler when given null.
     */
    public static void setRightIconRes(Activity activity, int iconRes, View.OnClickListener listener) {
        ImageButton rightButton = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView rightIcon = (ImageView) activity.findViewById(R.id.iv_right);
        TextView rightTextView = (TextView) activity.findViewById(R.id.tv_right);
        rightButton.setVisibility(View.GONE);
        rightIcon.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.GONE);
        rightIcon.setImageResource(iconRes);
        rightIcon.setOnClickListener(listener);
    }

    public static void setRightIconRes(View topbar, int iconRes, View.OnClickListener listener) {
        ImageButton rightButton = (ImageButton) topbar.findViewById(R.id.ibtn_right);
        ImageView rightIcon = (ImageView) topbar.findViewById(R.id.iv_right);
        TextView rightTextView = (TextView) topbar.findViewById(R.id.tv_right);
        rightButton.setVisibility(View.GONE);
        rightIcon.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.GONE);
        rightIcon.setImageResource(iconRes);
        // A null listener leaves whatever handler iv_right already had.
        if (listener != null) {
            rightIcon.setOnClickListener(listener);
        }
    }

    /**
     * The only helper that shows ibtn_right. The image and listener go on the button, while
     * iv_right and tv_right are hidden.
     */
    public static void setRightButtonRes(Activity activity, int iconRes, View.OnClickListener listener) {
        ImageButton rightButton = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView rightIcon = (ImageView) activity.findViewById(R.id.iv_right);
        TextView rightTextView = (TextView) activity.findViewById(R.id.tv_right);
        rightButton.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        rightTextView.setVisibility(View.GONE);
        rightButton.setImageResource(iconRes);
        rightButton.setOnClickListener(listener);
    }

    /**
     * Hides the whole ll_topbar, which is looked up as a LinearLayout rather than the fl_topbar
     * RelativeLayout used for the background.
     */
    public static void hideTopbar(Activity activity) {
        LinearLayout topbar = (LinearLayout) activity.findViewById(R.id.ll_topbar);
        topbar.setVisibility(View.GONE);
    }

    /**
     * Searches for ll_topbar at or below the given view; findViewById also matches the view
     * itself, so the topbar root may be passed directly.
     */
    public static void hideTopbar(View topbar) {
        LinearLayout topbarLayout = (LinearLayout) topbar.findViewById(R.id.ll_topbar);
        topbarLayout.setVisibility(View.GONE);
    }
}
