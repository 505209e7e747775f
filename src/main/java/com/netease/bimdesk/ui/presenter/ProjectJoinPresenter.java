/*
 * Handles joining a project and sending an apply request for a searchable view, mapping server
 * error codes onto an apply-state label. joinProject sends the outer project id with the current
 * user id from AppInfo, and applyToProject sends a keyword and can also show error messages. Both
 * map codes the same way: 20605 and 20615 each set their own label, and any other code leaves the
 * label unchanged. The two use cases and the view are filled by
 * ProjectJoinPresenterMembersInjector.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.domain.usecase.ChangePasswordUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ProjectExistsUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.SearchableView;
import com.netease.bimdesk.ui.vo.AppInfo;

public class ProjectJoinPresenter extends BasePresenter {
    /**
     * Runs the applyToProject request, configured by keyword.
     */
    ProjectExistsUseCase applyUseCase;

    /**
     * Runs the joinProject request, configured with the project id and user id through
     * setCredentials.
     */
    ChangePasswordUseCase joinProjectUseCase;//加入到项目

    SearchableView view;


    public void joinProject(String outerProjectId) {
        this.view.hideInitialView();
        // The user id is read from the AppInfo singleton at call time, so it has to be set before
        // joining.
        joinProjectUseCase.setCredentials(outerProjectId, AppInfo.getInstance().getUserId());
        joinProjectUseCase.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void onStart() {
                super.onStart();
                // Both the start and the error callback hide the loading state.
                view.hideLoadingState();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideLoadingState();
                // Only a ServiceException carries a code, so other failures change nothing here
                // and show no message.
                if (e instanceof ServiceException) {
                    ServiceException ex = (ServiceException) e;
                    switch (ex.getCode()) {
                        case 20605:
                            view.setApplyState("已加入");
                            break;
                        case 20615:
                            view.setApplyState("已申请");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    //项目加入
    public void applyToProject(String keyword, boolean showError) {
        applyUseCase.setKeyword(keyword);
        applyUseCase.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (e instanceof ServiceException) {
                    ServiceException ex = (ServiceException) e;
                    switch (ex.getCode()) {
                        case 20605:
                            view.setApplyState("已加入");
                            break;
                        case 20615:
                            view.setApplyState("已申请");
                            break;
                        default:
                            break;
                    }
                    // When showError is false the label still updates but no message is shown,
                    // while failures that are not ServiceExceptions reach the else branch and show
                    // their message regardless of the flag.
                    if (!showError) {
                        return;
                    }
                    // Code 21302 gets a fixed message in place of the server's error text.
                    if(ex.getCode() == 21302){
                        view.showError("项目加入失败，该项目人数已满");
                    }else{
                        view.showError(ex.getErrorMessage());
                    }

                } else {
                    view.showError(e.getMessage());
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                // A true result sets the same label as code 20615, and false leaves the view
                // untouched.
                if (aBoolean) {
                    view.setApplyState("已申请");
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
    }
}
