/*
 * Supplies the SystemNoticeView for the approve-notices screen by delegating each get call to the
 * stored module.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.SystemNoticeView;

public final class NoticesApproveViewFactory implements dagger.internal.Factory {
  private final NoticesApproveFragmentComponent.NoticesApproveFragmentModule module;

  public NoticesApproveViewFactory(NoticesApproveFragmentComponent.NoticesApproveFragmentModule module) {
    // Checked only with assertions enabled; otherwise a null module is accepted and only surfaces
    // once get runs.
    assert module != null;
    this.module = module;
  }


  public SystemNoticeView get() {
    // A null result from provideView becomes a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SystemNoticeView> create(NoticesApproveFragmentComponent.NoticesApproveFragmentModule module) {
    return new NoticesApproveViewFactory(module);
  }
}
