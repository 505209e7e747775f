package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.data.entity.ApproveDetailWrapperDTO;
import com.netease.bimdesk.data.entity.StoreEventPO;
import com.netease.bimdesk.domain.converter.Mapper;
import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;
import com.netease.bimdesk.domain.usecase.GetSignatureInfoUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase2;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCase;
import com.netease.bimdesk.ui.presenter.base.BasePresenter;

import d.c.a.a_2;
import d.c.a.b_2;
import d.f_2;

/**
 * The use-case fields are public and are set by ApprovePresenterMembersInjector before any call.
 */
public final class ApprovePresenter extends BasePresenter {

    public ApproveDetailUseCase mGetApproveDetail;

    public UpdateProjectInfoUseCase mDealApprove;

    public ApproveRevokeUseCase mWithDrawApprove;

    public GetSignatureInfoUseCase mGetSignatureInfo;

    public StoreEventUseCase2 mSaveUIEventUC;

    public ApprovePresenter() {
        super();
    }

    @Override
    public void onStart() {
        // Cancels detail, approve, withdraw and event-save work; the signature use case is not in
        // this list.
        mGetApproveDetail.unsubscribe();
        mDealApprove.unsubscribe();
        mWithDrawApprove.unsubscribe();
        mSaveUIEventUC.unsubscribe();
    }

    @Override
    public void onDestroy() {
        // Destroy releases the same use cases as onStart.
        onStart();
    }

    /**
     * 获取献策详情
     * @param prjId 项目ID
     * @param prsId 献策ID
     */
    public void getApproveDetail(String prjId, String prsId
            , final b_2<? super String, f_2> error
            , final b_2<? super ApproveDetailWrapperDTO, f_2> success) {
        // Incomplete details reach the error callback, not success; see ApproveDetailSubscriber.
        mGetApproveDetail.setParams(prjId, prsId);
        mGetApproveDetail.execute(new ApproveDetailSubscriber(error, success));
    }

    public void approve(final String prjId, final String prsId, final String taskId
            , boolean pass, String remark
            , final b_2<? super String, f_2> error
            , final a_2<f_2> success) {
        mDealApprove.setArguments(prjId, prsId, taskId, pass, remark);
        mDealApprove.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void a(Boolean result) {
                super.a(result);
                // Success runs before the event is stored. A false result reports "提交失败" and
                // stores no event.
                if (result) {
                    success.a();
                    saveEvent(prsId);
                } else {
                    error.a("提交失败");
                }
            }

            @Override public void logDebug(String e) {
                super.logDebug(e);
                error.a(e);
            }
        });
    }

    public void getSignatureInfo(final String prjId, String prsId
            , final b_2<? super String, f_2> error
            , final b_2<? super Boolean, f_2> success) {
        mGetSignatureInfo.setIds(prjId, prsId);
        // Success gets true only when signature info comes back.
        mGetSignatureInfo.execute(new SignatureSubscriber(error, success));
    }

    public void withDraw(String prjId, String prsId
            , final b_2<? super String, f_2> error
            , final a_2<f_2> success) {
        mWithDrawApprove.setParams(prjId, prsId);
        mWithDrawApprove.execute(new ErrorSubscriber<Boolean>() {
            @Override
            public void a(Boolean result) {
                super.a(result);
                // As in approve, the event is stored only after a true result.
                if (result) {
                    success.a();
                    saveEvent(prsId);
                } else {
                    error.a("提交失败");
                }
            }

            @Override public void logDebug(String erroInfo) {
                super.logDebug(erroInfo);
                error.a(erroInfo);
            }
        });

    }

    /**
     * The event runs with no subscriber, so its outcome reaches no callback.
     */
    private void saveEvent(String prsId) {
        StoreEventPO eventPO = Mapper.updateApproveListEvent(prsId);
        mSaveUIEventUC.withStoreEvent(eventPO).execute();
    }

}
