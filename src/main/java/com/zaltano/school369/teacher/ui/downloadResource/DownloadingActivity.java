/*
 * Lists download entries and lets the user pause or resume each one, start or pause all of them,
 * or switch into a selection mode and remove several at once. The list holds the download
 * manager's file list plus stored videos, files and "v" resources that the manager's file map does
 * not hold and whose state is not 3. One SelectionState is shared by the layout binding, the
 * adapter and the title bar, and its selection mode, selected count and total count drive every
 * selection control. After each load, one property callback is attached to every item, so an item
 * that reaches state 3 leaves both the list and the selection. The bottom check box's label and
 * checked state are recomputed from the item states after each load and after each item state
 * change.
 */
package com.zaltano.school369.teacher.ui.downloadResource;

import android.databinding.Observable;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import downloader.DownloadManager2;

import app.dao.FileMapStore;
import app.dao.ResourceStore;

import app.storage.FileDownloadManager;

import com.zaltano.acc369common.localbean.SelectionState;
import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.model.bean.VideoBean;
import com.zaltano.acc369common.ui.base.BaseBindingRecyclerViewActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.framework.util.ResourceUtils;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.adapter.RAdapterDownloadingListItem;

import databinding2.DownloadingListItemBinding;
import databinding2.ActivityDownloadingBinding;

import ui.TitleBarHelper;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 正在下载
 *
 */
public class DownloadingActivity extends BaseBindingRecyclerViewActivity<StorageFileBean, ActivityDownloadingBinding> {

    /**
     * Shared with the adapter through createAdapter, so the activity changes it and the adapter
     * shows it after a notify; as a HashSet it ignores duplicates and depends on how
     * StorageFileBean defines equality.
     */
    private Set<StorageFileBean> selectedItems = new HashSet<>();
    private LinearLayout bottomBar;
    private TextView selectButton;
    private TextView deleteButton;
    /**
     * Holds selection mode, selected count and total count; it is bound to the layout in initView,
     * and its mode changes reach selectionCallback.
     */
    private SelectionState selectionState = new SelectionState();
    private CheckBox checkAll;

    /**
     * Both entering and leaving selection mode empty the selection and set the selected count to
     * 0, so each mode starts with nothing checked.
     */
    Observable.OnPropertyChangedCallback selectionCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // data-binding property id of the selection mode
            if (propertyId == 74) {
                if (selectionState.isSelectionMode()) {
                    // The same listener is kept for both the cancel text and the trash icon, so
                    // each tap flips the mode back.
                    TitleBarHelper.setRightText(mActivity, R.string.cancel, topbarRightClickListener);
                } else {
                    TitleBarHelper.setRightIconResource(mActivity, R.drawable.icon_rubish, topbarRightClickListener);
                }

                selectedItems.clear();
                selectionState.setSelectedCount(selectedItems.size());
                adapter.notifyDataSetChanged();
            }
        }
    };

    @Override
    protected int getContentViewId() {
        return R.layout.activity_downloading;
    }

    @Override
    protected int getTopbarViewId() {
        return R.layout.topbar_menu;
    }

    @Override
    protected RecyclerView createRecyclerView() {
        return getContentViewBinding().recyclerView;
    }

    @Override
    protected void initView() {
        super.initView();

        TitleBarHelper.setBackButton(mActivity);
        TitleBarHelper.setMenuTitle(mActivity, R.string.downloading);
        TitleBarHelper.setRightIconResource(mActivity, R.drawable.icon_rubish, topbarRightClickListener);

        // The layout views have other names: confirmText is used as the select-all button and
        // summaryText as the delete button.
        bottomBar = getContentViewBinding().listLayout;
        checkAll = getContentViewBinding().selectAllCheckBox;
        selectButton = getContentViewBinding().confirmText;
        deleteButton = getContentViewBinding().summaryText;

        selectButton.setOnClickListener(selectAllClickListener);
        deleteButton.setOnClickListener(deleteClickListener);
        // The click that starts or pauses everything is set on the whole bottom bar, not on the
        // check box itself.
        bottomBar.setOnClickListener(checkAllClickListener);

        getContentViewBinding().setSelectionState(selectionState);
        selectionState.addOnPropertyChangedCallback(selectionCallback);
    }

    @Override
    public void showEmptyView() {
        super.showEmptyView();
        // With no items, the trash or cancel control is hidden.
        TitleBarHelper.hideRight(mActivity);
    }

    @Override
    protected RecyclerView.Adapter createAdapter(List<StorageFileBean> dataList) {
        // The adapter receives the same selection set and state object, so toggles made here
        // appear after notifyDataSetChanged.
        return new RAdapterDownloadingListItem(mActivity, dataList, itemClickListener, selectedItems, selectionState);
    }

    /**
     * Row clicks go through itemClickListener, which is handed to the adapter, not through these
     * callbacks.
     */
    @Override
    public void onItemClick(RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public void onItemLongClick(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * 删除
     */
    View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Items are removed from dataList one by one while iterating selectedItems, which is
            // a separate set. Only items whose state is not 3 have their download cancelled;
            // state-3 items are only dropped from the list.
            for (StorageFileBean model : selectedItems) {
                if (model.getDownloadState() != 3) {
                    FileDownloadManager.getInstance().cancelDownload(model);
                }
                dataList.remove(model);
            }

            // Leaving selection mode fires selectionCallback, which clears selectedItems, so this
            // must come after the loop that uses them.
            selectionState.setSelectionMode(false);
            adapter.notifyDataSetChanged();
        }
    };

    View.OnClickListener selectAllClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // When every item is already selected this acts as "deselect all", otherwise it
            // selects everything in dataList. Re-adding existing items is harmless because
            // selectedItems is a set.
            if (selectionState.getSelectedCount() == selectionState.getTotalCount()) {
                selectedItems.clear();

            } else {
                for (StorageFileBean model : dataList) {
                    selectedItems.add(model);
                }
            }
            // Example: with 3 items and 1 selected, 1 != 3, so all three are added and the count
            // becomes 3; a second click sees 3 == 3 and clears the selection to 0.
            selectionState.setSelectedCount(selectedItems.size());
            adapter.notifyDataSetChanged();
        }
    };

    View.OnClickListener topbarRightClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the flag is flipped here; the title bar and the selection reset happen in
            // selectionCallback.
            boolean isSelectionModel = !selectionState.isSelectionMode();
            selectionState.setSelectionMode(isSelectionModel);
        }
    };

    View.OnClickListener checkAllClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The checked value is read before it is flipped: unchecked means pause all, checked
            // means start every item. Example: states [1, 2] make updateSelectAllState check the
            // box, so a click starts both items.
            boolean checked = checkAll.isChecked();
            for (StorageFileBean model : dataList) {
                if (!checked) {
                    // This is reached only when dataList is non-empty, and the break makes it run
                    // once.
                    DownloadManager2.getInstance().pauseAll();
                    break;
                } else {
                    FileDownloadManager.getInstance().startDownload(model, null);
                }

            }
            // The box is flipped at once; later item state changes recompute it through
            // updateSelectAllState.
            checkAll.setChecked(!checkAll.isChecked());
        }
    };


    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Depends on the adapter storing each row's binding as the view tag.
            DownloadingListItemBinding binding = (DownloadingListItemBinding) v.getTag();
            StorageFileBean model = binding.getStorageFile();
            if (selectionState.isSelectionMode()) {
                CheckBox checkBox = binding.deleteCheckBox;

                // Outside selection mode the row's check box is updated directly, without
                // notifying the adapter; only the count goes through selectionState.
                if (selectedItems.contains(model)) {
                    selectedItems.remove(model);
                    checkBox.setChecked(false);
                } else {
                    selectedItems.add(model);
                    checkBox.setChecked(true);
                }
                selectionState.setSelectedCount(selectedItems.size());
            } else {
                // Every state other than 1 is sent to startDownload, so paused and not-yet-started
                // items are both started.
                if (model.getDownloadState() == 1) { //下载中/暂停
                    DownloadManager2.getInstance().pause(model.getDownloadId());
                } else {
                    FileDownloadManager.getInstance().startDownload(model, null);
                }
            }
        }
    };

    private Handler handler = new Handler();

    /**
     * These record the one callback now attached and the items that hold it, so it can be detached
     * even after items leave dataList.
     */
    private Observable.OnPropertyChangedCallback itemObserveCallback;
    private Set<StorageFileBean> observedItems = new HashSet<>();

    @Override
    protected void loadData() {
        super.loadData();
        // The manager's list comes first; each store entry below is added only when the manager's
        // file map has no entry under its id.
        dataList.clear();
        dataList.addAll(FileDownloadManager.getFileList());
        // All three stores are queried with the same state argument, -1.
        Map<String, ClassResourceBean> resources = ResourceStore.getInstance().getResourcesByState(-1);
        if (!CollectionUtil.isMapEmpty(resources)) {
            for (Map.Entry<String, ClassResourceBean> entry : resources.entrySet()) {
                ClassResourceBean resource = entry.getValue();
                StorageFileBean o = (StorageFileBean) FileDownloadManager.getFileMap().get(resource.getId());
                if (o == null) {
                    // Only resources carry a content-type filter; videos and files are kept
                    // whatever their type, as long as their state is not 3.
                    if ("v".equals(resource.getContentType())) {
                        if (resource.getDownloadState() != 3) {
                            dataList.add(resource);
                        }
                    }
                }
            }
        }

        Map<String, VideoBean> videos = ResourceStore.getInstance().getVideosByState(-1);
        if (!CollectionUtil.isMapEmpty(videos)) {
            for (Map.Entry<String, VideoBean> entry : videos.entrySet()) {
                VideoBean resource = entry.getValue();
                StorageFileBean o = (StorageFileBean) FileDownloadManager.getFileMap().get(resource.getId());
                if (o == null) {
                    if (resource.getDownloadState() != 3) {
                        dataList.add(resource);
                    }
                }
            }
        }

        Map<String, StorageFileBean> files = FileMapStore.getInstance().getFilesByState(-1);
        if (!CollectionUtil.isMapEmpty(files)) {
            for (Map.Entry<String, StorageFileBean> entry : files.entrySet()) {
                StorageFileBean resource = entry.getValue();
                StorageFileBean o = (StorageFileBean) FileDownloadManager.getFileMap().get(resource.getId());
                if (o == null) {
                    if (resource.getDownloadState() != 3) {
                        dataList.add(resource);
                    }
                }
            }
        }
        // This runs after the list is complete, so every loaded item gets the state observer. Each
        // reload replaces the callback registered by the previous one.
        observeItems();
        updateSelectAllState();

        // The total count is set only after the list is complete; select-all compares the selected
        // count against it.
        selectionState.setTotalCount(dataList.size());
        // The adapter may not exist yet when the first load runs.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

    }

    private void observeItems() {
        // The previous callback is detached first, so repeated reloads do not stack callbacks on
        // the same items.
        removeItemObservers();
        itemObserveCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // data-binding property id of the download state
                if (propertyId == 32) {
                    StorageFileBean model = (StorageFileBean) sender;
                    if (model.getDownloadState() == 3) {
                        // The removed item keeps its callback and stays in observedItems, so
                        // removeItemObservers can still detach it.
                        dataList.remove(model);
                        selectedItems.remove(model);
                        selectionState.setTotalCount(dataList.size());
                        selectionState.setSelectedCount(selectedItems.size());

                        // View.post queues the adapter refresh on the UI thread instead of running
                        // it inside the property callback.
                        checkAll.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                    // This runs on every download-state change, not only when an item reaches
                    // state 3.
                    updateSelectAllState();
                }
            }
        };

        for (StorageFileBean model : dataList) {
            model.addOnPropertyChangedCallback(itemObserveCallback);
            observedItems.add(model);
        }
    }

    /**
     * observedItems is cleared even when no callback has been created yet.
     */
    private void removeItemObservers() {
        if (itemObserveCallback != null) {
            for (StorageFileBean model : observedItems) {
                model.removeOnPropertyChangedCallback(itemObserveCallback);
            }
        }
        observedItems.clear();
    }

    /**
     * 更新"全选"的状态
     */
    private void updateSelectAllState() {
        // Example: states [1, 3] keep allActive true, which gives an unchecked box labelled
        // pause_all; states [1, 2] give a checked box labelled start_all. An empty list counts as
        // all active.
        boolean allActive = true;
        for (StorageFileBean model : dataList) {
            if (model.getDownloadState() != 1 && model.getDownloadState() != 3) {
                allActive = false;
                break;
            }
        }

        final boolean finalAllActive = allActive;
        // This is posted because the method is also called from the item property callbacks.
        checkAll.post(new Runnable() {
            @Override
            public void run() {
                checkAll.setChecked(!finalAllActive);
                String text = ResourceUtils.getString(finalAllActive ? R.string.pause_all : R.string.start_all);
                checkAll.setText(text);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The item callbacks are detached first, so later state changes do not reach this
        // activity's list or views.
        removeItemObservers();
        super.onDestroy();
    }
}
