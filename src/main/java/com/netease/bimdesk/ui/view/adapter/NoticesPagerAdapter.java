/*
 * Supplies the four notice tabs of a ViewPager. Position 0 is general notices, 1 is labels, 2 is
 * approvals and 3 is projects. Each getFragment call creates a new fragment instance.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.netease.bimdesk.ui.view.fragment.NoticesApproveFragment;
import com.netease.bimdesk.ui.view.fragment.NoticesFragment;
import com.netease.bimdesk.ui.view.fragment.NoticesLabelFragment;
import com.netease.bimdesk.ui.view.fragment.NoticesProjectFragment;
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment;

public class NoticesPagerAdapter extends FragmentStatePagerAdapter {

    public NoticesPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public BaseFragment getFragment(int position) {
        if (position == 0) {
            return NoticesFragment.newInstance();
        }
        if (position == 1) {
            return NoticesLabelFragment.newInstance();
        }
        if (position == 2) {
            return NoticesApproveFragment.newInstance();
        }
        if (position == 3) {
            return NoticesProjectFragment.newInstance();
        }

        // Positions outside 0 to 3 return null; getCount keeps the ViewPager within that range.
        return null;
    }

    @Override
    public int getCount() {
        // Must match the number of positions handled in getFragment.
        return 4;
    }
}
