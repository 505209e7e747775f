/*
 * User list contract over StatefulBaseView: it shows lists of any UserDTO subtype and has an empty
 * state with or without text.
 */
package com.netease.bimdesk.ui.view.contract;

import com.netease.bimdesk.data.entity.UserDTO;

import java.util.List;

public interface UserListView extends StatefulBaseView {

    /**
     * All four helpers forward to StatefulBaseViewDefaults targets with empty bodies, so calling
     * one leaves the view unchanged.
     */
    final class UserListViewDefaults {
        public static void defaultShowToast(UserListView view, String info) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultShowToast((StatefulBaseView)view, info);
        }

        public static void defaultShowInitial(UserListView view) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultShowInitial((StatefulBaseView)view);
        }

        public static void defaultShowErrorView(UserListView view) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultShowErrorView((StatefulBaseView)view);
        }

        public static void defaultHideEmpty(UserListView view) {
            StatefulBaseView.StatefulBaseViewDefaults.defaultHideEmpty((StatefulBaseView)view);
        }
    }

    /**
     * The wildcard accepts lists of UserDTO subtypes, whose elements can be read as UserDTO.
     */
    void showUserList(List<? extends UserDTO> users);

    void showUserEmpty();

    void showEmpty(String info);
}
