/*
 * Binds one row of the downloading list. A StorageFileBean and a click listener are stored by
 * setters, and the bean is registered as observable slot 0. Each setter or bean property
 * notification ORs a bit into changeFlags and requests a rebind. executeBindings takes and clears
 * those bits under the lock and writes only the views whose source changed: name and type icon,
 * progress, speed text, description text and color, select checkbox, and row click listener.
 * Download state 1 checks the select checkbox and shows the speed text, and any other state
 * unchecks it and makes the speed text invisible.
 */
package databinding2;

import android.view.View;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.edu369.teacher.R;
import com.zaltano.school369.teacher.ui.resource.ClassResourceUtil;

public class DownloadingListItemBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        // The delete checkbox is located only by id, into slot 7, and is exposed without ever
        // being written here.
        sViewsWithIds.put(R.id.cb_delete, 7);
    }
    /**
     * Slot 2. It is checked exactly when the download state is 1.
     */
    public final android.widget.CheckBox selectCheckBox;
    public final android.widget.CheckBox deleteCheckBox;
    /**
     * Slot 6. Its text and its color come from separate bits.
     */
    public final android.widget.TextView descView;
    /**
     * Slot 1. It shows the icon chosen from the file's type and content type.
     */
    public final android.widget.ImageView typeIcon;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.RelativeLayout itemLayout;
    public final android.widget.TextView nameView;
    /**
     * Slot 5. It is visible only in state 1 and otherwise invisible while still taking its space.
     */
    public final android.widget.TextView speedView;
    // variables
    private StorageFileBean storageFile;
    private android.view.View.OnClickListener clickListener;
    // dirty flag
    private long changeFlags = -1L;
    public DownloadingListItemBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 1);
        // Tagged views fill slots 0 to 6 and the id map adds slot 7, eight in all.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.selectCheckBox = (android.widget.CheckBox) bindings[2];
        this.selectCheckBox.setTag(null);
        this.deleteCheckBox = (android.widget.CheckBox) bindings[7];
        this.descView = (android.widget.TextView) bindings[6];
        this.descView.setTag(null);
        this.typeIcon = (android.widget.ImageView) bindings[1];
        this.typeIcon.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        this.itemLayout = (android.widget.RelativeLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameView = (android.widget.TextView) bindings[3];
        this.nameView.setTag(null);
        this.speedView = (android.widget.TextView) bindings[5];
        this.speedView.setTag(null);
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x80, so this one bit makes the next pass
                // write every bound view.
                changeFlags = 0x80L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (changeFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 41 goes to setStorageFile and 58 to setClickListener. Any other id returns false, so
        // the caller knows it was not used.
        boolean variableSet = true;
        if (41 == variableId) {
            setStorageFile((StorageFileBean) variable);
        }
        else if (58 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStorageFile(StorageFileBean StorageFile) {
        // Slot 0 is where the bean's property notifications are received, through onFieldChange.
        updateRegistration(0, StorageFile);
        this.storageFile = StorageFile;
        synchronized(this) {
            // 0x1 sits in every bean-driven mask (0x81, 0x85, 0x89, 0x91, 0xa1 and 0xc1), so a new
            // bean refreshes every field.
            changeFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public StorageFileBean getStorageFile() {
        return storageFile;
    }
    public void setClickListener(android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            // Only mask 0x82 holds 0x2, so a new listener rewires the row's click without
            // recomputing any bean value.
            changeFlags |= 0x2L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The only registered observable is slot 0, and other slots return false.
        switch (localFieldId) {
            case 0 :
                return onStorageFileChanged((StorageFileBean) object, fieldId);
        }
        return false;
    }
    private boolean onStorageFileChanged(StorageFileBean storageFile, int fieldId) {
        // Field 0 means the whole bean changed, and each listed field sets one bit. For example, a
        // progress notification (65) sets 0x8, so only the progress bar is rewritten. Unknown
        // fields return false and cause no pass.
        switch (fieldId) {
            case 0:
                {
                    synchronized(this) {
                            changeFlags |= 0x1L;
                    }
                    return true;
                }
            // progress
            case 65:
                {
                    synchronized(this) {
                            changeFlags |= 0x8L;
                    }
                    return true;
                }
            // current speed description
            case 24:
                {
                    synchronized(this) {
                            changeFlags |= 0x10L;
                    }
                    return true;
                }
            // description
            case 27:
                {
                    synchronized(this) {
                            changeFlags |= 0x20L;
                    }
                    return true;
                }
            // description color
            case 28:
                {
                    synchronized(this) {
                            changeFlags |= 0x40L;
                    }
                    return true;
                }
            // download state
            case 32:
                {
                    synchronized(this) {
                            changeFlags |= 0x4L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the bits inside the lock means notifications arriving mid-pass set
        // fresh bits for another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = changeFlags;
            changeFlags = 0;
        }
        StorageFileBean storageFile = this.storageFile;
        java.lang.String storageFileGetName = null;
        boolean storageFileGetDownloadStateEquals1 = false;
        java.lang.String storageFileGetfType = null;
        java.lang.String storageFileGetContentType = null;
        int speedVisibility = 0;
        int typeIconResource = 0;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String storageFileGetCurrentSpeedDesc;
        java.lang.String storageFileGetDesc;
        int storageFileGetProgress;
        int storageFileGetDescColor;

        // 0xfd is every bit except the listener's 0x2. A listener-only change skips all bean
        // reads, and only the 0x82 block below runs.
        if ((dirtyFlags & 0xfdL) != 0) {
            if ((dirtyFlags & 0xc1L) != 0 && storageFile != null) {
                // read storageFile.getDescColor()
                storageFileGetDescColor = storageFile.getDescColor();
            }
            else {
                storageFileGetDescColor = 0;
            }
            // With no bean, name, type and content type stay null, and getFileIcon is still called
            // with those nulls.
            if ((dirtyFlags & 0x81L) != 0) {
                if (storageFile != null) {
                    storageFileGetName = storageFile.getName();
                    storageFileGetfType = storageFile.getfType();
                    storageFileGetContentType = storageFile.getContentType();
                }
                typeIconResource = ClassResourceUtil.getFileIcon(storageFileGetfType, storageFileGetContentType);
            }
            else {
                storageFileGetName = null;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                // read storageFile.getDownloadState() == 1
                storageFileGetDownloadStateEquals1 = ((storageFile != null ? storageFile.getDownloadState() : 0) == 1);
                if((dirtyFlags & 0x85L) != 0) {
                    if(storageFileGetDownloadStateEquals1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // INVISIBLE rather than GONE keeps the speed text's space, so the row does not
                // shift between states.
                speedVisibility = storageFileGetDownloadStateEquals1 ? View.VISIBLE : View.INVISIBLE;
            }
            // Each value is read only when its own bit or a bean-wide bit is set. Otherwise null
            // or 0 is carried and its write block below is skipped.
            storageFileGetCurrentSpeedDesc = (dirtyFlags & 0x91L) != 0 && storageFile != null ? storageFile.getCurrentSpeedDesc() : null;
            storageFileGetDesc = (dirtyFlags & 0xa1L) != 0 && storageFile != null ? storageFile.getDesc() : null;
            if ((dirtyFlags & 0x89L) != 0 && storageFile != null) {
                storageFileGetProgress = storageFile.getProgress();
            }
            else {
                storageFileGetProgress = 0;
            }
        }
        else {
            storageFileGetProgress = 0;
            storageFileGetDesc = null;
            typeIconResource = 0;
            speedVisibility = 0;
            storageFileGetName = null;
            storageFileGetDescColor = 0;
            storageFileGetCurrentSpeedDesc = null;
            storageFileGetDownloadStateEquals1 = false;
        }

        // Checkbox state and speed visibility come from the same comparison, so they are written
        // together.
        if ((dirtyFlags & 0x85L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.selectCheckBox, storageFileGetDownloadStateEquals1);
            this.speedView.setVisibility(speedVisibility);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // The icon resource id is handed to ClassResourceBean.setImageViewResource rather than
            // set on the ImageView directly.
            ClassResourceBean.setImageViewResource(this.typeIcon, typeIconResource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, storageFileGetName);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // The value goes straight to the bar, and ProgressBar clamps anything outside its
            // range.
            this.progressBar.setProgress(storageFileGetProgress);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // A null listener removes the row's click handler.
            this.itemLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descView, storageFileGetDesc);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.descView.setTextColor(storageFileGetDescColor);
        }
        if ((dirtyFlags & 0x91L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.speedView, storageFileGetCurrentSpeedDesc);
        }
    }

    // Static methods
    public static DownloadingListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DownloadingListItemBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The layout comes from the teacher app's R, as does the delete checkbox id.
        return android.databinding.DataBindingUtil.<DownloadingListItemBinding>inflate(inflater, R.layout.adapter_downloading_list_item, root, attachToRoot, bindingComponent);
    }
    public static DownloadingListItemBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DownloadingListItemBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_downloading_list_item, null, false), bindingComponent);
    }
    public static DownloadingListItemBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static DownloadingListItemBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted, and any other view raises a
        // RuntimeException before the constructor casts views.
        if (!"layout/adapter_downloading_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DownloadingListItemBinding(bindingComponent, view);
    }
}
