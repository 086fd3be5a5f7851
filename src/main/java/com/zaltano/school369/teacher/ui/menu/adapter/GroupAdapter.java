/*
 * Shows the groups of the shared BaseChoiceAdapter.instance as a flat list, delegating count,
 * items, ids and row views to it.
 */
package com.zaltano.school369.teacher.ui.menu.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class GroupAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return BaseChoiceAdapter.instance.getGroupCount();
    }

    @Override
    public Object getItem(int position) {
        return BaseChoiceAdapter.instance.getGroup(position);
    }

    @Override
    public long getItemId(int position) {
        return BaseChoiceAdapter.instance.getGroupId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view != null) {
            // Rows tagged with another adapter instance are not reused, so the shared adapter
            // receives only views it created itself.
            if (view.getTag() != BaseChoiceAdapter.instance) {
                view = null;
            }
        }

        // Every group is drawn as expanded.
        view = BaseChoiceAdapter.instance.getGroupView(position,true,view,parent);
        view.setTag(BaseChoiceAdapter.instance);
        return view;
    }
}
