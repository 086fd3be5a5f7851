/*
 * Teacher's live-session list built on the shared live list screen, with its own item adapter.
 * Tapping a finished session opens the list of its recorded videos; tapping any other session only
 * shows a toast pointing to the desktop app. Back relaunches MainActivity first when it is not in
 * the foreground.
 */
package com.zaltano.school369.teacher.ui.live;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import app.util.ToastUtil;

import com.zaltano.acc369common.model.bean.LiveBean;
import com.zaltano.acc369common.ui.live.CommonLiveListActivity;
import com.zaltano.framework.util.CollectionUtil;
import com.zaltano.school369.teacher.R;
import com.zaltano.school369.teacher.ui.MainActivity;
import com.zaltano.school369.teacher.ui.adapter.RAdapterLiveItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * Description 直播列表
 * 
 */
public class LiveListActivity extends CommonLiveListActivity{

    @Override
    protected RecyclerView.Adapter setAdapter(List<LiveListItem>  dataList) {
        return new RAdapterLiveItem(this,dataList) ;
    }

    @Override
    protected void itemClick(RecyclerView.ViewHolder holder, int position) {
        // Adapter positions run one ahead of mDataList, hence the minus one; items whose data is
        // not a LiveBean are ignored.
        LiveListItem liveListItem = mDataList.get(position -1);
        if(liveListItem.data instanceof LiveBean){
            openLiveBean((LiveBean) liveListItem.data);
        }
    }

    private void openLiveBean(LiveBean bean) {
        // Only state "e" leads to recordings, and only when the bean has at least one recorded
        // video id.
        if("e".equals(bean.state)) {
            if (CollectionUtil.isEmpty(bean.recordVideoIds)) {
                ToastUtil.showToast(mActivity, "没有录制视频!");
            } else {
                Intent intent = new Intent(mActivity, LiveVideoListActivity.class);
                intent.putStringArrayListExtra("videoIdList", (ArrayList<String>) (bean.recordVideoIds));
                startActivity(intent);
                mActivity.overridePendingTransition(com.zaltano.school369.teacher.R.anim.in_from_right, com.zaltano.school369.teacher.R.anim.out_to_left);
            }
        }else {
            ToastUtil.showToast(mActivity,"请到http://download.example/ \n\n下载\"教师直播助手\"电脑版进行直播！");
        }

    }

    @Override
    public void onBackPressed() {
        // Starts MainActivity before finishing when it is not in the foreground, so leaving this
        // list lands on the main screen.
        if (!MainActivity.isInForeground()) {
            MainActivity.start(this);
        }
        super.onBackPressed();
    }
}
