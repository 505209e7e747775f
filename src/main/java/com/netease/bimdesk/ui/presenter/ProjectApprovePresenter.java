/*
 * Fetches the approval tab tip for a given tab type through tabTipModel and passes any non-null
 * result to the fragment's updateTabTip; the use case is unsubscribed when the presenter is
 * destroyed.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.ApproveTabTipDTO;
import com.netease.bimdesk.domain.usecase.ApproveTabTipUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.fragment.ProjectApproveFragment;

public class ProjectApprovePresenter
extends BasePresenter {
    ProjectApproveFragment fragment;
    ApproveTabTipUseCase tabTipModel;

    public void loadTabTip(String string) {
        // The tab type has to be set before execute, since the request is started by the very next
        // call.
        this.tabTipModel.setTabType(string);
        this.tabTipModel.execute(new ErrorSubscriber<ApproveTabTipDTO>(){

            @Override
            public void onNext(ApproveTabTipDTO approveTabTipDTO) {
                super.onNext(approveTabTipDTO);
                // A null tip is dropped, so the fragment is not called at all for it.
                if (approveTabTipDTO != null) {
                    ProjectApprovePresenter.this.fragment.updateTabTip(approveTabTipDTO);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.tabTipModel.unsubscribe();
    }

}
