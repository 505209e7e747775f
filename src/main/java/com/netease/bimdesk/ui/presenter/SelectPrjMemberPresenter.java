/*
 * Loads, adds and removes project members for a UserListView. Each read of an injected field is
 * guarded by a Kotlin Intrinsics check that throws UninitializedPropertyAccessException while the
 * field is null, and each String and List parameter is checked with checkParameterIsNotNull. The
 * two list loaders share one subscriber factory that shows either the list or an empty message.
 * Add and remove each send their request through their own use case and reset the view when it
 * answers. publishProjectEvent stores a member-update event without a subscriber, and onStart and
 * onDestroy both unsubscribe only the two list use cases.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.BooleanResultDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ProjectUserListUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.UpdateMemberListUseCase;
import com.netease.bimdesk.domain.usecase.UserIdsUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.BaseView;
import com.netease.bimdesk.ui.view.contract.UserListView;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

/**
 * 选择项目成员Presenter
 */
public final class SelectPrjMemberPresenter extends BasePresenter {
    /**
     * Public and unset at construction; each method below throws if a field it needs is still
     * null.
     */
    public ProjectMemberListUseCase getProjectMemberUseCase;
    public ProjectUserListUseCase getEnterpriseMembersUseCase;
    public UpdateMemberListUseCase addProjectMembersUseCase;
    public UserIdsUseCase removeMembersUseCase;
    public UserListView memberView;
    public SaveStoreEventUseCase uiEventUseCase;

    /**
     * The subscribers use this to reach the view at callback time, with the same null check as the
     * methods.
     */
    public final UserListView getMemberView() {
        UserListView memberView = this.memberView;
        if (memberView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectPrjMemberView");
        }
        return memberView;
    }

     /**获取项目成员列表
     * @param initLoad 是否是首次加载
     * @param prjId 项目id
     */
    public final void loadProjectMembers(boolean initLoad, String prjId) {
        // A null prjId throws before any view change.
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        // The first load only hides the initial view; a reload calls showErrorView instead.
        if (initLoad) {
            UserListView memberView = this.memberView;
            if (memberView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectPrjMemberView");
            }
            memberView.hideInitialView();
        } else {
            UserListView memberView = this.memberView;
            if (memberView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSelectPrjMemberView");
            }
            memberView.showErrorView();
        }
        // The filter is set before execute so the request carries this project id, and a new
        // subscriber is built on each call.
        ProjectMemberListUseCase getProjectMemberUseCase = this.getProjectMemberUseCase;
        if (getProjectMemberUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGetProjectMember");
        }
        getProjectMemberUseCase.setFilter(prjId);
        ProjectMemberListUseCase getProjectMemberUseCase2 = this.getProjectMemberUseCase;
        if (getProjectMemberUseCase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGetProjectMember");
        }
        getProjectMemberUseCase2.execute(this.projectMemberObserver());
    }

    /**
     *@param prjId 项目id
     */
    public final void loadEnterpriseMembers(String prjId) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        UserListView memberView = this.memberView;
        if (memberView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectPrjMemberView");
        }
        memberView.hideInitialView();
        ProjectUserListUseCase getEnterpriseMembersUseCase = this.getEnterpriseMembersUseCase;
        if (getEnterpriseMembersUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGetEnterpriseMembers");
        }
        // Shares projectMemberObserver with loadProjectMembers, so both answers reach the view
        // through showUserList or showEmpty.
        getEnterpriseMembersUseCase.setPrjId(prjId);
        ProjectUserListUseCase getEnterpriseMembersUseCase2 = this.getEnterpriseMembersUseCase;
        if (getEnterpriseMembersUseCase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGetEnterpriseMembers");
        }
        getEnterpriseMembersUseCase2.execute(this.projectMemberObserver());
    }

    /**
     *@param prjId 项目id
     *@param memberList 成员集合
     */
    public final void addMembers(String prjId, List<? extends UserDTO> memberList) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        Intrinsics.checkParameterIsNotNull(memberList, "memberList");
        // Every member's roleCd is set to 3 on the caller's own objects before sending, so the
        // caller sees the change too.
        for (UserDTO dto : memberList) {
            dto.setRoleCd(3);
        }
        UserListView memberView = this.memberView;
        if (memberView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectPrjMemberView");
        }
        memberView.showErrorView();
        UpdateMemberListUseCase addProjectMembersUseCase = this.addProjectMembersUseCase;
        if (addProjectMembersUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAddPrjMembers");
        }
        addProjectMembersUseCase.setProjectAndMembers(prjId, memberList);
        UpdateMemberListUseCase addProjectMembersUseCase2 = this.addProjectMembersUseCase;
        if (addProjectMembersUseCase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAddPrjMembers");
        }
        addProjectMembersUseCase2.execute(this.addMembersObserver());
    }

    /**
     *@param prjId 项目id
     *@param memberList 成员集合
     */
    public final void removeMembers(String prjId, List<String> memberList) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        Intrinsics.checkParameterIsNotNull(memberList, "memberList");
        UserListView memberView = this.memberView;
        if (memberView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectPrjMemberView");
        }
        // The remove request carries only user id strings, while addMembers sends full UserDTO
        // objects.
        memberView.showErrorView();
        UserIdsUseCase removeMembersUseCase = this.removeMembersUseCase;
        if (removeMembersUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRemoveMembers");
        }
        removeMembersUseCase.withParams(prjId, memberList);
        UserIdsUseCase removeMembersUseCase2 = this.removeMembersUseCase;
        if (removeMembersUseCase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mRemoveMembers");
        }
        removeMembersUseCase2.execute(this.removeMembersObserver());
    }

    public final void publishProjectEvent(String prjId) {
        Intrinsics.checkParameterIsNotNull(prjId, "prjId");
        SaveStoreEventUseCase uiEventUseCase = this.uiEventUseCase;
        if (uiEventUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUIEventUC");
        }
        // The event is built from the project id and stored on the use case before execute.
        // execute is called with no subscriber, so this presenter gets no callback.
        uiEventUseCase.withStoreEvent(DataMapper.updatePrjMemberEvent(prjId));
        SaveStoreEventUseCase uiEventUseCase2 = this.uiEventUseCase;
        if (uiEventUseCase2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mUIEventUC");
        }
        uiEventUseCase2.execute();
    }

    @Override
    public void onStart() {
        // Only the two list use cases are unsubscribed; onDestroy does the same, and the add,
        // remove and event use cases are not unsubscribed here.
        ProjectMemberListUseCase getProjectMemberUseCase = this.getProjectMemberUseCase;
        if (getProjectMemberUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGetProjectMember");
        }
        getProjectMemberUseCase.unsubscribe();
        ProjectUserListUseCase getEnterpriseMembersUseCase = this.getEnterpriseMembersUseCase;
        if (getEnterpriseMembersUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGetEnterpriseMembers");
        }
        getEnterpriseMembersUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        ProjectMemberListUseCase getProjectMemberUseCase = this.getProjectMemberUseCase;
        if (getProjectMemberUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGetProjectMember");
        }
        getProjectMemberUseCase.unsubscribe();
        ProjectUserListUseCase getEnterpriseMembersUseCase = this.getEnterpriseMembersUseCase;
        if (getEnterpriseMembersUseCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mGetEnterpriseMembers");
        }
        getEnterpriseMembersUseCase.unsubscribe();
    }

    /**
     * Builds one subscriber per request. The raw cast lets a subscriber typed on List<? extends
     * UserDTO> be returned as ErrorSubscriber<List<UserDTO>>.
     */
    private final ErrorSubscriber<List<UserDTO>> projectMemberObserver() {
        UserListView memberView = this.memberView;
        if (memberView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectPrjMemberView");
        }
        // The view is read here for the ErrorSubscriber constructor, so it must be injected before
        // the request starts, not merely before the answer arrives.
        BaseView baseView = (BaseView) memberView;
        return (ErrorSubscriber) ( new ErrorSubscriber<List<? extends UserDTO>>(baseView) {

            // Completion only delegates; the view is switched in onNext or logDebug.
            public void onCompleted() {
                super.onCompleted();
            }

            // On error, showLoadingState is called and the message is shown as a toast.
            public void logDebug(String e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                super.logDebug(e);
                SelectPrjMemberPresenter.this.getMemberView().showLoadingState();
                SelectPrjMemberPresenter.this.getMemberView().showToast(e);
            }

            public void onNext(List<? extends UserDTO> t) {
                super.onNext(t);
                SelectPrjMemberPresenter.this.getMemberView().showLoadingState();
                // A non-empty list goes to showUserList; anything else shows the fixed empty
                // message.
                if (!CollectionUtils.isEmpty(t)) {
                    UserListView view = SelectPrjMemberPresenter.this.getMemberView();
                    if(t == null){
                        Intrinsics.throwNpe();
                    }
                    List projectMember = (List) t;
                    view.showUserList(projectMember);
                } else {
                    SelectPrjMemberPresenter.this.getMemberView().showEmpty("没有可选择的成员");
                }
            }
        });
    }

    private final ErrorSubscriber<List<UserDTO>> addMembersObserver() {
        UserListView memberView = this.memberView;
        if (memberView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectPrjMemberView");
        }

        BaseView baseView = (BaseView) memberView;
        return (ErrorSubscriber) (new ErrorSubscriber<List<? extends UserDTO>>(baseView) {
            // Completion returns the view to its initial state; so does an error, which also shows
            // the message.
            public void onCompleted() {
                super.onCompleted();
                SelectPrjMemberPresenter.this.getMemberView().showInitialView();
            }

            public void logDebug(String e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                super.logDebug(e);
                SelectPrjMemberPresenter.this.getMemberView().showInitialView();
                SelectPrjMemberPresenter.this.getMemberView().showError(e);
            }

            public void onNext(List<? extends UserDTO> projectMember) {
                // A null result throws here, before ErrorSubscriber.onNext runs.
                Intrinsics.checkParameterIsNotNull(projectMember, "projectMember");
                super.onNext(projectMember);
                // The returned list is not shown; success only calls showUserEmpty.
                SelectPrjMemberPresenter.this.getMemberView().showUserEmpty();
            }
        });
    }

    private final ErrorSubscriber<BooleanResultDTO> removeMembersObserver() {
        UserListView memberView = this.memberView;
        if (memberView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSelectPrjMemberView");
        }

        BaseView baseView = (BaseView) memberView;
        // Unlike addMembersObserver there is no onCompleted override, so onNext and logDebug each
        // restore the initial view themselves.
        return (ErrorSubscriber) (new ErrorSubscriber<BooleanResultDTO>(baseView) {
            public void logDebug(String e) {
                Intrinsics.checkParameterIsNotNull(e, "e");
                super.logDebug(e);
                SelectPrjMemberPresenter.this.getMemberView().showInitialView();
                SelectPrjMemberPresenter.this.getMemberView().showError(e);
            }

            public void onNext(BooleanResultDTO t) {
                super.onNext(t);
                SelectPrjMemberPresenter.this.getMemberView().showInitialView();
                SelectPrjMemberPresenter.this.getMemberView().showUserEmpty();
            }
        });
    }

}
