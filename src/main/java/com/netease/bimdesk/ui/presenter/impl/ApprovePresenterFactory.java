package com.netease.bimdesk.ui.presenter.impl;

/**
 * Each call builds a new ApprovePresenter and passes it with the provider to dagger.internal.MembersInjectors.a; nothing is
 * cached.
 */
@SuppressWarnings("all")
public final class ApprovePresenterFactory implements dagger.internal.Factory<ApprovePresenter> {
  
  private final dagger.MembersInjector<ApprovePresenter> provider;
  
  @Override
  public ApprovePresenter get() {
    return createInstance();
  }
  
  /**
   * Asserts run only with -ea, so otherwise a null provider is not caught here.
   */
  public ApprovePresenterFactory(dagger.MembersInjector<ApprovePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }
  
  public ApprovePresenter createInstance() {
    return dagger.internal.MembersInjectors.injectMembers(provider, new ApprovePresenter());
  }

  /**
   * Creates a factory for {@link ApprovePresenter} instances.
   */
  public static dagger.internal.Factory<ApprovePresenter> create(dagger.MembersInjector<ApprovePresenter> provider) {
    return new ApprovePresenterFactory(provider);
  }

  
}
