/*
 * Feeds the gallery pager one PreviewImageFragment per image path, keeping the caller's list and
 * reporting zero pages when it is null.
 */
package com.zaltano.acc369common.ui.previewFile;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> imagePaths;

    private Context context;

    public GalleryPagerAdapter(FragmentManager fm, Context context, List<String> imagePaths) {
        super(fm);
        this.context = context;
        this.imagePaths = imagePaths;
    }

    @Override
    public Fragment getItem(int i) {
        // Type 2 makes the fragment decode the path as a local file.
        return PreviewImageFragment.newInstance(2, imagePaths.get(i));
    }

    @Override
    public int getCount() {
        return imagePaths != null ? imagePaths.size() : 0;
    }
}
