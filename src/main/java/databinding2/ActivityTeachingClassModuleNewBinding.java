/*
 * Binds activity_teaching_class_module_new, a RelativeLayout root holding a SwipeRefreshLayout and
 * an XRecyclerView, with no variables or expressions. The constructor maps the views by id, clears
 * the root's tag and calls invalidateAll(). The pass that follows only takes and clears the dirty
 * flags. The static inflate and bind methods create instances, and bind refuses any view whose tag
 * does not name this layout's root.
 */
package databinding2;

import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltano.acc369common.R;
import com.zaltano.framework.view.recyclerview.XRecyclerView;

public class ActivityTeachingClassModuleNewBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Both ids come from the imported R class: the refresh layout maps to slot 1 and the list to
    // slot 2.
    sViewsWithIds.put(R.id.swipe_refresh_layout, 1);
    sViewsWithIds.put(R.id.recyclerview, 2);
  }
  // views
  private final RelativeLayout rootLayout;
  public final XRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are cleared under the lock. No view depends on them, so this is the whole pass.
      mDirtyFlags = 0;
    }
  }
  public ActivityTeachingClassModuleNewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: 0 is the root, 1 the refresh layout and 2 the list.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (XRecyclerView) bindings[2];
    this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the initial -1 with the full-refresh bit and schedules a pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until a pass has cleared the flags.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // There are no variables, so every id is rejected.
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never asks for a rebind.
    return false;
  }


  public static ActivityTeachingClassModuleNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTeachingClassModuleNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityTeachingClassModuleNewBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_teaching_class_module_new, root, attachToRoot, bindingComponent);
  }
  public static ActivityTeachingClassModuleNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTeachingClassModuleNewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Parentless, unattached inflation, after which bind() checks the root tag.
    return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_teaching_class_module_new, null, false), bindingComponent);
  }
  public static ActivityTeachingClassModuleNewBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTeachingClassModuleNewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws for a view from another layout or one with no tag.
    if (!"layout/activity_teaching_class_module_new_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTeachingClassModuleNewBinding(bindingComponent, view);
  }
  
}
