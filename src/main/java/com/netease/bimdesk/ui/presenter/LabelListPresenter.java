/*
 * Loads, deletes and counts labels for a paged list screen through three use cases, reporting to a
 * PageListView. Each method configures its use case and executes it with an ErrorSubscriber bound
 * to the view, and onStart and onDestroy both unsubscribe all three, so nothing from an earlier
 * session reaches the view.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.R;
import com.netease.bimdesk.data.entity.LabelDTO;
import com.netease.bimdesk.domain.usecase.CountUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.PagedLabelListUseCase;
import com.netease.bimdesk.domain.usecase.UpdateMemberRoleUseCase;
import com.netease.bimdesk.ui.BimApplication;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.PageListView;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public class LabelListPresenter extends BasePresenter {

    PageListView view;
    PagedLabelListUseCase labelListUseCase;
    UpdateMemberRoleUseCase labelDeleteUseCase;
    CountUseCase labelCountUseCase;

    @Override
    public void onStart() {
        labelListUseCase.unsubscribe();
        labelDeleteUseCase.unsubscribe();
        labelCountUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        labelListUseCase.unsubscribe();
        labelDeleteUseCase.unsubscribe();
        labelCountUseCase.unsubscribe();
    }

    /**
     * isFirstLoad must be non-null because it is unboxed; a first load hides the initial view, and
     * a first-load error becomes a toast while a later one goes to showError.
     */
    public void loadLabels(final Boolean isFirstLoad, String tp, String prjId, int start,
                           Long lastId, final Boolean more) {
        if (isFirstLoad) {
            view.hideInitialView();
        }
        // Only tp, prjId, start and lastId vary; 1, 1 and 20 are fixed.
        labelListUseCase.configure(tp, prjId, start, 1, 1, lastId, 20);
        labelListUseCase.execute(new ErrorSubscriber<List<BaseVO>>(view) {
            @Override
            public void logDebug(String message) {
                super.logDebug(message);

                if (isFirstLoad) {
                    view.showToast(message);
                } else {
                    view.showError(message);
                }
            }

            @Override
            public void onNext(List<BaseVO> baseVos) {
                super.onNext(baseVos);
                view.showLoadingState();
                // The list state is reset before the page is handed over with the caller's more
                // flag.
                view.showListData(baseVos, more);
            }
        });
    }

    public void deleteLabel(LabelDTO labelDTO, final int start) {
        // The view's error view is shown before the delete request starts.
        view.showErrorView();
        labelDeleteUseCase.setArguments(labelDTO.getPrjId(), labelDTO.getResId(),
                labelDTO.getVersionId(), labelDTO.getDiscussId());
        labelDeleteUseCase.execute(new ErrorSubscriber<Boolean>(view) {

            @Override
            public void logDebug(String message) {
                super.logDebug(message);
                view.showError(message);
            }

            @Override
            public void onNext(Boolean state) {
                super.onNext(state);
                // After a delete the page index is reset to the caller's start value and the
                // localized success text is shown through showError.
                view.setPageIndex(start);
                view.showLoadingState();
                String deleteSuccess = BimApplication.getInstance().getResources()
                        .getString(R.string.delete_success);
                view.showError(deleteSuccess);
            }
        });
    }

    public void loadLabelCount(String prjId, String tp, Integer state) {
        labelCountUseCase.configure(prjId, tp, state);
        // The count arrives through onNext and is passed to showTotalCount after the base
        // handling.
        labelCountUseCase.execute(new ErrorSubscriber<Integer>(view) {
            @Override
            public void onNext(Integer count) {
                super.onNext(count);
                view.showTotalCount(count);
            }
        });
    }


}
