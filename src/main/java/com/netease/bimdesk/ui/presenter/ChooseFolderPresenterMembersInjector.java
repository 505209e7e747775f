/*
 * Fills ChooseFolderPresenter's view field and its four use-case fields from Providers when
 * injectMembers is called. The Providers are captured once at construction, and get() is called on
 * each of them for every injection. Whether presenters share a view or use case therefore depends
 * on how each Provider is scoped. Plain field assignment works because the target fields have
 * package access and the injector sits in the same package.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.RenameResUseCase;
import com.netease.bimdesk.domain.usecase.ProjectDetailByIdUseCase;
import com.netease.bimdesk.domain.usecase.ResourcesUseCase;
import com.netease.bimdesk.domain.usecase.UploadResourcesUseCase;
import com.netease.bimdesk.ui.view.contract.FileRenameView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChooseFolderPresenterMembersInjector
        implements MembersInjector<ChooseFolderPresenter> {

    /**
     * There is one Provider per injected presenter field, matched by type.
     */
    private final Provider<FileRenameView> viewProvider;
    private final Provider<ResourcesUseCase>
            resourceUseCaseProvider;
    private final Provider<RenameResUseCase>
            folderUseCaseProvider;
    private final Provider<UploadResourcesUseCase>
            moveUseCaseProvider;
    private final Provider<ProjectDetailByIdUseCase>
            projectUseCaseProvider;

    public ChooseFolderPresenterMembersInjector(Provider<FileRenameView> viewProvider,
            Provider<ResourcesUseCase> resourceUseCaseProvider,
            Provider<RenameResUseCase> folderUseCaseProvider,
            Provider<UploadResourcesUseCase> moveUseCaseProvider,
            Provider<ProjectDetailByIdUseCase> projectUseCaseProvider) {
        // These asserts are checked only when assertions are enabled. Without them, a null
        // Provider shows up later as a NullPointerException inside injectMembers.
        assert viewProvider != null;
        this.viewProvider = viewProvider;
        assert resourceUseCaseProvider != null;
        this.resourceUseCaseProvider = resourceUseCaseProvider;
        assert folderUseCaseProvider != null;
        this.folderUseCaseProvider = folderUseCaseProvider;
        assert moveUseCaseProvider != null;
        this.moveUseCaseProvider = moveUseCaseProvider;
        assert projectUseCaseProvider != null;
        this.projectUseCaseProvider = projectUseCaseProvider;
    }

    /**
     * Static entry point that only forwards to the constructor, with the same argument order.
     */
    public static MembersInjector<ChooseFolderPresenter> create(
            Provider<FileRenameView> viewProvider,
            Provider<ResourcesUseCase> resourceUseCaseProvider,
            Provider<RenameResUseCase> folderUseCaseProvider,
            Provider<UploadResourcesUseCase> moveUseCaseProvider,
            Provider<ProjectDetailByIdUseCase> projectUseCaseProvider) {
        return new ChooseFolderPresenterMembersInjector(viewProvider, resourceUseCaseProvider,
                folderUseCaseProvider, moveUseCaseProvider, projectUseCaseProvider);
    }

    @Override
    public void injectMembers(ChooseFolderPresenter instance) {
        // A null instance is rejected with an explicit message. The five assignments do not depend
        // on each other, so their order carries no meaning.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.view = viewProvider.get();
            instance.resourceUseCase = resourceUseCaseProvider.get();
            instance.folderUseCase = folderUseCaseProvider.get();
            instance.moveUseCase = moveUseCaseProvider.get();
            instance.projectUseCase = projectUseCaseProvider.get();
        }
    }
}
