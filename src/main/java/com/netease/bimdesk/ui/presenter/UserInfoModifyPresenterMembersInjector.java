/*
 * Fills a UserInfoModifyPresenter's two public fields from Providers. injectMembers asks each
 * provider again on every call, so whether presenters share a view or a use case depends on how
 * those providers are scoped.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.ModifyUserInfoUseCase;
import com.netease.bimdesk.ui.view.contract.ProgressDialogView;
import javax.inject.Provider;

public final class UserInfoModifyPresenterMembersInjector implements MembersInjector<UserInfoModifyPresenter> {
    private final Provider<ProgressDialogView> activityProvider;
    private final Provider<ModifyUserInfoUseCase> modifyUserInfoProvider;

    public UserInfoModifyPresenterMembersInjector(
            Provider<ProgressDialogView> activityProvider,
            Provider<ModifyUserInfoUseCase> modifyUserInfoProvider) {
        // These asserts fire only with assertions enabled; otherwise a null provider is stored and
        // fails later inside injectMembers.
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert modifyUserInfoProvider != null;
        this.modifyUserInfoProvider = modifyUserInfoProvider;
    }

    public static MembersInjector<UserInfoModifyPresenter> create(
            Provider<ProgressDialogView> activityProvider,
            Provider<ModifyUserInfoUseCase> modifyUserInfoProvider) {
        return new UserInfoModifyPresenterMembersInjector(activityProvider, modifyUserInfoProvider);
    }

    @Override
    public void injectMembers(UserInfoModifyPresenter instance) {
        // A null target is rejected before either provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.activity = activityProvider.get();
        instance.modifyUserInfo = modifyUserInfoProvider.get();
    }

}
