/*
 * Static helpers that open the module's dialogs from an Activity. Each public method either passes
 * its arguments to a fuller overload, or builds the dialog fragment, gives it its data, shows it
 * in a new transaction of the activity's fragment manager and returns it so the caller keeps a
 * handle. An empty or null dialogName falls back to TAG, so dialogs opened without a name share
 * one tag.
 */
package com.zaltano.acc369common.ui.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.zaltano.acc369common.model.bean.ResultPlayInfo;
import com.zaltano.acc369common.ui.base.DialogUtil;

import java.util.List;

public class DialogFactory {
    private static final String TAG = "DialogFactory";

    /**
     * Passes true for canceledOnTouchOutside and null for the cancel listener.
     */
    public static DialogFragment showTwoButtonDialog(Activity activity, CharSequence message, String leftText,
                                                     String rightText, DialogUtil.ConfirmListener confirmListener, String dialogName) {
        return showTwoButtonDialog(activity, message, leftText, rightText, true, confirmListener, null, dialogName);
    }

    public static DialogFragment showTwoButtonDialog(Activity activity, CharSequence message, String leftText, String rightText,
                                                     boolean canceledOnTouchOutside, DialogUtil.ConfirmListener confirmListener,
                                                     DialogUtil.CancelListener cancelListener, String dialogName) {

        // For example, a null or empty name becomes "DialogFactory".
        dialogName = TextUtils.isEmpty(dialogName) ? TAG : dialogName;
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();

        // Create and show the dialog.
        AlertDialogFragmentTwoButton dialogFragment = AlertDialogFragmentTwoButton.newInstance();
        // The data is set before show, since the dialog reads it once its view is built.
        dialogFragment.setData(message, leftText, rightText, canceledOnTouchOutside, confirmListener, cancelListener);
        dialogFragment.show(ft, dialogName);
        return dialogFragment;
    }


    /**
     * Resource-id variant; like the String one, it passes no cancel listener.
     */
    public static DialogFragment showTwoButtonDialog(Activity activity, int messageId, int leftTextId, int rightTextId,
                                                     DialogUtil.ConfirmListener confirmListener, String dialogName) {
        return showTwoButtonDialog(activity, messageId, leftTextId, rightTextId, confirmListener, null, dialogName);
    }

    /**
     * Resolves the three string ids with the activity's resources, so each must name a valid
     * string resource, and always passes true for canceledOnTouchOutside.
     */
    public static DialogFragment showTwoButtonDialog(Activity activity, int messageId, int leftTextId, int rightTextId,
                                                     DialogUtil.ConfirmListener confirmListener, DialogUtil.CancelListener cancelListener, String dialogName) {

        String message = activity.getResources().getString(messageId);
        String leftText = activity.getResources().getString(leftTextId);
        String rightText = activity.getResources().getString(rightTextId);
        return showTwoButtonDialog(activity, message, leftText, rightText, true, confirmListener, cancelListener, dialogName);
    }


    /**
     * Both titleId and title are forwarded; which one is shown is up to
     * AlertDialogFragmentTwoButtonTitle.
     */
    public static DialogFragment showTwoButtonTitleDialog(Activity activity, int titleId, String title,
                                                          String content, String leftText, String rightText,
                                                          DialogUtil.ConfirmListener confirmListener, String dialogName) {

        dialogName = TextUtils.isEmpty(dialogName) ? TAG : dialogName;
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();

        // Create and show the dialog.
        AlertDialogFragmentTwoButtonTitle dialogFragment = AlertDialogFragmentTwoButtonTitle.newInstance();
        dialogFragment.setData(titleId, title, content, leftText, rightText, confirmListener);
        dialogFragment.show(ft, dialogName);
        return dialogFragment;
    }

    /**
     * The list dialog gets the title, the items and the click listener in one call.
     */
    public static DialogFragment showSimpleListDialog(Activity activity, String title, String[] items, DialogInterface.OnClickListener onClickListener, String dialogName) {
        dialogName = TextUtils.isEmpty(dialogName) ? TAG : dialogName;
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();

        // Create and show the dialog.
        AlertDialogFragmentSimpleList dialogFragment = AlertDialogFragmentSimpleList.newInstance();
        dialogFragment.setItems(title, items, onClickListener);
        dialogFragment.show(ft, dialogName);
        return dialogFragment;
    }


    /**
     * The publish dialog receives only a listener, with no other data.
     */
    public static DialogFragment showPublishMsgDialog(Activity activity, DialogUtil.PublishListener publishListener, String dialogName) {
        dialogName = TextUtils.isEmpty(dialogName) ? TAG : dialogName;
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        // Create and show the dialog.
        AlertDialogFragmentPublishMsg dialogFragment = AlertDialogFragmentPublishMsg.newInstance();
        dialogFragment.setListener(publishListener);
        dialogFragment.show(ft, dialogName);
        return dialogFragment;
    }

    /**
     * Opens the landscape player dialog without a wake lock.
     */
    public static DialogFragment showVideoPlayerDialog(Activity activity, String title, String url, String dialogName) {
        return showVideoPlayerDialog(activity, title, url, false, dialogName);
    }

    /**
     * setData and setUseWakeLock run before show, because the dialog reads both when it starts.
     */
    public static DialogFragment showVideoPlayerDialog(Activity activity, String title, String url, boolean wakeLock, String dialogName) {
        dialogName = TextUtils.isEmpty(dialogName) ? TAG : dialogName;
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        AlertDialogFragmentVideoPlayer dialogFragment = AlertDialogFragmentVideoPlayer.newInstance();
        dialogFragment.setData(title, url);
        dialogFragment.setUseWakeLock(wakeLock);
        dialogFragment.show(ft, dialogName);
        return dialogFragment;
    }

    /**
     * Opens the UniversalVideoView dialog without a wake lock; playSets may be null or hold one
     * entry, which turns the quality button off.
     */
    public static DialogFragment showVideoDialog(Activity activity, String title, String url, List<ResultPlayInfo.PlaySet> playSets, String dialogName) {
        return showVideoDialog(activity, title, url, playSets, false, dialogName);
    }

    public static DialogFragment showVideoDialog(Activity activity, String title, String url, List<ResultPlayInfo.PlaySet> playSets, boolean wakeLock, String dialogName) {
        dialogName = TextUtils.isEmpty(dialogName) ? TAG : dialogName;
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        AlertDialogFragmentVideo dialogFragment = AlertDialogFragmentVideo.newInstance();
        dialogFragment.setData(title, url, playSets);
        dialogFragment.setUseWakeLock(wakeLock);
        dialogFragment.show(ft, dialogName);
        return dialogFragment;
    }

    /**
     * Audio uses the same video dialog with no play sets, so quality switching is off, and with
     * audioOnly set for the music backdrop. setUseWakeLock is never called, so the field keeps its
     * default false and no wake lock is taken.
     */
    public static DialogFragment showAudioDialog(Activity activity, String title, String url, String dialogName) {

        dialogName = TextUtils.isEmpty(dialogName) ? TAG : dialogName;
        FragmentTransaction ft = activity.getFragmentManager().beginTransaction();
        AlertDialogFragmentVideo dialogFragment = AlertDialogFragmentVideo.newInstance();
        dialogFragment.setData(title, url, null);
        dialogFragment.setAudioOnly(true);
        dialogFragment.show(ft, dialogName);
        return dialogFragment;

    }

}
