/*
 * Binds activity_student_list, exposing its RelativeLayout root and its RecyclerView, with no
 * variables or expressions to update. The constructor maps the two views, clears the root's tag
 * and marks the binding dirty. executeBindings() only takes and clears those flags. The static
 * inflate and bind methods build instances, and bind rejects a view whose tag is not this layout's
 * root tag.
 */
package databinding2;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltano.edu369.teacher.R;

public class ActivityStudentListBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 1);
  }
  // views
  private final RelativeLayout rootLayout;
  public final RecyclerView recyclerView;
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clearing the flags is the whole pass here. Afterwards hasPendingBindings() reports false
      // until the next invalidateAll().
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public ActivityStudentListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two slots: 0 is the root and 1 is the RecyclerView, found by its id.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[1];
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The single bit 0x1 is the full-refresh marker. It only matters to the dirty check, since
        // no view depends on it.
        mDirtyFlags = 0x1L;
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
    // There are no variables, so every id is rejected.
    boolean variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never cause a pass.
    return false;
  }


  public static ActivityStudentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStudentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityStudentListBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_student_list, root, attachToRoot, bindingComponent);
  }
  public static ActivityStudentListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStudentListBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates unattached and without a parent, then relies on bind() to check the root tag.
    return bind(inflater.inflate(R.layout.activity_student_list, null, false), bindingComponent);
  }
  public static ActivityStudentListBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityStudentListBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws for any view not inflated from this layout, including one with no tag.
    if (!"layout/activity_student_list_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityStudentListBinding(bindingComponent, view);
  }
  
}
