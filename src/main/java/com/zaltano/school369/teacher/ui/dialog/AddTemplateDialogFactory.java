/*
 * Shows the add-template dialog fragment on an activity, passing it a proposed name, the template
 * bean, the list of existing template entries and a publish listener through setup before showing
 * it.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.text.TextUtils;

import com.zaltano.acc369common.model.bean.PaperTemplateBean;
import com.zaltano.acc369common.model.bean.TemplateInfo;
import com.zaltano.acc369common.ui.base.DialogUtil;

import java.util.List;

public class AddTemplateDialogFactory {
    private static final String TAG = "DialogAddTemplate";

    public static void show(Activity activity, String templateName, PaperTemplateBean templateBean,
                            List<TemplateInfo> namelist, DialogUtil.PublishListener listener, String tag) {
        tag = TextUtils.isEmpty(tag) ? TAG : tag;
        FragmentManager fm = activity.getFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        AlertDialogFragmentAddTemplate newFragment = AlertDialogFragmentAddTemplate.newInstance();
        // setup is called on the new instance before show, and show(ft, tag) then adds the
        // fragment through the fresh transaction and commits it.
        newFragment.setup(templateName, templateBean, namelist, listener);
        newFragment.show(ft, tag);
    }

}
