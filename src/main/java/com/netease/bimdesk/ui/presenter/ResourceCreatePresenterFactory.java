/*
 * Supplies ResourceCreatePresenter instances to Dagger. It builds each one through its
 * constructor, using a view and task taken from the two Providers, then runs the members injector
 * on the new instance. Every get calls both Providers again, so whether presenters share a view or
 * task depends on how those Providers are scoped.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ResourceDownloadTask;
import com.netease.bimdesk.ui.view.contract.ResourceActionView;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ResourceCreatePresenterFactory implements Factory<ResourceCreatePresenter> {
    private final MembersInjector<ResourceCreatePresenter> membersInjector;
    private final Provider<ResourceActionView> viewProvider;
    private final Provider<ResourceDownloadTask> resourceUseCaseProvider;

    public ResourceCreatePresenterFactory(
            MembersInjector<ResourceCreatePresenter> membersInjector,
            Provider<ResourceActionView> viewProvider,
            Provider<ResourceDownloadTask> resourceUseCaseProvider) {
        // These asserts take effect only when assertions are enabled. Without them, a null
        // Provider fails at the first get instead of here.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert resourceUseCaseProvider != null;
        this.resourceUseCaseProvider = resourceUseCaseProvider;
    }

    @Override
    public ResourceCreatePresenter get() {
        return createPresenter();
    }

    public ResourceCreatePresenter createPresenter() {
        // Constructor arguments are supplied first and member injection runs afterwards, so any
        // fields the injector sets are written after the constructor has run.
        return MembersInjectors.injectMembers(
                membersInjector,
                new ResourceCreatePresenter(viewProvider.get(), resourceUseCaseProvider.get()));
    }

    public static Factory<ResourceCreatePresenter> create(
            MembersInjector<ResourceCreatePresenter> membersInjector,
            Provider<ResourceActionView> viewProvider,
            Provider<ResourceDownloadTask> resourceUseCaseProvider) {
        return new ResourceCreatePresenterFactory(membersInjector, viewProvider, resourceUseCaseProvider);
    }
}
