/*
 * Gives one click listener to both image views of a gallery layout. setClickListener stores the
 * listener and requests a rebind. executeBindings then attaches that same listener to the primary
 * and the secondary image in one step. The container is exposed for callers, and no value is bound
 * to it. The static factories reach the constructor, which maps four views and schedules a first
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.palette.PaletteContainer;

public class PaletteGalleryImageBinding extends ViewDataBinding {

	private static final IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		// Only the container is found by id, at slot 3. The two images and the root are found by
		// their tags, which the constructor clears.
		sViewsWithIds.put(R.id.container, 3);
	}
	// views
	public final PaletteContainer container;
	public final ImageView primaryImage;
	public final ImageView secondaryImage;
	private final RelativeLayout rootLayout;
	// variables
	private View.OnClickListener clickListener;
	private long mDirtyFlags = -1L;

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Read once, so both images receive the same listener in a single pass.
		View.OnClickListener clickListener = this.clickListener;
		// Bit 0x1 comes from setClickListener and bit 0x2 from invalidateAll. The first pass after
		// construction therefore sets a null listener on both images unless one was set first.
		if ((dirtyFlags & 0x3L) != 0) {
			this.primaryImage.setOnClickListener(clickListener);
			this.secondaryImage.setOnClickListener(clickListener);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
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
		// 58 is the only id accepted. A value under it that is not an OnClickListener fails the
		// cast.
		if (58 == variableId) {
			setClickListener((View.OnClickListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Only the flag update is synchronized. The listener reaches the images on the next binding
	 * pass, not in this call.
	 */
	public void setClickListener(View.OnClickListener clickListener) {
		this.clickListener = clickListener;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}

	public View.OnClickListener getClickListener() {
		return this.clickListener;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	public PaletteGalleryImageBinding(DataBindingComponent bindingComponent,
			View root) {
		super(bindingComponent, root, 0);
		// Four slots: root, primary image, secondary image and container.
		final Object[] bindings = mapBindings(bindingComponent, root, 4,
				sIncludes, sViewsWithIds);
		this.container = (PaletteContainer) bindings[3];
		this.primaryImage = (ImageView) bindings[1];
		this.primaryImage.setTag(null);
		this.secondaryImage = (ImageView) bindings[2];
		this.secondaryImage.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public static PaletteGalleryImageBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil
				.getDefaultComponent());
	}

	public static PaletteGalleryImageBinding inflate(
			LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
			DataBindingComponent bindingComponent) {
		return (PaletteGalleryImageBinding) DataBindingUtil
				.inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_palette_gallery_image,
						root, attachToRoot, bindingComponent);
	}

	public static PaletteGalleryImageBinding inflate(
			LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	public static PaletteGalleryImageBinding inflate(
			LayoutInflater inflater, DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_palette_gallery_image,
				null, false), bindingComponent);
	}

	public static PaletteGalleryImageBinding bind(View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	public static PaletteGalleryImageBinding bind(View view,
			DataBindingComponent bindingComponent) {
		// Any view without this layout's tag is rejected before the casts.
		if (!"layout/activity_palette_gallery_image_0".equals(view
				.getTag())) {
			throw new RuntimeException(
					"view tag isn't correct on view:" + view.getTag());
		}

		return new PaletteGalleryImageBinding(bindingComponent, view);
	}

}
