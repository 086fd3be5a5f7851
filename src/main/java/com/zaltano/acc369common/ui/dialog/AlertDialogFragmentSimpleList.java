/*
 * DialogFragment that shows a titled list of strings in the YsAlertDialog style. setItems stores
 * the title, the items and the click listener. onCreateDialog reads them when it builds the
 * AlertDialog, so setItems must run before the dialog is created.
 */
package com.zaltano.acc369common.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.zaltano.acc369common.R;

/**
 * 简单列表弹窗
 */
public class AlertDialogFragmentSimpleList extends YsDialogFragment {
    protected Activity activity;
    protected Dialog dialog;
    protected String title;
    protected DialogInterface.OnClickListener clickListener;//监听
    protected String[] items;

    public static AlertDialogFragmentSimpleList newInstance() {
        return new AlertDialogFragmentSimpleList();
    }

    /**
     * 配置弹窗数据
     */
    public void setItems(String title, String[] items, DialogInterface.OnClickListener clickListener) {
        // Only references are stored, so a later change to the array before the dialog is created
        // shows up in it.
        this.title = title;
        this.items = items;
        this.clickListener = clickListener;
    }

    // 使用YsAlertDialog风格创建列表弹窗
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        activity = getActivity();
       // The click listener receives the index into items, and AlertDialog's item list dismisses
       // the dialog after a click.
       dialog = new AlertDialog.Builder(activity, R.style.YsAlertDialog)
                .setTitle(title)
                .setItems(items, clickListener)
                .create();
        return dialog;
    }
}
