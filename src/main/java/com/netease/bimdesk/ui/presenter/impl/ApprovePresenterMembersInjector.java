/*
 * Assigns the five use-case fields of an ApprovePresenter in injectMembers, one provider per
 * field, using the providers passed at construction. ApprovePresenterFactory builds each presenter
 * and passes it, together with this injector, to MembersInjectors.injectMembers. create is a
 * static shorthand for the constructor.
 */
package com.netease.bimdesk.ui.presenter.impl;

import com.netease.bimdesk.domain.usecase.ApproveDetailUseCase;
import com.netease.bimdesk.domain.usecase.ApproveRevokeUseCase;
import com.netease.bimdesk.domain.usecase.GetSignatureInfoUseCase;
import com.netease.bimdesk.domain.usecase.SaveStoreEventUseCase;
import com.netease.bimdesk.domain.usecase.UpdateProjectInfoUseCase;

@SuppressWarnings("all")
public final class ApprovePresenterMembersInjector implements dagger.MembersInjector<ApprovePresenter> {
  /**
   * Each provider feeds one field: mGetApproveDetail, mDealApprove, mWithDrawApprove,
   * mGetSignatureInfo and mSaveUIEventUC, in the same order that the constructor and create take
   * their parameters.
   */
  private final javax.inject.Provider<ApproveDetailUseCase> approveDetailProvider;
  private final javax.inject.Provider<UpdateProjectInfoUseCase> dealApproveProvider;
  private final javax.inject.Provider<ApproveRevokeUseCase> withDrawProvider;
  private final javax.inject.Provider<GetSignatureInfoUseCase> signatureProvider;
  private final javax.inject.Provider<SaveStoreEventUseCase> saveEventProvider;
  public ApprovePresenterMembersInjector(
      javax.inject.Provider<ApproveDetailUseCase> approveDetailProvider, 
      javax.inject.Provider<UpdateProjectInfoUseCase> dealApproveProvider, 
      javax.inject.Provider<ApproveRevokeUseCase> withDrawProvider, 
      javax.inject.Provider<GetSignatureInfoUseCase> signatureProvider, 
      javax.inject.Provider<SaveStoreEventUseCase> saveEventProvider) {  
    // These null checks are Java asserts and run only when assertions are enabled. Otherwise a
    // null provider is stored, and the NullPointerException appears in injectMembers.
    assert approveDetailProvider != null;
    this.approveDetailProvider = approveDetailProvider;    assert dealApproveProvider != null;
    this.dealApproveProvider = dealApproveProvider;    assert withDrawProvider != null;
    this.withDrawProvider = withDrawProvider;    assert signatureProvider != null;
    this.signatureProvider = signatureProvider;    assert saveEventProvider != null;
    this.saveEventProvider = saveEventProvider;
  }

  /**
   * Every call builds a new injector; nothing is cached.
   */
  public static dagger.MembersInjector<ApprovePresenter> create(
      javax.inject.Provider<ApproveDetailUseCase> approveDetailProvider, 
      javax.inject.Provider<UpdateProjectInfoUseCase> dealApproveProvider, 
      javax.inject.Provider<ApproveRevokeUseCase> withDrawProvider, 
      javax.inject.Provider<GetSignatureInfoUseCase> signatureProvider, 
      javax.inject.Provider<SaveStoreEventUseCase> saveEventProvider) {    return new ApprovePresenterMembersInjector(
        approveDetailProvider, dealApproveProvider, withDrawProvider, signatureProvider, saveEventProvider);
  }

  @Override
  public void injectMembers(ApprovePresenter instance) {
    // A null presenter is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked once per injection, so whether presenters share use cases depends on
    // the providers' scoping. A presenter's onStart and onDestroy unsubscribe whatever instances
    // were assigned here.
    instance.mGetApproveDetail = approveDetailProvider.get();
    instance.mDealApprove = dealApproveProvider.get();
    instance.mWithDrawApprove = withDrawProvider.get();
    instance.mGetSignatureInfo = signatureProvider.get();
    instance.mSaveUIEventUC = saveEventProvider.get();
  }

  
}
