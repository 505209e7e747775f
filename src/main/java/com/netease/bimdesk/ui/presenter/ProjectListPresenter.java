/*
 * Asks ProjectDetailListUseCase for the current user's projects, always passing 1 as the first
 * argument. It sends the result to ProjectDetailListView, or hides the project details when
 * CollectionUtils reports the list empty. The subscription is cancelled in both onStart and
 * onDestroy.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ProjectDetailListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ProjectDetailListView;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.List;

/**
 * Presents a list of projects.
 */
public class ProjectListPresenter extends BasePresenter {
    ProjectDetailListView view;

    ProjectDetailListUseCase projectUseCase;

    /**
     * showLoading is unboxed, so null throws NullPointerException. When true, showErrorView runs
     * before the request.
     */
    public void loadProjects(Boolean showLoading) {
        if (showLoading) {
            view.showErrorView();
        }
        // The user id is read from AppInfo on each call, so a change of user takes effect on the
        // next load.
        projectUseCase.configure(1, AppInfo.getInstance().getUserId());
        projectUseCase.execute(new ErrorSubscriber<List<ProjectDetailDTO>>(view) {
            @Override
            public void logDebug(String errorMessage) {
                // Debug messages are logged by the base class and also shown as a toast.
                super.logDebug(errorMessage);
                view.showToast(errorMessage);
            }

            @Override
            public void onNext(List<ProjectDetailDTO> projects) {
                super.onNext(projects);
                // showLoadingState runs before the empty check, so it happens for both outcomes.
                view.showLoadingState();
                if (CollectionUtils.isEmpty(projects)) {
                    view.hideProjectDetails();
                    return;
                }
                view.showProjectDetails(projects);
            }
        });
    }

    @Override
    public void onStart() {
        projectUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        projectUseCase.unsubscribe();
    }
}
