/*
 * Wraps a file-viewing layout in which a linear layout root holds one PDF web view, and exposes
 * that view as a typed field. No variables are declared and nothing is bound. setVariable rejects
 * every id, onFieldChange ignores changes, and executeBindings only resets the flags. The static
 * factories check the root's tag and build the binding, which maps both views and schedules one
 * pass.
 */
package app.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.webview.PdfWebView;

public class WebViewFileBinding extends ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The PDF web view is found by its id at slot 1. The root at slot 0 comes from its tag.
		sViewsWithIds.put(R.id.wv_content, 1);
	}
	// views
	public final PdfWebView pdfWebView;
	private final LinearLayout rootLayout;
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
			// Only bit 0x1 is used, because there are no variables.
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
		// Every id falls to the default case and returns false.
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

	public WebViewFileBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Two slots: the root and the PDF web view.
		final Object[] bindings = mapBindings(bindingComponent, root, 2,
				sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.pdfWebView = (PdfWebView) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	public static WebViewFileBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil
				.getDefaultComponent());
	}

	public static WebViewFileBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (WebViewFileBinding) DataBindingUtil.inflate(inflater,
				R.layout.webview_file, root, attachToRoot, bindingComponent);
	}

	public static WebViewFileBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static WebViewFileBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		// Inflated without a parent. bind then verifies the layout through the root's tag.
		return bind(inflater.inflate(R.layout.webview_file,
				null, false), bindingComponent);
	}

	public static WebViewFileBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static WebViewFileBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// A view tagged for any other layout fails here, before the cast to PdfWebView.
		if (!"layout/webview_file_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}

		return new WebViewFileBinding(bindingComponent, view);
	}

}
