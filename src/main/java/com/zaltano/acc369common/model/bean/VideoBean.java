/*
 * Video file record that plugs into the storage-file and expandable-list machinery. It supplies
 * the name, the id, fixed type tags and a formatted duration, and it is a leaf node with no
 * children.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.localbean.StorageFileBean;
import com.zaltano.acc369common.ui.base.BaseRAExpand;

import java.util.List;

/**
 * 视频
 */
public class VideoBean extends StorageFileBean implements BaseRAExpand.ExpandableNode {

    /**
     * 视频ID
     */
    public String videoId;
    public String videoName;
    /**
     * 视频播放Id
     */
    public String fileId;
    public long fileSize;
    /**
     * 视频时长，单位(秒)
     */
    public long duration;

    /**
     * 时长描述
     *
     * @return
     */
    public String getTimeDesc() {
        // Splits duration seconds into hours, minutes and seconds. For example, 3725 gives
        // 01:02:05. Hours are not wrapped, so 360000 seconds prints as 100:00:00.
        int s = (int) (duration % 60);
        int m = (int) (duration / 60 % 60);
        return String.format("%02d:%02d:%02d", (int) ((duration / 60 / 60)), m, s);
    }

    /**
     * 状态
     */
    public String state;
    public long createTime;
    public long updateTime;
    public String intro;
    /**
     * 图片地址
     */
    public String imageUrl;
    /**
     * 作者
     */
    public String authName;
    /**
     * 来源
     */
    public String source;
    /**
     * 单位
     */
    public String organId;

    /**
     * 文件类型
     *
     * @return
     */
    @Override
    public String getContentType() {
        // Fixed content-type tag for every video; getfType returns the separate tag "video".
        return "v";
    }

    @Override
    public String getName() {
        return videoName;
    }

    @Override
    public String getId() {
        return videoId;
    }

    @Override
    public List<BaseRAExpand.ExpandableNode> getChildNode() {
        // Returns null rather than an empty list, so a video node never has children to expand.
        return null;
    }

    @Override
    public String getfType() {
        return "video";
    }
}
