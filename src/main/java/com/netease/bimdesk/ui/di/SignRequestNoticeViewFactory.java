/*
 * Factory that supplies the ApproveDetailView of a SignRequestNoticeViewModule. It calls
 * provideView on every get and throws NullPointerException with the message below if that returns
 * null.
 */
package com.netease.bimdesk.ui.di;

import com.netease.bimdesk.ui.di.SignRequestNoticeViewComponent.SignRequestNoticeViewModule;
import com.netease.bimdesk.ui.view.contract.ApproveDetailView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SignRequestNoticeViewFactory implements Factory<ApproveDetailView> {
  private final SignRequestNoticeViewModule module;

  public SignRequestNoticeViewFactory(SignRequestNoticeViewModule module) {
    assert module != null;
    // Stored without a runtime check when assertions are disabled.
    this.module = module;
  }

  @Override
  public ApproveDetailView get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApproveDetailView> create(SignRequestNoticeViewModule module) {
    return new SignRequestNoticeViewFactory(module);
  }
}
