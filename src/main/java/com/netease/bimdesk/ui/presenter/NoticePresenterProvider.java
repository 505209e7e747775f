/*
 * Builds a new NoticePresenter with its no-arg constructor on each get() and passes it through the
 * stored MembersInjector, so the returned presenter already has its view and use cases set. get()
 * returns Object because the class implements the raw Factory type.
 */
package com.netease.bimdesk.ui.presenter;

public final class NoticePresenterProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<NoticePresenter> provider;

  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public NoticePresenterProvider(dagger.MembersInjector<NoticePresenter> provider) {
    assert assertionsOff || provider != null;
    this.provider = provider;
  }

  public NoticePresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new NoticePresenter());
  }

  public static dagger.internal.Factory<NoticePresenter> create(
      dagger.MembersInjector<NoticePresenter> provider) {
    return new NoticePresenterProvider(provider);
  }
}
