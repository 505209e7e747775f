/*
 * Home screen that lists the user's projects in a two-column grid with pull-to-refresh, plus an
 * upload status banner and a photo button. onCreateView binds the views, injects the presenter and
 * adapter, sets up the grid, shows loading and asks the presenter to refresh projects. While the
 * fragment is started, a local broadcast receiver hears upload service messages and asks the
 * presenter to reload upload status. The presenter answers through showUploadStatus, which shows,
 * retitles or hides the banner by status code. The photo button requests permissions, and
 * onPermissionGranted opens the photo screen only when the home activity's sliding menu is closed.
 */
package com.netease.bimdesk.ui.view.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.netease.bimdesk.R;
import com.netease.bimdesk.message.DownloadTaskInfo;
import com.netease.bimdesk.util.EmptyUtils;
import com.netease.bimdesk.util.StatisUtils;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.bo.UploadStatusBO;
import com.netease.bimdesk.ui.di2.MyProjectComponent;
import com.netease.bimdesk.ui.di2.MyProjectFragmentComponent;
import com.netease.bimdesk.ui.errors.DimenUtils;
import com.netease.bimdesk.ui.errors.PermissionHelper;
import com.netease.bimdesk.ui.presenter.HomePresenter;
import com.netease.bimdesk.ui.view.activity.CreateProjectActivity;
import com.netease.bimdesk.ui.view.activity.HomeActivity;
import com.netease.bimdesk.ui.view.activity.TakePhotoActivity;
import com.netease.bimdesk.ui.view.activity.UploadListActivity;
import com.netease.bimdesk.ui.view.adapter.ProjectListAdapter;
import com.netease.bimdesk.ui.view.contract.ProjectListView;
import com.netease.bimdesk.ui.view.fragment.base.BaseFragment;
import com.netease.bimdesk.ui.view.widget.BimLoadStateView;
import com.netease.bimdesk.ui.view.widget.LineDividerDecoration;
import com.netease.bimdesk.ui.view.widget.PullToRefresh;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public class MyProjectFragment extends BaseFragment implements ProjectListView {

    @BindView(R.id.pull_to_refresh)
    PullToRefresh mPullToRefresh;
    @BindView(R.id.recyclerview_myproject)
    RecyclerView mRecyclerView;
    @BindView(R.id.bim_load_state_view)
    BimLoadStateView mBimLoadStateView;
    @BindView(R.id.rl_upload_list)
    RelativeLayout mUploadList;
    @BindView(R.id.rl_pick_photo)
    RelativeLayout mPickPhoto;
    @BindView(R.id.tv_upload_list)
    TextView mUploadTitle;

    @Inject
    HomePresenter presenter;

    @Inject
    ProjectListAdapter adapter;

    /**
     * Requested all at once when the photo button is tapped.
     */
    protected String[] permissions = {Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    private BroadcastReceiver uploadStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter in registerUploadReceiver already limits the action, and this check
            // repeats it; both must use the same action string.
            if (!"com.netease.bimdesk.ui.backend.UploadService.ACTION_MSG".equals(intent.getAction()))
                return;

            DownloadTaskInfo info = (DownloadTaskInfo) intent.getSerializableExtra("msg");
            // A missing or empty "msg" extra is dropped.
            if (EmptyUtils.isEmpty(info))
                return;
            // Only messages where isStageMessage is true reload the upload status. All others are
            // ignored.
            if (info.isStageMessage()) {
                presenter.loadUploadStatus();
            }
        }
    };

    /**
     * Set as the adapter's footer click in initRecyclerView; it records a tracking event, calls
     * showErrorView and asks the presenter to load organizations with false.
     */
    private View.OnClickListener reloadListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            StatisUtils.track("01101", (Map) null);
            showErrorView();
            presenter.loadOrganizations(false);
        }
    };

    private void registerUploadReceiver() {
        IntentFilter filter = new IntentFilter("com.netease.bimdesk.ui.backend.UploadService.ACTION_MSG");
        // Registered in onStart and removed in onStop, so messages sent while stopped are missed;
        // onStart reloads the status to catch up.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(uploadStatusReceiver, filter);
    }

    private void unregisterUploadReceiver() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(uploadStatusReceiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myproject, container, false);
        // The inflated root is handed over as a ViewGroup before binding, so the layout's root
        // must be one.
        initLoadingView(inflater, (ViewGroup) view);
        unbinder = ButterKnife.bind(this, view);
        // Injection comes after binding and before initRecyclerView, which needs both the adapter
        // and the presenter.
        injectDependencies();
        initRecyclerView();
        return view;
    }

    private void injectDependencies() {
        MyProjectComponent.builder()
                .appComponent(getAppComponent())
                .module(new MyProjectFragmentComponent.MyProjectFragmentModule(this))
                .build()
                .inject(this);
    }

    private void initRecyclerView() {
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(getHostContext(), 2, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        RecyclerView.ItemAnimator itemAnimator = mRecyclerView.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        LineDividerDecoration divider = new LineDividerDecoration(getHostContext());

        mRecyclerView.addItemDecoration(divider);

        adapter.setMode(1);
        adapter.setFooterClickListener(reloadListener);
        // The footer's click goes to reloadListener, set just above.
        adapter.setHasFooter(true);
        mRecyclerView.setAdapter(adapter);
        // Loading is shown before the first refresh; results come back through showProjectList and
        // the other view callbacks.
        showLoading();
        presenter.refreshProjects();

        mPullToRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the list cannot scroll further up, that is, when it is
                // at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A manual pull calls loadProjects, while the first load uses refreshProjects.
                presenter.loadProjects();
            }
        });
        mUploadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisUtils.track("15102");
                UploadListActivity.start(getActivity());
            }
        });
        mPickPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisUtils.track("15101");
                PermissionHelper.requestPermissions(MyProjectFragment.this, permissions);
            }
        });
    }

    @Override
    protected void onPermissionGranted(List<String> permissions) {
        // The cast requires the host to be HomeActivity; while its sliding menu is open, a grant
        // does nothing.
        if (!((HomeActivity) getActivity()).isSlidingMenuOpen()) {
            TakePhotoActivity.startActivity(getActivity());
        }
    }

    @Override
    public void showNoProject() {
        // Only ends the pull-to-refresh animation.
        mPullToRefresh.refreshComplete();
    }

    @Override
    public void showSearchHint(String msg) {
        mBimLoadStateView.showLoadErrorWithRetry(msg, new BimLoadStateView.RetryListener() {
            @Override
            public void onRetry() {
                // Retry reloads projects the same way a pull does.
                presenter.loadProjects();
            }
        });
    }

    @Override
    public void showProjectList(List<ProjectDetailDTO> projectDetailList) {
        adapter.setProjects(projectDetailList);
    }

    @Override
    public void onStart() {
        super.onStart();
        registerUploadReceiver();
        // Runs right after registering so changes made while stopped show up; the refresh
        // subscription is renewed on every start.
        presenter.loadUploadStatus();
        presenter.subscribeRefreshEvent();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterUploadReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }


    public void showUploadList() {
        // isShown is true only when the banner and all its ancestors are visible, so repeated
        // status updates do not replay the slide-in.
        if (mUploadList.isShown()) {
            return;
        }
        mUploadList.setVisibility(View.VISIBLE);

        // Animates the banner's parent, not the banner, sliding it from 40 dp above into place in
        // 500 ms at a constant rate.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mUploadList.getParent(),
                "translationY", -DimenUtils.dpToPx(40), 0f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    @Override
    public void hideNoProject() {
        // hideNoProject opens the project creation screen.
        CreateProjectActivity.start(getActivity());
    }

    @Override
    public void showUploadStatus(UploadStatusBO statusBO) {
        if (statusBO == null)
            return;
        // Codes -4, -3 and -2 show the banner with the count formatted into the text; for example,
        // -3 with count 5 passes "5" to home_upload_doing and uses the progress icon. -1 sets the
        // success text and icon but then hides the banner, and any other code just hides it.
        switch (statusBO.getStatus()) {
            case -4:
                showUploadList();
                mUploadTitle.setText(getString(R.string.home_upload_failure,
                        String.valueOf(statusBO.getCount())));
                mUploadTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.upload_fail), null, null, null);
                break;
            case -3:
                showUploadList();
                mUploadTitle.setText(getString(R.string.home_upload_doing,
                        String.valueOf(statusBO.getCount())));
                mUploadTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.upload_progress), null, null, null);
                break;
            case -2:
                showUploadList();
                mUploadTitle.setText(getString(R.string.home_upload_waiting_wifi,
                        String.valueOf(statusBO.getCount())));
                mUploadTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.upload_progress), null, null, null);
                break;
            case -1:
                mUploadTitle.setText(getString(R.string.home_upload_success));
                mUploadTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.upload_sucess), null, null, null);
                mUploadList.setVisibility(View.GONE);
                break;
            default:
                mUploadList.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void hideInitialView() {
        // hideInitialView shows the base class's loading state.
        super.showLoading();
    }

    @Override
    public void hideLoadingState() {
        super.hideLoading();
    }

    @Override
    public void showError(String msg) {
        // Errors go to the base-class toast, while showToast below is left empty, so calls to it
        // show nothing.
        super.showToast(msg);
    }

    @Override
    public void showToast(String msg) {
    }

    @Override
    public void showLoadingState() {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    protected void onVisibleAndResumed() {
        super.onVisibleAndResumed();
        // Records a tracking event each time the fragment becomes visible and resumed.
        StatisUtils.track("01105", (Map) null);
    }

}
