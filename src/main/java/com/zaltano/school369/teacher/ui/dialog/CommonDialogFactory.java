/*
 * Static helpers that show the date selector, single-field text editor and address picker dialogs
 * on an activity's fragment manager. Each opens a new transaction, configures a new fragment and
 * shows it under the given tag, or under the shared default tag when none is given. The class
 * extends the common dialog factory, so its inherited helpers can also be called through this
 * name.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.text.TextUtils;

import com.zaltano.acc369common.model.bean.ProvinceInfo;
import com.zaltano.acc369common.ui.base.DialogUtil;
import com.zaltano.acc369common.ui.dialog.DialogFactory;

import java.util.List;

public class CommonDialogFactory extends DialogFactory {
    private static final String TAG = "DialogFactory";

    public static void showDateSelector(Activity activity, AlertDialogFragmentDateSelector.OnDateSelectListener listener, String tag) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        AlertDialogFragmentDateSelector newFragment = AlertDialogFragmentDateSelector.newInstance();
        newFragment.setDateSelectListener(listener);
        newFragment.show(ft, tag);
    }

    public static void showEditText(Activity activity, String title, String hint, int maxLenght,
                                    DialogUtil.SaveCallback listener, String tag) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        AlertDialogFragmentEditText newFragment = AlertDialogFragmentEditText.newInstance();
        // The edit fragment gets the title, hint, length limit and save callback in one call;
        // maxLenght is passed through without checking.
        newFragment.setData(title, hint, maxLenght, listener);
        newFragment.show(ft, tag);
    }

    public static void showAddress(Activity activity, AlertDialogAddress.AddressSelectListener listener, int proviceId, int cityId, List<ProvinceInfo> proviceList, String tag) {

        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Unlike the other two helpers, the address dialog is built with its constructor rather
        // than a newInstance factory; setData hands over the listener, the preselected province
        // and city IDs, and the province list.
        AlertDialogAddress dialog = new AlertDialogAddress();
        dialog.setData(listener, proviceId, cityId, proviceList);
        dialog.show(ft, tag);
    }
}
