/*
 * Shows the children of one group as a flat list by delegating to the shared
 * BaseChoiceAdapter.instance. The group is read from the position stored for
 * BaseChoiceAdapter.currentChoice on every call, so changing that state and refreshing switches
 * which group's children appear.
 */
package com.zaltano.school369.teacher.ui.menu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class ChildChoiceAdapter extends BaseAdapter {

    private int getCurrentGroupPosition() {
        return BaseChoiceAdapter.positions.get(BaseChoiceAdapter.currentChoice).groupPosition;
    }

    @Override
    public int getCount() {
        return BaseChoiceAdapter.instance.getChildrenCount(getCurrentGroupPosition());
    }

    @Override
    public Object getItem(int position) {
        return BaseChoiceAdapter.instance.getChild(getCurrentGroupPosition(), position);
    }

    @Override
    public long getItemId(int position) {
        return BaseChoiceAdapter.instance.getChildId(getCurrentGroupPosition(), position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view != null) {
            // A recycled row tagged with a different adapter instance is dropped, so the current
            // adapter builds a fresh view instead of reusing one laid out by another adapter.
            if (view.getTag() != BaseChoiceAdapter.instance) {
                view = null;
            }
        }

        // The child is always passed in as the last child of its group.
        view = BaseChoiceAdapter.instance.getChildView(getCurrentGroupPosition(),position,true,view,parent);
        view.setTag(BaseChoiceAdapter.instance);
        return view;
    }
}
