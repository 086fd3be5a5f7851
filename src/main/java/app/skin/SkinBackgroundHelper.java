/*
 * Paints the root ll_main_layout of an activity or a view with the day or night main background
 * colour, chosen from SkinConfig's current theme.
 */
package app.skin;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.skin.SkinConfig;

public class SkinBackgroundHelper {

	public static void applySkinBackground(Activity activity) {
		// The layout must contain a LinearLayout with id ll_main_layout, or the cast or the
		// setBackgroundResource call fails.
		LinearLayout layout = (LinearLayout) activity
				.findViewById(R.id.ll_main_layout);
		// Theme 1 selects night, any other value selects day.
		if (SkinConfig.getInstance(activity).getTheme() == 1) {
			layout.setBackgroundResource(R.color.bg_color_main_skin_night);
		} else {
			layout.setBackgroundResource(R.color.bg_color_main_skin_day);
		}
	}

	public static void applySkinBackground(View view) {
		LinearLayout layout = (LinearLayout) view
				.findViewById(R.id.ll_main_layout);
		if (SkinConfig.getInstance(view.getContext()).getTheme() == 1) {
			layout.setBackgroundResource(R.color.bg_color_main_skin_night);
		} else {
			layout.setBackgroundResource(R.color.bg_color_main_skin_day);
		}
	}

}
