package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase;
import com.netease.bimdesk.domain.usecase.GetSignatureInfoUseCase;
import com.netease.bimdesk.domain.usecase.StoreEventUseCase2;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCase;

/**
 * Fills the five public use-case fields of ApprovePresenter, each from its own provider.
 */
@SuppressWarnings("all")
public final class ApprovePresenterMembersInjector implements c.b_2<ApprovePresenter> {
  private final javax.a.a_2<ApproveDetailUseCase> approveDetailProvider;
  private final javax.a.a_2<UpdateProjectInfoUseCase> dealApproveProvider;
  private final javax.a.a_2<ApproveRevokeUseCase> withDrawProvider;
  private final javax.a.a_2<GetSignatureInfoUseCase> signatureProvider;
  private final javax.a.a_2<StoreEventUseCase2> saveEventProvider;
  public ApprovePresenterMembersInjector(
      javax.a.a_2<ApproveDetailUseCase> approveDetailProvider, 
      javax.a.a_2<UpdateProjectInfoUseCase> dealApproveProvider, 
      javax.a.a_2<ApproveRevokeUseCase> withDrawProvider, 
      javax.a.a_2<GetSignatureInfoUseCase> signatureProvider, 
      javax.a.a_2<StoreEventUseCase2> saveEventProvider) {  
    // Asserts run only with -ea. Without it, a null provider is stored and fails only when
    // injection uses it.
    assert approveDetailProvider != null;
    this.approveDetailProvider = approveDetailProvider;    assert dealApproveProvider != null;
    this.dealApproveProvider = dealApproveProvider;    assert withDrawProvider != null;
    this.withDrawProvider = withDrawProvider;    assert signatureProvider != null;
    this.signatureProvider = signatureProvider;    assert saveEventProvider != null;
    this.saveEventProvider = saveEventProvider;
  }

  public static c.b_2<ApprovePresenter> create(
      javax.a.a_2<ApproveDetailUseCase> approveDetailProvider, 
      javax.a.a_2<UpdateProjectInfoUseCase> dealApproveProvider, 
      javax.a.a_2<ApproveRevokeUseCase> withDrawProvider, 
      javax.a.a_2<GetSignatureInfoUseCase> signatureProvider, 
      javax.a.a_2<StoreEventUseCase2> saveEventProvider) {    return new ApprovePresenterMembersInjector(
        approveDetailProvider, dealApproveProvider, withDrawProvider, signatureProvider, saveEventProvider);
  }

  @Override
  public void a(ApprovePresenter instance) {
    // A null target throws before any provider is asked, so no field is left half set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks every provider once and overwrites all five fields of the given
    // instance.
    instance.mGetApproveDetail = approveDetailProvider.b();
    instance.mDealApprove = dealApproveProvider.b();
    instance.mWithDrawApprove = withDrawProvider.b();
    instance.mGetSignatureInfo = signatureProvider.b();
    instance.mSaveUIEventUC = saveEventProvider.b();
  }

  
}
