/*
 * Wires a ProjectDetailListPresenter's five dependency fields, the view and four use cases, from
 * providers given at construction. The constructor and create take them in the order view, list,
 * second, third, event, which differs from the field declaration order. injectMembers assigns them
 * in that same constructor order, calling get() once on each provider per injection.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.view.contract.SearchResultView;

public final class ProjectDetailListPresenterInjector
implements dagger.MembersInjector<ProjectDetailListPresenter> {
    private static final boolean $assertionsDisabled;
    private final javax.inject.Provider<DeleteDownloadResUseCase> thirdModelProvider;
    private final javax.inject.Provider<GetResourceListUseCase> listModelProvider;
    private final javax.inject.Provider<SearchResultView> viewProvider;
    private final javax.inject.Provider<DeleteDownloadTaskUseCase> secondModelProvider;
    private final javax.inject.Provider<StoreEventUseCase> eventModelProvider;

    static {
        // Being true, it keeps all five constructor null checks from running, so providers are
        // stored as given.
        $assertionsDisabled = true;
    }

    public ProjectDetailListPresenterInjector(javax.inject.Provider<SearchResultView> provider, javax.inject.Provider<GetResourceListUseCase> provider2, javax.inject.Provider<DeleteDownloadTaskUseCase> provider3, javax.inject.Provider<DeleteDownloadResUseCase> provider4, javax.inject.Provider<StoreEventUseCase> provider5) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.viewProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.listModelProvider = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.secondModelProvider = provider3;
        if (!$assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.thirdModelProvider = provider4;
        if (!$assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.eventModelProvider = provider5;
    }

    /**
     * Uses the same argument order as the constructor; the five provider types all differ, so two
     * providers cannot be swapped without a compile error.
     */
    public static dagger.MembersInjector<ProjectDetailListPresenter> create(javax.inject.Provider<SearchResultView> provider, javax.inject.Provider<GetResourceListUseCase> provider2, javax.inject.Provider<DeleteDownloadTaskUseCase> provider3, javax.inject.Provider<DeleteDownloadResUseCase> provider4, javax.inject.Provider<StoreEventUseCase> provider5) {
        return new ProjectDetailListPresenterInjector(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public void injectMembers(ProjectDetailListPresenter projectDetailListPresenter) {
        if (projectDetailListPresenter != null) {
            // Each field gets its own get() result; whether a use case instance is shared with
            // other presenters depends on the provider.
            projectDetailListPresenter.view = this.viewProvider.get();
            projectDetailListPresenter.listModel = this.listModelProvider.get();
            projectDetailListPresenter.secondModel = this.secondModelProvider.get();
            projectDetailListPresenter.thirdModel = this.thirdModelProvider.get();
            projectDetailListPresenter.eventModel = this.eventModelProvider.get();
            return;
        }
        // A null presenter is rejected without querying any provider.
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
