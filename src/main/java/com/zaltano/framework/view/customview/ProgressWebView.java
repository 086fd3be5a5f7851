/*
 * WebView that shows its own page-loading progress in a 10 px horizontal ProgressBar added as a
 * child at the top, with zoom controls enabled. The bar is moved with every scroll to stay at the
 * visible top, and an inner WebChromeClient updates and hides it.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.zaltano.acc369common.R;

public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //构建ProgressBar
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);

        //设置布局参数
        AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT, 10, 0, 0);
        // WebView is an AbsoluteLayout, so these params put the bar at x 0, y 0, full width and 10
        // px high.
        progressBar.setLayoutParams(params);

        //设置进度款的样式
        Drawable drawable = context.getResources().getDrawable(R.drawable.layer_progress_bar);
        progressBar.setProgressDrawable(drawable);

        //放入到WEbView中
        addView(progressBar);

        //监听进度的变化
        setWebChromeClient(new ProgressChromeClient());

        //配置WebView属性
        getSettings().setSupportZoom(true);
        getSettings().setBuiltInZoomControls(true);
    }

    //重写此方法是让进度条配合者webview的滚动而移动
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        AbsoluteLayout.LayoutParams layoutParams = (AbsoluteLayout.LayoutParams) progressBar.getLayoutParams();
        // Children scroll with the content, so setting x and y to the scroll offset keeps the bar
        // at the top-left of what is visible.
        layoutParams.x = l;
        layoutParams.y = t;
        progressBar.setLayoutParams(layoutParams);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Inner and non-static so it can reach progressBar. It is installed in the constructor; if
     * another WebChromeClient is set later, it replaces this one and the bar stops updating.
     */
    public class ProgressChromeClient extends WebChromeClient{
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden, and any lower value shows it again, so a new page load
            // brings it back. Values under 5, e.g. 2, are shown as 5.
            if (newProgress == 100) {
                progressBar.setVisibility(GONE);
            } else {
                if (progressBar.getVisibility() == GONE) {
                    progressBar.setVisibility(VISIBLE);
                }
                //进度小于5时至少显示5
                if(newProgress < 5){
                    progressBar.setProgress(5);
                }else{
                    progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
