// Stand-in for the Umeng share SDK: no share board is shown (open picks the first platform offered)
// and no platform client is opened; a share ends at once in onError, as no platform can be reached
// from this build.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.Arrays;
import java.util.List;

/**
 * One share: the platforms to offer, the chosen platform, the media and the listener.
 */
public class ShareAction {
    private final Activity activity;
    private List<SHARE_MEDIA> displayList;
    private ShareBoardlistener boardListener;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = Arrays.asList(platforms);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        boardListener = listener;
        return this;
    }

    /**
     * Would show the share board; the stand-in has none and picks the first platform offered, as a
     * user's tap on the board would.
     */
    public void open() {
        if (boardListener != null && displayList != null && !displayList.isEmpty()) {
            boardListener.onclick(new SnsPlatform(), displayList.get(0));
        }
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Starts the share and ends it in onError: this build has no client for the platform.
     */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, new UnsupportedOperationException(
                    "no " + platform + " share client in this build"));
        }
    }
}
