/*
 * Loads the current user's projects, passing 2 and the user id to the project use case, and drives
 * the project list view with the results. It also reloads them whenever a store event with action
 * HOME_ARCHIVE_REFRESH arrives. loadProjects and refreshProjects differ only in the shared
 * refreshing flag. Each execute gets a fresh callback that counts its own emissions, so a first
 * and a second result are handled differently. The package-private fields are set from outside
 * before any method runs, and onDestroy unsubscribes both use cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ProjectListUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ProjectListPageView;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 提供项目列表的页面功能和逻辑。
 */

public class ArchivedProjectListPresenter extends BasePresenter {
    private static final String TAG = "com.netease.bimdesk.ui.presenter.y";

    ProjectListPageView view;

    ProjectListUseCase projectUseCase;

    StoreEventUseCase eventUseCase;

    /**
     * Callbacks read this field when a result arrives, not when they were created, so a later load
     * or refresh changes how a still-pending callback behaves.
     */
    private boolean refreshing = false;

    public void listenArchiveRefresh() {
        // Each received event is logged; null events are ignored, and only an action type equal to
        // HOME_ARCHIVE_REFRESH starts a refresh.
        eventUseCase.setParams("HOME_ARCHIVE_REFRESH", true).execute(new ErrorSubscriber<StoreEventPO>() {
            @Override
            public void onNext(StoreEventPO storeEventPO) {
                super.onNext(storeEventPO);
                DebugLog.verboseWithTag(TAG, "UIEvent: " + storeEventPO);
                if (storeEventPO == null) {
                    return;
                }
                if ("HOME_ARCHIVE_REFRESH".equals(storeEventPO.getActionType())) {
                    refreshProjects();
                }
            }
        });
    }

    /**
     * 加载项目。
     */
    public void loadProjects() {
        refreshing = false;
        projectUseCase.setParams(2, AppInfo.getInstance().getUserId());
        projectUseCase.execute(createProjectsCallback());
    }

    /**
     * 刷新项目。
     */
    public void refreshProjects() {
        refreshing = true;
        projectUseCase.setParams(2, AppInfo.getInstance().getUserId());
        projectUseCase.execute(createProjectsCallback());
    }

    /**
     * 创建回调。
     */
    private ErrorSubscriber<List<ProjectDetailDTO>> createProjectsCallback() {
        return new ErrorSubscriber<List<ProjectDetailDTO>>() {

            // Holds the first list this callback received. It is used on error to decide whether a
            // search hint is shown.
            private List<ProjectDetailDTO> projects;
            private int loadCount = 0;

            @Override
            public void logErrorCode(int code, String msg) {
                super.logErrorCode(code, msg);

                // The hint shows only after at least one result, and only if the first list was
                // null or empty. The error, loading and empty-state calls run in every case.
                if (loadCount > 0 && CollectionUtils.isEmpty(projects)) {
                    view.showSearchHint(msg);
                }
                view.showError(msg);
                view.hideLoadingState();
                view.showProjectEmpty();
            }

            @Override
            public void onNext(List<ProjectDetailDTO> projects) {
                super.onNext(projects);

                view.hideLoadingState();
                view.showProjectEmpty();

                // Example: a load that emits [] and then [a] hides the initial view and shows an
                // empty list first, then shows [a]. A refresh only records its first emission and
                // returns, so the list changes only on a second emission.
                ++loadCount;
                if (loadCount == 1) {
                    this.projects = projects;

                    if (CollectionUtils.isEmpty(projects)) {
                        view.hideInitialView();
                    }

                    if (refreshing) {
                        return;
                    }
                }

                if (loadCount == 2 && CollectionUtils.isEmpty(projects)) {
                    view.hideProjectList();
                } else {
                    // A null list is shown as an empty one. Third and later emissions always come
                    // here.
                    view.showProjectList(projects != null ? projects : new ArrayList<ProjectDetailDTO>());
                }

            }
        };
    }

    @Override
    public void onDestroy() {
        // Only the two use cases are unsubscribed here; the base onDestroy is not called, and its
        // body is empty.
        projectUseCase.unsubscribe();
        eventUseCase.unsubscribe();
    }

    /**
     * Nothing happens on start; work begins only when loadProjects, refreshProjects or
     * listenArchiveRefresh is called.
     */
    @Override
    public void onStart() {
    }
}
