/*
 * Creates a FlatViewerPresenter with its no-arg constructor and runs the stored MembersInjector
 * over it before returning it, so every presenter handed out already has its fields set. Each
 * get() call builds a new presenter. get() returns it as Object because the class implements the
 * raw Factory type, and create offers the same object typed as Factory<FlatViewerPresenter>.
 */
package com.netease.bimdesk.ui.presenter;

public final class HomePresenterProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<FlatViewerPresenter> provider;

  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public HomePresenterProvider(dagger.MembersInjector<FlatViewerPresenter> provider) {
    assert assertionsOff || provider != null;
    this.provider = provider;
  }

  public FlatViewerPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new FlatViewerPresenter());
  }

  public static dagger.internal.Factory<FlatViewerPresenter> create(
      dagger.MembersInjector<FlatViewerPresenter> provider) {
    return new HomePresenterProvider(provider);
  }
}
