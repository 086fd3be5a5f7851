/*
 * Binds a list of class resource beans to the adapter_resource row layout through the shared base
 * adapter, using the application instance as context, with no behavior of its own.
 */
package com.zaltano.school369.teacher.ui.adapter;

import com.MyApplication;
import com.zaltano.acc369common.model.bean.ClassResourceBean;
import com.zaltano.acc369common.ui.base.BaseRecyclerAdapter;
import com.zaltano.school369.teacher.R;

import java.util.List;

/**
 * 备课资源Adpater
 */

public class RecycleAdapterResource extends BaseRecyclerAdapter<ClassResourceBean> {

    public RecycleAdapterResource(List<ClassResourceBean> datas){
        super(MyApplication.getInstance(),datas,R.layout.adapter_resource , 8);
    }
}
