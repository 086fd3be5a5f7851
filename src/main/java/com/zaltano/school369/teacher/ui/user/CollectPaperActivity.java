package com.zaltano.school369.teacher.ui.user;

import android.os.Bundle;

import com.zaltano.acc369common.model.reqbean.PublishJobBean;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.base.BaseFilterSubjectActivity;
import com.zaltano.school369.teacher.ui.job.PublishJobChooseCollectPaperFragment;

/**
 * 试卷收藏
 */
public class CollectPaperActivity extends BaseFilterSubjectActivity {

	/**
	 * The collected papers of homework and of exams, one tab each.
	 */
	@Override
	protected Class[] getFragmentClasses() {
		return new Class[]{PublishJobChooseCollectPaperFragment.class, PublishJobChooseCollectPaperFragment.class};
	}

	@Override
	protected String[] getTabTitles() {
		return new String[]{ResourceUtils.getString(R.string._task),ResourceUtils.getString(R.string._exam)};
	}

	@Override
	protected int[] getTabIcons() {
		return new int[]{R.drawable.selector_tab, R.drawable.selector_tab};
	}

	@Override
	protected Bundle getTabArguments(int position) {
		Bundle bundle = new Bundle();
		// Position 0 gets "h" and every other position, i.e. the second tab, gets "e"; the
		// fragment reads them from its publish bean, which has no classes here.
		PublishJobBean publishJob = new PublishJobBean();
		publishJob.setUseFor(position == 0 ? "h" : "e");
		bundle.putParcelable("pjb", publishJob);
		return bundle;
	}
}
