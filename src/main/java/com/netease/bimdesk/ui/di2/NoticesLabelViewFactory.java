/*
 * Supplies an ApproveNoticeView from a NoticesLabelFragmentModule, calling the module's
 * provideView on each get.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.ApproveNoticeView;

public final class NoticesLabelViewFactory implements dagger.internal.Factory {
  private final NoticesLabelFragmentComponent.NoticesLabelFragmentModule module;

  public NoticesLabelViewFactory(NoticesLabelFragmentComponent.NoticesLabelFragmentModule module) {
    // Only enforced when assertions are enabled; otherwise a null module passes through the
    // constructor.
    assert module != null;
    this.module = module;
  }


  public ApproveNoticeView get() {
    // checkNotNull rejects a null view from the module with a NullPointerException and this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ApproveNoticeView> create(NoticesLabelFragmentComponent.NoticesLabelFragmentModule module) {
    return new NoticesLabelViewFactory(module);
  }
}
