/*
 * Injects a ProjectRecordPresenter's two package-private fields, the record fragment and the
 * record page use case, from Providers stored at construction. Each injectMembers call asks both
 * providers again, and the presenter needs this done before loadRecords or loadMoreRecords.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.RecordPageUseCase;
import com.netease.bimdesk.ui.view.fragment.ProjectRecordFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectRecordPresenter_MembersInjector implements
        MembersInjector<ProjectRecordPresenter> {
    private final Provider<ProjectRecordFragment> viewProvider;

    private final Provider<RecordPageUseCase> recordPageUseCaseProvider;

    public ProjectRecordPresenter_MembersInjector(
            Provider<ProjectRecordFragment> viewProvider,
            Provider<RecordPageUseCase> recordPageUseCaseProvider) {
        // Asserts only fire when assertions are enabled; otherwise null providers surface at
        // injectMembers.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert recordPageUseCaseProvider != null;
        this.recordPageUseCaseProvider = recordPageUseCaseProvider;
    }

    @Override
    public void injectMembers(ProjectRecordPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The view is set before the use case, so a throwing get on the second provider leaves
        // recordPageUseCase null.
        instance.view = viewProvider.get();
        instance.recordPageUseCase = recordPageUseCaseProvider.get();
    }

    public static MembersInjector<ProjectRecordPresenter> create(
            Provider<ProjectRecordFragment> viewProvider,
            Provider<RecordPageUseCase> recordPageUseCaseProvider) {
        return new ProjectRecordPresenter_MembersInjector(viewProvider, recordPageUseCaseProvider);
    }
}
