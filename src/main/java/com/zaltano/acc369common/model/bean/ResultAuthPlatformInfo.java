/*
 * Binds ParadigmModelInfo to a Result with organName, token and a nested Avatar. getMiddleImageUrl
 * joins the Avatar's url with one path from its AvatarMap of sizes.
 */
package com.zaltano.acc369common.model.bean;

import com.zaltano.acc369common.model.ParadigmModelInfo;

public class ResultAuthPlatformInfo extends ParadigmModelInfo<ResultAuthPlatformInfo.Result> {

    public static class Result {

        public String organName;

        public String token;

        public Avatar avatar;
    }

    public static class Avatar {

        public String url;

        public AvatarMap avatarMap;
    }

    public static class AvatarMap {

        public String source;

        public String big;

        public String middle;

        public String small;
    }

    /**
     * Returns null when result, avatar or avatarMap is null. Otherwise it joins url and the middle
     * path as plain strings, so url "a/" with middle "m.png" gives "a/m.png".
     */
    public String getMiddleImageUrl() {
        if (result != null && result.avatar != null && result.avatar.avatarMap != null) {
            return result.avatar.url + result.avatar.avatarMap.middle;
        } else {
            return null;
        }

    }
}
