/*
 * Stateless static helpers that configure a top bar already present in an activity or view
 * hierarchy, found by fixed ids such as iv_left, tv_middle and iv_right. Every call looks its
 * widgets up afresh, then sets visibility, content and click listeners. Most helpers come in
 * Activity and View overloads doing the same work on different roots. Only setTopBarBackground
 * checks its lookup for null, so the others need views with their ids in the given hierarchy.
 */
package com.zaltano.acc369common.ui.bar;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;

public class TopBarUtils {

    /**
     * The int goes to setBackgroundResource, so it is read as a resource id; without an fl_topbar
     * view the call does nothing.
     */
    public static void setTopBarBackground(Activity activity,int color) {
        RelativeLayout fl_topbar_bg_layout = (RelativeLayout) activity.findViewById(R.id.fl_topbar);
        if (fl_topbar_bg_layout != null) {
            fl_topbar_bg_layout.setBackgroundResource(color);
        }
    }

    /**
     * Only delegates to bindBackAction.
     */
    public static void setupBackButton(Activity activity) {
        bindBackAction(activity);
    }

    /**
     * Makes iv_left visible and binds back navigation that first tries to hide the keyboard.
     */
    private static void bindBackAction(final Activity activity) {
        ImageView iv_left = (ImageView) activity.findViewById(R.id.iv_left);
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // getCurrentFocus returns null when nothing has focus; that or a missing service
                // throws here, the exception is swallowed, and back navigation still runs.
                try {
                    InputMethodManager imm = (InputMethodManager) activity.getSystemService( activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
                }catch (Exception e){
                    // hiding the keyboard is best effort
                }

                // Runs after the keyboard attempt whether or not that succeeded.
                activity.onBackPressed();
            }
        });
    }


    /**
     * Only shows the icon and binds the listener; tv_left and the icon image are left as they are.
     */
    public static void showLeftIcon(View rootView,OnClickListener l){
        ImageView iv_left = (ImageView) rootView.findViewById(R.id.iv_left);
        iv_left.setVisibility(View.VISIBLE);
        iv_left.setOnClickListener(l);
    }

    /**
     * Shows iv_left with a new image and hides tv_left, so the icon replaces any left text.
     */
    public static void showLeftIconResource(View rootView,int imageResId,OnClickListener l){
        ImageView iv_left = (ImageView) rootView.findViewById(R.id.iv_left);
        TextView tv_left = (TextView) rootView.findViewById(R.id.tv_left);
        iv_left.setVisibility(View.VISIBLE);
        tv_left.setVisibility(View.GONE);
        iv_left.setImageResource(imageResId);

        iv_left.setOnClickListener(l);
    }

    /**
     * Same as the View overload, searching the activity's views.
     */
    public static void showLeftIconResource(Activity rootView,int imageResId,OnClickListener l){
        ImageView iv_left = (ImageView) rootView.findViewById(R.id.iv_left);
        TextView tv_left = (TextView) rootView.findViewById(R.id.tv_left);
        iv_left.setVisibility(View.VISIBLE);
        tv_left.setVisibility(View.GONE);
        iv_left.setImageResource(imageResId);

        iv_left.setOnClickListener(l);
    }


   /**
    * GONE removes both left widgets from the layout.
    */
   public static void hideLeft(Activity rootView){
       ImageView iv_left = (ImageView) rootView.findViewById(R.id.iv_left);
       TextView tv_left = (TextView) rootView.findViewById(R.id.tv_left);
       iv_left.setVisibility(View.GONE);
       tv_left.setVisibility(View.GONE);

    }

   /**
    * Same as the Activity overload for a view hierarchy.
    */
   public static void hideLeft(View rootView){
       ImageView iv_left = (ImageView) rootView.findViewById(R.id.iv_left);
       TextView tv_left = (TextView) rootView.findViewById(R.id.tv_left);
       iv_left.setVisibility(View.GONE);
       tv_left.setVisibility(View.GONE);

    }


    /**
     * Makes tv_middle visible and sets its text.
     */
    public static void showMiddleText(Activity rootView,String text) {

        TextView tv_middle = (TextView) rootView.findViewById(R.id.tv_middle);
        tv_middle.setVisibility(View.VISIBLE);
        tv_middle.setText(text);
    }

    /**
     * Sets tv_middle from a string resource and makes it visible.
     */
    public static void showMiddleTextResource(Activity rootView,int textResId) {

        TextView tv_middle = (TextView) rootView.findViewById(R.id.tv_middle);
        tv_middle.setVisibility(View.VISIBLE);
        tv_middle.setText(textResId);
    }

    /**
     * Unlike the Activity overload, this one also hides the chronometer, so a view with that id
     * must exist under rootView.
     */
    public static void showMiddleTextResource(View rootView,int textResId) {

        TextView tv_middle = (TextView) rootView.findViewById(R.id.tv_middle);
        Chronometer chronometer = (Chronometer) rootView.findViewById(R.id.chronometer);

        tv_middle.setVisibility(View.VISIBLE);
        chronometer.setVisibility(View.GONE);
        tv_middle.setText(textResId);
    }




    /**
     * Swaps the right slot to text; the listener is set even when null, which removes an earlier
     * one.
     */
    public static void showRightText(Activity rootView,String text,OnClickListener l) {
        ImageView iv_right = (ImageView) rootView.findViewById(R.id.iv_right);
        TextView tv_right = (TextView) rootView.findViewById(R.id.tv_right);
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(text);
        tv_right.setOnClickListener(l);
    }

    /**
     * Same as showRightText with a string resource.
     */
    public static void showRightTextResource(Activity rootView,int textResource,OnClickListener l) {
        ImageView iv_right = (ImageView) rootView.findViewById(R.id.iv_right);
        TextView tv_right = (TextView) rootView.findViewById(R.id.tv_right);
        iv_right.setVisibility(View.GONE);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText(textResource);
        tv_right.setOnClickListener(l);
    }

    /**
     * Same as the Activity overload for a view hierarchy.
     */
    public static void showRightTextResource(View rootView,int textResource,OnClickListener l) {
        ImageView iv_right = (ImageView) rootView.findViewById(R.id.iv_right);
        TextView tv_right = (TextView) rootView.findViewById(R.id.tv_right);
        iv_right .setVisibility(View.GONE);
        tv_right .setVisibility(View.VISIBLE);
        tv_right .setText(textResource);
        tv_right .setOnClickListener(l);
    }

   /**
    * GONE removes both right widgets from the layout.
    */
   public static void hideRight(Activity rootView){
       ImageView iv_right = (ImageView) rootView.findViewById(R.id.iv_right);
       TextView tv_right = (TextView) rootView.findViewById(R.id.tv_right);
       iv_right.setVisibility(View.GONE);
       tv_right.setVisibility(View.GONE);

    }

   /**
    * Same as the Activity overload for a view hierarchy.
    */
   public static void hideRight(View rootView){
       ImageView iv_right = (ImageView) rootView.findViewById(R.id.iv_right);
       TextView tv_right = (TextView) rootView.findViewById(R.id.tv_right);
       iv_right.setVisibility(View.GONE);
       tv_right.setVisibility(View.GONE);

    }

    /**
     * Swaps the right slot to an icon; a null listener removes an earlier one.
     */
    public static void showRightIconResource(Activity rootView, int imageResId,OnClickListener l) {
        ImageView iv_right = (ImageView) rootView.findViewById(R.id.iv_right);
        TextView tv_right = (TextView) rootView.findViewById(R.id.tv_right);
        iv_right.setVisibility(View.VISIBLE);
        tv_right.setVisibility(View.GONE);
        iv_right.setImageResource(imageResId);

        iv_right.setOnClickListener(l);
    }

    /**
     * Hides the whole bar by its ll_topbar root, a different id from the fl_topbar used by
     * setTopBarBackground.
     */
    public static void hideTopBar(Activity rootView) {
           LinearLayout root_layout = (LinearLayout) rootView.findViewById(R.id.ll_topbar);
           root_layout.setVisibility(View.GONE);
    }

    /**
     * Same as the Activity overload for a view hierarchy.
     */
    public static void hideTopBar(View rootView) {
        LinearLayout root_layout = (LinearLayout) rootView.findViewById(R.id.ll_topbar);
        root_layout.setVisibility(View.GONE);

    }




}
