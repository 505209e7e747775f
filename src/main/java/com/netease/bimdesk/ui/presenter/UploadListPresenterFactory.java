/*
 * Builds UploadListPresenter for the Dagger graph by constructor injection rather than through a
 * MembersInjector. It keeps four providers, and each get() asks all four again, in the order view,
 * list, delete, retry. The results go straight to the presenter's constructor, so every call
 * yields a new presenter whose dependencies are shared only if the providers are scoped.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.internal.Factory;
import com.netease.bimdesk.domain.usecase.PrjResUseCase;
import com.netease.bimdesk.domain.usecase.UploadListUseCase;
import com.netease.bimdesk.domain.usecase.UploadRetryUseCase;
import com.netease.bimdesk.ui.view.contract.ImagePreviewView;
import javax.inject.Provider;

public final class UploadListPresenterFactory implements Factory {
    private final Provider<ImagePreviewView> uploadView;
    private final Provider<UploadListUseCase> uploadListUseCase;
    /**
     * The PrjResUseCase provider; its instance becomes the presenter's delete step.
     */
    private final Provider<PrjResUseCase> uploadDeleteUseCase;
    private final Provider<UploadRetryUseCase> uploadRetryUseCase;

    public UploadListPresenterFactory(Provider<ImagePreviewView> uploadViewProvider
            , Provider<UploadListUseCase> uploadListUseCaseProvider
            , Provider<PrjResUseCase> uploadDeleteUseCaseProvider
            , Provider<UploadRetryUseCase> uploadRetryUseCaseProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider is
        // stored and fails at the first get().
        assert uploadViewProvider != null;
        this.uploadView = uploadViewProvider;

        assert uploadListUseCaseProvider != null;
        this.uploadListUseCase = uploadListUseCaseProvider;

        assert uploadDeleteUseCaseProvider != null;
        this.uploadDeleteUseCase = uploadDeleteUseCaseProvider;

        assert uploadRetryUseCaseProvider != null;
        this.uploadRetryUseCase = uploadRetryUseCaseProvider;
    }

    @Override
    public Object get() {
        return createPresenter();
    }

    public UploadListPresenter createPresenter() {
        // Argument order must match UploadListPresenter's constructor; the four types differ, so a
        // swap fails to compile.
        return new UploadListPresenter(uploadView.get(), uploadListUseCase.get()
                , uploadDeleteUseCase.get()
                , uploadRetryUseCase.get());
    }

    /**
     * Static entry point that only wraps the four providers in a new factory and calls none of
     * them.
     */
    public static Factory<UploadListPresenter> create(Provider<ImagePreviewView> uploadView
            , Provider<UploadListUseCase> uploadListUseCaseProvider
            , Provider<PrjResUseCase> uploadDeleteUseCaseProvider
            , Provider<UploadRetryUseCase> uploadRetryUseCaseProvider) {
        return new UploadListPresenterFactory(uploadView, uploadListUseCaseProvider
                , uploadDeleteUseCaseProvider, uploadRetryUseCaseProvider);
    }
}
