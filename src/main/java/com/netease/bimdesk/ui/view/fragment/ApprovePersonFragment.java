/*
 * Hosts two stacked cards, one for pending approvals and one for completed approvals, and fills
 * each card with its own child fragment. Tapping the active card title slides the pending card
 * away, and tapping again brings it back. Each time the fragment becomes visible, it places fresh
 * child fragments, sizes both cards to the space left under one title, and records a tracking
 * event. The pending child reports its total back through setPendingCount. Dependencies are
 * injected in onCreate, views are bound in onCreateView, and click handlers are attached in
 * onViewCreated.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.ui.di2.ApprovePersonComponent;
import com.netease.bimdesk.ui.di2.ApprovePersonFragmentComponent;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment;

public class ApprovePersonFragment extends BaseFragment{



    @BindView(R.id.ll_card_pending) LinearLayout mCardPending;
    @BindView(R.id.ll_card_already) LinearLayout mCardAlready;
    @BindView(R.id.rl_title_pending) RelativeLayout mTitlePending;
    @BindView(R.id.rl_title_already) RelativeLayout mTitleAlready;
    @BindView(R.id.tv_pending_num)
    TextView mPendingNum;
    @BindView(R.id.tv_already_num)
    TextView mAlreadyNum;
    @BindView(R.id.layout_root)
    ViewGroup mLayoutRoot;


    /**
     * True while the pending card sits in its resting place. CardToggleListener flips it on every
     * collapse or expand, so the next tap on the active title does the opposite.
     */
    private boolean pendingExpanded = true;


    public static ApprovePersonFragment newInstance() {
        return new ApprovePersonFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs once per fragment instance, before any view is created.
        injectDependencies();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.approve_person_fragment, container, false);
        // loadingView
        initLoadingView(inflater, (ViewGroup) view);
        // The unbinder goes into the inherited field. The card, title, count and root fields are
        // filled here and are null before this call.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void injectDependencies() {
        ApprovePersonComponent.builder()
                .appModule(getAppComponent())
                .viewModule(new ApprovePersonFragmentComponent.ApprovePersonFragmentModule(this))
                .build()
                .inject(this);
    }

    private void initViews() {
            setupTabListeners();
    }

    // 设置标签的初始状态，以及点击事件的处理
    private void setupTabListeners() {
        mTitlePending.setOnClickListener(new CardToggleListener());
        mTitleAlready.setOnClickListener(new CardToggleListener());
        // The tags mark which title currently responds to taps, because only a title tagged true
        // triggers the toggle. At start only the completed title can collapse the pending card,
        // and each toggle swaps the two tags.
        mTitlePending.setTag(false);
        mTitleAlready.setTag(true);
    }


    @Override
    public void onVisible() {
        super.onVisible();
        // Each call replaces whatever sits in the two containers with new child instances, so the
        // lists start from empty every time this fragment becomes visible.
        setupChildFragments();
        StatisUtils.track("11009");
        updateCardHeights();
    }
    /**
     * Sizes both cards to the root height minus one title height, centred, and as wide as the
     * screen less 14 dp. For example, a 1200 px root with a 120 px title gives 1080 px cards. It
     * reads the current measured heights, so the layout must already have been measured for the
     * result to be useful.
     */
    private void updateCardHeights() {
        int rootHeight = mLayoutRoot.getHeight();
        int titleHeight = mTitleAlready.getHeight();
        int cardHeight = rootHeight - titleHeight;

        int cardWidth = DimenUtils.getScreenWidth() - DimenUtils.dp2px(14);
        // 创建LayoutParams，并设置mCardPending的高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(cardWidth,cardHeight);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL; // 水平居中
        mCardPending.setLayoutParams(layoutParams);
        // Both cards share one LayoutParams instance, so they always get the same size.
        mCardAlready.setLayoutParams(layoutParams);
    }

    private void setupChildFragments() {
        ApprovePersonPendingFragment approvePersonPendingFragment = ApprovePersonPendingFragment.newInstance();
        ApprovePersonAlreadyFragment approvePersonAlreadyFragment = ApprovePersonAlreadyFragment.newInstance();

        // Begin transaction to add/replace fragments in the containers
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container_pending, approvePersonPendingFragment);
        transaction.replace(R.id.fragment_container_already, approvePersonAlreadyFragment);
        transaction.commit(); // Commit the transaction
    }
    /**
     * A zero count clears the label instead of showing 0. For example, 5 shows "5" and 0 shows
     * nothing.
     */
    public void setPendingCount(long count) {
        mPendingNum.setText(count == 0 ? "" : String.valueOf(count));
    }

    public void setAlreadyCount(long count) {
        mAlreadyNum.setText(count == 0 ? "" : String.valueOf(count));
    }

    /**
     * To collapse, the completed card moves up by the pending card's height over 300 ms while the
     * pending card moves down by the same amount, so the completed card takes the pending card's
     * place. To expand, both cards return to a zero offset. A tap on a title whose tag is false
     * does nothing and records no event.
     */
    public class CardToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            boolean pendingActive = (boolean) view.getTag();
            String statisticsKey;

            if (pendingActive) {
                // 折叠与展开逻辑
                if (pendingExpanded) {
                    ObjectAnimator.ofFloat(mCardAlready, "TranslationY", -mCardPending.getHeight()).setDuration(300).start();
                    ObjectAnimator.ofFloat(mCardPending, "TranslationY", mCardPending.getHeight()).start();
                    // 更新标签状态
                    mTitlePending.setTag(true);
                    mTitleAlready.setTag(false);
                    pendingExpanded = false;
                    // Each direction records its own event key, and the expand key is the same one
                    // sent from onVisible.
                    statisticsKey = "11008";
                } else {
                    // 展开
                    ObjectAnimator.ofFloat(mCardPending, "TranslationY", 0).setDuration(200).start();
                    ObjectAnimator.ofFloat(mCardAlready, "TranslationY", 0).setDuration(300).start();
                    mTitlePending.setTag(false);
                    mTitleAlready.setTag(true);
                    pendingExpanded = true;
                    statisticsKey = "11009";

                }

                // 统计执行
                StatisUtils.track(statisticsKey);
            }

        }
    }

    @Override
    protected void onVisibleAndResumed() {
        super.onVisibleAndResumed();
        // Records its own event on every visible-and-resumed callback, separate from the key sent
        // in onVisible.
        StatisUtils.track("11007");
    }
}
