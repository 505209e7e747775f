/*
 * Loads a project's details and its approval tab tip for the project home activity, each through
 * its own use case, and hands the results to activity callbacks. Both use cases are unsubscribed
 * when the presenter starts and when it is destroyed.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ApproveTabTipDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase2;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.ProjectDetailHomeActivity;
import com.netease.bimdesk.ui.vo.AppInfo;

public class ProjectDetailHomePresenter
extends BasePresenter {
    ProjectDetailHomeActivity activity;
    ProjectDetailUseCase2 detailModel;
    ApproveTabTipUseCase tabTipModel;

    public void loadDetail(String projectId) {
        // The current user's id from the AppInfo singleton is sent to the detail use case
        // alongside the project id.
        String userId = AppInfo.getInstance().getUserId();
        this.detailModel.setIds(projectId, userId);
        this.detailModel.execute(new ErrorSubscriber<ProjectDetailDTO>(){

            @Override
            public void onNext(ProjectDetailDTO projectDetailDTO) {
                super.onNext(projectDetailDTO);
                // Unlike the tab tip callback, no null check is made here; the DTO goes straight
                // to the activity.
                ProjectDetailHomePresenter.this.activity.updateProjectInfo(projectDetailDTO);
            }
        });
    }

    public void loadTabTip(String string) {
        this.tabTipModel.setTabType(string);
        this.tabTipModel.execute(this.createTabTipCallback());
    }

    private ErrorSubscriber<ApproveTabTipDTO> createTabTipCallback() {
        return new ErrorSubscriber<ApproveTabTipDTO>(){

            @Override
            public void onNext(ApproveTabTipDTO approveTabTipDTO) {
                super.onNext(approveTabTipDTO);
                if (approveTabTipDTO != null) {
                    // A null tip is skipped; every tip that does arrive is passed on with the flag
                    // set to true.
                    ProjectDetailHomePresenter.this.activity.updateApproveTip(approveTabTipDTO, true);
                }
            }

        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.tabTipModel.unsubscribe();
        this.detailModel.unsubscribe();
    }

    @Override
    public void onStart() {
        super.onStart();
        this.tabTipModel.unsubscribe();
        this.detailModel.unsubscribe();
    }

}
