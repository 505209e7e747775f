/*
 * Feeds a pager one ImagePreviewFragment per ImagePreviewBO, building each fragment anew from the
 * list entry at its position. The list is held by reference, so the page count follows the
 * caller's list, and the state adapter may destroy and rebuild pages as the user swipes.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.netease.bimdesk.domain.bo.ImagePreviewBO;
import com.netease.bimdesk.ui.view.fragment.ImagePreviewFragment;

import java.util.List;

public class ImagePreviewPagerAdapter extends FragmentStatePagerAdapter {
    List<ImagePreviewBO> images;

    public ImagePreviewPagerAdapter(FragmentManager fm, List<ImagePreviewBO> images) {
        super(fm);
        this.images = images;
    }

    @Override
    public Fragment getItem(int position) {
        return getPreviewFragment(position);
    }

    public ImagePreviewFragment getPreviewFragment(int position) {
        return ImagePreviewFragment.newInstance(images.get(position));
    }

    @Override
    public int getCount() {
        return images.size();
    }
}
