/*
 * Builds a full-width, top-anchored dialog that lists child subjects with a caller-supplied
 * adapter and listeners. Although the class extends Dialog, show creates and displays a separate
 * inner Dialog, and dismiss and setSubjectName act on the views of that inner dialog. show must
 * therefore run first. Before that, setSubjectName has no effect. show inflates the page, wires
 * the close and back buttons and the list, and applies skin colours through applySkin. It then
 * sizes the window to the display width and to the display height minus the visible frame's top
 * offset.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.skin.SkinBackgroundHelper;
import app.skin.SkinResourceMap;
import com.zaltano.acc369common.model.bean.AccountBasicChildSubject;
import com.zaltano.acc369common.ui.skin.SkinConfig;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.ChildSubjectAdapter;

import java.util.List;

public class DialogAccountBasicChildSubject extends Dialog {
    public Context context;
    Dialog dialog;
    TextView titleView;
    public TextView subjectNameView;
    
    ChildSubjectAdapter adapter;
    List<AccountBasicChildSubject> subjects;
    View rootView;
    View.OnClickListener clickListener;
    AdapterView.OnItemClickListener itemClickListener;

    FrameLayout topBar;
    LinearLayout subjectNameBg;
    LinearLayout listBg;
    View titleLine;
    View borderLine;
    ListView listView;
    private int skinId;

    public DialogAccountBasicChildSubject(Context context) {
        super(context);
    }

    /**
     * context must be an Activity because it is cast for the inflater, the window manager and the
     * decor view. The returned value is the inner dialog, not this instance.
     */
    public Dialog show(Context context, List<AccountBasicChildSubject> subjects,final ChildSubjectAdapter adapter,View.OnClickListener clickListener, AdapterView.OnItemClickListener onItemClickListener) {
        this.context = context;
        this.subjects = subjects;
        this.clickListener = clickListener;
        this.itemClickListener=onItemClickListener;
        this.adapter=adapter;
        
        rootView = ((Activity) this.context).getLayoutInflater().inflate(R.layout.page_acc_subject, null);
        dialog = new Dialog(this.context, R.style.Theme_dialog);
        dialog.setContentView(rootView, new ViewGroup.LayoutParams(((Activity) this.context).getWindowManager().getDefaultDisplay().getWidth(), WindowManager.LayoutParams.MATCH_PARENT));
        dialog.setContentView(rootView);
        initViews(rootView);
        dialog.show();
        Window mWindow = dialog.getWindow();
        dialog.show();
        
        Rect frame = new Rect();
        ((Activity) this.context).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // frame.top is where the activity's visible area starts, below the status bar.
        int top = frame.top;
        
        Display display = ((Activity) this.context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams layoutParams = mWindow.getAttributes();

        //设置大小
        layoutParams.width = display.getWidth();
        // The height leaves out that top offset, so a 1920 px tall display with a top of 72 gives
        // a 1848 px tall window.
        layoutParams.height = display.getHeight()-top;
        // The attributes are applied, and then the window is anchored to the top so it sits just
        // under the status bar.
        mWindow.setAttributes(layoutParams);
        //设置位置
        mWindow.setGravity(Gravity.TOP);
        return dialog;
    }
    /**
     * Both buttons share one click listener, so the caller tells them apart by view id.
     */
    private void initViews(View dialogView) {
        titleView=(TextView) dialogView.findViewById(R.id.tvSubjectName);
        
        Button btn_close = (Button) dialogView.findViewById(R.id.btn_close);
        ImageView btn_back = (ImageView) dialogView.findViewById(R.id.btn_back);
        listView = (ListView) dialogView.findViewById(R.id.lv_acc_subject);

        btn_close.setOnClickListener(clickListener);
        btn_back.setOnClickListener(clickListener);
        
        topBar = (FrameLayout) dialogView.findViewById(R.id.lt_ex_top_bar);
        subjectNameBg = (LinearLayout) dialogView.findViewById(R.id.tvSubjectName_bgll);
        listBg = (LinearLayout) dialogView.findViewById(R.id.lv_acc_subject_bgll);
        
        titleLine = dialogView.findViewById(R.id.title_line);
        borderLine = dialogView.findViewById(R.id.border_line);
        
        // applySkin runs after every view it recolours has been found, and before the list is
        // populated.
        applySkin();

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);
        adapter.notifyDataSetChanged();
    }

    /**
     * Before show runs, titleView is null and the call does nothing.
     */
    public void setSubjectName(String name){
        if (titleView!=null) {
            titleView.setText(name);
        }
    }
    
    /**
     * dialog隐藏
     */
    @Override
    public void dismiss() {
        dialog.dismiss();
    }
    
    /**
     * 应用换肤属性
     */
    private void applySkin() {
        SkinBackgroundHelper.applySkinBackground(rootView);

        // The theme id from SkinConfig and a colour name are mapped by SkinResourceMap to a colour
        // resource, which is then used as a background.
        skinId = SkinConfig.getInstance(context).getTheme();
        topBar.setBackgroundResource(SkinResourceMap.getColor(skinId,"bg_color_list_item"));
        subjectNameBg.setBackgroundResource(SkinResourceMap.getColor(skinId,"bg_color_list_item"));
        listBg.setBackgroundResource(SkinResourceMap.getColor(skinId,"bg_color_list_item"));
        
        titleLine.setBackgroundResource(SkinResourceMap.getColor(skinId, "line_color_main"));
        borderLine.setBackgroundResource(SkinResourceMap.getColor(skinId, "line_color_main"));
        
        // setDivider needs a Drawable, so the mapped colour resource is resolved and wrapped in a
        // ColorDrawable, with a height of 1 px.
        listView.setDivider(new ColorDrawable(context.getResources().getColor(SkinResourceMap.getColor(skinId,"line_color_main"))));
        listView.setDividerHeight(1);
    }
}
