/*
 * Lets a user publish and view a project notice. publishNotice sends the new text through
 * noticeUseCase and then either finishes the ProjectNoticeActivity with the saved notice or hands
 * text back to it. loadNotice fetches one page of records and shows it. Each callback reaches the
 * screen through getActivity, which returns the injected view field, so injection must come before
 * any call.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.DebugLog;
import com.netease.bimdesk.data.entity.FileRecordDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase2;
import com.netease.bimdesk.domain.usecase.RecordPageUseCase;
import com.netease.bimdesk.domain.usecase.ModifyProjectUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.ProjectNoticeActivity;

public final class ProjectNoticePresenter extends BasePresenter {
    public ProjectNoticeActivity view;
    public ModifyProjectUseCase noticeUseCase;
    public ProjectDetailUseCase2 projectDetailUseCase;
    public RecordPageUseCase recordPageUseCase;

    public final ProjectNoticeActivity getActivity() {
        return this.view;
    }

    public final void publishNotice(String tenantId, String prjId, String notice) {
        // Loading is shown first; it is hidden in logDebug or in onNext.
        this.view.showLoading();
        this.noticeUseCase.setIds(tenantId, null, notice);
        this.noticeUseCase.execute(new ErrorSubscriber<ProjectDetailDTO>() {
            @Override
            public void logDebug(String debug) {
                super.logDebug(debug);
                ProjectNoticePresenter.this.getActivity().hideLoading();
                ProjectNoticePresenter.this.getActivity().submitNotice(debug);
            }

            @Override
            public void onNext(ProjectDetailDTO projectDetailDTO) {
                super.onNext(projectDetailDTO);
                ProjectNoticePresenter.this.getActivity().hideLoading();
                // A saved project returns its stored notice via finishWithResult; a null result
                // instead calls submitNotice with an empty string.
                if (projectDetailDTO != null) {
                    ProjectNoticePresenter.this.getActivity().finishWithResult(projectDetailDTO.getPrjNotice());
                } else {
                    ProjectNoticePresenter.this.getActivity().submitNotice("");
                }

                DebugLog.debug("项目公告为 " + (projectDetailDTO != null ? projectDetailDTO.getPrjNotice() : null));
            }
        });
    }

    public final void loadNotice(String prjId) {
        // Uses the same parameter order as ProjectRecordPresenter.loadRecords: prjId as space id,
        // null node and user ids, area 100301 passed as a string, and page 1.
        this.recordPageUseCase.setParams(prjId, null, String.valueOf((long) 100301), null, 1);
        this.recordPageUseCase.execute(new ErrorSubscriber<FileRecordDTO>() {
            @Override
            public void logErrorCode(int code, String erroInfo) {
                super.logErrorCode(code, erroInfo);
                // The error hook calls showLoading, while onCompleted below calls hideLoading.
                ProjectNoticePresenter.this.getActivity().showLoading();
            }

            @Override
            public void onNext(FileRecordDTO fileRecordDTO) {
                super.onNext(fileRecordDTO);
                ProjectNoticePresenter.this.getActivity().showNotice(fileRecordDTO);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                ProjectNoticePresenter.this.getActivity().hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the notice and record subscriptions are released.
        super.onDestroy();
        this.noticeUseCase.unsubscribe();
        this.recordPageUseCase.unsubscribe();
    }
}
