/*
 * Drives the palette control bar's seven tappable views from two variables, a ControlState and one
 * shared OnClickListener. Each setter stores its value, ORs in a dirty bit, notifies observers of
 * that property and requests a rebind. executeBindings then snapshots and clears the bits under
 * the lock and updates only the views whose inputs changed. The state picks blue or plain icons
 * for the drag and eraser buttons, and the listener is attached to all five buttons and both
 * labels. The static inflate and bind methods check the root tag and construct the binding.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.R;

public class PaletteControlBarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the mask view is found by id, in slot 8. Slots 1 to 7 are reached through their
        // layout tags, which is why the constructor clears those tags after mapping.
        sViewsWithIds.put(R.id.v_paint_mask, 8);
    }
    // views
    public final android.widget.ImageView undoButton;
    public final android.widget.ImageView dragButton;
    public final android.widget.ImageView eraserButton;
    public final android.widget.ImageView redoButton;
    public final android.widget.ImageView clearButton;
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView dragLabel;
    public final android.widget.TextView eraserLabel;
    public final android.view.View paintMask;
    // variables
    private com.zaltano.framework.view.palette.PaletteControlBar.ControlState mState;
    private android.view.View.OnClickListener mClickListener;
    /**
     * Bit meanings follow the flag mapping at the end of the class: 0x1 state, 0x2 listener, 0x4
     * full refresh. The initial -1 marks everything pending.
     */
    private long mDirtyFlags = -1L;

    public PaletteControlBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.undoButton = (android.widget.ImageView) bindings[1];
        this.undoButton.setTag(null);
        this.dragButton = (android.widget.ImageView) bindings[7];
        this.dragButton.setTag(null);
        this.eraserButton = (android.widget.ImageView) bindings[5];
        this.eraserButton.setTag(null);
        this.redoButton = (android.widget.ImageView) bindings[3];
        this.redoButton.setTag(null);
        this.clearButton = (android.widget.ImageView) bindings[6];
        this.clearButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dragLabel = (android.widget.TextView) bindings[2];
        this.dragLabel.setTag(null);
        this.eraserLabel = (android.widget.TextView) bindings[4];
        this.eraserLabel.setTag(null);
        this.paintMask = (android.view.View) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Setting only 0x4, rather than 0x7, is enough. Each update block tests a mask that
            // includes 0x4: 0x5 for the icons and 0x6 for the listeners.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for ids this layout does not declare, so a caller can tell the variable
        // does not belong here. A value of the wrong type fails at the cast with a
        // ClassCastException.
        boolean variableSet = true;
        switch(variableId) {
            // state
            case 19 :
                setState((com.zaltano.framework.view.palette.PaletteControlBar.ControlState) variable);
                break;
            // clickListener
            case 58 :
                setClickListener((android.view.View.OnClickListener) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The icons do not change here. They change on the next executeBindings, because this only
     * stores the value, sets bit 0x1 and asks for a rebind. A null state makes both comparisons
     * false, so both buttons show their plain icons.
     */
    public void setState(com.zaltano.framework.view.palette.PaletteControlBar.ControlState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public com.zaltano.framework.view.palette.PaletteControlBar.ControlState getState() {
        return mState;
    }
    /**
     * Sets bit 0x2. A null listener is passed through unchanged to setOnClickListener on all seven
     * views in the next pass, which clears their click handlers.
     */
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so the rest of the pass works with a single value of
        // each even if a setter replaces a field meanwhile.
        com.zaltano.framework.view.palette.PaletteControlBar.ControlState state = mState;
        android.view.View.OnClickListener clickListener = mClickListener;
        boolean stateDrag = false;
        boolean stateEraser = false;
        android.graphics.drawable.Drawable CompatgetDrawableDragButtonAndroidDrawableIconDragBlueAndroidDrawableIconDrag = null;
        android.graphics.drawable.Drawable CompatgetDrawableEraserButtonAndroidDrawableIconEraserBlueAndroidDrawableIconEraser = null;

        // Example: after setState(DRAG) the flags are 0x1. 0x1 & 0x5 is nonzero, so stateDrag is
        // true and selects icon_drag_blue, while stateEraser is false and selects icon_eraser. 0x1
        // & 0x6 is zero, so the listeners are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // read state == ControlState.DRAG
            stateDrag = (state) == (com.zaltano.framework.view.palette.PaletteControlBar.ControlState.DRAG);
            // read state == ControlState.ERASER
            stateEraser = (state) == (com.zaltano.framework.view.palette.PaletteControlBar.ControlState.ERASER);
            // Bits 0x8 to 0x40 record in the local copy which side of each comparison was taken,
            // matching the flag mapping below.
            if((dirtyFlags & 0x5L) != 0) {
                if(stateDrag) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(stateEraser) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read state == ControlState.DRAG ? @drawable/icon_drag_blue : @drawable/icon_drag
            CompatgetDrawableDragButtonAndroidDrawableIconDragBlueAndroidDrawableIconDrag = ((stateDrag) ? (getDrawableFromResource(dragButton, R.drawable.icon_drag_blue)) : (getDrawableFromResource(dragButton, R.drawable.icon_drag)));
            // read state == ControlState.ERASER ? @drawable/icon_eraser_blue : @drawable/icon_eraser
            CompatgetDrawableEraserButtonAndroidDrawableIconEraserBlueAndroidDrawableIconEraser = ((stateEraser) ? (getDrawableFromResource(eraserButton, R.drawable.icon_eraser_blue)) : (getDrawableFromResource(eraserButton, R.drawable.icon_eraser)));
        }
        // Mask 0x6 covers a listener change (0x2) and a full refresh (0x4). A state-only change
        // skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

            this.undoButton.setOnClickListener(clickListener);
            this.dragButton.setOnClickListener(clickListener);
            this.eraserButton.setOnClickListener(clickListener);
            this.redoButton.setOnClickListener(clickListener);
            this.clearButton.setOnClickListener(clickListener);
            this.dragLabel.setOnClickListener(clickListener);
            this.eraserLabel.setOnClickListener(clickListener);
        }
        // Uses the same 0x5 mask as the block that computed the drawables. Without that match, the
        // still-null locals would be applied and the icons would be wiped.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.dragButton, CompatgetDrawableDragButtonAndroidDrawableIconDragBlueAndroidDrawableIconDrag);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.eraserButton, CompatgetDrawableEraserButtonAndroidDrawableIconEraserBlueAndroidDrawableIconEraser);
        }
    }
    public static PaletteControlBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PaletteControlBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PaletteControlBarBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.view_palette_control_bar, root, attachToRoot, bindingComponent);
    }
    public static PaletteControlBarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PaletteControlBarBinding inflate(LayoutInflater inflater,
        DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.view_palette_control_bar, null, false), bindingComponent);
    }
    public static PaletteControlBarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PaletteControlBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view that is not a view_palette_control_bar root. That includes a null tag,
        // because equals is called on the literal.
        if (!"layout/view_palette_control_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PaletteControlBarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flag 3 (0x8L): state != ControlState.DRAG
        flag 4 (0x10L): state == ControlState.DRAG
        flag 5 (0x20L): state != ControlState.ERASER
        flag 6 (0x40L): state == ControlState.ERASER
    flag mapping end*/
}
