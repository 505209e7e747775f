/*
 * Assigns a FileRecordPresenter's view and record use case from two Providers held since
 * construction; each injectMembers call fetches one value from each provider and writes it into
 * the presenter's default-access fields, throwing a NullPointerException first if the presenter is
 * null.
 */
package com.netease.bimdesk.ui.presenter;

import dagger.MembersInjector;
import com.netease.bimdesk.domain.usecase.RecordPageUseCase;
import com.netease.bimdesk.ui.view.fragment.FileRecordFragment;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class FileRecordPresenterInjector implements MembersInjector<FileRecordPresenter> {

    @Override
    public void injectMembers(FileRecordPresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.view = fragmentProvider.get();
        instance.fileRecordUseCase = fileRecordUseCaseProvider.get();
    }

    public FileRecordPresenterInjector(Provider<FileRecordFragment> fragmentProvider,
            Provider<RecordPageUseCase> fileRecordUseCaseProvider) {
        // These asserts run only with assertions enabled; without them a null provider fails
        // later, inside injectMembers.
        assert fragmentProvider != null;
        this.fragmentProvider = fragmentProvider;
        assert fileRecordUseCaseProvider != null;
        this.fileRecordUseCaseProvider = fileRecordUseCaseProvider;
    }

    private final Provider<FileRecordFragment> fragmentProvider;
    private final Provider<RecordPageUseCase> fileRecordUseCaseProvider;

    public static MembersInjector<FileRecordPresenter> create(
            Provider<FileRecordFragment> fragmentProvider,
            Provider<RecordPageUseCase> fileRecordUseCaseProvider) {
        return new FileRecordPresenterInjector(fragmentProvider, fileRecordUseCaseProvider);
    }
}
