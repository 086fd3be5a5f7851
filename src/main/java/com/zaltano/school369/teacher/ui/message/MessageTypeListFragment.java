/*
 * Supplies the common message-type list fragment with this app's RecyclerView adapter, built over
 * the unread-info list it is given.
 */
package com.zaltano.school369.teacher.ui.message;

import android.support.v7.widget.RecyclerView;

import com.zaltano.acc369common.model.bean.UnReadInfo;
import com.zaltano.acc369common.ui.message.CommonMessageTypeListFragment;
import com.zaltano.school369.teacher.ui.adapter.RAdapterMessageTypeListItem;

import java.util.List;

public class MessageTypeListFragment extends CommonMessageTypeListFragment {


    @Override
    protected RecyclerView.Adapter createAdapter(List<UnReadInfo> infos) {
        return new RAdapterMessageTypeListItem(activity,infos);
    }
}
