/*
 * Extends the swipe library's SwipeLayout with a typed listener interface and a shared listener
 * that keeps at most one row open behind a mask view. setSwipeListener adapts the library's
 * callbacks to SwipeActionListener. MaskSwipeListener tracks the row that last opened and calls
 * k() on a previous row when another starts opening or opens. It passes the open row, or null, to
 * the mask's setDragered.
 */
package com.zaltano.framework.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.daimajia.swipe.SwipeLayout;

public class MySwipeLayout extends com.daimajia.swipe.SwipeLayout
{

    public MySwipeLayout(Context context)
    {
        super(context);
    }

    public MySwipeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public MySwipeLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Registers, through super.a, an anonymous SwipeLayout.f_2 whose six methods each forward to
     * the matching SwipeActionListener method. Every callback casts its layout to MySwipeLayout,
     * which throws ClassCastException if any other SwipeLayout is passed.
     */
    public void setSwipeListener(final SwipeActionListener l)
    {
        super.a(new SwipeLayout.f_2()
        {
            @Override
            public void a(SwipeLayout layout)
            {
                l.onStartOpen((MySwipeLayout)layout);
            }

            @Override
            public void b(SwipeLayout layout)
            {
                l.onOpen((MySwipeLayout)layout);
            }

            @Override
            public void c(SwipeLayout layout)
            {
                l.onStartClose((MySwipeLayout)layout);
            }

            @Override
            public void d(SwipeLayout layout)
            {
                l.onClose((MySwipeLayout)layout);
            }

            @Override
            public void a(SwipeLayout layout, int x, int y)
            {
                l.onUpdate((MySwipeLayout)layout, x, y);
            }

            @Override
            public void a(SwipeLayout layout, float xvel, float yvel)
            {
                l.onHandRelease((MySwipeLayout)layout, xvel, yvel);
            }
        });
    }

    public interface SwipeActionListener
    {
        public void onStartOpen(MySwipeLayout layout);

        public void onOpen(MySwipeLayout layout);

        public void onStartClose(MySwipeLayout layout);

        public void onClose(MySwipeLayout layout);

        public void onUpdate(MySwipeLayout layout, int leftOffset, int topOffset);

        public void onHandRelease(MySwipeLayout layout, float xvel, float yvel);
    }

    /**
     * The same instance must be given to every row's setSwipeListener for currentSwipe to span
     * rows; its state is not tied to any one layout.
     */
    public static class MaskSwipeListener implements SwipeActionListener, View.OnClickListener
    {
        private SwipeViewMask maskView;

        private MySwipeLayout currentSwipe;

        /**
         * The mask starts hidden, and clicking it passes null to setDragered.
         */
        public MaskSwipeListener(SwipeViewMask maskView)
        {
            this.maskView = maskView;
            maskView.setVisibility(View.GONE);
            maskView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            maskView.setDragered(null);
        }

        @Override
        public void onStartOpen(MySwipeLayout layout)
        {
            // Only a different row that is already recorded gets k(); the opening row itself is
            // left alone.
            if (currentSwipe != layout && currentSwipe != null)
            {
                currentSwipe.k();
            }
        }

        @Override
        public void onOpen(MySwipeLayout layout)
        {
            if (currentSwipe != layout && currentSwipe != null)
            {
                currentSwipe.k();
            }
            // Recorded after k() runs on the previous row, so the record then names the row that
            // opened last.
            currentSwipe = layout;
            maskView.setDragered(layout);
        }

        @Override
        public void onStartClose(MySwipeLayout layout)
        {
            // Clearing here lets onClose see null and reset the mask; the mask itself is not
            // touched until onClose.
            if (currentSwipe == layout)
            {
                currentSwipe = null;
            }
        }

        @Override
        public void onClose(MySwipeLayout layout)
        {
            // The row may already have been cleared in onStartClose, so a null currentSwipe also
            // clears the mask.
            if (currentSwipe == layout || currentSwipe == null)
            {
                currentSwipe = null;
                maskView.setDragered(null);
            }
        }

        @Override
        public void onUpdate(MySwipeLayout layout, int leftOffset, int topOffset)
        {

        }

        @Override
        public void onHandRelease(MySwipeLayout layout, float xvel, float yvel)
        {

        }
    }
}
