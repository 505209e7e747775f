/*
 * Full-screen image pager. start packs a list and a start index into the launch intent, and
 * initData unpacks them, builds an ImagePreviewFragment for each page only when the pager asks for
 * it, and keeps the title in "position/total" form. pageCount, currentIndex, mViewPager, mTitle
 * and pageChangeListener are inherited from BaseImagePreviewActivity.
 */
package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.netease.bimdesk.domain.bo.ImagePreviewBO;
import com.netease.bimdesk.ui.view.activity.base.BaseImagePreviewActivity;
import com.netease.bimdesk.ui.view.fragment.ImagePreviewFragment;

import java.util.ArrayList;

/**
 * Pages through the given images, one ImagePreviewFragment each, starting at the given index.
 */
public class ImagePreviewActivity extends BaseImagePreviewActivity {

    private ArrayList<ImagePreviewBO> images;

    /**
     * The list goes in as a Serializable extra, so ImagePreviewBO must be serializable for the
     * intent to be delivered.
     */
    public static void start(Context context, int index, ArrayList<ImagePreviewBO> images) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra("index", index);
        intent.putExtra("images", images);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void initData(Bundle savedInstanceState) {
        images = (ArrayList<ImagePreviewBO>) getIntent().getSerializableExtra("images");
        pageCount = images.size();
        // After recreation, the int stored under "data" in the saved state is used instead of the
        // launch index.
        currentIndex = savedInstanceState != null ? savedInstanceState.getInt("data")
                : getIntent().getIntExtra("index", 0);
        mViewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return ImagePreviewFragment.newInstance(images.get(position));
            }

            @Override
            public int getCount() {
                return pageCount;
            }
        });
        mViewPager.addOnPageChangeListener(pageChangeListener);
        mViewPager.setCurrentItem(currentIndex);
        // setCurrentItem reports no page change when the index is already current (for example 0
        // on a fresh adapter), so the title is set here directly.
        onPageChanged(currentIndex);
    }

    @Override
    protected void onPageChanged(int i) {
        currentIndex = i;
        // Shows a 1-based position: index 2 of 5 images gives "3/5".
        mTitle.setText((i + 1) + "/" + pageCount);
    }
}
