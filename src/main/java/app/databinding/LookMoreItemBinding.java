/*
 * Wraps a list-item layout that holds one text view and gives callers a typed field for it. Every
 * static inflate and bind method ends in the constructor. The constructor maps the views from the
 * layout's root, clears the root's binding tag and schedules a first pass. No variables are
 * declared, so setVariable rejects every id and executeBindings only resets the dirty flags.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.acc369common.R;

public class LookMoreItemBinding extends ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	/**
	 * Maps a view id to its slot in the array that mapBindings returns. Slot 0 is the root, so the
	 * content text view sits in slot 1.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.tv_content, 1);
	}
	// views
	private final RelativeLayout rootLayout;
	public final TextView contentText;
	// variables
	private long mDirtyFlags = -1L;

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Reads and clears the flags under the same lock that invalidateAll takes, so a flag set
		// after the swap waits for the next pass instead of being lost.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
		// With no declared variables, every id falls to the default case and returns false, which
		// tells the caller the variable does not belong to this layout.
		boolean variableSet = true;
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

	public LookMoreItemBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// The size 2 gives one slot for the root and one for the content text.
		final Object[] bindings = mapBindings(bindingComponent, root, 2,
				sIncludes, sViewsWithIds);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.contentText = (TextView) bindings[1];
		// Records this binding on the root view after the tag is cleared, so a later lookup from
		// the root finds it.
		setRootTag(root);
		invalidateAll();
	}

	public static LookMoreItemBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil
				.getDefaultComponent());
	}

	public static LookMoreItemBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (LookMoreItemBinding) DataBindingUtil.inflate(inflater,
				com.zaltano.edu369.teacher.R.layout.view_teaching_message_lookmore_item,
				root, attachToRoot, bindingComponent);
	}

	public static LookMoreItemBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static LookMoreItemBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(
				com.zaltano.edu369.teacher.R.layout.view_teaching_message_lookmore_item,
				null, false), bindingComponent);
	}

	public static LookMoreItemBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static LookMoreItemBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Only a root inflated from the matching layout carries this tag. Any other view fails
		// here, before the constructor casts its children to the wrong types.
		if (!"layout/view_teaching_message_lookmore_item_0".equals(view
				.getTag())) {
			throw new RuntimeException(
					"view tag isn't correct on view:" + view.getTag());
		}

		return new LookMoreItemBinding(bindingComponent, view);
	}

}
