/*
 * Injects fifteen dependencies into an already constructed FileViewPresenter, one Provider per
 * field. The constructor stores the providers in parameter order, and injectMembers writes each
 * provider's get() result into its presenter field. The private field names here do not follow the
 * types they hold or the presenter fields they feed, so read the mapping from injectMembers or
 * from the comment on each field. Every injectMembers call asks all fifteen providers again.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.repository.BimRepository;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.AutoViewCachePathUseCase;
import com.netease.bimdesk.domain.usecase.CacheUnityUserViewUseCase;
import com.netease.bimdesk.domain.usecase.CheckUserRightUseCase;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DownloadResFileInfoUseCase;
import com.netease.bimdesk.domain.usecase.LabelListUseCase;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.ProjectStatusUseCase;
import com.netease.bimdesk.domain.usecase.ResourceOperationTask;
import com.netease.bimdesk.domain.usecase.ResourceStateUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.view.contract.LabelMarkView;
import javax.inject.Provider;

public final class ModelPresenterMembersInjector implements MembersInjector<FileViewPresenter> {
    /**
     * Provides the DeleteDownloadResUseCase stored in downloadUseCase.
     */
    private final Provider<DeleteDownloadResUseCase> projectRepository;
    /**
     * Provides the LabelMarkView stored in the presenter's view field.
     */
    private final Provider<LabelMarkView> projectView;
    /**
     * Provides the CountUseCase stored in markCountUseCase.
     */
    private final Provider<CountUseCase> memberRepository;
    /**
     * Provides the LabelListUseCase stored in labelUseCase.
     */
    private final Provider<LabelListUseCase> teamRepository;
    /**
     * Provides the ResourceOperationTask stored in submitLabelUseCase.
     */
    private final Provider<ResourceOperationTask> accountRepository;
    /**
     * Provides the DownloadResFileInfoUseCase stored in fileStatusUseCase.
     */
    private final Provider<DownloadResFileInfoUseCase> signatureRepository;
    /**
     * Provides the CheckUserRightUseCase stored in fileDownloadUseCase.
     */
    private final Provider<CheckUserRightUseCase> fileRepository;
    /**
     * Provides the ProjectStatusUseCase stored in projectStatusUseCase.
     */
    private final Provider<ProjectStatusUseCase> noticeRepository;
    /**
     * Provides the AccessTokenResourcesUseCase stored in refreshFileUseCase.
     */
    private final Provider<AccessTokenResourcesUseCase> settingRepository;
    /**
     * Provides the LoginUserUseCase stored in viewCacheUseCase.
     */
    private final Provider<LoginUserUseCase> modelRepository;
    /**
     * Provides the ResourceStateUseCase stored in cacheFileUseCase.
     */
    private final Provider<ResourceStateUseCase> commentRepository;
    /**
     * Provides the BimRepository stored in guideConfig.
     */
    private final Provider<BimRepository> networkConfig;
    /**
     * Provides the StoreEventUseCase stored in eventUseCase.
     */
    private final Provider<StoreEventUseCase> versionRepository;
    /**
     * Provides the AutoViewCachePathUseCase stored in autoPathUseCase.
     */
    private final Provider<AutoViewCachePathUseCase> sessionRepository;
    /**
     * Provides the CacheUnityUserViewUseCase stored in ifcCacheUseCase.
     */
    private final Provider<CacheUnityUserViewUseCase> loginRepository;

    /**
     * Every parameter has a distinct Provider type. Passing two providers in swapped positions
     * therefore fails to compile instead of injecting the wrong object. For example, putting the
     * CountUseCase provider where the LabelListUseCase one belongs is a compile error.
     */
    public ModelPresenterMembersInjector(Provider<DeleteDownloadResUseCase> projectRepositoryProvider,
                                         Provider<LabelMarkView> projectViewProvider,
                                         Provider<CountUseCase> memberRepositoryProvider,
                                         Provider<LabelListUseCase> teamRepositoryProvider,
                                         Provider<ResourceOperationTask> accountRepositoryProvider,
                                         Provider<DownloadResFileInfoUseCase> signatureRepositoryProvider,
                                         Provider<CheckUserRightUseCase> fileRepositoryProvider,
                                         Provider<ProjectStatusUseCase> noticeRepositoryProvider,
                                         Provider<AccessTokenResourcesUseCase> settingRepositoryProvider,
                                         Provider<LoginUserUseCase> modelRepositoryProvider,
                                         Provider<ResourceStateUseCase> commentRepositoryProvider,
                                         Provider<BimRepository> networkConfigProvider,
                                         Provider<StoreEventUseCase> versionRepositoryProvider,
                                         Provider<AutoViewCachePathUseCase> sessionRepositoryProvider,
                                         Provider<CacheUnityUserViewUseCase> loginRepositoryProvider
    ) {
        // Each assert checks only when the JVM runs with assertions enabled; without them a null
        // provider is kept and fails later inside injectMembers.
        assert projectRepositoryProvider != null;
        this.projectRepository = projectRepositoryProvider;
        assert projectViewProvider != null;
        this.projectView = projectViewProvider;
        assert memberRepositoryProvider != null;
        this.memberRepository = memberRepositoryProvider;
        assert teamRepositoryProvider != null;
        this.teamRepository = teamRepositoryProvider;
        assert accountRepositoryProvider != null;
        this.accountRepository = accountRepositoryProvider;
        assert signatureRepositoryProvider != null;
        this.signatureRepository = signatureRepositoryProvider;
        assert fileRepositoryProvider != null;
        this.fileRepository = fileRepositoryProvider;
        assert noticeRepositoryProvider != null;
        this.noticeRepository = noticeRepositoryProvider;
        assert settingRepositoryProvider != null;
        this.settingRepository = settingRepositoryProvider;
        assert modelRepositoryProvider != null;
        this.modelRepository = modelRepositoryProvider;
        assert commentRepositoryProvider != null;
        this.commentRepository = commentRepositoryProvider;
        assert networkConfigProvider != null;
        this.networkConfig = networkConfigProvider;
        assert versionRepositoryProvider != null;
        this.versionRepository = versionRepositoryProvider;
        assert sessionRepositoryProvider != null;
        this.sessionRepository = sessionRepositoryProvider;
        assert loginRepositoryProvider != null;
        this.loginRepository = loginRepositoryProvider;
    }

    /**
     * Static entry point that takes the same fifteen providers in the same order and returns the
     * injector typed as MembersInjector<FileViewPresenter>.
     */
    public static MembersInjector<FileViewPresenter> create(
            Provider<DeleteDownloadResUseCase> projectRepositoryProvider,
            Provider<LabelMarkView> projectViewProvider,
            Provider<CountUseCase> memberRepositoryProvider,
            Provider<LabelListUseCase> teamRepositoryProvider,
            Provider<ResourceOperationTask> accountRepositoryProvider,
            Provider<DownloadResFileInfoUseCase> signatureRepositoryProvider,
            Provider<CheckUserRightUseCase> fileRepositoryProvider,
            Provider<ProjectStatusUseCase> noticeRepositoryProvider,
            Provider<AccessTokenResourcesUseCase> settingRepositoryProvider,
            Provider<LoginUserUseCase> modelRepositoryProvider,
            Provider<ResourceStateUseCase> commentRepositoryProvider,
            Provider<BimRepository> networkConfigProvider,
            Provider<StoreEventUseCase> versionRepositoryProvider,
            Provider<AutoViewCachePathUseCase> sessionRepositoryProvider,
            Provider<CacheUnityUserViewUseCase> loginRepositoryProvider) {
        return new ModelPresenterMembersInjector(
                projectRepositoryProvider, projectViewProvider,
                memberRepositoryProvider, teamRepositoryProvider,
                accountRepositoryProvider, signatureRepositoryProvider,
                fileRepositoryProvider, noticeRepositoryProvider,
                settingRepositoryProvider, modelRepositoryProvider,
                commentRepositoryProvider, networkConfigProvider,
                versionRepositoryProvider, sessionRepositoryProvider,
                loginRepositoryProvider);
    }

    @Override
    public void injectMembers(FileViewPresenter instance) {
        // A null presenter is rejected before any of the fifteen providers is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The assignments follow field declaration order. Each get() result is written straight to
        // the presenter, so a provider that returns null leaves that field null with no check
        // here.
        instance.downloadUseCase = projectRepository.get();
        instance.view = projectView.get();
        instance.markCountUseCase = memberRepository.get();
        instance.labelUseCase = teamRepository.get();
        instance.submitLabelUseCase = accountRepository.get();
        instance.fileStatusUseCase = signatureRepository.get();
        instance.fileDownloadUseCase = fileRepository.get();
        instance.projectStatusUseCase = noticeRepository.get();
        instance.refreshFileUseCase = settingRepository.get();
        instance.viewCacheUseCase = modelRepository.get();
        instance.cacheFileUseCase = commentRepository.get();
        instance.guideConfig = networkConfig.get();
        instance.eventUseCase = versionRepository.get();
        instance.autoPathUseCase = sessionRepository.get();
        instance.ifcCacheUseCase = loginRepository.get();
    }
}
