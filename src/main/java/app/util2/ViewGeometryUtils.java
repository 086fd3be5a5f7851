/*
 * Computes view geometry: an estimated scroll offset for a list, a view's on-screen rectangle, and
 * the platform status bar height.
 */
package app.util2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.AbsListView;

public class ViewGeometryUtils {

	/**
	 * 估算列表当前的纵向滚动距离
	 */
	public static int getListScrollY(AbsListView listView, int headerHeight) {
		int top = 0;
		if (listView != null) {
			View c = listView.getChildAt(0); // this is the first visible row
			if (c != null) {
				int firstVisiblePosition = listView.getFirstVisiblePosition();
				int headerViews = 0;
				if (firstVisiblePosition >= listView.getChildCount()) {
					headerViews = headerHeight;
				}
				int childTop = c.getTop();
				// Assumes every row has the first visible row's height: position 3, height 100 and
				// top -20 give 20 + 300 = 320, plus headerHeight once firstVisiblePosition reaches
				// getChildCount().
				top = -childTop + (c.getHeight() * firstVisiblePosition)
						+ headerViews;
			}
		}
		return top;
	}

	/**
	 * 获取view对应的窗口的坐标
	 * 
	 * @param containWindowTitle
	 *            是否包含标题栏
	 */
	public static Rect getScreenRect(View v, boolean containWindowTitle) {
		Rect r = new Rect();

		int[] l = new int[2];
		v.getLocationOnScreen(l);
		int statusBarHeight = 0;
		if (containWindowTitle) {
			Rect windowTitle = new Rect();
			v.getWindowVisibleDisplayFrame(windowTitle);
			// The top of the visible display frame is taken as the status bar height and
			// subtracted from both vertical edges.
			statusBarHeight = windowTitle.top;
		}
		r.set(l[0], l[1] - statusBarHeight, l[0] + v.getWidth(), l[1]
				- statusBarHeight + v.getHeight());
		return r;
	}

	public static Rect getScreenRect(final View v) {
		return getScreenRect(v, true);
	}
	
	public  int getStatusBarHeight(Context context) {  
        // Returns 0 when the platform defines no status_bar_height dimension.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");  
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;  
   }  
}
