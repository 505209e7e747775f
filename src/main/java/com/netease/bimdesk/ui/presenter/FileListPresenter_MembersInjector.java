/*
 * Sets the five injected fields of an existing FileListPresenter from matching providers. The
 * constructor keeps the providers after an assertion-only null check. injectMembers then pulls one
 * value from each provider per call and writes it straight into the presenter's package-private
 * fields.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCase;
import com.netease.bimdesk.domain.usecase.ResourcesUseCase;
import com.netease.bimdesk.ui.view.activity.FileListActivity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FileListPresenter_MembersInjector implements MembersInjector<FileListPresenter> {
    /**
     * With assertions disabled this is true, and null providers pass the constructor unnoticed,
     * failing only when injectMembers calls get() on them.
     */
    private static final boolean assertionsDisabled = !FileListPresenter_MembersInjector.class.desiredAssertionStatus();
    private final Provider<FileListActivity> activityProvider;
    private final Provider<GetResourceListUseCase> fileListUseCaseProvider;
    private final Provider<DeleteDownloadTaskUseCase> folderUseCaseProvider;
    private final Provider<DeleteDownloadResUseCase> resourceUseCaseProvider;
    private final Provider<ResourcesUseCase> downloadUseCaseProvider;

    /**
     * With assertions enabled, the first null provider aborts construction with an AssertionError
     * and the providers after it are never stored.
     */
    public FileListPresenter_MembersInjector(Provider<FileListActivity> activityProvider, Provider<GetResourceListUseCase> fileListUseCaseProvider, Provider<DeleteDownloadTaskUseCase> folderUseCaseProvider, Provider<DeleteDownloadResUseCase> resourceUseCaseProvider, Provider<ResourcesUseCase> downloadUseCaseProvider) {
        if (!assertionsDisabled && activityProvider == null) {
            throw new AssertionError();
        }
        this.activityProvider = activityProvider;
        if (!assertionsDisabled && fileListUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.fileListUseCaseProvider = fileListUseCaseProvider;
        if (!assertionsDisabled && folderUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.folderUseCaseProvider = folderUseCaseProvider;
        if (!assertionsDisabled && resourceUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.resourceUseCaseProvider = resourceUseCaseProvider;
        if (!assertionsDisabled && downloadUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.downloadUseCaseProvider = downloadUseCaseProvider;
    }

    @Override
    public void injectMembers(FileListPresenter instance) {
        // Unlike the provider checks, this null check does not depend on assertions.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are queried in field order; if one throws, the fields set before it keep their
        // new values and the later ones keep their old ones.
        instance.activity = activityProvider.get();
        instance.fileListUseCase = fileListUseCaseProvider.get();
        instance.folderUseCase = folderUseCaseProvider.get();
        instance.resourceUseCase = resourceUseCaseProvider.get();
        instance.downloadUseCase = downloadUseCaseProvider.get();
    }

    /**
     * Passes the providers through unchanged to the constructor.
     */
    public static MembersInjector<FileListPresenter> create(Provider<FileListActivity> activityProvider, Provider<GetResourceListUseCase> fileListUseCaseProvider, Provider<DeleteDownloadTaskUseCase> folderUseCaseProvider, Provider<DeleteDownloadResUseCase> resourceUseCaseProvider, Provider<ResourcesUseCase> downloadUseCaseProvider) {
        return new FileListPresenter_MembersInjector(activityProvider, fileListUseCaseProvider, folderUseCaseProvider, resourceUseCaseProvider, downloadUseCaseProvider);
    }

}
