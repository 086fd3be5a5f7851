/*
 * Callbacks a popup uses to report a RecyclerView item click with its position, and its own
 * dismissal.
 */
package com.zaltano.acc369common.ui.base;

import android.support.v7.widget.RecyclerView;

public interface BaseCallback {

    /**
     * popwindow item点击回调
     */
    void pWindowItemClick(RecyclerView.ViewHolder holder, int position);


    /**
     * pop 关闭回调
     */
    void onDismiss();
}
