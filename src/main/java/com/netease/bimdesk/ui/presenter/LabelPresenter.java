/*
 * Drives a selectable label list view: loadList fetches items through listModel and pushes them to
 * the view, and deleteLabel removes one label through labelModel and reports the outcome. Both
 * requests route errors the same way: four specific server codes go to view.showKeyword and any
 * other code goes to a toast. Both use cases are unsubscribed when the presenter starts and when
 * it is destroyed.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.LabelListUseCase2;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCase;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.SelectableListView;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public class LabelPresenter
extends BasePresenter {
    LabelListUseCase2 listModel;
    SelectableListView view;
    UpdateMemberRoleUseCase labelModel;

    @Override
    public void onStart() {
        super.onStart();
        // Both subscriptions are cleared on start, before any new load or delete is issued from
        // this screen.
        this.listModel.unsubscribe();
        this.labelModel.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listModel.unsubscribe();
        this.labelModel.unsubscribe();
    }

    /**
     * The first five parameters go to listModel unchanged; bl is only handed back to
     * view.showListData along with the results.
     */
    public void loadList(String string, Long l, int n, int n2, int n3, final Boolean bl) {
        this.listModel.setParams(string, l, n, n2, n3);
        this.listModel.execute(new ErrorSubscriber<List<BaseVO>>(this.view){

            @Override
            public void onNext(List<BaseVO> list) {
                super.onNext(list);
                LabelPresenter.this.view.hideLoadingState();
                LabelPresenter.this.view.showListData(list, bl);
            }

            @Override
            public void logErrorCode(int n, String string) {
                super.logErrorCode(n, string);
                // Example: code 20604 shows the message through showKeyword and returns; code 500
                // matches none of the four and falls through to a toast.
                if (n == 20612 || n == 20608 || n == 20604 || n == 20601) {
                    LabelPresenter.this.view.showKeyword(string);
                    return;
                }
                LabelPresenter.this.view.showToast(string);
            }
        });
    }

    public void deleteLabel(LabelDTO labelDTO, final int n) {
        // The view switches to its error view before the request starts; onCompleted and onNext
        // later call hideLoadingState.
        this.view.showErrorView();
        // labelDTO must be non-null, since its project, resource, version and discuss ids are read
        // here as the request arguments.
        this.labelModel.setArguments(labelDTO.getPrjId(), labelDTO.getResId(), labelDTO.getVersionId(), labelDTO.getDiscussId());
        this.labelModel.execute(new ErrorSubscriber<Boolean>(){

            @Override
            public void onCompleted() {
                super.onCompleted();
                LabelPresenter.this.view.hideLoadingState();
            }

            @Override
            public void logErrorCode(int n2, String string) {
                super.logErrorCode(n2, string);
                if (n2 == 20612 || n2 == 20608 || n2 == 20604 || n2 == 20601) {
                    LabelPresenter.this.view.showKeyword(string);
                    return;
                }
                LabelPresenter.this.view.showToast(string);
            }

            @Override
            public void onNext(Boolean bl) {
                super.onNext(bl);
                // n is the page index given by the caller, passed back to the view only after the
                // delete succeeds.
                LabelPresenter.this.view.setPageIndex(n);
                LabelPresenter.this.view.hideLoadingState();
                String string = BimApplication.getInstance().getResources().getString(R.string.delete_success);
                LabelPresenter.this.view.showToast(string);
            }
        });
    }

}
