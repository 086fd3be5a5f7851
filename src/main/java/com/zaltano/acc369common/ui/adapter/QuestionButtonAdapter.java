/*
 * Fills a grid with the answer card's ready-made buttons.
 */
package com.zaltano.acc369common.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zaltano.acc369common.ui.base.BaseListAdapter;

import java.util.List;

/**
 * Grid adapter of the answer card: each cell is one of the question buttons built beforehand.
 */
public class QuestionButtonAdapter extends BaseListAdapter<Button> {

    public QuestionButtonAdapter(Context context, List<Button> buttons) {
        super(context, buttons);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Returns the stored button itself and ignores convertView, so the grid never recycles
        // cells: position n always shows the nth button in the list.
        return items.get(position);
    }
}
