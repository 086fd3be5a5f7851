/*
 * Shows a banner carousel: each BannerInfoBean becomes a stretched ImageView inside a ViewFlipper,
 * with a matching dot in a row below. A horizontal fling of more than 100 px moves back or forward
 * one banner. The index tag on each flipper child selects which dot turns grey. Automatic flipping
 * is turned off, so banners change only through gestures. setBanners rebuilds the flipper children
 * and both view lists together, which keeps their indices in step.
 */
package com.zaltano.acc369common.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import app.util.ImageUtil;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.BannerInfoBean;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GestureViewFliper extends RelativeLayout implements
        GestureDetector.OnGestureListener {

    /**
     * Index i in both lists matches flipper child i and its tag i.
     */
    protected List<ImageView> bannerViews = new ArrayList<>();
    protected List<ImageView> dotViews = new ArrayList<>();

    protected ViewFlipper flipper;
    protected RelativeLayout advertLayout;
    protected LinearLayout dotContainer;
    private View contentView;
    private Context context;

    private GestureDetector gestureDetector = null;

    public GestureViewFliper(Context context) {
        this(context, null);
    }

    public GestureViewFliper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureViewFliper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
        initView();
    }

    protected void setContext(Context context) {
        this.context = context;
    }

    protected void initView() {
        // Inflating with this as root attaches the layout to this view, so the lookups below
        // search this view's own children.
        contentView = LayoutInflater.from(context).inflate(R.layout.view_op_advert, this);
        advertLayout = (RelativeLayout) contentView.findViewById(R.id.rl_op_advert);
        flipper = (ViewFlipper) contentView.findViewById(R.id.vf_op_advert);
        dotContainer = (LinearLayout) contentView.findViewById(R.id.ll_dot);
        gestureDetector = new GestureDetector(context, this);
        // Touches go to the gesture detector. onDown returns true so the detector keeps receiving
        // the rest of the gesture, which onFling needs.
        this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });
        // Auto start stays off, so the flipper never cycles on its own.
        flipper.setAutoStart(false);
        flipper.setInAnimation(context, R.anim.in_from_right);
        flipper.setOutAnimation(context, R.anim.out_to_left);

    }

    public void setImageViewList(List<BannerInfoBean> infoBeans) {
        setBanners(infoBeans);
    }

    protected void setBanners(List<BannerInfoBean> banners) {
        // When the list is empty, the whole advert area is hidden and any earlier banners are left
        // in place.
        if (CollectionUtil.isEmpty(banners)) {
            advertLayout.setVisibility(View.GONE);
        } else {
            advertLayout.setVisibility(View.VISIBLE);
            // All four collections are cleared, so a second call replaces the banners instead of
            // appending to them.
            flipper.removeAllViews();
            dotContainer.removeAllViews();
            bannerViews.clear();
            dotViews.clear();
            for (int i = 0; i < banners.size(); i++) {
                View v = createBannerView(banners.get(i));
                // showPreviousBanner and showNextBanner read this tag to decide which dot to
                // highlight.
                v.setTag(i);
                flipper.addView(v);

                ImageView view = createDot(i);
                dotContainer.addView(view);
            }
            // This resets the animations to forward, since showPreviousBanner may have left them
            // reversed.
            flipper.setInAnimation(context, R.anim.in_from_right);
            flipper.setOutAnimation(context, R.anim.out_to_left);

        }
    }


    protected View createBannerView(BannerInfoBean banner) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageUtil.loadImage(imageView, banner.imgUrl);
        bannerViews.add(imageView);
        return imageView;
    }

    protected ImageView createDot(int i) {
        ImageView dot = new ImageView(context);
        if (i == 0) {
            dot.setImageResource(R.drawable.shape_circle_grey);
        } else {
            dot.setImageResource(R.drawable.shape_circle_white);
        }
        // Each dot is 10 dp square, converted by DensityUtil. The right margin of 10 is passed to
        // setMargins, which takes raw pixels.
        LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 10), DensityUtil.dip2px(context, 10));
        dotParams.setMargins(0, 0, 10, 0);
        dot.setLayoutParams(dotParams);
        dotViews.add(dot);
        return dot;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        // Only horizontal travel counts, and velocity is ignored. With e1 at x 500, an e2 at 650
        // (+150) shows the previous banner, an e2 at 350 (-150) shows the next, and anything
        // within ±100 returns false.
        if (e2.getX() - e1.getX() > 100) {
            //右侧滑动 显示上一个
            showPreviousBanner();
            return true;
        } else if (e2.getX() - e1.getX() < -100) {
            //左侧滑动 显示下一个
            showNextBanner();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any running flipping is stopped before the event goes to the detector.
        flipper.stopFlipping();
        flipper.setAutoStart(false);
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Reversed animations make the incoming banner slide in from the left. showPrevious wraps
     * around: with three banners, going back from banner 0 shows banner 2, and dot 2 turns grey.
     */
    private void showPreviousBanner() {
        flipper.setInAnimation(context, R.anim.in_from_left);
        flipper.setOutAnimation(context, R.anim.out_to_right);
        flipper.showPrevious();
        // Every flipper child must carry an Integer tag; setBanners sets one on each child it
        // adds.
        int index = (int) flipper.getCurrentView().getTag();
        // Every dot is reset to white, then only the current one is made grey.
        if (dotViews.size() > index) {
            for (int i = 0; i < dotViews.size(); i++) {
                dotViews.get(i).setImageResource(R.drawable.shape_circle_white);
            }
            dotViews.get(index).setImageResource(R.drawable.shape_circle_grey);
        }
    }

    private void showNextBanner() {
        flipper.setInAnimation(context, R.anim.in_from_right);
        flipper.setOutAnimation(context, R.anim.out_to_left);
        flipper.showNext();
        int index = (int) flipper.getCurrentView().getTag();
        if (dotViews.size() > index) {
            for (int i = 0; i < dotViews.size(); i++) {
                dotViews.get(i).setImageResource(R.drawable.shape_circle_white);
            }
            dotViews.get(index).setImageResource(R.drawable.shape_circle_grey);
        }

    }
}
