/*
 * Sets the single uploadSignatureInfo field of a SignatureUploadPresenter from a Provider. The
 * provider is called again on every injectMembers, so whether presenters share a use case depends
 * on the provider's scope.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.UploadSignatureInfoUseCase;
import javax.inject.Provider;

public final class SignatureUploadPresenterMembersInjector implements MembersInjector<SignatureUploadPresenter> {
    private final Provider<UploadSignatureInfoUseCase> uploadSignatureInfoProvider;

    public SignatureUploadPresenterMembersInjector(
            Provider<UploadSignatureInfoUseCase> uploadSignatureInfoProvider) {
        // Checked only with assertions enabled; otherwise a null provider surfaces inside
        // injectMembers.
        assert uploadSignatureInfoProvider != null;
        this.uploadSignatureInfoProvider = uploadSignatureInfoProvider;
    }

    public static MembersInjector<SignatureUploadPresenter> create(
            Provider<UploadSignatureInfoUseCase> uploadSignatureInfoProvider) {
        return new SignatureUploadPresenterMembersInjector(uploadSignatureInfoProvider);
    }

    @Override
    public void injectMembers(SignatureUploadPresenter instance) {
        // A null presenter is rejected before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.uploadSignatureInfo = uploadSignatureInfoProvider.get();
    }

}
