/*
 * Static data binding adapters that style views from bound values. attendanceState turns a short
 * lowercase state code into a label and a colored rounded background on a TextView.
 * circlePaintColor fills a CircleImageView with the paint color. circlePaintColorChoose and
 * circlePaintSizeChoose bind the same chosen value to every swatch view, and only the swatch whose
 * view id matches it gets a white border; the others are left transparent. The circle adapters do
 * nothing for a null value, while attendanceState treats null or empty as its default state.
 */
package app.binding;

import android.databinding.BindingAdapter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import com.zaltano.acc369common.R;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.framework.view.customview.CircleImageView;
import com.zaltano.framework.view.palette.MyPaintManager;

/**
 * 数据绑定BindingAdapter（方法需为static）
 */

public class BindingAdapters
{

    /**
     * 绑定考勤状态背景
     */
    @BindingAdapter("attendanceState")
    public static void bindAttendanceState(TextView view, String stateString)
    {
        // Setting a background drawable can replace the view's padding with the drawable's own
        // padding, so the four values are captured before any background change and written back
        // afterwards.
        int leftPadding = view.getPaddingLeft();
        int topPadding = view.getPaddingTop();
        int rightPadding = view.getPaddingRight();
        int bottomPadding = view.getPaddingBottom();

        // Null or empty input gets the same text and blue background as the "at" code and returns
        // early, so the switch never sees null; a switch on a null String would throw
        // NullPointerException.
        if (TextUtils.isEmpty(stateString))
        {
            view.setText(R.string.attendance_at);
            view.setBackgroundResource(R.drawable.shape_rectangle_round_corner_blue);
            view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
            return;
        }

        // The String switch is exact and case-sensitive: "AT" or " at" go to default, which leaves
        // the current text and background as they were and only restores the padding.
        switch (stateString)
        {
            //AT
            case "at":
                view.setText(R.string.attendance_at);
                view.setBackgroundResource(R.drawable.shape_rectangle_round_corner_blue);
                break;

            //LE
            case "le":
                view.setText(R.string.attendance_le);
                view.setBackgroundResource(R.drawable.shape_rectangle_round_corner_orange);
                break;

            //AB
            case "ab":
                view.setBackgroundResource(R.drawable.shape_rectangle_round_corner_red_light);
                view.setText(R.string.attendance_ab);
                view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
                break;

            //LA
            case "la":
                view.setText(R.string.attendance_la);
                view.setBackgroundResource(R.drawable.shape_rectangle_round_corner_yellow);
                break;

            default:
                break;
        }

        // Restores the captured padding after every branch, including default, since each matched
        // case changed the background.
        view.setPadding(leftPadding, topPadding, rightPadding, bottomPadding);
    }

    /**
     * 绑定画笔颜色
     */
    @BindingAdapter("circlePaintColor")
    public static void bindCircleColor(CircleImageView circleView, MyPaintManager.PaintColor color)
    {
        // A null color leaves the current image untouched.
        if (color != null)
        {
            // Reuses the view's existing ColorDrawable so rebinding only recolors it; any other
            // drawable, or none, is replaced by a new ColorDrawable, which keeps the cast below
            // valid.
            Drawable colorDrawable = circleView.getDrawable();
            if (null == colorDrawable || !(colorDrawable instanceof ColorDrawable))
            {
                colorDrawable = new ColorDrawable();
            }

            ((ColorDrawable) colorDrawable).setColor(color.getColor());
            circleView.setImageDrawable(colorDrawable);
        }

    }


    /**
     * 绑定画笔颜色选中状态
     */
    @BindingAdapter("circlePaintColorChoose")
    public static void bindCircleColorChoose(CircleImageView circleView, MyPaintManager.PaintColor color)
    {
        if (color != null)
        {
            // Holds a color resource id, not a color value: it starts as transparent and becomes
            // white only when this view is the swatch for the chosen color, and
            // ResourceUtils.getColor turns it into a color at the end.
            int transparentColor = R.color.transparent;

            // Every swatch is bound to the same chosen color, so in each case the id check decides
            // the border: with COLOR_GREEN chosen, civ_color_green gets white and civ_color_red
            // stays transparent. A color not listed reaches default and stays transparent.
            switch (color)
            {
                case COLOR_RED:
                    if (circleView.getId() == R.id.civ_color_red)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case COLOR_ORANGE:
                    if (circleView.getId() == R.id.civ_color_orange)
                    {
                        transparentColor = R.color.white;
                    }
                    break;

                case COLOR_GREEN:
                    if (circleView.getId() == R.id.civ_color_green)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case COLOR_YELLOW:
                    if (circleView.getId() == R.id.civ_color_yellow)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case COLOR_BLUE:
                    if (circleView.getId() == R.id.civ_color_blue)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case COLOR_LIGHT_BLUE:
                    if (circleView.getId() == R.id.civ_color_light_blue)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case COLOR_PURPLE:
                    if (circleView.getId() == R.id.civ_color_purple)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case COLOR_GREY:
                    if (circleView.getId() == R.id.civ_color_grey)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case COLOR_LIGHT_GREY:
                    if (circleView.getId() == R.id.civ_color_light_grey)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case COLOR_BLACK:
                    if (circleView.getId() == R.id.civ_color_black)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                default:
                    break;
            }

            circleView.setBorderColor(ResourceUtils.getColor(transparentColor));
        }

    }

    /**
     * 绑定画笔尺寸
     */
    @BindingAdapter("circlePaintSizeChoose")
    public static void bindCircleSize(CircleImageView circleView, MyPaintManager.PaintSize size)
    {
        // A null size leaves the border as it was.
        if (size != null)
        {
            int transparentColor = R.color.transparent;

            // Works like the color chooser, but only five sizes have a swatch id here, and any
            // other size reaches default, leaving every swatch transparent. Example: with
            // SIZE_THREE chosen, civ_size_three gets white and civ_size_one stays transparent.
            switch (size)
            {
                case SIZE_ONE:
                    if (circleView.getId() == R.id.civ_size_one)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case SIZE_TWO:
                    if (circleView.getId() == R.id.civ_size_two)
                    {
                        transparentColor = R.color.white;
                    }
                    break;

                case SIZE_THREE:
                    if (circleView.getId() == R.id.civ_size_three)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case SIZE_FIVE:
                    if (circleView.getId() == R.id.civ_size_five)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                case SIZE_NINE:
                    if (circleView.getId() == R.id.civ_size_nine)
                    {
                        transparentColor = R.color.white;
                    }
                    break;
                default:
                    break;
            }

            circleView.setBorderColor(ResourceUtils.getColor(transparentColor));
        }

    }
}
