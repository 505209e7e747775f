/*
 * Runs a keyed resource query for one project id and hands each page to a PagedResourceView.
 * loadResources records the id, sets the query on the use case and executes it with a new
 * subscriber. That subscriber reads the recorded id when a page arrives, and returns the view to
 * its initial state on completion or on an error code. The view and use case fields must be
 * injected before use.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.PagingWrapperDTO;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.ResourcePagingUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.PagedResourceView;

/**
 * 文件列表Presenter
 */
public class SearchPresenter extends BasePresenter {

    private static final String TAG = "com.netease.bimdesk.ui.presenter.et";

    PagedResourceView resourceListView;
    ResourcePagingUseCase resourceUseCase;

    /**
     * Read at callback time, so a second loadResources before the first page arrives makes the
     * first page show with the newer id.
     */
    private String currentFolder;

    /**
     * Left empty; the subscription is dropped only in onDestroy.
     */
    @Override
    public void onStart() {

    }

    /**
     * Loads a page of resources and shows it together with the given id.
     */
    public void loadResources(final String prjId, final String key) {
        this.currentFolder = prjId;
        resourceListView.showErrorView();
        resourceUseCase.setQueryParams(prjId, key);
        resourceUseCase.execute(createResourcesObserver());
    }

    private ErrorSubscriber<PagingWrapperDTO<ResourcesDTO>> createResourcesObserver() {
        return new ErrorSubscriber<PagingWrapperDTO<ResourcesDTO>>() {
            @Override
            public void onCompleted() {
                super.onCompleted();
                resourceListView.showInitialView();
            }

            @Override
            public void logErrorCode(int errorCode, String e) {
                super.logErrorCode(errorCode, e);
                resourceListView.showInitialView();
            }

            @Override
            public void onNext(PagingWrapperDTO<ResourcesDTO> resourcesDto) {
                super.onNext(resourcesDto);
                // A null page is ignored, and the view keeps its current state until onCompleted
                // or an error code.
                if (resourcesDto != null) {
                    resourceListView.showPagedResources(resourcesDto, currentFolder);
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        resourceUseCase.unsubscribe();
    }
}
