/*
 * Keeps auto-measure on, so a wrap_content RecyclerView lays out its rows while measuring and
 * takes its size from them.
 */
package com.zaltano.framework.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * LinearLayoutManager that measures its rows, so a RecyclerView with wrap_content takes
 * the height of its items (for example a short list inside a scrolling page).
 */
public class WrapContentLinerLayoutManager extends LinearLayoutManager {

    public WrapContentLinerLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }
}
