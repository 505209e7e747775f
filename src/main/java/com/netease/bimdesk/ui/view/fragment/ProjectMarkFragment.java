/*
 * Shows a pager of categories with a tab strip linked to it, and sends a statistics event each
 * time the fragment becomes visible and resumed. Views are bound in onCreateView, and the pager is
 * set up in onViewCreated once the bound fields are set.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.ui.view.adapter.ProjectMarkPagerAdapter;
import com.netease.bimdesk.ui.view.fragment.base.SimpleBaseFragment;
import com.netease.bimdesk.ui.view.widget.RecyclerTabView;

import java.util.Map;

public class ProjectMarkFragment extends SimpleBaseFragment {


    @BindView(R.id.category_tab)
    RecyclerTabView mCategoryTab;
    @BindView(R.id.category_tab_layout)
    RelativeLayout mCategoryTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ProjectMarkPagerAdapter categoryAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.project_mark_fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has bound the fields, so the pager and tab view are not null
        // here.
        initViewPager();
    }

    private void initViewPager() {
        categoryAdapter = new ProjectMarkPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(categoryAdapter);
        // The adapter is set before the tab view is linked, so the pager already has its pages at
        // that point.
        mCategoryTab.setUpWithViewPager(mViewPager);
        mCategoryTab.setTabTextAppearance(R.style.custom_recycler_tabtext_style);
        mViewPager.setCurrentItem(0);
        // Added after the pager is moved to page 0, and its callbacks do nothing, so page changes
        // have no effect in this class.
        mViewPager.addOnPageChangeListener(pageChangeListener);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void onVisibleAndResumed() {
        super.onVisibleAndResumed();
        // Tracked on every visible-and-resumed call, not just the first.
        StatisUtils.track("01126", (Map) null);
    }
}
