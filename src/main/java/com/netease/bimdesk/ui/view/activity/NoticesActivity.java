package com.netease.bimdesk.ui.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.di2.DaggerNoticesActivityComponent;
import com.netease.bimdesk.ui.di2.NoticesActivityComponent;
import com.netease.bimdesk.ui.view.activity.base.BaseActivity;
import com.netease.bimdesk.ui.view.adapter.NoticesPagerAdapter;
import com.netease.bimdesk.ui.view.widget.BadgeView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NoticesActivity extends BaseActivity {

  /**
   * Fixed list of notice type codes. Arrays.asList gives a fixed-size list, so add or remove on it
   * throws.
   */
  public static final List<Integer> NOTICE_TYPES = Arrays.asList(new Integer[]{100301, 100101, 100102, 100104,
      100105, 100106, 100202, 100203, 100204, 100302, 100110, 100401, 110202, 110203, 110204, 110206, 110209,
      110210, 110301, 110302, 110303, 110304, 110401, 110402, 110404, 110403, 110418, 110416, 110415, 110417,
      110419, 120101, 120102, 120103, 120104, 130101, 130102, 130103, 130104, 130105, 130106, 110305, 110307,
      110405, 110407, 110308, 100303, 100304, 100111, 100208, 100209});

  private NoticesPagerAdapter pagerAdapter;

  /**
   * Page order is 0 card, 1 discuss, 2 approval, 3 project. Tab clicks, selectTab, onPageSelected
   * and updateAllBadges all rely on this mapping.
   */
  private int tabIndex = 0;

  @BindView(R.id.tv_tab_noticecard) TextView mTabCard;
  @BindView(R.id.tv_tab_noticediscuss) TextView mTabDiscuss;
  @BindView(R.id.tv_tab_noticeapproval) TextView mTabApproval;
  @BindView(R.id.tv_tab_noticeproject) TextView mTabProject;
  @BindView(R.id.ll_tabs) LinearLayout mTabs;
  @BindView(R.id.view_pager) ViewPager mViewPager;

  private int[] unreadCounts;

  public static void start(Context context) {
    if (null == context) {
      return;
    }

    Intent intent = new Intent(context, NoticesActivity.class);

    context.startActivity(intent);
  }

  /**
   * Returns null for a null context; tab_index selects the page that opens first.
   */
  public static Intent createIntent(Context context, int tabIndex) {
    if (null == context) {
      return null;
    }

    Intent intent = new Intent(context, NoticesActivity.class);
    intent.putExtra("tab_index", tabIndex);
    intent.putExtra("notification_flag", true);

    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notices);
    ButterKnife.bind(this);
    initPresenter();
    setupTitleBar();
    // Must follow bind, since it sets listeners on the bound tabs and pager.
    initViewPager();
  }

  public int getTabIndex() {
    return this.tabIndex;
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Counts are reloaded on every resume, so changes made while the screen was hidden show on
    // return.
    refreshUnreadCounts();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    if (intent != null) {
      // When an existing instance is reused, switch to the requested tab; a missing extra falls
      // back to tab 0.
      tabIndex = intent.getIntExtra("tab_index", 0);
    }
    selectTab(tabIndex);
  }

  private void initViewPager() {
    if (getIntent() != null) {
      tabIndex = getIntent().getIntExtra("tab_index", 0);
    }
    unreadCounts = BimApplication.getInstance().getNoticesCounts();
    mTabCard.setOnClickListener(new TabClickListener());
    mTabDiscuss.setOnClickListener(new TabClickListener());
    mTabApproval.setOnClickListener(new TabClickListener());
    mTabProject.setOnClickListener(new TabClickListener());
    pagerAdapter = new NoticesPagerAdapter(getSupportFragmentManager());
    // With four pages, a limit of 3 keeps every page alive, so switching tabs never recreates a
    // fragment.
    mViewPager.setOffscreenPageLimit(3);
    mViewPager.setAdapter(pagerAdapter);
    mViewPager.addOnPageChangeListener(pageChangeListener);
    // Must come after setAdapter; ViewPager ignores setCurrentItem while it has no adapter.
    selectTab(tabIndex);
  }

  private class TabClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
      switch (v.getId()) {
        case R.id.tv_tab_noticecard:
          mViewPager.setCurrentItem(0);
          break;
        case R.id.tv_tab_noticeapproval:
          mViewPager.setCurrentItem(2);
          break;
        case R.id.tv_tab_noticediscuss:
          mViewPager.setCurrentItem(1);
          break;
        case R.id.tv_tab_noticeproject:
          mViewPager.setCurrentItem(3);
          break;
      }
    }
  }

  /**
   * Marks only the chosen tab; the others are cleared by onPageSelected when the page actually
   * changes. Ids outside 0–3 select no tab.
   */
  private void selectTab(int selectId) {
    mViewPager.setCurrentItem(selectId);
    switch (selectId) {
      case 3:
        mTabProject.setSelected(true);
        break;
      case 0:
        mTabCard.setSelected(true);
        break;
      case 1:
        mTabDiscuss.setSelected(true);
        break;
      case 2:
        mTabApproval.setSelected(true);
        break;
    }
  }

  private void setupTitleBar() {
    setLeftBtnNoArrowText("返回");
    setCenterTitle("通知");
    setRightBtnVisible(false);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      // Keeps tabIndex in step with swipes and clicks, so getTabIndex reports the visible page.
      tabIndex = position;
      switch (position) {
        case 3:
          mTabProject.setSelected(true);
          mTabCard.setSelected(false);
          mTabDiscuss.setSelected(false);
          mTabApproval.setSelected(false);
          break;
        case 0:
          mTabProject.setSelected(false);
          mTabCard.setSelected(true);
          mTabDiscuss.setSelected(false);
          mTabApproval.setSelected(false);
          break;
        case 1:
          mTabProject.setSelected(false);
          mTabCard.setSelected(false);
          mTabDiscuss.setSelected(true);
          mTabApproval.setSelected(false);
          break;
        case 2:
          mTabProject.setSelected(false);
          mTabCard.setSelected(false);
          mTabDiscuss.setSelected(false);
          mTabApproval.setSelected(true);
          break;
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };

  private void initPresenter() {
    DaggerNoticesActivityComponent
        .builder()
        .setAppModule(getAppComponent())
        .setNoticesActivityModule(new NoticesActivityComponent.NoticesActivityModule(this))
        .build()
        .inject(this);
  }

  // Shows the unread count of a tab as a badge, capped at 99
  private void updateBadge(int index, TextView textView) {
    // An existing badge is found through the tab's tag. When there is none and the count is 0 or
    // less, no badge is created.
    BadgeView badgeView = (BadgeView) textView.getTag();

    if (badgeView != null) {
      if (unreadCounts[index] <= 0) {
        badgeView.setVisibility(View.GONE);
      } else {
        badgeView.setVisibility(View.VISIBLE);
        int count =
            (unreadCounts[index] > 99) ? 99 : unreadCounts[index];
        badgeView.setBadgeCount(count);
      }
    } else {
      if (unreadCounts[index] <= 0) {
        return;
      }

      badgeView = new BadgeView(this);
      badgeView.setBadgeMargin(5);
      badgeView.setTargetView(textView);
      int count =
          (unreadCounts[index] > 99) ? 99 : unreadCounts[index];
      badgeView.setBadgeCount(count);
    }
  }

  @Subscribe
  public void updateNoticesCnt(int[] unreadCounts) {
    DebugLog.debugWithTag("NoticesActivity EventBus", unreadCounts.toString());
    this.unreadCounts = unreadCounts;
    updateAllBadges();
  }

  private void refreshUnreadCounts() {
    this.unreadCounts = BimApplication.getInstance().getNoticesCounts();
    updateAllBadges();
  }

  private void updateAllBadges() {
    // Only indices 0–3 have tabs and extra entries are skipped; a shorter array leaves the
    // remaining badges unchanged.
    for (int i = 0; i < unreadCounts.length; i++) {
      TextView textView;
      if (i == 3) {
        textView = mTabProject;
      } else if (i == 0) {
        textView = mTabCard;
      } else if (i == 1) {
        textView = mTabDiscuss;
      } else if (i == 2) {
        textView = mTabApproval;
      } else {
        continue;
      }

      updateBadge(i, textView);
    }
  }
}
