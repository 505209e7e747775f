/*
 * Loads a page of resources for a list screen and passes them to a BaseListView. loadContent sets
 * the query on the resource list use case and subscribes. When results arrive, showLoadingState is
 * called and then either the list or an empty-content message is shown. onStart and onDestroy both
 * unsubscribe the two use cases, which drops any query still in flight at those points.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.R;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ResourceListUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.BaseListView;
import com.netease.bimdesk.ui.vo.BaseVO;
import com.netease.bimdesk.util.AppUtils;
import com.netease.bimdesk.util.CollectionUtils;

import java.util.List;

public class ContentPresenter extends BasePresenter {

    BaseListView view;
    ResourceListUseCase contentUseCase;
    DeleteDownloadResUseCase recentUseCase;

    @Override
    public void onStart() {
        contentUseCase.unsubscribe();
        recentUseCase.unsubscribe();
    }

    @Override
    public void onDestroy() {
        contentUseCase.unsubscribe();
        recentUseCase.unsubscribe();
    }

    /**
     * isLoading is a boxed Boolean that is unboxed in the test. hideInitialView is called only
     * when it is true. All five query values go to the use case unchanged.
     */
    public void loadContent(Boolean isLoading, String prdId, String catId, String keywords, String order, Integer page) {
        if (isLoading) {
            view.hideInitialView();
        }
        contentUseCase.setParams(prdId, catId, keywords, order, page);
        contentUseCase.execute(new ErrorSubscriber<List<BaseVO>>(view) {

            @Override
            public void logDebug(String msg) {
                super.logDebug(msg);
                // Debug messages from the subscriber are also shown to the user as toasts.
                view.showToast(msg);
            }

            @Override
            public void onNext(List<BaseVO> ResourceDTOs) {
                super.onNext(ResourceDTOs);
                view.showLoadingState();
                // A list that CollectionUtils.isEmpty treats as empty shows the
                // content_empty_or_deleted text instead of an empty list.
                if (!CollectionUtils.isEmpty(ResourceDTOs)) {
                    view.showBaseList(ResourceDTOs);
                } else {
                    view.showKeyword(AppUtils.getResourceString(R.string.content_empty_or_deleted));
                }
            }
        });
    }
}
