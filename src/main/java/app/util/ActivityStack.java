/*
 * Tracks open activities in two process-wide sets, "main" pages and the pages opened beneath them,
 * so callers can close one group or both at once. A single lazily created instance holds both
 * sets. Activities register themselves with the add methods and leave with the remove methods. The
 * finish methods call finish() on every member of a set and then empty it.
 */
package app.util;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

/**
 * Activity栈管理工具
 */

public class ActivityStack {

	/**
	 * Lazily created on the first getInstance call and kept for the life of the process, together
	 * with both sets.
	 */
	private static ActivityStack instance;

	/**
	 * 主页面Activity栈
	 */
	private Set<Activity> mainActivities;

	/**
	 * 主页面之下的Activity栈
	 */
	private Set<Activity> subActivities;

	/**
	 * Both sets are HashSets, so an activity added twice is stored once and finishing order is
	 * unspecified.
	 */
	private ActivityStack() {
		mainActivities = new HashSet<Activity>();
		subActivities = new HashSet<Activity>();
	}

	/**
	 * synchronized so two threads calling this first cannot build two instances with separate
	 * sets.
	 */
	public static synchronized ActivityStack getInstance() {
		if (instance == null) {
			instance = new ActivityStack();
		}
		return instance;
	}

	/**
	 * 添加主页面
	 * 
	 * @param activity
	 */
	public void addMainActivity(Activity activity) {
        mainActivities.add(activity);
	}
	
	/**
	 * 移除主页面
	 * 
	 * @param activity
	 */
	public void removeMainActivity(Activity activity) {
        mainActivities.remove(activity);
	}

	/**
	 * 结束主页面栈所有页面
	 */
	public void finishMainActivities() {
		// Null entries are skipped rather than crashing the loop.
		for (Activity activity : mainActivities) {
			if (activity != null) {
				activity.finish();
			}
		}
		// The set is cleared only after the loop, because removing entries while iterating a
		// HashSet with for-each throws ConcurrentModificationException.
		mainActivities.clear();
	}

	/**
	 * 添加子页面
	 * 
	 * @param activity
	 */
	public void addSubActivity(Activity activity) {
        subActivities.add(activity);
	}

	/**
	 * 移除子页面
	 * 
	 * @param activity
	 */
	public void removeSubActivity(Activity activity) {
        subActivities.remove(activity);
	}

	/**
	 * 结束子页面栈所有页面
	 */
	public void finishSubActivities() {
		for (Activity activity : subActivities) {
			if (activity != null) {
				activity.finish();
			}
		}
		subActivities.clear();
	}
	
	/**
	 * 结束所有页面
	 */
	public void finishAll() {
		// Main pages are finished before sub pages; both sets end up empty.
		finishMainActivities();
		finishSubActivities();
	}

}
