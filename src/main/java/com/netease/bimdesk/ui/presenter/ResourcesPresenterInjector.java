package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ResourcePagingUseCase;
import com.netease.bimdesk.ui.view.contract.PagedResourceView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view and use case of {@link ResourcesPresenter2}.
 */
public final class ResourcesPresenterInjector implements MembersInjector<ResourcesPresenter2> {

    /**
     * The provider null checks run only when assertions are enabled.
     */
    private static final boolean $assertionsDisabled = !ResourcesPresenterInjector.class.desiredAssertionStatus();

    private final Provider<PagedResourceView> resourceListViewProvider;
    private final Provider<ResourcePagingUseCase> resourceUseCaseProvider;

    /**
     * The argument order must match the fields: view first, then the paging use case.
     */
    public ResourcesPresenterInjector(Provider<PagedResourceView> resourceListViewProvider,
            Provider<ResourcePagingUseCase> resourceUseCaseProvider) {
        if (!$assertionsDisabled && resourceListViewProvider == null) {
            throw new AssertionError();
        }
        this.resourceListViewProvider = resourceListViewProvider;
        if (!$assertionsDisabled && resourceUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.resourceUseCaseProvider = resourceUseCaseProvider;
    }

    public static MembersInjector<ResourcesPresenter2> create(
            Provider<PagedResourceView> resourceListViewProvider,
            Provider<ResourcePagingUseCase> resourceUseCaseProvider) {
        return new ResourcesPresenterInjector(resourceListViewProvider, resourceUseCaseProvider);
    }

    /**
     * A null instance always throws. Both fields are overwritten with whatever the providers
     * return on every call.
     */
    @Override
    public void injectMembers(ResourcesPresenter2 instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.resourceListView = resourceListViewProvider.get();
        instance.resourceUseCase = resourceUseCaseProvider.get();
    }

}
