/*
 * Wraps a layout in which a linear layout root holds one progress web view, and exposes that web
 * view as a typed field. No variables are declared and nothing is bound. setVariable rejects every
 * id, onFieldChange ignores changes, and executeBindings only resets the flags. The inflate and
 * bind factories check the root's tag and build the binding, which maps both views and schedules
 * one pass.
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
import com.zaltano.framework.view.customview.ProgressWebView;

public class WebViewBinding extends ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// The web view is found by its id at slot 1. The root at slot 0 comes from its tag.
		sViewsWithIds.put(R.id.wv_content, 1);
	}
	// views
	private final LinearLayout rootLayout;
	public final ProgressWebView webView;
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
			// A single bit is enough, because there are no variables to track.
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
		// Every id reaches the default case and returns false.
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

	public WebViewBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Two slots: the root and the web view.
		final Object[] bindings = mapBindings(bindingComponent, root, 2,
				sIncludes, sViewsWithIds);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.webView = (ProgressWebView) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	public static WebViewBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	public static WebViewBinding inflate(LayoutInflater inflater,
			ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
		return (WebViewBinding) DataBindingUtil.inflate(inflater,
				R.layout.view_webview, root, attachToRoot, bindingComponent);
	}

	public static WebViewBinding inflate(LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static WebViewBinding inflate(LayoutInflater inflater,
			DataBindingComponent bindingComponent) {
		// Inflated without a parent. The tag check in bind then confirms the layout.
		return bind(inflater.inflate(R.layout.view_webview, null,
				false), bindingComponent);
	}

	public static WebViewBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static WebViewBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// A view tagged for any other layout fails here, before it is cast to a web view.
		if (!"layout/view_webview_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:"
					+ view.getTag());
		}

		return new WebViewBinding(bindingComponent, view);
	}

}
