/*
 * Fills SearchPresenter's package-private view and use case fields from two Dagger providers
 * stored at construction. injectMembers reads both providers on every call, view first, and
 * rejects a null target with a NullPointerException that carries a message.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ResourcePagingUseCase;
import com.netease.bimdesk.ui.view.contract.PagedResourceView;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Injects the view and use case of {@link SearchPresenter}.
 */
public final class SearchPresenterInjector implements MembersInjector<SearchPresenter> {

    /**
     * With assertions disabled, the constructor stores null providers unchecked, and injectMembers
     * then throws NullPointerException when it calls them.
     */
    private static final boolean $assertionsDisabled = !SearchPresenterInjector.class.desiredAssertionStatus();

    private final Provider<PagedResourceView> resourceListViewProvider;
    private final Provider<ResourcePagingUseCase> resourceUseCaseProvider;

    public SearchPresenterInjector(Provider<PagedResourceView> resourceListViewProvider,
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

    /**
     * Static entry point that only wraps the constructor.
     */
    public static MembersInjector<SearchPresenter> create(
            Provider<PagedResourceView> resourceListViewProvider,
            Provider<ResourcePagingUseCase> resourceUseCaseProvider) {
        return new SearchPresenterInjector(resourceListViewProvider, resourceUseCaseProvider);
    }

    @Override
    public void injectMembers(SearchPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.resourceListView = resourceListViewProvider.get();
        instance.resourceUseCase = resourceUseCaseProvider.get();
    }

}
