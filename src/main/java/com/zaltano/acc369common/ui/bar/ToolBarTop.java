/*
 * A top bar view with a left slot (icon, text or avatar), a middle title and a right slot (icon or
 * text). Each show method makes its slot's container visible, hides the other widgets in that
 * slot, then sets content and listener, so the latest call decides what the slot displays. The
 * hide methods use INVISIBLE, so a hidden slot still takes up its space in the layout. Views are
 * looked up once at construction and kept in fields.
 */
package com.zaltano.acc369common.ui.bar;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.customview.CircleImageView;

public class ToolBarTop extends LinearLayout {

    private Context context;
    private View rootView;
    private LinearLayout leftContainer;
    private ImageView leftIcon;
    private TextView leftText;
    private CircleImageView leftAvatar;
    private ImageView middleIcon;
    private TextView titleText;
    private LinearLayout rightContainer;
    private ImageView rightIcon;
    private TextView rightText;

    public ToolBarTop(Context context) {
        this(context, null);
    }

    public ToolBarTop(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other constructors chain here; the context is stored before initViews inflates with it.
     */
    public ToolBarTop(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setContext(context);
        initViews();
    }

    private void setContext(Context context) {
        this.context = context;
    }

    private void initViews() {

        // Inflating with this view as root attaches the layout's children to this bar.
        rootView = LayoutInflater.from(context).inflate(R.layout.toolbar_top, this);

        leftContainer = (LinearLayout) rootView.findViewById(R.id.ll_left);
        leftIcon = (ImageView) rootView.findViewById(R.id.iv_left);
        leftText = (TextView) rootView.findViewById(R.id.tv_left);
        leftAvatar = (CircleImageView) rootView.findViewById(R.id.civ_left);

        middleIcon = (ImageView) rootView.findViewById(R.id.iv_middle);
        titleText = (TextView) rootView.findViewById(R.id.tv_middle);

        rightContainer = (LinearLayout) rootView.findViewById(R.id.ll_right);
        rightIcon = (ImageView) rootView.findViewById(R.id.iv_right);
        rightText = (TextView) rootView.findViewById(R.id.tv_right);
    }

    /**
     * Only binds the click; no visibility changes, so the back action works only while leftIcon is
     * visible. The listener keeps a reference to the activity.
     */
    public void setLeftBack(final Activity activity) {
        leftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    /**
     * A null listener leaves any listener set earlier on leftText in place.
     */
    public void showLeftText(String text, final OnClickListener listener) {
        leftContainer.setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.GONE);
        leftAvatar.setVisibility(View.GONE);
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(text);
        if (listener != null) {
            leftText.setOnClickListener(listener);
        }
    }

    /**
     * A null listener keeps any earlier listener on leftText.
     */
    public void showLeftTextResource(int stringId,final OnClickListener listener) {
        leftContainer.setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.GONE);
        leftText.setVisibility(View.VISIBLE);
        leftText.setText(stringId);
        if (listener != null) {
            leftText.setOnClickListener(listener);
        }
    }

    /**
     * Unlike the text variants, the listener is set even when null, which removes an earlier
     * handler on leftIcon.
     */
    public void showLeftIcon(int resource,final OnClickListener listener) {
        leftContainer.setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.VISIBLE);
        leftAvatar.setVisibility(View.GONE);
        leftText.setVisibility(View.GONE);
        leftIcon.setImageResource(resource);
        leftIcon.setOnClickListener(listener);
    }

    /**
     * The resource and the listener go to the avatar that is shown; the icon is hidden here.
     */
    public void showLeftAvatar(int resource,final OnClickListener listener) {
        leftContainer.setVisibility(View.VISIBLE);
        leftIcon.setVisibility(View.GONE);
        leftAvatar.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
        leftAvatar.setImageResource(resource);
        leftAvatar.setOnClickListener(listener);
    }

    /**
     * INVISIBLE keeps the slot's space; the widgets inside keep their own visibility for the next
     * show call.
     */
    public void hideLeftContainer() {
        leftContainer.setVisibility(View.INVISIBLE);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    public void setTitle(int stringId) {
        titleText.setText(stringId);
    }

    /**
     * INVISIBLE keeps the slot's space in the layout.
     */
    public void hideRightContainer() {
        rightContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * A null listener keeps any earlier listener on rightText.
     */
    public void showRightText(String text, final OnClickListener listener) {
        rightContainer.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(text);
        if (listener != null) {
            rightText.setOnClickListener(listener);
        }
    }

    /**
     * A null listener keeps any earlier listener on rightText.
     */
    public void showRightTextResource(int stringId, final OnClickListener listener) {
        rightContainer.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.GONE);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText(stringId);
        if (listener != null) {
            rightText.setOnClickListener(listener);
        }
    }

    /**
     * The listener is set even when null, which removes an earlier handler on rightIcon.
     */
    public void showRightIcon(int resource, final OnClickListener listener) {
        rightContainer.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        rightIcon.setImageResource(resource);
        rightIcon.setOnClickListener(listener);
    }
}
