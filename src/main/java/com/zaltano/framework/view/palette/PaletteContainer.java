/*
 * Composes the drawing screen from one inflated layout that holds a scalable container, a control
 * bar and the drawing view. init inflates that layout and hands the container to the bar, which
 * sets the starting pen. If the contentId attribute names a layout, that layout is inflated and
 * placed first among the drawing view's children, so the view's bitmap strokes are drawn over it.
 * setContentView later swaps that content.
 */
package com.zaltano.framework.view.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.photo.MyControlContainer;

/**
 * 多层编辑容器把可缩放容器，画图控制区和画图区封装在一起<br>
 */
public class PaletteContainer extends FrameLayout{

    protected MyControlContainer controlContainer;
    protected PaletteControlBar controlBar;
    protected PaletteView paletteView;
    protected int contentId = -1;
    protected View contentView;

    public PaletteContainer(Context context) {
        this(context, null);
    }

    public PaletteContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaletteContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    protected void init(Context context, AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.PaletteContainer, 0, 0);
        // -1 is the fallback when the attribute is absent and means no content layout is inflated
        // below.
        contentId = a.getResourceId(R.styleable.PaletteContainer_contentId, -1);
        // The casts below need these ids, with these view types, inside view_palette_container.
        View view = LayoutInflater.from(context).inflate(R.layout.view_palette_container, this, true);
        controlContainer = (MyControlContainer) view.findViewById(R.id.rl_container);
        controlContainer.setEnableScale(true);
        controlBar = (PaletteControlBar) view.findViewById(R.id.control_bar);
        paletteView = (PaletteView) view.findViewById(R.id.palette_view);
        // setControlContainer looks up palette_view inside the container, so the drawing view must
        // be a descendant of rl_container. It also applies the starting size and color.
        controlBar.setControlContainer(controlContainer);
        if (contentId != -1) {
            // The container is passed only for layout parameters (attach is false); the view is
            // then added at index 0 of the drawing view.
            contentView = LayoutInflater.from(context).inflate(contentId, controlContainer, false);
            paletteView.addView(contentView, 0);
        }
    }

    public void setControlState(PaletteControlBar.ControlState controlState) {
        controlBar.setState(controlState);
    }

    public void setEnableScale(boolean enableScale){
        controlContainer.setEnableScale(enableScale);
    }
    public MyControlContainer getRlContainer() {
        return controlContainer;
    }

    public PaletteView getPaletteView() {
        return paletteView;
    }

    public PaletteControlBar getControlBar() {
        return controlBar;
    }

    public void setContentView(View contentView) {
        // A null view is ignored. Otherwise every child of the drawing view is removed, not just
        // the earlier content view.
        if (contentView == null || paletteView == null) return;
        //删除原有
        paletteView.removeAllViews();
        this.contentView = contentView;
        paletteView.addView(contentView, 0);

    }

    public View getContentView() {
        return contentView;
    }
}
