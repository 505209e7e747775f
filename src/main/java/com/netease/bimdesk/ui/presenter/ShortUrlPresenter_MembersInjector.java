/*
 * Injects a ShortUrlPresenter's four package-private fields, three use cases and the QrScanView,
 * from Providers kept since construction. injectMembers rejects a null target, then calls get on
 * each provider in field order. ShortUrlPresenter uses qrScanView and shortUrlDetailUseCase at the
 * start of loadShortUrl, so injection must happen before any scan is handled.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ApproveFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase;
import com.netease.bimdesk.domain.usecase.ShortUrlDetailUseCase;
import com.netease.bimdesk.ui.view.contract.QrScanView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ShortUrlPresenter_MembersInjector implements
        MembersInjector<ShortUrlPresenter> {
    private final Provider<ProjectDetailUseCase> projectDetailUseCaseProvider;

    private final Provider<ShortUrlDetailUseCase> shortUrlDetailUseCaseProvider;

    private final Provider<ApproveFileInfoUseCase> approveFileInfoUseCaseProvider;

    /**
     * The view is requested through the QrScanView contract type, not through a concrete activity
     * as the other injectors here do.
     */
    private final Provider<QrScanView> qrScanViewProvider;

    public ShortUrlPresenter_MembersInjector(
            Provider<ProjectDetailUseCase> projectDetailUseCaseProvider,
            Provider<ShortUrlDetailUseCase> shortUrlDetailUseCaseProvider,
            Provider<ApproveFileInfoUseCase> approveFileInfoUseCaseProvider,
            Provider<QrScanView> qrScanViewProvider) {
        // Asserts run only with assertions enabled; otherwise a null provider is kept until
        // injectMembers calls it.
        assert projectDetailUseCaseProvider != null;
        this.projectDetailUseCaseProvider = projectDetailUseCaseProvider;
        assert shortUrlDetailUseCaseProvider != null;
        this.shortUrlDetailUseCaseProvider = shortUrlDetailUseCaseProvider;
        assert approveFileInfoUseCaseProvider != null;
        this.approveFileInfoUseCaseProvider = approveFileInfoUseCaseProvider;
        assert qrScanViewProvider != null;
        this.qrScanViewProvider = qrScanViewProvider;
    }

    @Override
    public void injectMembers(ShortUrlPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.projectDetailUseCase = projectDetailUseCaseProvider.get();
        instance.shortUrlDetailUseCase = shortUrlDetailUseCaseProvider.get();
        instance.approveFileInfoUseCase = approveFileInfoUseCaseProvider.get();
        // A throwing provider leaves the earlier fields set and the rest null.
        instance.qrScanView = qrScanViewProvider.get();
    }

    /**
     * Forwards its arguments to the constructor in the same order.
     */
    public static MembersInjector<ShortUrlPresenter> create(
            Provider<ProjectDetailUseCase> projectDetailUseCaseProvider,
            Provider<ShortUrlDetailUseCase> shortUrlDetailUseCaseProvider,
            Provider<ApproveFileInfoUseCase> approveFileInfoUseCaseProvider,
            Provider<QrScanView> qrScanViewProvider) {
        return new ShortUrlPresenter_MembersInjector(projectDetailUseCaseProvider, shortUrlDetailUseCaseProvider, approveFileInfoUseCaseProvider, qrScanViewProvider);
    }
}
