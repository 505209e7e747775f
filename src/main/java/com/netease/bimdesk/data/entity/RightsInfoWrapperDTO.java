/*
 * Pairs a user with a role id and keeps lists of such pairs free of duplicate users.
 * addUsersWithRole and removeUsersWithRole wrap each user with the given role and pass the wrapper
 * to addRight or removeRight. Both of these rely on equals, which matches entries by user alone.
 * So adding a user who is already in the list only overwrites that entry's role id, and removing a
 * user drops the entry whatever its role. compareTo orders entries by user id.
 */
package com.netease.bimdesk.data.entity;

import android.support.annotation.NonNull;

import com.netease.bimdesk.util.CollectionUtils;

import java.io.Serializable;
import java.util.List;

public class RightsInfoWrapperDTO implements Serializable, Comparable {

    UserDTO user;
    ResRoleDTO role;

    /**
     * Each wrapper gets a new ResRoleDTO of its own that holds only the role id.
     */
    public RightsInfoWrapperDTO(final UserDTO user, int roleId) {
        this.user = user;
        this.role = new ResRoleDTO();
        this.role.setRoleId(roleId);
    }

    /**
     * 把users集合中的成员加入到rightsInfoWrapperDTOList
     *
     * @param rightsInfoWrapperDTOList 权限集表
     * @param users                    用户表
     * @param role                     权限
     */
    public static void addUsersWithRole(
            List<RightsInfoWrapperDTO> rightsInfoWrapperDTOList, List<UserDTO> users, int role) {
        // Returns without change for a role of -1, a null or empty user list, or a null target
        // list.
        if (role == -1 || CollectionUtils.isEmpty(users) || rightsInfoWrapperDTOList == null) {
            return;
        }
        for (final UserDTO userDTO : users) {
            addRight(rightsInfoWrapperDTOList, new RightsInfoWrapperDTO(userDTO, role));
        }
    }

    /**
     * 把元素加入到rightsInfoWrapperDTOList
     *
     * @param rightsInfoWrapperDTOList 权限集表
     * @param rightsInfo               权限信息
     */
    public static void addRight(
            List<RightsInfoWrapperDTO> rightsInfoWrapperDTOList, RightsInfoWrapperDTO rightsInfo) {
        if (rightsInfo == null || rightsInfoWrapperDTOList == null) {
            return;
        }
        // contains and indexOf go through equals, so a match means the same user. Adding user A
        // with role 5 to a list that holds A with role 2 rewrites that entry to 5 and leaves the
        // list size unchanged.
        if (rightsInfoWrapperDTOList.contains(rightsInfo)) {
            int index = rightsInfoWrapperDTOList.indexOf(rightsInfo);
            int role = rightsInfo.getRole().getRoleId();
            rightsInfoWrapperDTOList.get(index).getRole().setRoleId(role);
        } else {
            rightsInfoWrapperDTOList.add(rightsInfo);
        }
    }

    public static void removeUsersWithRole(
            List<RightsInfoWrapperDTO> rightsInfoWrapperDTOList, List<UserDTO> users, int role) {
        // The role is used only for the -1 check. Removal matches by user, so matching entries are
        // removed whatever role they hold.
        if (role == -1 || CollectionUtils.isEmpty(users)) {
            return;
        }
        if (CollectionUtils.isEmpty(rightsInfoWrapperDTOList)) {

            return;
        }
        for (final UserDTO userDTO : users) {
            removeRight(rightsInfoWrapperDTOList, new RightsInfoWrapperDTO(userDTO, role));
        }
    }

    public static void removeRight(
            List<RightsInfoWrapperDTO> rightsInfoWrapperDTOList, RightsInfoWrapperDTO rightsInfo) {
        if (rightsInfo == null || rightsInfoWrapperDTOList == null) {
            return;
        }
        if (rightsInfoWrapperDTOList.contains(rightsInfo)) {
            rightsInfoWrapperDTOList.remove(rightsInfo);
        }
    }

    public ResRoleDTO getRole() {
        return this.role;
    }

    public UserDTO getUser() {
        return this.user;
    }

    @Override
    public int compareTo(@NonNull final Object another) {
        if (another instanceof RightsInfoWrapperDTO) {
            return compareUser(((RightsInfoWrapperDTO) another).getUser());
        }
        return compareUser((UserDTO) another);
    }

    public int compareUser(@NonNull final UserDTO another) {
        // When this wrapper's user is null, the result is 0 against anything. Otherwise
        // userId.compareTo is used, which needs non-null ids on both sides.
        if (this.user != null) {
            return this.user.getUserId().compareTo(another.getUserId());
        } else {
            return 0;
        }
    }

    @Override
    public boolean equals(final Object o) {
        // Two wrappers with null users are never equal, not even an object compared with itself.
        // This fits with hashCode returning 0 for both.
        if (o instanceof RightsInfoWrapperDTO) {
            if (((RightsInfoWrapperDTO) o).getUser() != null && ((RightsInfoWrapperDTO) o)
                    .getUser().equals(this.user)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.user != null ? this.user.hashCode() : 0;
    }
}
