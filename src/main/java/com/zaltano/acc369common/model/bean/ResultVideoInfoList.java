/*
 * Binds ParadigmModelInfo to a Result with a list of VideoCourse groups and a list of
 * TeacherResource entries, each with an image URL, a name and a profile. Each VideoCourse names a
 * category and holds VideoBean items, which BaseRAExpand sees as its child nodes.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;
import com.zaltano.acc369common.ui.base.BaseRAExpand;

import java.io.Serializable;
import java.util.List;

public class ResultVideoInfoList extends ParadigmModelInfo<ResultVideoInfoList.Result> implements Serializable {

    public static class Result implements Serializable {
        public List<VideoCourse> list;
        public List<TeacherResource> teacherResource;
    }

    public static class TeacherResource implements Serializable {
        public String imageUrl;
        public String name;
        public String profile;
    }

    public static class VideoCourse implements BaseRAExpand.ExpandableNode<VideoBean>, Serializable {
        public String category;
        public List<VideoBean> list;
        /**
         * Returns the list field itself, so the node's children are that same VideoBean list
         * object.
         */
        @Override
        public List<VideoBean> getChildNode() {
            return list;
        }
    }
}
