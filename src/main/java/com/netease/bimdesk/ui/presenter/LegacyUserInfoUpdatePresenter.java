/*
 * Sends a user-info change through ModifyUserInfoUseCase and reports the outcome to a HintView.
 * Both fields are package-visible and are set by the members injector after construction, so
 * injection must run before any method is called. updateUserInfo calls onRetry on the view, stores
 * the five strings on the use case and then executes it. Error text goes to showMessage, and each
 * result triggers refreshView.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.HintView;

public class LegacyUserInfoUpdatePresenter extends BasePresenter {

    HintView activity;
    ModifyUserInfoUseCase modifyUserInfo;

    @Override
    public void onStart() {
        // onStart and onDestroy both unsubscribe the use case.
        modifyUserInfo.unsubscribe();
    }

    @Override
    public void onDestroy() {
        modifyUserInfo.unsubscribe();
    }

    public void updateUserInfo(final String userId, String realName, String weComAccount, String companyAddress, String companyName) {
        activity.onRetry();
        // The strings are passed by position only, so setUserInfo decides what each slot means.
        modifyUserInfo.setUserInfo(userId, realName, weComAccount, companyAddress, companyName);
        modifyUserInfo.execute(new ErrorSubscriber<UserDTO>() {
            @Override
            public void logDebug(String erroInfo) {
                super.logDebug(erroInfo);
                activity.showMessage(erroInfo);
            }

            @Override
            public void onNext(UserDTO userDTO) {
                super.onNext(userDTO);
                activity.refreshView();
            }
        });
    }

}
