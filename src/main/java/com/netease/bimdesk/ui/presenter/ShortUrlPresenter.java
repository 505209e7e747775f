/*
 * Turns a scanned short URL into navigation. It asks ShortUrlDetailUseCase what the code points
 * to, then either loads a project and opens JoinProjectActivity, or loads an approval file and
 * opens ApproveFileInfoActivity. Each stage reports errors as a short toast and resets the
 * QrScanView to its initial view, and invalid codes also end with a toast. The use cases and the
 * scan view are package-private fields filled by the members injector, and the scan view also
 * supplies the activity used to start screens.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ApproveFileInfoDTO;
import com.netease.bimdesk.data.entity.ProjectDetailDTO;
import com.netease.bimdesk.data.entity.ShortUrlDetailDTO;
import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase;
import com.netease.bimdesk.domain.usecase.ShortUrlDetailUseCase;
import com.netease.bimdesk.ui.errors.ToastHelper;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.ApproveFileInfoActivity;
import com.netease.bimdesk.ui.view.activity.JoinProjectActivity;
import com.netease.bimdesk.ui.view.contract.QrScanView;

public class ShortUrlPresenter extends BasePresenter {
    ProjectDetailUseCase projectDetailUseCase;
    ShortUrlDetailUseCase shortUrlDetailUseCase;
    ApproveFileInfoUseCase approveFileInfoUseCase;

    QrScanView qrScanView;

    public void loadShortUrl(final String shortUrl) {
        // showErrorView is called as soon as the lookup starts; the callbacks below and in the
        // follow-up requests switch back with showInitialView.
        qrScanView.showErrorView();
        shortUrlDetailUseCase.setShortUrl(shortUrl);
        shortUrlDetailUseCase.execute(new ErrorSubscriber<ShortUrlDetailDTO>() {
            @Override
            public void logErrorCode(int code, String erroInfo) {
                super.logErrorCode(code, erroInfo);
                qrScanView.showInitialView();
                ToastHelper.showShortToast(erroInfo);
            }

            @Override
            public void onNext(ShortUrlDetailDTO urlDetailDTO) {
                super.onNext(urlDetailDTO);
                // short type 1 opens a project, short type 3 opens an approval file
                if (urlDetailDTO == null) {
                    qrScanView.showInitialView();
                } else if (urlDetailDTO.getShortType() == 1) {
                    // The return skips the invalid-code toast; the scanned string itself is used
                    // as the project id.
                    loadProject(shortUrl);
                    return;
                } else if (urlDetailDTO.getShortType() == 3) {
                    if (urlDetailDTO.hasSignature()) {
                        // The signature in the URL's message is used as the approval id, and the
                        // return again skips the toast.
                        loadApprove(urlDetailDTO.getMessage().getSignature());
                        return;
                    } else {
                        qrScanView.showInitialView();
                    }
                } else {
                    qrScanView.showInitialView();
                }
                // Reached from the null path, the unsigned type-3 path and unknown short types.
                ToastHelper.showShortToast("无效二维码");
            }
        });
    }

    private void loadProject(final String shortUrl) {
        projectDetailUseCase.setProjectId(shortUrl);
        projectDetailUseCase.execute(createProjectSubscriber());
    }

    private void loadApprove(final String approveId) {
        approveFileInfoUseCase.setApproveId(approveId).execute(new ErrorSubscriber<ApproveFileInfoDTO>() {
            @Override
            public void logErrorCode(int code, String erroInfo) {
                super.logErrorCode(code, erroInfo);
                qrScanView.showInitialView();
                ToastHelper.showShortToast(erroInfo);
            }

            @Override
            public void onNext(ApproveFileInfoDTO approveFileInfoDTO) {
                super.onNext(approveFileInfoDTO);
                // The scan view is reset before navigation is tried, so a null result leaves the
                // user back on the scan screen with no toast.
                qrScanView.showInitialView();
                openApproveFileInfo(approveFileInfoDTO, approveId);
            }
        });
    }

    /**
     * onStart and onDestroy only delegate to BasePresenter; no use case is unsubscribed in this
     * class.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private ErrorSubscriber<ProjectDetailDTO> createProjectSubscriber() {
        return new ErrorSubscriber<ProjectDetailDTO>() {
            @Override
            public void logErrorCode(int code, String erroInfo) {
                super.logErrorCode(code, erroInfo);
                qrScanView.showInitialView();
                ToastHelper.showShortToast(erroInfo);
            }

            @Override
            public void onNext(ProjectDetailDTO projectDetailDTO) {
                super.onNext(projectDetailDTO);
                qrScanView.showInitialView();
                if (projectDetailDTO != null) {
                    // A project with status 2 gets a failure toast and no navigation; any other
                    // status opens the join screen, and a null result does nothing beyond the
                    // reset above.
                    if (projectDetailDTO.getPrjStatus() == 2) {
                        ToastHelper.showShortToast("项目加入失败");
                    } else {
                        openProjectDetail(projectDetailDTO);
                    }
                }
            }
        };
    }

    public void openProjectDetail(ProjectDetailDTO projectDetail) {
        // The scan activity from the view is the context that starts JoinProjectActivity.
        JoinProjectActivity.start(qrScanView.getQrScanActivity(), projectDetail);
    }

    public void openApproveFileInfo(ApproveFileInfoDTO approveFile, String approveId) {
        // A null approval file is ignored; otherwise the info screen starts and the scan activity
        // finishes, which openProjectDetail does not do.
        if (approveFile != null) {
            ApproveFileInfoActivity.startWithInfo(qrScanView.getQrScanActivity(), approveFile, approveId);
            qrScanView.getQrScanActivity().finish();
        }
    }
}
