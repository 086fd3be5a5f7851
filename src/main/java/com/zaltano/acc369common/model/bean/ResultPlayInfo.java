/*
 * Binds ParadigmModelInfo to a Result describing a video and its PlaySet entries, each a
 * definition number with a url. Every class here implements Serializable, so the whole object
 * graph can pass through Java serialization.
 */
package com.zaltano.acc369common.model.bean;

import app.util.PlayUrlUtil;

import com.zaltano.acc369common.model.ParadigmModelInfo;

import java.io.Serializable;
import java.util.List;

public class ResultPlayInfo extends ParadigmModelInfo<ResultPlayInfo.Result> implements Serializable {

    public static class Result implements Serializable {
        public String videoName;
        public String videoId;
        public long duration;
        public boolean isChecked;
        public List<PlaySet> playSet;

        /**
         * Passes 20 to PlayUrlUtil, where the high getter passes 30 and the low getter passes 10.
         * PlayUrlUtil makes the pick from playSet.
         */
        public String getPlayUrl() {
            return PlayUrlUtil.getPlayUrl(playSet, 20);
        }

        public String getHighPlayUrl() {
            return PlayUrlUtil.getPlayUrl(playSet, 30);
        }

        public String getLowPlayUrl() {
            return PlayUrlUtil.getPlayUrl(playSet, 10);
        }
    }

    public static class PlaySet implements Serializable {
        public int definition;
        public String url;
    }
}
