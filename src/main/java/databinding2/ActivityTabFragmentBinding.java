/*
 * Binds activity_tab_fragment, giving typed access to a FragmentTabHost, its TabWidget and its tab
 * content frame inside a LinearLayout root. Views are found by id, two of them platform ids. No
 * variables or expressions are bound, so executeBindings() only clears the dirty flags.
 * Construction ends with invalidateAll(). The static inflate and bind methods create instances,
 * and bind checks the root's layout tag first.
 */
package databinding2;

import android.support.v4.app.FragmentTabHost;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabWidget;

import com.zaltano.edu369.teacher.R;

public class ActivityTabFragmentBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The tabs and tabcontent entries use the platform ids that a TabHost looks for among its
    // children.
    sViewsWithIds.put(R.id.tabhost, 1);
    sViewsWithIds.put(android.R.id.tabs, 2);
    sViewsWithIds.put(android.R.id.tabcontent, 3);
  }
  // views
  private final LinearLayout rootLayout;
  public final FrameLayout tabContent;
  public final FragmentTabHost tabHost;
  public final TabWidget tabs;
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are taken and cleared under the lock. No view depends on them, so clearing them
      // is the whole pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public ActivityTabFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Four slots: 0 is the root, 1 the tab host, 2 the tab strip and 3 the content frame.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tabContent = (FrameLayout) bindings[3];
    this.tabHost = (FragmentTabHost) bindings[1];
    this.tabs = (TabWidget) bindings[2];
    setRootTag(root);
    invalidateAll();
  }
  /**
   * All bits set until invalidateAll() marks the initial pass.
   */
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial -1 with the one full-refresh bit and asks for a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work while any bit remains, including before the first pass.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // There are no variables, so every id returns false.
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }


  public static ActivityTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTabFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityTabFragmentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_tab_fragment, root, attachToRoot, bindingComponent);
  }
  public static ActivityTabFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTabFragmentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates without a parent and unattached, then passes the view to bind() for the tag check.
    return bind(inflater.inflate(R.layout.activity_tab_fragment, null, false), bindingComponent);
  }
  public static ActivityTabFragmentBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTabFragmentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view from any other layout, or with no tag, throws here.
    if (!"layout/activity_tab_fragment_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTabFragmentBinding(bindingComponent, view);
  }
  
}
