/*
 * Fills a FilePreviewPresenter's fields from six javax.inject Providers. The providers are fixed
 * at construction, either directly or through the static create method, and every injectMembers
 * call asks each provider once, in a fixed order, and writes the result into the matching
 * presenter field. It must sit in the presenter's package because those fields have default access
 * and the presenter has no setters for them.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.AccessTokenResourcesUseCase;
import com.netease.bimdesk.domain.usecase.ApproveTextUseCase;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceDetailUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceUrlUseCase;
import com.netease.bimdesk.ui.view.activity.FilePreviewActivity;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class FilePreviewPresenterInjector implements MembersInjector<FilePreviewPresenter> {

    @Override
    public void injectMembers(FilePreviewPresenter instance) {
        // A null target fails fast with a NullPointerException before any provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() is called again per injection, so whether presenters share an activity or use
        // case depends on how the providers are scoped.
        instance.view = activityProvider.get();
        instance.addResourceUseCase = addResourceUseCaseProvider.get();
        instance.notifier = notifierProvider.get();
        instance.resourceUseCase = resourceUseCaseProvider.get();
        instance.resourceDetailUseCase = resourceDetailUseCaseProvider.get();
        instance.downloadUseCase = downloadUseCaseProvider.get();
    }

    /**
     * Provider arguments map one-to-one onto presenter fields; the null checks run only when
     * assertions are enabled, so a null provider otherwise surfaces later as a
     * NullPointerException in injectMembers.
     */
    public FilePreviewPresenterInjector(Provider<FilePreviewActivity> activityProvider,
            Provider<GetResourceDetailUseCase> addResourceUseCaseProvider,
            Provider<CountUseCase> notifierProvider,
            Provider<GetResourceUrlUseCase> resourceUseCaseProvider,
            Provider<AccessTokenResourcesUseCase> resourceDetailUseCaseProvider,
            Provider<ApproveTextUseCase> downloadUseCaseProvider) {
        assert activityProvider != null;
        this.activityProvider = activityProvider;
        assert addResourceUseCaseProvider != null;
        this.addResourceUseCaseProvider = addResourceUseCaseProvider;
        assert notifierProvider != null;
        this.notifierProvider = notifierProvider;
        assert resourceUseCaseProvider != null;
        this.resourceUseCaseProvider = resourceUseCaseProvider;
        assert resourceDetailUseCaseProvider != null;
        this.resourceDetailUseCaseProvider = resourceDetailUseCaseProvider;
        assert downloadUseCaseProvider != null;
        this.downloadUseCaseProvider = downloadUseCaseProvider;
    }

    /**
     * Held for the injector's lifetime and reused by every injectMembers call.
     */
    private final Provider<FilePreviewActivity> activityProvider;
    private final Provider<GetResourceDetailUseCase> addResourceUseCaseProvider;
    private final Provider<CountUseCase> notifierProvider;
    private final Provider<GetResourceUrlUseCase> resourceUseCaseProvider;
    private final Provider<AccessTokenResourcesUseCase> resourceDetailUseCaseProvider;
    private final Provider<ApproveTextUseCase> downloadUseCaseProvider;

    /**
     * Static entry point equivalent to the constructor, returning the injector under its
     * MembersInjector interface.
     */
    public static MembersInjector<FilePreviewPresenter> create(
            Provider<FilePreviewActivity> activityProvider,
            Provider<GetResourceDetailUseCase> addResourceUseCaseProvider,
            Provider<CountUseCase> notifierProvider,
            Provider<GetResourceUrlUseCase> resourceUseCaseProvider,
            Provider<AccessTokenResourcesUseCase> resourceDetailUseCaseProvider,
            Provider<ApproveTextUseCase> downloadUseCaseProvider) {
        return new FilePreviewPresenterInjector(activityProvider, addResourceUseCaseProvider,
                notifierProvider, resourceUseCaseProvider, resourceDetailUseCaseProvider,
                downloadUseCaseProvider);
    }
}
