/*
 * Popup window for picking pen size and color, built on a base class that supplies the data
 * binding. A click on an option item goes through setSelectedSize or setSelectedColor. Each of
 * those stores the pick, updates the binding and notifies the listener. initView starts the
 * selection at red and the smallest size. PaletteControlBar reads the getters when it returns to
 * painting.
 */
package com.zaltano.framework.view.palette;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import app.databinding.PaintPalletBinding;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.base.BasePopupWindow;
import com.zaltano.framework.util.ResourceUtils;

public class PalettePopup extends BasePopupWindow<PaintPalletBinding> implements View.OnClickListener {
    /**
     * These hold null until initView assigns them, and the getters return whatever is stored.
     */
    protected MyPaintManager.PaintColor paintColor;
    protected MyPaintManager.PaintSize paintSize;
    protected PaletteSelectListener listener;

    /**
     * Package-private; PaletteControlBar implements it to update the pen and its own labels.
     */
    interface PaletteSelectListener {
        void onSizeChanged(MyPaintManager.PaintSize size);
        void onColorChanged(MyPaintManager.PaintColor color);
    }
    public PalettePopup(Context context, PopupWindow.OnDismissListener dismissListener, PaletteSelectListener listener) {
        super(context, dismissListener);
        this.listener = listener;
    }

    @Override
    protected void initPopupWindow() {
        // The final true makes the window focusable. Setting a background together with
        // outside-touchable lets a tap outside the popup dismiss it.
        popupWindow = new PopupWindow(binding.getRoot(),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.YsPopupWindowAnim);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(ResourceUtils.getDrawable(R.color.transparent));
        popupWindow.setOnDismissListener(onDismissListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_paint_pallet;
    }

    @Override
    protected void initView(View v) {
        binding.setClickListener(this);
        paintColor = MyPaintManager.PaintColor.COLOR_RED;
        paintSize = MyPaintManager.PaintSize.SIZE_ONE;
        getBinding().setPaintColor(paintColor);
        getBinding().setPaintSize(paintSize);
    }

    public MyPaintManager.PaintColor getSelectedColor() {
        return paintColor;
    }

    /**
     * There is no equality check, so picking the current color again still notifies the listener.
     * A null listener just skips notification.
     */
    public void setSelectedColor(MyPaintManager.PaintColor color) {
        this.paintColor = color;
        getBinding().setPaintColor(color);
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    public MyPaintManager.PaintSize getSelectedSize() {
        return paintSize;
    }

    /**
     * Same contract as setSelectedColor: it stores the size, updates the binding, then notifies
     * the listener if one is set.
     */
    public void setSelectedSize(MyPaintManager.PaintSize size) {
        this.paintSize = size;
        getBinding().setPaintSize(size);
        if (listener != null) {
            listener.onSizeChanged(size);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Each item id maps to one enum value, and unlisted ids are ignored. The eraser has no
        // item here, since the control bar selects it.
        if (id == R.id.rl_size_one) {
            setSelectedSize(MyPaintManager.PaintSize.SIZE_ONE);
        } else if (id == R.id.rl_size_two) {
            setSelectedSize(MyPaintManager.PaintSize.SIZE_TWO);
        } else if (id == R.id.rl_size_three) {
            setSelectedSize(MyPaintManager.PaintSize.SIZE_THREE);
        } else if (id == R.id.rl_size_five) {
            setSelectedSize(MyPaintManager.PaintSize.SIZE_FIVE);
        } else if (id == R.id.rl_size_nine) {
            setSelectedSize(MyPaintManager.PaintSize.SIZE_NINE);
        } else if (id == R.id.fl_color_red) {
            setSelectedColor(MyPaintManager.PaintColor.COLOR_RED);
        } else if (id == R.id.fl_color_orange) {
            setSelectedColor(MyPaintManager.PaintColor.COLOR_ORANGE);
        } else if (id == R.id.fl_color_green) {
            setSelectedColor(MyPaintManager.PaintColor.COLOR_GREEN);
        } else if (id == R.id.fl_color_yellow) {
            setSelectedColor(MyPaintManager.PaintColor.COLOR_YELLOW);
        } else if (id == R.id.fl_color_blue) {
            setSelectedColor(MyPaintManager.PaintColor.COLOR_BLUE);
        } else if (id == R.id.fl_color_light_blue) {
            setSelectedColor(MyPaintManager.PaintColor.COLOR_LIGHT_BLUE);
        } else if (id == R.id.fl_color_purple) {
            setSelectedColor(MyPaintManager.PaintColor.COLOR_PURPLE);
        } else if (id == R.id.fl_color_grey) {
            setSelectedColor(MyPaintManager.PaintColor.COLOR_GREY);
        } else if (id == R.id.fl_color_light_grey) {
            setSelectedColor(MyPaintManager.PaintColor.COLOR_LIGHT_GREY);
        } else if (id == R.id.fl_color_black) {
            setSelectedColor(MyPaintManager.PaintColor.COLOR_BLACK);
        }
    }

    @Override
    public void show(View v) {
        // The overload with gravity needs API 19. The x offset is the anchor's width minus
        // popupWindow.getWidth(), which reports the width set at construction (WRAP_CONTENT)
        // rather than a measured size.
        if (Build.VERSION.SDK_INT >= 19) {
            popupWindow.showAsDropDown(v, v.getWidth() - popupWindow.getWidth(), 0, Gravity.TOP | Gravity.START);
        } else {
            popupWindow.showAsDropDown(v, v.getWidth() - popupWindow.getWidth(), 0);
        }
    }

    public void setListener(PaletteSelectListener listener) {
        this.listener = listener;
    }
}
