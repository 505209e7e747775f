/*
 * Hosts three approval tabs (pending, already, person) over a pager and keeps the tab labels, the
 * indicator views and the pending badge in step with it. The host must be a
 * ProjectDetailHomeActivity, because the project id, the cached tab tip and the tip forwarding all
 * come from casts to it. Dependencies are injected in onCreate, before onResume asks the presenter
 * for tips. Tab clicks only move the pager, and the pager's selection callback alone updates
 * currentTab and the look of the tabs.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.ApproveTabTipDTO;
import com.netease.bimdesk.ui.di2.DaggerProjectApproveFragmentComponent;
import com.netease.bimdesk.ui.di2.ProjectApproveFragmentComponent;
import com.netease.bimdesk.ui.presenter.ProjectApprovePresenter;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.view.adapter.ApprovePagerAdapter;
import com.netease.bimdesk.ui.view.fragment.base.SimpleBaseFragment;

import java.util.Map;

public class ProjectApproveFragment extends SimpleBaseFragment {

    /**
     * Badge icons for each tab; only mPendingTip is changed in this class.
     */
    @BindView(R.id.iv_pending_tip)
    ImageView mPendingTip;
    @BindView(R.id.iv_already_tip)
    ImageView mAlreadyTip;
    @BindView(R.id.iv_person_tip)
    ImageView mPersonTip;

    @BindView(R.id.ll_tab_pending)
    LinearLayout mTabPending;
    @BindView(R.id.ll_tab_already)
    LinearLayout mTabAlready;
    @BindView(R.id.ll_tab_person)
    LinearLayout mTabPerson;
    @BindView(R.id.tv_tab_pending)
    TextView mTxTPending;
    @BindView(R.id.tv_tab_already)
    TextView mTxTAlready;
    @BindView(R.id.tv_tab_person)
    TextView mTxTPerson;
    @BindView(R.id.cur_pending)
    View mCurPending;
    @BindView(R.id.cur_already)
    View mCurAlready;
    @BindView(R.id.cur_person)
    View mCurPerson;
    @BindView(R.id.ll_tabs)
    LinearLayout mTabs;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Set by the Dagger component in injectDependencies, so it stays null until onCreate has run.
     */
    ProjectApprovePresenter presenter;

    private String projectId;
    private ApprovePagerAdapter pagerAdapter;
    /**
     * Index of the selected page, 0 to 2. It lives on the fragment rather than the view, so
     * initViews moves a re-created pager back to it.
     */
    private int currentTab = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected before any view exists, so onResume and onDestroy can use the presenter.
        injectDependencies();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_approve, container, false);
        unbinder = ButterKnife.bind(this, root);
        initViews();

        // Shows the activity's last known tip at once, before onResume requests it again from the
        // presenter.
        updateTabTip(((ProjectDetailHomeActivity) getActivity()).getApproveTabTip());
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the badges are asked for each time the fragment
        // comes back.
        presenter.loadTabTip(projectId);
    }

    private void initViews() {
        projectId = ((ProjectDetailHomeActivity) getActivity()).getProjectId();
        mTabPending.setOnClickListener(new TabClickListener());
        mTabAlready.setOnClickListener(new TabClickListener());
        mTabPerson.setOnClickListener(new TabClickListener());
        pagerAdapter = new ApprovePagerAdapter(getChildFragmentManager());
        // A limit of 2 keeps both other pages alive from any of the three positions; from page 0,
        // pages 1 and 2 stay loaded.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.addOnPageChangeListener(pageChangeListener);
        // When currentTab is 0 the pager is already on page 0 and onPageSelected does not fire.
        // The listener is called by hand so the labels and indicators match the current tab.
        mViewPager.setCurrentItem(currentTab);
        pageChangeListener.onPageSelected(currentTab);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // The only place that writes currentTab, so both clicks and swipes end up here.
            currentTab = position;
            switch (position) {
                case 0:
                    mTxTPending.setSelected(true);
                    mTxTAlready.setSelected(false);
                    mTxTPerson.setSelected(false);
                    mCurPending.setVisibility(View.VISIBLE);
                    mCurAlready.setVisibility(View.INVISIBLE);
                    mCurPerson.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    mTxTPending.setSelected(false);
                    mTxTAlready.setSelected(true);
                    mTxTPerson.setSelected(false);
                    mCurPending.setVisibility(View.INVISIBLE);
                    mCurAlready.setVisibility(View.VISIBLE);
                    mCurPerson.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    mTxTPending.setSelected(false);
                    mTxTAlready.setSelected(false);
                    mTxTPerson.setSelected(true);
                    mCurPending.setVisibility(View.INVISIBLE);
                    mCurAlready.setVisibility(View.INVISIBLE);
                    mCurPerson.setVisibility(View.VISIBLE);
                    break;
                // A position outside 0 to 2 still sets currentTab but leaves the labels and
                // indicators as they were.
                default:
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * Each tab gets its own instance; the clicked view's id picks the page and the statistics
     * event.
     */
    private class TabClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            String event;
            switch (v.getId()) {
                case R.id.ll_tab_pending:
                    // setCurrentItem fires onPageSelected when the page changes, and that restyles
                    // the tabs; clicking the tab that is already current changes nothing visible
                    // but is still tracked.
                    mViewPager.setCurrentItem(0);
                    event = "11002";
                    break;
                case R.id.ll_tab_already:
                    mViewPager.setCurrentItem(1);
                    event = "11005";
                    break;
                case R.id.ll_tab_person:
                    mViewPager.setCurrentItem(2);
                    event = "11010";
                    break;
                // Any other view id returns early, so no event is tracked.
                default:
                    return;
            }
            StatisUtils.track(event);
        }
    }

    /**
     * A null tip leaves the pending badge as it is, but it is still passed to the activity with
     * the flag true.
     */
    public void updateTabTip(ApproveTabTipDTO tabTip) {
        if (tabTip != null) {
            mPendingTip.setVisibility(tabTip.isTodo() ? View.VISIBLE : View.GONE);
        }
        ((ProjectDetailHomeActivity) getActivity()).updateApproveTip(tabTip, true);
    }


    private void injectDependencies() {
        DaggerProjectApproveFragmentComponent
                .builder()
                .setAppModule(getAppComponent())
                .setProjectApproveFragmentModule(new ProjectApproveFragmentComponent.ProjectApproveFragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released with the fragment itself, not when its view is destroyed.
        presenter.onDestroy();
    }

    @Override
    protected void onVisibleAndResumed() {
        super.onVisibleAndResumed();
        // Sends this event every time the fragment becomes visible and resumed.
        StatisUtils.track("01127", (Map) null);
    }

    public int getCurrentTab() {
        return currentTab;
    }
}
