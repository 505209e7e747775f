/*
 * Fills the eight injected fields of an existing FileInfoPresenter, one provider per field. The
 * constructor only stores the providers, checking each for null when assertions are enabled.
 * Nothing is resolved until injectMembers, which asks every provider for a value on each call.
 * createPresenter in FileInfoPresenterFactory applies an injector of this type to each presenter
 * it builds.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.BimFileUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTextUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberInfoUseCase;
import com.netease.bimdesk.domain.usecase.ResOnlineViewerUseCase;
import com.netease.bimdesk.ui.view.contract.DownloadTaskView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FileInfoPresenter_MembersInjector implements MembersInjector<FileInfoPresenter> {
    /**
     * When true, the constructor's null checks are skipped and a null provider is stored, so the
     * failure shows up later as a NullPointerException inside injectMembers.
     */
    private static final boolean assertionsDisabled = !FileInfoPresenter_MembersInjector.class.desiredAssertionStatus();
    /**
     * Which presenter field a provider fills is decided in injectMembers, not by these names:
     * fileSizeUseCaseProvider feeds shareUseCase, historyUseCaseProvider feeds linkUseCase and
     * shareUseCaseProvider feeds onlineViewerUseCase.
     */
    private final Provider<DownloadTaskView> viewProvider;
    private final Provider<GetResourceDetailUseCase> fileInfoUseCaseProvider;
    private final Provider<DeleteDownloadedFileUseCase> deleteOfflineFileProvider;
    private final Provider<DeleteDownloadResUseCase> folderInfoUseCaseProvider;
    private final Provider<ApproveTextUseCase> permissionUseCaseProvider;
    private final Provider<BimFileUseCase> fileSizeUseCaseProvider;
    private final Provider<ProjectMemberInfoUseCase> historyUseCaseProvider;
    private final Provider<ResOnlineViewerUseCase> shareUseCaseProvider;

    /**
     * Parameters follow the order of the field declarations. Each is checked and stored before the
     * next, so with assertions enabled the first null one stops construction and later providers
     * are never assigned.
     */
    public FileInfoPresenter_MembersInjector(Provider<DownloadTaskView> viewProvider, Provider<GetResourceDetailUseCase> fileInfoUseCaseProvider, Provider<DeleteDownloadedFileUseCase> deleteOfflineFileProvider, Provider<DeleteDownloadResUseCase> folderInfoUseCaseProvider, Provider<ApproveTextUseCase> permissionUseCaseProvider, Provider<BimFileUseCase> fileSizeUseCaseProvider, Provider<ProjectMemberInfoUseCase> historyUseCaseProvider, Provider<ResOnlineViewerUseCase> shareUseCaseProvider) {
        if (!assertionsDisabled && viewProvider == null) {
            throw new AssertionError();
        }
        this.viewProvider = viewProvider;
        if (!assertionsDisabled && fileInfoUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.fileInfoUseCaseProvider = fileInfoUseCaseProvider;
        if (!assertionsDisabled && deleteOfflineFileProvider == null) {
            throw new AssertionError();
        }
        this.deleteOfflineFileProvider = deleteOfflineFileProvider;
        if (!assertionsDisabled && folderInfoUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.folderInfoUseCaseProvider = folderInfoUseCaseProvider;
        if (!assertionsDisabled && permissionUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.permissionUseCaseProvider = permissionUseCaseProvider;
        if (!assertionsDisabled && fileSizeUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.fileSizeUseCaseProvider = fileSizeUseCaseProvider;
        if (!assertionsDisabled && historyUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.historyUseCaseProvider = historyUseCaseProvider;
        if (!assertionsDisabled && shareUseCaseProvider == null) {
            throw new AssertionError();
        }
        this.shareUseCaseProvider = shareUseCaseProvider;
    }

    @Override
    public void injectMembers(FileInfoPresenter instance) {
        // This check runs even with assertions disabled, so a null target fails with a
        // NullPointerException before any provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A fresh get() call is made per field per injection; whether repeated calls return the
        // same object depends on how each provider is bound.
        instance.view = viewProvider.get();
        instance.resourceUseCase = fileInfoUseCaseProvider.get();
        instance.downloadUseCase = deleteOfflineFileProvider.get();
        instance.recentUseCase = folderInfoUseCaseProvider.get();
        instance.fileUseCase = permissionUseCaseProvider.get();
        instance.shareUseCase = fileSizeUseCaseProvider.get();
        instance.linkUseCase = historyUseCaseProvider.get();
        instance.onlineViewerUseCase = shareUseCaseProvider.get();
    }

    /**
     * Forwards the same eight providers, in the same order, to the constructor.
     */
    public static MembersInjector<FileInfoPresenter> create(Provider<DownloadTaskView> viewProvider, Provider<GetResourceDetailUseCase> fileInfoUseCaseProvider, Provider<DeleteDownloadedFileUseCase> deleteOfflineFileProvider, Provider<DeleteDownloadResUseCase> folderInfoUseCaseProvider, Provider<ApproveTextUseCase> permissionUseCaseProvider, Provider<BimFileUseCase> fileSizeUseCaseProvider, Provider<ProjectMemberInfoUseCase> historyUseCaseProvider, Provider<ResOnlineViewerUseCase> shareUseCaseProvider) {
        return new FileInfoPresenter_MembersInjector(viewProvider, fileInfoUseCaseProvider, deleteOfflineFileProvider, folderInfoUseCaseProvider, permissionUseCaseProvider, fileSizeUseCaseProvider, historyUseCaseProvider, shareUseCaseProvider);
    }

}
