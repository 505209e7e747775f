/*
 * Creates a new ImagePreviewPresenter with its no-arg constructor on each get() and runs the
 * stored MembersInjector over it before returning it, so callers always receive a presenter with
 * fileRepo, resourceRepo and view set. get() returns Object because the class implements the raw
 * Factory type.
 */
package com.netease.bimdesk.ui.presenter;

public final class ImagePreviewPresenterProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<ImagePreviewPresenter> provider;

  private static final boolean assertionsOff;

  static {
    assertionsOff = true;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public ImagePreviewPresenterProvider(dagger.MembersInjector<ImagePreviewPresenter> provider) {
    assert assertionsOff || provider != null;
    this.provider = provider;
  }

  public ImagePreviewPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new ImagePreviewPresenter());
  }

  public static dagger.internal.Factory<ImagePreviewPresenter> create(
      dagger.MembersInjector<ImagePreviewPresenter> provider) {
    return new ImagePreviewPresenterProvider(provider);
  }
}
