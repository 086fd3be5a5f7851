/*
 * Toolbar for the drawing screen that switches between painting, erasing and dragging, and offers
 * undo and back. Its current ControlState lives in an observable field that is mirrored into the
 * data binding. Clicks are routed by view id to the registered listeners. The built-in
 * paintListener turns them into state changes, popup display, undo or a back press. setState
 * toggles drawing on the drawing view against dragging on the container. setControlContainer must
 * run before any state, size or color call, because the drawing view and container fields are null
 * until then.
 */
package com.zaltano.framework.view.palette;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.databinding.PaletteControlBarBinding;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.photo.MyControlContainer;

import java.util.ArrayList;
import java.util.List;

public class PaletteControlBar extends FrameLayout implements View.OnClickListener, PopupWindow.OnDismissListener, PalettePopup.PaletteSelectListener{
    protected PaletteControlBarBinding binding;
    protected ImageView backIcon;
    protected ImageView paintIcon;
    protected ImageView undoIcon;
    protected ImageView eraserIcon;
    protected ImageView dragIcon;
    protected View colorIndicator;
    protected TextView indexText;
    protected TextView sizeText;

    protected PalettePopup palettePopup;
    protected MyControlContainer controlContainer;
    protected PaletteView paletteView;

    /**
     * init adds the built-in paintListener first, and addListener appends after it. Listeners are
     * called in registration order.
     */
    protected List<ControlListener> listeners = new ArrayList<>();

    public enum ControlState {
        DRAG, ERASER, PAINT,
    }

    /**
     * Only setState changes this during normal use; the callback registered in init copies every
     * change into the binding.
     */
    public ObservableField<ControlState> state = new ObservableField<>(ControlState.PAINT);

    protected PaintControlListener paintListener = new PaintControlListener() {
        @Override
        public void onBack() {
            Context context = getContext();
            // A back press is forwarded only when the context is an Activity; otherwise the tap
            // does nothing.
            if (context != null && context instanceof Activity){
                ((Activity)context).onBackPressed();
            }
        }

        @Override
        public void onPaint() {
            // A second tap on paint while already painting opens the size and color popup. From
            // drag or eraser, the tap only returns to painting.
            if (state.get() == ControlState.PAINT){
                palettePopup.show(PaletteControlBar.this);
            } else {
                setState(ControlState.PAINT);
            }
        }

        @Override
        public void onEraser() {
            setState(ControlState.ERASER);
        }

        @Override
        public void onUndo() {
            paletteView.undo();
        }

        @Override
        public void onDrag() {
            setState(ControlState.DRAG);
        }
    };
    public PaletteControlBar(Context context) {
        this(context, null);
    }

    public PaletteControlBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaletteControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    protected void init(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_palette_control_bar, this, true);
        // Fields are taken from the binding members as named there. sizeText is the label whose
        // text and color setPaintSize and setPaintColor update.
        backIcon = binding.undoButton;
        paintIcon = binding.redoButton;
        undoIcon = binding.clearButton;
        eraserIcon = binding.eraserButton;
        dragIcon = binding.dragButton;
        indexText = binding.dragLabel;
        sizeText = binding.eraserLabel;
        colorIndicator = binding.paintMask;
        binding.setClickListener(this);
        // Pushes the starting state once, since the callback below only reports later changes.
        binding.setState(state.get());
        state.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.setState(state.get());
            }
        });
        listeners.add(paintListener);

        // The popup reports picks back through onSizeChanged and onColorChanged, and dismissals
        // through onDismiss.
        palettePopup = new PalettePopup(context, this, this);
    }

    public void setControlContainer(MyControlContainer controlContainer) {
        this.controlContainer = controlContainer;
        this.paletteView = (PaletteView) controlContainer.findViewById(R.id.palette_view);

        // These defaults match the popup's initial selection in initView, so the bar and popup
        // agree before any pick.
        setPaintSize(MyPaintManager.PaintSize.SIZE_ONE);
        setPaintColor(MyPaintManager.PaintColor.COLOR_RED);
    }

    public void setPaintColor(MyPaintManager.PaintColor color) {
        paletteView.setPenColor(color);
        colorIndicator.setBackgroundColor(color.getColor());
        sizeText.setTextColor(color.getColor());

    }

    public void setPaintSize(MyPaintManager.PaintSize size) {
        paletteView.setPainSize(size);
        // The label is the dp width as two digits; for example, SIZE_FIVE shows "05".
        String text;
        switch (size) {
            case SIZE_ONE:
                text = "01";
                break;
            case SIZE_TWO:
                text = "02";
                break;
            case SIZE_THREE:
                text = "03";
                break;
            case SIZE_FIVE:
                text = "05";
                break;
            case SIZE_NINE:
                text = "09";
                break;
            // Unreachable with the five current constants.
            default:
                text = "01";
        }
        sizeText.setText(text);

    }

    public void addListener(PaintControlListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back and drag reach every listener, while paint, eraser and undo reach only
        // PaintControlListener implementations, such as paintListener.
        if (id == R.id.iv_back || id == R.id.tv_index) {
            for (ControlListener listener : listeners) {
                listener.onBack();
            }
        } else if (id == R.id.iv_paint) {
            for (ControlListener listener : listeners) {
                if (listener instanceof PaintControlListener) {
                    ((PaintControlListener)listener).onPaint();
                }
            }
        } else if (id == R.id.iv_eraser) {
            for (ControlListener listener : listeners) {
                if (listener instanceof PaintControlListener) {
                    ((PaintControlListener) listener).onEraser();
                }
            }
        } else if (id == R.id.iv_undo) {
            for (ControlListener listener : listeners) {
                if (listener instanceof PaintControlListener) {
                    ((PaintControlListener) listener).onUndo();
                }
            }
        } else if (id == R.id.iv_drag) {
            for (ControlListener listener : listeners) {
                listener.onDrag();
            }
        }

    }

    /**
     * Dismissing the popup has no effect on the bar.
     */
    @Override
    public void onDismiss() {

    }

    @Override
    public void onSizeChanged(MyPaintManager.PaintSize size) {
        setPaintSize(size);
    }

    @Override
    public void onColorChanged(MyPaintManager.PaintColor color) {
        setPaintColor(color);
    }

    public ControlState getState() {
        return state.get();
    }

    /**
     * A null state is ignored. The view changes are applied before the field is set, so binding
     * observers see the new state only after the drawing view has switched. Returning to PAINT
     * restores the popup's color and size, because ERASER replaced the pen color with the eraser.
     * Eraser width comes from MyPaintManager, whatever size is current.
     */
    public void setState(ControlState state) {
        if (state !=  null) {
            switch (state) {
                case DRAG:
                    paletteView.setEnableDraw(false);
                    controlContainer.setEnableDrag(true);
                    break;
                case PAINT:
                    paletteView.setEnableDraw(true);
                    controlContainer.setEnableDrag(false);
                    paletteView.setPenColor(palettePopup.getSelectedColor());
                    paletteView.setPainSize(palettePopup.getSelectedSize());
                    break;
                case ERASER:
                    paletteView.setEnableDraw(true);
                    controlContainer.setEnableDrag(false);
                    paletteView.setPenColor(MyPaintManager.PaintColor.COLOR_ERASER);
                    break;
                default:
                    break;
            }
            this.state.set(state);
        }
    }

    /**
     * Package-private. onBack and onDrag go to every registered listener.
     */
    interface ControlListener {
        void onBack();
        void onDrag();
    }

    interface PaintControlListener extends ControlListener {
        void onPaint();
        void onEraser();
        void onUndo();
    }
}
