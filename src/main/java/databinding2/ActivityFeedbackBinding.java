/*
 * Connects the feedback form to a SettingFeedBackActivity. The activity's content field supplies
 * the input text and decides whether submit is enabled, and text typed into the input is written
 * back into that field. setActivity marks bit 0x2 and schedules a rebind. executeBindings then
 * registers the content field in slot 0, so later set calls come back through onChangeFieldValue
 * as bit 0x1. The text watcher, installed on the full-rebind pass, closes the loop: typing sets
 * the field, the field sets 0x1, and the next pass reads the text and the enabled state again.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;
import com.zaltano.school369.teacher.ui.user.SettingFeedBackActivity;

/**
 * Binding for the feedback screen; the input has two-way binding to the activity's content field,
 * and submit is enabled only when that text is non-empty.
 */
public class ActivityFeedbackBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();
    static {
        // The activity's onClick tells the frame and the submit button by these ids.
        sViewsWithIds.put(R.id.lt_feedbackFrame, 1);
        sViewsWithIds.put(R.id.bt_confirm, 3);
    }
    // views
    public final android.widget.Button submitButton;
    public final android.widget.EditText feedbackInput;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.LinearLayout submitLayout;
    // variables
    private SettingFeedBackActivity activity;
    // listeners
    private ClickHandler clickHandler;

    public ActivityFeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observable slot, used for the activity's content field.
        super(bindingComponent, root, 1);
        // Slots: 0 is the root layout, 1 the frame, 2 the input and 3 the button. The input has no
        // id entry and is found by its binding tag.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.submitButton = (android.widget.Button) bindings[3];
        this.submitButton.setTag(null);
        this.feedbackInput = (android.widget.EditText) bindings[2];
        this.feedbackInput.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.submitLayout = (android.widget.LinearLayout) bindings[1];
        this.submitLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit and replaces the -1 set by the field initializer. It is
            // the only bit that installs the text watcher, and it is in the 0x6 and 0x7 masks, so
            // the first pass also sets listeners, text and enabled state.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 1 is the activity; any other id returns false.
            case 1 :
                setActivity((SettingFeedBackActivity) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(SettingFeedBackActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // 0x2 is in both the 0x6 listener mask and the 0x7 content mask, so a new activity
            // rebinds the clicks, the text and the enabled state.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public SettingFeedBackActivity getActivity() {
        return this.activity;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cast holds because the only object ever registered in slot 0 is the content
                // field, in executeBindings.
                return onChangeFieldValue((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFieldValue(android.databinding.ObservableField<java.lang.String> FieldValue, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Set when the observed content field changes, so the text and the submit
                        // state are read again.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean textViewtextEmptyActivityFieldValueGetJavaLangStringBoolean = false;
        // Stays null when the activity is null, so the click listeners written below are cleared.
        ClickHandler activityOnClickAndroidViewViewFlagsButtonandroidViewViewActivityNullActivityNull = null;
        SettingFeedBackActivity activity = this.activity;
        android.databinding.ObservableField<java.lang.String> activityFieldValue = null;
        java.lang.String activityFieldValueGet = null;

        if ((dirtyFlags & 0x7L) != 0) {


                // The handler is only resolved when the activity changed or on a full rebind. A
                // content change alone (0x1) leaves this local null, and the listener write below
                // is skipped by the same 0x6 mask.
                if ((dirtyFlags & 0x6L) != 0) {

                        if (activity != null) {
                            // the click handler is created once and reused
                            activityOnClickAndroidViewViewFlagsButtonandroidViewViewActivityNullActivityNull = (clickHandler == null) ? (clickHandler = new ClickHandler()) : clickHandler;

                            // For a non-null activity setActivity returns the same handler, so one
                            // instance stays attached and only its activity reference changes.
                            activityOnClickAndroidViewViewFlagsButtonandroidViewViewActivityNullActivityNull = clickHandler.setActivity(activity);
                        }
                }

                        if (activity != null) {
                            // read activity.content
                            activityFieldValue = activity.content;
                        }
                    // Observes the current content field, or unregisters slot 0 when it is null, so
                    // a replaced field stops driving updates.
                    updateRegistration(0, activityFieldValue);


                        // A null field and a null value both give null text, which
                        // TextUtils.isEmpty treats as empty.
                        if (activityFieldValue != null) {
                            // read activity.content.get()
                            activityFieldValueGet = activityFieldValue.get();
                        }

                    // read TextUtils.isEmpty(activity.content.get())
                    textViewtextEmptyActivityFieldValueGetJavaLangStringBoolean = android.text.TextUtils.isEmpty(activityFieldValueGet);
                    if((dirtyFlags & 0x7L) != 0) {
                        if(textViewtextEmptyActivityFieldValueGetJavaLangStringBoolean) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // read !TextUtils.isEmpty(activity.content.get())
                    textViewtextEmptyActivityFieldValueGetJavaLangStringBoolean = !textViewtextEmptyActivityFieldValueGetJavaLangStringBoolean;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.submitButton.setOnClickListener(activityOnClickAndroidViewViewFlagsButtonandroidViewViewActivityNullActivityNull);
            this.submitLayout.setOnClickListener(activityOnClickAndroidViewViewFlagsButtonandroidViewViewActivityNullActivityNull);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: content "" gives isEmpty true, and the negation above disables submit;
            // content "ok" enables it.
            this.submitButton.setEnabled(textViewtextEmptyActivityFieldValueGetJavaLangStringBoolean);
            // Writing the text back after the user typed goes through the library's
            // TextViewBindingAdapter.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.feedbackInput, activityFieldValueGet);
        }
        // Only the full-rebind pass (0x4) installs the watcher; later passes keep the one already
        // set.
        if ((dirtyFlags & 0x4L) != 0) {

            // The three text callbacks are null and only the InverseBindingListener is given, so
            // every text change in the input calls textWatcher.onChange.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.feedbackInput, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (android.databinding.InverseBindingListener)textWatcher);
        }
    }
    // Listener Stub Implementations
    public static class ClickHandler implements android.view.View.OnClickListener{
        /**
         * ClickHandler is static, so it holds only the activity it forwards clicks to and no
         * reference to the binding.
         */
        private SettingFeedBackActivity activity;
        /**
         * Returns null for a null activity, so the result can be used directly as the listener and
         * clears it.
         */
        public ClickHandler setActivity(SettingFeedBackActivity value) {
            this.activity = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.activity.onClick(arg0);
        }
    }
    /**
     * Copies the input text into the activity's content field. That set notifies slot 0, which
     * leads to a rebind that updates the submit state.
     */
    private android.databinding.InverseBindingListener textWatcher = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of activity.content.get()
            //         is activity.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(feedbackInput);
            // Reads the binding's activity at each change, so text goes to whichever activity was
            // set most recently.
            SettingFeedBackActivity activity = ActivityFeedbackBinding.this.activity;

            // Input typed while there is no activity or no content field is not stored.
            if (activity != null) {

                android.databinding.ObservableField<java.lang.String> activityContentValue = activity.content;

                if (activityContentValue != null) {

                    activityContentValue.set(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private long dirtyFlags = -1L;

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityFeedbackBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_feedback, root, attachToRoot, bindingComponent);
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_feedback, null, false), bindingComponent);
    }
    public static ActivityFeedbackBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityFeedbackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only the untouched root of activity_feedback carries this tag; an already bound root or
        // any other view throws.
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
