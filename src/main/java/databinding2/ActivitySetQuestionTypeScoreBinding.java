/*
 * Wraps a view inflated from activity_set_question_type_score, holding typed references to its
 * nine views and wiring one click listener from a bound activity. The constructor maps the views
 * into slots, clears two tags and calls invalidateAll(), which sets the full-refresh bit and
 * schedules a pass. setActivity() sets its own bit and also schedules a pass. executeBindings()
 * takes and clears the dirty bits under the lock, then sets the activity as the submit text's
 * click listener when either bit was set. The static inflate and bind methods create instances,
 * and bind rejects a view whose tag is not this layout's.
 */
package databinding2;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.ClearEditText;
import com.zaltano.school369.teacher.ui.job.PublishJobSetQuestionTypeScoreActivity;

public class ActivitySetQuestionTypeScoreBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to the slot that mapBindings fills for it; slot 0 holds the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.et_paper_name, 2);
    sViewsWithIds.put(R.id.tv_tips, 3);
    sViewsWithIds.put(R.id.recycler_view, 4);
    sViewsWithIds.put(R.id.tv_total_score_key, 5);
    sViewsWithIds.put(R.id.tv_total_score, 6);
    sViewsWithIds.put(R.id.tv_question_num_key, 7);
    sViewsWithIds.put(com.zaltano.acc369common.R.id.tv_question_num, 8);
    // The next-step text also keeps its id, by which the activity's onClick tells it.
    sViewsWithIds.put(R.id.tv_next_step, 1);
  }
  // views
  private final RelativeLayout rootLayout;
  public final ClearEditText etPaperName;
  public final RecyclerView recyclerView;
  public final TextView submitText;
  public final TextView questionNumText;
  public final TextView questionNumKeyText;
  public final TextView tipsText;
  public final TextView totalScoreText;
  public final TextView totalScoreKeyText;
  // variables
  private PublishJobSetQuestionTypeScoreActivity mActivity;
  @Override
  protected void executeBindings()
  {
    // Bit 0x1 marks a new activity and bit 0x2 a full refresh from invalidateAll(); the mask 0x3
    // below reacts to either.
    long dirtyFlags = 0;
    // Flags are copied and cleared under the lock, so a change made while bindings run sets a
    // fresh bit and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
    PublishJobSetQuestionTypeScoreActivity activity = mActivity;

    // Example: right after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and the
    // listener is set, to null if no activity has been given yet.
    if ((dirtyFlags & 0x3L) != 0) {
      if (activity != null) {
        // the activity itself handles the clicks
        activityOnClickAndroidViewViewOnClickListener = activity;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.submitText.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
    }
  }
  public ActivitySetQuestionTypeScoreBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Nine slots: 0 is the root, 1 the submit text, and 2 to 8 the other views listed in
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.etPaperName = (ClearEditText) bindings[2];
    this.rootLayout = (RelativeLayout) bindings[0];
    // Only the root and the submit text have their tags cleared once captured.
    this.rootLayout.setTag(null);
    this.recyclerView = (RecyclerView) bindings[4];
    this.submitText = (TextView) bindings[1];
    this.submitText.setTag(null);
    this.questionNumText = (TextView) bindings[8];
    this.questionNumKeyText = (TextView) bindings[7];
    this.tipsText = (TextView) bindings[3];
    this.totalScoreText = (TextView) bindings[6];
    this.totalScoreKeyText = (TextView) bindings[5];
    setRootTag(root);
    // Requests the first pass, so the submit text's listener is set even if setActivity() is never
    // called.
    invalidateAll();
  }
  /**
   * Starts as all bits set so anything that reads the flags before invalidateAll() runs sees the
   * binding as dirty.
   */
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, replacing the -1 from the field initializer and any pending
        // bits with the full-refresh bit alone.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is set, including the initial -1.
      return mDirtyFlags != 0;
    }
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 14 is accepted. Any other id returns false and leaves the binding unchanged.
    switch (variableId) {
        case 14 :
            setActivity((PublishJobSetQuestionTypeScoreActivity) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  /**
   * Stores the activity, marks its bit, notifies property 14 and schedules a pass. A null activity
   * clears the submit text's listener on that pass.
   */
  public void setActivity(PublishJobSetQuestionTypeScoreActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Marks only the activity bit, so executeBindings() refreshes just what depends on it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  public PublishJobSetQuestionTypeScoreActivity getActivity() {
    return mActivity;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super constructor was given a count of 0 observed fields, so no field change can trigger
    // a rebind.
    return false;
  }


  public static ActivitySetQuestionTypeScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySetQuestionTypeScoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates through DataBindingUtil, which attaches the view to root only when attachToRoot is
    // true.
    return (ActivitySetQuestionTypeScoreBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_set_question_type_score, root, attachToRoot, bindingComponent);
  }
  public static ActivitySetQuestionTypeScoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySetQuestionTypeScoreBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then validates and wraps the result through bind().
    return bind(inflater.inflate(R.layout.activity_set_question_type_score, null, false), bindingComponent);
  }
  public static ActivitySetQuestionTypeScoreBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivitySetQuestionTypeScoreBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws before a binding is built for any view not tagged as this layout's root, including a
    // view with a null tag.
    if (!"layout/activity_set_question_type_score_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivitySetQuestionTypeScoreBinding(bindingComponent, view);
  }
  
}
