/*
 * Binds the teaching resource fragment header: a title text, a tab strip, the tvMore label and the
 * ivTabMore icon, plus views found by id only, such as the pager. Callers set a TextFlagBean
 * through setData and a click listener through setClickListener, and each setter records its own
 * dirty bit and requests a rebind. executeBindings then reads the bean's flag and text observable
 * fields, registers for changes on both, and updates the icon, visibilities and title only for the
 * groups whose bits are dirty. When either observed field changes later, onFieldChange sets that
 * field's bit so the next pass refreshes only its views.
 */
package databinding2;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.acc369common.localbean.TextFlagBean;
import com.zaltano.edu369.teacher.R;

public class FragmentTeachingResourceBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 4 are the tagged views that get bound values. Slots 5 to 8, listed here, are
        // views looked up by id only. The more icon (slot 4) also keeps its id iv_tab_more, by
        // which the click listener tells it.
        sViewsWithIds.put(R.id.iv_tab_more, 4);
        sViewsWithIds.put(R.id.iv_line, 5);
        sViewsWithIds.put(R.id.rl_tab, 6);
        sViewsWithIds.put(R.id.iv_tab_more_line, 7);
        sViewsWithIds.put(R.id.vp_content, 8);
    }
    // views
    @NonNull
    public final android.widget.ImageView anchorView;
    @NonNull
    public final android.widget.ImageView ivTabMore;
    @NonNull
    public final android.widget.ImageView ivTabMoreLine;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout rlTab;
    @NonNull
    public final android.support.design.widget.TabLayout tabLayout;
    @NonNull
    public final android.widget.TextView tvMore;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    @Nullable
    private TextFlagBean mData;
    @Nullable
    private android.view.View.OnClickListener mClickListener;

    /**
     * Bit layout: 0x1 the flag field, 0x2 the text field, 0x4 data, 0x8 the click listener and
     * 0x10 full invalidation. Starting at -1L marks everything dirty.
     */
    private long mDirtyFlags = -1L;

    public FragmentTeachingResourceBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observed local fields: id 0 for the field read from data.flag and id
        // 1 for the field read from data.text.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // anchorView takes slot 5, the view whose id is iv_line.
        this.anchorView = (android.widget.ImageView) bindings[5];
        this.ivTabMore = (android.widget.ImageView) bindings[4];
        this.ivTabMore.setTag(null);
        this.ivTabMoreLine = (android.widget.ImageView) bindings[7];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlTab = (android.widget.RelativeLayout) bindings[6];
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.tabLayout.setTag(null);
        this.tvMore = (android.widget.TextView) bindings[3];
        this.tvMore.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests (0x17, 0x15, 0x16 and 0x18), so
                // a full invalidation refreshes every bound view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 36 and 13 are the same ids that setData and setClickListener pass to
     * notifyPropertyChanged. Any other id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 36 :
                setData((TextFlagBean) variable);
                return true;
            case 13 :
                setClickListener((android.view.View.OnClickListener) variable);
                return true;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Replacing data sets bit 0x4, which lies in both the 0x15 and 0x16 masks, so the flag-driven
     * views and the title are both recomputed from the new bean.
     */
    public void setData(@Nullable TextFlagBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Nullable
    public TextFlagBean getData() {
        return mData;
    }

    /**
     * Bit 0x8 is only in the 0x18 mask, so a new listener rebinds the icon's click handler without
     * recomputing anything else.
     */
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 is the field read from data.flag and 1
        // the field read from data.text. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeShowMoreField((android.databinding.ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleField((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowMoreField(android.databinding.ObservableField<Boolean> ShowMoreField, int fieldId) {
        // Only fieldId 0 counts as a change of the held value; returning true tells the caller
        // that a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Mirrors onChangeShowMoreField for local id 1, setting bit 0x2 so that only the title is
     * recomputed.
     */
    private boolean onChangeTitleField(android.databinding.ObservableField<String> TitleField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the flags are copied and cleared under the lock, a setter that runs during this
        // pass leaves its bit for the next pass and does not lose it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable dataShowMoreIvTabMoreAndroidDrawableIconTabMoreBlueIvTabMoreAndroidDrawableIconTabMoreGrey = null;
        int tvMoreShowMoreField = 0;
        java.lang.String dataTitleMGetValueTvTitleAndroidStringCurrentClass = null;
        int dataShowMoreTabLayoutVisibility = 0;
        java.lang.Boolean showMove = false;
        java.lang.String dataTitleMGetValue = null;
        android.databinding.ObservableField<java.lang.Boolean> showMoreField = null;
        android.databinding.ObservableField<java.lang.String> titleField = null;
        // data and clickListener are read once into locals, so the whole pass works from one pair
        // of values.
        com.zaltano.acc369common.localbean.TextFlagBean data = mData;
        java.lang.String dataTitle = null;
        android.view.View.OnClickListener clickListener = mClickListener;

        // 0x17 joins every bit that affects the flag or title computations. A pass caused only by
        // a new listener (0x8) skips both.
        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                    if (data != null) {
                        // read data.flag
                        showMoreField = data.flag;
                    }
                    // Runs even when data is null. It then registers null for id 0, so a
                    // previously set bean's flag field is no longer tracked.
                    updateRegistration(0, showMoreField);


                    if (showMoreField != null) {
                        // read data.showMore.get()
                        showMove = java.lang.Boolean.TRUE.equals(showMoreField.get());
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    // A null showMore is treated as false here. showMove is never null at this
                    // point, so the values below are always computed.
                    if(showMove != null && showMove) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                // Worked case: a flag holding TRUE gives tvMore VISIBLE, the blue icon and
                // tabLayout GONE. FALSE or null gives tvMore GONE, the grey icon and tabLayout
                // VISIBLE.
                if (showMove != null) {
                        // read showMove ? View.VISIBLE : View.GONE
                        tvMoreShowMoreField = ((showMove) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read showMove ? R.drawable.icon_tab_more_blue : R.drawable.icon_tab_more_grey
                        dataShowMoreIvTabMoreAndroidDrawableIconTabMoreBlueIvTabMoreAndroidDrawableIconTabMoreGrey = ((showMove) ? (getDrawableFromResource(ivTabMore, R.drawable.icon_tab_more_blue)) : (getDrawableFromResource(ivTabMore, R.drawable.icon_tab_more_grey)));
                        // read showMove ? View.GONE : View.VISIBLE
                        dataShowMoreTabLayoutVisibility = ((showMove) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
            }
            // Bits 0x2, 0x4 or 0x10: the title is recomputed when the text field, data or
            // everything has changed.
            if ((dirtyFlags & 0x16L) != 0) {

                    if (data != null) {
                        // read data.text
                        titleField = data.text;
                    }
                // Registers the text field under local id 1, so a later set on it reaches
                // onChangeTitleField.
                updateRegistration(1, titleField);


                    // The value read here is appended directly after the current_class string,
                    // with no separator, to form the text later given to tvTitle.
                    if (titleField != null) {
                        // read data.title.get()
                        dataTitle = titleField.get();
                    }


                    // read data.title.get()
                    dataTitleMGetValue = dataTitle;

                // read @string/current_class
                dataTitleMGetValueTvTitleAndroidStringCurrentClass = tvTitle.getResources().getString(com.zaltano.acc369common.R.string.current_class);
                // read @string/current_class + data.title.get()
                dataTitleMGetValueTvTitleAndroidStringCurrentClass = dataTitleMGetValueTvTitleAndroidStringCurrentClass + dataTitleMGetValue;
            }
        }
        // Bits 0x8 or 0x10: sets the icon's click listener. A null listener removes any handler
        // set earlier.
        if ((dirtyFlags & 0x18L) != 0) {

            this.ivTabMore.setOnClickListener(clickListener);
        }
        // Applies the three flag-driven results together, so the icon, tab strip and tvMore always
        // reflect the same flag value.
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivTabMore, dataShowMoreIvTabMoreAndroidDrawableIconTabMoreBlueIvTabMoreAndroidDrawableIconTabMoreGrey);
            this.tabLayout.setVisibility(dataShowMoreTabLayoutVisibility);
            this.tvMore.setVisibility(tvMoreShowMoreField);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // Goes through the binding adapter, which skips the update when the text has not
            // changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, dataTitleMGetValueTvTitleAndroidStringCurrentClass);
        }
    }
    @NonNull
    public static FragmentTeachingResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTeachingResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil handles attaching and the parent's layout parameters; the parentless
        // overloads below skip both.
        return android.databinding.DataBindingUtil.<FragmentTeachingResourceBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.fragment_teaching_resource, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTeachingResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTeachingResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.fragment_teaching_resource, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentTeachingResourceBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTeachingResourceBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this layout's marker tag throws.
        if (!"layout/fragment_teaching_resource_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeachingResourceBinding(bindingComponent, view);
    }
}
