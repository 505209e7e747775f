/*
 * Runs the approval actions: it loads the approval detail, submits a pass or reject decision,
 * withdraws an approval and checks signature info. Each action uses its own use case and returns
 * its result through Kotlin callbacks supplied by the caller. After a successful approve or
 * withdraw, saveEvent also records a store event for the prsId. All five use-case fields must be
 * injected by ApprovePresenterMembersInjector before any method is called. onStart and onDestroy
 * unsubscribe the use cases.
 */
package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.converter.DataMapper;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.GetSignatureInfoUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ApprovePresenter extends BasePresenter {

    public ApproveDetailUseCase mGetApproveDetail;

    public UpdateProjectInfoUseCase mDealApprove;

    public ApproveRevokeUseCase mWithDrawApprove;

    public GetSignatureInfoUseCase mGetSignatureInfo;

    public SaveStoreEventUseCase mSaveUIEventUC;

    public ApprovePresenter() {
        super();
    }

    @Override
    public void onStart() {
        // mGetSignatureInfo is not in this list, so onStart leaves it subscribed.
        mGetApproveDetail.unsubscribe();
        mDealApprove.unsubscribe();
        mWithDrawApprove.unsubscribe();
        mSaveUIEventUC.unsubscribe();
    }

    @Override
    public void onDestroy() {
        // Destroy releases the same use cases as onStart, plus the signature use case.
        onStart();
        mGetSignatureInfo.unsubscribe();
    }

    /**
     * 获取献策详情
     * @param prjId 项目ID
     * @param prsId 献策ID
     */
    public void getApproveDetail(String prjId, String prsId
            , final Function1<? super String, Unit> error
            , final Function1<? super ApproveDetailWrapperDTO, Unit> success) {
        // ApproveDetailSubscriber receives the callbacks and reports an incomplete detail as an
        // error, not as a success.
        mGetApproveDetail.setParams(prjId, prsId);
        mGetApproveDetail.execute(new ApproveDetailSubscriber(error, success));
    }

    public void approve(final String prjId, final String prsId, final String taskId
            , boolean pass, String remark
            , final Function1<? super String, Unit> error
            , final Function0<Unit> success) {
        // The pass flag and remark go to the use case as given, together with the three ids.
        mDealApprove.setArguments(prjId, prsId, taskId, pass, remark);
        mDealApprove.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                // result is unboxed here, so it must be non-null. When it is true, the caller's
                // success runs before the event is saved; when it is false, the fixed text 提交失败
                // goes to error.
                if (result) {
                    success.invoke();
                    saveEvent(prsId);
                } else {
                    error.invoke("提交失败");
                }
            }

            // Error text arriving through logDebug goes to the same error callback as a false
            // result.
            @Override public void logDebug(String e) {
                super.logDebug(e);
                error.invoke(e);
            }
        });
    }

    public void getSignatureInfo(final String prjId, String prsId
            , final Function1<? super String, Unit> error
            , final Function1<? super Boolean, Unit> success) {
        mGetSignatureInfo.setIds(prjId, prsId);
        // SignatureSubscriber reduces the reply to a Boolean that is true when signature info was
        // returned.
        mGetSignatureInfo.execute(new SignatureSubscriber(error, success));
    }

    public void withDraw(String prjId, String prsId
            , final Function1<? super String, Unit> error
            , final Function0<Unit> success) {
        mWithDrawApprove.setParams(prjId, prsId);
        mWithDrawApprove.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean result) {
                super.onNext(result);
                // Handled the same way as approve: true runs success and then records the event,
                // and false reports 提交失败.
                if (result) {
                    success.invoke();
                    saveEvent(prsId);
                } else {
                    error.invoke("提交失败");
                }
            }

            @Override public void logDebug(String erroInfo) {
                super.logDebug(erroInfo);
                error.invoke(erroInfo);
            }
        });

    }

    /**
     * The event is executed without a subscriber, so its result and any failure never reach the
     * caller's callbacks.
     */
    private void saveEvent(String prsId) {
        StoreEventPO eventPO = DataMapper.updateApproveListEvent(prsId);
        mSaveUIEventUC.withStoreEvent(eventPO).execute();
    }

}
