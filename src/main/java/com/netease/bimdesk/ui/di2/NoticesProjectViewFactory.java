/*
 * Supplies a MessageNoticeView from a NoticesProjectFragmentModule, delegating each get call to
 * the module's provideView.
 */
package com.netease.bimdesk.ui.di2;

import com.netease.bimdesk.ui.view.contract.MessageNoticeView;

public final class NoticesProjectViewFactory implements dagger.internal.Factory {
  private final NoticesProjectFragmentComponent.NoticesProjectFragmentModule module;

  public NoticesProjectViewFactory(NoticesProjectFragmentComponent.NoticesProjectFragmentModule module) {
    // This check is skipped unless assertions are enabled, so a null module is otherwise stored as
    // given.
    assert module != null;
    this.module = module;
  }


  public MessageNoticeView get() {
    // If the module hands back null, checkNotNull throws a NullPointerException carrying this
    // message.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<MessageNoticeView> create(NoticesProjectFragmentComponent.NoticesProjectFragmentModule module) {
    return new NoticesProjectViewFactory(module);
  }
}
