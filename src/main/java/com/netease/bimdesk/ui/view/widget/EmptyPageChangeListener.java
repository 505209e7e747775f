package com.netease.bimdesk.ui.view.widget;

import android.support.v4.view.ViewPager;

/**
 * Page change listener whose callbacks do nothing, so callers override only the ones they need.
 */
public class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
