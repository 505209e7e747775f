/*
 * Sends a user-info change through ModifyUserInfoUseCase while a ProgressDialogView shows its
 * progress. Both fields are public and set after construction. Each read checks for null and
 * throws an uninitialized-property exception naming "activity" or "singleModifyUserInfo".
 * updateUserInfo calls onRetry, stores the five strings, then executes the use case. Error text
 * goes to showMessage and each result calls dismissDialog.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ProgressDialogView;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoModifyPresenter extends BasePresenter {

    public ProgressDialogView activity;
    public ModifyUserInfoUseCase modifyUserInfo;


    /**
     * The subscriber callbacks use this getter, so they read the field when the callback fires
     * rather than when updateUserInfo ran.
     */
    public final ProgressDialogView getActivity() {
        ProgressDialogView view = this.activity;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        return view;
    }


    @Override
    public void onStart() {
        // The parent's onStart runs first, and then any run on the use case is unsubscribed.
        super.onStart();
        ModifyUserInfoUseCase singleModifyUserInfo = this.modifyUserInfo;
        if (singleModifyUserInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("singleModifyUserInfo");
        }
        singleModifyUserInfo.unsubscribe();

    }

    public final void updateUserInfo(final String userId, final String name, final String address, final String telephone, final String email) {
        ProgressDialogView view = this.activity;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
        }
        view.onRetry();
        ModifyUserInfoUseCase useCase = this.modifyUserInfo;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("singleModifyUserInfo");
        }
        // The five strings are passed by position only, so their meaning is fixed by the use
        // case's setUserInfo.
        useCase.setUserInfo(userId, name, address, telephone, email);
        ModifyUserInfoUseCase useCase2 = this.modifyUserInfo;
        if (useCase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("singleModifyUserInfo");
        }
        useCase2.execute(new ErrorSubscriber<UserDTO>() {
            @Override
            public void logDebug(String erroInfo) {
                Intrinsics.checkParameterIsNotNull(erroInfo, "erroInfo");
                super.logDebug(erroInfo);
                UserInfoModifyPresenter.this.getActivity().showMessage(erroInfo);
            }

            @Override
            public void onNext(UserDTO userDTO) {
                super.onNext(userDTO);
                // Called once per onNext emission with the updated user.
                UserInfoModifyPresenter.this.getActivity().dismissDialog();
            }
        });
    }
}
