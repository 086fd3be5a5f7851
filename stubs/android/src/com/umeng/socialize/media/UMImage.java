// Stand-in for the Umeng share SDK: an image given by resource id.
package com.umeng.socialize.media;

import android.content.Context;

/**
 * An image to share, from a drawable or mipmap resource.
 */
public class UMImage {
    private final Context context;
    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }
}
