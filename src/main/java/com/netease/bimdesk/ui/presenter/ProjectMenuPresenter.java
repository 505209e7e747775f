/*
 * Drives the project menu screen by running use cases and pushing each result to the injected
 * ProjectMenuActivity: the project detail with a loading indicator, the owning enterprise's name
 * and the member list. The view and the four use cases are package-private fields filled by the
 * members injector. They must be set before any load method or lifecycle callback runs, or those
 * calls throw NullPointerException. onMemberUpdate links two flows: it subscribes to a store event
 * and calls loadMembers again whenever a member-update event arrives. onStart and onDestroy call
 * unsubscribe on the use cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.util.StringUtils;
import com.netease.bimdesk.data.entity.EnterpriseInfoDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.usecase.EnterpriseInfoUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase2;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.ProjectMenuActivity;
import com.netease.bimdesk.ui.vo.AppInfo;

import java.util.List;

public class ProjectMenuPresenter extends BasePresenter {
    com.netease.bimdesk.ui.view.activity.ProjectMenuActivity view;
    ProjectMemberListUseCase userListUseCase;
    ProjectDetailUseCase2 projectDetailUseCase;
    EnterpriseInfoUseCase enterpriseInfoUseCase;
    StoreEventUseCase storeEventUseCase;
    private static final String TAG = "com.netease.bimdesk.ui.presenter.ec";

    @Override
    public void onStart() {
        // Only the three loader use cases are unsubscribed here; storeEventUseCase keeps its
        // listener, so a member-update subscription made earlier is left in place.
        userListUseCase.unsubscribe();
        projectDetailUseCase.unsubscribe();
        enterpriseInfoUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        userListUseCase.unsubscribe();
        projectDetailUseCase.unsubscribe();
        enterpriseInfoUseCase.unsubscribe();
        // storeEventUseCase is released only here, which ends the listener set up by
        // onMemberUpdate.
        storeEventUseCase.unsubscribe();
    }

    public void onMemberUpdate(final String projectId) {
        if (StringUtils.isEmpty(projectId)) {
            return;
        }

        // Listens for the UPDATE_PRJ_MEMBER store event; the projectId captured here is the one
        // reloaded on every matching event.
        storeEventUseCase.setParams("UPDATE_PRJ_MEMBER", true)
                .execute(new ErrorSubscriber<StoreEventPO>() {
                    @Override
                    public void onNext(StoreEventPO storeEventPO) {
                        super.onNext(storeEventPO);
                        DebugLog.verboseWithTag(TAG, "UIEvent: " + storeEventPO);
                        if (storeEventPO == null) {
                            return;
                        }
                        // Because the constant is on the left of equals, a null action type simply
                        // does not match.
                        if ("UPDATE_PRJ_MEMBER".equals(storeEventPO.getActionType())) {
                            loadMembers(projectId);
                        }
                    }
                });
    }

    public void loadProjectDetail(String projectId) {
        if (StringUtils.isEmpty(projectId)) {
            return;
        }

        // The loading view is hidden again either in onCompleted or in logErrorCode, which also
        // shows the error text.
        view.showLoadingView();
        projectDetailUseCase.setIds(projectId, AppInfo.getInstance().getUserId());
        projectDetailUseCase.execute(new ErrorSubscriber<ProjectDetailDTO>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                view.hideLoadingView();
            }

            @Override
            public void logErrorCode(int code, String erroInfo) {
                super.logErrorCode(code, erroInfo);
                view.hideLoadingView();
                view.showLoadError(erroInfo);
            }

            @Override
            public void onNext(ProjectDetailDTO projectDetailDTO) {
                super.onNext(projectDetailDTO);
                view.onProjectDetailLoaded(projectDetailDTO);
            }
        });
    }

    public void loadEnterpriseInfo(String enterpriseId) {
        // Only null is tested here: a null id clears the owner name and skips the request, while
        // an empty string is still sent.
        if (enterpriseId == null) {
            view.setOwnerName(null);
            return;
        }
        enterpriseInfoUseCase.setEnterpriseId(enterpriseId)
                .execute(new ErrorSubscriber<EnterpriseInfoDTO>() {
                    @Override
                    public void onNext(EnterpriseInfoDTO enterpriseInfoDTO) {
                        super.onNext(enterpriseInfoDTO);
                        // A null result leaves the displayed owner name as it was.
                        if (enterpriseInfoDTO != null) {
                            view.setOwnerName(enterpriseInfoDTO.getEnpNm());
                        }
                    }

                    @Override
                    public void logErrorCode(int code, String erroInfo) {
                        super.logErrorCode(code, erroInfo);
                        view.hideLoadingView();
                        view.showLoadError(erroInfo);
                    }
                });

    }

    public void loadMembers(final String projectId) {
        if (StringUtils.isEmpty(projectId)) {
            return;
        }
        // The filter is set on the use case before execute starts the query.
        userListUseCase.setFilter(projectId);
        userListUseCase.execute(new ErrorSubscriber<List<UserDTO>>() {
            @Override
            public void onNext(List<UserDTO> memberDetailDTOList) {
                super.onNext(memberDetailDTOList);
                // A list that CollectionUtils.isEmpty reports as null or empty never reaches the
                // view, so the members shown before stay on screen.
                if (!CollectionUtils.isEmpty(memberDetailDTOList)) {
                    view.onMembersLoaded(memberDetailDTOList);
                }
            }
        });
    }
}
