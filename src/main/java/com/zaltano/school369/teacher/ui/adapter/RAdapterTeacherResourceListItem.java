/*
 * Binds teacher resource rows, loading each head image through the app's shared Volley
 * ImageLoader. It keeps track of the last image request started for each image view.
 */
package com.zaltano.school369.teacher.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.MyApplication;
import com.android.volley.toolbox.ImageLoader;
import com.zaltano.acc369common.model.bean.ResultVideoInfoList;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.acc369common.ui.base.BaseViewHolder;
import com.zaltano.framework.view.customview.RoundImageView;
import com.zaltano.school369.teacher.R;
import databinding2.TeacherResourceListItemBinding;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RAdapterTeacherResourceListItem extends BaseRecyclerAdapter<ResultVideoInfoList.TeacherResource>{
    /**
     * Weak keys let detached views be collected. Each value is the last request started for that
     * view.
     */
    private final Map<ImageView, ImageLoader.ImageContainer> mImageRequests = new WeakHashMap<>();
    public RAdapterTeacherResourceListItem(Context context,List<ResultVideoInfoList.TeacherResource> dataList){
        super(context,dataList,R.layout.radapter_teacher_resource_list_item, 83);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        RoundImageView imageView= ((TeacherResourceListItemBinding) holder.getBinding()).ivHead;
        imageView.setRectAdius(200);
        loadImage(imageView, mDataList.get(position).imageUrl);
    }
    public void loadImage(ImageView view, String imageUrl) {
        ImageLoader imageLoader = MyApplication.getInstance().getImageLoader();
        // A recycled row reuses the same view, so the earlier request is cancelled first.
        // Otherwise an older image could land in a view that now shows another row.
        ImageLoader.ImageContainer previous = mImageRequests.remove(view);
        if (previous != null) {
            previous.cancelRequest();
        }
        // bg_headimg serves both as the placeholder while loading and as the image shown on error.
        ImageLoader.ImageListener imageListener = ImageLoader.getImageListener(view,
                R.drawable.bg_headimg, R.drawable.bg_headimg);
        // The returned container replaces the removed one as this view's current request.
        mImageRequests.put(view, imageLoader.get(imageUrl, imageListener));
    }

}
