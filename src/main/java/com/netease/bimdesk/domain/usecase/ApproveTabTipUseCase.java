/*
 * Asks the injected BimRepository for the approval tab tip of the tab type last passed to
 * setTabType. The field is read only when the observable is built.
 */
package com.netease.bimdesk.domain.usecase;

import com.netease.bimdesk.data.entity.ApproveTabTipDTO;
import com.netease.bimdesk.domain.repository.BimRepository;

import rx.Observable;

public class ApproveTabTipUseCase extends UseCase {

    BimRepository repository;

    private String tabType;

    public void setTabType(String tabType) {
        this.tabType = tabType;
    }

    @Override
    protected Observable<ApproveTabTipDTO> buildObservable() {
        return repository.getApproveTabTip(tabType);
    }
}
