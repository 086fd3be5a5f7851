/*
 * Bindable state for a multi-select list: whether selection mode is on, how many items are
 * selected and how many exist. Each count setter also notifies the color and label properties
 * derived from that count, so bound views refresh them together. The colors come from resources at
 * each read.
 */
package com.zaltano.acc369common.localbean;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.zaltano.acc369common.BR;
import com.zaltano.acc369common.R;
import com.zaltano.framework.util.ResourceUtils;

public class SelectionState extends BaseObservable {

    private boolean selected;

    @Bindable
    public boolean isSelectionMode() {
        return selected;
    }

    public void setSelectionMode(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selectionMode);
    }

    private int selectedCount;

    @Bindable
    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
        notifyPropertyChanged(BR.selectedCount);
        // The selected count drives its color, the delete label and the select-all label, so each
        // is notified again here.
        notifyPropertyChanged(BR.selectedCountColor);
        notifyPropertyChanged(BR.deleteText);
        notifyPropertyChanged(BR.selectAllText);
    }

    private int totalCount;

    @Bindable
    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        notifyPropertyChanged(BR.totalCount);
        notifyPropertyChanged(BR.totalCountColor);
        // The select-all label compares both counts, so both setters notify it.
        notifyPropertyChanged(BR.selectAllText);
    }

    @Bindable
    public int getTotalCountColor() {
        if (totalCount == 0) {
            return ResourceUtils.getColor(R.color.text_color_grey);
        } else {
            return ResourceUtils.getColor(R.color.text_color_main);
        }
    }

    @Bindable
    public int getSelectedCountColor() {
        if (selectedCount == 0) {
            return ResourceUtils.getColor(R.color.text_color_grey);
        } else {
            return ResourceUtils.getColor(R.color.text_color_red);
        }
    }

    @Bindable
    public String getDeleteText() {
        // For example, 3 selected gives "删除(3)", and 0 gives plain "删除".
        return selectedCount != 0 ? "删除(" + selectedCount + ")" : "删除";
    }

    @Bindable
    public String getSelectAllText() {
        // Shows the cancel-all label only when the list is non-empty and every item is selected; 0
        // of 0 still shows select-all.
        return (totalCount != 0 && totalCount == selectedCount) ? "取消全选" : "全选";
    }
}
