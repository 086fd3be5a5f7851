/*
 * Binds activity_test, whose only view is the PaletteContainer root, so no id table is needed and
 * sViewsWithIds is null. The constructor maps that one view, clears its tag and requests a pass
 * that only clears the dirty flags. setVariable() accepts id 59 without storing anything, and the
 * click listener accessors keep no state. The static inflate and bind methods create instances
 * after checking the root tag.
 */
package databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.palette.PaletteContainer;

public class ActivityTestBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  
  private final PaletteContainer paletteContainer;
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // No view depends on the flags, so taking and clearing them is the whole pass.
      mDirtyFlags = 0;
    }
  }
  public ActivityTestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // One slot: the root itself.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    this.paletteContainer = (PaletteContainer) bindings[0];
    this.paletteContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets bit 0x2 in place of the initial -1 and schedules a pass.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch (variableId) {
        // Id 59 returns true without storing anything, and any other id returns false.
        case 59 :
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setClickListener(android.view.View.OnClickListener ClickListner) {
  }
  public android.view.View.OnClickListener getClickListener() {
    // Always null; setClickListener() above stores nothing.
    return null;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so there is nothing to react to.
    return false;
  }


  public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityTestBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_test, root, attachToRoot, bindingComponent);
  }
  public static ActivityTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTestBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then validates through bind().
    return bind(inflater.inflate(R.layout.activity_test, null, false), bindingComponent);
  }
  public static ActivityTestBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws for any view not tagged as this layout's root, including one with no tag.
    if (!"layout/activity_test_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTestBinding(bindingComponent, view);
  }
  
}
