/*
 * Loads a page of a project's resources into a search result view and keeps the current folder's
 * full path for getCurrentTitle. loadDetail configures listModel and subscribes a fresh callback
 * that counts the batches it receives and uses the first batch to decide how later errors are
 * shown. reloadOnEvent reruns loadDetail when a matching update event arrives. onStart
 * unsubscribes every use case except eventModel, while onDestroy unsubscribes all four.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.util.CollectionUtils;
import com.netease.bimdesk.data.entity.ResourcesDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.data.exception.ErrorCodes;
import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;
import com.netease.bimdesk.ui.view.contract.SearchResultView;
import com.netease.bimdesk.ui.vo.AppInfo;
import com.netease.bimdesk.ui.vo.BaseVO;

import java.util.List;

public class ProjectDetailListPresenter
extends BasePresenter {
    /**
     * Starts empty, so getCurrentTitle does not return null before the first result arrives.
     */
    private String currentTitle = "";
    DeleteDownloadResUseCase thirdModel;
    SearchResultView view;
    DeleteDownloadTaskUseCase secondModel;
    GetResourceListUseCase listModel;
    StoreEventUseCase eventModel;
    String projectId;

    public void reloadOnEvent(final Boolean refresh, final String projectId, final String resourceId, final int pageNo) {
        // The same action type string is checked again in onNext, so events of any other type do
        // not trigger a reload.
        this.eventModel.setParams("UPDATE_PRJ_DETAIL", true);
        this.eventModel.execute(new ErrorSubscriber<StoreEventPO>(){

            @Override
            public void onNext(StoreEventPO storeEventPO) {
                super.onNext(storeEventPO);
                if (storeEventPO == null) {
                    return;
                }
                if ("UPDATE_PRJ_DETAIL".equals(storeEventPO.getActionType())) {
                    // Reloads with the arguments captured when reloadOnEvent was called, not with
                    // those of any later loadDetail call.
                    ProjectDetailListPresenter.this.loadDetail(refresh, projectId, resourceId, pageNo);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.listModel.unsubscribe();
        this.secondModel.unsubscribe();
        this.thirdModel.unsubscribe();
        this.eventModel.unsubscribe();
    }

    public void loadDetail(Boolean refresh, String projectId, String resourceId, int pageNo) {
        this.projectId = projectId;
        // refresh is unboxed here, so a null Boolean throws a NullPointerException.
        if (refresh) {
            this.view.showErrorView();
        }
        String userId = AppInfo.getInstance().getUserId();
        this.listModel.setArgs(projectId, resourceId, userId, pageNo, null, null, null);
        // Each load gets a new callback, so its batch counter and first result start over for
        // every request.
        this.listModel.execute(this.createDetailCallback());
    }

    public String getCurrentTitle() {
        return this.currentTitle;
    }

    @Override
    public void onStart() {
        super.onStart();
        this.listModel.unsubscribe();
        this.secondModel.unsubscribe();
        this.thirdModel.unsubscribe();
    }

    private ErrorSubscriber<List<BaseVO>> createDetailCallback() {
        return new ErrorSubscriber<List<BaseVO>>(this.view){
            // number of result batches received so far
            private int resultCount = 0;
            private List<BaseVO> firstResult;

            @Override
            public void logErrorCode(int n, String string) {
                super.logErrorCode(n, string);
                // Auth errors make the view refresh its content, and session errors turn loading
                // off and show the message; neither case reaches the toast below.
                if (ErrorCodes.isAuthError(n)) {
                    ProjectDetailListPresenter.this.view.refreshContent();
                    return;
                }
                if (ErrorCodes.isSessionError(n)) {
                    ProjectDetailListPresenter.this.view.setLoadingEnabled(false);
                    ProjectDetailListPresenter.this.view.showInfo(string);
                    return;
                }
                // A toast appears only after at least one batch has arrived and the first batch
                // was empty. Example: an empty first batch followed by error 500 gives a toast; an
                // error before any batch gives none.
                if (this.resultCount > 0 && CollectionUtils.isEmpty(this.firstResult)) {
                    ProjectDetailListPresenter.this.view.showToast(string);
                }
            }

            @Override
            public void onNext(List<BaseVO> list) {
                super.onNext(list);
                // A non-empty batch ends the loading state right away.
                if (!CollectionUtils.isEmpty(list)) {
                    ProjectDetailListPresenter.this.view.hideLoadingState();
                }
                ++this.resultCount;
                if (this.resultCount == 1) {
                    this.firstResult = list;
                }
                ProjectDetailListPresenter.this.view.setLoadingEnabled(true);
                // Only the second batch is checked here: if it is empty, loading ends and a fixed
                // info message is shown, whatever the first batch held.
                if (this.resultCount == 2 && CollectionUtils.isEmpty(list)) {
                    ProjectDetailListPresenter.this.view.hideLoadingState();
                    ProjectDetailListPresenter.this.view.showInfo("\u6682\u65e0\u5185\u5bb9");
                }
                // The resource is read from listModel after every batch; when it is null, the
                // title passed to the view is null and currentTitle keeps its previous value.
                ResourcesDTO resourcesDTO = ProjectDetailListPresenter.this.listModel.getResource();
                String string = null;
                if (resourcesDTO != null) {
                    string = resourcesDTO.getResName();
                    ProjectDetailListPresenter.this.currentTitle = resourcesDTO.getFullPath();
                    ProjectDetailListPresenter.this.view.setRefreshEnabled(resourcesDTO.canRename());
                }
                ProjectDetailListPresenter.this.view.showSearchResults(list, string);
            }
        };
    }

}
