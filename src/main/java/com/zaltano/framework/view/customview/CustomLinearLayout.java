/*
 * LinearLayout that builds its children from a BaseAdapter instead of recycling them as a ListView
 * does. fillLayout removes all children and adds one adapter view per item in order, recording the
 * item count in childCount. appendItem adds the view for position 0 at index childCount.
 */
package com.zaltano.framework.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zaltano.framework.util.AspLog;

@SuppressLint("NewApi")
public class CustomLinearLayout extends LinearLayout{
	public static String TAG = "CustomLinearLayout";
	
	private BaseAdapter adapter;
	private LayoutInflater inflater;
	
	int childCount;
	
	/**
	 * A null adapter is stored but leaves the current children in place.
	 */
	public void setCustomAdapter(BaseAdapter adapter){
		this.adapter = adapter;
		if(adapter != null){
			fillLayout();
		}
	}
	
	public void fillLayout(){
		// Cleared first so repeated fills do not duplicate children.
		clearViews();
		childCount = adapter.getCount();
		AspLog.log(TAG, "fillLinearLayout: " + childCount);
		for (int i = 0; i < childCount; i++) {
			// convertView and parent are null, so the adapter must build a new view each time
			// without parent layout params.
			View mView = adapter.getView(i, null, null);
			addView(mView, i);
		}
	}
	
	public void appendItem(){
		// childCount is the count saved by the last fillLayout and is not raised here; addView
		// fails if that index exceeds the current child count.
		View mView = adapter.getView(0, null, null);
		addView(mView, childCount);
		adapter.notifyDataSetChanged();
	}
	
	public void clearViews(){
		this.removeAllViews();
	}

	public CustomLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
   
    public CustomLinearLayout(Context context) {
       super(context);
    }
	
}
