package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.NoticesMessageDTO;
import com.netease.bimdesk.data.entity.ProjectHintDTO;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.ui.di2.DaggerHomeFragmentComponent;
import com.netease.bimdesk.ui.di2.HomeFragmentComponent;
import com.netease.bimdesk.ui.presenter.NoticePresenter;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.WebViewActivity;
import com.netease.bimdesk.ui.view.contract.NoticeContentView;
import com.netease.bimdesk.ui.view.fragment.base.HomeBaseFragment;

/**
 * "全部项目": my projects and archived projects in two tabs, the unread notice count and the latest
 * unread system notice.
 */
public class HomeFragment extends HomeBaseFragment implements NoticeContentView {

    NoticePresenter presenter;
    BimRepository noticeUseCase;

    private View redTip;
    private TextView noticeButton;
    private View noticeBar;
    private TextView noticeContent;
    private TextView noticeDetail;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fragment, container, false);
        DaggerHomeFragmentComponent.builder()
                .appComponent(getAppComponent())
                .homeFragmentModule(new HomeFragmentComponent.HomeFragmentModule(this))
                .build()
                .inject(this);

        redTip = view.findViewById(R.id.iv_slidemenu_tip);
        noticeButton = (TextView) view.findViewById(R.id.common_title_right_btn);
        noticeBar = view.findViewById(R.id.ll_home_notice);
        noticeContent = (TextView) view.findViewById(R.id.tv_home_notice_content);
        noticeDetail = (TextView) view.findViewById(R.id.tv_home_detail);
        ((TextView) view.findViewById(R.id.common_center_title_tv)).setText("全部项目");
        view.findViewById(R.id.common_title_left_btn_with_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).toggleSlidingMenu();
            }
        });
        noticeButton.setText("消息");
        noticeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.initialize(getActivity());
            }
        });
        view.findViewById(R.id.iv_home_notice_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noticeBar.setVisibility(View.GONE);
            }
        });
        view.findViewById(R.id.tv_tab_my_project).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new MyProjectFragment());
            }
        });
        view.findViewById(R.id.tv_tab_archived).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(new ArchivedProjectFragment());
            }
        });
        if (savedInstanceState == null) {
            showTab(new MyProjectFragment());
        }
        presenter.loadProjectHint();
        presenter.loadNotices("", null, "100401", 1, null);
        return view;
    }

    private void showTab(Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.loadUnreadCount(null, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public View getRedTipView() {
        return redTip;
    }

    @Override
    public void showCount(int count) {
        noticeButton.setText(count > 0 ? "消息(" + count + ")" : "消息");
    }

    @Override
    public void showProjectHint(ProjectHintDTO data) {
        if (data == null || TextUtils.isEmpty(data.getHintContent()) || noticeBar.isShown()) {
            return;
        }
        noticeContent.setText(data.getHintContent());
        noticeDetail.setVisibility(View.GONE);
        noticeBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSysContent(final NoticesMessageDTO.SysContentObj data) {
        noticeContent.setText(data.getNoticeContent());
        noticeDetail.setVisibility(TextUtils.isEmpty(data.getRelLink()) ? View.GONE : View.VISIBLE);
        noticeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebViewActivity.start(getActivity(), data.getNoticeContent(), data.getRelLink());
            }
        });
        noticeBar.setVisibility(View.VISIBLE);
    }
}
