/*
 * Full-width dialog that cannot be cancelled, used to pick one leaf account subject from a tree
 * held in BasicDataCacheManager. The subjects list is filled from the cache before the adapter is
 * created on it. Tapping a row stores that subject in selectedSubject and, when it has children,
 * pushes its name onto breadcrumbs; the title shows the breadcrumbs joined by ">". The back icon
 * pops a level and shows an earlier list through the selected subject's parent links, or closes
 * the dialog when no level is left. Confirm accepts only a subject without children and hands its
 * name to the PublishListener.
 */
package com.zaltano.school369.teacher.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import app.cache.BasicDataCacheManager;

import com.zaltano.acc369common.model.bean.AccountBasicChildSubject;
import com.zaltano.acc369common.ui.base.DialogUtil.PublishListener;
import com.zaltano.acc369common.ui.dialog.YsDialogFragment;
import com.zaltano.framework.util.AspLog;
import com.zaltano.framework.view.recyclerview.OnRecyclerItemClickListener;
import com.zaltano.framework.view.recyclerview.RecyclerViewDivider;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RecyclerAdapterEntrySubjectListItem;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import ui.TitleBarHelper;

public class AlertDialogFragmentAccountEntrySubject extends YsDialogFragment {

	private static final String LOG_TAG = "DialogEntrySubject";

	protected Dialog dialog;

	protected Activity activity;

	/**
	 * The list the adapter is built on. loadSubjects clears and refills it in place from the
	 * cache.
	 */
	protected List<AccountBasicChildSubject> subjects = new ArrayList<AccountBasicChildSubject>();

	// RecyclerView
	protected RecyclerView recyclerView;
	protected RecyclerAdapterEntrySubjectListItem adapter;
	protected TextView titleView;

	/**
	 * Set through setup and passed to TitleBarHelper.setMenuTitle as the title.
	 */
	protected int mode;

	/**
	 * Receives the dialog and the chosen leaf name on confirm. setup must supply it before confirm
	 * is tapped.
	 */
	protected PublishListener resultListener;

	/**
	 * Names of the tapped subjects that have children, oldest first. Their count is how many
	 * levels the back icon can step out before it closes the dialog.
	 */
	private LinkedList<String> breadcrumbs = new LinkedList<String>();

	/**
	 * The last tapped row, or null before any tap and after a confirm.
	 */
	private AccountBasicChildSubject selectedSubject = null;

	public static AlertDialogFragmentAccountEntrySubject newInstance() {
		AlertDialogFragmentAccountEntrySubject dialog = new AlertDialogFragmentAccountEntrySubject();
		return dialog;
	}

	/**
	 * Must run before the dialog is shown, because initViews and the confirm action read both
	 * values.
	 */
	public void setup(int mode, PublishListener resultListener) {
		this.mode = mode;
		this.resultListener = resultListener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		activity = getActivity();

		LayoutInflater inflater = activity.getLayoutInflater();
		View container = inflater.inflate(R.layout.dialog_account_entry_subject, null);

		dialog = new Dialog(activity, R.style.Theme_dialog);

		Rect rect = new Rect();
		View view = activity.getWindow().getDecorView(); // 获得DecorView
		// 得到整个窗口矩形区域
		view.getWindowVisibleDisplayFrame(rect);

		dialog.setContentView(container, new ViewGroup.LayoutParams((int) (activity.getWindowManager().getDefaultDisplay().getWidth()), ViewGroup.LayoutParams.FILL_PARENT));

		// refresh fills subjects before initViews creates the adapter on that list, so the first
		// layout already shows the top-level rows.
		refresh();

		initViews(container);

		dialog.show();

		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		dialog.getWindow().setAttributes(params);

		/** 在中间显示 */
		dialog.getWindow().setGravity(Gravity.CENTER);

		/**
		 * 点击空白处都不会退出，除非点击返回按钮和确定按钮，取消按钮
		 */
		dialog.setCanceledOnTouchOutside(false);
		// With both flags off, the dialog closes only through the back icon at the top level or a
		// valid confirm.
		dialog.setCancelable(false);

		return dialog;
	}

	protected void refresh() {
		loadSubjects();
	}

	protected void initViews(View view) {
		titleView = (TextView) view.findViewById(R.id.tv_subject_name);
		recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		adapter = new RecyclerAdapterEntrySubjectListItem(activity, subjects);

		recyclerView.setAdapter(adapter);

		recyclerView.addItemDecoration(new RecyclerViewDivider(activity, LinearLayoutManager.VERTICAL));
		recyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(recyclerView) {

			@Override
			public void onItemClick(RecyclerView.ViewHolder vh, int position) {
				selectedSubject = subjects.get(position);
				// Only a subject with children adds a level. Tapping a leaf just marks it, so
				// tapping several leaves in turn leaves breadcrumbs unchanged.
				if (selectedSubject.children != null && selectedSubject.children.size() > 0) {
					breadcrumbs.addLast(selectedSubject.name);
					AspLog.log(LOG_TAG, "addList size:" + breadcrumbs.size() + " mAccountBasicChildSubjectInfo.name:" + selectedSubject.name);
				}
				AspLog.log(LOG_TAG, "choose subject:" + selectedSubject.name);
				setTitle(buildPath(breadcrumbs));
				adapter.selectItem(position);
			}

			@Override
			public void onItemLongClick(RecyclerView.ViewHolder vh, int position) {
			}
		});

		TitleBarHelper.setLeftIcon(view, clickListener);
		TitleBarHelper.setMenuTitle(view, mode);
		TitleBarHelper.setRightText(view, R.string._sure, clickListener);

		showBreadcrumb();
	}

	protected void showBreadcrumb() {
		setTitle(buildPath(breadcrumbs));
	}

	/**
	 * Joins the names with ">" between them, so ["A", "B", "C"] gives "A>B>C" and ["A"] gives "A".
	 * A null or empty chain gives the fixed top-level label instead.
	 */
	private String buildPath(LinkedList<String> chainOfTitles) {
		String path = "";

		if (chainOfTitles != null && chainOfTitles.size() > 0) {
			for (int i = 0; i < chainOfTitles.size(); i++) {
				if (i == chainOfTitles.size() - 1) {
					path = path + chainOfTitles.get(i);
				} else {
					path = path + chainOfTitles.get(i) + ">";
				}
			}
		} else {
			path = "会计科目";
		}

		return path;
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) { // 返回键
			case R.id.iv_left:
				if (breadcrumbs != null && breadcrumbs.size() > 0) {
					/*
					 * 1. 移除breadcrumbs中的一个值 2. 回退到上一个选项 3. 更新标题
					 */
					breadcrumbs.removeLast();
					// With no level left, the top-level list is reloaded from the cache
					// instead of walking back through parents.
					if (breadcrumbs.size() <= 0) { // 倒数第二个单击加载数据
						// Once the last level is popped, the top-level list is rebuilt in the same
						// list object and the adapter is told to redraw it.
						loadSubjects();
						adapter.notifyDataSetChanged();
					} else if (selectedSubject.children != null && selectedSubject.children.size() > 0) {
						// 单击以进入一个分类，回退到上一个分类
						adapter.setSubjects(selectedSubject.parent.children);
						// A selected subject with children shows its parent's children, which is
						// the list that contains it, and the selection moves up to that parent.
						selectedSubject = selectedSubject.parent;
					} else {
						// 没有进入分类
						adapter.setSubjects(selectedSubject.parent.parent.children);
						// A selected leaf sits one level deeper, so the list two levels up is
						// shown and the selection moves to the grandparent.
						selectedSubject = selectedSubject.parent.parent;
					}
					setTitle(buildPath(breadcrumbs));
				} else {
					breadcrumbs.clear();
					dismiss();
				}
				break;
			case R.id.tv_right: // 确定
				// 必须选择一个底层
				if (selectedSubject != null && (selectedSubject.children == null || selectedSubject.children.size() <= 0)) {
					// Only a leaf is accepted. Breadcrumbs and selection are cleared before the
					// dialog is dismissed, and the listener then gets the leaf's name.
					String title = "";
					try {
						title = selectedSubject.name;
						breadcrumbs.clear();
						selectedSubject = null;
						setTitle(title);
					} catch (Exception e) {

						e.printStackTrace();
					}
					dismiss();
					// The listener is called after dismiss. If reading the name threw, title stays
					// empty and is still passed on.
					resultListener.onPublish(dialog, title);
				} else {
					Toast.makeText(activity, "请选择一个类型", Toast.LENGTH_SHORT).show();
				}
				break;
			}
		}
	};

	private void loadSubjects() {
		List<AccountBasicChildSubject> list = BasicDataCacheManager.getInstance().getAccountEntryList(activity);
		subjects.clear();
		subjects.addAll(list);
	}

	/**
	 * Public and null-checked because it can be called before initViews has found the title view.
	 */
	public void setTitle(String title) {
		if (titleView != null) {
			titleView.setText(title);
		}
	}

}
