/*
 * Builds a new SlidePresenter with its no-arg constructor on each get() and runs the stored
 * MembersInjector over it, so the returned presenter already has its use cases and view set. get()
 * returns Object because the class implements the raw Factory type.
 */
package com.netease.bimdesk.ui.presenter;

public final class SlidePresenterProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<SlidePresenter> provider;

  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public SlidePresenterProvider(dagger.MembersInjector<SlidePresenter> provider) {
    assert assertionsOff || provider != null;
    this.provider = provider;
  }

  public SlidePresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new SlidePresenter());
  }

  public static dagger.internal.Factory<SlidePresenter> create(
      dagger.MembersInjector<SlidePresenter> provider) {
    return new SlidePresenterProvider(provider);
  }
}
