/*
 * Receives the enterprise lookup for EnterpriseFreezeTipPresenter and answers success with a tip.
 * The tip is formatted when a result arrives and left as stored when logDebug is reached.
 */
package com.netease.bimdesk.ui.presenter;

import com.netease.bimdesk.data.entity.EnterpriseInfoDTO;
import com.netease.bimdesk.domain.usecase.ErrorSubscriber;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FreezeTipSubscriber extends ErrorSubscriber<EnterpriseInfoDTO> {
  final Function1<? super String, Unit> success;
  /**
   * Shared with the presenter, which stores the unformatted tip here before execute.
   */
  final Ref.ObjectRef<String> tipRef;

  FreezeTipSubscriber(Function1<? super String, Unit> success, Ref.ObjectRef<String> tipRef) {
    this.success = success;
    this.tipRef = tipRef;
  }

  @Override
  public void logDebug(String err) {
    super.logDebug(err);
    String tip = this.tipRef.element;
    Intrinsics.checkExpressionValueIsNotNull((Object) tip, "tip");
    success.invoke(tip);
  }

  @Override
  public void onNext(EnterpriseInfoDTO result) {
    super.onNext(result);
    if (result != null) {
      // For example, a stored "%s frozen" with getEnpNm() "Team A" becomes "Team A frozen"; a null
      // result leaves the tip unchanged.
      this.tipRef.element = String.format(this.tipRef.element, result.getEnpNm());
    }

    String tip = this.tipRef.element;
    Intrinsics.checkExpressionValueIsNotNull((Object) tip, "tip");
    success.invoke(tip);
  }
}
