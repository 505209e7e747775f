/*
 * Supplies a three-page ViewPager with the pending, already-handled and person approval fragments,
 * and builds a new fragment whenever the FragmentStatePagerAdapter asks for a page index.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.netease.bimdesk.ui.view.fragment.ApproveAlreadyFragment;
import com.netease.bimdesk.ui.view.fragment.ApprovePendingFragment;
import com.netease.bimdesk.ui.view.fragment.ApprovePersonFragment;

public class ApprovePagerAdapter extends FragmentStatePagerAdapter {

    public ApprovePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions outside 0 to 2 leave this null, and getCount keeps the pager from asking for
        // them.
        Fragment fragment = null;
        if (position == 0) {
            fragment = ApprovePendingFragment.newInstance();
        } else if (position == 1) {
            fragment = ApproveAlreadyFragment.newInstance();
        } else if (position == 2) {
            fragment = ApprovePersonFragment.newInstance();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
