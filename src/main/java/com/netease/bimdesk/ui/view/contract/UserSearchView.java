/*
 * User search contract that shows or hides a UserDTO list and hands back the search keyword and
 * user count.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.UserDTO;

import java.util.List;

public interface UserSearchView extends BaseView {

    void showUserList(List<UserDTO> curList);

    void hideUserList();

    String getSearchKeyword();

    int getUserCount();
}
