/*
 * Wraps a layout that holds a buy text, a description text and an expandable list, and exposes
 * each one and the root as public fields. No value is bound to them, so callers set text, adapters
 * and listeners directly. setVariable rejects every id, and executeBindings only clears the dirty
 * flags. The static factories inflate or check a root view and build the binding, which maps four
 * views and schedules one pass.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;

public class WeakResultBinding extends ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * All three child views are found by id, at slots 1, 2 and 3. Only the root at slot 0 is found
	 * by its tag, and that tag is cleared in the constructor.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.tv_buy, 1);
		sViewsWithIds.put(R.id.tv_study_card_desc, 2);
		sViewsWithIds.put(R.id.elv_weak_list, 3);
	}
	// views
	public final ExpandableListView weakList;
	public final LinearLayout rootLayout;
	public final TextView buyText;
	public final TextView studyCardDescText;
	// variables
	private long mDirtyFlags = -1L;

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Only bit 0x1 is used, since there are no variables.
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// No ids are accepted, and every variable returns false.
		switch (variableId) {
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public WeakResultBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Four slots: root, buy text, description text and the list.
		final Object[] bindings = mapBindings(bindingComponent, root, 4,
				sIncludes, sViewsWithIds);
		this.weakList = (ExpandableListView) bindings[3];
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.buyText = (TextView) bindings[1];
		this.studyCardDescText = (TextView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	public static WeakResultBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil
				.getDefaultComponent());
	}

	public static WeakResultBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		// The layout id comes from the same common R class as the view ids in the static block.
		return (WeakResultBinding) DataBindingUtil
				.inflate(inflater, R.layout.view_weak_result, root,
						attachToRoot, bindingComponent);
	}

	public static WeakResultBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static WeakResultBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(R.layout.view_weak_result,
				null, false), bindingComponent);
	}

	public static WeakResultBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static WeakResultBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Only a root inflated from this layout carries the expected tag, and any other view
		// throws.
		if (!"layout/view_weak_result_0".equals(view
				.getTag())) {
			throw new RuntimeException(
					"view tag isn't correct on view:" + view.getTag());
		}

		return new WeakResultBinding(bindingComponent, view);
	}

}
