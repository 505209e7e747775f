package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.domain.usecase.DeleteDownloadResUseCase;
import com.netease.bimdesk.domain.usecase.DeleteDownloadTaskUseCase;
import com.netease.bimdesk.domain.usecase.GetResourceListUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase;
import com.netease.bimdesk.ui.view.contract.SearchResultView;

/**
 * Fills five fields of a ProjectDetailListPresenter. The fields are declared in a different order
 * from the parameters. The parameter order is what counts: view, listModel, secondModel,
 * thirdModel, eventModel.
 */
public final class ProjectDetailListPresenterInjector
implements c.b_2<ProjectDetailListPresenter> {
    private static final boolean $assertionsDisabled;
    private final javax.a.a_2<DeleteDownloadResUseCase> thirdModelProvider;
    private final javax.a.a_2<GetResourceListUseCase> listModelProvider;
    private final javax.a.a_2<SearchResultView> viewProvider;
    private final javax.a.a_2<DeleteDownloadTaskUseCase> secondModelProvider;
    private final javax.a.a_2<StoreEventUseCase> eventModelProvider;

    static {
        // Fixed at true, so none of the five null checks in the constructor ever throws; a null
        // provider is stored and fails only when a() calls it.
        $assertionsDisabled = true;
    }

    public ProjectDetailListPresenterInjector(javax.a.a_2<SearchResultView> provider, javax.a.a_2<GetResourceListUseCase> provider2, javax.a.a_2<DeleteDownloadTaskUseCase> provider3, javax.a.a_2<DeleteDownloadResUseCase> provider4, javax.a.a_2<StoreEventUseCase> provider5) {
        if (!$assertionsDisabled && provider == null) {
            throw new AssertionError();
        }
        this.viewProvider = provider;
        if (!$assertionsDisabled && provider2 == null) {
            throw new AssertionError();
        }
        this.listModelProvider = provider2;
        if (!$assertionsDisabled && provider3 == null) {
            throw new AssertionError();
        }
        this.secondModelProvider = provider3;
        if (!$assertionsDisabled && provider4 == null) {
            throw new AssertionError();
        }
        this.thirdModelProvider = provider4;
        if (!$assertionsDisabled && provider5 == null) {
            throw new AssertionError();
        }
        this.eventModelProvider = provider5;
    }

    public static c.b_2<ProjectDetailListPresenter> create(javax.a.a_2<SearchResultView> provider, javax.a.a_2<GetResourceListUseCase> provider2, javax.a.a_2<DeleteDownloadTaskUseCase> provider3, javax.a.a_2<DeleteDownloadResUseCase> provider4, javax.a.a_2<StoreEventUseCase> provider5) {
        return new ProjectDetailListPresenterInjector(provider, provider2, provider3, provider4, provider5);
    }

    @Override
    public void a(ProjectDetailListPresenter projectDetailListPresenter) {
        // A null presenter throws NullPointerException. Fields are set in parameter order, view
        // first and eventModel last. projectId is not set here, because loadDetail sets it.
        if (projectDetailListPresenter != null) {
            projectDetailListPresenter.view = this.viewProvider.b();
            projectDetailListPresenter.listModel = this.listModelProvider.b();
            projectDetailListPresenter.secondModel = this.secondModelProvider.b();
            projectDetailListPresenter.thirdModel = this.thirdModelProvider.b();
            projectDetailListPresenter.eventModel = this.eventModelProvider.b();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
