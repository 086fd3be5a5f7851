/*
 * A custom top bar whose title can open a choice menu. The two-argument constructor loads the
 * arrow animations and inflates topbar_choice; after that, setters switch the left and right slots
 * between icon and text. A MenuPopupProvider given through setMenuPopup is shown below the bar
 * when the title is tapped. A DataSetObserver on its adapter enables the arrow icon and the title
 * tap only while the adapter holds at least two items. The arrow is rotated up when the menu
 * opens; rotating it back down is left to the caller.
 */
package com.zaltano.acc369common.ui.bar.topbarChoice;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.MenuPopupProvider;

public class TopbarChoice extends FrameLayout {

    private static final String TAG = "TopChoice";
    protected Context context;

    private ImageView leftIcon;                   //左图标
    private ImageView rightIcon;                  //右图标
    private TextView titleView;                   //标题
    private TextView rightTextView;               //右文字
    private ImageView choiceIcon;                 //title图标

    private LinearLayout leftLayout;
    private LinearLayout rightLayout;
    private LinearLayout topLayout;
    private LinearLayout titleLayout;

    private Animation arrowUpAnimation;           //箭头向上动画
    private Animation arrowDownAnimation;           //箭头向下动画

    private MenuPopupProvider menuPopup;         //菜单pop
    private BaseAdapter popupAdapter;            //菜单adapter，用于判断

    // 此构造不初始化视图
    public TopbarChoice(Context context) {
        // super gets a null AttributeSet, and neither initContext nor initViews runs, so all view
        // fields and animations stay null and the setters would throw on such an instance.
        super(context, null);
    }

    public TopbarChoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
        // The field initialisers for titleClickListener and adapterObserver run before this body,
        // so both are non-null when initViews and setMenuPopup use them.
        initViews();
    }

    protected void initContext(Context context) {
        this.context = context;
        arrowUpAnimation = AnimationUtils.loadAnimation(context, R.anim.arrow_rotate_up);
        arrowDownAnimation = AnimationUtils.loadAnimation(context, R.anim.arrow_rotate_down);
    }

    //init view
    protected void initViews() {
        LayoutInflater.from(context).inflate(R.layout.topbar_choice, this);
        topLayout = (LinearLayout) findViewById(R.id.ll_top);
        titleLayout = (LinearLayout) findViewById(R.id.ll_title);
        leftLayout = (LinearLayout) findViewById(R.id.ll_left);
        leftIcon = (ImageView) findViewById(R.id.iv_left);
        rightLayout = (LinearLayout) findViewById(R.id.ll_right);
        rightIcon = (ImageView) findViewById(R.id.iv_right);
        titleView = (TextView) findViewById(R.id.tv_title);
        rightTextView = (TextView) findViewById(R.id.tv_right);
        choiceIcon = (ImageView) findViewById(R.id.iv_choice_subject);

        titleLayout.setOnClickListener(titleClickListener);
        // This removes the listener set just above, so the title is not tappable until
        // showChoiceIcon runs, either directly or through the adapter observer.
        hideChoiceIcon();
    }

    public void rotateArrowDown() {
        choiceIcon.startAnimation(arrowDownAnimation);
    }

    public void rotateArrowUp() {
        choiceIcon.startAnimation(arrowUpAnimation);
    }

    public void hideChoiceIcon() {
        choiceIcon.setVisibility(View.GONE);
        titleLayout.setOnClickListener(null);
    }

    public void showChoiceIcon() {
        choiceIcon.setVisibility(View.VISIBLE);
        titleLayout.setOnClickListener(titleClickListener);
    }

    public void setMenuPopup(MenuPopupProvider menuPopup) {
        this.menuPopup = menuPopup;
        // The adapter is fetched once, so a later swap inside the provider is not observed.
        // onChanged is called by hand so the icon matches the current item count at once, not only
        // on the next data change. A null adapter leaves the icon as it was. Registering the same
        // observer twice on one adapter makes registerDataSetObserver throw IllegalStateException.
        popupAdapter = this.menuPopup.getAdapter();
        if (popupAdapter != null) {
            popupAdapter.registerDataSetObserver(adapterObserver);
            adapterObserver.onChanged();
        }
    }

    /**
     * Replaces any listener on the whole left layout. No keyboard hiding is done here.
     */
    public void setBackOnclick(final Activity activity) {
        leftLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }

    public void hideLeftButton() {
        leftLayout.setVisibility(View.GONE);
    }

    public void hideRightButton() {
        rightLayout.setVisibility(View.GONE);
    }

    public void setLeftButton(int resId, View.OnClickListener listener) {
        leftLayout.setVisibility(View.VISIBLE);
        leftIcon.setImageResource(resId);
        leftLayout.setOnClickListener(listener);
    }

    /**
     * Icon and text share the right layout, and the listener goes on the layout, so the whole area
     * is the touch target.
     */
    public void setRightIcon(int iconRes, View.OnClickListener listener) {
        rightLayout.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.GONE);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(iconRes);
        rightLayout.setOnClickListener(listener);
    }

    public void setRightText(String text, View.OnClickListener listener) {
        rightLayout.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        rightTextView.setText(text);
        rightLayout.setOnClickListener(listener);
    }

    public void setRightTextRes(int textRes, View.OnClickListener listener) {
        rightLayout.setVisibility(View.VISIBLE);
        rightTextView.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        rightTextView.setText(textRes);
        rightLayout.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitle(int textRes) {
        titleView.setText(textRes);
    }

    /**
     * dimen is in pixels and is applied to both sides. The cast assumes ll_top is a direct child
     * of this FrameLayout, as it is when ll_top is the root of topbar_choice.
     */
    public void setLeftRightMargin(int dimen) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.ll_top);
        LayoutParams lp = (LayoutParams) linearLayout.getLayoutParams();
        lp.leftMargin = lp.rightMargin = dimen;
        linearLayout.setLayoutParams(lp);
    }

    private OnClickListener titleClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Without a popup the tap does nothing. The popup anchors to the whole top layout
            // rather than to the title.
            if (menuPopup != null) {
                menuPopup.show(topLayout);
                rotateArrowUp();
            }
        }
    };

    private DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Example: one item gives a count of 1, so the arrow is hidden and taps are ignored;
            // two or more items show it.
            if (popupAdapter.isEmpty() || popupAdapter.getCount() < 2) {
                hideChoiceIcon();
            } else {
                showChoiceIcon();
            }
        }
    };
}
