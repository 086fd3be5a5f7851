/*
 * A RecyclerView that caps fling speed on each axis before handing the fling to the normal
 * RecyclerView behaviour.
 */
package com.view.jameson.library;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class SpeedRecyclerView extends RecyclerView {
    /**
     * The three constructors only pass through to RecyclerView, so XML inflation and style
     * attributes work as they do for a plain RecyclerView.
     */
    public SpeedRecyclerView(Context context) {
        super(context);
    }
    
    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    
    public SpeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * 速度缩放比率
     */
    private static final float FLING_SCALE = 0.5F;
    /**
     * 最大惯性滑动速度
     */
    private static final int MAX_FLING_VELOCITY = 8000;
    
    /**
     * 用于完成惯性滚动效果
     *
     * @param velocityX X方向速度
     * @param velocityY Y方向速度
     * @return 返回父方法的效果
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Each axis is clamped on its own, so a diagonal fling of (12000, -3000) becomes (8000,
        // -3000).
        int scaleVelocityX = clampFlingVelocity(velocityX);
        int scaleVelocityY = clampFlingVelocity(velocityY);
        return super.fling(scaleVelocityX, scaleVelocityY);
    }
    
    /**
     * 钳制限制的速度区间
     *
     * @param velocity 速度
     * @return 经过最大最小判定后的速度
     */
    private int clampFlingVelocity(int velocity) {
        // Keeps the sign: 9000 becomes 8000 and -9000 becomes -8000, while anything within ±8000,
        // including 0, is returned unchanged.
        velocity = velocity > 0 ? Math.min(velocity, MAX_FLING_VELOCITY)
                                : Math.max(velocity, -MAX_FLING_VELOCITY);
        return velocity;
        
    }
    
}
