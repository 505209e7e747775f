/*
 * Gives a TakePhotoActivity a PhotoPresenter and a CompressImagesUseCase, drawn from the two
 * providers held since construction. injectMembers writes them to presenter and fileSearchUseCase.
 */
package com.netease.bimdesk.ui.view.activity;

import dagger.MembersInjector;

import com.netease.bimdesk.domain.usecase.CompressImagesUseCase;
import com.netease.bimdesk.ui.presenter.PhotoPresenter;

import javax.inject.Provider;

public final class TakePhotoActivityMembersInjector implements MembersInjector<TakePhotoActivity> {
    private final Provider<PhotoPresenter> presenterProvider;

    /**
     * Despite the name fileRepositoryProvider, this provider yields a CompressImagesUseCase, and
     * the activity stores it in fileSearchUseCase.
     */
    private final Provider<CompressImagesUseCase> fileRepositoryProvider;

    public TakePhotoActivityMembersInjector(Provider<PhotoPresenter> presenterProvider, Provider<CompressImagesUseCase> fileRepositoryProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert fileRepositoryProvider != null;
        this.fileRepositoryProvider = fileRepositoryProvider;
    }

    public static MembersInjector<TakePhotoActivity> create(Provider<PhotoPresenter> presenterProvider, Provider<CompressImagesUseCase> fileRepositoryProvider) {
        return new TakePhotoActivityMembersInjector(presenterProvider, fileRepositoryProvider);
    }

    @Override
    public void injectMembers(TakePhotoActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are set in the providers' declaration order; a failure in the second leaves
        // presenter already assigned.
        instance.presenter = presenterProvider.get();
        instance.fileSearchUseCase = fileRepositoryProvider.get();
    }
}
