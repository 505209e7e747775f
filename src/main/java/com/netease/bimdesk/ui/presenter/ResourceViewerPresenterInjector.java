/*
 * Fills a ResourceViewerPresenter's view and resourcesUseCase fields from two providers kept since
 * construction; injectMembers reads each provider once per call, view first, and rejects a null
 * presenter.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.ui.view.contract.ResourceDownloadView;

public final class ResourceViewerPresenterInjector
implements dagger.MembersInjector<ResourceViewerPresenter> {
    private static final boolean $assertionsDisabled;
    private final javax.inject.Provider<AccessTokenResourcesUseCase> resourcesUseCaseProvider;
    private final javax.inject.Provider<ResourceDownloadView> viewProvider;

    static {
        // True, so the constructor's two null checks are skipped.
        $assertionsDisabled = true;
    }

    /**
     * The first provider supplies the download view and the second the access token resources use
     * case.
     */
    public ResourceViewerPresenterInjector(javax.inject.Provider<ResourceDownloadView> provider, javax.inject.Provider<AccessTokenResourcesUseCase> provider2) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.viewProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.resourcesUseCaseProvider = provider2;
    }

    public static dagger.MembersInjector<ResourceViewerPresenter> create(javax.inject.Provider<ResourceDownloadView> provider, javax.inject.Provider<AccessTokenResourcesUseCase> provider2) {
        return new ResourceViewerPresenterInjector(provider, provider2);
    }

    @Override
    public void injectMembers(ResourceViewerPresenter resourceViewerPresenter) {
        if (resourceViewerPresenter != null) {
            resourceViewerPresenter.view = this.viewProvider.get();
            // charsetUseCase is not set here; the presenter creates that one itself when it loads
            // a viewer.
            resourceViewerPresenter.resourcesUseCase = this.resourcesUseCaseProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
