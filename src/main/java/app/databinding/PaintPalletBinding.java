/*
 * Drives a paint palette card of ten colour swatches, each inside a FrameLayout, and five size
 * rows, each holding a circle preview. Three setters store the click listener, the chosen
 * PaintColor and the chosen PaintSize; each sets one dirty bit and requests a rebind.
 * executeBindings runs only the groups whose masks meet the bits. A full pass from invalidateAll
 * gives each swatch its fixed colour. A colour change feeds the chosen colour to every swatch and
 * to the five previews, and a size change feeds the chosen size to the previews. The listener goes
 * on fifteen click targets.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.customview.CircleImageView;
import com.zaltano.framework.view.palette.MyPaintManager;

import app.binding.BindingAdapters;

public class PaintPalletBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The three bound values are read only in executeBindings, so a change reaches the views on
     * the next rebind pass; a null value is handed to the adapters as it is.
     */
    private View.OnClickListener mClickListener;
    private MyPaintManager.PaintColor mPaintColor;
    private MyPaintManager.PaintSize mPaintSize;
    private long mDirtyFlags;
    public final CircleImageView colorBlack;
    public final CircleImageView colorBlue;
    public final CircleImageView colorGreen;
    public final CircleImageView colorGrey;
    public final CircleImageView colorLightBlue;
    public final CircleImageView colorLightGrey;
    public final CircleImageView colorOrange;
    public final CircleImageView colorPurple;
    public final CircleImageView colorRed;
    public final CircleImageView colorYellow;
    /**
     * The digits in sizeOption1 to 5 and paletteRow1 to 5 count row position: slots 1 to 10 map
     * rl_size_one, two, three, five and nine in that order, so sizeOption4 holds civ_size_five and
     * sizeOption5 holds civ_size_nine.
     */
    public final CircleImageView sizeOption4;
    public final CircleImageView sizeOption5;
    public final CircleImageView sizeOption1;
    public final CircleImageView sizeOption3;
    public final CircleImageView sizeOption2;
    public final FrameLayout colorBlackLayout;
    public final FrameLayout colorBlueLayout;
    public final FrameLayout colorGreenLayout;
    public final FrameLayout colorGreyLayout;
    public final FrameLayout colorLightBlueLayout;
    public final FrameLayout colorLightGreyLayout;
    public final FrameLayout colorOrangeLayout;
    public final FrameLayout colorPurpleLayout;
    public final FrameLayout colorRedLayout;
    public final FrameLayout colorYellowLayout;
    public final LinearLayout colorOneLayout;
    public final LinearLayout paintSizeLayout;
    /**
     * Private root at slot 0; callers reach it through getRoot().
     */
    private final CardView paletteCard;
    public final RelativeLayout paletteRow4;
    public final RelativeLayout paletteRow5;
    public final RelativeLayout paletteRow1;
    public final RelativeLayout paletteRow3;
    public final RelativeLayout paletteRow2;
    public final View lineView;
    static {
        // These views have no binding expression, so they are found by ID at slots 31–33. Slots
        // 0–30 are the views with expressions. All must stay below the count of 34.
        sViewsWithIds.put(R.id.ll_paint_size, 31);
        sViewsWithIds.put(R.id.view_line, 32);
        sViewsWithIds.put(R.id.ll_color_one, 33);
        // The size rows, size options, swatch layouts and swatches keep their ids too: the popup
        // tells clicks apart by them and the binding adapters mark the chosen one by them.
        sViewsWithIds.put(R.id.rl_size_one, 1);
        sViewsWithIds.put(R.id.civ_size_one, 2);
        sViewsWithIds.put(R.id.rl_size_two, 3);
        sViewsWithIds.put(R.id.civ_size_two, 4);
        sViewsWithIds.put(R.id.rl_size_three, 5);
        sViewsWithIds.put(R.id.civ_size_three, 6);
        sViewsWithIds.put(R.id.rl_size_five, 7);
        sViewsWithIds.put(R.id.civ_size_five, 8);
        sViewsWithIds.put(R.id.rl_size_nine, 9);
        sViewsWithIds.put(R.id.civ_size_nine, 10);
        sViewsWithIds.put(R.id.fl_color_red, 11);
        sViewsWithIds.put(R.id.civ_color_red, 12);
        sViewsWithIds.put(R.id.fl_color_orange, 13);
        sViewsWithIds.put(R.id.civ_color_orange, 14);
        sViewsWithIds.put(R.id.fl_color_green, 15);
        sViewsWithIds.put(R.id.civ_color_green, 16);
        sViewsWithIds.put(R.id.fl_color_yellow, 17);
        sViewsWithIds.put(R.id.civ_color_yellow, 18);
        sViewsWithIds.put(R.id.fl_color_blue, 19);
        sViewsWithIds.put(R.id.civ_color_blue, 20);
        sViewsWithIds.put(R.id.fl_color_light_blue, 21);
        sViewsWithIds.put(R.id.civ_color_light_blue, 22);
        sViewsWithIds.put(R.id.fl_color_purple, 23);
        sViewsWithIds.put(R.id.civ_color_purple, 24);
        sViewsWithIds.put(R.id.fl_color_grey, 25);
        sViewsWithIds.put(R.id.civ_color_grey, 26);
        sViewsWithIds.put(R.id.fl_color_light_grey, 27);
        sViewsWithIds.put(R.id.civ_color_light_grey, 28);
        sViewsWithIds.put(R.id.fl_color_black, 29);
        sViewsWithIds.put(R.id.civ_color_black, 30);
    }

    public PaintPalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Each slot is then cast to its field's type, so a view whose type changes in the layout
        // would fail with ClassCastException here.
        Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.colorBlack = (CircleImageView) bindings[30];
        // Tagged views have their marker tag cleared once found; the views at slots 31 to 33,
        // found by id, are left as they are.
        this.colorBlack.setTag(null);
        this.colorBlue = (CircleImageView) bindings[20];
        this.colorBlue.setTag(null);
        this.colorGreen = (CircleImageView) bindings[16];
        this.colorGreen.setTag(null);
        this.colorGrey = (CircleImageView) bindings[26];
        this.colorGrey.setTag(null);
        this.colorLightBlue = (CircleImageView) bindings[22];
        this.colorLightBlue.setTag(null);
        this.colorLightGrey = (CircleImageView) bindings[28];
        this.colorLightGrey.setTag(null);
        this.colorOrange = (CircleImageView) bindings[14];
        this.colorOrange.setTag(null);
        this.colorPurple = (CircleImageView) bindings[24];
        this.colorPurple.setTag(null);
        this.colorRed = (CircleImageView) bindings[12];
        this.colorRed.setTag(null);
        this.colorYellow = (CircleImageView) bindings[18];
        this.colorYellow.setTag(null);
        this.sizeOption4 = (CircleImageView) bindings[8];
        this.sizeOption4.setTag(null);
        this.sizeOption5 = (CircleImageView) bindings[10];
        this.sizeOption5.setTag(null);
        this.sizeOption1 = (CircleImageView) bindings[2];
        this.sizeOption1.setTag(null);
        this.sizeOption3 = (CircleImageView) bindings[6];
        this.sizeOption3.setTag(null);
        this.sizeOption2 = (CircleImageView) bindings[4];
        this.sizeOption2.setTag(null);
        this.colorBlackLayout = (FrameLayout) bindings[29];
        this.colorBlackLayout.setTag(null);
        this.colorBlueLayout = (FrameLayout) bindings[19];
        this.colorBlueLayout.setTag(null);
        this.colorGreenLayout = (FrameLayout) bindings[15];
        this.colorGreenLayout.setTag(null);
        this.colorGreyLayout = (FrameLayout) bindings[25];
        this.colorGreyLayout.setTag(null);
        this.colorLightBlueLayout = (FrameLayout) bindings[21];
        this.colorLightBlueLayout.setTag(null);
        this.colorLightGreyLayout = (FrameLayout) bindings[27];
        this.colorLightGreyLayout.setTag(null);
        this.colorOrangeLayout = (FrameLayout) bindings[13];
        this.colorOrangeLayout.setTag(null);
        this.colorPurpleLayout = (FrameLayout) bindings[23];
        this.colorPurpleLayout.setTag(null);
        this.colorRedLayout = (FrameLayout) bindings[11];
        this.colorRedLayout.setTag(null);
        this.colorYellowLayout = (FrameLayout) bindings[17];
        this.colorYellowLayout.setTag(null);
        this.colorOneLayout = (LinearLayout) bindings[33];
        this.paintSizeLayout = (LinearLayout) bindings[31];
        this.paletteCard = (CardView) bindings[0];
        this.paletteCard.setTag(null);
        this.paletteRow4 = (RelativeLayout) bindings[7];
        this.paletteRow4.setTag(null);
        this.paletteRow5 = (RelativeLayout) bindings[9];
        this.paletteRow5.setTag(null);
        this.paletteRow1 = (RelativeLayout) bindings[1];
        this.paletteRow1.setTag(null);
        this.paletteRow3 = (RelativeLayout) bindings[5];
        this.paletteRow3.setTag(null);
        this.paletteRow2 = (RelativeLayout) bindings[3];
        this.paletteRow2.setTag(null);
        this.lineView = (View) bindings[32];
        // Stores this binding on the root card, so DataBindingUtil can return it from that view
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The masks 10, 12 and 9 in executeBindings each contain bit 8, so the first pass
            // after this runs every group.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // flag starts true and only the default branch clears it; ids 58, 61 and 62 match the ids
        // the setters pass to notifyPropertyChanged. A value of the wrong type for a known id
        // throws ClassCastException at the cast.
        boolean flag = true;
        switch (variableId) {
            case 58:
                setClickListener((View.OnClickListener) variable);
                break;
            case 61:
                setPaintColor((MyPaintManager.PaintColor) variable);
                break;
            case 62:
                setPaintSize((MyPaintManager.PaintSize) variable);
                break;
            default:
                flag = false;
                break;
        }
        return flag;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        // Only stores the listener; no view receives it until executeBindings runs the mask-9
        // group.
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }

    public View.OnClickListener getClickListener() {
        return this.mClickListener;
    }

    public void setPaintColor(MyPaintManager.PaintColor paintColor) {
        this.mPaintColor = paintColor;
        synchronized (this) {
            // Example: setPaintColor alone leaves the flags at 2; 10 & 2 = 2 runs the colour
            // group, while 8 & 2, 12 & 2 and 9 & 2 are all 0, so nothing else is touched.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public MyPaintManager.PaintColor getPaintColor() {
        return this.mPaintColor;
    }

    public void setPaintSize(MyPaintManager.PaintSize paintSize) {
        this.mPaintSize = paintSize;
        synchronized (this) {
            // Only mask 12 meets bit 4 (12 & 4 = 4), so a size change reaches the five previews
            // and nothing else.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public MyPaintManager.PaintSize getPaintSize() {
        return this.mPaintSize;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // dirty bits: 1 click listener, 2 paint color, 4 paint size, 8 full rebind
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The fields are read after the flags are reset, so a setter racing this pass has its
        // value used now or, with its bit set after the reset, gets another pass.
        View.OnClickListener clickListener = this.mClickListener;
        MyPaintManager.PaintColor paintColor = this.mPaintColor;
        MyPaintManager.PaintSize paintSize = this.mPaintSize;
        // The swatch colours are constants and never depend on mPaintColor, so they are set only
        // on a full pass, before the chosen-colour group below.
        if ((8 & dirtyFlags) != 0) {
            BindingAdapters.bindCircleColor(this.colorBlack, MyPaintManager.PaintColor.COLOR_BLACK);
            BindingAdapters.bindCircleColor(this.colorBlue, MyPaintManager.PaintColor.COLOR_BLUE);
            BindingAdapters.bindCircleColor(this.colorGreen, MyPaintManager.PaintColor.COLOR_GREEN);
            BindingAdapters.bindCircleColor(this.colorGrey, MyPaintManager.PaintColor.COLOR_GREY);
            BindingAdapters.bindCircleColor(this.colorLightBlue, MyPaintManager.PaintColor.COLOR_LIGHT_BLUE);
            BindingAdapters.bindCircleColor(this.colorLightGrey, MyPaintManager.PaintColor.COLOR_LIGHT_GREY);
            BindingAdapters.bindCircleColor(this.colorOrange, MyPaintManager.PaintColor.COLOR_ORANGE);
            BindingAdapters.bindCircleColor(this.colorPurple, MyPaintManager.PaintColor.COLOR_PURPLE);
            BindingAdapters.bindCircleColor(this.colorRed, MyPaintManager.PaintColor.COLOR_RED);
            BindingAdapters.bindCircleColor(this.colorYellow, MyPaintManager.PaintColor.COLOR_YELLOW);
        }
        // Mask 10 is 8 or 2. Every swatch receives the same chosen colour, and the five size
        // previews take it through bindCircleColor, the adapter the swatches use for their fixed
        // colours. On a full pass both swatch adapters run, fixed colour first.
        if ((10 & dirtyFlags) != 0) {
            BindingAdapters.bindCircleColorChoose(this.colorBlack, paintColor);
            BindingAdapters.bindCircleColorChoose(this.colorBlue, paintColor);
            BindingAdapters.bindCircleColorChoose(this.colorGreen, paintColor);
            BindingAdapters.bindCircleColorChoose(this.colorGrey, paintColor);
            BindingAdapters.bindCircleColorChoose(this.colorLightBlue, paintColor);
            BindingAdapters.bindCircleColorChoose(this.colorLightGrey, paintColor);
            BindingAdapters.bindCircleColorChoose(this.colorOrange, paintColor);
            BindingAdapters.bindCircleColorChoose(this.colorPurple, paintColor);
            BindingAdapters.bindCircleColorChoose(this.colorRed, paintColor);
            BindingAdapters.bindCircleColorChoose(this.colorYellow, paintColor);
            BindingAdapters.bindCircleColor(this.sizeOption4, paintColor);
            BindingAdapters.bindCircleColor(this.sizeOption5, paintColor);
            BindingAdapters.bindCircleColor(this.sizeOption1, paintColor);
            BindingAdapters.bindCircleColor(this.sizeOption3, paintColor);
            BindingAdapters.bindCircleColor(this.sizeOption2, paintColor);
        }
        // Mask 12 is 8 or 4; all five previews get the same chosen size, and on a full pass this
        // comes after their colour.
        if ((12 & dirtyFlags) != 0) {
            BindingAdapters.bindCircleSize(this.sizeOption4, paintSize);
            BindingAdapters.bindCircleSize(this.sizeOption5, paintSize);
            BindingAdapters.bindCircleSize(this.sizeOption1, paintSize);
            BindingAdapters.bindCircleSize(this.sizeOption3, paintSize);
            BindingAdapters.bindCircleSize(this.sizeOption2, paintSize);
        }
        // Mask 9 is 8 or 1; the listener goes on the ten swatch layouts and the five size rows,
        // not on the circles inside them, and a null listener removes those already set.
        if ((dirtyFlags & 9) != 0) {
            this.colorBlackLayout.setOnClickListener(clickListener);
            this.colorBlueLayout.setOnClickListener(clickListener);
            this.colorGreenLayout.setOnClickListener(clickListener);
            this.colorGreyLayout.setOnClickListener(clickListener);
            this.colorLightBlueLayout.setOnClickListener(clickListener);
            this.colorLightGreyLayout.setOnClickListener(clickListener);
            this.colorOrangeLayout.setOnClickListener(clickListener);
            this.colorPurpleLayout.setOnClickListener(clickListener);
            this.colorRedLayout.setOnClickListener(clickListener);
            this.colorYellowLayout.setOnClickListener(clickListener);
            this.paletteRow4.setOnClickListener(clickListener);
            this.paletteRow5.setOnClickListener(clickListener);
            this.paletteRow1.setOnClickListener(clickListener);
            this.paletteRow3.setOnClickListener(clickListener);
            this.paletteRow2.setOnClickListener(clickListener);
        }
    }

    public static PaintPalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PaintPalletBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil.inflate, so the card can be attached to root at once when
        // attachToRoot is true.
        return (PaintPalletBinding) DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.view_paint_pallet, root, attachToRoot, bindingComponent);
    }

    public static PaintPalletBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PaintPalletBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the card's layout_ attributes are not resolved against a
        // container; bind then checks the tag.
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.view_paint_pallet, null, false), bindingComponent);
    }

    public static PaintPalletBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PaintPalletBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's root tag is wrapped; any other view throws with the
        // tag it had.
        if ("layout/view_paint_pallet_0".equals(view.getTag())) {
            return new PaintPalletBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
