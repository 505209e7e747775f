/*
 * Keeps the users of an item grouped by role and drives an ApproveGroupView through three use
 * cases. loadRights fetches the rights list, splits it into four role lists keyed by role ids 5,
 * 4, 3 and 2, and shows them together. grantRights and addRightUsers send user ids as JSON; on a
 * result, each moves the chosen users into or out of one role list and redraws only the affected
 * sections. The four lists and rightsInfos are shared mutable state that the getters also expose,
 * so the use case fields must be injected before any call.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.util.GsonUtil;
import com.netease.bimdesk.data.entity.RightsInfoWrapperDTO;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.usecase.CheckProjectNameUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.GetRightsInfoUseCase;
import com.netease.bimdesk.domain.usecase.UserListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.ApproveGroupView;
import com.netease.bimdesk.ui.vo.BaseVO;
import com.netease.bimdesk.ui.vo.Mapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 权限管理表现层
 */
public class RightsMemberPresenter
        extends BasePresenter {

    /**
     * Package-private so RightsMemberPresenterInjector can assign them; all four stay null until
     * injection.
     */
    ApproveGroupView memberView;
    GetRightsInfoUseCase rightsUseCase;
    UserListUseCase memberUseCase;
    CheckProjectNameUseCase memberAddUseCase;

    /**
     * Raw rights entries from the last load, later passed to the RightsInfoWrapperDTO helpers as
     * users are added or removed.
     */
    List<RightsInfoWrapperDTO> rightsInfos;
    List<UserDTO> fullAccessUsers;
    List<UserDTO> editUsers;
    List<UserDTO> commentUsers;
    List<UserDTO> readUsers;

    public RightsMemberPresenter() {
        rightsInfos = new ArrayList<>();
        fullAccessUsers = new ArrayList<>();
        editUsers = new ArrayList<>();
        commentUsers = new ArrayList<>();
        readUsers = new ArrayList<>();
    }

    @Override
    public void onStart() {
        // Drops the subscriptions of all three use cases; onDestroy reuses this.
        rightsUseCase.unsubscribe();
        memberUseCase.unsubscribe();
        memberAddUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        onStart();
    }

    // 把选中的人设置为权限
    public void grantRights(final String projectId, final String id, final int roleId,
                            final List<UserDTO> selectToAdd) {

        // Nothing is sent for an empty selection, and the view is left as it is.
        if (CollectionUtils.isEmpty(selectToAdd)) {
            return;
        }
        List<String> userIds = new ArrayList<>();
        for (UserDTO user : selectToAdd) {
            userIds.add(user.getUserId());
        }
        // The view is switched before the request. On a result, the subscriber calls
        // showLoadingState and only then updates the local lists, so local state changes only
        // after onNext.
        memberView.showErrorView();
        // Only user ids are sent, serialized as a JSON array: two users with ids u1 and u2 become
        // ["u1","u2"].
        memberUseCase.setQuery(projectId, id, roleId, GsonUtil.toJson(userIds));
        memberUseCase.execute(new ErrorSubscriber<List<UserDTO>>(memberView) {
            @Override
            public void logDebug(String e) {
                super.logDebug(e);
                memberView.showError(e);
            }

            @Override
            public void onNext(List<UserDTO> userDTOs) {
                super.onNext(userDTOs);
                memberView.showLoadingState();
                restoreUsers(roleId, selectToAdd);
            }
        });
    }

    public void addRightUsers(final String projectId, final String id, final Integer roleId,
                              final List<UserDTO> selectToAdd) {
        if (CollectionUtils.isEmpty(selectToAdd)) {
            return;
        }
        List<String> userIds = new ArrayList<>();
        for (UserDTO user : selectToAdd) {
            userIds.add(user.getUserId());
        }
        memberView.showErrorView();
        memberAddUseCase.setArguments(projectId, id, GsonUtil.toJson(userIds));
        memberAddUseCase.execute(new ErrorSubscriber<Boolean>(memberView) {
            @Override
            public void logDebug(String e) {
                super.logDebug(e);
                memberView.showError(e);
            }

            @Override
            public void onNext(Boolean dto) {
                super.onNext(dto);
                memberView.showLoadingState();
                // On a result, the selected users are removed from the roleId list. roleId must be
                // non-null because levelMembers unboxes it.
                revokeUsers(roleId, selectToAdd);
            }
        });
    }

    /**
     * Loads the rights of the given item and shows its users grouped by role.
     */
    public void loadRights(final String projectId, final String id) {
        memberView.showErrorView();
        rightsUseCase.setIds(projectId, id);
        rightsUseCase.execute(
                new ErrorSubscriber<List<RightsInfoWrapperDTO>>(memberView) {
                    @Override
                    public void logDebug(String e) {
                        super.logDebug(e);
                        memberView.showToast(e);
                    }

                    @Override
                    public void onNext(List<RightsInfoWrapperDTO> rightsInfoWrapperDtos) {
                        super.onNext(rightsInfoWrapperDtos);
                        memberView.showLoadingState();
                        // All lists are cleared before refilling, so a reload replaces their
                        // contents rather than appending.
                        fullAccessUsers.clear();
                        editUsers.clear();
                        commentUsers.clear();
                        readUsers.clear();

                        rightsInfos.clear();
                        rightsInfos.addAll(rightsInfoWrapperDtos);

                        if (!CollectionUtils.isEmpty(rightsInfoWrapperDtos)) {
                            for (RightsInfoWrapperDTO item : rightsInfoWrapperDtos) {
                                // Entries without a role or user are skipped, and role ids outside
                                // 2 to 5 fall through the switch and stay only in rightsInfos. For
                                // example, entries (5, A), (2, B) and (7, C) give fullAccessUsers
                                // [A] and readUsers [B], and C lands in no role list.
                                if (item.getRole() == null || item.getUser() == null) {
                                    continue;
                                }
                                switch (item.getRole().getRoleId()) {
                                    case 2:
                                        readUsers.add(item.getUser());
                                        break;
                                    case 3:
                                        commentUsers.add(item.getUser());
                                        break;
                                    case 4:
                                        editUsers.add(item.getUser());
                                        break;
                                    case 5:
                                        fullAccessUsers.add(item.getUser());
                                        break;
                                }
                            }
                        }

                        List<BaseVO> recDraftItems = Mapper.from(116, fullAccessUsers);
                        List<BaseVO> recPendingItems = Mapper.from(116, editUsers);
                        List<BaseVO> recDoneItems = Mapper.from(116, commentUsers);
                        List<BaseVO> recCcItems = Mapper.from(116, readUsers);

                        // The arguments go in the order full access, edit, comment, read.
                        memberView.showGroupedTasks(recDraftItems, recPendingItems, recDoneItems,
                                recCcItems);
                    }
                });
    }

    /**
     * Removes the selected users from one role list and from rightsInfos, then redraws only that
     * section. An unknown roleId or an empty role list stops here.
     */
    private void revokeUsers(Integer roleId, List<UserDTO> seletectToRemove) {
        if (CollectionUtils.isEmpty(seletectToRemove)) {
            return;
        }
        List<UserDTO> levelList = levelMembers(roleId);
        if (CollectionUtils.isEmpty(levelList)) {
            return;
        }
        // Removal goes through the iterator so the loop does not throw
        // ConcurrentModificationException; matches follow UserDTO.equals.
        for (Iterator<UserDTO> it = levelList.iterator(); it.hasNext(); ) {
            UserDTO user = it.next();
            if (seletectToRemove.contains(user)) {
                it.remove();
            }
        }

        RightsInfoWrapperDTO.removeUsersWithRole(rightsInfos, seletectToRemove, roleId);
        updateLevelView(roleId, levelList);
    }

    /**
     * Adds the selected users to one role and takes them out of the other three role lists, then
     * redraws the target section.
     */
    private void restoreUsers(Integer roleId, List<UserDTO> selectToAdd) {
        if (CollectionUtils.isEmpty(selectToAdd)) {
            return;
        }
        List<UserDTO> levelList = levelMembers(roleId);
        if (levelList == null) {
            return;
        }
        // The users are inserted at index 0 so they show first: adding [C] to editUsers [A, B]
        // gives [C, A, B].
        levelList.addAll(0, selectToAdd);
        // Runs after the insert; the identity check in pruneLevel then skips the target list and
        // keeps the users just added.
        syncLevels(levelList, selectToAdd);

        RightsInfoWrapperDTO.addUsersWithRole(rightsInfos, selectToAdd, roleId);
        updateLevelView(roleId, levelList);
    }

    private void syncLevels(List<UserDTO>newlyLeveled, List<UserDTO> removed) {
        pruneLevel(newlyLeveled, 5, fullAccessUsers, removed);
        pruneLevel(newlyLeveled, 4, editUsers, removed);
        pruneLevel(newlyLeveled, 3, commentUsers, removed);
        pruneLevel(newlyLeveled, 2, readUsers, removed);
    }

    /**
     * Removes each user of pruningList that is found in pruningLevel, and redraws that section
     * only if something was removed. For example, granting A role 4 while A is in readUsers calls
     * this four times: the editUsers call returns at the identity check, the readUsers call
     * removes A and redraws role 2, and the other two calls change nothing.
     */
    private void pruneLevel(List<UserDTO> targetLevel, int levelId,
                            List<UserDTO>pruningLevel, List<UserDTO> pruningList) {
        if (CollectionUtils.isEmpty(pruningList) || CollectionUtils.isEmpty(pruningLevel)) {
            return;
        }

        // This is a reference comparison, not equals, so only the very list that received the
        // users is spared.
        if (pruningLevel == targetLevel) {
            return;
        }

        Boolean needRefresh = false;
        for (UserDTO user : pruningList) {
            if (pruningLevel.contains(user)) {
                needRefresh = true;
                pruningLevel.remove(user);
            }
        }

        if (needRefresh) {
            updateLevelView(levelId, pruningLevel);
        }
    }

    /**
     * Maps a role id to its live list; any id other than 5, 4, 3 or 2 gives null, which callers
     * treat as nothing to do.
     */
    private List<UserDTO> levelMembers(int roleId) {
        switch (roleId) {
            case 5:
                return fullAccessUsers;
            case 4:
                return editUsers;
            case 3:
                return commentUsers;
            case 2:
                return readUsers;
        }
        return null;
    }

    /**
     * Redraws one section from the given list; ids outside 5, 4, 3 and 2 draw nothing.
     */
    private void updateLevelView(int levelId, List<UserDTO> levelList) {
        switch (levelId) {
            case 5:
                memberView.showDraftTasks(Mapper.from(116, levelList));
                break;
            case 4:
                memberView.showCcTasks(Mapper.from(116, levelList));
                break;
            case 3:
                memberView.showDoneTasks(Mapper.from(116, levelList));
                break;
            case 2:
                memberView.showPendingTasks(Mapper.from(116, levelList));
                break;
        }
    }

    /**
     * The getters return the presenter's own lists, so a caller's changes also change the
     * presenter's state.
     */
    public List<RightsInfoWrapperDTO> getRightsInfos() {
        return rightsInfos;
    }

    public List<UserDTO> getFullAccessUsers() {
        return fullAccessUsers;
    }

    public List<UserDTO> getEditUsers() {
        return editUsers;
    }

    public List<UserDTO> getCommentUsers() {
        return commentUsers;
    }

    public List<UserDTO> getReadUsers() {
        return readUsers;
    }

    public List<BaseVO> getFullAccessItems() {
        return Mapper.from(116, fullAccessUsers);
    }

    public List<BaseVO> getEditItems() {
        return Mapper.from(116, editUsers);
    }

    public List<BaseVO> getCommentItems() {
        return Mapper.from(116, commentUsers);
    }

    public List<BaseVO> getReadItems() {
        return Mapper.from(116, readUsers);
    }

}
