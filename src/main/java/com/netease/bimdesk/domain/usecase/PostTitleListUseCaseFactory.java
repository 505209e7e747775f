/*
 * Supplies a new PostTitleListUseCase on every get call. newInstance builds it with the
 * no-argument constructor and passes it through the stored members injector, so the repository is
 * filled in before return. create is the static way to obtain one.
 */
package com.netease.bimdesk.domain.usecase;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PostTitleListUseCaseFactory implements Factory<PostTitleListUseCase> {
  private final MembersInjector<PostTitleListUseCase> provider;

  public PostTitleListUseCaseFactory(MembersInjector<PostTitleListUseCase> provider) {
    assert provider != null;
    this.provider = provider;
  }

  @Override
  public PostTitleListUseCase get() {
    return newInstance();
  }

  public PostTitleListUseCase newInstance() {
    return MembersInjectors.injectMembers(provider, new PostTitleListUseCase());
  }

  public static Factory<PostTitleListUseCase> create(MembersInjector<PostTitleListUseCase> provider) {
    return new PostTitleListUseCaseFactory(provider);
  }
}
