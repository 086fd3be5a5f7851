package com.zaltano.school369.teacher.ui.user;

import android.os.Bundle;

import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.base.BaseFilterSubjectActivity;

/**
 * 试卷收藏
 */
public class CollectPaperActivity extends BaseFilterSubjectActivity {

	/**
	 * Returns no fragments while two tab titles are given; tab count comes from the titles.
	 */
	@Override
	protected Class[] getFragmentClasses() {
		return new Class[0];
	}

	@Override
	protected String[] getTabTitles() {
		return new String[]{ResourceUtils.getString(R.string._task),ResourceUtils.getString(R.string._exam)};
	}

	@Override
	protected int[] getTabIcons() {
		return new int[0];
	}

	@Override
	protected Bundle getTabArguments(int position) {
		Bundle bundle = new Bundle();
		// Position 0 gets "h" and every other position, i.e. the second tab, gets "e".
		if (position == 0){
			bundle.putString("useFor", "h");
		}else{
			bundle.putString("useFor", "e");
		}
		return bundle;
	}
}
