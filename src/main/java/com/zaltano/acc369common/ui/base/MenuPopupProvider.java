/*
 * Contract for a popup that is shown below an anchor view and may expose a list adapter.
 */
package com.zaltano.acc369common.ui.base;

import android.view.View;
import android.widget.BaseAdapter;

public interface MenuPopupProvider {
    /**
     * 显示在anchorView下方
     */
    void show(View anchorView);

    /**
     * 获取窗口数据适配器
     */
    BaseAdapter getAdapter();
}
