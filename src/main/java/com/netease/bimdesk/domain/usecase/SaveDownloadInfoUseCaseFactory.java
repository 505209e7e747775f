/*
 * Builds SaveDownloadInfoUseCase instances for Dagger. Each get call creates a new use case and
 * runs it through the stored members injector, so its public repository field is filled before the
 * instance is returned.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SaveDownloadInfoUseCaseFactory implements Factory<SaveDownloadInfoUseCase> {

    /**
     * Because this is true, the constructor's null check is short-circuited and a null injector is
     * stored.
     */
    private static final boolean ASSERTIONS_DISABLED = true;

    private final MembersInjector<SaveDownloadInfoUseCase> membersInjector;

    public SaveDownloadInfoUseCaseFactory(MembersInjector<SaveDownloadInfoUseCase> membersInjector) {
        if (!ASSERTIONS_DISABLED && membersInjector == null) {
            throw new AssertionError();
        }
        this.membersInjector = membersInjector;
    }

    @Override
    public SaveDownloadInfoUseCase get() {
        return MembersInjectors.injectMembers(
                membersInjector, new SaveDownloadInfoUseCase());
    }

    public static Factory<SaveDownloadInfoUseCase> create(
            MembersInjector<SaveDownloadInfoUseCase> membersInjector) {
        return new SaveDownloadInfoUseCaseFactory(membersInjector);
    }


}
