/*
 * Keeps an edit field and a confirm button in step with an activity given through
 * setClickListener(). The activity's nameField fills the edit text, user edits flow back into
 * nameField, and the activity becomes the button's click listener. Three dirty bits drive
 * executeBindings(): 0x1 when nameField reports a change, 0x2 when a new activity is set, and 0x4
 * for a full refresh from invalidateAll(). Each pass registers nameField as observed field 0, so
 * its changes reach onNameChanged(), which sets bit 0x1 and leads to another pass. The text
 * watcher is attached only on a full refresh.
 */
package databinding2;

import android.support.v7.widget.AppCompatButton;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zaltano.edu369.teacher.R;
import com.zaltano.framework.view.customview.ClearEditText;
import com.zaltano.school369.teacher.ui.user.UpdateNameActivity;

public class ActivityUpdateNameBinding extends android.databinding.ViewDataBinding {
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The activity's onClick tells the confirm button by its id, so the button is found by id.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_confirm, 2);
  }
  // views
  public final AppCompatButton btnConfirm;
  /**
   * It is not in sViewsWithIds, so it reaches slot 1 through its layout tag, which the constructor
   * then clears.
   */
  public final ClearEditText etName;
  private final RelativeLayout rootLayout;
  // variables
  private UpdateNameActivity mActivity;
  @Override
  protected void executeBindings()
  {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
    UpdateNameActivity activity = mActivity;
    java.lang.String ActivityNameFieldGet = null;
    android.databinding.ObservableField<java.lang.String> ActivityNameField = null;

    // The mask 0x7 makes any of the three bits re-read nameField. Example: a new activity sets
    // 0x2, 0x2 & 0x7 is nonzero, so nameField is read from that activity and registered.
    if ((dirtyFlags & 0x7L) != 0) {



        if (activity != null) {
            // read activity.nameField
            ActivityNameField = activity.nameField;
        }
        // Registers nameField, or null to drop the old one, as local field 0 before its value is
        // read, so later changes to this same field call onFieldChange().
        updateRegistration(0, ActivityNameField);


        if (ActivityNameField != null) {
            // read activity.nameField.get()
            ActivityNameFieldGet = ActivityNameField.get();
        }
    }
    // The mask 0x6 means only a new activity or a full refresh rebinds the listener.
    if ((dirtyFlags & 0x6L) != 0) {
        if (activity != null) {
            // the activity itself handles the clicks
            activityOnClickAndroidViewViewOnClickListener = activity;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.btnConfirm.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
    }
    // Example: a nameField change leaves the flags at 0x1. Since 0x1 & 0x7 is nonzero, setText
    // runs, while 0x1 & 0x6 is 0, so the button's listener is left alone.
    if ((dirtyFlags & 0x7L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.etName, ActivityNameFieldGet);
    }
    // Attached only on a full refresh (0x4). nameChangeListener reads mActivity each time it runs,
    // so it needs no rebinding when the activity changes.
    if ((dirtyFlags & 0x4L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etName, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null
            , (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null
            , nameChangeListener);
    }
  }
  public ActivityUpdateNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 1 is the number of observed local fields, matching the single registration under id 0.
    super(bindingComponent, root, 1);
    // Three slots: 0 is the root, 1 the edit text and 2 the confirm button.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.btnConfirm = (AppCompatButton) bindings[2];
    this.btnConfirm.setTag(null);
    this.etName = (ClearEditText) bindings[1];
    this.etName.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * All bits set until invalidateAll() requests the first full pass.
   */
  private long mDirtyFlags = -1L;
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only the full-refresh bit, which all three masks in executeBindings() include, and
        // schedules a pass.
        mDirtyFlags = 0x4L;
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
        // Id 1 routes to setClickListener() with the value cast to the activity type. A value of
        // another type throws ClassCastException.
        case 1 :
            setClickListener((UpdateNameActivity) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  /**
   * Stores the activity that serves as both the click listener and the source of nameField, then
   * notifies property 1 and schedules a pass.
   */
  public void setClickListener(UpdateNameActivity Activity) {
    this.mActivity = Activity;
    synchronized(this) {
      // Marks the activity bit; executeBindings() then re-reads nameField from the new activity.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  public UpdateNameActivity getActivity() {
    return mActivity;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Local id 0 is the nameField registered in executeBindings().
            return onNameChanged((android.databinding.ObservableField) object, fieldId);
    }
    return false;
  }
  private boolean onNameChanged(android.databinding.ObservableField<java.lang.String> ActivityNameField, int fieldId) {
    switch (fieldId) {
        // Field id 0 means the whole observable changed. Setting 0x1 and returning true leads to a
        // pass that copies the new value into the edit text. Other field ids return false.
        case 0: {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
    }
    return false;
  }

    // writes the edited text back into the activity's name field
    private android.databinding.InverseBindingListener
            nameChangeListener = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the edit text's current content as a string.
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etName);
            // activity.nameField != null
            boolean ActivityNameFieldJavaLangObjectNull = false;
            // activity
            UpdateNameActivity activity = mActivity;
            // activity.nameField
            android.databinding.ObservableField<java.lang.String> ActivityNameField = null;
            // activity != null
            boolean ActivityJavaLangObjectNull = false;



            // Each step checks for null. Without an activity or a nameField, the edit is dropped.
            ActivityJavaLangObjectNull = (activity) != (null);
            if (ActivityJavaLangObjectNull) {



                ActivityNameField = activity.nameField;

                ActivityNameFieldJavaLangObjectNull = (ActivityNameField) != (null);
                if (ActivityNameFieldJavaLangObjectNull) {




                    // Setting the field notifies its observers, so onNameChanged() marks bit 0x1
                    // and the next pass writes the text back to the edit field.
                    ActivityNameField.set(callbackArg_0);
                }
            }
        }
    };
  public static ActivityUpdateNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityUpdateNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ActivityUpdateNameBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_update_name, root, attachToRoot, bindingComponent);
  }
  public static ActivityUpdateNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityUpdateNameBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and unattached, then relies on bind() to check the tag.
    return bind(inflater.inflate(R.layout.activity_update_name, null, false), bindingComponent);
  }
  public static ActivityUpdateNameBinding bind(View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  public static ActivityUpdateNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws for any view not tagged as this layout's root, including one with no tag.
    if (!"layout/activity_update_name_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityUpdateNameBinding(bindingComponent, view);
  }
  
}
