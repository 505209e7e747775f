/*
 * Drives an OrganizationView through two use cases. saveProject configures GetProjectDetailUseCase
 * with client credentials, a local directory and a project name, then shows the returned
 * ProjectDetailDTO. loadOrganizations fetches the organization list and shows it. Each call builds
 * its own ErrorSubscriber, and onDestroy cancels both use cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.OrganizationDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.GetProjectDetailUseCase;
import com.netease.bimdesk.domain.usecase.OrganizationListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.OrganizationView;

import java.util.List;

public class ProjectDetailPresenter extends BasePresenter {
    OrganizationView view;

    GetProjectDetailUseCase projectUseCase;

    OrganizationListUseCase organizationUseCase;

    public void saveProject(String clientId, String clientSecret, String localDir, String prjName) {
        // The arguments are set on the use case immediately before execute, so they apply to this
        // run.
        projectUseCase.setArguments(clientId, clientSecret, localDir, prjName);
        projectUseCase.execute(createProjectDetailCallback());
    }

    public void loadOrganizations(boolean forceNetwork) {
        // showErrorView is called before the request, and the forceNetwork flag is passed through
        // unchanged to setForceRefresh.
        view.showErrorView();
        organizationUseCase.setForceRefresh(forceNetwork);
        organizationUseCase.execute(createOrganizationCallback());
    }

    private ErrorSubscriber<ProjectDetailDTO> createProjectDetailCallback() {
        ErrorSubscriber<ProjectDetailDTO> projectDetailCallback = new ErrorSubscriber<ProjectDetailDTO>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideOrganizations();
            }

            @Override
            public void logDebug(String errorMessage) {
                view.showSearchHint(errorMessage);
            }

            @Override
            public void onNext(ProjectDetailDTO detailDTO) {
                super.onNext(detailDTO);
                view.showProjectDetail(detailDTO);
            }
        };
        return projectDetailCallback;
    }

    private ErrorSubscriber<List<OrganizationDTO>> createOrganizationCallback() {
        ErrorSubscriber<List<OrganizationDTO>> operationCallback = new ErrorSubscriber<List<OrganizationDTO>>() {
            @Override
            public void onCompleted() {
                // showInitialView runs on completion, on an error code and on each result, so the
                // view leaves its earlier state whichever path is taken.
                super.onCompleted();
                view.showInitialView();
            }

            @Override
            public void logErrorCode(int errCode, String errorMessage) {
                super.logErrorCode(errCode, errorMessage);
                view.showInitialView();
                // On an error code, the error text is shown through showProjectName.
                view.showProjectName(errorMessage);
            }

            @Override
            public void onNext(List<OrganizationDTO> organizations) {
                super.onNext(organizations);
                view.showInitialView();
                view.showOrganizations(organizations);
            }
        };
        return operationCallback;
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs first, then both use-case subscriptions are cancelled.
        super.onDestroy();
        projectUseCase.unsubscribe();
        organizationUseCase.unsubscribe();
    }
}
