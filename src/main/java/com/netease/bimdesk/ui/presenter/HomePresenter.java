/*
 * Runs the home screen's project, organization and upload-status requests and pushes their results
 * into a ProjectListView. loadProjects and refreshProjects share one project path: each passes 1
 * and the current user ID to the project use case and attaches a fresh subscriber from
 * createProjectsCallback. They differ only in the refreshing flag, which that subscriber reads
 * when its first list arrives. subscribeRefreshEvent listens for a store event and re-enters
 * loadProjects. The view and all use cases must be injected before any method runs, and onDestroy
 * unsubscribes them.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.OrganizationDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.bo.UploadStatusBO;
import com.netease.bimdesk.domain.usecase.CheckProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.OrganizationListUseCase;
import com.netease.bimdesk.domain.usecase.ProjectListUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.UploadStatusUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.router.RouterUtil;
import com.netease.bimdesk.ui.view.contract.ProjectListView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter {

	private final static String TAG = "com.netease.bimdesk.ui.presenter.cs";

	ProjectListView projectListView;

	ProjectListUseCase homeService;

	CheckProjectStatusUseCase projectDetailService;

	UploadStatusUseCase uploadStatusService;

	OrganizationListUseCase organizationService;

	StoreEventUseCase eventBusService;

	/**
	 * Shared by every project subscriber and read when its first list arrives, not when the
	 * request starts, so a later call to loadProjects or refreshProjects changes how an earlier,
	 * still-pending subscriber treats its first list.
	 */
	private boolean refreshing = false;

	public HomePresenter() {

	}

	public void subscribeRefreshEvent() {
		// Events are filtered twice: null events are logged and ignored, and only an action type
		// equal to the subscribed key triggers a reload.
		eventBusService.setParams("HOME_NORMAL_REFRESH", true).execute(new ErrorSubscriber<StoreEventPO>() {
			@Override
			public void onNext(StoreEventPO storeEventPO) {
                super.onNext(storeEventPO);
				DebugLog.verboseWithTag(TAG, "UIEvent: " + storeEventPO);
				if (storeEventPO == null) {
					return;
				}
				if ("HOME_NORMAL_REFRESH".equals(storeEventPO.getActionType())) {
					loadProjects();
				}
			}
		});
	}


	/**
	 * 刷新项目列表
	 */
	public void refreshProjects() {
		// false lets the new subscriber pass its very first list to the view.
		refreshing = false;
		homeService.setParams(1, AppInfo.getInstance().getUserId());
		homeService.execute(createProjectsCallback());
	}

	/**
	 * 加载首页数据项目列表
	 */
	public void loadProjects() {
		// true makes the new subscriber drop its first emitted list, so only the second and later
		// lists are shown.
		refreshing = true;
		homeService.setParams(1, AppInfo.getInstance().getUserId());
		homeService.execute(createProjectsCallback());
	}

	public void loadOrganizations(boolean forceRequest) {
		projectListView.showErrorView();
		// The flag is handed to the use case before execute, so it applies to this request only if
		// set first.
		organizationService.setForceRefresh(forceRequest);
		organizationService.execute(new ErrorSubscriber<List<OrganizationDTO>>() {
			@Override
			public void logErrorCode(int errCode, String errMsg) {
				super.logErrorCode(errCode, errMsg);
				projectListView.showInitialView();
				projectListView.showError(errMsg);
			}

			@Override
			public void onNext(List<OrganizationDTO> organizationDTOs) {
				super.onNext(organizationDTOs);
				projectListView.showInitialView();
				// A non-empty list hides the no-project state; a null or empty list opens the
				// upgrade route with the view's context instead.
				if (!CollectionUtils.isEmpty(organizationDTOs)) {
					projectListView.hideNoProject();
				} else {
					// 企业列表为空时跳转
					RouterUtil.openUpgrade(projectListView.getContext());
				}
			}
		});
	}

	/**
	 * A new subscriber is built per request so loadCount starts at 0 and cachedProjects at null
	 * for each call; a single shared subscriber would run the first-emission branch only once
	 * overall.
	 */
	private ErrorSubscriber<List<ProjectDetailDTO>> createProjectsCallback() {
		return new ErrorSubscriber<List<ProjectDetailDTO>>() {

			private int loadCount = 0;
			private List<ProjectDetailDTO> cachedProjects;

			@Override
			public void logErrorCode(int errCode, String errMsg) {
				super.logErrorCode(errCode, errMsg);
				// 非首次加载且首次数据为空时提示
				if (loadCount > 0 && CollectionUtils.isEmpty(cachedProjects)) {
					projectListView.showSearchHint(errMsg);
				}
				projectListView.showError(errMsg);
				projectListView.hideLoadingState();
				projectListView.showNoProject();
			}

			@Override
			public void onNext(List<ProjectDetailDTO> projectDetailDTOList) {
				super.onNext(projectDetailDTOList);
				projectListView.hideLoadingState();
				projectListView.showNoProject();

				// Example with refreshing true: emission 1 makes loadCount 1, caches the list and
				// returns without showing it; emission 2 makes loadCount 2, skips the branch and
				// is shown.
				loadCount++;
				if (loadCount == 1) {
					cachedProjects = projectDetailDTOList;
					if (CollectionUtils.isEmpty(projectDetailDTOList)) {
						projectListView.hideInitialView();
					}
					// 刷新时丢弃首次返回的数据
					if (refreshing) {
						return;
					}
				}
				ProjectListView view = projectListView;
				// A null list is swapped for an empty one so showProjectList is never given null.
				if (projectDetailDTOList == null) {
					projectDetailDTOList = new ArrayList<>();
				}
				view.showProjectList(projectDetailDTOList);
			}
		};
	}

	public void loadUploadStatus() {
		uploadStatusService.setPrjId(AppInfo.getInstance().getUserId()).execute(new ErrorSubscriber<UploadStatusBO>() {
			@Override
			public void onNext(UploadStatusBO uploadStatusPO) {
                super.onNext(uploadStatusPO);
				projectListView.showUploadStatus(uploadStatusPO);
			}
		});
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onDestroy() {
		homeService.unsubscribe();
		projectDetailService.unsubscribe();
		uploadStatusService.unsubscribe();
		organizationService.unsubscribe();
		eventBusService.unsubscribe();
	}
}
