/*
 * Builds the drop-down menu for a paper screen and reports each tap to the caller. The menu offers
 * small, middle and large font choices, plus collect and delete rows that stay hidden. Taps update
 * highlight state held in public fields and send the tapped view id to the caller's Handler. Call
 * the constructor first, then initPopupWindow(), which creates the inner popup that show() and the
 * click handlers use, then show(). The activity passed in must be a BasePaperActivity, because
 * dismissing casts to it.
 */
package com.zaltano.school369.teacher.ui.paper;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaltano.acc369common.ui.paper.BasePaperActivity;
import com.zaltano.school369.teacher.R;

public class PopupWindowPaper extends PopupWindow {
	public static final String TAG = "PopupWindowPaper";
	private Activity mActivity;
	
	/**
	 * The popup that is actually displayed and dismissed; this object's own PopupWindow state is
	 * never shown.
	 */
	private PopupWindow popupWindow ;
	private ImageView ivCollect;
	private TextView tvFontS;
	private TextView tvFontM;
	private TextView tvFontL;
	private TextView tvCollect;
	
	public int mPaperType = 0;
	public int mFontSizeIndex=0; //0:s  1:m  2:l
	public int mCollectFlag = 0; //0：未收藏   1： 已收藏
	
	/**
	 * Receives one Message per tap, with arg1 set to the tapped view id, so the receiver must
	 * compare arg1 against the R.id values used below.
	 */
	public Handler mHandler;
	
	public PopupWindowPaper(Activity activity  ,int paperType, Handler handler){
		mActivity = activity;
		mPaperType = paperType;
		mHandler = handler;
	}
	
	public PopupWindow initPopupWindow() {
		
		// Returns null without building anything when no activity was given, so callers must check
		// the result before use.
		if(mActivity == null){
			return  null;
		}		
        //获取屏幕宽度像素
        int width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        View view = mActivity.getLayoutInflater().inflate(R.layout.popup_window_paper, null, false);
        // Sized to half the screen width and to its content's height; the true flag makes it
        // focusable so it takes key and touch input.
        popupWindow = new PopupWindow(view,
                width/2, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it on Android
        // versions that need one for that.
        popupWindow.setBackgroundDrawable(mActivity.getResources().getDrawable(R.color.transparent));       
        initPopView(view);
        // Every dismissal, whether from an outside touch or from code, also calls
        // hidePopupWindow() on the activity.
        popupWindow.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				popupWindow.dismiss();
				((BasePaperActivity)mActivity).hidePopupWindow();
			}
		});
        return popupWindow;
    }

	
	/**
	 * Dims the whole activity window and anchors the popup just below the parent view.
	 */
	public void show(View parent, int gravity) {
		mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        popupWindow.showAsDropDown(parent);
    }

	private void initPopView(View popView) {
		LinearLayout llCollect = (LinearLayout) popView.findViewById(R.id.ll_collect_item);
		ivCollect = (ImageView)popView.findViewById(R.id.iv_collect); 
		tvCollect = (TextView)popView.findViewById(R.id.tv_collect);
		LinearLayout llDel = (LinearLayout) popView.findViewById(R.id.ll_delete_item);		
		LinearLayout llFontSmall = (LinearLayout) popView.findViewById(R.id.ll_font_s);
		LinearLayout llFontMiddle = (LinearLayout) popView.findViewById(R.id.ll_font_m);
		LinearLayout llFontLarge = (LinearLayout) popView.findViewById(R.id.ll_font_l);
		tvFontS = (TextView)popView.findViewById(R.id.tv_font_s);
		tvFontM = (TextView)popView.findViewById(R.id.tv_font_m);
		tvFontL = (TextView)popView.findViewById(R.id.tv_font_l);
		// The delete and collect rows are hidden but still get the listener, so showing them again
		// needs no other change.
		llDel.setVisibility(View.GONE);
		llCollect.setVisibility(View.GONE);//屏蔽收藏功能
		llCollect.setOnClickListener(popClick);
		llDel.setOnClickListener(popClick);
		llFontSmall.setOnClickListener(popClick);
		llFontMiddle.setOnClickListener(popClick);
		llFontLarge.setOnClickListener(popClick);	
		
	}


	View.OnClickListener popClick=new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Log.v(TAG, "in popclick... v.id:"+v.getId());
			switch (v.getId()) {
			// Toggles the flag between 0 and 1 and swaps the icon and text color to match.
			case R.id.ll_collect_item:
				if(mCollectFlag == 1){
					mCollectFlag = 0;
		    		ivCollect.setImageResource(R.drawable.icon_collect1);
		    		tvCollect.setTextColor(mActivity.getResources().getColor(R.color.text_color_white));
				}else{
					mCollectFlag = 1;
		    		ivCollect.setImageResource(R.drawable.icon_collect2);				
		    		tvCollect.setTextColor(mActivity.getResources().getColor(R.color.yellow));
				}				
				break;
			case R.id.ll_delete_item:				
		    	// Closes the menu; the dismiss listener then also calls hidePopupWindow().
		    	popupWindow.dismiss();
				((BasePaperActivity)mActivity).hidePopupWindow();
				break;

			// Each font row stores its index (0, 1 or 2), colors its own label blue and resets the
			// other two to white.
			case R.id.ll_font_s:
				mFontSizeIndex = 0;	
	    		tvFontS.setTextColor(mActivity.getResources().getColor(R.color.text_color_blue));
	    		tvFontM.setTextColor(mActivity.getResources().getColor(R.color.text_color_white));
	    		tvFontL.setTextColor(mActivity.getResources().getColor(R.color.text_color_white));
				break;
			case R.id.ll_font_m:
				mFontSizeIndex = 1;
	    		tvFontS.setTextColor(mActivity.getResources().getColor(R.color.text_color_white));
	    		tvFontM.setTextColor(mActivity.getResources().getColor(R.color.text_color_blue));
	    		tvFontL.setTextColor(mActivity.getResources().getColor(R.color.text_color_white));
				break;
			case R.id.ll_font_l:
				mFontSizeIndex = 2;
	    		tvFontS.setTextColor(mActivity.getResources().getColor(R.color.text_color_white));
	    		tvFontM.setTextColor(mActivity.getResources().getColor(R.color.text_color_white));
	    		tvFontL.setTextColor(mActivity.getResources().getColor(R.color.text_color_blue));
				break;
			default:
				break;
			}	
			
			// The message is sent after the switch for every tap, including ids that match no
			// case.
			Message msg = new Message();
			msg.arg1 = v.getId();
			mHandler.sendMessage(msg);
			Log.v(TAG, "in popclick... send message:"+v.getId());
		}
	};	
     

}
