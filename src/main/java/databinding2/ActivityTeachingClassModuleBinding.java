/*
 * Binds activity_teaching_class_module, a NestedScrollView root holding a GestureViewFliper and a
 * RecyclerView, and accepts one variable id without storing it. The constructor maps the three
 * views by id, clears the root's tag and requests a pass through invalidateAll().
 * executeBindings() only takes and clears the flags, since no view depends on them.
 * setClickListener() keeps no state, so getClickListener() returns null whatever was passed. The
 * static inflate and bind methods create instances, and bind first checks the root's layout tag.
 */
package databinding2;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.ui.components.GestureViewFliper;

public class ActivityTeachingClassModuleBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The two ids come from two different R classes, and each maps to the slot number given here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gvf_op_advert, 1);
    sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.recycler_view, 2);
  }
  // views
  public final GestureViewFliper gestureViewFlipper;
  public final RecyclerView recyclerView;
  
  private final NestedScrollView rootScrollView;
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Clearing the flags under the lock is all a pass does, since nothing is bound.
      mDirtyFlags = 0;
    }
  }
  public ActivityTeachingClassModuleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: 0 is the scroll view root, 1 the flipper and 2 the RecyclerView.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.gestureViewFlipper = (GestureViewFliper) bindings[1];
    this.rootScrollView = (NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only bit 0x2 and requests a pass. executeBindings() reads no bit beyond clearing
        // them.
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
    // Id 14 returns true without storing anything, and any other id returns false.
    boolean variableSet = true;
    switch (variableId) {
        case 14 :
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
    // Returns null regardless of any earlier setClickListener() call.
    return null;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change leads to a rebind.
    return false;
  }


  public static ActivityTeachingClassModuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTeachingClassModuleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityTeachingClassModuleBinding)android.databinding.DataBindingUtil.inflate(inflater, com.zaltano.edu369.teacher.R.layout.activity_teaching_class_module, root, attachToRoot, bindingComponent);
  }
  public static ActivityTeachingClassModuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTeachingClassModuleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, and bind() then checks the root tag.
    return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.activity_teaching_class_module, null, false), bindingComponent);
  }
  public static ActivityTeachingClassModuleBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityTeachingClassModuleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // A view with any other tag, or none, throws before a binding exists.
    if (!"layout/activity_teaching_class_module_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTeachingClassModuleBinding(bindingComponent, view);
  }
  
}
