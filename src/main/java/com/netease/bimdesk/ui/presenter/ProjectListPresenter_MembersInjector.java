/*
 * Fills a LabelPresenter's fields from three Providers: a label-list use case, a selectable list
 * view and a member-role update use case. The constructor or create stores the providers once.
 * Every injectMembers call then asks each provider again and writes the results into the
 * presenter's fields, so the presenter must already exist and must be injected before it is used.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.LabelListUseCase2;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCase;
import com.netease.bimdesk.ui.view.contract.SelectableListView;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProjectListPresenter_MembersInjector implements MembersInjector<LabelPresenter> {
    private final Provider<LabelListUseCase2> labelListUseCaseProvider;

    private final Provider<SelectableListView> selectableListViewProvider;

    private final Provider<UpdateMemberRoleUseCase> updateMemberRoleUseCaseProvider;

    public ProjectListPresenter_MembersInjector(
            Provider<LabelListUseCase2> labelListUseCaseProvider,
            Provider<SelectableListView> selectableListViewProvider,
            Provider<UpdateMemberRoleUseCase> updateMemberRoleUseCaseProvider) {
        // These asserts run only when assertions are enabled; otherwise a null provider is kept
        // and fails with a NullPointerException inside injectMembers.
        assert labelListUseCaseProvider != null;
        this.labelListUseCaseProvider = labelListUseCaseProvider;
        assert selectableListViewProvider != null;
        this.selectableListViewProvider = selectableListViewProvider;
        assert updateMemberRoleUseCaseProvider != null;
        this.updateMemberRoleUseCaseProvider = updateMemberRoleUseCaseProvider;
    }

    @Override
    public void injectMembers(LabelPresenter instance) {
        if (instance == null) {
            // A null target fails here before any provider is asked for a value.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.listModel = labelListUseCaseProvider.get();
        instance.view = selectableListViewProvider.get();
        // The update-member-role provider feeds the field named labelModel.
        instance.labelModel = updateMemberRoleUseCaseProvider.get();
    }

    public static MembersInjector<LabelPresenter> create(
            Provider<LabelListUseCase2> labelListUseCaseProvider,
            Provider<SelectableListView> selectableListViewProvider,
            Provider<UpdateMemberRoleUseCase> updateMemberRoleUseCaseProvider) {
        return new ProjectListPresenter_MembersInjector(labelListUseCaseProvider,
                selectableListViewProvider, updateMemberRoleUseCaseProvider);
    }
}
