/*
 * Picks a color for each curriculum entry and builds the drawables that paint it. An entry uses
 * its own color string if it has one. Otherwise the position of its teacher class id in a sorted,
 * de-duplicated id list picks an entry of COLORS, cycling when there are more ids than colors, and
 * that choice is written back into the bean. The id list is built from the held bean list at
 * construction and by init, which must run again whenever that list changes.
 */
package app.curriculum;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.MyApplication;
import com.zaltano.acc369common.R;
import com.zaltano.acc369common.model.bean.CurriculumTableBean;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.DensityUtil;
import com.zaltano.framework.view.customview.RoundRectCutDrawable;
import com.zaltano.framework.view.customview.TopRightArcDrawable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class CurriculumColorHelper
{
	private List<CurriculumTableBean> beans;
	/**
	 * TreeSet sorts and removes duplicates, so colors depend on which ids exist rather than on
	 * bean order: ids b, a, b give classIds [a, b].
	 */
	private TreeSet<String> uniqueClassIds = new TreeSet<>();

	public CurriculumColorHelper(List<CurriculumTableBean> beans)
	{
		this.beans = beans;

		init();
	}

	private List<String> classIds = new ArrayList<>();

	public void init()
	{
		classIds.clear();
		uniqueClassIds.clear();
		if (CollectionUtil.isEmpty(beans))
		{
			return;
		}
		for (CurriculumTableBean bean : beans)
		{
			// Entries without a class id add nothing here and later fall back to COLORS[0] unless
			// they carry their own color.
			if (bean.getTeacherClassId() != null)
			{
				uniqueClassIds.add(bean.getTeacherClassId());
			}
		}
		classIds.addAll(uniqueClassIds);
	}

	public Drawable createBackground(CurriculumTableBean curriculumTableBean, boolean needCorner)
	{

		// Color.parseColor throws IllegalArgumentException on a malformed string, including a bad
		// color already stored in the bean.
		int color = Color.parseColor(resolveColorString(curriculumTableBean));
		int bgColor = ContextCompat.getColor(MyApplication.getAppContext(), R.color.bg_color_white);

		if (needCorner)
		{
			return createCardDrawable(color, bgColor);
		}
		else
		{
			float cornerRadius = DensityUtil.dpToPx(MyApplication.getAppContext(), CORNER_RADIUS_DP);
			return new RoundRectCutDrawable(color, cornerRadius, 0);
		}
	}

	public Drawable createPressableBackground()
	{
		StateListDrawable stateListDrawable = new StateListDrawable();
		int[] pressingState = new int[] { android.R.attr.state_pressed };
		int[] defaultState = new int[] {};
		int bgColor = ContextCompat.getColor(MyApplication.getAppContext(), R.color.bg_color_white);
		Drawable pressingDrawable = createCardDrawable(0xffcccccc, bgColor);
		Drawable defaultDrawable = createCardDrawable(0xffdddddd, bgColor);
		// StateListDrawable uses the first state set that matches, and the empty set matches every
		// state, so the pressed entry must be added first.
		stateListDrawable.addState(pressingState, pressingDrawable);
		stateListDrawable.addState(defaultState, defaultDrawable);
		return stateListDrawable;
	}

	public Drawable createCardDrawable(int color, int bgColor)
	{
		Context context = MyApplication.getAppContext();
		float cornerRadius = DensityUtil.dpToPx(context, CORNER_RADIUS_DP);
		int slash = DensityUtil.dpToPx(context, 6);
		Drawable background = new RoundRectCutDrawable(color, cornerRadius, slash);
		Drawable arcDrawable = new TopRightArcDrawable(bgColor, cornerRadius, slash);
		LayerDrawable layerDrawable = new LayerDrawable(new Drawable[] { background, arcDrawable });
		// Insets only the arc layer, by one pixel on its right and bottom edges; the colored layer
		// keeps the full bounds.
		layerDrawable.setLayerInset(1, 0, 0, 1, 1);
		return layerDrawable;
	}

	public int getColor(CurriculumTableBean bean)
	{
		return Color.parseColor(resolveColorString(bean));
	}

	private String resolveColorString(CurriculumTableBean bean)
	{
		String curColor;

		if (bean != null && !TextUtils.isEmpty(bean.getColorString()))
		{
			curColor = bean.getColorString();
		}
		else if (bean != null && !TextUtils.isEmpty(bean.getTeacherClassId())
				&& !CollectionUtil.isEmpty(classIds))
		{
			// The id must be in classIds, because indexOf returns -1 otherwise and -1 % length is
			// still -1, which is not a valid index. With 14 colors, the fifteenth id (index 14)
			// wraps back to COLORS[0].
			int index = classIds.indexOf(bean.getTeacherClassId()) % COLORS.length;
			curColor = COLORS[index];
			// Caching the choice in the bean means the first branch answers every later call for
			// this bean.
			bean.setColorString(curColor);
		}
		else
		{
			curColor = COLORS[0];
		}
		return curColor;
	}

	public static final String[] COLORS = new String[] {
			"#6eecc6", "#d28aee", "#659ce8",
			"#ffe479", "#8ea5c4", "#f9aecd",
			"#fb9d6f", "#f49099", "#9ced99",
			"#faa5ed", "#8288dd", "#b4e1f8",
			"#71dc69", "#c48eae" };

	private static final int CORNER_RADIUS_DP = 3;
}
