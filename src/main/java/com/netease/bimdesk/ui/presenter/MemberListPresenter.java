/*
 * Loads the project members that match the view's search keyword, sorts them by pinyin name and
 * shows them, or hides the list when none match. Its collaborators come through the constructor,
 * not field injection. The load runs from hideDialog, which this class implements as a DialogView.
 * onDestroy unsubscribes only the member use case.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.exception.ServiceException;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.usecase.LoginUserUseCase;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.DialogView;
import com.netease.bimdesk.ui.view.contract.UserSearchView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MemberListPresenter extends BasePresenter implements DialogView {

    private UserSearchView view;
    private ProjectMemberListUseCase memberUseCase;
    LoginUserUseCase contactsUseCase;

    public MemberListPresenter(UserSearchView view, ProjectMemberListUseCase memberUseCase, LoginUserUseCase contactsUseCase) {
        this.view = view;
        this.memberUseCase = memberUseCase;
        this.contactsUseCase = contactsUseCase;
    }

    @Override
    public void hideDialog() {
        view.hideInitialView();
        contactsUseCase.unsubscribe();
        // The contacts use case is unsubscribed first, so its pending work stops before the member
        // query starts. The second flag is true unless the view's user count equals 1814.
        memberUseCase.setFilterAndActive(view.getSearchKeyword(), view.getUserCount() != 1814);
        // This is a plain rx.Subscriber, not an ErrorSubscriber, so errors are handled only by the
        // toast below.
        memberUseCase.execute(new rx.Subscriber<List<UserDTO>>() {
            @Override
            public void onCompleted() {
                view.showLoadingState();
            }

            @Override
            public void onError(Throwable e) {
                String errMsg = e instanceof ServiceException ? ((ServiceException)e).getErrorMessage()
                        : e.getMessage();
                view.showToast(errMsg);
            }

            @Override
            public void onNext(List<UserDTO> list) {
                // A null or empty result hides the list. Otherwise the list is sorted in place in
                // ascending order by String.compareTo on getNamePinyin, which compares by
                // character code, so "li" sorts before "wang" and uppercase letters sort before
                // lowercase.
                if (list == null || list.isEmpty()) {
                    view.hideUserList();
                } else {
                    Collections.sort(list, new Comparator<UserDTO>() {
                        @Override
                        public int compare(UserDTO lhs, UserDTO rhs) {
                            return lhs.getNamePinyin().compareTo(rhs.getNamePinyin());                        }
                    });

                    view.showUserList(list);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against a presenter that was built with a null member use case.
        if (memberUseCase != null) {
            memberUseCase.unsubscribe();
        }
    }
}
