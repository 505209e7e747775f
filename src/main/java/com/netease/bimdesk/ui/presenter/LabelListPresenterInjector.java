/*
 * Fills a LabelListPresenter's view and three use-case fields from four Providers fixed at
 * construction, either directly or through the static create method. Each injectMembers call
 * fetches one value from each provider, in field order, and writes it into the presenter's
 * default-access fields, which is why this class shares the presenter's package.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.PagedLabelListUseCase;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCase;
import com.netease.bimdesk.ui.view.contract.PageListView;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class LabelListPresenterInjector implements MembersInjector<LabelListPresenter> {

    @Override
    public void injectMembers(LabelListPresenter instance) {
        // A null presenter is rejected before any provider is called, so a failed call leaves the
        // providers untouched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are asked again on every injection; whether two presenters get the same view
        // or use case depends on the providers' scoping.
        instance.view = viewProvider.get();
        instance.labelListUseCase = labelListUseCaseProvider.get();
        instance.labelDeleteUseCase = labelDeleteUseCaseProvider.get();
        instance.labelCountUseCase = labelCountUseCaseProvider.get();
    }

    public LabelListPresenterInjector(Provider<PageListView> viewProvider,
            Provider<PagedLabelListUseCase> labelListUseCaseProvider,
            Provider<UpdateMemberRoleUseCase> labelDeleteUseCaseProvider,
            Provider<CountUseCase> labelCountUseCaseProvider) {
        // Each assert checks only with assertions enabled; otherwise a null provider surfaces as a
        // NullPointerException in injectMembers.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert labelListUseCaseProvider != null;
        this.labelListUseCaseProvider = labelListUseCaseProvider;
        assert labelDeleteUseCaseProvider != null;
        this.labelDeleteUseCaseProvider = labelDeleteUseCaseProvider;
        assert labelCountUseCaseProvider != null;
        this.labelCountUseCaseProvider = labelCountUseCaseProvider;
    }

    private final Provider<PageListView> viewProvider;
    private final Provider<PagedLabelListUseCase> labelListUseCaseProvider;
    private final Provider<UpdateMemberRoleUseCase> labelDeleteUseCaseProvider;
    private final Provider<CountUseCase> labelCountUseCaseProvider;

    public static MembersInjector<LabelListPresenter> create(
            Provider<PageListView> viewProvider,
            Provider<PagedLabelListUseCase> labelListUseCaseProvider,
            Provider<UpdateMemberRoleUseCase> labelDeleteUseCaseProvider,
            Provider<CountUseCase> labelCountUseCaseProvider) {
        return new LabelListPresenterInjector(viewProvider, labelListUseCaseProvider,
                labelDeleteUseCaseProvider, labelCountUseCaseProvider);
    }
}
