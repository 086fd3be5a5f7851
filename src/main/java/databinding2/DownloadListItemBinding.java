/*
 * Binds one downloaded-file row to a StorageFileBean. setStorageFile registers the bean as
 * observable slot 0 and sets a bit in downloadPosition, which holds the dirty bits.
 * executeBindings reads and clears those bits under the lock and updates only the status text, its
 * color and visibility, and the checkbox visibility. Download state 3 colors the status green and
 * any other state grey. A state above 0 hides the checkbox and shows the status, and at 0 or below
 * the two swap. Variable ids 34 and 58 and the file and click-listener accessors store nothing.
 */
package databinding2;

import com.zaltano.acc369common.R;
import com.zaltano.acc369common.localbean.StorageFileBean;

public class DownloadListItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // Views found by id take slots 3 to 7. They are exposed as fields but never written by
        // executeBindings.
        sViewsWithIds.put(R.id.tv_delete, 3);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.rl_item, 4);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.iv_tag, 5);
        sViewsWithIds.put(R.id.tv_content, 6);
        sViewsWithIds.put(com.zaltano.edu369.teacher.R.id.tv_size, 7);
    }
    /**
     * Slot 2. Its visibility is always the opposite of the status text's, both driven by the
     * download state.
     */
    public final android.widget.CheckBox deleteCheckBox;
    public final android.widget.TextView deleteView;
    public final android.widget.TextView contentView;
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.ImageView tagIcon;
    /**
     * Slot 0, the root of the row.
     */
    public final com.zaltano.framework.view.customview.MySwipeLayout swipeLayout;
    /**
     * Slot 1. It receives the description text, a color chosen by state and a visibility chosen by
     * state.
     */
    public final android.widget.TextView statusView;
    public final android.widget.TextView sizeView;
    // variables
    private StorageFileBean storageFile;
    // dirty flag
    private long downloadPosition = -1L;
    public DownloadListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.deleteCheckBox = (android.widget.CheckBox) bindings[2];
        this.deleteCheckBox.setTag(null);
        // Views without a binding keep their tags, unlike the bound ones cleared here.
        this.contentView = (android.widget.TextView) bindings[6];
        this.deleteView = (android.widget.TextView) bindings[3];
        this.itemLayout = (android.widget.RelativeLayout) bindings[4];
        this.statusView = (android.widget.TextView) bindings[1];
        this.statusView.setTag(null);
        this.tagIcon = (android.widget.ImageView) bindings[5];
        this.sizeView = (android.widget.TextView) bindings[7];
        this.swipeLayout = (com.zaltano.framework.view.customview.MySwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x29, 0x31 and 0x39), so the next
                // pass rewrites all bound views.
                downloadPosition = 0x20L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a pass is still due.
            if (downloadPosition != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 34 and 58 return true although nothing is stored. Only 41 reaches a setter, and any
        // other id returns false.
        boolean variableSet = true;
        if (34 == variableId) {
            // accepted, but not used by this layout
        }
        else if (41 == variableId) {
            setStorageFile((StorageFileBean) variable);
        }
        else if (58 == variableId) {
            // accepted, but not used by this layout
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFile(java.io.File File) {
    }
    public java.io.File getFile() {
        return null;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
    }
    public android.view.View.OnClickListener getClickListener() {
        return null;
    }
    public void setStorageFile(StorageFileBean StorageFile) {
        // Registering slot 0 ties the bean's property notifications to onFieldChange.
        updateRegistration(0, StorageFile);
        this.storageFile = StorageFile;
        synchronized(this) {
            // 0x1 is in both the state mask 0x31 and the description mask 0x29, so a new bean
            // refreshes every bound view.
            downloadPosition |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public StorageFileBean getStorageFile() {
        return storageFile;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onStorageFileChanged((StorageFileBean) object, fieldId);
        }
        return false;
    }
    private boolean onStorageFileChanged(StorageFileBean storageFile, int fieldId) {
        // Field 0 marks the whole bean as changed, and fields 30 and 32 each set one narrow bit.
        // Any other field returns false and triggers no pass.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            downloadPosition |= 0x1L;
                    }
                    return true;
                }
            // download description
            case 30:
                {
                    synchronized(this) {
                            downloadPosition |= 0x8L;
                    }
                    return true;
                }
            // download state
            case 32:
                {
                    synchronized(this) {
                            downloadPosition |= 0x10L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock lets changes made during the pass set new bits for a
        // later pass.
        synchronized(this) {
            dirtyFlags = downloadPosition;
            downloadPosition = 0;
        }
        StorageFileBean storageFile = this.storageFile;
        int checkBoxVisibility = 0;
        int statusColor = 0;
        java.lang.String storageFileGetDownloadDesc;
        int statusVisibility;

        // 0x39 gathers every bit this binding acts on. If none is set, nothing is computed and
        // both write blocks below are skipped.
        if ((dirtyFlags & 0x39L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                int storageFileGetDownloadState;
                // A missing bean counts as state 0, which shows the checkbox and hides the status.
                if (storageFile != null) {
                    // read storageFile.getDownloadState()
                    storageFileGetDownloadState = storageFile.getDownloadState();
                }
                else {
                    storageFileGetDownloadState = 0;
                }
                // read storageFile.getDownloadState() == 3
                boolean downloadFinished = (storageFileGetDownloadState == 3);
                // read storageFile.getDownloadState() > 0
                boolean downloadStarted = (storageFileGetDownloadState > 0);
                if((dirtyFlags & 0x31L) != 0) {
                    if(downloadFinished) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x31L) != 0) {
                    if(downloadStarted) {
                            dirtyFlags |= 0x80L | 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x40L | 0x400L;
                    }
                }
                if (downloadFinished) {
                    // getColorFromResource resolves the color through the status view, so it
                    // follows that view's resources.
                    statusColor = getColorFromResource(this.statusView, com.zaltano.edu369.teacher.R.color.text_color_green);
                }
                else {
                    statusColor = getColorFromResource(this.statusView, com.zaltano.edu369.teacher.R.color.text_color_grey);
                }
                // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the hidden view keeps its space
                // and the row does not shift.
                checkBoxVisibility = downloadStarted ? 4 : 0;
                statusVisibility = downloadStarted ? 0 : 4;
            }
            else {
                checkBoxVisibility = 0;
                statusColor = 0;
                statusVisibility = 0;
            }
            // The description is read on its own bit, so a state-only change (0x10) leaves the
            // text untouched.
            if ((dirtyFlags & 0x29L) != 0 && storageFile != null) {
                // read storageFile.getDownloadDesc()
                storageFileGetDownloadDesc = storageFile.getDownloadDesc();
            }
            else {
                storageFileGetDownloadDesc = null;
            }
        }
        else {
            statusVisibility = 0;
            storageFileGetDownloadDesc = null;
        }

        // Checkbox visibility, status color and status visibility are written together because all
        // three come from the same state value.
        if ((dirtyFlags & 0x31L) != 0) {
            this.deleteCheckBox.setVisibility(checkBoxVisibility);
            this.statusView.setTextColor(statusColor);
            this.statusView.setVisibility(statusVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, storageFileGetDownloadDesc);
        }
    }

    // Static methods
    public static DownloadListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DownloadListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the teacher app's download row layout through DataBindingUtil.
        return android.databinding.DataBindingUtil.<DownloadListItemBinding>inflate(inflater, com.zaltano.edu369.teacher.R.layout.adapter_download_list_item, root, attachToRoot, bindingComponent);
    }
    public static DownloadListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DownloadListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.zaltano.edu369.teacher.R.layout.adapter_download_list_item, null, false), bindingComponent);
    }
    public static DownloadListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DownloadListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag is rejected with a RuntimeException before the
        // constructor casts any view.
        if (!"layout/adapter_download_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DownloadListItemBinding(bindingComponent, view);
    }
}
