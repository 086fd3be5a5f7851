/*
 * Binds a SelectionState to the activity_downloading layout. setSelectionState registers the state
 * in observable slot 0, so each property change arrives in onChangeItem, which turns the property
 * id into one dirty bit. executeBindings takes the bits, calls only the getters a set bit needs
 * and writes each view attribute only when its mask matches. Bits 0x1 (a new state object) and
 * 0x100 (a full rebind) are in every mask, so either of them refreshes every attribute.
 */
package databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zaltano.edu369.teacher.R;

/**
 * Binding for the downloading screen; it shows either the selection list or the bottom bar,
 * depending on SelectionState.selectionMode, and binds the text, color and enabled state of two
 * text views.
 */
public class ActivityDownloadingBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
    null;
    /**
     * Only three views are found by id. Slots 1 to 5 are the bound views, found by their binding
     * tags, and slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds =
    new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.cb_all, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // views
    public final android.widget.CheckBox selectAllCheckBox;
    public final android.view.View divider;
    public final android.widget.LinearLayout listLayout;
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View headerDivider;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.widget.RelativeLayout bottomBar;
    public final android.widget.TextView confirmText;
    public final android.widget.TextView summaryText;
    // variables
    private com.zaltano.acc369common.localbean.SelectionState item;

    public ActivityDownloadingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.selectAllCheckBox = (android.widget.CheckBox) bindings[6];
        this.divider = (android.view.View) bindings[8];
        this.listLayout = (android.widget.LinearLayout) bindings[1];
        // Each tag-found view has the tag that mapBindings used cleared right after it is cast.
        this.listLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerDivider = (android.view.View) bindings[2];
        this.headerDivider.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.bottomBar = (android.widget.RelativeLayout) bindings[3];
        this.bottomBar.setTag(null);
        this.confirmText = (android.widget.TextView) bindings[4];
        this.confirmText.setTag(null);
        this.summaryText = (android.widget.TextView) bindings[5];
        this.summaryText.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is the full-rebind bit and replaces the -1 set by the field initializer. It is
            // in every mask in executeBindings, so the first pass sets every attribute.
            dirtyFlags = 0x100L;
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
            // Variable id 2 is the selection state; any other id returns false.
            case 2 :
                setSelectionState((com.zaltano.acc369common.localbean.SelectionState) variable);
                variableSet= true;
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setSelectionState(com.zaltano.acc369common.localbean.SelectionState Item) {
        // Moves slot 0 to the new object and drops the old one, so a replaced state no longer
        // reaches onFieldChange; passing null only unregisters.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            // 0x1 is in every mask, so setting a new state, null included, rewrites every bound
            // attribute.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public com.zaltano.acc369common.localbean.SelectionState getItem() {
        return this.item;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.zaltano.acc369common.localbean.SelectionState) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property id sets its own bit, and each bit belongs to exactly one mask: for
     * example 0x8 only to 0x109 and 0x20 only to 0x121. Returning true makes the base class
     * schedule a rebind. Field id 0 sets 0x1 and so refreshes everything; an unknown id returns
     * false.
     */
    private boolean onChangeItem(com.zaltano.acc369common.localbean.SelectionState Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
            // item.choseDesc (selectAllText)
            case 10: {
                synchronized(this) {
                        dirtyFlags |= 0x8L;
                }
                return true;
            }
            // item.count (selectedCount, enables the delete text)
            case 20: {
                synchronized(this) {
                        dirtyFlags |= 0x20L;
                }
                return true;
            }
            // item.deleteDesc (deleteText)
            case 26: {
                synchronized(this) {
                        dirtyFlags |= 0x40L;
                }
                return true;
            }
            // item.showDelete (selectionMode)
            case 74: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
            // item.total (totalCount, enables the select-all text)
            case 87: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
            // item.tvChoseColor (totalCountColor)
            case 88: {
                synchronized(this) {
                        dirtyFlags |= 0x10L;
                }
                return true;
            }
            // item.tvDeleteColor (selectedCountColor)
            case 89: {
                synchronized(this) {
                        dirtyFlags |= 0x80L;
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
        // These defaults stand when the state is null: null text, color 0, both texts disabled and
        // selection mode off. The list then shows and the bottom bar is hidden.
        int actionDoneViewSelectionListBegin0 = 0;
        int actionDoneViewDownloadEnd1 = 0;
        int summaryTextColor = 0;
        java.lang.String summaryText = null;
        int confirmTextColor = 0;
        boolean summaryTextEnable = false;
        boolean all = false;
        boolean confirmTextEnable = false;
        java.lang.String confirmText = null;
        com.zaltano.acc369common.localbean.SelectionState item = this.item;

        // 0x1ff covers every bit from 0x1 to 0x100, so with no flag set no getter is called at
        // all.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // Example: a deleteDesc change sets 0x40, and 0x40 & 0x141 is nonzero. Only
                // getDeleteText is read here, and below only the summary text is written.
                if ((dirtyFlags & 0x141L) != 0) {

                        if (item != null) {
                            // read item.deleteText
                            summaryText = item.getDeleteText();
                        }
                }
                // The enabled state follows the count: a selected count of 3 enables the summary
                // text, and 0 disables it.
                if ((dirtyFlags & 0x121L) != 0) {

                        if (item != null) {
                            // read item.selectedCount != 0
                            summaryTextEnable = item.getSelectedCount() != 0;
                        }
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (item != null) {
                            // read item.selectedCountColor
                            summaryTextColor = item.getSelectedCountColor();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (item != null) {
                            // read item.totalCountColor
                            confirmTextColor = item.getTotalCountColor();
                        }
                }
                if ((dirtyFlags & 0x105L) != 0) {

                        if (item != null) {
                            // read item.totalCount != 0
                            confirmTextEnable = item.getTotalCount() != 0;
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        if (item != null) {
                            // read item.selectAllText
                            confirmText = item.getSelectAllText();
                        }
                }
                // Selection mode true gives list GONE, header divider GONE and bottom bar VISIBLE;
                // false gives the reverse. Exactly one of the two areas shows.
                if ((dirtyFlags & 0x103L) != 0) {

                        if (item != null) {
                            // read item.selectionMode
                            all = item.isSelectionMode();
                        }
                    if((dirtyFlags & 0x103L) != 0) {
                        if(all) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }


                    // read all ? View.GONE : View.VISIBLE
                    actionDoneViewSelectionListBegin0 = ((all) ? (View.GONE) : (View.VISIBLE));
                    // read all ? View.VISIBLE : View.GONE
                    actionDoneViewDownloadEnd1 = ((all) ? (View.VISIBLE) : (View.GONE));
                }
        }
        // The three visibility writes share one mask, so the list, its divider and the bar always
        // switch together.
        if ((dirtyFlags & 0x103L) != 0) {

            this.listLayout.setVisibility(actionDoneViewSelectionListBegin0);
            this.headerDivider.setVisibility(actionDoneViewSelectionListBegin0);
            this.bottomBar.setVisibility(actionDoneViewDownloadEnd1);
        }
        // The enabled state has its own mask, so a change in total count does not rewrite the text
        // or the color.
        if ((dirtyFlags & 0x105L) != 0) {

            this.confirmText.setEnabled(confirmTextEnable);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Text goes through the library's TextViewBindingAdapter rather than setText directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.confirmText, confirmText);
        }
        // The color is passed to setTextColor as an int, unchanged from getTotalCountColor.
        if ((dirtyFlags & 0x111L) != 0) {

            this.confirmText.setTextColor(confirmTextColor);
        }
        // Written only for a count change, a new state or a full rebind.
        if ((dirtyFlags & 0x121L) != 0) {

            this.summaryText.setEnabled(summaryTextEnable);
        }
        // Written only for a delete-text change, a new state or a full rebind.
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.summaryText, summaryText);
        }
        // Written only for a selected-color change, a new state or a full rebind.
        if ((dirtyFlags & 0x181L) != 0) {

            this.summaryText.setTextColor(summaryTextColor);
        }
    }
    // dirty flag
    private long dirtyFlags = -1L;

    public static ActivityDownloadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityDownloadingBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_downloading, root, attachToRoot, bindingComponent);
    }
    public static ActivityDownloadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityDownloadingBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_downloading, null, false), bindingComponent);
    }
    public static ActivityDownloadingBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only the untouched root of activity_downloading carries this tag; an already bound root or
     * any other view throws.
     */
    public static ActivityDownloadingBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_downloading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDownloadingBinding(bindingComponent, view);
    }
}
