/*
 * Drives a project-member screen: it loads one member's details or the current user's own, and
 * submits a role change for a member, reporting each outcome to the ProjectMemberView. Both loads
 * share one ProjectMemberInfoUseCase, configured with project and member id just before each
 * execute, so the last configure wins. The role change goes through CheckUploadStateUseCase. Each
 * subscriber override calls its base method before touching the view, and onDestroy ends both use
 * cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ProjectMemberInfoDTO;
import com.netease.bimdesk.domain.usecase.CheckUploadStateUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ProjectMemberInfoUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ProjectMemberView;
import com.netease.bimdesk.ui.vo.AppInfo;

public class ApproveMemberPresenter extends BasePresenter {

    /**
     * Set by member injection after the no-argument constructor, as ApproveMemberPresenterFactory
     * does; until then these fields are null, so no request may run before injection.
     */
    ProjectMemberInfoUseCase projectMemberInfoUseCase;

    CheckUploadStateUseCase checkUploadStateUseCase;

    ProjectMemberView view;

    public ApproveMemberPresenter() {
        //DO NOTHING
    }

    public void getMemberInfo(String projectId, String memberId) {
        view.hideInitialView();
        projectMemberInfoUseCase.configure(projectId, memberId);
        projectMemberInfoUseCase.execute(createCallback());
    }

    public void getMyMemberInfo(String projectId) {
        // Same use case as getMemberInfo, but the member is the signed-in user's id from AppInfo;
        // this subscriber adds no start or error handling and passes every result, null included,
        // to showMemberDetail.
        projectMemberInfoUseCase.configure(projectId, AppInfo.getInstance().getUserId());
        projectMemberInfoUseCase.execute(new ErrorSubscriber<ProjectMemberInfoDTO>() {
            @Override
            public void onNext(ProjectMemberInfoDTO memberInfoDTO) {
                super.onNext(memberInfoDTO);
                view.showMemberDetail(memberInfoDTO);
            }
        });
    }

    public void approveMember(String projectId, String userId, final boolean isAdmin) {
        // Maps the flag to the role sent: true gives 2, false gives -1.
        int roleTarget = isAdmin ? 2 : -1;
        view.hideInitialView();
        checkUploadStateUseCase.setParams(projectId, userId, roleTarget);
        checkUploadStateUseCase.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void onStart() {
                super.onStart();
                view.hideLoadingState();
            }

            @Override
            public void logErrorCode(int code, String message) {
                super.logErrorCode(code, message);
                view.hideLoadingState();
                // 21302: the project has reached its member limit
                if (code != 21302) {
                    view.showError(message);
                } else {
                    view.showMemberName("项目成员数量到上限，请升级空间后再添加成员");
                }
            }

            @Override
            public void onNext(Boolean isSucceed) {
                super.onNext(isSucceed);
                // Only a true result updates the view, with the requested admin flag; false
                // changes nothing.
                if (isSucceed) {
                    view.setLoadingEnabled(isAdmin);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        projectMemberInfoUseCase.unsubscribe();
        checkUploadStateUseCase.unsubscribe();
    }

    private ErrorSubscriber<ProjectMemberInfoDTO> createCallback() {
        return new ErrorSubscriber<ProjectMemberInfoDTO>() {
            @Override
            public void onStart() {
                super.onStart();
                view.hideLoadingState();
            }

            @Override
            public void logErrorCode(int code, String message) {
                super.logErrorCode(code, message);
                view.hideLoadingState();
                // Code 20601 switches the view to the member list instead of showing an error
                // message.
                if (code == 20601) {
                    view.showMemberList();
                } else {
                    view.showError(message);
                }
            }

            @Override
            public void onNext(ProjectMemberInfoDTO dto) {
                super.onNext(dto);
                if (dto != null) {
                    view.showMemberInfo(dto);
                }
            }
        };
    }

}
