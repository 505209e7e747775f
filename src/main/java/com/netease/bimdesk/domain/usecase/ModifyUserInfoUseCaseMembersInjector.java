/*
 * Fills the public repository field of a ModifyUserInfoUseCase for Dagger, taking the value from
 * the stored provider every time injectMembers runs.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.domain.repository.BimRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyUserInfoUseCaseMembersInjector implements MembersInjector<ModifyUserInfoUseCase> {

    /**
     * True, so the constructor never tests the provider for null.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    private final Provider<BimRepository> repositoryProvider;

    public ModifyUserInfoUseCaseMembersInjector(Provider<BimRepository> repositoryProvider) {
        if (!ASSERTIONS_DISABLED && repositoryProvider == null) {
            throw new AssertionError();
        }
        this.repositoryProvider = repositoryProvider;
    }

    public static MembersInjector<ModifyUserInfoUseCase> create(Provider<BimRepository> repositoryProvider) {
        return new ModifyUserInfoUseCaseMembersInjector(repositoryProvider);
    }

    @Override
    public void injectMembers(ModifyUserInfoUseCase instance) {
        // A null target fails here with NullPointerException, before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is called on each injection; whether instances share one repository depends
        // on how it was bound.
        instance.repository = repositoryProvider.get();
    }
}
