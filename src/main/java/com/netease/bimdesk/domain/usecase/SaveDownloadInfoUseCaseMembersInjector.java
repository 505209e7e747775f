/*
 * Sets the public repository field of a SaveDownloadInfoUseCase for Dagger, drawing the value from
 * the stored provider every time injectMembers is called.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SaveDownloadInfoUseCaseMembersInjector implements MembersInjector<SaveDownloadInfoUseCase> {

    /**
     * True, so the constructor never checks the provider for null.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    private final Provider<BimRepository> repositoryProvider;

    public SaveDownloadInfoUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
        if (!ASSERTIONS_DISABLED && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<SaveDownloadInfoUseCase> create(Provider<BimRepository> repositoryProvider) {
        return new SaveDownloadInfoUseCaseMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(SaveDownloadInfoUseCase instance) {
        // A null target fails here with NullPointerException, before the provider is asked for a
        // repository.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on every call; whether the use cases share one repository
        // depends on its binding.
        instance.repository = repositoryProvider.get();
    }

}
