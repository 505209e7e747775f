/*
 * Drives a profile-completion screen. It loads a list of post titles into the activity, and it
 * submits the user's details, sending the activity home when a user is emitted back. Both flows
 * call execute on a use case with an ErrorSubscriber, whose callbacks turn results and errors into
 * calls on the activity. The three package-private fields are set by
 * ImproveMyInfoPresenterMembersInjector, so both public methods depend on injection having run
 * first.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.PostTitleDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.PostTitleListUseCase;
import com.netease.bimdesk.domain.usecase.RegisterUserUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.activity.ImproveMyInfoActivity;

import java.util.List;

public class ImproveMyInfoPresenter extends BasePresenter {
    ImproveMyInfoActivity activity;
    PostTitleListUseCase postTitleUseCase;
    RegisterUserUseCase improveInfoUseCase;


    /**
     * The activity gets this call before the request starts, then the subscriber's onStart
     * switches it to the initial view, so the activity sees both calls in that order.
     */
    public void loadPostTitles() {
        activity.showErrorView();
        postTitleUseCase.execute(postTitleSubscriber());
    }

    public void saveInfo(String name, String email, String password,
            String phone, String titleId) {
        activity.showSaveProgress();
        // Parameters are set before execute so the request uses this call's values, and a later
        // saveInfo overwrites them.
        improveInfoUseCase.setParams(name, email, password, phone, titleId);
        improveInfoUseCase.execute(new ErrorSubscriber<UserDTO>() {
            @Override
            public void onStart() {
                super.onStart();
                activity.showSaveProgress();
            }

            @Override
            public void logDebug(String message) {
                super.logDebug(message);
                activity.hideSaveProgress();
                activity.showError(message);
            }

            @Override
            public void onNext(UserDTO user) {
                // Navigation is triggered by any emitted user, whatever its content.
                super.onNext(user);
                activity.navigateHome();
            }
        });
    }

    private ErrorSubscriber<List<PostTitleDTO>> postTitleSubscriber() {
        return new ErrorSubscriber<List<PostTitleDTO>>() {
            @Override
            public void onStart() {
                super.onStart();
                activity.showInitialView();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the activity returns to the initial view without a list.
                super.onError(e);
                activity.showInitialView();
            }

            @Override
            public void onNext(List<PostTitleDTO> postTitles) {
                super.onNext(postTitles);
                // A null list is ignored, so the activity keeps whatever it already shows.
                if (postTitles != null) {
                    activity.showPostTitles(postTitles);
                }
            }
        };
    }
}
