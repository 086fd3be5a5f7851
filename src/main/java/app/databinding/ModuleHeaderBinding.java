/*
 * Shows or hides a flipper in a header layout, depending on whether a bound list has items.
 * setItems stores the list, sets a flag and requests a rebind. executeBindings then asks
 * CollectionUtil.isEmpty about the list and sets the flipper to GONE or VISIBLE. The recycler view
 * is only exposed as a field for callers, and no value is bound to it here. The static factories
 * all reach the constructor, which maps three views and invalidates once.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.components.GestureViewFliper;
import com.zaltano.framework.util.CollectionUtil;

import java.util.List;

public class ModuleHeaderBinding extends ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only the recycler view is looked up by id, at slot 2. The root at slot 0 and the flipper
		// at slot 1 are found by their binding tags.
		sViewsWithIds.put(R.id.module_recycler_view, 2);
	}
	// views
	public final GestureViewFliper flipper;
	public final RecyclerView moduleRecyclerView;
	private final RelativeLayout rootLayout;
	// variables
	private List items;
	private long mDirtyFlags = -1L;

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		List items = this.items;
		int itemsVisibility = 0;
		boolean itemsEmpty = false;

		// Either bit 0x1 from setItems or bit 0x2 from invalidateAll re-runs the empty check.
		if ((dirtyFlags & 0x3L) != 0) {

			itemsEmpty = CollectionUtil
					.isEmpty(items);
			if ((dirtyFlags & 0x3L) != 0) {
				if (itemsEmpty) {
					dirtyFlags |= 0x8L;
				} else {
					dirtyFlags |= 0x4L;
				}
			}

			// the flipper is hidden while there are no items
			itemsVisibility = ((itemsEmpty) ? (View.GONE)
					: (View.VISIBLE));

		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.flipper.setVisibility(itemsVisibility);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x2 alone makes the next pass re-run the empty check. After construction this
			// happens with items still unset.
			mDirtyFlags = 0x2L;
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
		switch (variableId) {
		// 7 is the id under which the list is accepted. A value that is not a List fails the cast.
		case 7:
			setItems((List) variable);
			break;
		default:
			variableSet = false;
			break;
		}
		return variableSet;
	}

	/**
	 * Keeps the caller's list by reference. onFieldChange ignores every change, so editing the
	 * list later does not update the flipper; only calling setItems again sets the flag.
	 */
	public void setItems(List items) {
		this.items = items;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	public List getItems() {
		return this.items;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public ModuleHeaderBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Three slots: root, flipper and recycler view.
		final Object[] bindings = mapBindings(bindingComponent, root, 3,
				sIncludes, sViewsWithIds);
		this.flipper = (GestureViewFliper) bindings[1];
		this.flipper.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.moduleRecyclerView = (RecyclerView) bindings[2];
		setRootTag(root);
		invalidateAll();
	}

	public static ModuleHeaderBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil
				.getDefaultComponent());
	}

	public static ModuleHeaderBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (ModuleHeaderBinding) DataBindingUtil.inflate(inflater,
				com.zaltano.edu369.teacher.R.layout.view_teaching_class_module_header,
				root, attachToRoot, bindingComponent);
	}

	public static ModuleHeaderBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static ModuleHeaderBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(
				com.zaltano.edu369.teacher.R.layout.view_teaching_class_module_header,
				null, false), bindingComponent);
	}

	public static ModuleHeaderBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static ModuleHeaderBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// A view without this layout's tag is rejected before any cast.
		if (!"layout/view_teaching_class_module_header_0".equals(view
				.getTag())) {
			throw new RuntimeException(
					"view tag isn't correct on view:" + view.getTag());
		}

		return new ModuleHeaderBinding(bindingComponent, view);
	}

}
