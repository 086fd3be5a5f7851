/*
 * Holds a fixed table from theme number to skin key to Android resource id, built once in the
 * static block: theme 0 gets the day set and theme 1 the night set. Callers pass the current theme
 * and one of the KEY_* strings, or the bare keys "bg", "line" and "font", to getColor, which
 * returns the id to apply. Ids come from two R classes, the common library's and the teacher
 * app's, so each entry names the class that defines it.
 */
package app.skin;

import com.zaltano.acc369common.R;

import java.util.HashMap;
import java.util.Map;

public class SkinResourceMap {

    /** 主背景颜色 */
    public static final String KEY_BG_COLOR_MAIN = "bg_color_main";

    /** 其它组件of高亮背景颜色 */
    public static final String KEY_BG_COLOR_COMPONENT_HIGHLIGHT = "bg_color_component_highlight";

    /** 轻背景颜色 */
    public static final String KEY_BG_COLOR_LIGHT = "bg_color_light";

    /** 列表项背景颜色 */
    public static final String KEY_BG_COLOR_LIST_ITEM = "bg_color_list_item";

    /** 选中列表项背景颜色 */
    public static final String KEY_BG_COLOR_CHOOSE_ITEM = "bg_color_choose_item";

    /** 左边按钮 */
    public static final String KEY_BG_XML_LEFT_BTN = "bg_xml_left_btn";
    public static final String KEY_BG_XML_LEFT_BTN_GREEN = "bg_xml_left_btn_green";
    /** 右边按钮 */
    public static final String KEY_BG_XML_RIGHT_BTN = "bg_xml_right_btn";
    public static final String KEY_BG_XML_RIGHT_BTN_GREEN = "bg_xml_right_btn_green";

    /** 矩形绿色边框 */
    public static final String KEY_BG_XML_RECTANGLE_GREEN_STROKE = "bg_xml_rectangle_green_stroke";
    /** 圆角背景 */
    public static final String KEY_BG_XML_MAIN = "bg_xml_main";

    /** 按钮背景 */
    public static final String KEY_BG_XML_BTN = "bg_xml_btn";

    /** 主题色描边圆角背景 */
    public static final String KEY_BG_XML_STROKE_MAIN = "bg_xml_stroke_main";

    /** 分割线的颜色 */
    public static final String KEY_LINE_COLOR_MAIN = "line_color_main";

    /** 默认文字颜色 */
    public static final String KEY_TEXT_COLOR_MAIN = "text_color_main";

    /** 默认浅色文字颜色 */
    public static final String KEY_TEXT_COLOR_MAIN_LIGHT= "text_color_main_light";

    /** 绿色文字颜色 */
    public static final String KEY_TEXT_COLOR_GREEN = "text_color_green";

    /** 白色文字颜色 */
    public static final String KEY_TEXT_COLOR_WHITE = "text_color_white";

    /** 素材显示更多 */
    public static final String KEY_ICON_SUBPAPER = "icon_subpaper";

    /**
     * The outer key is the theme number; only 0 and 1 are filled, and since the map is private and
     * only read by getColor, the inner maps do not change after the static block.
     */
    private static Map<Integer, HashMap<String, Integer>> skinResourceMaps = new HashMap<Integer, HashMap<String, Integer>>();

    static {
        HashMap<String, Integer> dayMap = new HashMap<String, Integer>();
        // The bare keys "bg", "line" and "font" have no constants; in both themes they resolve to
        // the same ids as KEY_BG_COLOR_LIST_ITEM, KEY_LINE_COLOR_MAIN and KEY_TEXT_COLOR_MAIN
        // respectively.
        dayMap.put("bg", R.color.bg_color_list_item_day);
        dayMap.put("line", com.zaltano.edu369.teacher.R.color.line_main);
        dayMap.put("font", com.zaltano.edu369.teacher.R.color.text_color_main);

        dayMap.put(KEY_BG_COLOR_MAIN, R.color.bg_color_main);
        dayMap.put(KEY_BG_COLOR_COMPONENT_HIGHLIGHT, R.color.bg_color_component_highlight);
        // The light background is white by day and black at night.
        dayMap.put(KEY_BG_COLOR_LIGHT, com.zaltano.edu369.teacher.R.color.white);
        dayMap.put(KEY_BG_COLOR_LIST_ITEM, R.color.bg_color_list_item_day);

        // The KEY_BG_XML_* and KEY_ICON_SUBPAPER entries hold drawable ids rather than colours,
        // yet getColor returns them the same way.
        dayMap.put(KEY_BG_XML_LEFT_BTN, com.zaltano.edu369.teacher.R.drawable.layer_bg_left_button_day);
        dayMap.put(KEY_BG_XML_LEFT_BTN_GREEN, com.zaltano.edu369.teacher.R.drawable.layer_bg_left_button_green_day);

        dayMap.put(KEY_BG_XML_RIGHT_BTN, com.zaltano.edu369.teacher.R.drawable.layer_bg_right_button_day);
        dayMap.put(KEY_BG_XML_RIGHT_BTN_GREEN, com.zaltano.edu369.teacher.R.drawable.layer_bg_right_button_green_day);

        dayMap.put(KEY_BG_XML_RECTANGLE_GREEN_STROKE, R.drawable.shape_rectangle_green_stroke);
        dayMap.put(KEY_BG_XML_MAIN, com.zaltano.edu369.teacher.R.drawable.shape_bg_round_corner_day);
        dayMap.put(KEY_BG_XML_STROKE_MAIN, com.zaltano.edu369.teacher.R.drawable.shape_bg_round_corner_stroke_day);
        dayMap.put(KEY_BG_XML_BTN, R.drawable.shape_button_background_day);
        dayMap.put(KEY_LINE_COLOR_MAIN, com.zaltano.edu369.teacher.R.color.line_main);

        dayMap.put(KEY_TEXT_COLOR_MAIN, com.zaltano.edu369.teacher.R.color.text_color_main);
        dayMap.put(KEY_TEXT_COLOR_MAIN_LIGHT, R.color.text_color_main_light);
        dayMap.put(KEY_TEXT_COLOR_GREEN, com.zaltano.edu369.teacher.R.color.text_color_green);
        dayMap.put(KEY_TEXT_COLOR_WHITE, com.zaltano.edu369.teacher.R.color.white);

        dayMap.put(KEY_ICON_SUBPAPER, com.zaltano.edu369.teacher.R.drawable.ic_show_more);

        // The night map has the same 21 keys as the day map, so any key found under one theme is
        // also found under the other.
        HashMap<String, Integer> nightMap = new HashMap<String, Integer>();
        nightMap.put("bg", R.color.bg_color_list_item_night);
        nightMap.put("line", R.color.line_main_night);
        nightMap.put("font", R.color.text_color_main_night);

        // At night the main background uses the same colour that SkinBackgroundHelper paints for
        // theme 1.
        nightMap.put(KEY_BG_COLOR_MAIN, R.color.bg_color_main_skin_night);
        nightMap.put(KEY_BG_COLOR_COMPONENT_HIGHLIGHT, R.color.bg_color_component_highlight_night);
        nightMap.put(KEY_BG_COLOR_LIGHT, R.color.black);
        nightMap.put(KEY_BG_COLOR_LIST_ITEM, R.color.bg_color_list_item_night);

        nightMap.put(KEY_BG_XML_LEFT_BTN, com.zaltano.edu369.teacher.R.drawable.layer_bg_left_button_night);
        nightMap.put(KEY_BG_XML_LEFT_BTN_GREEN, com.zaltano.edu369.teacher.R.drawable.layer_bg_left_button_green_night);

        nightMap.put(KEY_BG_XML_RIGHT_BTN, com.zaltano.edu369.teacher.R.drawable.layer_bg_right_button_night);
        nightMap.put(KEY_BG_XML_RIGHT_BTN_GREEN, com.zaltano.edu369.teacher.R.drawable.layer_bg_right_button_green_night);

        nightMap.put(KEY_BG_XML_RECTANGLE_GREEN_STROKE, com.zaltano.edu369.teacher.R.drawable.shape_rectangle_green_stroke_night);
        nightMap.put(KEY_BG_XML_MAIN, com.zaltano.edu369.teacher.R.drawable.shape_bg_round_corner_night);
        nightMap.put(KEY_BG_XML_STROKE_MAIN, com.zaltano.edu369.teacher.R.drawable.shape_bg_round_corner_stroke_night);
        nightMap.put(KEY_BG_XML_BTN, com.zaltano.edu369.teacher.R.drawable.shape_button_background_night);
        nightMap.put(KEY_LINE_COLOR_MAIN, R.color.line_main_night);

        nightMap.put(KEY_TEXT_COLOR_MAIN, R.color.text_color_main_night);
        nightMap.put(KEY_TEXT_COLOR_MAIN_LIGHT, R.color.text_color_main_light_night);
        nightMap.put(KEY_TEXT_COLOR_GREEN, R.color.text_color_green_night);
        // At night the "white" text key resolves to a grey colour rather than white.
        nightMap.put(KEY_TEXT_COLOR_WHITE, com.zaltano.edu369.teacher.R.color.text_color_grey);

        nightMap.put(KEY_ICON_SUBPAPER, com.zaltano.edu369.teacher.R.drawable.ic_show_more2);

        // These theme numbers match SkinBackgroundHelper, where 1 means night.
        skinResourceMaps.put(0, dayMap);
        skinResourceMaps.put(1, nightMap);
    }

    /**
     * Returns the resource id for key under currentTheme, or 0 when either lookup misses. Example:
     * theme 2, or a key with no entry, makes a get return null; the chained call or the unboxing
     * to int then throws NullPointerException, which is caught and printed, leaving id at 0.
     */
    public static int getColor(int currentTheme, String key) {
        // 0 is never a valid Android resource id, so it marks a failed lookup.
        int id = 0;
        try {
            id = skinResourceMaps.get(currentTheme).get(key);
        } catch(Exception E) {
            E.printStackTrace();
        }
        return id;
    }
}
