/*
 * Fetches project members matching a filter string and shows them in a FilterListView. showMembers
 * adjusts the view according to its Boolean argument, sets the filter on the
 * ProjectMemberListUseCase and runs it with a subscriber from createMemberCallback. onStart and
 * onDestroy both unsubscribe that use case.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.UserDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ProjectMemberListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.FilterListView;
import com.netease.bimdesk.ui.vo.Mapper;

import java.util.List;

public class ProjectMemberPresenter
extends BasePresenter {

    ProjectMemberListUseCase domain;

    FilterListView view;

    @Override
    public void onDestroy() {
        this.domain.unsubscribe();
    }

    @Override
    public void onStart() {
        this.domain.unsubscribe();
    }

    /**
     * bl is unboxed, so a null Boolean throws NullPointerException before the use case runs.
     */
    public void showMembers(Boolean bl, String string) {
        if (bl) {
            this.view.hideInitialView();
        } else {
            this.view.showErrorView();
        }
        this.domain.setFilter(string);
        this.domain.execute(this.createMemberCallback());
    }

    private ErrorSubscriber<List<UserDTO>> createMemberCallback() {
        return new ErrorSubscriber<List<UserDTO>>(this.view){

            @Override
            public void logDebug(String string) {
                super.logDebug(string);
                ProjectMemberPresenter.this.view.hideLoadingState();
                ProjectMemberPresenter.this.view.showToast(string);
            }

            @Override
            public void onNext(List<UserDTO> list) {
                super.onNext(list);
                ProjectMemberPresenter.this.view.hideLoadingState();
                // An empty result shows a fixed hint; otherwise the list is mapped with
                // Mapper.from before display.
                if (CollectionUtils.isEmpty(list)) {
                    ProjectMemberPresenter.this.view.showKeyword("\u6682\u65e0\u9879\u76ee\u6210\u5458");
                    return;
                }
                ProjectMemberPresenter.this.view.showFilterResults(Mapper.from(112, list));
            }
        };
    }

}
