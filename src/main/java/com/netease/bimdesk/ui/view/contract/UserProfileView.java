/*
 * Profile contract over BaseView states: a UserDTO, an account name and title, a title, and
 * ArrayList-typed qualification and post-title lists.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.PostTitleDTO;
import com.netease.bimdesk.data.entity.QualificationDTO;
import com.netease.bimdesk.data.entity.UserDTO;

import java.util.ArrayList;

public interface UserProfileView extends BaseView {

    void showUser(UserDTO user);

    void showAccountInfo(String name, String title);

    void showQualifications(ArrayList<QualificationDTO> list);

    void showTitle(String name);

    void showPostTitles(ArrayList<PostTitleDTO> list);

}
