/*
 * Configures a shared title bar by looking up its views by ID in an activity or a given view and
 * switching their visibility. Each side has three alternative controls: an image button, an image
 * view and a text view. Most setters show the one they need, hide the others and attach the
 * caller's click listener, so the last call for a side decides what that side shows. The centre
 * shows either a title text or a chronometer, and the View-based title setters and showChronometer
 * switch between them. Lookups are used without null checks, so the views must exist in what is
 * passed in.
 */
package ui;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;

public class TitleBarHelper {

    /**
     * Shows the left image and makes it act like the back key.
     */
    public static void setBackButton(final Activity activity) {
        bindBackClick(activity);
    }

    private static void bindBackClick(final Activity activity){
        ImageView ivLeft = (ImageView) activity.findViewById(R.id.iv_left);
        ivLeft.setVisibility(View.VISIBLE);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus can be null when nothing has focus. That failure, and any
                    // other, is swallowed so that back navigation still happens.
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
                } catch(Exception e) {

                }
                // Goes through onBackPressed, so the activity's own back handling runs instead of
                // the activity being closed directly.
                activity.onBackPressed();
            }
        });
    }

    /**
     * The text replaces both left icons, and the listener goes on the text only.
     */
    public static void setLeftText(Activity activity, String leftText, View.OnClickListener clickListener) {
        ImageButton ibtnLeft = (ImageButton) activity.findViewById(R.id.ibtn_left);
        ImageView ivLeft = (ImageView) activity.findViewById(R.id.iv_left);
        TextView tvLeft = (TextView) activity.findViewById(R.id.tv_left);
        ibtnLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(leftText);
        tvLeft.setOnClickListener(clickListener);
    }

    /**
     * Same as the String variant, with the text read from a string resource.
     */
    public static void setLeftText(Activity activity, int resourceId, View.OnClickListener clickListener) {
        ImageButton ibtnLeft = (ImageButton) activity.findViewById(R.id.ibtn_left);
        ImageView ivLeft = (ImageView) activity.findViewById(R.id.iv_left);
        TextView tvLeft = (TextView) activity.findViewById(R.id.tv_left);
        ibtnLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(resourceId);
        tvLeft.setOnClickListener(clickListener);
    }

    /**
     * The text is always shown; showBack decides whether the left image also appears beside it.
     */
    public static void setLeftTextWithBack(final Activity activity, int resourceId, View.OnClickListener clickListener, boolean showBack) {
        ImageButton ibtnLeft = (ImageButton) activity.findViewById(R.id.ibtn_left);
        ImageView ivLeft = (ImageView) activity.findViewById(R.id.iv_left);
        TextView tvLeft = (TextView) activity.findViewById(R.id.tv_left);
        ibtnLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(resourceId);
        tvLeft.setOnClickListener(clickListener);

        if(showBack){
            ivLeft.setVisibility(View.VISIBLE);
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
                    } catch(Exception e) {

                    }
                    // Unlike bindBackClick, this finishes the activity directly and skips
                    // onBackPressed handling.
                    activity.finish();
                }
            });
        } else{
            // Hidden when showBack is false, and any listener set on the image earlier is left in
            // place.
            ivLeft.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps whatever image the left ImageView already has and only replaces its click listener.
     */
    public static void setLeftIcon(View view,  final View.OnClickListener clickListener){
        ImageButton ibtnLeft = (ImageButton) view.findViewById(R.id.ibtn_left);
        ImageView ivLeft = (ImageView) view.findViewById(R.id.iv_left);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        ibtnLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.GONE);
        ivLeft.setOnClickListener(clickListener);
    }

    /**
     * Same as setLeftIcon, but also sets the image from the drawable resource id.
     */
    public static void setLeftIconResource(View view,int id,  final View.OnClickListener clickListener){
        ImageButton ibtnLeft = (ImageButton) view.findViewById(R.id.ibtn_left);
        ImageView ivLeft = (ImageView) view.findViewById(R.id.iv_left);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        ibtnLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.GONE);
        ivLeft.setImageResource(id);
        ivLeft.setOnClickListener(clickListener);
    }

    /**
     * Activity counterpart of the View-based variant above.
     */
    public static void setLeftIconResource(Activity activity,int id, final View.OnClickListener clickListener){
        ImageButton ibtnLeft = (ImageButton) activity.findViewById(R.id.ibtn_left);
        ImageView ivLeft = (ImageView) activity.findViewById(R.id.iv_left);
        TextView tvLeft = (TextView) activity.findViewById(R.id.tv_left);
        ibtnLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.VISIBLE);
        tvLeft.setVisibility(View.GONE);
        ivLeft.setImageResource(id);
        ivLeft.setOnClickListener(clickListener);
    }

    /**
     * Hides all three left controls; their listeners stay attached.
     */
    public static void hideLeft(Activity activity) {
        ImageButton ibtnLeft = (ImageButton) activity.findViewById(R.id.ibtn_left);
        ImageView ivLeft = (ImageView) activity.findViewById(R.id.iv_left);
        TextView tvLeft = (TextView) activity.findViewById(R.id.tv_left);
        ibtnLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
    }

    public static void hideLeft(View view) {
        ImageButton ibtnLeft = (ImageButton) view.findViewById(R.id.ibtn_left);
        ImageView ivLeft = (ImageView) view.findViewById(R.id.iv_left);
        TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
        ibtnLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
    }

    /**
     * Unlike the View variants, this leaves the chronometer's visibility as it is.
     */
    public static void setMenuTitle(Activity activity, String title) {
        TextView tvMenuTitle = (TextView) activity.findViewById(R.id.tv_menu_title);
        tvMenuTitle.setVisibility(View.VISIBLE);
        tvMenuTitle.setText(title);
    }

    public static void setMenuTitle(Activity activity, int resourceId) {
        TextView tvMenuTitle = (TextView) activity.findViewById(R.id.tv_menu_title);
        tvMenuTitle.setVisibility(View.VISIBLE);
        tvMenuTitle.setText(resourceId);
    }

    public static void setMenuTitle(View view, String title) {
        TextView tvMenuTitle = (TextView) view.findViewById(R.id.tv_menu_title);
        // The chronometer ID comes from a separate library's R class, so the layout must contain
        // that library's view.
        Chronometer chronometer = (Chronometer) view.findViewById(jameson.io.mylibrary.R.id.chronometer);
        tvMenuTitle.setVisibility(View.VISIBLE);
        // The title and chronometer share the centre, and showing one hides the other.
        chronometer.setVisibility(View.GONE);
        tvMenuTitle.setText(title);
    }

    public static void setMenuTitle(View view, int resourceId) {
        TextView tvMenuTitle = (TextView) view.findViewById(R.id.tv_menu_title);
        Chronometer chronometer = (Chronometer) view.findViewById(jameson.io.mylibrary.R.id.chronometer);
        tvMenuTitle.setVisibility(View.VISIBLE);
        chronometer.setVisibility(View.GONE);
        tvMenuTitle.setText(resourceId);
    }

    /**
     * Sets the left and right padding to the same value and keeps the current top and bottom
     * padding. For example, padding 40 on a title with 8 top and 8 bottom gives 40, 8, 40, 8.
     */
    public static void setMenuTitlePadding(Activity activity, int padding) {
        TextView tvMenuTitle = (TextView) activity.findViewById(R.id.tv_menu_title);
        tvMenuTitle.setPadding(padding, tvMenuTitle.getPaddingTop(), padding, tvMenuTitle.getPaddingBottom());
    }

    public static void setMenuTitlePadding(View view, int padding) {
        TextView tvMenuTitle = (TextView) view.findViewById(R.id.tv_menu_title);
        tvMenuTitle.setPadding(padding, tvMenuTitle.getPaddingTop(), padding, tvMenuTitle.getPaddingBottom());
    }

    /**
     * Sets where an over-long title is shortened, passing truncateAt straight to the TextView.
     */
    public static void setMenuTitleEllipsize(Activity activity, android.text.TextUtils.TruncateAt truncateAt){
        TextView tvMenuTitle = (TextView) activity.findViewById(R.id.tv_menu_title);
        tvMenuTitle.setEllipsize(truncateAt);
    }

    public static void setMenuTitleEllipsize(View view, android.text.TextUtils.TruncateAt truncateAt){
        TextView tvMenuTitle = (TextView) view.findViewById(R.id.tv_menu_title);
        tvMenuTitle.setEllipsize(truncateAt);
    }
    /**
     * chron1 is an optional source of the start time. Passing null keeps the title bar
     * chronometer's current base, and the chronometer is started in both cases.
     */
    public static void showChronometer (View view,Chronometer chron1){
        TextView tvMenuTitle = (TextView) view.findViewById(R.id.tv_menu_title);
        Chronometer chronometer = (Chronometer) view.findViewById(jameson.io.mylibrary.R.id.chronometer);
        tvMenuTitle.setVisibility(View.GONE);
        chronometer.setVisibility(View.VISIBLE);
        // continue from the given chronometer's start time, if any
        if(chron1!=null)
        {
            // The base is an elapsed-realtime reference, so copying it makes both chronometers
            // show the same elapsed time instead of restarting from zero.
            chronometer.setBase(chron1.getBase());
        }
        // start only begins ticking; it does not reset the base.
        chronometer.start();
    }

    /**
     * The text replaces both right icons, and the listener goes on the text only.
     */
    public static void setRightText(Activity activity, String rightText, View.OnClickListener clickListener) {
        ImageButton ibtnRight = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView ivRight = (ImageView) activity.findViewById(R.id.iv_right);
        TextView tvRight = (TextView) activity.findViewById(R.id.tv_right);
        ibtnRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(rightText);
        tvRight.setOnClickListener(clickListener);
    }

    public static void setRightText(Activity activity, int resourceId, View.OnClickListener clickListener) {
        ImageButton ibtnRight = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView ivRight = (ImageView) activity.findViewById(R.id.iv_right);
        TextView tvRight = (TextView) activity.findViewById(R.id.tv_right);
        ibtnRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(resourceId);
        tvRight.setOnClickListener(clickListener);
    }

    /**
     * View counterpart of the resource-id variant above.
     */
    public static void setRightText(View view, int resourceId, View.OnClickListener clickListener) {
        ImageButton ibtnRight = (ImageButton) view.findViewById(R.id.ibtn_right);
        ImageView ivRight = (ImageView) view.findViewById(R.id.iv_right);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        ibtnRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(resourceId);
        tvRight.setOnClickListener(clickListener);
    }

    /**
     * Also forces the right text visible and the icons hidden, so calling it alone shows whatever
     * text the right TextView already holds. Only clickability changes, not the listener.
     */
    public static void setRightClickable(Activity activity, boolean isClickable) {
        ImageButton ibtnRight = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView ivRight = (ImageView) activity.findViewById(R.id.iv_right);
        TextView tvRight = (TextView) activity.findViewById(R.id.tv_right);
        ibtnRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setClickable(isClickable);
    }

    /**
     * Unlike the Activity overloads, this also zeroes all padding of the left text.
     */
    public static void setLeftText(View v, String leftText, View.OnClickListener clickListener) {
        ImageButton ibtnLeft = (ImageButton) v.findViewById(R.id.ibtn_left);
        ImageView ivLeft = (ImageView) v.findViewById(R.id.iv_left);
        TextView tvLeft = (TextView) v.findViewById(R.id.tv_left);
        ibtnLeft.setVisibility(View.GONE);
        ivLeft.setVisibility(View.GONE);
        tvLeft.setVisibility(View.VISIBLE);
        tvLeft.setText(leftText);
        tvLeft.setPadding(0, 0, 0, 0);
        tvLeft.setOnClickListener(clickListener);
    }

    public static void init(Activity activity) {
    }



    /**
     * Hide right.
     *
     * @param activity the activity
     */
    public static void hideRight(Activity activity) {
        ImageButton ibtnRight = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView ivRight = (ImageView) activity.findViewById(R.id.iv_right);
        TextView tvRight = (TextView) activity.findViewById(R.id.tv_right);
        // Hides all three right controls. Their listeners stay attached and work again once a
        // setter makes that control visible.
        ibtnRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
    }

    public static void hideRight(View view) {
        ImageButton ibtnRight = (ImageButton) view.findViewById(R.id.ibtn_right);
        ImageView ivRight = (ImageView) view.findViewById(R.id.iv_right);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        ibtnRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
    }

    /**
     * Shows the right image with the given drawable and hides the image button and the text.
     */
    public static void setRightIconResource(Activity activity, int resourceId, View.OnClickListener clickListener) {
        ImageButton ibtnRight = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView ivRight = (ImageView) activity.findViewById(R.id.iv_right);
        TextView tvRight = (TextView) activity.findViewById(R.id.tv_right);
        ibtnRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(resourceId);
        ivRight.setOnClickListener(clickListener);
    }

    public static void setRightIconResource(View view, int resourceId, View.OnClickListener clickListener) {
        ImageButton ibtnRight = (ImageButton) view.findViewById(R.id.ibtn_right);
        ImageView ivRight = (ImageView) view.findViewById(R.id.iv_right);
        TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
        ibtnRight.setVisibility(View.GONE);
        ivRight.setVisibility(View.VISIBLE);
        tvRight.setVisibility(View.GONE);
        ivRight.setImageResource(resourceId);
        ivRight.setOnClickListener(clickListener);
    }

    /**
     * The only setter that uses the right ImageButton. It receives both the image and the
     * listener, while the image view and the text are hidden.
     */
    public static void setRightButtonResource(Activity activity, int resourceId, View.OnClickListener clickListener){
        ImageButton ibtnRight = (ImageButton) activity.findViewById(R.id.ibtn_right);
        ImageView ivRight = (ImageView) activity.findViewById(R.id.iv_right);
        TextView tvRight = (TextView) activity.findViewById(R.id.tv_right);
        ibtnRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.GONE);
        tvRight.setVisibility(View.GONE);
        ibtnRight.setImageResource(resourceId);
        ibtnRight.setOnClickListener(clickListener);
    }
}
