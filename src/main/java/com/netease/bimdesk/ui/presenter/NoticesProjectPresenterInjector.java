/*
 * Supplies a NoticesContentPresenter's dependencies: create or the constructor keeps one provider
 * per field, and each later injectMembers call pulls a value from both and assigns them to the
 * presenter's package-visible fields.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.NoticeListUseCase;
import com.netease.bimdesk.ui.view.contract.MessageNoticeView;

/**
 * Fills the view and noticeListUseCase fields of a NoticesContentPresenter from the two providers
 * passed at construction.
 */
public final class NoticesProjectPresenterInjector
implements dagger.MembersInjector<NoticesContentPresenter> {
    private static final boolean $assertionsDisabled;
    private final javax.inject.Provider<NoticeListUseCase> noticeListUseCaseProvider;
    private final javax.inject.Provider<MessageNoticeView> viewProvider;

    static {
        // Set to true, so neither constructor null check below ever throws.
        $assertionsDisabled = true;
    }

    /**
     * The view provider comes first and the use case provider second; the order must match
     * create's callers.
     */
    public NoticesProjectPresenterInjector(javax.inject.Provider<MessageNoticeView> provider, javax.inject.Provider<NoticeListUseCase> provider2) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.viewProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.noticeListUseCaseProvider = provider2;
    }

    public static dagger.MembersInjector<NoticesContentPresenter> create(javax.inject.Provider<MessageNoticeView> provider, javax.inject.Provider<NoticeListUseCase> provider2) {
        return new NoticesProjectPresenterInjector(provider, provider2);
    }

    @Override
    public void injectMembers(NoticesContentPresenter noticesProjectPresenter) {
        if (noticesProjectPresenter != null) {
            // Each injection calls get() on both providers, so whether two presenters share a view
            // or a use case depends on how those providers are scoped.
            noticesProjectPresenter.view = this.viewProvider.get();
            noticesProjectPresenter.noticeListUseCase = this.noticeListUseCaseProvider.get();
            return;
        }
        // Reached only for a null target; no provider is queried in that case.
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
