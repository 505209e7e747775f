/*
 * Lists archived projects in a two-column grid with pull-to-refresh, fed by an injected presenter
 * through the ProjectListPageView callbacks. onCreateView builds, binds, injects and configures
 * the views, shows the loading view and asks the presenter for the first load. A later pull-down
 * asks for a refresh instead. The presenter's callbacks do one of three things: hand the adapter a
 * new project list, end the refresh animation, or switch the state view to an empty tip or a
 * retryable error.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import com.netease.bimdesk.R;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.ui.di2.ArchivedProjectComponent;
import com.netease.bimdesk.ui.di2.ArchivedProjectFragmentComponent;
import com.netease.bimdesk.ui.presenter.ArchivedProjectListPresenter;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapter;
import com.netease.bimdesk.ui.view.contract.ProjectListPageView;
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.LineDividerDecoration;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

import java.util.List;

public class ArchivedProjectFragment extends BaseFragment implements ProjectListPageView {

    @BindView(R.id.recyclerview_archivedproject)
    RecyclerView mRecyclerView;
    @BindView(R.id.pull_to_refresh)
    PullToRefresh mPullToRefresh;
    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;


    @Inject
    ArchivedProjectListPresenter presenter;
    @Inject
    ProjectListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_archivedproject, container, false);
        // loadingView
        initLoadingView(inflater, (ViewGroup) view);
        unbinder = ButterKnife.bind(this, view);
        // Injection happens here, after binding and before initViews, because initViews already
        // uses the injected adapter and presenter.
        injectDependencies();
        initViews();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Forwards onStart to the presenter every time the fragment starts.
        presenter.onStart();
    }

    private void injectDependencies() {
        ArchivedProjectComponent.builder()
                .appModule(getAppComponent())
                .viewModule(new ArchivedProjectFragmentComponent.ArchivedProjectFragmentModule(this))
                .build()
                .inject(this);
    }

    private void initViews() {
        // Two spans per row, scrolling vertically.
        GridLayoutManager layoutManager = new GridLayoutManager(getHostContext(), 2, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.addItemDecoration(new LineDividerDecoration(getHostContext()));
        adapter.setMode(2);
        adapter.setHasFooter(false);
        mRecyclerView.setAdapter(adapter);
        // The loading view goes up before the first request, and hideLoadingState takes it down.
        showLoading();
        presenter.loadProjects();
        mPullToRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull calls refreshProjects, while the first load in initViews calls
                // loadProjects.
                presenter.refreshProjects();
            }
        });
    }


    @Override
    public void showProjectEmpty() {
        // Only ends the pull-to-refresh animation; the list and the state view are left as they
        // are.
        mPullToRefresh.refreshComplete();
    }

    @Override
    public void showSearchHint(String hint) {
        // Shows the hint as a load error whose retry also calls refreshProjects.
        mBimLoadStateView.showLoadErrorWithRetry(hint, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                presenter.refreshProjects();
            }
        });
    }

    @Override
    public void hideProjectList() {
        // Shows the archived-empty tip in the state view.
        mBimLoadStateView.showInitEmpty(getString(R.string.archiveproject_empty_tip));
    }

    @Override
    public void showProjectList(List<ProjectDetailDTO> list) {
        adapter.setProjects(list);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showToast(String messageId) {
    }

    @Override
    public void hideInitialView() {
        super.showLoading();
    }

    @Override
    public void showLoadingState() {
    }

    @Override
    public void hideLoadingState() {
        super.hideLoading();
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showError(String errorMsg) {
        super.showToast(errorMsg);
    }

    @Override
    protected void onVisibleAndResumed() {
        super.onVisibleAndResumed();
        // Records its event every time the fragment is both visible and resumed.
        StatisUtils.track("01106");
    }
}
