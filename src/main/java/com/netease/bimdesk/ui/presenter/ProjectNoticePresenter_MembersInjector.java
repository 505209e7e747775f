/*
 * Injects a ProjectNoticePresenter's four public fields, the notice activity and three use cases,
 * from Providers stored at construction. Each injectMembers call rejects a null target, then calls
 * get on every provider and assigns the results in field order. The presenter reaches its view
 * only through these fields, so it must be injected before use.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.ProjectDetailUseCase2;
import com.netease.bimdesk.domain.usecase.RecordPageUseCase;
import com.netease.bimdesk.domain.usecase.ModifyProjectUseCase;
import com.netease.bimdesk.ui.view.activity.ProjectNoticeActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectNoticePresenter_MembersInjector implements
        MembersInjector<ProjectNoticePresenter> {
    /**
     * Typed to the concrete ProjectNoticeActivity, matching the presenter's public view field.
     */
    private final Provider<ProjectNoticeActivity> viewProvider;

    private final Provider<ModifyProjectUseCase> noticeUseCaseProvider;

    private final Provider<ProjectDetailUseCase2> projectDetailUseCaseProvider;

    private final Provider<RecordPageUseCase> recordPageUseCaseProvider;

    public ProjectNoticePresenter_MembersInjector(
            Provider<ProjectNoticeActivity> viewProvider,
            Provider<ModifyProjectUseCase> noticeUseCaseProvider,
            Provider<ProjectDetailUseCase2> projectDetailUseCaseProvider,
            Provider<RecordPageUseCase> recordPageUseCaseProvider) {
        // Asserts run only with assertions enabled, so in normal runs a null provider is stored
        // and breaks at injectMembers.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert noticeUseCaseProvider != null;
        this.noticeUseCaseProvider = noticeUseCaseProvider;
        assert projectDetailUseCaseProvider != null;
        this.projectDetailUseCaseProvider = projectDetailUseCaseProvider;
        assert recordPageUseCaseProvider != null;
        this.recordPageUseCaseProvider = recordPageUseCaseProvider;
    }

    @Override
    public void injectMembers(ProjectNoticePresenter instance) {
        if (instance == null) {
            // Thrown before any field is touched.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A throwing provider leaves the earlier fields set and the later ones null.
        instance.view = viewProvider.get();
        instance.noticeUseCase = noticeUseCaseProvider.get();
        instance.projectDetailUseCase = projectDetailUseCaseProvider.get();
        instance.recordPageUseCase = recordPageUseCaseProvider.get();
    }

    /**
     * Forwards its arguments to the constructor unchanged.
     */
    public static MembersInjector<ProjectNoticePresenter> create(
            Provider<ProjectNoticeActivity> viewProvider,
            Provider<ModifyProjectUseCase> noticeUseCaseProvider,
            Provider<ProjectDetailUseCase2> projectDetailUseCaseProvider,
            Provider<RecordPageUseCase> recordPageUseCaseProvider) {
        return new ProjectNoticePresenter_MembersInjector(viewProvider, noticeUseCaseProvider,
                projectDetailUseCaseProvider, recordPageUseCaseProvider);
    }
}
