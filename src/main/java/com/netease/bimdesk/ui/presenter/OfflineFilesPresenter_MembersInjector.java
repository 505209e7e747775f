/*
 * Sets the five public injected fields of an existing OfflineFilesPresenter, one provider per
 * field. The constructor stores the providers after an assertion-only null check and does not call
 * them. injectMembers requests a value from each provider on every call, so injecting the same
 * presenter twice reassigns all five fields.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.DeleteDownloadedFileUseCase;
import com.netease.bimdesk.domain.usecase.FetchResourcesUseCase;
import com.netease.bimdesk.domain.usecase.PreviewListUseCase;
import com.netease.bimdesk.domain.usecase.SaveDownloadInfoUseCase;
import com.netease.bimdesk.ui.view.contract.DownloadResourceView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OfflineFilesPresenter_MembersInjector implements MembersInjector<OfflineFilesPresenter> {
    /**
     * True when assertions are disabled, which turns every constructor null check below into a
     * no-op.
     */
    private static final boolean assertionsDisabled = !OfflineFilesPresenter_MembersInjector.class.desiredAssertionStatus();
    private final Provider<DownloadResourceView> viewProvider;
    private final Provider<PreviewListUseCase> getAllDownloadFilesProvider;
    private final Provider<FetchResourcesUseCase> queryBatchResourcesProvider;
    private final Provider<DeleteDownloadedFileUseCase> deleteOfflineFileProvider;
    private final Provider<SaveDownloadInfoUseCase> updateOfflineFileProvider;

    /**
     * With assertions enabled, a null provider fails with AssertionError at the point it is
     * checked, leaving later fields unassigned.
     */
    public OfflineFilesPresenter_MembersInjector(Provider<DownloadResourceView> viewProvider, Provider<PreviewListUseCase> getAllDownloadFilesProvider, Provider<FetchResourcesUseCase> queryBatchResourcesProvider, Provider<DeleteDownloadedFileUseCase> deleteOfflineFileProvider, Provider<SaveDownloadInfoUseCase> updateOfflineFileProvider) {
        if (!assertionsDisabled && viewProvider == null) {
            throw new AssertionError();
        }
        this.viewProvider = viewProvider;
        if (!assertionsDisabled && getAllDownloadFilesProvider == null) {
            throw new AssertionError();
        }
        this.getAllDownloadFilesProvider = getAllDownloadFilesProvider;
        if (!assertionsDisabled && queryBatchResourcesProvider == null) {
            throw new AssertionError();
        }
        this.queryBatchResourcesProvider = queryBatchResourcesProvider;
        if (!assertionsDisabled && deleteOfflineFileProvider == null) {
            throw new AssertionError();
        }
        this.deleteOfflineFileProvider = deleteOfflineFileProvider;
        if (!assertionsDisabled && updateOfflineFileProvider == null) {
            throw new AssertionError();
        }
        this.updateOfflineFileProvider = updateOfflineFileProvider;
    }

    @Override
    public void injectMembers(OfflineFilesPresenter instance) {
        // Checked unconditionally, so a null presenter fails with NullPointerException even when
        // assertions are off.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The view and each use case are pulled in declaration order; an exception from one
        // provider leaves the presenter partly injected.
        instance.view = viewProvider.get();
        instance.getAllDownloadFiles = getAllDownloadFilesProvider.get();
        instance.queryBatchResources = queryBatchResourcesProvider.get();
        instance.deleteOfflineFile = deleteOfflineFileProvider.get();
        instance.updateOfflineFile = updateOfflineFileProvider.get();
    }

    /**
     * Static counterpart of the constructor, taking the same five providers in the same order.
     */
    public static MembersInjector<OfflineFilesPresenter> create(Provider<DownloadResourceView> viewProvider, Provider<PreviewListUseCase> getAllDownloadFilesProvider, Provider<FetchResourcesUseCase> queryBatchResourcesProvider, Provider<DeleteDownloadedFileUseCase> deleteOfflineFileProvider, Provider<SaveDownloadInfoUseCase> updateOfflineFileProvider) {
        return new OfflineFilesPresenter_MembersInjector(viewProvider, getAllDownloadFilesProvider, queryBatchResourcesProvider, deleteOfflineFileProvider, updateOfflineFileProvider);
    }

}
