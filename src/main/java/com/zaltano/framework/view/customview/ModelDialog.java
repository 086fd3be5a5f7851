/*
 * Builds a centred Dialog from a layout resource, with the window width set to a fixed fraction of
 * the screen width: three quarters in the first constructor, or five sixths (or nine tenths of
 * that) in the second. Height is left to the theme and layout.
 */
package com.zaltano.framework.view.customview;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class ModelDialog extends Dialog {

    public ModelDialog(Activity activity,int layoutRes,int Teme){
        super(activity,Teme);
        // The content view is set before the window attributes are read and changed.
        setContentView(layoutRes);
		/*
		 * super需要在最前面
		 */
        Window dialogWindow=getWindow();
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();
        Display d=activity.getWindowManager().getDefaultDisplay();//获取屏幕尺寸

        // Integer arithmetic: on a 1080 px wide screen the width is 1080*3/4 = 810 px.
        lp.width=(int)(d.getWidth()*3/4);

        //设置窗口的尺寸
        lp.gravity=Gravity.CENTER;
        dialogWindow.setAttributes(lp);//将属性设置给窗口
    }

    //isMax:大的占屏幕宽度的六分之五，小的再取其十分之九
    public ModelDialog(Activity activity,int layoutRes,int Teme,Boolean isMax){
        super(activity,Teme);
        Display d=activity.getWindowManager().getDefaultDisplay();//获取屏幕尺寸
        // On a 1080 px screen maxSize is 900 and minSize 810. isMax is unboxed, so passing null
        // throws NullPointerException.
        int maxSize = d.getWidth()*5/6;
        int minSize = maxSize*9/10;
        int currentSize = 0;

        if (isMax) {
            currentSize = maxSize;
        } else {
            currentSize = minSize;
        }

        setContentView(layoutRes);
		/*
		 * super需要在最前面
		 */
        Window dialogWindow=getWindow();
        WindowManager.LayoutParams lp=dialogWindow.getAttributes();

        lp.width = currentSize;
        //设置窗口的尺寸
        lp.gravity=Gravity.CENTER;
        dialogWindow.setAttributes(lp);//将属性设置给窗口
    }
}
