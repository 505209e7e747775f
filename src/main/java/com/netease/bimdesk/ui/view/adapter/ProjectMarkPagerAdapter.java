/*
 * Feeds a ViewPager with ProjectMarkListFragment pages. Each page gets a relate_type argument
 * derived from its position, and its label comes from a fixed two-entry title list.
 */
package com.netease.bimdesk.ui.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.netease.bimdesk.ui.view.fragment.ProjectMarkListFragment;

import java.util.ArrayList;

public class ProjectMarkPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<String> titles = new ArrayList<>();

    public ProjectMarkPagerAdapter(FragmentManager fm) {
        super(fm);
        titles.add("与我相关");
        titles.add("所有");
    }

    @Override
    public Fragment getItem(int position) {
        ProjectMarkListFragment fragment = ProjectMarkListFragment.newInstance();
        Bundle bundle = new Bundle();
        // Position 0 gets relate_type 0, and every other position gets 1.
        bundle.putInt("relate_type", position == 0 ? 0 : 1);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // Only one page is reported, so the pager reaches only index 0 and the first title.
        return 1;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position).toString();
    }
}
